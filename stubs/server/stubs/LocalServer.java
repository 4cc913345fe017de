package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in plumbing, not the product's code: what the local replacements of the outside servers
 * share. Each server binds the loopback address that stubs/hosts gives its host name, on the port
 * of the URL the code calls (80 or 443; TLS with the key in stubs/server/stubs-tls.p12), so the
 * code's URLs stay as written.
 */
public final class LocalServer {
    // Kept in the JVM's properties, not in a static field: tests under another Robolectric sandbox
    // (another class loader) find the server already bound and put their own handler on it.
    private static final Map<Object, Object> RUNNING = System.getProperties();

    private LocalServer() {
    }

    /** Starts the server of host:port once in this JVM and puts handler on path. */
    public static synchronized void serve(String host, int port, boolean tls, String path, HttpHandler handler)
            throws IOException {
        String key = "stubs.LocalServer " + host + ":" + port;
        HttpServer server = (HttpServer) RUNNING.get(key);
        if (server == null) {
            InetSocketAddress address = new InetSocketAddress(InetAddress.getByName(host), port);
            server = tls ? HttpsServer.create(address, 50) : HttpServer.create(address, 50);
            if (tls) {
                ((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
            }
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub " + key);
                t.setDaemon(true);
                return t;
            }));
            server.start();
            RUNNING.put(key, server);
        }
        try {
            server.removeContext(path);
        } catch (IllegalArgumentException none) {
            // not there yet
        }
        server.createContext(path, handler);
    }

    private static SSLContext tlsContext() throws IOException {
        try (InputStream in = new FileInputStream("stubs/server/stubs-tls.p12")) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, "stubpass".toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, "stubpass".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** The query string's and an url-encoded form body's fields. */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body(exchange), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(out);
        return out.toByteArray();
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
