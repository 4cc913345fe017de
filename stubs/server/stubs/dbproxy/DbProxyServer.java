/*
 * start registers handle on the proxy and file paths, and paid on the two payment-notice paths, of
 * the shared LocalServer instances. handle either streams a stored picture or the zero-filled
 * speed-test file, adding the bytes to SENT, or decodes the form or multipart body and runs op
 * while holding the DbProxyServer.class lock. It then turns op's result, a Refusal, or any
 * RuntimeException into the JSON reply. op answers a few calls without a login check; for the rest
 * it requires the stored pwd to equal the given one and refuses a non-empty sdkid that was already
 * recorded, then dispatches on op. Coins move on PayServer only through earn and spend, while paid
 * and deal just append to DEALS; each returns the appended deal map, which callers extend with
 * datatype and links. Deals, orders, bets, sells and most other records take their ids from the
 * one nextId counter, so ids rise across kinds and the minid paging, which keeps ids below minid,
 * sees them in creation order.
 */
package stubs.dbproxy;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import stubs.LocalServer;
import stubs.games.PkLobbyServer;
import stubs.pribetro.PayServer;

/**
 * Stand-in for the app's server "dbProxy" (flow_control's DbProxyApi and flow_corn_platform's
 * OrderApi), not the product's code. POST https://app.example/dbProxy/proxy with the form field
 * params = a JSON object whose op names the call; the reply is {error, errormsg, datas} (error 0 on
 * success, 9 when mobile/pwd are not a logged-in user, 601 when the coins don't cover a payment,
 * 20 when an sdkid already went through, 1 for other refusals). State is kept in memory: users
 * (registered by regist or at their first login, pwd = their wallet token, refreshed by login), their deals,
 * orders, PK games, lucky numbers, wheel draws, football bets, friend requests,
 * the coin market's sell orders and buy orders. Uploaded avatars are served back under
 * /dbProxy/pic/. The speed test's download is http://app.example/dbProxy/speedtest.bin and its
 * upload (op upNetSpeedObj, multipart) goes to https://api.example/dbProxy/proxy. Alipay's notice of
 * a paid order (the order string's notify_url, http://pay.example/dbProxy/notify_url.jsp), or
 * WeChat's (http://pay.example/dbProxy/wxpay_notify.jsp, naming the order by its prepay id), marks it
 * paid (paystate 2; a cancelled one is 9) and delivers it. A user's coins are the balance of their
 * flow-bank account on stubs.pribetro.PayServer, where the app reads and pays them: the ops that credit
 * or take coins move that balance; a stake or price the app has already paid to the vendor through
 * the SDK is only recorded as a deal. An invited phone's first login or regist pays its inviter 10
 * coins. The PK search answers the players in stubs.games.PkLobbyServer's lobby. What the app only
 * reads (products, matches, robots, settings) is seeded below.
 */
public final class DbProxyServer {
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();

    static final class User {
        String mobile, pwd, userid, isp, logo, name, city, picUrl = "", alipay = "", alipayName = "";
        int gmoney, lmoney;
        final Set<Integer> seenBuys = new HashSet<>();
        Map<String, Object> flux;

        int coins() {
            return PayServer.balance(mobile);
        }
    }

    private static final Map<String, User> USERS = new LinkedHashMap<>();
    private static final Map<String, String> CONFIG = new HashMap<>();
    private static final Set<String> SDKIDS = new HashSet<>();
    private static final List<Map<String, Object>> DEALS = new ArrayList<>();
    private static final Map<String, Map<String, Object>> ORDERS = new LinkedHashMap<>();
    private static final List<Map<String, Object>> PRODUCTS = new ArrayList<>();
    private static final List<Map<String, Object>> MATCHES = new ArrayList<>();
    private static final List<Map<String, Object>> BETS = new ArrayList<>();
    private static final List<Map<String, Object>> PKS = new ArrayList<>();
    private static final List<Map<String, Object>> LUCK_NUMS = new ArrayList<>();
    private static final List<Map<String, Object>> WHEEL = new ArrayList<>();
    private static final List<Map<String, Object>> FRIEND_REQUESTS = new ArrayList<>();
    private static final List<Map<String, Object>> GAME_EXCHANGES = new ArrayList<>();
    private static final List<Map<String, Object>> SELLS = new ArrayList<>();
    private static final Map<String, byte[]> PICS = new HashMap<>();
    private static final String[] ROBOTS = {"13800000001", "13800000002", "13800000003"};
    private static final int LUCK_NUM_PRICE = 20, INVITE_AWARD = 10; // 猜数字每次20流量币；邀请好友注册奖励10流量币
    private static final int SPEED_TEST_BYTES = 512 * 1024;
    private static final AtomicLong SENT = new AtomicLong();
    private static int nextId = 1;

    static {
        CONFIG.put("payPwdOnInfo", "为了您的账户安全，请先设置支付密码并开启免密支付，小额支付无需再输入密码。");
        CONFIG.put("pkMaxCorns", "100");
        CONFIG.put("earnFluxM", "10");
        CONFIG.put("wheelAwards", "0,5,10,50");
        CONFIG.put("luckNumTotal", "10");
        CONFIG.put("3GameExchangeRate", "10");
        CONFIG.put("sysPrice", "10");
        CONFIG.put("speedTestUrl", "http://app.example/dbProxy/speedtest.bin");
        CONFIG.put("version", "1");
        CONFIG.put("versionMark", "流量哨兵 1.0");
        CONFIG.put("versionPath", "http://www.flowapp.example/flow.apk");
        String[][] products = {
            {"联通", "全国", "LT10", "联通全国10M", "10"}, {"联通", "全国", "LT30", "联通全国30M", "25"},
            {"联通", "广东", "LTGD100", "联通广东100M", "60"}, {"移动", "全国", "YD10", "移动全国10M", "10"},
            {"移动", "全国", "YD30", "移动全国30M", "25"}, {"电信", "全国", "DX10", "电信全国10M", "10"}};
        for (String[] p : products) {
            PRODUCTS.add(map("isp", p[0], "area", p[1], "code", p[2], "name", p[3], "mprice", Integer.valueOf(p[4])));
        }
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        addMatch("广州恒大", "上海上港", now + 3 * 3600 * 1000, 1.85f, 2.05f, 0.5f, -1, 0, 0);
        addMatch("北京国安", "山东鲁能", now + 5 * 3600 * 1000, 2.10f, 1.75f, -0.5f, -1, 0, 0);
        addMatch("江苏苏宁", "天津权健", now - day, 1.90f, 1.95f, 0f, 1, 2, 1);
        addMatch("河南建业", "重庆力帆", now - 2 * day, 2.00f, 1.80f, 0f, 2, 0, 1);
        addMatch("长春亚泰", "辽宁宏运", now - 20 * day, 1.95f, 1.90f, 0f, 1, 1, 0);
        for (int i = 0; i < ROBOTS.length; i++) {
            User robot = new User();
            robot.mobile = ROBOTS[i];
            robot.name = "高手" + (i + 1);
            USERS.put(robot.mobile, robot);
            // 机器人在已结束的比赛上的竞猜，是排行榜和高手列表的来源
            bet(robot, (Integer) MATCHES.get(2).get("id"), i == 2 ? 2 : 1);
            bet(robot, (Integer) MATCHES.get(3).get("id"), i == 0 ? 1 : 2);
            bet(robot, (Integer) MATCHES.get(4).get("id"), 1);
            // 今日赛事上的竞猜：高手列表里可付费查看
            bet(robot, (Integer) MATCHES.get(0).get("id"), i == 1 ? 2 : 1);
        }
    }

