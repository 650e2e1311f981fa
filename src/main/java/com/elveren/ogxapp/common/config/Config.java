package com.elveren.ogxapp.common.config;

/**
 * The backend's addresses. BASE_URL is read from the system property "ogx.backend" once, when
 * this class is first used; without it the app talks to a backend on this machine.
 */
public class Config {

    public static final String BASE_URL = System.getProperty("ogx.backend", "http://127.0.0.1:8080/");

    public static final String WEBVIEW_SHOP = BASE_URL + "web/shop.html"; //商城首页
    public static final String WEBVIEW_SHOP_OTHER = BASE_URL + "web/shop.html?from=app"; //商城首页（带来源）
    public static final String WEBVIEW_HELP = BASE_URL + "web/help.html"; //帮助中心
    public static final String WEBVIEW_RECOMMEND = BASE_URL + "web/recommend.html?flag="; //推荐有礼
    public static final String WEBVIEW_USERXIEYI = BASE_URL + "web/user_agreement.html"; //用户协议
    public static final String WEBVIEW_JIFEI = BASE_URL + "web/fees.html"; //计费标准
    public static final String WEBVIEW_FEEDBACK = BASE_URL + "web/feedback.html"; //意见反馈
    public static final String WEBVIEW_MONEYSHUOMING = BASE_URL + "web/money_notes.html"; //资金说明
    public static final String WEBVIEW_GETCODE_API1 = BASE_URL + "gt/register.ajax"; //验证码初始化
    public static final String WEBVIEW_GETCODE_API2 = BASE_URL + "gt/validate.ajax"; //验证码二次验证
    public static final String WEBVIEW_GETCODE_API3 = BASE_URL + "gt/validate_bank.ajax"; //绑卡验证码二次验证
}
