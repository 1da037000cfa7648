/*
 * Stand-in for the app's book server, which can't be had here: a small working replacement on the
 * JDK's HTTP server. It answers every request the app makes from the books and goods in books.json
 * beside it, computed from each request, and keeps what the app tells it (devices, phones, orders,
 * events) in memory. Sign-in issues a code, prints it to the log and accepts only that code.
 * Billing is not rebuilt: an order is only marked paid when its notify address is called, as a
 * payment provider would, and from then on the device is a VIP.
 *
 * Start it on its own with: java bookserver.BookServer [port]   (default 8086)
 */
package bookserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every request enters through handle, which answers listed unavailable paths with 503 and serves
 * generated PNG covers itself, then merges query and body fields, logs them and dispatches on the
 * exact path in answer. A null answer becomes a 404, a String goes out as it is, and anything else
 * is serialized with Gson. Requests find their Device through deviceId, which falls back to the
 * Base64 param fields and finally to "unknown". Orders from addOrder only turn the device into a
 * VIP once payNotify is called with a success status. The instance from shared() is reused until
 * start replaces it.
 */
public final class BookServer {
    private static BookServer running;

    /** Answered to the app settings request: the audit state and the location. */
    public volatile int auditState = 0;
    public volatile String location = "浙江省温州市";
    /** The A/B group that registration hands out: 1 sends new users to the paid page. */
    public volatile int testFlag = 0;
    /** When set, the goods list comes back empty, as when nothing is on sale. */
    public volatile boolean soldOut;

    /** Paths answered 503, as when the server is down. */
    public final Set<String> unavailable = ConcurrentHashMap.newKeySet();
    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Phone number to the code last sent to it. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final List<String> log = new CopyOnWriteArrayList<>();

    private final Gson gson = new Gson();
    private final Data data;
    private final HttpServer http;
    private final AtomicInteger nextOrder = new AtomicInteger(1000);
    private final Random random = new Random();

    public static final class Device {
        public final String id;
        public boolean registered;
        public long registerTime;
        /** The registration time that the app's activation report brought back. */
        public long reportedRegisterTime;
        public String phone = "";
        public boolean deactivated;
        public boolean vip;
        public boolean autoRenew;
        public boolean refundRequested;
        public String refundReason;
        public String appList;
        public final List<String> events = new CopyOnWriteArrayList<>();

        Device(String id) {
            this.id = id;
        }
    }

    public static final class Order {
        public int id;
        public String deviceId;
        public int goodsgroupId;
        public int isAgreement;
        public String price;
        public boolean paid;
    }

    static final class Data {
        int pageSize;
        List<String> paragraphs;
        List<String> chapterNames;
        String briefTemplate;
        List<Book> books;
        List<Goods> goods;
    }

    static final class Goods {
        int goodsgroupId;
        double price;
        double oPrice;
        int isAgreement;
        int period;
        int periodType;
    }

    static final class Book {
        int id;
        String name;
        String author;
        String hero;
        String category;
        int gender;
        int progress;
        String score;
        int wordCount;
        int readCount;
        String label;
        List<Integer> volumes;
        int free;
        boolean numericTitles;
        /** Chapter ids run on from this one; by default from id * 1000 + 1. */
        int firstChapter;

        int chapterId(int number) {
            return (firstChapter > 0 ? firstChapter : id * 1000 + 1) + number - 1;
        }
    }

