package stubs.pribetro;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

import stubs.LocalServer;

/**
 * Stand-in for the Pribetro "flow bank" server (wo.pribetro.wo.lib.net.NetConfig's URLs under
 * http://pay.pribetro.example/flowbank/), not the product's code. It keeps vendors, accounts,
 * tokens and the SMS / voice codes it sends in memory and answers each op (100-114) from them in
 * the JSON the SDK's entity handlers parse: {code, message, data}. Every request must carry the
 * signature IUtil.genSigntureString makes. Passwords are kept as the SDK's MD5 (upper-case hex);
 * register sends the plain password, which is hashed the same way. Codes: 9 already registered,
 * 202 bad token, 909 voice verification needed (login from another device), 911 wrong pay
 * password, 912 over the free-pay limit, 913 balance too low, 10 other refusals, 401 bad signature.
 * /logo/<appkey>.png serves the vendor's logo.
 */
public final class PayServer {
    private static final String HOST = "pay.pribetro.example";

    private static final Map<String, Map<String, Object>> VENDORS = new HashMap<>();
    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Random RANDOM = new Random();

    static {
        vendor("301", "PribetroDemo", "示例公司");
        vendor("YOUR_PRIBETRO_APP_KEY", "流量宝", "流量宝科技");
    }

    private PayServer() {
    }

    static final class Account {
        String phone, password, payPassword, device, nickname, packages, usedpack;
        int userid, balance, limit, unsettled;
    }

