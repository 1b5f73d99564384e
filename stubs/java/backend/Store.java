// Stand-in for the shop backend's data and business rules (the real server cannot be had): goods, categories,
// brands, coupons and promotions from backend/shop.json; users, tokens, SMS codes, carts, addresses, collections,
// orders, payments, messages and membership kept in memory. Every answer is computed from the request and this state.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collector;
import java.util.stream.Collectors;

import backend.ShopServer.Fail;
import backend.ShopServer.Req;

/**
 * Keeps the shop's state in memory: goods, categories, coupons and promotions come from the
 * /backend/shop.json resource, and users, tokens, carts, addresses, coupons, orders and messages
 * are lists filtered by userId. Each handler takes a Req and resolves the user from its token,
 * failing with 201 when there is none; rule breaks throw Fail 204. One counter, seq, numbers
 * users, cart lines, addresses, coupons, orders and uploads. An order flows from the selected cart
 * lines through settle into placeOrder, which takes stock, uses the coupon and empties those
 * lines; markPaid then sets payStatus 2 and adds points or membership time, and orderCancel gives
 * the stock back. Nothing here locks, so callers must hold the Store's lock.
 */
class Store {

    private static final int PAGE_SIZE = 10;
    private static final int CANCELLED = 2;
    private static final int PAID = 2;
    private static final int RECEIVED = 2;