    private DbProxyServer() {
    }

    public static void start() throws IOException {
        LocalServer.serve("app.example", 443, true, "/dbProxy/", DbProxyServer::handle);
        LocalServer.serve("app.example", 80, false, "/dbProxy/", DbProxyServer::handle);
        LocalServer.serve("api.example", 443, true, "/dbProxy/proxy", DbProxyServer::handle);
        LocalServer.serve("pay.example", 80, false, "/dbProxy/notify_url.jsp", DbProxyServer::paid);
        LocalServer.serve("pay.example", 80, false, "/dbProxy/wxpay_notify.jsp", DbProxyServer::paid);
    }

    /** Alipay's notice that an order is paid (the order string's notify_url), or WeChat's (prepay_id, result_code): the order's goods are delivered. */
    private static void paid(HttpExchange exchange) throws IOException {
        Map<String, String> p = LocalServer.params(exchange);
        synchronized (DbProxyServer.class) {
            Map<String, Object> order = ORDERS.get(p.get("out_trade_no"));
            for (Map<String, Object> o : ORDERS.values()) { // 微信的通知按预支付单号找订单
                order = p.containsKey("prepay_id") && p.get("prepay_id").equals(o.get("prepayid")) ? o : order;
            }
            if (order != null && order.get("paystate").equals(0)
                    && ("TRADE_SUCCESS".equals(p.get("trade_status")) || "SUCCESS".equals(p.get("result_code")))) {
                order.put("paystate", 2);
                order.put("bankmstate", 2);
                if (order.containsKey("fluxm")) {
                    earn(USERS.get((String) order.get("mobile")), (Integer) order.get("fluxm"), (String) order.get("subject"), "购买")
                            .putAll(map("datatype", order.get("btype").equals(1) ? 4 : order.get("btype").equals(3) ? 6 : 7, "orderid", order.get("ordered")));
                }
                for (Map<String, Object> s : SELLS) {
                    // 已售，等待平台付款到卖家支付宝
                    if (order.get("ordered").equals(s.get("buyorder")) && s.get("state").equals(2)) {
                        s.put("state", 5);
                        s.put("btime", now());
                        s.put("rectype", 1);
                    }
                }
            }
        }
        LocalServer.reply(exchange, 200, "text/plain", "success");
    }

    /** Sets a value the server hands out (such as the published version). */
    public static synchronized void config(String key, String value) {
        CONFIG.put(key, value);
    }

    /** A user's name as the server holds it, or null when unknown. */
    public static synchronized String name(String mobile) {
        User user = USERS.get(mobile);
        return user == null ? null : user.name;
    }

    /** The bytes sent as downloads (the speed test's file, pictures), as the network counts them. */
    public static long sent() {
        return SENT.get();
    }

    /** The flow over-use a user reported last (op fluxState), or null. */
    public static synchronized Map<String, Object> flux(String mobile) {
        User user = USERS.get(mobile);
        return user == null ? null : user.flux;
    }

    /** Ends a match with its score and result (1 home, 2 guest, 3 draw), as the results feed would. */
    public static synchronized void finish(int matchid, int result, int mgoal, int ggoal) {
        Map<String, Object> match = match(matchid);
        match.put("result", result);
        match.put("mgoal", mgoal);
        match.put("ggoal", ggoal);
    }

