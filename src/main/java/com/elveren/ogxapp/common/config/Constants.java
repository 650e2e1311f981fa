package com.elveren.ogxapp.common.config;

/**
 * Keys and texts of the outside services. The keys are empty: no account of those services is
 * registered here.
 */
public class Constants {

    public static final String WECHAT_APPID = "";
    public static final String WECHAT_SECRET = "";
    public static final String FACEPP_API_KEY = "";
    public static final String FACEPP_API_SECRET = "";

    public static final String SHARE_TITLE = "灯箱安装维护，上欧广心";
    public static final String SHARE_DESC = "商户发布灯箱安装、维护订单，师傅上门服务";
    public static final String SHARE_IMG = Config.BASE_URL + "web/logo.png";
}