    final JSONObject data;
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<Integer, JSONObject> goods = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<JSONObject> carts = new ArrayList<>();
    private final List<JSONObject> addresses = new ArrayList<>();
    private final List<JSONObject> coupons = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> memberPays = new ArrayList<>();
    private final List<JSONObject> payLogs = new ArrayList<>();
    private final List<JSONObject> messages = new ArrayList<>();
    private final Set<String> marks = new HashSet<>();
    private final Random random = new Random();
    private int seq = 1000;

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/shop.json")) {
            data = JSON.parseObject(in, StandardCharsets.UTF_8, JSONObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JSONObject g : list(data, "goods")) {
            goods.put(g.getIntValue("goodsId"), g);
        }
    }

    // ---------------------------------------------------------------- home

    Object first_pager(Req r) {
        JSONObject u = userOrNull(r);
        JSONObject d = new JSONObject();
        for (int i = 1; i <= 12; i++) {
            d.put("Ahome_" + i, r.base + "images/home/Ahome_" + i + ".png");
        }
        d.put("userRank", rank(u));
        double[] place = place(u, r.d("lat"), r.d("lng"));
        d.put("disScopeFlg", warehouse(place[0], place[1]) == null ? 0 : 1);
        JSONObject shipping = data.getJSONObject("shipping");
        d.put("shippTimeFlg", inShippingHours() ? 1 : 0);
        d.put("shipTimeMsg", new JSONArray(Collections.<Object>singletonList(
                "当前不在配送时间,订单将于" + shipping.getIntValue("startHour") + ":00后开始配送")));
        d.put("newCouponsFlg", u != null && u.getBooleanValue("newCoupons") ? 1 : 0);
        if (r.i("currentPage") <= 1) {
            JSONArray ads = new JSONArray();
            for (Object ad : data.getJSONArray("ads")) {
                ads.add(obj("adCode", ad));
            }
            d.put("touchAdList", ads);
            d.put("newUserCoupons", list(data, "coupons").stream().filter(c -> c.getBooleanValue("newUser"))
                    .map(c -> obj("homeImg", "images/coupon/" + c.getIntValue("couponId") + ".png")).collect(toArray()));
            d.put("categories", classA(r));
            d.put("seckillGoods", list(data, "seckill").stream().map(s -> {
                JSONObject g = goods(s.getIntValue("goodsId"));
                return obj("id", s.get("id"), "goodsId", g.get("goodsId"), "imgPath", thumb(g), "goodsName", g.get("goodsName"),
                        "goodsNumber", s.get("goodsNumber"), "goodPrice", g.get("shopPrice"), "secPrice", s.get("secPrice"));
            }).collect(toArray()));
        }
        List<JSONObject> like = onSale();
        sort(like, 1, 0);
        d.put("likeGoods", page(like, r.i("currentPage")).stream().map(g -> row((JSONObject) g)).collect(toArray()));
        return d;
    }

    Object getLocationAddress(Req r) {
        JSONObject u = userOrNull(r);
        JSONObject location = u == null ? null : u.getJSONObject("location");
        double[] place = place(u, r.d("latitude"), r.d("longitude"));
        double lat = place[0];
        double lng = place[1];
        String name = location == null ? r.get("defaultAddress") : location.getString("addressName");
        if (name.isEmpty() || name.equals("null")) {
            name = MapService.nearest(list(data, "places"), lat, lng).getString("title");
        }
        JSONObject w = warehouse(lat, lng);
        String possion = "超出配送范围";
        if (w != null) {
            int m = (int) MapService.distance(lat, lng, w.getDoubleValue("lat"), w.getDoubleValue("lng"));
            possion = w.getString("name") + " 距您" + (m < 1000 ? m + "m" : String.format("%.1fkm", m / 1000.0));
        }
        return obj("warehousePossion", possion, "defaultAddress", name);
    }

    /**
     * The point the home page is for: the user's chosen delivery place, else the point the app sent.
     */
    private static double[] place(JSONObject u, double lat, double lng) {
        JSONObject location = u == null ? null : u.getJSONObject("location");
        return location == null ? new double[]{lat, lng} : new double[]{location.getDoubleValue("lat"), location.getDoubleValue("lng")};
    }

    Object homePopupWin(Req r) {
        JSONObject u = userOrNull(r);
        JSONObject popup = (JSONObject) data.getJSONObject("popup").clone();
        popup.put("isPopup", marks.add("popup:" + (u == null ? r.token : u.get("userId")) + ":" + day(new Date())) ? 1 : 0);
        return popup;
    }

    Object getNewCoupons(Req r) {
        JSONObject u = user(r);
        if (u.getBooleanValue("newCoupons")) throw new Fail(204, "您已领取过新人礼包");
        u.put("newCoupons", true);
        for (JSONObject c : list(data, "coupons")) {
            if (c.getBooleanValue("newUser")) giveCoupon(u, c);
        }
        message(u, "新人礼包", "新人优惠券已放入您的账户,下单时可用");
        r.message = "领取成功";
        return null;
    }

    Object seckillAdd(Req r) {
        JSONObject u = user(r);
        JSONObject s = find(list(data, "seckill"), "id", r.i("id"), "秒杀商品不存在");
        if (s.getIntValue("goodsNumber") <= 0) throw new Fail(204, "已抢光");
        addPromotion(u, goods(s.getIntValue("goodsId")), "seckill_" + s.get("id"), s.getDoubleValue("secPrice"));
        return obj("count", total(u));
    }

    // ---------------------------------------------------------------- goods

    Object goodsDetail(Req r) {
        JSONObject u = userOrNull(r);
        JSONObject g = goods(r.i("goodsId"));
        int id = g.getIntValue("goodsId");
        JSONObject d = new JSONObject();
        d.put("sharePic", r.base + thumb(g));
        d.put("shareTitle", g.get("goodsName"));
        d.put("shareUrl", data.getString("shareLink") + "?goodsId=" + id);
        List<JSONObject> comments = list(data, "comments").stream().filter(c -> c.getIntValue("goodsId") == id)
                .collect(Collectors.toList());
        if (!comments.isEmpty()) {
            JSONObject c = (JSONObject) comments.get(comments.size() - 1).clone();
            c.put("userPicture", "images/avatar/" + c.getString("nickName").hashCode() + ".png");
            c.put("commentCount", comments.size());
            c.put("checkMoreUrl", data.getString("commentsLink") + "?goodsId=" + id);
            d.put("userComment", c);
        }
        d.put("fishFlg", g.getIntValue("catId") == 42 ? 1 : 0);
        d.put("goodGalleries", new JSONArray(Arrays.<Object>asList(r.base + thumb(g),
                r.base + "images/goods/" + id + "_2.png", r.base + "images/goods/" + id + "_3.png")));
        d.put("goods", row(g));
        int top = top(g.getIntValue("catId")).getIntValue("catId");
        d.put("salesGoods", onSale().stream().filter(o -> o != g && top(o.getIntValue("catId")).getIntValue("catId") == top)
                .map(this::row).collect(toArray()));
        d.put("collectFlg", u != null && collections(u).contains(id) ? 1 : 0);
        return d;
    }

    Object collectionGoods(Req r) {
        JSONObject u = user(r);
        int id = goods(r.i("goodsId")).getIntValue("goodsId");
        JSONArray list = collections(u);
        if (list.remove((Object) id)) {
            r.message = "取消收藏";
        } else {
            list.add(0, id);
            r.message = "收藏成功";
        }
        return null;
    }

    Object getCollectionGoods(Req r) {
        List<JSONObject> list = collections(user(r)).stream().map(id -> row(goods((Integer) id))).collect(Collectors.toList());
        return obj("lists", page(list, r.i("currentPage")));
    }

    Object searchGoods(Req r) {
        String key = r.get("keyWords");
        int brandId = r.i("brandId");
        List<JSONObject> list = onSale().stream().filter(g -> {
            String cat = g.getString("goodsName") + g.getString("goodsBrief") + top(g.getIntValue("catId")).getString("catName")
                    + sub(g.getIntValue("catId")).getString("catName");
            double price = g.getDoubleValue("shopPrice");
            return cat.contains(key) && (brandId <= 0 || g.getIntValue("brandId") == brandId)
                    && (r.get("startPrice").isEmpty() || price >= r.d("startPrice"))
                    && (r.get("endPrice").isEmpty() || price <= r.d("endPrice"));
        }).collect(Collectors.toList());
        sort(list, r.i("salesV"), r.i("priceV"));
        return obj("lists", page(list, r.i("currentPage")).stream().map(g -> row((JSONObject) g)).collect(toArray()));
    }

    Object getBrand(Req r) {
        return data.getJSONArray("brands");
    }

    JSONArray classA(Req r) {
        return list(data, "categories").stream().map(c -> obj("catId", c.get("catId"), "catName", c.get("catName"),
                "touchIcon", "images/cat/" + c.get("catId") + ".png")).collect(toArray());
    }

    Object goodsByCateIos(Req r) {
        JSONObject top = find(list(data, "categories"), "catId", r.i("classA"), "分类不存在");
        JSONArray out = new JSONArray();
        for (JSONObject sub : list(top, "children")) {
            List<JSONObject> list = onSale().stream().filter(g -> g.getIntValue("catId") == sub.getIntValue("catId"))
                    .collect(Collectors.toList());
            sort(list, r.i("salesSorting"), r.i("priceSorting"));
            if (!list.isEmpty()) {
                out.add(obj("catName", sub.get("catName"), "list", list.stream().map(this::row).collect(toArray())));
            }
        }
        return out;
    }

    Object getRecommendedGoods(Req r) {
        return recommended(userOrNull(r));
    }

    // ---------------------------------------------------------------- cart

    Object cartCount(Req r) {
        JSONObject u = userOrNull(r);
        return u == null ? 0 : total(u);
    }

    Object addToCart(Req r) {
        JSONObject u = user(r);
        JSONObject g = goods(r.i("goodsId"));
        if (g.getIntValue("goodsNumber") <= 0) throw new Fail(204, "商品已售罄");
        addLine(u, g, Math.max(1, r.i("number")), r.get("remarks"), "", g.getDoubleValue("shopPrice"));
        return obj("count", total(u));
    }

    Object getCartList(Req r) {
        return cartData(user(r));
    }

    Object addCart(Req r) {
        JSONObject u = user(r);
        JSONObject line = line(u, r);
        if (!line.getString("extensionCode").isEmpty()) throw new Fail(204, "活动商品限购一件");
        if (line.getIntValue("goodsNumber") >= goods(line.getIntValue("goodsId")).getIntValue("goodsNumber")) {
            throw new Fail(204, "库存不足");
        }
        line.put("goodsNumber", line.getIntValue("goodsNumber") + 1);
        return cartData(u);
    }

    Object subCart(Req r) {
        JSONObject u = user(r);
        JSONObject line = line(u, r);
        line.put("goodsNumber", Math.max(1, line.getIntValue("goodsNumber") - 1));
        return cartData(u);
    }

    Object delCart(Req r) {
        carts.remove(line(user(r), r));
        return null;
    }

    Object emptyCart(Req r) {
        carts.removeAll(lines(user(r)));
        return null;
    }

    Object deleteCart(Req r) {
        carts.removeAll(understocked(lines(user(r))));
        return null;
    }

    Object updateCartIsInvalid(Req r) {
        JSONObject u = user(r);
        boolean selected = r.i("isInvalid") != 1;
        for (JSONObject line : r.i("recId") == -1 ? lines(u) : Collections.singletonList(line(u, r))) {
            line.put("selected", selected);
        }
        return null;
    }

    Object buyaoxiaocong(Req r) {
        user(r).put("noShallot", true);
        return null;
    }

    Object getConfig(Req r) {
        JSONObject config = data.getJSONObject("config");
        JSONObject d = new JSONObject();
        for (String code : r.get("configCode").split(",")) {
            String value = config.getString(code);
            d.put(code, value != null && value.startsWith("images/") ? r.base + value : value);
        }
        return d;
    }

    Object share(Req r) {
        marks.add("share:" + user(r).get("userId") + ":" + day(new Date()));
        return null;
    }

    // ---------------------------------------------------------------- user

    Object sendCode(Req r) {
        String phone = r.get("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(204, "手机号格式不正确");
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(phone, code);
        System.out.println("[sms] " + phone + " 验证码 " + code);
        r.message = "验证码已发送";
        return null;
    }

    Object smsLogin(Req r) {
        String phone = r.get("phone");
        if (!r.get("code").equals(codes.get(phone))) throw new Fail(204, "验证码错误");
        codes.remove(phone);
        JSONObject u = users.values().stream().filter(o -> phone.equals(o.getString("mobilePhone"))).findFirst().orElse(null);
        if (u == null) {
            u = newUser("用户" + phone.substring(7), "");
            u.put("mobilePhone", phone);
        }
        u.put("userName", phone);
        r.extra.put("phone", phone);
        r.message = "登录成功";
        return obj("token", login(u), "useUser", publicUser(u));
    }

    Object weChatLogin(Req r) {
        String unionid = r.get("unionid");
        if (unionid.isEmpty()) throw new Fail(204, "微信授权失败");
        JSONObject u = users.values().stream().filter(o -> unionid.equals(o.getString("unionid"))).findFirst().orElse(null);
        if (u == null) {
            u = newUser(r.get("nickname"), r.get("photo"));
            u.put("unionid", unionid);
            u.put("openId", r.get("openId"));
        }
        r.message = "登录成功";
        return obj("flg", u.getString("mobilePhone") == null ? 1 : 0, "token", login(u), "useUser", publicUser(u));
    }

    Object getUserInfo(Req r) {
        JSONObject u = user(r);
        JSONObject d = new JSONObject();
        d.put("h5Map", data.getJSONObject("h5Map"));
        d.put("points", u.getIntValue("points"));
        d.put("pointsLink", data.getString("pointsLink") + "?uid=" + u.get("userId"));
        JSONObject shipping = data.getJSONObject("shipping");
        d.put("cycle", String.format("每天 %02d:00-%02d:00", shipping.getIntValue("startHour"), shipping.getIntValue("endHour")));
        d.put("couponCount", coupons(u).stream().filter(c -> couponState(c) == 0).count());
        d.put("userRank", rank(u));
        if (rank(u) > 0) {
            d.put("vipExpTime", day(new Date(u.getLongValue("vipExp"))));
        }
        d.put("nickName", u.get("nickName"));
        d.put("userName", u.get("userName"));
        d.put("mobilePhone", u.get("mobilePhone"));
        d.put("sex", u.get("sex"));
        d.put("userPicture", picture(r, u));
        d.put("userMoney", u.get("userMoney"));
        d.put("collectCount", collections(u).size());
        d.put("allCount", orders(u, 0).size());
        d.put("waitPayCount", orders(u, 1).size());
        d.put("waitShouCount", orders(u, 2).size());
        d.put("tuiCount", orders(u, 3).size());
        return d;
    }

    Object updateUserInfo(Req r) {
        JSONObject u = user(r);
        String parm = r.get("parm");
        switch (r.i("type")) {
            case 0:
                if (parm.isEmpty()) throw new Fail(204, "昵称不能为空");
                u.put("nickName", parm);
                break;
            case 1:
                if (!parm.matches("1\\d{10}")) throw new Fail(204, "手机号格式不正确");
                u.put("mobilePhone", parm);
                break;
            case 2:
                u.put("sex", r.i("parm"));
                break;
            default:
                throw new Fail(204, "修改类型不正确");
        }
        r.message = "修改成功";
        return null;
    }

    Object uploadPicture(Req r) {
        JSONObject u = user(r);
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) throw new Fail(204, "请选择图片");
        String path = "upload/" + u.get("userId") + "_" + (++seq) + ".jpg";
        uploads.put(path, file);
        u.put("userPicture", path);
        r.message = "上传成功";
        return r.base + path;
    }

    Object getMessage(Req r) {
        JSONObject u = user(r);
        List<JSONObject> list = messages.stream().filter(m -> m.get("userId").equals(u.get("userId")))
                .collect(Collectors.toList());
        Collections.reverse(list);
        return obj("lists", page(list, r.i("currentPage")));
    }

    // ---------------------------------------------------------------- address

    Object getAddress(Req r) {
        List<JSONObject> list = addresses(user(r));
        list.sort(Comparator.comparingInt(a -> -a.getIntValue("defaultFlg")));
        return new JSONArray(new ArrayList<Object>(list));
    }

    Object getAddressDetail(Req r) {
        return address(user(r), r.i("addressId"));
    }

    Object insertAddress(Req r) {
        JSONObject u = user(r);
        if (r.get("consignee").isEmpty() || !r.get("mobile").matches("1\\d{10}") || r.get("addressName").isEmpty()) {
            throw new Fail(204, "请填写完整的收货信息");
        }
        JSONObject a;
        if (r.i("addressId") == 0) {
            a = obj("addressId", ++seq, "userId", u.get("userId"), "defaultFlg", addresses(u).isEmpty() ? 1 : 0);
            addresses.add(a);
        } else {
            a = address(u, r.i("addressId"));
        }
        a.put("consignee", r.get("consignee"));
        a.put("mobile", r.get("mobile"));
        a.put("address", r.get("address"));
        a.put("addressName", r.get("addressName"));
        a.put("latitude", r.d("lat"));
        a.put("longitude", r.d("lng"));
        r.message = "保存成功";
        return null;
    }

    Object updateAddress(Req r) {
        JSONObject u = user(r);
        JSONObject a = address(u, r.i("addressId"));
        makeDefault(u, a);
        u.put("location", obj("addressName", a.get("addressName"), "lat", a.get("latitude"), "lng", a.get("longitude")));
        return null;
    }

    Object delAddress(Req r) {
        JSONObject u = user(r);
        JSONObject a = address(u, r.i("addressId"));
        addresses.remove(a);
        if (a.getIntValue("defaultFlg") == 1 && !addresses(u).isEmpty()) {
            makeDefault(u, addresses(u).get(0));
        }
        r.message = "删除成功";
        return null;
    }

    Object setDefaultAddress(Req r) {
        JSONObject u = user(r);
        if (r.i("addressId") != 0) {
            makeDefault(u, address(u, r.i("addressId")));
        }
        u.put("location", obj("addressName", r.get("addressName"), "lat", r.d("dimensionality"), "lng", r.d("longitude")));
        return null;
    }

    // ---------------------------------------------------------------- coupons

    Object getUserCoupons(Req r) {
        int type = r.i("type");
        return coupons(user(r)).stream().filter(c -> type == 0 || couponState(c) == type - 1)
                .map(c -> couponRow(c, 0)).collect(toArray());
    }

    Object getOrderCoupon(Req r) {
        return coupons(user(r)).stream().filter(c -> couponState(c) == 0)
                .map(c -> couponRow(c, r.d("sumPrice"))).collect(toArray());
    }

    // ---------------------------------------------------------------- orders

    Object orderConfirm(Req r) {
        JSONObject u = user(r);
        JSONObject d = settle(u, r.i("ucId"));
        Calendar now = Calendar.getInstance();
        JSONObject shipping = data.getJSONObject("shipping");
        int end = shipping.getIntValue("endHour");
        JSONArray today = new JSONArray();
        if (inShippingHours() && now.get(Calendar.HOUR_OF_DAY) + 1 < end) {
            today.add("尽快送达");
            today.addAll(slots(now.get(Calendar.HOUR_OF_DAY) + 1, end));
        }
        d.put("tomorrow", today.isEmpty() ? 1 : 0);
        d.put("timeZooms", today);
        d.put("timeZoomsTomorrow", slots(shipping.getIntValue("startHour"), end));
        JSONObject a = defaultAddress(u);
        d.put("addressFlg", a == null ? 0 : 1);
        d.put("address", a);
        return d;
    }

    Object placeOrder(Req r) {
        JSONObject u = user(r);
        List<JSONObject> lines = selected(u);
        if (lines.isEmpty()) throw new Fail(204, "请先选择商品");
        JSONObject a = addresses(u).stream().filter(o -> o.getIntValue("addressId") == r.i("addressId")).findFirst()
                .orElse(defaultAddress(u));
        if (a == null) throw new Fail(204, "请选择收货地址");
        List<JSONObject> over = understocked(lines);
        if (!over.isEmpty()) {
            r.extra.put("success", false);
            r.message = "部分商品库存不足";
            return obj("overGoodsNames", over.stream().map(l -> goods(l.getIntValue("goodsId")).get("goodsName")).collect(toArray()));
        }
        JSONObject o = settle(u, r.i("ucId"));
        int orderId = ++seq;
        o.put("orderId", orderId);
        o.put("orderSn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + orderId);
        o.put("userId", u.get("userId"));
        o.put("addTime", System.currentTimeMillis());
        o.put("payStatus", 0);
        o.put("shippingStatus", 0);
        o.put("orderStatus", 0);
        o.put("refundStatus", 0);
        o.put("disStatus", 0);
        o.put("agencyName", "");
        o.put("agencyPhone", "");
        o.put("consignee", a.get("consignee"));
        o.put("mobile", a.get("mobile"));
        o.put("address", a.getString("addressName") + a.getString("address"));
        o.put("latitude", a.get("latitude"));
        o.put("longitude", a.get("longitude"));
        o.put("remarks", r.get("remarks"));
        o.put("orderRemarks", r.get("orderRemarks"));
        o.put("payMode", r.get("payMode"));
        o.put("goodsList", o.remove("carts"));
        stock(lines, -1);
        if (o.getIntValue("ucId") > 0) {
            coupon(u, o.getIntValue("ucId")).put("isUse", 1);
        }
        carts.removeAll(lines);
        orders.add(o);
        message(u, "订单已提交", "订单" + o.getString("orderSn") + "已提交,请尽快支付");
        r.extra.put("success", true);
        return payData(o.getString("orderSn"), o.getDoubleValue("endPrice"), r.get("payMode"));
    }

    Object paymentOrder(Req r) {
        JSONObject o = order(user(r), r.i("orderId"));
        if (o.getIntValue("orderStatus") == CANCELLED) throw new Fail(204, "订单已取消");
        if (o.getIntValue("payStatus") == PAID) throw new Fail(204, "订单已支付");
        o.put("payMode", r.get("payMode"));
        return payData(o.getString("orderSn"), o.getDoubleValue("endPrice"), r.get("payMode"));
    }

    Object getOrders(Req r) {
        return obj("lists", page(orders(user(r), r.i("orderFlg")).stream().map(o -> {
            JSONArray list = o.getJSONArray("goodsList");
            JSONObject row = obj("orderId", o.get("orderId"), "orderSn", o.get("orderSn"), "addTimeX", time(o.getLongValue("addTime")),
                    "payStatus", o.get("payStatus"), "shippingStatus", o.get("shippingStatus"), "orderStatus", o.get("orderStatus"),
                    "refundStatus", o.get("refundStatus"), "count", o.get("count"), "goodsAmount", o.get("endPrice"),
                    "appraiseUrl", "", "agency_name", o.get("agencyName"), "agency_phone", o.get("agencyPhone"));
            for (int i = 0; i < 3; i++) {
                row.put("img" + (i + 1), i < list.size() ? list.getJSONObject(i).getString("goodsImgPath") : "");
            }
            return row;
        }).collect(Collectors.toList()), r.i("currentPage")));
    }

    Object orderCancel(Req r) {
        JSONObject u = user(r);
        JSONObject o = order(u, r.i("orderId"));
        if (o.getIntValue("orderStatus") == CANCELLED) throw new Fail(204, "订单已取消");
        if (o.getIntValue("payStatus") == PAID) throw new Fail(204, "订单已付款,请申请退款");
        o.put("orderStatus", CANCELLED);
        stock(list(o, "goodsList"), 1);
        if (o.getIntValue("ucId") > 0) {
            coupon(u, o.getIntValue("ucId")).put("isUse", 0);
        }
        message(u, "订单已取消", "订单" + o.getString("orderSn") + "已取消");
        r.message = "订单取消成功";
        return null;
    }

    Object confirmOrder(Req r) {
        JSONObject u = user(r);
        JSONObject o = order(u, r.i("orderId"));
        if (o.getIntValue("payStatus") != PAID) throw new Fail(204, "订单未付款");
        if (o.getIntValue("shippingStatus") == RECEIVED) throw new Fail(204, "订单已收货");
        o.put("shippingStatus", RECEIVED);
        message(u, "已确认收货", "订单" + o.getString("orderSn") + "已确认收货,欢迎评价");
        r.message = "确认收货成功";
        return null;
    }

    Object applyRefund(Req r) {
        JSONObject u = user(r);
        JSONObject o = order(u, r.i("orderId"));
        if (o.getIntValue("payStatus") != PAID) throw new Fail(204, "订单未付款");
        if (o.getIntValue("refundStatus") > 0) throw new Fail(204, "已申请退款");
        o.put("refundStatus", 1);
        message(u, "退款申请", "订单" + o.getString("orderSn") + "的退款申请已提交,正在审核");
        r.message = "退款申请成功";
        return null;
    }

    Object appraiseOrder(Req r) {
        JSONObject o = order(user(r), r.i("orderId"));
        if (o.getIntValue("shippingStatus") != RECEIVED) throw new Fail(204, "订单未收货");
        if (o.containsKey("score")) throw new Fail(204, "订单已评价");
        o.put("score", r.i("score"));
        o.put("comment", r.get("comment"));
        r.message = "评价成功";
        return null;
    }

    Object detail(Req r) {
        JSONObject o = (JSONObject) order(user(r), r.i("orderId")).clone();
        o.put("goodsCount", o.get("count"));
        o.put("endPrice", String.format("%.2f", o.getDoubleValue("endPrice")));
        o.put("addTime", time(o.getLongValue("addTime")));
        o.put("payName", payName(o.getString("payMode")));
        String slot = o.getString("remarks");
        o.put("estimateTime", slot.contains("-") ? slot : new SimpleDateFormat("HH:mm")
                .format(new Date(o.getLongValue("addTime") + 30 * 60 * 1000)));
        return o;
    }

    Object payLog(Req r) {
        JSONObject u = user(r);
        String month = r.get("date");
        return payLogs.stream().filter(p -> p.get("userId").equals(u.get("userId")) && p.getString("payTimeX").startsWith(month))
                .collect(toArray());
    }

    /**
     * The stand-in for the payment provider's notice: the order or membership payment is paid.
     */
    void markPaid(String no) {
        JSONObject o = orders.stream().filter(x -> no.equals(x.getString("orderSn"))).findFirst().orElse(null);
        JSONObject p = o != null ? o : memberPays.stream().filter(x -> no.equals(x.getString("orderSn"))).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no payment " + no));
        if (p.getIntValue("payStatus") == PAID) return;
        p.put("payStatus", PAID);
        JSONObject u = users.get(p.getIntValue("userId"));
        double amount = p.getDoubleValue("endPrice");
        payLogs.add(obj("userId", u.get("userId"), "orderSn", no, "payName", payName(p.getString("payMode")),
                "payTimeX", time(System.currentTimeMillis()), "goodsAmount", amount));
        if (o != null) {
            o.put("orderStatus", 1);
            u.put("points", u.getIntValue("points") + (int) amount);
            message(u, "支付成功", "订单" + no + "已支付" + String.format("%.2f", amount) + "元,我们将尽快为您配送");
        } else {
            JSONObject member = data.getJSONObject("member");
            long from = Math.max(System.currentTimeMillis(), u.getLongValue("vipExp"));
            u.put("vipExp", from + member.getIntValue("days") * 24L * 3600 * 1000);
            for (JSONObject c : list(data, "coupons")) {
                if (c.getBooleanValue("member")) giveCoupon(u, c);
            }
            message(u, "开通会员", "您已成为会员,有效期至" + day(new Date(u.getLongValue("vipExp"))));
        }
    }

    /**
     * The stand-in for the delivery side (test hook): the rider (name and phone) has taken the paid order out.
     */
    void markShipped(String no, String agencyName, String agencyPhone) {
        JSONObject o = orders.stream().filter(x -> no.equals(x.getString("orderSn"))).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no order " + no));
        o.put("shippingStatus", 1);
        o.put("disStatus", 2);
        o.put("agencyName", agencyName);
        o.put("agencyPhone", agencyPhone);
    }

    // ---------------------------------------------------------------- membership

    Object rechargeMember(Req r) {
        JSONObject u = user(r);
        double price = data.getJSONObject("member").getDoubleValue("price");
        String no = "M" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
        memberPays.add(obj("orderSn", no, "userId", u.get("userId"), "endPrice", price, "payMode", r.get("payMode"), "payStatus", 0));
        return payData(no, price, r.get("payMode"));
    }

    Object exclusiveToMembers(Req r) {
        return list(data, "memberDay").stream().map(m -> {
            JSONObject g = goods(m.getIntValue("goodsId"));
            return obj("id", m.get("id"), "imgPath", thumb(g), "name", g.get("goodsName"), "price", m.get("price"),
                    "shopPrice", g.get("shopPrice"), "count", m.get("count"));
        }).collect(toArray());
    }

    Object memberDayAdd(Req r) {
        JSONObject u = user(r);
        if (rank(u) == 0) throw new Fail(205, "开通会员,享周五会员菜");
        JSONObject m = find(list(data, "memberDay"), "id", r.i("goodsId"), "会员商品不存在");
        if (m.getIntValue("count") <= 0) throw new Fail(204, "已抢光");
        addPromotion(u, goods(m.getIntValue("goodsId")), "memberDay_" + m.get("id"), m.getDoubleValue("price"));
        r.message = "添加成功";
        return obj("count", total(u));
    }

    Object memberFree(Req r) {
        JSONObject u = userOrNull(r);
        return list(data, "memberFree").stream().map(m -> {
            JSONObject g = goods(m.getIntValue("goodsId"));
            boolean taken = u != null && marks.contains(freeMark(u, m));
            return obj("id", m.get("id"), "imgPath", thumb(g), "name", g.get("goodsName"), "price", 0,
                    "shopPrice", g.get("shopPrice"), "count", taken ? -1 : m.get("count"));
        }).collect(toArray());
    }

    Object memberFreeAdd(Req r) {
        JSONObject u = user(r);
        if (rank(u) == 0) throw new Fail(205, "开通会员,天天领取免费菜");
        JSONObject m = find(list(data, "memberFree"), "id", r.i("goodsId"), "会员商品不存在");
        if (marks.contains(freeMark(u, m))) throw new Fail(204, "今天已经领过了,明天再来吧");
        if (m.getIntValue("count") <= 0) throw new Fail(204, "今日已领完");
        addPromotion(u, goods(m.getIntValue("goodsId")), "memberFree_" + m.get("id"), 0);
        marks.add(freeMark(u, m));
        m.put("count", m.getIntValue("count") - 1);
        r.message = "领取成功,已加入购物车";
        return obj("count", total(u));
    }

    Object vipOnly(Req r) {
        JSONObject d = new JSONObject();
        d.put("userRank", rank(userOrNull(r)));
        d.put("friday", list(data, "memberDay").stream().map(m -> {
            JSONObject g = goods(m.getIntValue("goodsId"));
            return obj("id", m.get("id"), "goodsImg", thumb(g), "goodsName", g.get("goodsName"), "goodsBrief", g.get("goodsBrief"),
                    "shopPrice", m.get("price"), "marketPrice", g.get("shopPrice"));
        }).collect(toArray()));
        d.put("free", list(data, "memberFree").stream().map(m -> {
            JSONObject g = goods(m.getIntValue("goodsId"));
            return obj("id", m.get("id"), "goodsImg", thumb(g), "goodsName", g.get("goodsName"), "shopPrice", 0,
                    "marketPrice", g.get("shopPrice"));
        }).collect(toArray()));
        return d;
    }

    Object getAndroidVersion(Req r) {
        JSONObject v = (JSONObject) data.getJSONObject("version").clone();
        v.put("downloadPath", r.base + v.remove("apk"));
        return v;
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject result(int code, String message) {
        return obj("code", code, "message", message);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> list(JSONObject o, String key) {
        return (List<JSONObject>) (List<?>) o.getJSONArray(key);
    }

    private static Collector<Object, ?, JSONArray> toArray() {
        return Collectors.toCollection(JSONArray::new);
    }

    private static JSONArray page(List<JSONObject> list, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return new JSONArray(new ArrayList<Object>(list.subList(Math.min(from, list.size()), Math.min(from + PAGE_SIZE, list.size()))));
    }

    private static double r2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static JSONObject find(List<JSONObject> list, String key, int value, String missing) {
        return list.stream().filter(o -> o.getIntValue(key) == value).findFirst().orElseThrow(() -> new Fail(204, missing));
    }

    private JSONObject goods(int id) {
        JSONObject g = goods.get(id);
        if (g == null) throw new Fail(204, "商品不存在");
        return g;
    }

    private static String thumb(JSONObject g) {
        return "images/goods/" + g.get("goodsId") + ".png";
    }

    private JSONObject row(JSONObject g) {
        JSONObject o = (JSONObject) g.clone();
        o.put("goodsThumb", thumb(g));
        o.put("goodsImg", thumb(g));
        o.put("isH5", g.containsKey("h5Url") ? 1 : 0);
        return o;
    }

    private List<JSONObject> onSale() {
        return goods.values().stream().filter(g -> !g.getBooleanValue("gift")).collect(Collectors.toList());
    }

    private static void sort(List<JSONObject> list, int sales, int price) {
        if (sales == 1) list.sort(Comparator.comparingInt(g -> -g.getIntValue("salesVolume")));
        if (price == 1) list.sort(Comparator.comparingDouble(g -> -g.getDoubleValue("shopPrice")));
        if (price == 2) list.sort(Comparator.comparingDouble(g -> g.getDoubleValue("shopPrice")));
    }

    private JSONObject top(int catId) {
        return list(data, "categories").stream().filter(c -> c.getIntValue("catId") == catId
                || list(c, "children").stream().anyMatch(s -> s.getIntValue("catId") == catId)).findFirst().orElse(null);
    }

    private JSONObject sub(int catId) {
        return find(list(top(catId), "children"), "catId", catId, "分类不存在");
    }

    private JSONArray recommended(JSONObject u) {
        Set<Integer> inCart = u == null ? Collections.<Integer>emptySet()
                : lines(u).stream().map(l -> l.getIntValue("goodsId")).collect(Collectors.toSet());
        List<JSONObject> list = onSale().stream().filter(g -> g.getIntValue("goodsNumber") > 0
                && !inCart.contains(g.getIntValue("goodsId"))).collect(Collectors.toList());
        sort(list, 1, 0);
        return page(list, 1).stream().map(g -> row((JSONObject) g)).collect(toArray());
    }

    private JSONObject warehouse(double lat, double lng) {
        return list(data, "warehouses").stream().filter(w -> MapService.distance(lat, lng, w.getDoubleValue("lat"),
                w.getDoubleValue("lng")) <= w.getDoubleValue("radius")).findFirst().orElse(null);
    }

    private boolean inShippingHours() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        JSONObject shipping = data.getJSONObject("shipping");
        return hour >= shipping.getIntValue("startHour") && hour < shipping.getIntValue("endHour");
    }

    private static JSONArray slots(int from, int to) {
        JSONArray list = new JSONArray();
        for (int h = from; h < to; h++) {
            list.add(String.format("%02d:00-%02d:00", h, h + 1));
        }
        return list;
    }

    // users

    private JSONObject userOrNull(Req r) {
        Integer id = r.token == null ? null : tokens.get(r.token);
        return id == null ? null : users.get(id);
    }

    private JSONObject user(Req r) {
        JSONObject u = userOrNull(r);
        if (u == null) throw new Fail(201, "请先登录");
        return u;
    }

    private JSONObject newUser(String nickName, String picture) {
        int id = ++seq;
        JSONObject u = obj("userId", id, "nickName", nickName, "userPicture", picture, "sex", 0, "points", 0,
                "userMoney", 0, "vipExp", 0L, "collections", new JSONArray());
        users.put(id, u);
        message(u, "欢迎加入", "新人优惠券礼包已为您准备好,去首页领取吧");
        return u;
    }

    private String login(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.getIntValue("userId"));
        return token;
    }

    private static JSONObject publicUser(JSONObject u) {
        return obj("userId", u.get("userId"), "userName", u.get("userName"), "nickname", u.get("nickName"),
                "mobilePhone", u.get("mobilePhone"));
    }

    private static String picture(Req r, JSONObject u) {
        String pic = u.getString("userPicture");
        if (pic.isEmpty()) pic = "images/avatar/" + u.get("userId") + ".png";
        return pic.startsWith("http") ? pic : r.base + pic;
    }

    private int rank(JSONObject u) {
        return u != null && u.getLongValue("vipExp") > System.currentTimeMillis() ? data.getJSONObject("member").getIntValue("rank") : 0;
    }

    private static JSONArray collections(JSONObject u) {
        return u.getJSONArray("collections");
    }

    private void message(JSONObject u, String title, String msg) {
        messages.add(obj("userId", u.get("userId"), "sendTime", String.valueOf(System.currentTimeMillis()),
                "title", title, "msg", msg));
    }

    private static String freeMark(JSONObject u, JSONObject m) {
        return "free:" + u.get("userId") + ":" + m.get("id") + ":" + day(new Date());
    }

    // cart

    private List<JSONObject> lines(JSONObject u) {
        return carts.stream().filter(l -> l.get("userId").equals(u.get("userId"))).collect(Collectors.toList());
    }

    private List<JSONObject> selected(JSONObject u) {
        return lines(u).stream().filter(l -> l.getBooleanValue("selected")).collect(Collectors.toList());
    }

    private JSONObject line(JSONObject u, Req r) {
        return find(lines(u), "recId", r.i("recId"), "购物车中没有该商品");
    }

    private int total(JSONObject u) {
        return lines(u).stream().mapToInt(l -> l.getIntValue("goodsNumber")).sum();
    }

    private void addLine(JSONObject u, JSONObject g, int number, String remarks, String ext, double price) {
        for (JSONObject l : lines(u)) {
            if (l.get("goodsId").equals(g.get("goodsId")) && l.getString("remarks").equals(remarks)
                    && l.getString("extensionCode").equals(ext)) {
                l.put("goodsNumber", l.getIntValue("goodsNumber") + number);
                return;
            }
        }
        carts.add(obj("recId", ++seq, "userId", u.get("userId"), "goodsId", g.get("goodsId"), "goodsNumber", number,
                "remarks", remarks, "extensionCode", ext, "price", price, "selected", true));
    }

    private void addPromotion(JSONObject u, JSONObject g, String ext, double price) {
        if (lines(u).stream().anyMatch(l -> l.getString("extensionCode").equals(ext))) {
            throw new Fail(204, "活动商品限购一件,已在购物车中");
        }
        addLine(u, g, 1, "", ext, price);
    }

    private JSONObject cartRow(JSONObject l) {
        JSONObject g = goods(l.getIntValue("goodsId"));
        String remarks = l.getString("remarks");
        return obj("recId", l.get("recId"), "goodsId", g.get("goodsId"), "isInvalid", l.get("selected"),
                "extensionCode", l.get("extensionCode"), "goodsImgPath", thumb(g), "goodsThumb", thumb(g),
                "goodsName", g.getString("goodsName") + (remarks.isEmpty() ? "" : "(" + remarks + ")"),
                "goodsPrice", l.get("price"), "marketPrice", g.get("marketPrice"), "goodsUnit", g.get("goodsUnit"),
                "goodsNumber", l.get("goodsNumber"));
    }

    private JSONObject cartData(JSONObject u) {
        List<JSONObject> lines = lines(u);
        List<JSONObject> chosen = selected(u);
        double sum = sum(chosen);
        JSONObject d = new JSONObject();
        d.put("shareStatusFlag", marks.contains("share:" + u.get("userId") + ":" + day(new Date())) ? 1 : 0);
        d.put("count", chosen.stream().mapToInt(l -> l.getIntValue("goodsNumber")).sum());
        d.put("selectAll", !lines.isEmpty() && chosen.size() == lines.size() ? 1 : 0);
        boolean gift = !u.getBooleanValue("noShallot") && sum >= data.getJSONObject("shipping").getDoubleValue("freeAmount")
                && lines.stream().noneMatch(l -> goods(l.getIntValue("goodsId")).getBooleanValue("gift"));
        d.put("giveLittleShallot", gift ? 1 : 0);
        JSONObject shallot = goods.values().stream().filter(g -> g.getBooleanValue("gift")).findFirst().orElse(null);
        d.put("littleShallot", obj("goodsThumb", thumb(shallot), "goodsName", shallot.get("goodsName")));
        d.put("sumPrice", sum);
        d.put("carts", lines.stream().map(this::cartRow).collect(toArray()));
        d.put("goodsList", recommended(u));
        d.put("overGoodsNames", understocked(lines).stream().map(l -> goods(l.getIntValue("goodsId")).get("goodsName")).collect(toArray()));
        return d;
    }

    private static double sum(List<JSONObject> lines) {
        return r2(lines.stream().mapToDouble(l -> l.getDoubleValue("price") * l.getIntValue("goodsNumber")).sum());
    }

    /**
     * Lines asking for more than the goods (or the promotion) has left.
     */
    private List<JSONObject> understocked(List<JSONObject> lines) {
        return lines.stream().filter(l -> {
            String ext = l.getString("extensionCode");
            int left = goods(l.getIntValue("goodsId")).getIntValue("goodsNumber");
            if (ext.startsWith("seckill_")) left = Math.min(left, promotion(ext).getIntValue("goodsNumber"));
            if (ext.startsWith("memberDay_")) left = Math.min(left, promotion(ext).getIntValue("count"));
            return l.getIntValue("goodsNumber") > left;
        }).collect(Collectors.toList());
    }

    private JSONObject promotion(String ext) {
        String[] part = ext.split("_");
        return find(list(data, part[0]), "id", Integer.parseInt(part[1]), "活动不存在");
    }

    /**
     * Takes (sign -1) or gives back (sign 1) the stock of ordered lines.
     */
    private void stock(List<JSONObject> lines, int sign) {
        for (JSONObject l : lines) {
            int n = l.getIntValue("goodsNumber") * sign;
            JSONObject g = goods(l.getIntValue("goodsId"));
            g.put("goodsNumber", g.getIntValue("goodsNumber") + n);
            g.put("salesVolume", g.getIntValue("salesVolume") - n);
            String ext = l.getString("extensionCode");
            if (ext.startsWith("seckill_")) promotion(ext).put("goodsNumber", promotion(ext).getIntValue("goodsNumber") + n);
            if (ext.startsWith("memberDay_")) promotion(ext).put("count", promotion(ext).getIntValue("count") + n);
        }
    }

    // coupons and settlement

    private void giveCoupon(JSONObject u, JSONObject c) {
        JSONObject uc = (JSONObject) c.clone();
        long now = System.currentTimeMillis();
        uc.put("ucId", ++seq);
        uc.put("userId", u.get("userId"));
        uc.put("start", now);
        uc.put("end", now + c.getIntValue("days") * 24L * 3600 * 1000);
        uc.put("isUse", 0);
        coupons.add(uc);
    }

    private List<JSONObject> coupons(JSONObject u) {
        return coupons.stream().filter(c -> c.get("userId").equals(u.get("userId"))).collect(Collectors.toList());
    }

    private JSONObject coupon(JSONObject u, int ucId) {
        return find(coupons(u), "ucId", ucId, "优惠券不存在");
    }

    /**
     * 0 unused, 1 used, 2 expired.
     */
    private static int couponState(JSONObject c) {
        if (c.getIntValue("isUse") == 1) return 1;
        return c.getLongValue("end") < System.currentTimeMillis() ? 2 : 0;
    }

    private static JSONObject couponRow(JSONObject c, double sumPrice) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd");
        String img = "images/coupon/" + c.get("couponId");
        return obj("ucId", c.get("ucId"), "orderFlg", sumPrice >= c.getDoubleValue("minAmount") ? 1 : 0,
                "couMoney", c.get("couMoney"), "couName", c.get("couName"), "couTitle", c.get("couTitle"),
                "couStartTimeX", f.format(new Date(c.getLongValue("start"))), "couEndTimeX", f.format(new Date(c.getLongValue("end"))),
                "isUse", couponState(c), "img", img + ".png", "useImg", img + "_used.png", "expireImg", img + "_expired.png");
    }

    /**
     * Totals of the selected lines with the coupon asked for, or else the best one that applies.
     */
    private JSONObject settle(JSONObject u, int ucId) {
        List<JSONObject> lines = selected(u);
        double sum = sum(lines);
        List<JSONObject> usable = coupons(u).stream()
                .filter(c -> couponState(c) == 0 && sum > 0 && sum >= c.getDoubleValue("minAmount")).collect(Collectors.toList());
        JSONObject coupon = usable.stream().filter(c -> c.getIntValue("ucId") == ucId).findFirst()
                .orElse(usable.stream().max(Comparator.comparingInt(c -> c.getIntValue("couMoney"))).orElse(null));
        JSONObject shipping = data.getJSONObject("shipping");
        boolean free = sum >= shipping.getDoubleValue("freeAmount");
        double fee = free ? 0 : shipping.getDoubleValue("fee");
        double discount = coupon == null ? 0 : Math.min(sum, coupon.getDoubleValue("couMoney"));
        double special = rank(u) > 0 ? fee : 0;
        JSONObject d = new JSONObject();
        d.put("ucId", coupon == null ? 0 : coupon.get("ucId"));
        d.put("carts", lines.stream().map(this::cartRow).collect(toArray()));
        d.put("count", lines.stream().mapToInt(l -> l.getIntValue("goodsNumber")).sum());
        d.put("sumPrice", sum);
        d.put("priceManFlg", free ? 1 : 0);
        d.put("discountPrice", discount);
        d.put("shippingFee", fee);
        d.put("specialMoney", special);
        d.put("endPrice", r2(sum - discount + fee - special));
        return d;
    }

    // addresses and orders

    private List<JSONObject> addresses(JSONObject u) {
        return addresses.stream().filter(a -> a.get("userId").equals(u.get("userId"))).collect(Collectors.toList());
    }

    private JSONObject address(JSONObject u, int addressId) {
        return find(addresses(u), "addressId", addressId, "地址不存在");
    }

    private JSONObject defaultAddress(JSONObject u) {
        return addresses(u).stream().filter(a -> a.getIntValue("defaultFlg") == 1).findFirst().orElse(null);
    }

    private void makeDefault(JSONObject u, JSONObject a) {
        for (JSONObject o : addresses(u)) {
            o.put("defaultFlg", o == a ? 1 : 0);
        }
    }

    private JSONObject order(JSONObject u, int orderId) {
        return find(orders.stream().filter(o -> o.get("userId").equals(u.get("userId"))).collect(Collectors.toList()),
                "orderId", orderId, "订单不存在");
    }

    /**
     * The orders of a tab: 0 all, 1 to pay, 2 to receive, 3 refund, 4 to evaluate (received, not yet evaluated); newest first, cancelled ones left out.
     */
    private List<JSONObject> orders(JSONObject u, int flg) {
        Predicate<JSONObject> tab = o -> flg == 0
                || flg == 1 && o.getIntValue("payStatus") != PAID
                || flg == 2 && o.getIntValue("payStatus") == PAID && o.getIntValue("shippingStatus") != RECEIVED && o.getIntValue("refundStatus") == 0
                || flg == 3 && o.getIntValue("refundStatus") != 0
                || flg == 4 && o.getIntValue("shippingStatus") == RECEIVED && o.getIntValue("refundStatus") == 0 && !o.containsKey("score");
        List<JSONObject> list = orders.stream().filter(o -> o.get("userId").equals(u.get("userId"))
                && o.getIntValue("orderStatus") != CANCELLED && tab.test(o)).collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    private static String payName(String payMode) {
        return "ALIPAY".equals(payMode) ? "支付宝" : "微信支付";
    }

    /**
     * What the app hands to the payment SDK: an Alipay order string, or the WeChat Pay request fields.
     */
    private static JSONObject payData(String no, double amount, String payMode) {
        String total = String.format("%.2f", amount);
        if ("ALIPAY".equals(payMode)) {
            String biz = obj("out_trade_no", no, "total_amount", total, "subject", "订单" + no,
                    "product_code", "QUICK_MSECURITY_PAY").toJSONString();
            try {
                // The order string carries no sign parameter, unlike the Alipay app-pay order
                // string, which the Alipay SDK expects to be signed with the given sign_type.
                return obj("body", "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                        + URLEncoder.encode(time(System.currentTimeMillis()), "UTF-8") + "&version=1.0");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        // These fields carry no sign, unlike the request the WeChat Pay SDK takes, which must be
        // signed; the SDK also names the merchant field partnerid rather than mchId.
        return obj("appid", "YOUR_WECHAT_APP_ID", "mchId", "YOUR_WECHAT_MCH_ID", "prepayid", "wx" + no,
                "noncestr", UUID.randomUUID().toString().replace("-", ""), "package", "Sign=WXPay",
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "total_fee", total);
    }
}
