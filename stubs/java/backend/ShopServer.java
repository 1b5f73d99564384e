// Stand-in for the shop's backend server and the map web service it is paired with (neither can be had):
// a JDK HttpServer that answers every URL in ServerApiConfig, the version check, the image and package
// paths it hands out, and ws/geocoder/v1 + ws/place/v1/search. The work is done by Store and MapService.
package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Serves the shop's HTTP API on the loopback address with the JDK HttpServer. For each request it
 * gathers the query, the form or multipart body and the token (header first, then the token
 * parameter) into a Req. A route's result is wrapped in a code/message/data envelope, while a raw
 * route's JSON is sent as is. Paths under images/ get a generated one-colour PNG, stored upload/
 * paths get their bytes back, and the version's apk path gets a small zip. All handling, and the
 * static hooks markPaid, markShipped and sentCode, run under the Store's lock on the server last
 * started, so start must come before those hooks.
 */
public class ShopServer {

    private static ShopServer current;

    private final Store store = new Store();
    private final MapService map = new MapService(store.data);
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, Function<Req, JSONObject>> raw = new HashMap<>();
    private final HttpServer http;

    private ShopServer(int port) throws IOException {
        routes.put("api/first_pager", store::first_pager);
        routes.put("api/getLocationAddress", store::getLocationAddress);
        routes.put("api/homePopupWin", store::homePopupWin);
        routes.put("api/getNewCoupons", store::getNewCoupons);
        routes.put("api/seckillAdd", store::seckillAdd);
        routes.put("api/goodsDetail", store::goodsDetail);
        routes.put("api/collectionGoods", store::collectionGoods);
        routes.put("api/searchGoods", store::searchGoods);
        routes.put("api/getBrand", store::getBrand);
        routes.put("api/classA", store::classA);
        routes.put("api/goodsByCateIos", store::goodsByCateIos);
        routes.put("api/getRecommendedGoods", store::getRecommendedGoods);
        routes.put("api/cartCount", store::cartCount);
        routes.put("api/addToCart", store::addToCart);
        routes.put("api/getCartList", store::getCartList);
        routes.put("api/addCart", store::addCart);
        routes.put("api/subCart", store::subCart);
        routes.put("api/delCart", store::delCart);
        routes.put("api/emptyCart", store::emptyCart);
        routes.put("api/deleteCart", store::deleteCart);
        routes.put("api/updateCartIsInvalid", store::updateCartIsInvalid);
        routes.put("api/buyaoxiaocong", store::buyaoxiaocong);
        routes.put("api/getConfig", store::getConfig);
        routes.put("api/share", store::share);
        routes.put("api/sendCode", store::sendCode);
        routes.put("api/smsLogin", store::smsLogin);
        routes.put("api/weChatLogin", store::weChatLogin);
        routes.put("api/getUserInfo", store::getUserInfo);
        routes.put("api/updateUserInfo", store::updateUserInfo);
        routes.put("api/uploadPicture", store::uploadPicture);
        routes.put("api/getMessage", store::getMessage);
        routes.put("api/getCollectionGoods", store::getCollectionGoods);
        routes.put("api/getAddress", store::getAddress);
        routes.put("api/getAddressDetail", store::getAddressDetail);
        routes.put("api/insertAddress", store::insertAddress);
        routes.put("api/updateAddress", store::updateAddress);
        routes.put("api/delAddress", store::delAddress);
        routes.put("api/setDefaultAddress", store::setDefaultAddress);
        routes.put("api/getUserCoupons", store::getUserCoupons);
        routes.put("api/getOrderCoupon", store::getOrderCoupon);
        routes.put("api/orderConfirm", store::orderConfirm);
        routes.put("api/placeOrder", store::placeOrder);
        routes.put("api/paymentOrder", store::paymentOrder);
        routes.put("api/getOrders", store::getOrders);
        routes.put("api/orderCancel", store::orderCancel);
        routes.put("api/confirmOrder", store::confirmOrder);
        routes.put("api/applyRefund", store::applyRefund);
        routes.put("api/appraiseOrder", store::appraiseOrder);
        routes.put("api/detail", store::detail);
        routes.put("api/payLog", store::payLog);
        routes.put("api/rechargeMember", store::rechargeMember);
        routes.put("api/exclusiveToMembers", store::exclusiveToMembers);
        routes.put("api/memberDayAdd", store::memberDayAdd);
        routes.put("api/memberFree", store::memberFree);
        routes.put("api/memberFreeAdd", store::memberFreeAdd);
        routes.put("api/vipOnly", store::vipOnly);
        routes.put("androidVersion/getAndroidVersion", store::getAndroidVersion);
        raw.put("ws/geocoder/v1/", map::geocoder);
        raw.put("ws/place/v1/search", map::search);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts a server on the port (0 = a free port).
     */
    public static ShopServer start(int port) throws IOException {
        current = new ShopServer(port);
        return current;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Marks an order (by its orderSn) or a membership payment (by the out_trade_no of its pay body) paid.
     */
    public static void markPaid(String orderNo) {
        synchronized (current.store) {
            current.store.markPaid(orderNo);
        }
    }

    /**
     * Marks a paid order (by its orderSn) shipped by the rider of that name and phone: the backend has no
     * delivery side of its own.
     */
    public static void markShipped(String orderSn, String agencyName, String agencyPhone) {
        synchronized (current.store) {
            current.store.markShipped(orderSn, agencyName, agencyPhone);
        }
    }

    /**
     * The last SMS code sent to the phone, as printed to the log.
     */
    public static String sentCode(String phone) {
        synchronized (current.store) {
            return current.store.codes.get(phone);
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[shop] listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Req r = new Req();
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        r.token = ex.getRequestHeaders().getFirst("token");
        parse(ex.getRequestURI().getRawQuery(), r.params);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] in = readAll(ex.getRequestBody());
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(in, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(in, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        }
        if (r.token == null) {
            r.token = r.params.get("token");
        }
        int status = 200;
        String contentType = "application/json;charset=utf-8";
        JSONObject out = null;
        byte[] body;
        synchronized (store) {
            if (path.startsWith("images/")) {
                body = image(path);
                contentType = "image/png";
            } else if (path.startsWith("upload/") && store.uploads.containsKey(path)) {
                body = store.uploads.get(path);
                contentType = "image/jpeg";
            } else if (path.equals(store.data.getJSONObject("version").getString("apk"))) {
                body = apk();
                contentType = "application/vnd.android.package-archive";
            } else {
                try {
                    if (raw.containsKey(path)) {
                        out = raw.get(path).apply(r);
                    } else if (routes.containsKey(path)) {
                        Object data = routes.get(path).apply(r);
                        out = r.extra;
                        out.put("code", 200);
                        out.put("message", r.message);
                        out.put("data", data);
                    } else {
                        status = 404;
                        out = Store.result(404, "接口不存在");
                    }
                } catch (Fail f) {
                    out = Store.result(f.code, f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out = Store.result(500, e.toString());
                }
                body = out.toJSONString().getBytes(StandardCharsets.UTF_8);
            }
        }
        System.out.println("[shop] " + ex.getRequestMethod() + " /" + path + " " + r.params
                + (out == null ? "" : " -> " + out.getIntValue("code") + " " + out.getString("message")));
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static void parse(String query, Map<String, String> into) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            into.put(URLDecoder.decode(key, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] in, String boundary, Req r) {
        String all = new String(in, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("; name=\"([^\"]*)\"");
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher m = name.matcher(part.substring(0, split));
            if (!m.find()) continue;
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                r.files.put(m.group(1), value);
            } else {
                r.params.put(m.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A square of one colour, picked from the path, so each image path gives its own picture.
     */
    private static byte[] image(String path) throws IOException {
        int size = 240;
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, 0x808080 | (path.hashCode() & 0x7f7f7f));
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * The offered update: an unsigned package that names the version it carries.
     */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.json"));
            zip.write(store.data.getJSONObject("version").toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /**
     * One request: query and form parameters, uploaded files, the token, and what the handler adds to the answer.
     */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final JSONObject extra = new JSONObject();
        String token;
        String base;
        String message = "操作成功";

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        int i(String key) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(get(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /**
     * An answer other than 200: the code and message go into the envelope.
     */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
