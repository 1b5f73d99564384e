/*
 * Holds every server endpoint as a static String made by appending an api path to BASE. All values
 * are computed once, in order, when the class first loads, so each URL is a snapshot of BASE at
 * that moment. Callers pass these strings straight to HTTP requests; for example, AppraiseActivity
 * posts to appraiseOrder.
 */
package com.rn.app.config;

/**
 * 服务器接口地址，都拼在 BASE 之后；BASE 取系统属性 server.url。
 */
public class ServerApiConfig {

    /**
     * System.getProperty falls back to the default only when server.url is unset. BASE must end
     * with a slash because paths are joined with no separator: a base of h/ gives h/api/detail,
     * while h would give hapi/detail.
     */
    public static String BASE = System.getProperty("server.url", "http://127.0.0.1:8080/");

    //首页
    public static String first_pager = BASE + "api/first_pager";
    public static String getLocationAddress = BASE + "api/getLocationAddress";
    public static String homePopupWin = BASE + "api/homePopupWin";
    public static String getNewCoupons = BASE + "api/getNewCoupons";
    public static String seckillAdd = BASE + "api/seckillAdd";
    //商品
    public static String goodsDetail = BASE + "api/goodsDetail";
    public static String collectionGoods = BASE + "api/collectionGoods";
    public static String searchGoods = BASE + "api/searchGoods";
    public static String getBrand = BASE + "api/getBrand";
    public static String classA = BASE + "api/classA";
    public static String goodsByCateIos = BASE + "api/goodsByCateIos";
    public static String getRecommendedGoods = BASE + "api/getRecommendedGoods";
    //购物车
    public static String cartCount = BASE + "api/cartCount";
    /**
     * Several cart endpoints differ only slightly by path, such as addToCart and addCart, or
     * delCart and deleteCart, so callers must pick the exact field.
     */
    public static String addToCart = BASE + "api/addToCart";
    public static String getCartList = BASE + "api/getCartList";
    public static String addCart = BASE + "api/addCart";
    public static String subCart = BASE + "api/subCart";
    public static String delCart = BASE + "api/delCart";
    public static String emptyCart = BASE + "api/emptyCart";
    public static String deleteCart = BASE + "api/deleteCart";
    public static String updateCartIsInvalid = BASE + "api/updateCartIsInvalid";
    public static String buyaoxiaocong = BASE + "api/buyaoxiaocong";
    public static String getConfig = BASE + "api/getConfig";
    public static String share = BASE + "api/share";
    //用户
    public static String sendCode = BASE + "api/sendCode";
    public static String smsLogin = BASE + "api/smsLogin";
    public static String weChatLogin = BASE + "api/weChatLogin";
    public static String getUserInfo = BASE + "api/getUserInfo";
    public static String updateUserInfo = BASE + "api/updateUserInfo";
    public static String uploadPicture = BASE + "api/uploadPicture";
    public static String getMessage = BASE + "api/getMessage";
    public static String getCollectionGoods = BASE + "api/getCollectionGoods";
    //地址
    public static String getAddress = BASE + "api/getAddress";
    public static String getAddressDetail = BASE + "api/getAddressDetail";
    public static String insertAddress = BASE + "api/insertAddress";
    public static String updateAddress = BASE + "api/updateAddress";
    public static String delAddress = BASE + "api/delAddress";
    public static String setDefaultAddress = BASE + "api/setDefaultAddress";
    //优惠券
    public static String getUserCoupons = BASE + "api/getUserCoupons";
    public static String getOrderCoupon = BASE + "api/getOrderCoupon";
    //订单
    public static String orderConfirm = BASE + "api/orderConfirm";
    public static String placeOrder = BASE + "api/placeOrder";
    public static String paymentOrder = BASE + "api/paymentOrder";
    public static String getOrders = BASE + "api/getOrders";
    public static String orderCancel = BASE + "api/orderCancel";
    public static String confirmOrder = BASE + "api/confirmOrder";
    public static String applyRefund = BASE + "api/applyRefund";
    public static String detail = BASE + "api/detail";
    public static String appraiseOrder = BASE + "api/appraiseOrder";
    public static String payLog = BASE + "api/payLog";
    //会员
    public static String rechargeMember = BASE + "api/rechargeMember";
    public static String exclusiveToMembers = BASE + "api/exclusiveToMembers";
    public static String memberDayAdd = BASE + "api/memberDayAdd";
    public static String memberFree = BASE + "api/memberFree";
    public static String memberFreeAdd = BASE + "api/memberFreeAdd";
    public static String vipOnly = BASE + "api/vipOnly";
}
