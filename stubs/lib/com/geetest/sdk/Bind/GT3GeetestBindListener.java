// Stand-in for the Geetest captcha SDK (not served here): hears each step of a captcha run that
// GT3GeetestUtilsBind.getGeetest starts.
package com.geetest.sdk.Bind;

import org.json.JSONObject;

import java.util.Map;

public abstract class GT3GeetestBindListener {

    /** Extra query parameters for the API1 request. */
    public Map<String, String> gt3CaptchaApi1() {
        return null;
    }

    /** The API1 answer, as JSON. */
    public void gt3FirstResult(JSONObject jsonObject) {
    }

    /** The captcha is shown. */
    public void gt3DialogReady() {
    }

    /** true: the app sends API2 itself, from gt3GetDialogResult(boolean, String). */
    public boolean gt3SetIsCustom() {
        return false;
    }

    /** The passed captcha (geetest_challenge, geetest_validate, geetest_seccode), before API2. */
    public void gt3GetDialogResult(String result) {
    }

    /** The passed captcha, when the app sends API2 itself. */
    public void gt3GetDialogResult(boolean status, String result) {
    }

    /** Extra form fields for the API2 request. */
    public Map<String, String> gt3SecondResult() {
        return null;
    }

    /** The API2 answer, as text. */
    public void gt3DialogSuccessResult(String result) {
    }

    public void gt3DialogOnError(String error) {
    }

    public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
    }

    public void gt3CloseDialog(int num) {
    }
}