    private BookServer(int port) throws IOException {
        try (InputStream in = BookServer.class.getResourceAsStream("books.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port, 0 for a free one. */
    public static synchronized BookServer start(int port) throws IOException {
        running = new BookServer(port);
        return running;
    }

    /** The server of this JVM, started on a free port the first time. Tests share it. */
    public static synchronized BookServer shared() throws IOException {
        if (running == null) {
            start(0);
        }
        return running;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public Device device(String id) {
        return devices.computeIfAbsent(id, Device::new);
    }

    public static void main(String[] args) throws IOException {
        BookServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("Book server on " + server.address());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (unavailable.contains(path)) {
                exchange.sendResponseHeaders(503, -1);
                return;
            }
            if (path.startsWith("/cover/")) {
                cover(exchange, path);
                return;
            }
            Map<String, String> fields = fields(exchange);
            log.add(path + " " + fields);
            Object answer = answer(path, fields);
            byte[] body = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private Object answer(String path, Map<String, String> f) {
        switch (path) {
            case "/noveldata.ashx":
                return novelData(f);
            case "/appsettings.ashx":
                return map("state", auditState, "location", location);
            case "/common/initConfig":
                return register(f);
            case "/common/activate":
                device(deviceId(f)).reportedRegisterTime = registerTime(f);
                return map("code", 1);
            case "/common/reportEvent":
                device(deviceId(f)).events.add(f.get("eventid"));
                return map("code", 1);
            case "/common/reportAppList":
                device(deviceId(f)).appList = f.get("applist");
                return map("code", 1);
            case "/user/info":
                return userInfo(device(deviceId(f)));
            case "/user/sendCode":
                return sendCode(device(deviceId(f)), f.get("num"));
            case "/user/checkCode":
                return checkCode(device(deviceId(f)), f.get("num"), f.get("code"));
            case "/user/logout":
                device(deviceId(f)).phone = "";
                return map("code", 1, "msg", "已解除手机号绑定");
            case "/user/vipInfo":
                return vipInfo(device(deviceId(f)));
            case "/goods/list":
                return map("code", 1, "msg", null, "result", soldOut ? List.of() : data.goods);
            case "/order/add":
                return addOrder(deviceId(f), f);
            case "/pay/notify":
                return payNotify(f);
            case "/subscribe/unsubscribe":
                device(deviceId(f)).autoRenew = false;
                return map("code", 1, "msg", "已取消自动续费");
            case "/subscribe/reason":
                device(deviceId(f)).refundReason = f.get("reason");
                return map("code", 1);
            case "/subscribe/confirm":
                return confirmRefund(device(deviceId(f)));
            default:
                return null;
        }
    }

    private Object novelData(Map<String, String> f) {
        String type = f.get("type");
        switch (type == null ? "" : type) {
            case "2": {
                Book book = book(f);
                return book == null ? missing() : map("code", "A00000", "msg", "", "data", bookData(book));
            }
            case "3": {
                Book book = book(f);
                return book == null ? missing() : map("code", "A00000", "msg", "", "data", map("volumes", volumes(book)));
            }
            case "4":
                return chapter(book(f), f.get("chapterId"));
            case "5":
                return bookList(f);
            case "7":
            case "8":
                device(deviceId(f)).events.add("op" + type + ":" + f.get("opType"));
                return map("code", 1);
            default:
                return missing();
        }
    }

    private Object register(Map<String, String> f) {
        Device device = device(deviceId(f));
        device.registered = true;
        device.registerTime = System.currentTimeMillis() / 1000;
        Book recommended = data.books.stream().max(Comparator.comparingInt(b -> b.readCount)).get();
        Map<String, Object> registerValue = map("testFlag", testFlag, "acs_reg_time", device.registerTime,
                "acs_userid", device.id, "is_old_user", 0, "reportStatus", 1);
        return map("code", "1", "msg", "", "result", map("material_id", "" + recommended.id, "registerValue", registerValue));
    }

    private Object userInfo(Device device) {
        if (device.deactivated) {
            return map("code", 0, "msg", "用户已注销");
        }
        return map("code", 1, "msg", null, "result", user(device));
    }

    private Map<String, Object> user(Device device) {
        return map("phoneNum", device.phone, "isbindPhone", device.phone.isEmpty() ? 0 : 1,
                "regTime", "" + device.registerTime, "isVip", device.vip ? 1 : 0, "vipType", device.vip ? 1 : 0, "vipExpireTime", "");
    }

    private Object sendCode(Device device, String phone) {
        if (device.deactivated) {
            return map("code", 0, "msg", "用户已注销");
        }
        if (phone == null || !phone.matches("\\d{11}")) {
            return map("code", 0, "msg", "手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("Book server: sign-in code for " + phone + " is " + code);
        return map("code", 1, "msg", "验证码已发送");
    }

    private Object checkCode(Device device, String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return map("code", 0, "msg", "验证码错误");
        }
        codes.remove(phone);
        device.phone = phone;
        return map("code", 1, "msg", "登录成功", "result", user(device));
    }

    private Object vipInfo(Device device) {
        boolean paid = orders.values().stream().anyMatch(o -> o.paid && device.id.equals(o.deviceId));
        return map("code", 1, "msg", null, "result", map("allowRefund", paid && !device.refundRequested ? 1 : 0,
                "isAgreement", device.autoRenew ? 1 : 0, "offRefund", device.refundRequested ? 1 : 0));
    }

    private Object confirmRefund(Device device) {
        if (orders.values().stream().noneMatch(o -> o.paid && device.id.equals(o.deviceId))) {
            return map("code", 0, "msg", "没有可退费的订单");
        }
        device.refundRequested = true;
        return map("code", 1, "msg", "退费申请已提交");
    }

    /** The order is for the goods its goods group id names, at their price. */
    private Object addOrder(String deviceId, Map<String, String> f) {
        Goods goods = data.goods.stream().filter(g -> ("" + g.goodsgroupId).equals(f.get("goodsgroupId"))).findFirst().orElse(null);
        if (goods == null) {
            return map("code", 0, "msg", "商品不存在");
        }
        Order order = new Order();
        order.id = nextOrder.incrementAndGet();
        order.deviceId = deviceId;
        order.goodsgroupId = goods.goodsgroupId;
        order.isAgreement = Integer.parseInt(f.getOrDefault("isAgreement", "0"));
        order.price = "" + goods.price;
        orders.put("" + order.id, order);
        // Shaped like a payment provider's order string: the app hands it to the payment SDK.
        String body = "app_id=zhijwxs&out_trade_no=" + order.id + "&total_amount=" + order.price
                + "&subject=" + encode("会员" + order.goodsgroupId) + "&notify_url=" + encode(address() + "/pay/notify");
        return map("code", 1, "msg", null, "result", map("order_id", order.id, "pay_type", "ali", "body", body));
    }

    private Object payNotify(Map<String, String> f) {
        Order order = orders.get(f.getOrDefault("out_trade_no", ""));
        if (order == null || !"TRADE_SUCCESS".equals(f.get("trade_status"))) {
            return null;
        }
        order.paid = true;
        Device device = device(order.deviceId);
        device.vip = true;
        device.autoRenew = order.isAgreement == 1;
        return "success";
    }

    private Object bookList(Map<String, String> f) {
        String gender = f.get("gender");
        String category = f.get("category");
        String progress = f.get("progress");
        String keyword = f.get("keyword");
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Book book : data.books) {
            boolean keep = (gender == null || gender.equals("" + book.gender))
                    && (category == null || category.equals(book.category))
                    && (progress == null || "0".equals(progress) || ("1".equals(progress) ? book.progress == 0 : book.progress == 1))
                    && (keyword == null || book.name.contains(keyword) || book.author.contains(keyword) || keywords(book).contains(keyword));
            if (keep) {
                matching.add(bookData(book));
            }
        }
        int page = Math.max(1, Integer.parseInt(f.getOrDefault("page", "1")));
        int from = Math.min(matching.size(), (page - 1) * data.pageSize);
        int to = Math.min(matching.size(), from + data.pageSize);
        return map("code", "A00000", "msg", "", "data", matching.subList(from, to));
    }

    private Map<String, Object> bookData(Book b) {
        int chapters = b.volumes.stream().mapToInt(Integer::intValue).sum();
        return map("id", b.id, "name", b.name, "author", b.author, "category", b.category, "label", b.label,
                "keywords", keywords(b), "briefDescription", brief(b), "promptDescription", brief(b),
                "coverImg", address() + "/cover/" + b.id + ".png", "progress", b.progress, "score", b.score,
                "wordCount", b.wordCount, "readCount", b.readCount, "chapterCount", chapters, "free", b.free,
                "bookType", 1, "bookMediaType", 1, "cpUpdateTime", 1700000000L + b.id * 3600L);
    }

    private String keywords(Book b) {
        return (b.gender == 2 ? "男频," : "女频,") + b.category + "," + b.label + "," + b.hero;
    }

    private String brief(Book b) {
        return data.briefTemplate.replace("{hero}", b.hero).replace("{label}", b.label).replace("{category}", b.category);
    }

    private List<Map<String, Object>> volumes(Book b) {
        List<Map<String, Object>> volumes = new ArrayList<>();
        int number = 0;
        for (int v = 0; v < b.volumes.size(); v++) {
            List<Map<String, Object>> chapters = new ArrayList<>();
            for (int c = 0; c < b.volumes.get(v); c++) {
                number++;
                chapters.add(map("chapterId", "" + b.chapterId(number), "title", title(b, number),
                        "free", number <= b.free ? "1" : "0", "chapterNumber", "" + number));
            }
            volumes.add(map("title", "第" + (v + 1) + "卷", "chapters", chapters));
        }
        return volumes;
    }

    private String title(Book b, int number) {
        return b.numericTitles ? "" + number : "第" + number + "章 " + data.chapterNames.get((number - 1) % data.chapterNames.size());
    }

    private Object chapter(Book book, String chapterId) {
        if (book == null) {
            return missing();
        }
        int number;
        try {
            number = Integer.parseInt(chapterId) - book.chapterId(1) + 1;
        } catch (RuntimeException e) {
            return missing();
        }
        if (number < 1 || number > book.volumes.stream().mapToInt(Integer::intValue).sum()) {
            return missing();
        }
        StringBuilder content = new StringBuilder();
        for (int p = 0; p < 4; p++) {
            String paragraph = data.paragraphs.get((number + p * 3 + book.id) % data.paragraphs.size());
            content.append(p == 0 ? "" : "\n").append(paragraph.replace("{hero}", book.hero));
        }
        return map("code", "A00000", "msg", "", "data", map("chapterId", chapterId, "title", title(book, number), "content", content.toString()));
    }

    private Book book(Map<String, String> f) {
        return book(f.containsKey("bookId") ? f.get("bookId") : f.get("bookid"));
    }

    private Book book(String id) {
        for (Book book : data.books) {
            if (("" + book.id).equals(id)) {
                return book;
            }
        }
        return null;
    }

    private Map<String, Object> missing() {
        return map("code", "E00001", "msg", "书籍不存在", "data", null);
    }

    private void cover(HttpExchange exchange, String path) throws IOException {
        Matcher m = Pattern.compile("/cover/(\\d+)\\.png").matcher(path);
        Book book = m.matches() ? book(m.group(1)) : null;
        if (book == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        // A plain cover: the category's colour, with a lighter band that moves with the book.
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        Color base = Color.getHSBColor((book.category.hashCode() & 0xff) / 255f, 0.5f, 0.75f);
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 60; x++) {
                boolean band = y >= 20 + book.id % 40 && y < 30 + book.id % 40;
                image.setRGB(x, y, (band ? base.brighter() : base).getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
        exchange.close();
    }

    /** The device a request comes from: its deviceId or userCode field, or the one in its param. */
    private String deviceId(Map<String, String> f) {
        for (String key : new String[]{"deviceId", "userCode"}) {
            if (f.get(key) != null && !f.get(key).isEmpty()) {
                return f.get(key);
            }
        }
        for (String key : new String[]{"param", "acsparam"}) {
            if (f.get(key) != null) {
                try {
                    JsonObject fields = deviceFields(f.get(key));
                    if (fields.has("deviceId")) {
                        return fields.get("deviceId").getAsString();
                    }
                } catch (RuntimeException e) {
                    log.add("unreadable " + key + ": " + e);
                }
            }
        }
        return "unknown";
    }

    private long registerTime(Map<String, String> f) {
        try {
            return deviceFields(f.get("param")).get("acs_reg_time").getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The device fields that an encoded param carries, inside its commonInfo where it has one. */
    private static JsonObject deviceFields(String encoded) {
        JsonObject json = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8)).getAsJsonObject();
        return json.has("commonInfo") ? JsonParser.parseString(json.get("commonInfo").getAsString()).getAsJsonObject() : json;
    }

    /** The query string's fields, then the body's: a multipart or a URL-encoded form. */
    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        urlEncoded(exchange.getRequestURI().getRawQuery(), fields);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (headerEnd < 0 || !name.find()) {
                    continue;
                }
                String value = part.substring(headerEnd + 4, part.length() - 2);
                fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            urlEncoded(new String(body, StandardCharsets.UTF_8), fields);
        }
        return fields;
    }

    private static void urlEncoded(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