    /** Thrown by an op to answer {error: code, errormsg: message}. */
    static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/dbProxy/pic/") || path.equals("/dbProxy/speedtest.bin")) {
            byte[] pic;
            synchronized (DbProxyServer.class) {
                pic = path.equals("/dbProxy/speedtest.bin") ? new byte[SPEED_TEST_BYTES]
                        : PICS.get(path.substring("/dbProxy/pic/".length()));
            }
            exchange.sendResponseHeaders(pic == null ? 404 : 200, pic == null ? -1 : pic.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (pic != null) {
                    out.write(pic);
                    SENT.addAndGet(pic.length);
                }
            }
            return;
        }
        if (!path.equals("/dbProxy/proxy") || !"POST".equals(exchange.getRequestMethod())) {
            LocalServer.reply(exchange, 404, "text/plain", "not found");
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> parts = type != null && type.startsWith("multipart/form-data")
                ? multipart(LocalServer.body(exchange), type.substring(type.indexOf("boundary=") + 9).split(";")[0])
                : new HashMap<>(LocalServer.params(exchange));
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Object params = parts.get("params");
            if (params == null) {
                throw new Refusal(1, "缺少参数 params");
            }
            JsonObject req = JsonParser.parseString(params instanceof byte[]
                    ? new String((byte[]) params, StandardCharsets.UTF_8) : (String) params).getAsJsonObject();
            Object datas;
            synchronized (DbProxyServer.class) {
                datas = op(req, parts.get("file"));
                SDKIDS.add(str(req, "sdkid")); // only a request that went through counts as handled
            }
            reply.put("error", 0);
            reply.put("datas", datas);
        } catch (Refusal r) {
            reply.put("error", r.code);
            reply.put("errormsg", r.getMessage());
        } catch (RuntimeException e) {
            reply.put("error", 1);
            reply.put("errormsg", "请求有误: " + e);
        }
        LocalServer.reply(exchange, 200, "application/json", GSON.toJson(reply));
    }

    private static Object op(JsonObject req, Object file) throws Refusal {
        String op = str(req, "op");
        if ((op.equals("regist") || op.equals("login")) && (str(req, "mobile").isEmpty() || str(req, "bankm_token").isEmpty())) {
            throw new Refusal(1, "缺少手机号或钱包令牌");
        }
        switch (op) {
            case "regist": {
                if (USERS.containsKey(str(req, "mobile"))) {
                    throw new Refusal(1, "该手机号已注册");
                }
                return userInfo(fill(newUser(str(req, "mobile")), req));
            }
            case "login": {
                // the wallet has already checked the user: one it logs in that is new here is added
                User user = USERS.get(str(req, "mobile"));
                return userInfo(fill(user == null ? newUser(str(req, "mobile")) : user, req));
            }
            case "getSysVersion":
                return map("version", CONFIG.get("version"), "mark", CONFIG.get("versionMark"),
                        "path", CONFIG.get("versionPath"), "forc", 0);
            case "getNetSpeedObj":
                return map("url", CONFIG.get("speedTestUrl"));
            case "getLuckNumInfo":
                return map("games", currentLuckNums().size(), "total", Integer.valueOf(CONFIG.get("luckNumTotal")));
            case "getFluxProduct": {
                List<Map<String, Object>> list = new ArrayList<>();
                String isp = isp(str(req, "chargeid"));
                for (Map<String, Object> p : PRODUCTS) {
                    if (p.get("isp").equals(isp)) {
                        list.add(p);
                    }
                }
                return list;
            }
            case "get3GameExchangeConfig":
                return Integer.valueOf(CONFIG.get("3GameExchangeRate"));
            case "upNetSpeedObj":
                if (!(file instanceof byte[])) {
                    throw new Refusal(1, "没有上传文件");
                }
                return "";
            case "feed":
            case "synNetSpeed":
                if (!USERS.containsKey(str(req, op.equals("feed") ? "customerId" : "mobile"))) {
                    throw new Refusal(9, "登录已失效");
                }
                return "";
            default:
                break;
        }
        User user = USERS.get(str(req, req.has("appuser") ? "appuser" : "mobile"));
        if (user == null || user.pwd == null || !user.pwd.equals(str(req, "pwd"))) {
            throw new Refusal(9, "登录已失效，请重新登录");
        }
        String sdkid = req.has("sdkid") ? str(req, "sdkid") : null;
        if (sdkid != null && !sdkid.isEmpty() && SDKIDS.contains(sdkid)) {
            throw new Refusal(20, "该请求已处理");
        }
        switch (op) {
            case "getFluxMInfo": {
                int used = 0;
                for (Map<String, Object> d : DEALS) {
                    if (d.get("mobile").equals(user.mobile) && d.get("type").equals(2)) {
                        used -= (Integer) d.get("money");
                    }
                }
                return map("emoney", user.coins() + used, "umoney", used);
            }
            case "getConfig": {
                String value = CONFIG.get(str(req, "key"));
                return value == null ? null : map("skey", str(req, "key"), "value", value);
            }
            case "backMoney":
                earn(user, num(req, "money"), str(req, "descp"), "退还").put("datatype", 18);
                return "";
            case "earnFluxM": {
                String key = str(req, "producttable") + ":" + num(req, "productid");
                for (Map<String, Object> d : DEALS) {
                    if (d.get("mobile").equals(user.mobile) && key.equals(d.get("key"))) {
                        throw new Refusal(1, "已领取过该奖励");
                    }
                }
                earn(user, Integer.parseInt(CONFIG.get("earnFluxM")), str(req, "descp"), "赚取").put("key", key);
                return user.coins();
            }
            case "getFluxMDeals": {
                List<Map<String, Object>> list = new ArrayList<>();
                int minid = num(req, "minid"), type = num(req, "type");
                for (int i = DEALS.size() - 1; i >= 0 && list.size() < 10; i--) {
                    Map<String, Object> d = DEALS.get(i);
                    if (d.get("mobile").equals(user.mobile) && (Integer) d.get("id") < minid
                            && (type == 0 || d.get("type").equals(type))) {
                        list.add(d);
                    }
                }
                return list;
            }
            case "getFluxMDealInfo":
                for (Map<String, Object> d : DEALS) {
                    if (d.get("mobile").equals(user.mobile) && d.get("id").equals(num(req, "id"))) {
                        // 明细页按 datatype 读的字段：记账时记下的，加上其订单、托管单的现状
                        Map<String, Object> item = new LinkedHashMap<>(d);
                        item.putAll(map("descp", d.get("name"), "ctime", d.get("dealtime"), "bankmtime", d.get("dealtime"),
                                "buytime", d.get("dealtime"), "cancelltime", d.get("dealtime"), "state", 1));
                        Map<String, Object> order = ORDERS.get(d.get("orderid"));
                        if (order != null) {
                            List<Map<String, Object>> sellitem = new ArrayList<>();
                            for (Object o : (List<?>) order.get("suborder")) {
                                Map<?, ?> sub = (Map<?, ?>) o;
                                sellitem.add(map("money", sub.get("fluxm"), "price", String.valueOf((Integer) sub.get("totalfee") / 100f), "seller", sub.get("seller")));
                            }
                            item.putAll(map("paystate", order.get("paystate"), "bankmstate", order.get("bankmstate"), "paytype", order.get("paytype"),
                                    "price", String.valueOf((Integer) order.get("totalfee") / 100f), "buycommission", String.valueOf((Integer) order.get("commision") / 100f),
                                    "sellitem", sellitem, "seller", sellitem.isEmpty() ? "" : sellitem.get(0).get("seller")));
                        }
                        if (d.containsKey("sellid")) {
                            Map<String, Object> sell = sell((Integer) d.get("sellid"));
                            item.putAll(map("id", sell.get("id"), "price", String.valueOf((Integer) sell.get("price") / 100f), "commission",
                                    String.valueOf((Integer) sell.get("commision") / 100f), "paytype", 1, "state", sell.get("state"),
                                    "buyer", sell.get("buyer"), "buytime", sell.get("btime")));
                        }
                        return map("datatype", d.get("datatype"), "dataitem", item);
                    }
                }
                throw new Refusal(1, "没有这条记录");
            case "fluxState":
                user.flux = map("totalflux", num(req, "totalflux"), "usedflux", num(req, "usedflux"),
                        "overflux", num(req, "overflux"), "time", now());
                return "";
            case "modiCustomer":
                user.name = str(req, "name");
                return "";
            case "synCustomerPic": {
                if (!(file instanceof byte[])) {
                    throw new Refusal(1, "没有上传文件");
                }
                String name = user.mobile + "-" + (nextId++) + ".png";
                PICS.put(name, (byte[]) file);
                user.picUrl = "https://app.example/dbProxy/pic/" + name;
                return map("url", user.picUrl);
            }
            case "buyFluxM": {
                Map<String, Object> order = order(user, 1, "购买流量币", num(req, "money"), num(req, "paytype"));
                order.put("fluxm", num(req, "num"));
                return payOrder(order);
            }
            case "buyFluxProduct": {
                Map<String, Object> product = product(str(req, "code"));
                Map<String, Object> order = order(user, 2, "购买" + product.get("name"),
                        (Integer) product.get("mprice") * 100, num(req, "paytype"));
                return payOrder(order);
            }
            case "getOrderState":
                return map("paystate", findOrder(user, str(req, "orderid")).get("paystate"));
            case "getMyOrders": {
                List<Map<String, Object>> list = new ArrayList<>();
                int type = num(req, "ordertype"), minid = num(req, "minid");
                for (Map<String, Object> o : ORDERS.values()) {
                    if (o.get("mobile").equals(user.mobile) && (Integer) o.get("id") < minid && !o.get("btype").equals(4) // 转赠不进订单列表
                            && (type == 0 || o.get("btype").equals(type))) {
                        list.add(0, o);
                    }
                }
                return list.size() > 10 ? new ArrayList<>(list.subList(0, 10)) : list; // 每页10条
            }
            case "fluxExchange": {
                Map<String, Object> product = product(str(req, "code"));
                Map<String, Object> deal = paid(user, (Integer) product.get("mprice"), "兑换" + product.get("name"));
                Map<String, Object> order = order(user, 7, "兑换" + product.get("name"), (Integer) product.get("mprice"), 0); // 兑换单的金额是流量币
                order.put("paystate", 1);
                deal.putAll(map("datatype", 1, "orderid", order.get("ordered"), "product", product.get("name")));
                return map("orderid", order.get("ordered"));
            }
            case "fluxExchangeSucess": { // 流量币已付：兑换单已支付、已充值
                Map<String, Object> order = findOrder(user, str(req, "orderid"));
                order.put("paystate", 2);
                order.put("bankmstate", 2);
                return "";
            }
            case "largessFluxMOrder": {
                User largess = USERS.get(str(req, "largessid"));
                if (largess == null || largess.pwd == null || largess == user) {
                    throw new Refusal(1, "受赠用户不存在");
                }
                if (user.coins() < num(req, "money")) {
                    throw new Refusal(601, "流量币不足");
                }
                Map<String, Object> order = order(user, 4, "转赠流量币给" + str(req, "largessid"), 0, 0);
                order.put("largessid", str(req, "largessid"));
                order.put("fluxm", num(req, "money"));
                order.put("bdesc", str(req, "msg"));
                return map("orderid", order.get("ordered"));
            }
            case "largessFluxMSucess": {
                Map<String, Object> order = findOrder(user, str(req, "orderid"));
                if (!order.get("paystate").equals(0)) {
                    throw new Refusal(1, "该转赠已完成");
                }
                int money = (Integer) order.get("fluxm");
                spend(user, money, "转赠给" + order.get("largessid")).putAll(map("datatype", 12, "lmobile", order.get("largessid")));
                earn(USERS.get((String) order.get("largessid")), money, "来自" + user.mobile + "的转赠", "转赠").putAll(map("datatype", 13, "lmobile", user.mobile));
                order.put("paystate", 1);
                return "";
            }
            case "getPkRobot": {
                String robot = ROBOTS[RANDOM.nextInt(ROBOTS.length)];
                return map("mobile", robot);
            }
            case "PkRobot": {
                int money = num(req, "money"), num = num(req, "num");
                if (money > Integer.parseInt(CONFIG.get("pkMaxCorns"))) {
                    throw new Refusal(1, "赌注超过上限");
                }
                User robot = USERS.get(str(req, "pkmobile"));
                if (robot == null) {
                    throw new Refusal(1, "对手不存在");
                }
                int robotNum = RANDOM.nextInt(3) + 1;
                // 1 石头 2 剪刀 3 布：1 胜 2，2 胜 3，3 胜 1
                String winner = num == robotNum ? "0" : (num % 3 + 1 == robotNum ? user.mobile : robot.mobile);
                paid(user, money, "对决" + robot.mobile + "的赌注").put("datatype", 10); // 赌注已由客户端付给平台
                Map<String, Object> pk = map("datatype", 11, "num", num, "pknum", robotNum, "gmoney", money, "result", winner.equals("0") ? 0 : 1);
                if (winner.equals(user.mobile)) {
                    earn(user, 2 * money, "对决赢了" + robot.mobile, "对决").putAll(pk);
                } else if (winner.equals("0")) {
                    earn(user, money, "与" + robot.mobile + "平局，退还赌注", "对决").putAll(pk);
                }
                PKS.add(map("id", nextId++, "owner", user.mobile, "mobile", robot.mobile, "state", 2,
                        "result", winner.equals("0") ? 0 : winner.equals(user.mobile) ? 1 : -1, "money", money, "stime", now()));
                return map("mobile", user.mobile, "money", money, "pkmobile", robot.mobile, "pkmoney", money,
                        "pknum", robotNum, "winner", winner);
            }
            case "getPks": {
                List<Map<String, Object>> list = new ArrayList<>();
                String time = str(req, "time");
                for (int i = PKS.size() - 1; i >= 0 && list.size() < 10; i--) {
                    Map<String, Object> pk = PKS.get(i);
                    if (pk.get("owner").equals(user.mobile) && (time.isEmpty() || ((String) pk.get("stime")).compareTo(time) < 0)) {
                        list.add(pk);
                    }
                }
                return list;
            }
            case "getOnlinePkPlayers": {
                // p: the phone (or part of it) the user typed; the players are those in the PK lobby now
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> player : PkLobbyServer.online()) {
                    if (!player.get("mobile").equals(user.mobile) && ((String) player.get("mobile")).contains(str(req, "p"))) {
                        list.add(player);
                    }
                }
                return list;
            }
            case "chooseLuckeyNum": {
                String luckeynum = str(req, "luckeynum");
                List<Map<String, Object>> round = currentLuckNums();
                for (Map<String, Object> n : round) {
                    if (n.get("luckeynum").equals(luckeynum)) {
                        throw new Refusal(1, "该号码已被选走");
                    }
                }
                spend(user, LUCK_NUM_PRICE, "猜数字" + luckeynum);
                LUCK_NUMS.add(map("id", nextId++, "mobile", user.mobile, "luckeynum", luckeynum, "time", now()));
                int total = Integer.parseInt(CONFIG.get("luckNumTotal"));
                if (LUCK_NUMS.size() % total == 0) { // 人满开出幸运数字，猜中者平分本轮的流量币
                    String drawn = String.valueOf(RANDOM.nextInt(10));
                    List<User> winners = new ArrayList<>();
                    for (Map<String, Object> n : LUCK_NUMS.subList(LUCK_NUMS.size() - total, LUCK_NUMS.size())) {
                        if (n.get("luckeynum").equals(drawn)) {
                            winners.add(USERS.get((String) n.get("mobile")));
                        }
                    }
                    for (User winner : winners) {
                        earn(winner, total * LUCK_NUM_PRICE / winners.size(), "猜中幸运数字" + drawn, "猜数字");
                    }
                }
                return luckeynum;
            }
            case "getLuckeyNums": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = LUCK_NUMS.size() - 1; i >= 0 && list.size() < 10; i--) {
                    Map<String, Object> n = LUCK_NUMS.get(i);
                    if (n.get("mobile").equals(user.mobile) && (Integer) n.get("id") < num(req, "minid")) {
                        list.add(n);
                    }
                }
                return list;
            }
            case "luckWheelDraw": {
                String[] awards = CONFIG.get("wheelAwards").split(",");
                int award = Integer.parseInt(awards[RANDOM.nextInt(awards.length)]);
                if (award > 0) {
                    earn(user, award, "大转盘奖励", "大转盘").put("datatype", 9);
                }
                WHEEL.add(map("award", award + "流量币", "mobile", user.mobile, "time", now()));
                return String.valueOf(award);
            }
            case "getLuckWheelWinners": {
                List<Map<String, Object>> list = new ArrayList<>();
                String p = str(req, "p"); // 页码（从1起），或要查的手机号
                boolean phone = p.length() == 11;
                for (int i = WHEEL.size() - 1 - (phone ? 0 : Math.max(num(req, "p") - 1, 0) * 10); i >= 0 && list.size() < 10; i--) {
                    if (!WHEEL.get(i).get("award").equals("0流量币") && (!phone || WHEEL.get(i).get("mobile").equals(p))) {
                        list.add(WHEEL.get(i));
                    }
                }
                return list;
            }
            case "requestFriend": {
                FRIEND_REQUESTS.add(map("mobile", user.mobile, "friendid", str(req, "friendid"),
                        "descp", "邀请好友 " + str(req, "friendid"), "requesttime", now()));
                return "";
            }
            case "getRequestFriends": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> r : FRIEND_REQUESTS) {
                    if (r.get("mobile").equals(user.mobile)) {
                        list.add(0, r);
                    }
                }
                return list;
            }
            case "getTodayMatch": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> m : MATCHES) {
                    if (m.get("result").equals(-1)) {
                        Map<String, Object> bet = findBet(user.mobile, (Integer) m.get("id"));
                        Map<String, Object> row = new LinkedHashMap<>(m);
                        row.put("buytype", bet == null ? 0 : bet.get("buytype"));
                        list.add(row);
                    }
                }
                return list;
            }
            case "buyMatch": {
                Map<String, Object> match = match(num(req, "matchid"));
                if (!match.get("result").equals(-1)) {
                    throw new Refusal(1, "比赛已结束");
                }
                if (findBet(user.mobile, num(req, "matchid")) != null) {
                    throw new Refusal(1, "您已竞猜过该场比赛");
                }
                bet(user, num(req, "matchid"), num(req, "buytype"));
                return "";
            }
            case "getMatchBuyers": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> b : BETS) {
                    if (b.get("matchid").equals(num(req, "matchid")) && !b.get("mobile").equals(user.mobile)) {
                        Map<String, Object> row = rank(USERS.get((String) b.get("mobile")), 0);
                        row.put("buyid", b.get("id"));
                        row.put("buytype", user.seenBuys.contains(b.get("id")) ? b.get("buytype") : 0);
                        list.add(row);
                    }
                }
                return list;
            }
            case "getMatchBuyInfo": {
                for (Map<String, Object> b : BETS) {
                    if (b.get("id").equals(num(req, "buyid"))) {
                        user.seenBuys.add(num(req, "buyid"));
                        return String.valueOf(b.get("buytype"));
                    }
                }
                throw new Refusal(1, "没有这条竞猜");
            }
            case "resetHisBuy":
                // 重置到初始状态：清空自己在已结束比赛上的竞猜
                BETS.removeIf(b -> b.get("mobile").equals(user.mobile) && !match((Integer) b.get("matchid")).get("result").equals(-1));
                return "";
            case "getPlayerTodayMatch":
            case "getPlayerHisMatch": {
                boolean today = op.equals("getPlayerTodayMatch");
                List<Map<String, Object>> list = new ArrayList<>();
                String time = today ? "" : str(req, "time");
                for (Map<String, Object> b : BETS) {
                    Map<String, Object> m = match((Integer) b.get("matchid"));
                    if (b.get("mobile").equals(str(req, "pmobile")) && m.get("result").equals(-1) == today
                            && (time.isEmpty() || ((String) m.get("mtime")).compareTo(time) < 0)) {
                        Map<String, Object> row = new LinkedHashMap<>(m);
                        boolean seen = today ? user.seenBuys.contains(b.get("id")) || b.get("mobile").equals(user.mobile) : true;
                        row.put("buyid", b.get("id"));
                        row.put("buytype", seen ? b.get("buytype") : 0);
                        list.add(row);
                    }
                }
                return list;
            }
            case "getPlayerRank": {
                User player = USERS.get(str(req, "pmobile"));
                if (player == null) {
                    throw new Refusal(1, "玩家不存在");
                }
                return rank(player, 0);
            }
            case "getRankWeek":
                return ranks(7, false);
            case "getRankMonth":
                return ranks(30, false);
            case "getRankQuarter":
                return ranks(91, false);
            case "getRankReward":
                return ranks(7, true);
            case "get3GameMoney":
                return map("lmoney", user.lmoney, "money", user.gmoney);
            case "put3GameExchange": {
                int money = num(req, "money"), gmoney = num(req, "gmoney");
                if (gmoney != money * Integer.parseInt(CONFIG.get("3GameExchangeRate"))) {
                    throw new Refusal(1, "兑换比例不符");
                }
                paid(user, money, str(req, "descp"));
                user.gmoney += gmoney;
                GAME_EXCHANGES.add(map("id", nextId++, "mobile", user.mobile, "accessname", str(req, "accessuser"),
                        "descp", str(req, "descp"), "money", money, "gmoney", gmoney, "time", now()));
                return user.gmoney;
            }
            case "get3GameExchanges": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> e : GAME_EXCHANGES) {
                    if (e.get("mobile").equals(user.mobile)) {
                        list.add(0, e);
                    }
                }
                return list;
            }
            case "get3GameUrl":
                return "http://www.vendor.example/game?accessuser=" + str(req, "accessuser") + "&user=" + user.mobile;
            // 流量币交易平台
            case "modiAlipay":
                user.alipay = str(req, "alipay");
                user.alipayName = str(req, "alipayname");
                return "";
            case "cancellAlipay":
                user.alipay = "";
                user.alipayName = "";
                return "";
            case "getSellCommission":
                return map("commission", commission(num(req, "price")));
            case "sellOrder": {
                int fluxm = num(req, "fluxm"), price = num(req, "price");
                if (user.alipay.isEmpty()) {
                    throw new Refusal(1, "请先绑定支付宝");
                }
                Map<String, Object> deal = paid(user, fluxm, "托管出售");
                Map<String, Object> sell = map("id", nextId++, "seller", user.mobile, "sellername", user.name,
                        "sellerpicurl", user.picUrl, "price", price, "commision", commission(price), "fluxm", fluxm,
                        "state", 1, "ctime", now(), "buyer", "", "buyorder", "", "atime", "", "btime", "", "rectype", 0);
                SELLS.add(sell);
                deal.putAll(map("datatype", 2, "sellid", sell.get("id")));
                return map("orderid", String.valueOf(sell.get("id")), "num", fluxm, "money", price / 100f,
                        "commision", commission(price) / 100f, "totalfee", String.valueOf(price));
            }
            case "cancelOrder": {
                Map<String, Object> sell = sell(num(req, "sellid"));
                if (!sell.get("seller").equals(user.mobile) || !sell.get("state").equals(1)) {
                    throw new Refusal(1, "该托管不能撤销");
                }
                sell.put("state", 0);
                earn(user, (Integer) sell.get("fluxm"), "撤销托管", "托管").putAll(map("datatype", 3, "sellid", sell.get("id")));
                return "";
            }
            case "getBuyOrders": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> s : SELLS) {
                    if (s.get("state").equals(1) && !s.get("seller").equals(user.mobile)) {
                        list.add(s);
                    }
                }
                list.sort(sellOrder(str(req, "orderby")));
                int offset = num(req, "offset");
                return new ArrayList<>(list.subList(Math.min(offset, list.size()), Math.min(offset + 10, list.size())));
            }
            case "getMyUnsellOrders": {
                List<Map<String, Object>> list = new ArrayList<>();
                int state = num(req, "state");
                for (int i = SELLS.size() - 1; i >= 0 && list.size() < 10; i--) {
                    Map<String, Object> s = SELLS.get(i);
                    if (s.get("seller").equals(user.mobile) && (Integer) s.get("id") < num(req, "minid")
                            && (state == -1 || s.get("state").equals(state))) {
                        list.add(s);
                    }
                }
                return list;
            }
            case "getMySellOrderInfo": {
                for (Map<String, Object> sell : SELLS) {
                    // 托管单号或其买单号
                    if (sell.get("seller").equals(user.mobile) && (String.valueOf(sell.get("id")).equals(str(req, "orderid"))
                            || sell.get("buyorder").equals(str(req, "orderid")))) {
                        return sell;
                    }
                }
                throw new Refusal(1, "没有这条托管");
            }
            case "sumsell": {
                int fluxm = 0, sfluxm = 0, smoney = 0, scommision = 0;
                for (Map<String, Object> s : SELLS) {
                    if (s.get("seller").equals(user.mobile)) {
                        fluxm += (Integer) s.get("fluxm");
                        if (s.get("state").equals(5) || s.get("state").equals(6)) {
                            sfluxm += (Integer) s.get("fluxm");
                            smoney += (Integer) s.get("price");
                            scommision += (Integer) s.get("commision");
                        }
                    }
                }
                List<Object> list = new ArrayList<>();
                list.add(map("fluxm", fluxm, "sfluxm", sfluxm, "smoney", smoney, "scommision", scommision));
                return list;
            }
            case "buyOrder": {
                Map<String, Object> sell = sell(num(req, "sellid"));
                if (!sell.get("state").equals(1) || sell.get("seller").equals(user.mobile)) {
                    throw new Refusal(1, "该流量币已售出或不可购买");
                }
                int price = (Integer) sell.get("price");
                Map<String, Object> order = order(user, 3, "购买" + sell.get("fluxm") + "个流量币", price, 0);
                order.put("sellid", sell.get("id"));
                order.put("fluxm", sell.get("fluxm"));
                sell.put("state", 2);
                sell.put("buyer", user.mobile);
                sell.put("buyorder", order.get("ordered"));
                suborder(order, sell);
                sell.put("atime", now());
                return map("orderid", order.get("ordered"), "subject", order.get("subject"), "body", order.get("subject"),
                        "num", sell.get("fluxm"), "money", price / 100f, "commision", (Integer) sell.get("commision") / 100f,
                        "totalfee", String.valueOf(price));
            }
            case "buyOrderSuccess":
            case "buyZngOrderSuccess": {
                Map<String, Object> order = findOrder(user, str(req, "orderid"));
                order.put("paytype", num(req, "paytype"));
                order.put("prepayid", "prepay-" + order.get("ordered"));
                return map("orderid", order.get("ordered"), "prepayid", order.get("prepayid"));
            }
            case "buyOrderCancel":
            case "buyZngOrderCancel": {
                Map<String, Object> order = findOrder(user, str(req, "orderid"));
                if (!order.get("paystate").equals(0)) {
                    throw new Refusal(1, "订单已支付，不能取消");
                }
                order.put("paystate", 9);
                for (Map<String, Object> s : SELLS) {
                    if (order.get("ordered").equals(s.get("buyorder")) && s.get("state").equals(2)) {
                        s.put("state", 1);
                        s.put("buyer", "");
                        s.put("buyorder", "");
                    }
                }
                return "";
            }
            case "matchZngOrder": {
                int flux = num(req, "flux"), left = flux, money = 0;
                List<Map<String, Object>> sells = new ArrayList<>();
                List<Map<String, Object>> open = new ArrayList<>();
                for (Map<String, Object> s : SELLS) {
                    if (s.get("state").equals(1) && !s.get("seller").equals(user.mobile)) {
                        open.add(s);
                    }
                }
                open.sort(sellOrder("price/fluxm"));
                for (Map<String, Object> s : open) {
                    if ((Integer) s.get("fluxm") <= left) {
                        left -= (Integer) s.get("fluxm");
                        money += (Integer) s.get("price");
                        sells.add(s);
                    }
                }
                int sysPrice = Integer.parseInt(CONFIG.get("sysPrice"));
                money += left * sysPrice;
                Map<String, Object> order = order(user, 9, "智能购" + flux + "个流量币", money, 0);
                order.put("fluxm", flux);
                List<Object> rows = new ArrayList<>();
                int reduce = 0; // 所匹配的托管比按平台价购买省下的钱（分）
                for (Map<String, Object> s : sells) {
                    reduce += (Integer) s.get("fluxm") * sysPrice - (Integer) s.get("price");
                    s.put("state", 2);
                    s.put("buyer", user.mobile);
                    s.put("buyorder", order.get("ordered"));
                    suborder(order, s);
                    rows.add(map("id", s.get("id"), "seller", s.get("seller"), "price", s.get("price"), "fluxm", s.get("fluxm")));
                }
                return map("sells", rows, "num", left, "money", String.valueOf(money / 100f),
                        "commision", String.valueOf(commission(money) / 100f), "reduce", String.valueOf(reduce / 100f), "fluxm", flux,
                        "orderid", order.get("ordered"), "subject", order.get("subject"), "totalfee", money,
                        "price", String.valueOf(sysPrice / 100f));
            }
            default:
                throw new Refusal(1, "不支持的操作 " + op);
        }
    }

    // ---- state helpers ----

    private static User fill(User user, JsonObject req) {
        user.pwd = str(req, "bankm_token");
        user.userid = str(req, "bankm_userid");
        user.isp = str(req, "bankm_isp");
        user.logo = str(req, "bankm_logo");
        user.name = str(req, "bankm_name");
        user.city = str(req, "bankm_city");
        return user;
    }

    private static Map<String, Object> userInfo(User user) {
        return map("mobile", user.mobile, "token_flow_bank", user.pwd, "userid", user.userid, "name", user.name,
                "city", user.city, "operators", user.isp, "isp", user.isp, "userlogo", user.logo, "picUrl",
                user.picUrl.isEmpty() ? user.logo : user.picUrl, "alipay", user.alipay, "alipayName", user.alipayName,
                "money", user.coins());
    }

    private static User newUser(String mobile) {
        User user = new User();
        user.mobile = mobile;
        USERS.put(mobile, user);
        for (Map<String, Object> r : FRIEND_REQUESTS) {
            if (r.get("friendid").equals(mobile)) { // 被邀请的手机注册：奖励邀请人一次
                earn(USERS.get((String) r.get("mobile")), INVITE_AWARD, "邀请" + mobile + "注册", "邀请").putAll(map("datatype", 5, "rmobile", mobile));
                break;
            }
        }
        return user;
    }

    private static Map<String, Object> earn(User user, int money, String descp, String source) {
        PayServer.credit(user.mobile, money);
        return deal(user, 1, money, descp, source);
    }

    private static Map<String, Object> spend(User user, int money, String descp) throws Refusal {
        if (money <= 0 || user.coins() < money) {
            throw new Refusal(601, "流量币不足");
        }
        PayServer.credit(user.mobile, -money);
        return paid(user, money, descp);
    }

    /** Records coins the app has paid to the vendor through the SDK before the op (the balance has moved already). */
    private static Map<String, Object> paid(User user, int money, String descp) {
        return deal(user, 2, money, descp, "消费");
    }

    private static Map<String, Object> deal(User user, int type, int money, String name, String source) {
        Map<String, Object> deal = map("id", nextId++, "mobile", user.mobile, "type", type, "name", name,
                "money", type == 1 ? money : -money, "source", source, "dealtime", now(), "datatype", 20); // 明细的种类，见 getFluxMDealInfo
        DEALS.add(deal);
        return deal;
    }

    private static Map<String, Object> order(User user, int btype, String subject, int totalfee, int paytype) {
        String orderid = "FC" + System.currentTimeMillis() + (nextId);
        Map<String, Object> order = map("id", nextId++, "mobile", user.mobile, "ordered", orderid, "btype", btype,
                "subject", subject, "bdesc", subject, "totalfee", totalfee, "commision", 0, "paytype", paytype,
                "paystate", 0, "bankmstate", 0, "dtypestr", "", "ctime", now(), "suborder", new ArrayList<>());
        ORDERS.put(orderid, order);
        return order;
    }

    /** A seller's lot bought in a market (3) or smart-buy (9) order: one of its sub-orders as the order list reads them. */
    @SuppressWarnings("unchecked")
    private static void suborder(Map<String, Object> order, Map<String, Object> sell) {
        ((List<Object>) order.get("suborder")).add(map("seller", sell.get("seller"), "fluxm", sell.get("fluxm"), "totalfee", sell.get("price")));
    }

    private static Map<String, Object> payOrder(Map<String, Object> order) {
        // 微信支付（paytype 2）才有预支付单号，支付宝由客户端直接下单
        order.put("prepayid", order.get("paytype").equals(2) ? "prepay-" + order.get("ordered") : "");
        return map("orderid", order.get("ordered"), "subject", order.get("subject"), "body", order.get("subject"),
                "prepayid", order.get("prepayid"), "totalfee", (Integer) order.get("totalfee") / 100f);
    }

    private static Map<String, Object> findOrder(User user, String orderid) throws Refusal {
        Map<String, Object> order = ORDERS.get(orderid);
        if (order == null || !order.get("mobile").equals(user.mobile)) {
            throw new Refusal(1, "订单不存在");
        }
        return order;
    }

    private static Map<String, Object> product(String code) throws Refusal {
        for (Map<String, Object> p : PRODUCTS) {
            if (p.get("code").equals(code)) {
                return p;
            }
        }
        throw new Refusal(1, "流量包不存在");
    }

    private static Map<String, Object> sell(int id) throws Refusal {
        for (Map<String, Object> s : SELLS) {
            if (s.get("id").equals(id)) {
                return s;
            }
        }
        throw new Refusal(1, "托管单不存在");
    }

    /** The fee of one deal (FeeRuleClickListener): 0.5%, at least 1 yuan and at most 25, in fen. */
    private static int commission(int price) {
        return Math.min(Math.max(price * 5 / 1000, 100), 2500);
    }

    private static Comparator<Map<String, Object>> sellOrder(String orderby) {
        Comparator<Map<String, Object>> by;
        if (orderby.startsWith("price/fluxm")) {
            by = Comparator.comparingDouble(s -> (Integer) s.get("price") / (double) (Integer) s.get("fluxm"));
        } else if (orderby.startsWith("price")) {
            by = Comparator.comparingInt(s -> (Integer) s.get("price"));
        } else if (orderby.startsWith("fluxm")) {
            by = Comparator.comparingInt(s -> (Integer) s.get("fluxm"));
        } else {
            by = Comparator.comparing(s -> (String) s.get("ctime"));
        }
        return orderby.endsWith(" desc") ? by.reversed() : by;
    }

    private static String isp(String mobile) {
        String p = mobile.length() >= 3 ? mobile.substring(0, 3) : "";
        if (p.matches("13[0-2]|145|15[56]|17[56]|18[56]")) {
            return "联通";
        }
        if (p.matches("133|149|153|17[37]|18[019]")) {
            return "电信";
        }
        return "移动";
    }

    private static List<Map<String, Object>> currentLuckNums() {
        int total = Integer.parseInt(CONFIG.get("luckNumTotal"));
        int round = LUCK_NUMS.size() / total;
        return LUCK_NUMS.subList(round * total, LUCK_NUMS.size());
    }

    private static void addMatch(String home, String guest, long time, float modds, float godds, float spreads,
            int result, int mgoal, int ggoal) {
        MATCHES.add(map("id", nextId++, "mtname", home, "gtname", guest,
                "mtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)), "modds", modds, "godds", godds,
                "spreads", spreads, "mbuy", 0, "gbuy", 0, "result", result, "mgoal", mgoal, "ggoal", ggoal));
    }

    private static Map<String, Object> match(int id) throws IllegalArgumentException {
        for (Map<String, Object> m : MATCHES) {
            if (m.get("id").equals(id)) {
                return m;
            }
        }
        throw new IllegalArgumentException("no match " + id);
    }

    private static void bet(User user, int matchid, int buytype) {
        Map<String, Object> match = match(matchid);
        String key = buytype == 1 ? "mbuy" : "gbuy";
        match.put(key, (Integer) match.get(key) + 1);
        BETS.add(map("id", nextId++, "mobile", user.mobile, "matchid", matchid, "buytype", buytype));
    }

    private static Map<String, Object> findBet(String mobile, int matchid) {
        for (Map<String, Object> b : BETS) {
            if (b.get("mobile").equals(mobile) && b.get("matchid").equals(matchid)) {
                return b;
            }
        }
        return null;
    }

    /** A player's record over the finished matches of the last days (all when days is 0). */
    private static Map<String, Object> rank(User user, int days) {
        int win = 0, fail = 0, draw = 0;
        String since = days == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - days * 24L * 3600 * 1000));
        for (Map<String, Object> b : BETS) {
            Map<String, Object> m = match((Integer) b.get("matchid"));
            if (b.get("mobile").equals(user.mobile) && !m.get("result").equals(-1)
                    && ((String) m.get("mtime")).compareTo(since) >= 0) {
                // result: 1 主胜 2 客胜 3 平
                if (m.get("result").equals(3)) {
                    draw++;
                } else if (m.get("result").equals(b.get("buytype"))) {
                    win++;
                } else {
                    fail++;
                }
            }
        }
        int games = win + fail + draw;
        return map("mobile", user.mobile, "name", user.name, "picurl", user.picUrl, "win", win, "fail", fail,
                "draw", draw, "winrate", games == 0 ? 0 : win * 10000 / games, "reward", win * 10);
    }

    private static List<Map<String, Object>> ranks(int days, boolean rewarded) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : USERS.values()) {
            Map<String, Object> r = rank(u, days);
            if ((Integer) r.get("win") + (Integer) r.get("fail") + (Integer) r.get("draw") > 0
                    && (!rewarded || (Integer) r.get("reward") > 0)) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingInt((Map<String, Object> r) -> (Integer) r.get("winrate")).reversed());
        return list;
    }

    // ---- plumbing ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject req, String key) {
        String s = str(req, key);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The parts of a multipart/form-data body: text parts as String, the part "file" as bytes. */
    private static Map<String, Object> multipart(byte[] body, String boundary) {
        Map<String, Object> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            String content = part.substring(head + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.put(field, field.equals("file") ? bytes : new String(bytes, StandardCharsets.UTF_8));
        }
        return parts;
    }
}