    private static void vendor(String appkey, String appname, String company) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("appname", appname);
        v.put("applogo", "http://" + HOST + "/logo/" + appkey + ".png");
        v.put("companyname", company);
        v.put("clevel", "1");
        v.put("vendorid", String.valueOf(1000 + VENDORS.size()));
        VENDORS.put(appkey, v);
    }

    public static void start() throws IOException {
        LocalServer.serve(HOST, 80, false, "/flowbank/", PayServer::handle);
        LocalServer.serve(HOST, 80, false, "/logo/", PayServer::logo);
    }

    /** The last SMS or voice code sent to this phone. */
    public static synchronized String code(String phone) {
        return CODES.get(phone);
    }

    /** Flow coins that reach (or, negative, leave) the account from outside the SDK: the app's servers, a test's own call. */
    public static synchronized void credit(String phone, int points) {
        ACCOUNTS.get(phone).balance += points;
    }

    /** The phone's data plan and what is used of it, in MB, as the carrier reports them (a test's own call). */
    public static synchronized void flux(String phone, String packages, String usedpack) {
        ACCOUNTS.get(phone).packages = packages;
        ACCOUNTS.get(phone).usedpack = usedpack;
    }

    /** The account's points; a phone the bank has no account for has none. */
    public static synchronized int balance(String phone) {
        return ACCOUNTS.containsKey(phone) ? ACCOUNTS.get(phone).balance : 0;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void logo(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        exchange.getResponseBody().write(png.toByteArray());
        exchange.close();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = LocalServer.params(exchange);
        String op = exchange.getRequestURI().getPath().substring("/flowbank/".length());
        Map<String, Object> out;
        synchronized (PayServer.class) {
            out = signed(p) ? answer(op, p) : reply(401, "签名错误", null);
        }
        LocalServer.reply(exchange, 200, "application/json", new Gson().toJson(out));
    }

    /** The signature as IUtil makes it: sorted key+value pairs between the key and the secret. */
    private static boolean signed(Map<String, String> p) {
        StringBuilder b = new StringBuilder("AES_KEY_PLACEHOLDER");
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getValue().isEmpty()) {
                b.append(e.getKey()).append(e.getValue());
            }
        }
        return md5(b.append("SIGN_SECRET_PLACEHOLDER").toString()).equalsIgnoreCase(p.get("sign"));
    }

    private static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("message", message);
        if (data != null) {
            r.put("data", data);
        }
        return r;
    }

    private static String newCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        return code;
    }

    private static boolean codeMatches(String phone, String code) {
        return code != null && code.equals(CODES.get(phone)) && CODES.remove(phone) != null;
    }

    private static Map<String, Object> user(Account a) {
        String token = UUID.randomUUID().toString();
        TOKENS.values().remove(a.phone);
        TOKENS.put(token, a.phone);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userid", String.valueOf(a.userid));
        d.put("token", token);
        d.put("isBindPhone", a.phone);
        d.put("nickname", a.nickname);
        d.put("balance", a.balance);
        d.put("limitnum", a.limit);
        d.put("level", "1");
        d.put("isSetPayPass", a.payPassword == null ? 0 : 1);
        d.put("isSetQuickPass", a.payPassword == null ? 0 : 1);
        return reply(0, "成功", d);
    }

    private static Map<String, Object> limit(int limit) {
        return reply(0, "成功", Map.of("limitnum", limit));
    }

    private static Map<String, Object> answer(String op, Map<String, String> p) {
        String phone = p.get("phonenum");
        Account byPhone = phone == null ? null : ACCOUNTS.get(phone);
        String tokenPhone = p.get("token") == null ? null : TOKENS.get(p.get("token"));
        Account a = tokenPhone == null ? null : ACCOUNTS.get(tokenPhone);
        switch (op) {
        case "vendorinfo": {
            Map<String, Object> v = VENDORS.get(p.get("appkey"));
            return v == null ? reply(10, "appkey无效", null) : reply(0, "成功", v);
        }
        case "regsmscode":
            if (byPhone != null) {
                return reply(9, "该手机号已注册", null);
            }
            newCode(phone);
            return reply(0, "验证码已发送", null);
        case "smscode":
        case "voiceauth":
            if (byPhone == null) {
                return reply(10, "该手机号未注册", null);
            }
            newCode(phone);
            return reply(0, "验证码已发送", null);
        case "register": {
            if (byPhone != null) {
                return reply(9, "该手机号已注册", null);
            }
            if (!codeMatches(phone, p.get("smscode"))) {
                return reply(10, "验证码错误", null);
            }
            Account n = new Account();
            n.phone = phone;
            n.password = md5(p.get("password"));
            n.device = p.get("deviceid");
            n.userid = 10000 + ACCOUNTS.size();
            n.nickname = "用户" + phone.substring(7);
            ACCOUNTS.put(phone, n);
            return user(n);
        }
        case "login":
            if (byPhone == null || !byPhone.password.equals(p.get("password"))) {
                return reply(10, "手机号或密码错误", null);
            }
            if (byPhone.device != null && !byPhone.device.equals(p.get("deviceid"))) {
                return reply(909, "请进行语音验证", null);
            }
            return user(byPhone);
        case "voiceauthdone":
            if (byPhone == null || !codeMatches(phone, p.get("vercode"))) {
                return reply(10, "验证码错误", null);
            }
            byPhone.device = p.get("deviceid");
            return user(byPhone);
        case "setnewpw":
            if (byPhone == null || !codeMatches(phone, p.get("smscode"))) {
                return reply(10, "验证码错误", null);
            }
            byPhone.password = p.get("newpassword");
            return reply(0, "成功", null);
        default:
            return a == null ? reply(202, "登录已失效", null) : account(op, a, p);
        }
    }

    private static Map<String, Object> account(String op, Account a, Map<String, String> p) {
        switch (op) {
        case "getfreebalance":
            return limit(a.limit);
        case "refreshaccount": {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("level", "1");
            d.put("balance", a.balance);
            d.put("freeBalance", a.limit);
            d.put("packages", a.packages);
            d.put("usedpack", a.usedpack);
            return reply(0, "成功", d);
        }
        case "paytovendor": {
            int point = Integer.parseInt(p.get("point"));
            if (point > a.limit) {
                return reply(912, "超出免密支付额度", null);
            }
            if (point > a.balance) {
                return reply(913, "余额不足", null);
            }
            a.balance -= point;
            a.unsettled += point;
            return reply(0, "成功", null);
        }
        case "vendorpaytoex": {
            // settles points just paid to the vendor on an outside order (otherid): {status, reason}
            int point = Integer.parseInt(p.get("point"));
            if (point <= 0 || point > a.unsettled) {
                return Map.of("status", 10, "reason", "订单" + p.get("otherid") + "未支付");
            }
            a.unsettled -= point;
            return Map.of("status", 200, "reason", "成功");
        }
        case "setfreebalance":
            if (a.payPassword == null || !a.payPassword.equals(p.get("paypass"))) {
                return reply(911, "支付密码错误", null);
            }
            a.limit = Integer.parseInt(p.get("limitnum"));
            return limit(a.limit);
        case "paypwdsmscode":
            newCode(a.phone);
            return reply(0, "验证码已发送", null);
        case "setpaypassword":
            if (a.payPassword != null && !codeMatches(a.phone, p.get("smscode"))) {
                return reply(10, "验证码错误", null);
            }
            a.payPassword = p.get("newpassword");
            return reply(0, "成功", null);
        case "modifypassword":
            if ("3".equals(p.get("type"))) {
                if (a.payPassword == null || !a.payPassword.equals(p.get("oldpassword"))) {
                    return reply(911, "支付密码错误", null);
                }
                a.payPassword = p.get("newpassword");
            } else {
                if (!a.password.equals(p.get("oldpassword"))) {
                    return reply(10, "原密码错误", null);
                }
                a.password = p.get("newpassword");
            }
            return reply(0, "成功", null);
        default:
            return reply(404, "未知操作", null);
        }
    }
}
