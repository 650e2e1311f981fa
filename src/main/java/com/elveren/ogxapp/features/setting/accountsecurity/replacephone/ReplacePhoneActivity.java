/*
 * Screen where the user replaces the account's phone number in two steps: asking for a
 * verification code behind a captcha, then sending the new number with that code. Tapping the
 * get-code view checks the typed number and opens the captcha dialog through GT3GeetestUtilsBind.
 * Its callbacks take a userid from the first URL's reply, pass phone and userid to the second
 * request, and start the resend countdown when the reply has code 0. Tapping the confirm button
 * checks number and code, then asks ReplacePhonePresenter to change the number. The presenter
 * reports back through the ReplacePhoneContract.View methods, and the phone, code and userid
 * fields are shared between the click handler, the captcha callbacks and those methods.
 */
package com.elveren.ogxapp.features.setting.accountsecurity.replacephone;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.okhttp.NetWorkUtil;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.StringReplaceUtil;
import com.elveren.ogxapp.common.utils.TimeCountTextViewUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplacePhoneActivity extends AppCompatActivity implements ReplacePhoneContract.View, View.OnClickListener {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_oldphone)
    TextView tvOldphone;
    @BindView(R.id.et_login_inputphone)
    EditText etLoginInputphone;
    @BindView(R.id.et_login_inputcode)
    EditText etLoginInputcode;
    @BindView(R.id.tv_replace_getcode)
    TextView tvReplaceGetcode;
    @BindView(R.id.bt_replace_ok)
    Button btReplaceOk;
    /**
     * Created in the constructor rather than in onCreate; it only keeps a reference to this
     * activity, and its replies come back through the View methods below on the main thread.
     */
    private ReplacePhonePresenter mPresenter;
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Holds the number read from the input on the last tap; the captcha callbacks and getcodeInfo
     * read this field, not the input box, so later edits are not sent until the next tap.
     */
    private String phone;
    private String code;
    private TimeCountTextViewUtil timeCountUtil;
    /**
     * Stored user name from shared preferences, used only to build the masked hint under the
     * title.
     */
    private String odlPhone;
    //极验
    private String geetest_challenge;
    private String geetest_validate;
    private String geetest_seccode;
    private GT3GeetestUtilsBind gt3GeetestUtils;
    /**
     * First and second captcha URLs: the first reply supplies the userid, and the second request
     * carries the map built in gt3SecondResult.
     */
    private static final String captchaURL = Config.WEBVIEW_GETCODE_API1;
    private static final String validateURL = Config.WEBVIEW_GETCODE_API2;
    /**
     * Filled either by showgetGeetTestInfo or by the first captcha reply in gt3FirstResult, then
     * sent with the phone in gt3SecondResult and in getcodeInfo.
     */
    private String userid;

    public ReplacePhoneActivity() {
        mPresenter = new ReplacePhonePresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replacephone);
        // Binding must follow setContentView so the views can be found; initView then relies on
        // the bound toolbar and text views.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar ab = getSupportActionBar();
        // The action bar title is blanked because the layout's tv_title shows the heading; the up
        // arrow is handled in onOptionsItemSelected.
        ab.setTitle("");
        ab.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("更换手机号");
        mDataLoadingDialog = new DataLoadingDialog(this);

        //获取旧手机号
        odlPhone = SharePreferencesUtils.getSharePreferencesUtils().getUserName();
        //将旧手机号部分数字用*替换后显示
        String newPhone = StringReplaceUtil.idPhoneReplaceWithStar(odlPhone);
        // Only the masked form of the old number is shown; the masking rule itself lives in
        // StringReplaceUtil.
        tvOldphone.setText(newPhone + "更换后可用新的手机号登录");
        //验证码倒计时
        timeCountUtil = new TimeCountTextViewUtil(this, tvReplaceGetcode,
                "无", 60000, 1000);
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
    }

    private void initData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases presenter, captcha helper and countdown; all three are created in the
        // constructor or initView, so this relies on onCreate having run.
        mPresenter.dispose();
        gt3GeetestUtils.cancelUtils();
        timeCountUtil.cancel();
    }


    @Override
    public void getGeetTestInfo() {
        mPresenter.getGeetTestInfo();
    }

    //获取图片验证码信息
    @Override
    public void showgetGeetTestInfo(GeeTestBean geeTestBean) {
        // Only a code 0 reply with a non-empty userid goes on to the captcha dialog; any other
        // reply is dropped with no toast. Example: code 0 with an empty userid shows nothing at
        // all.
        if (geeTestBean.getCode() == 0) {
            userid = geeTestBean.getUserid();
            if (!TextUtils.isEmpty(userid)) {
                //获取验证码
                getVerify();
            }
        }
    }

    @Override
    public void getGeetTestInfoFail() {
        ToastUtil.showMessage("获取图形验证码失败!", this);
    }

    @Override
    public void getcodeInfo() {
        mPresenter.getcodeInfo(phone, geetest_challenge, geetest_validate, geetest_seccode, userid);
    }

    @Override
    public void showCodeInfo(WechatBean wechatBean) {
        // Code 0 starts the resend countdown; any other code only shows the failure toast and
        // leaves the countdown idle.
        if (wechatBean.getCode() == 0) {
            timeCountUtil.start();
            ToastUtil.showMessage("获取验证码成功!", this);
        } else {
            ToastUtil.showMessage("获取验证码失败!", this);
        }
    }

    @Override
    public void getcodeInfoFail() {
        ToastUtil.showMessage("获取验证码失败!", this);
    }

    @Override
    public void changPhoneInfo() {

        mPresenter.changPhoneInfo(phone, code);
    }

    @Override
    public void showMyChangPhoneInfo(WechatBean wechatBean) {
        // A code 0 reply closes the screen, and in every case the server's msg is shown, so the
        // reply text still appears after finish.
        if (wechatBean.getCode() == 0) {
            finish();
        }
        ToastUtil.showMessage(wechatBean.getMsg(), this);
    }

    /**
     * 更改手机号失败
     */
    @Override
    public void changPhoneInfoFail() {
        ToastUtil.showMessage("修改手机号失败!", this);
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    @OnClick({R.id.tv_replace_getcode, R.id.bt_replace_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //获取验证码
            case R.id.tv_replace_getcode:
                // Checks run in order: empty, then length, then network. Example: a 10-character
                // entry such as 1380013800 stops at the format toast and sends no request. Only
                // the length is tested, not whether the characters are digits.
                phone = etLoginInputphone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage("请输入手机号!", this);
                } else if (phone.length() != 11) {
                    ToastUtil.showMessage("手机号格式不正确!", this);
                } else if (!NetWorkUtil.isNetWorkAvailable(this)) {
                    ToastUtil.showMessage("请开启移动网络!", this);
                } else {
                    //获取验证码
                    getVerify();
                }
                break;
            case R.id.bt_replace_ok:
                // Same checks as the get-code branch, with a non-empty code required before the
                // network test; the code's length is not checked here.
                phone = etLoginInputphone.getText().toString();
                code = etLoginInputcode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage("请输入手机号!", this);
                } else if (phone.length() != 11) {
                    ToastUtil.showMessage("手机号格式不正确!", this);
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessage("请输入验证码!", this);
                } else if (!NetWorkUtil.isNetWorkAvailable(this)) {
                    ToastUtil.showMessage("请开启移动网络!", this);
                } else {
                    changPhoneInfo();
                }
                break;
        }
    }

    private void getVerify() {
        // Opens the captcha dialog with the two URLs; the listener below receives each stage of
        // the flow in turn.
        gt3GeetestUtils.getGeetest(ReplacePhoneActivity.this,
                captchaURL, validateURL, null, new GT3GeetestBindListener() {
                    @Override
                    public void gt3DialogReady() {
                        LogUtil.e("gt3GeetestUtils", "*********************此时弹出验证码");
                    }

                    @Override
                    public Map<String, String> gt3CaptchaApi1() {
                        // Returns an empty map, so no extra parameters are supplied for the first
                        // URL.
                        return new HashMap<>();
                    }

                    @Override
                    public void gt3FirstResult(JSONObject jsonObject) {
                        //可以为你的业务提供参数
                        LogUtil.e("gt3GeetestUtils",
                                "*********************拿到第一个url（API1）返回的数据: " + jsonObject);
                        if (jsonObject != null) {
                            try {
                                // If the reply has no userid, getString throws, the trace is
                                // printed and userid keeps whatever value it had before.
                                userid = jsonObject.getString("userid");
                                LogUtil.e("geetTest", "geetTest: " + userid);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void gt3GetDialogResult(String result) {
                        LogUtil.e("gt3GeetestUtils",
                                "*********************拿到第二个url（API2）需要的数据: " + result);
                    }

                    @Override
                    public void gt3GetDialogResult(boolean b, String s) {
                        if (b) {
                            //可以根据返回的s，自定义OK的回调
                            LogUtil.e("gt3GeetestUtils",
                                    b + "*********************对api2的结果进行处理: " + s);
                        }
                    }

                    @Override
                    public void gt3DialogOnError(String s) {
                        Log.i("dsd", "gt3DialogOnError:  " + s);
                    }


                    /**
                     * 往二次验证里面put数据
                     * @return
                     */
                    @Override
                    public Map<String, String> gt3SecondResult() {
                        // Parameters for the second request: the phone from the last tap and the
                        // userid from the first reply or from showgetGeetTestInfo.
                        Map<String, String> gt3GeeData = new HashMap<>();
                        gt3GeeData.put("phone", phone);
                        gt3GeeData.put("userid", userid);
                        LogUtil.e("gt3SecondResult",
                                "*********************往二次验证里面put数据: " + userid);
                        return gt3GeeData;
                    }

                    @Override
                    public void gt3DialogSuccessResult(String res) {
                        LogUtil.e("gt3DialogSuccessResult",
                                "*********************需要做验证统计的可以打印此处的JSON数据: " + res);

                        // An empty reply closes the dialog with no toast, and a reply that is not
                        // JSON or has no integer code falls into the catch with the failure toast.
                        // Example: {"code":0} starts the countdown and calls gt3TestFinish, while
                        // {"code":1} shows the failure toast and calls gt3TestClose.
                        if (!TextUtils.isEmpty(res)) {
                            try {
                                JSONObject jsonObject = new JSONObject(res);
                                //code为0时验证码已发送
                                if (jsonObject.getInt("code") == 0) {
                                    timeCountUtil.start();
                                    ToastUtil.showMessage("获取验证码成功!", ReplacePhoneActivity.this);
                                    gt3GeetestUtils.gt3TestFinish();
                                } else {
                                    ToastUtil.showMessage("获取验证码失败!", ReplacePhoneActivity.this);
                                    gt3GeetestUtils.gt3TestClose();
                                }
                                LogUtil.e("gt3DialogSuccessResult",
                                        "*********************需要做验证统计的可以打印此处的JSON数据: " + jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showMessage("获取验证码失败!", ReplacePhoneActivity.this);
                                gt3GeetestUtils.gt3TestClose();
                            }
                        } else {
                            gt3GeetestUtils.gt3TestClose();
                        }
                    }


                    @Override
                    public boolean gt3SetIsCustom() {
                        return false;
                    }


                    @Override
                    public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
                        LogUtil.e("gt3GeetestUtils",
                                "*********************需要做验证统计的可以打印此处的JSON数据: " + jsonObject);
                    }

                    @Override
                    public void gt3CloseDialog(int num) {
                    }
                });
        gt3GeetestUtils.setDialogTouch(false);
    }

}
