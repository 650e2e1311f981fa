/*
 * Wraps the app's default SharedPreferences in one process-wide instance that holds login details,
 * token, step target, display flags and saved location. initSharePreferencesUtils must run with
 * the Application before getSharePreferencesUtils is used, since until then the getter returns
 * null. Each getter supplies its own default when the key is absent, and each setter writes with
 * commit, which saves synchronously on the calling thread.
 */
package com.elveren.ogxapp.common.db;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 类描述：配置 工具类
 */
public class SharePreferencesUtils {

    /**
     * Set only by initSharePreferencesUtils; calling it again replaces the instance with a new
     * wrapper over the same default preferences file.
     */
    public static SharePreferencesUtils userDefaultInstance;

    /**
     * Each key's value is the stored preference name; changing one leaves data saved under the old
     * name unreachable.
     */
    private final String POST_USER_NAME;

    private final String POST_USER_PSD;

    private final String POST_USER_RATE;

    private final String POST_USER_LOGIN;

    private final String USER_STEP_TARGET;

    private final String HIND_IF_MONEY;

    private final String USER_BANK_CARD_ALL;

    private final String USER_BANK_CARD_FOUR;

    private final String GUIDE_STATUS;  //新手引导状态

    private final String TYPE_STATUS;

    private  final String TONKEN_SAVE; // token


    private final String PROVICE_SAVE;

    private final String CITY_SAVE;

    private final String JINGWEIDU_SAVE;

    private Context context;

    private SharedPreferences preferences;

    private SharedPreferences.Editor editor;

    private SharePreferencesUtils() {
        POST_USER_NAME = "POST_USER_NAME";
        POST_USER_PSD = "POST_USER_PSD";
        POST_USER_RATE = "POST_USER_RATE";
        POST_USER_LOGIN = "POST_USER_LOGIN";
        USER_STEP_TARGET = "USER_STEP_TARGET";
        HIND_IF_MONEY = "HIND_IF_MONEY";
        USER_BANK_CARD_ALL = "USER_BANK_CARD_ALL";
        USER_BANK_CARD_FOUR = "USER_BANK_CARD_FOUR";
        GUIDE_STATUS = "GUIDE_STATUS";
        TYPE_STATUS = "TYPE_STATUS";
        TONKEN_SAVE = "TONKEN_SAVE";
        PROVICE_SAVE = "PROVICE_SAVE";
        CITY_SAVE = "CITY_SAVE";
        JINGWEIDU_SAVE = "JINGWEIDU_SAVE";
    }

    private SharePreferencesUtils(Context context) {

        POST_USER_NAME = "POST_USER_NAME";
        POST_USER_PSD = "POST_USER_PSD";
        POST_USER_RATE = "POST_USER_RATE";
        POST_USER_LOGIN = "POST_USER_LOGIN";
        USER_STEP_TARGET = "USER_STEP_TARGET";
        HIND_IF_MONEY = "HIND_IF_MONEY";
        USER_BANK_CARD_ALL = "USER_BANK_CARD_ALL";
        USER_BANK_CARD_FOUR = "USER_BANK_CARD_FOUR";
        GUIDE_STATUS = "GUIDE_STATUS";
        TYPE_STATUS = "TYPE_STATUS";
        TONKEN_SAVE = "TONKEN_SAVE";
        PROVICE_SAVE = "PROVICE_SAVE";
        CITY_SAVE = "CITY_SAVE";
        JINGWEIDU_SAVE = "JINGWEIDU_SAVE";
        this.context = context;
        // Uses the context's default preferences file, so these values are shared with any other
        // code reading PreferenceManager's defaults.
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // One editor serves every setter; since each setter commits right after its single put, no
        // edits pile up between calls.
        editor = preferences.edit();
    }

    /**
     * Meant to run once at application start; it both stores the new instance and returns it.
     */
    public static SharePreferencesUtils initSharePreferencesUtils(Application application) {
        userDefaultInstance = new SharePreferencesUtils(application);
        return userDefaultInstance;
    }

    public static SharePreferencesUtils getSharePreferencesUtils() {
        return userDefaultInstance;
    }

    /**
     * 获取用户计步目标
     *
     * @return val
     */
    public int getStepTarget() {
        // Falls back to 10000 until a target has been saved.
        return preferences.getInt(USER_STEP_TARGET, 10000);
    }

    /**
     * 设置用户计步目标
     */
    public void setStepTarget(int val) {
        editor.putInt(USER_STEP_TARGET, val).commit();
    }

    /**
     * 获取用户名
     *
     * @return val
     */
    public String getUserName() {
        // Returns null when no name has been saved.
        return preferences.getString(POST_USER_NAME, null);
    }

    /**
     * 设置用户名
     */
    public void setUserName(String val) {
        editor.putString(POST_USER_NAME, val).commit();
    }

    public String getUserPSD() {
        return preferences.getString(POST_USER_PSD, null);
    }

    public void setUserPSD(String val) {
        editor.putString(POST_USER_PSD, val).commit();
    }

    public String getUserRate() {
        // The rate is kept as text, with "1.0" returned when nothing is saved.
        return preferences.getString(POST_USER_RATE, "1.0");
    }

    public void setUserRate(String val) {
        editor.putString(POST_USER_RATE, val).commit();
    }

    public boolean getUserLogin() {
        return preferences.getBoolean(POST_USER_LOGIN, false);
    }

    public void setUserLogin(boolean val) {
        editor.putBoolean(POST_USER_LOGIN, val).commit();
    }

    public boolean getHideMoney() {
        return preferences.getBoolean(HIND_IF_MONEY, false);
    }

    public void setHideMoney(boolean val) {
        editor.putBoolean(HIND_IF_MONEY, val).commit();
    }

    public boolean getGuideStatus() {
        return preferences.getBoolean(GUIDE_STATUS, false);
    }

    public void setGuideStatus(boolean val) {
        editor.putBoolean(GUIDE_STATUS, val).commit();
    }

    public boolean getTypeStatus() {
        // Unlike the other flags here, this one defaults to true.
        return preferences.getBoolean(TYPE_STATUS, true);
    }

    public void setTypeStatus(boolean val) {
        editor.putBoolean(TYPE_STATUS, val).commit();
    }

    public String getToken() {
        // Returns an empty string, not null, when no token is saved.
        return preferences.getString(TONKEN_SAVE, "");
    }

    public void setToken(String val) {
        editor.putString(TONKEN_SAVE, val).commit();
    }

    public String getProvice() {
        return preferences.getString(PROVICE_SAVE, "");
    }

    public void setProvice(String val) {
        editor.putString(PROVICE_SAVE, val).commit();
    }

    public String getCitys() {
        // Falls back to the fixed text 未知 when no city is saved, while getProvice falls back to
        // empty.
        return preferences.getString(CITY_SAVE, "未知");
    }

    public void setCitys(String val) {
        editor.putString(CITY_SAVE, val).commit();
    }
    public String getJingweidu() {
        return preferences.getString(JINGWEIDU_SAVE, "");
    }

    public void setJingweidu(String val) {
        editor.putString(JINGWEIDU_SAVE, val).commit();
    }
}
