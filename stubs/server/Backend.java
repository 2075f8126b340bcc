package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's backend, which is not in the tree: one small HTTP server on 127.0.0.1
 * (port 8765 by default, the app's base_url http://127.0.0.1:8765/) that answers the paths the
 * app calls, by GET (query string) or POST (form body) alike, with the JSON envelope the app
 * parses: {"Result": "1" ok / other codes, "Message": text, "Data": ...}. It keeps what the app
 * sends in memory ({@link Store}) and reads operator data (versions, areas, shops, categories,
 * goods, services, houses, ...) from stubs/server/data.json, where an image written "files:NAME"
 * is one of the solid-colour PNGs listed in its "Images", made at start. Those, uploaded images,
 * the update package and the user agreement page (yhxy.html beside the data file) are served
 * under /files/.
 *
 * Start: {@code java -cp <classes>:<gson.jar> server.Backend [port] [data.json]}, or from a test
 * {@code Backend.start(8765)} ... {@code backend.stop()}.
 *
 * Areas (AccountArea, AddressArea, MallArea, CartOrderArea, HouseArea, SecondHandArea,
 * ServiceArea) add their paths with {@link #route}; each handler gets the merged parameters and
 * answers with {@link #ok} or {@link #fail}.
 */
public class Backend {

    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    /** Answers one path, from the request's parameters (query and form merged). */
    public interface Handler {
        Reply handle(Map<String, String> params) throws Exception;
    }

    /** An HTTP answer: status, content type and body. */
    public static class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private Backend(int port, String dataPath) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // One thread: requests are answered one at a time, in the order they arrive.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        // Image values written "files:NAME" in the data file become the URL NAME is served at.
        String text = new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8);
        store.load(gson.fromJson(text.replace("\"files:", "\"" + fileUrl("")), JsonObject.class), gson);
        for (Store.Version version : store.versions) {
            store.files.put(version.File, new Store.StoredFile(updatePackage(version), "application/vnd.android.package-archive"));
        }
        store.files.put("yhxy.html", new Store.StoredFile(Files.readAllBytes(Paths.get(dataPath).resolveSibling("yhxy.html")),
                "text/html; charset=utf-8"));
        for (Map.Entry<String, String> image : store.images.entrySet()) {
            store.files.put(image.getKey(), new Store.StoredFile(solidPng(image.getValue()), "image/png"));
        }
        new AccountArea(this).routes();
        new AddressArea(this).routes();
        new MallArea(this).routes();
        new CartOrderArea(this).routes();
        new HouseArea(this).routes();
        new SecondHandArea(this).routes();
        new ServiceArea(this).routes();
    }

    /** Starts the server on 127.0.0.1:port with the data file at stubs/server/data.json. */
    public static Backend start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    public static Backend start(int port, String dataPath) throws IOException {
        Backend backend = new Backend(port, dataPath);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The port it listens on (the real one when started on port 0). */
    public int port() {
        return server.getAddress().getPort();
    }

    /** The last SMS code sent to this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Backend backend = start(port, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.port() + "/");
        new CountDownLatch(1).await();
    }

    // ---- routing ----

    /** Answers path (as the app writes it, without a leading slash) with handler. */
    public void route(String path, Handler handler) {
        routes.put(path.trim(), handler);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            path = path.trim();
            if (path.startsWith("files/")) {
                reply = file(path.substring("files/".length()));
            } else {
                Handler handler = routes.get(path);
                if (handler == null) {
                    reply = envelope(404, "0", "接口不存在", null);
                } else {
                    Map<String, String> params = params(ex);
                    synchronized (store) {
                        reply = handler.handle(params);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(500, "0", "服务器错误", null);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        // One request per connection: with one thread, a request sent on a kept-alive connection
        // was at times left unanswered.
        ex.getResponseHeaders().set("Connection", "close");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    /** The query string and, for a form POST, the body, merged into one map (form wins). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0 && (type == null || type.toLowerCase().contains("application/x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return text;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- replies ----

    /** Result "1" with Data. */
    public Reply ok(Object data) {
        return ok("成功", data);
    }

    public Reply ok(String message, Object data) {
        return envelope(200, "1", message, data);
    }

    /** Any other Result code, with a message and no Data. */
    public Reply fail(String code, String message) {
        return envelope(200, code, message, null);
    }

    private Reply envelope(int status, String result, String message, Object data) {
        Map<String, Object> body = obj("Result", result, "Message", message, "Data", data);
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON object from key, value pairs, in that order. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The object's fields as a JSON object to add keys to. */
    public Map<String, Object> fields(Object object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : gson.toJsonTree(object).getAsJsonObject().entrySet()) {
            map.put(e.getKey(), e.getValue());
        }
        return map;
    }

    /**
     * One page of list by PageNo (from 1) and PageSize: {"Records": [...], "Paging": {Pages,
     * PageSize, PageIndex, Total}}.
     */
    public static Map<String, Object> page(List<?> list, Map<String, String> params) {
        int size = intParam(params, "PageSize", 10);
        int no = intParam(params, "PageNo", 1);
        if (size < 1) {
            size = 10;
        }
        if (no < 1) {
            no = 1;
        }
        int total = list.size();
        int from = (int) Math.min((long) (no - 1) * size, total);
        int to = Math.min(from + size, total);
        return obj("Records", new ArrayList<>(list.subList(from, to)),
                "Paging", obj("Pages", (total + size - 1) / size, "PageSize", size, "PageIndex", no, "Total", total));
    }

    /** One page of list as {@link #page}, or Result "2" (the screens' empty view) when list is empty. */
    public Reply pageOr2(List<?> list, Map<String, String> params) {
        if (list.isEmpty()) {
            return fail("2", "暂无数据");
        }
        return ok(page(list, params));
    }

    /**
     * The list in the order the screens' Sort asks for: 1 (or none) as held, 2 price low to high,
     * 3 price high to low, 4 most sold first, 5 least sold first.
     */
    public static <T> List<T> sorted(List<T> list, Map<String, String> params, Function<T, String> price, ToIntFunction<T> sales) {
        List<T> copy = new ArrayList<>(list);
        switch (intParam(params, "Sort", 1)) {
            case 2:
                copy.sort(Comparator.comparing(t -> money(price.apply(t))));
                break;
            case 3:
                copy.sort(Comparator.comparing((T t) -> money(price.apply(t))).reversed());
                break;
            case 4:
                copy.sort(Comparator.comparingInt(sales).reversed());
                break;
            case 5:
                copy.sort(Comparator.comparingInt(sales));
                break;
            default:
                break;
        }
        return copy;
    }

    /** A price text as a number (0 when it is not one). */
    public static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** An amount as the app shows it, with two decimals. */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An order-like serial: prefix, today as yyyyMMdd and the id in six digits. */
    public static String serial(String prefix, int id) {
        return prefix + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + String.format("%06d", id);
    }

    /** The time now as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The parameter as an int, or fallback when it is missing or not a number. */
    public static int intParam(Map<String, String> params, String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The parameter trimmed, or "" when it is missing. */
    public static String text(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null ? "" : value.trim();
    }

    /**
     * The user whose id is in the first of these keys that the request has (the app writes
     * UserID on some paths and UserId on others), or null.
     */
    public Store.User user(Map<String, String> params, String... keys) {
        for (String key : keys) {
            if (params.containsKey(key)) {
                return store.userById(params.get(key));
            }
        }
        return null;
    }

    /** True when the parameter is missing or blank. */
    public static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    // ---- files ----

    /** The absolute URL a stored file is served at. */
    public String fileUrl(String name) {
        return "http://127.0.0.1:" + port() + "/files/" + name;
    }

    /**
     * Decodes base64 image data as the app sends it in "File", stores the bytes and returns the
     * URL they are served at, or null when the text is not base64.
     */
    public String saveUpload(String base64) {
        if (blank(base64)) {
            return null;
        }
        String text = base64.trim();
        if (text.startsWith("data:") && text.indexOf(',') > 0) {
            text = text.substring(text.indexOf(',') + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(text.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0) {
            return null;
        }
        String type = imageType(bytes);
        String ext = type.equals("image/png") ? "png" : type.equals("image/jpeg") ? "jpg" : "bin";
        String name = "upload-" + store.nextFileNo++ + "." + ext;
        store.files.put(name, new Store.StoredFile(bytes, type));
        return fileUrl(name);
    }

    private static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private Reply file(String name) {
        Store.StoredFile file;
        synchronized (store) {
            file = store.files.get(name);
        }
        if (file == null) {
            return envelope(404, "0", "文件不存在", null);
        }
        return new Reply(200, file.contentType, file.bytes);
    }

    /** An Upload/* path: stores the base64 image in File and answers the URL it is served at. */
    public Reply upload(Map<String, String> params) {
        String url = saveUpload(params.get("File"));
        return url == null ? fail("0", "图片数据无效") : ok("上传成功", url);
    }

    /**
     * A published item's pictures: the cover, then the URLs in photos (a JSON array of strings
     * as the publish forms send it, or one URL), each once.
     */
    public List<String> pictures(String cover, String photos) {
        List<String> list = new ArrayList<>();
        if (!blank(cover)) {
            list.add(cover.trim());
        }
        List<String> more = new ArrayList<>();
        if (!blank(photos) && photos.trim().startsWith("[")) {
            for (JsonElement e : gson.fromJson(photos, JsonArray.class)) {
                more.add(e.getAsString());
            }
        } else if (!blank(photos)) {
            more.add(photos.trim());
        }
        for (String url : more) {
            if (!blank(url) && !list.contains(url.trim())) {
                list.add(url.trim());
            }
        }
        return list;
    }

    /** A 64 x 64 PNG of one colour ("#RRGGBB"). */
    private static byte[] solidPng(String colour) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(colour.replace("#", ""), 16);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    /** A small zip as the update package of a version. */
    private static byte[] updatePackage(Store.Version version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("VersionsName=" + version.VersionsName + "\nVersionsCode=" + version.VersionsCode + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
