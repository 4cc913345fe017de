package stubs.flowsdk;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.LocalServer;

/**
 * Stand-in for the flow-task (ad) server of the flow-task SDK (com.example.flowsdk), not the
 * product's code. https://task.flowsdk.example/task/list (appid, phone) answers the tasks it holds
 * that this user has not finished, as a JSON array of {id, name, desc, flow, url};
 * /task/finish (appid, phone, taskid) records the task as finished for the user; /apk/<id>.apk
 * serves the task app's package (a stand-in file: "apk of task <id>").
 */
public final class TaskServer {
    private static final Map<Integer, Map<String, Object>> TASKS = new LinkedHashMap<>();
    private static final Map<String, Set<Integer>> FINISHED = new HashMap<>();

    static {
        add(1, "流量宝", "下载安装并打开一次", 10);
        add(2, "天气通", "下载安装并注册", 20);
        add(3, "快读小说", "下载安装并阅读一章", 30);
    }

    private TaskServer() {
    }

    private static void add(int id, String name, String desc, int flow) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("id", id);
        task.put("name", name);
        task.put("desc", desc);
        task.put("flow", flow);
        task.put("url", "http://task.flowsdk.example/apk/" + id + ".apk");
        TASKS.put(id, task);
    }

    public static void start() throws IOException {
        LocalServer.serve("task.flowsdk.example", 443, true, "/task/", TaskServer::handle);
        LocalServer.serve("task.flowsdk.example", 80, false, "/apk/", exchange -> {
            String id = exchange.getRequestURI().getPath().replaceAll("^/apk/|\\.apk$", "");
            boolean held = id.matches("[0-9]+") && TASKS.containsKey(Integer.valueOf(id));
            LocalServer.reply(exchange, held ? 200 : 404, "application/vnd.android.package-archive",
                    held ? "apk of task " + id : "");
        });
    }

    /** The tasks recorded as finished for this user. */
    public static synchronized Set<Integer> finished(String phone) {
        return new HashSet<>(FINISHED.getOrDefault(phone, Set.of()));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = LocalServer.params(exchange);
        String phone = params.get("phone");
        String action = exchange.getRequestURI().getPath().substring("/task/".length());
        synchronized (TaskServer.class) {
            Set<Integer> done = FINISHED.computeIfAbsent(phone, p -> new HashSet<>());
            if (action.equals("list")) {
                List<Map<String, Object>> open = new ArrayList<>();
                for (Map.Entry<Integer, Map<String, Object>> task : TASKS.entrySet()) {
                    if (!done.contains(task.getKey())) {
                        open.add(task.getValue());
                    }
                }
                LocalServer.reply(exchange, 200, "application/json", new Gson().toJson(open));
                return;
            }
            if (action.equals("finish") && TASKS.containsKey(Integer.valueOf(params.get("taskid")))) {
                done.add(Integer.valueOf(params.get("taskid")));
                LocalServer.reply(exchange, 200, "application/json", "{\"code\":0}");
                return;
            }
        }
        LocalServer.reply(exchange, 404, "application/json", "{\"code\":404}");
    }
}
