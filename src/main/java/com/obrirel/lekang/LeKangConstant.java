/*
 * Gathers app-wide string constants in one place: push and broadcast keys, share text, page URL
 * templates and keys for stored values.
 */
package com.obrirel.lekang;

/**
 * Interface fields are implicitly public static final, so every value here is a compile-time
 * constant read as LeKangConstant.NAME.
 */
public interface LeKangConstant {
    String JG_CMD = "JGReceiver-onNotifyMessageOpened";
    String JG_PUSH_EXTRA_BUNDLE = "JG_PUSH_EXTRA_BUNDLE";
    String BROADCAST_JG = "com.obrirel.lekang.JG_message";

    /**
     * 打开商品详情指令
     */
    String APP_OPEN_PRODUCT_DETAIL_PUSH_EXTRA_BUNDLE = "APP_OPEN_PRODUCT_DETAIL_PUSH_EXTRA_BUNDLE";

    String shareTitle = "批发进菜，首选禾田。全场高品质蔬菜任您挑选";
    String shareContent = "我在禾田发现了一个不错的商品，赶快来看看吧。";
    /**
     * Every page URL template below is built on URL_HOST_QA, so changing this one value moves all
     * of them together.
     */
    String URL_HOST_QA = "https://h5.shop.example/#/";

    String URL_HOST_DEV = "http://203.0.113.82:9527/#/";

    String MY_CENTER_SHARE_COUPON_REDEMPTION_IMG_URL = "https://static.shop.example/files/223cc890-5259-41fe-8a01-e6a1f3e511bb.png";
    /**
     * The %s slots are filled by position: here the first argument becomes orderNo and the second
     * the token.
     */
    String URL_PAYMENT = URL_HOST_QA + "pages/payment/payment?orderNo=%s&token=%s";
    String URL_MAKE_INVOICE = URL_HOST_QA + "pages/makeinvoice/makeinvoice?requestNo=%s&token=%s";
    /**
     * This template and the three protocol pages have no placeholder and form a complete URL as
     * they stand; the protocol pages differ only in type 1, 2 or 3.
     */
    String URL_EVALUATION_DETAILS = URL_HOST_QA + "pages/evaluationdetails/evaluationdetails";
    String URL_SHARE_LING_QUAN = URL_HOST_QA + "pages/onSharepage/onSharepage?token=%s";
    String URL_SHARE_LING_QUAN_ADD = URL_HOST_QA + "pages/onSharepage/addSharepage?invitationCode=%s";
    String URL_UPLOAD_SHARE_PAGE = URL_HOST_QA + "pages/onSharepage/uploadSharepage";
    String URL_GOODS_DETAIL = URL_HOST_QA + "pages/commodityDet/commodityDet?productNo=%s&token=%s";
    String URL_GOODS_DETAIL_SHARE = URL_HOST_QA + "pages/commodityDet/commodityDet?productNo=%s&shareType=1";
    String URL_USER_AGREEMENT = URL_HOST_QA + "pages/protocol/protocol?type=1";
    String URL_USER_PRIVATE = URL_HOST_QA + "pages/protocol/protocol?type=2";
    String URL_USER_ABOUT = URL_HOST_QA + "pages/protocol/protocol?type=3";
    /**
     * A stored value is found only by its exact key string, so editing any key, including a
     * trailing number, leaves values saved under the old key unread; the keys ending _1 and _3 are
     * separate entries.
     */
    String SP_KEY_SHOW_FIRST_APP_AGREE_DIALOG_3 = "SP_KEY_show_first_app_agree_dialog_3";
    String SP_KEY_HOME_REQUEST_LOCATION_TIME = "SP_KEY_Home_request_location_time";
    String SP_KEY_HOME_REQUEST_LOCATION_FIRST = "SP_KEY_HOME_REQUEST_LOCATION_First";
    String SP_KEY_MAIN_SEARCH_HISTORY = "sp_key_main_search_history";
    String SP_KEY_SHOW_SECOND_APP_AGREE_DIALOG_1 = "sp_key_show_second_app_agree_dialog_1";
    String SP_KEY_GUIDE_CODE = "sp_key_guide_code_1";
    String SP_KEY_SHOW_HOME_RECOMMEND_DIALOG = "sp_key_show_home_recommend_dialog";
    String SP_KEY_SHOW_FIRST_APP_AGREE_DIALOG_1 = "SP_KEY_show_first_app_agree_dialog_1";

}
