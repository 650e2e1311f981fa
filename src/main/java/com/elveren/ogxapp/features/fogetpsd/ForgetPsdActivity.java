/*
 * Runs a forgot-password screen in two stages: the user requests an SMS code behind a Geetest
 * captcha, then submits the phone, the code and a new password typed twice. onClick checks the
 * input, then either opens the captcha through getVerify or calls forgetPsdInfo, which hands the
 * values to the presenter. The presenter reports back through the View methods on the main thread,
 * and it shows and hides the loading dialog around each request. The fields phone, phone1, psd,
 * code and userid are shared between the click handler, the captcha listener and the presenter
 * calls. The presenter, the captcha helper and the countdown are set up in initView and released
 * in onDestroy.
 */
package com.elveren.ogxapp.features.fogetpsd;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.elveren.ogxapp.common.okhttp.NetWorkUtil;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.MD5Utils;
import com.elveren.ogxapp.common.utils.TimeCountUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPsdActivity extends AppCompatActivity implements ForgetPsdContract.View {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_forget_inputphone)
    EditText etForgetInputphone;
    @BindView(R.id.et_forget_inputcode)
    EditText etForgetInputcode;
    @BindView(R.id.bt_forget_gtcode)
    Button btForgetGtcode;
    /**
     * Built when the field is initialised, with this activity as its view, so it exists before
     * onCreate runs. onDestroy disposes its pending subscriptions so that no callback reaches a
     * destroyed screen.
     */
    private ForgetPsdPresenter mPresenter= new ForgetPsdPresenter(this);
    private DataLoadingDialog mDataLoadingDialog;
    @BindView(R.id.et_forget_inputpsd)
    EditText et_forget_inputpsd;
    @BindView(R.id.et_forget_inputpsd2)
    EditText et_forget_inputpsd2;
    @BindView(R.id.bt_forget_ok)
    Button bt_forget_ok;
    @BindView(R.id.iv_scelect_hid)
    ImageView iv_scelect_hid;
    @BindView(R.id.iv_scelect_hid1)
    ImageView iv_scelect_hid1;
    /**
     * phone is read when the code is requested and phone1 when the form is submitted. They can
     * differ if the user edits the field between the two clicks.
     */
    private String phone;
    private String phone1;
    private String psd;
    private String psd1;
    private String code;

    /**
     * Created in initView to run for 60000 ms in 1000 ms ticks on the get-code button. It starts
     * only after the server accepts a code request.
     */
    private TimeCountUtil timeCountUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpsd);
        initView();


    }

    private void initView() {
        // Must run before any bound field is used. Without it tbToobar is still null and
        // setSupportActionBar would get no toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(tbToobar);
        ActionBar supportActionBar = getSupportActionBar();
        // The action bar title is blanked so that only the centred tvTitle text shows.
        supportActionBar.setTitle("");
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("忘记密码");
        mDataLoadingDialog = new DataLoadingDialog(this);
        // The captcha helper and the countdown are created only here, so onDestroy and
        // onConfigurationChanged depend on initView having run.
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        timeCountUtil = new TimeCountUtil(this, btForgetGtcode, 60000L, 1000L);
    }


    //极验证 初始化两个url
    private static final String captchaURL = Config.WEBVIEW_GETCODE_API1;
    private static final String validateURL = Config.WEBVIEW_GETCODE_API2;

    //工具类
    private GT3GeetestUtilsBind gt3GeetestUtils;
    /**
     * Filled from the API1 JSON in gt3FirstResult, or from showgetGeetTestInfo. It is sent with
     * the phone in gt3SecondResult and in codeInfo.
     */
    private String userid;
    private String geetest_challenge;
    private String geetest_validate;
    private String geetest_seccode;


    private MD5Utils mMD5Utils;


    /**
     * One handler serves four views. Each view is wired to it through a debounced listener in
     * ForgetPsdActivity_ViewBinding.
     */
    @OnClick({R.id.bt_forget_gtcode, R.id.bt_forget_ok, R.id.iv_scelect_hid, R.id.iv_scelect_hid1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_forget_gtcode:
                phone = etForgetInputphone.getText().toString();
                //校验手机号
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage("请输入手机号!", this);
                    return;
                }
                // Only the length is checked: "1380013800" (10 chars) is rejected, while any 11
                // characters pass, digits or not.
                if (phone.length() != 11) {
                    ToastUtil.showMessage("手机号格式不正确!", this);
                    return;
                }

                //校验网络
                if (!NetWorkUtil.isNetWorkAvailable(this)) {
                    ToastUtil.showMessage("请开启移动网络!", this);
                    return;
                }
                //获取验证码
                getVerify();
                break;
            case R.id.bt_forget_ok:
                // The fields are read again here instead of reusing phone, so the reset uses
                // whatever the screen shows at submit time.
                phone1 = etForgetInputphone.getText().toString();
                code = etForgetInputcode.getText().toString();
                psd = et_forget_inputpsd.getText().toString();
                psd1 = et_forget_inputpsd2.getText().toString();
                // The checks run in a fixed order: phone, password present, length, match, code,
                // network. The first one to fail shows its toast and stops the submit.
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtil.showMessage("请输入手机号!", this);
                    return;
                }
                if (phone1.length() != 11) {
                    ToastUtil.showMessage("手机号格式不正确!", this);
                    return;
                }

                if (TextUtils.isEmpty(psd)) {
                    ToastUtil.showMessage("请输入新密码!", this);
                    return;
                }
                // Six characters pass and five fail, because the test is < 6.
                if (psd.length() < 6) {
                    ToastUtil.showMessage("密码必须大于6位数!", this);
                    return;
                }
                // psd is known to be non-empty at this point, so equals cannot hit null. An empty
                // confirm field fails the match.
                if (!psd.equals(psd1)) {
                    ToastUtil.showMessage("两次输入的密码不一致!", this);
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessage("请输入验证码!", this);
                    return;
                }

                //校验网络
                if (!NetWorkUtil.isNetWorkAvailable(this)) {
                    ToastUtil.showMessage("请开启移动网络!", this);
                    return;
                }

                forgetPsdInfo();
                break;
            case R.id.iv_scelect_hid:
                // The image's selected state stores visibility: when selected the password shows
                // in plain text, otherwise it is masked. The second eye icon does the same for the
                // confirm field.
                iv_scelect_hid.setSelected(!iv_scelect_hid.isSelected());
                if (iv_scelect_hid.isSelected()) {
                    //密码可见
                    et_forget_inputpsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    //密码不可见
                    et_forget_inputpsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_scelect_hid1:
                iv_scelect_hid1.setSelected(!iv_scelect_hid1.isSelected());
                if (iv_scelect_hid1.isSelected()) {
                    //密码可见
                    et_forget_inputpsd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    //密码不可见
                    et_forget_inputpsd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow was enabled in initView. super still runs and its result is returned.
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
        // Cancels pending network calls, then tears down the captcha helper and stops the
        // countdown on the code button.
        mPresenter.dispose();
        gt3GeetestUtils.cancelUtils();
        timeCountUtil.cancel();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the captcha SDK adjust its open dialog to the new configuration.
        gt3GeetestUtils.changeDialogLayout();
    }


    @Override
    public void getGeetTestInfo() {
        // The result comes back through showgetGeetTestInfo on success or getGeetTestInfoFail on
        // error.
        mPresenter.getGeetTestInfo();
    }

    @Override
    public void showgetGeetTestInfo(GeeTestBean myInfoBean) {
        // Only code 0 with a non-empty userid opens the captcha. Any other response is ignored
        // without a message.
        if (myInfoBean.getCode() == 0) {
            userid = myInfoBean.getUserid();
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
    public void forgetPsdInfo() {
        // Uses the psd, phone1 and code saved by the submit branch of onClick, so it depends on
        // that branch having run first.
        mPresenter.forgetPsd(psd, phone1, code);
    }

    @Override
    public void showMyInfo(WechatBean myInfoBean) {
        // The server's message is shown whether the reset worked or not. Only code 0 closes the
        // screen.
        ToastUtil.showMessage(myInfoBean.getMsg(), this);
        if (myInfoBean.getCode() == 0) {
            finish();
        }
    }

    @Override
    public void forgetPsdInfoFail() {
        ToastUtil.showMessage("找回密码失败!", this);
    }

    @Override
    public void codeInfo() {
        // Sends the phone saved by the get-code branch, not phone1.
        mPresenter.forgetPsdCode(phone, geetest_challenge, geetest_validate, geetest_seccode, userid);

    }

    @Override
    public void showCodeInfo(WechatBean wechatBean) {
        if (wechatBean.getCode() == 0) {
            timeCountUtil.start();
            ToastUtil.showMessage("获取验证码成功!", this);

        } else {
            ToastUtil.showMessage("获取验证码失败!", this);
        }
    }

    @Override
    public void codeInfoFail() {
        ToastUtil.showMessage(getResources().getString(R.string.register_codefail), this);
    }

    @Override
    public void showLoading() {
        // The presenter calls this at the start of each request and calls hideLoading when the
        // request ends.
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    //极验证 获取验证码 调用请求图形验证码的方法
    private void getVerify() {
        // The listener below is the captcha's full lifecycle. API1 data arrives in gt3FirstResult,
        // gt3SecondResult supplies the extra fields for API2, and the API2 reply ends in
        // gt3DialogSuccessResult.
        gt3GeetestUtils.getGeetest(this, captchaURL, validateURL, null, new GT3GeetestBindListener() {

            @Override
            public boolean gt3SetIsCustom() {
                return false;
            }

            @Override
            public void gt3CloseDialog(int i) {

            }

            //请求API1的参数
            @Override
            public Map<String, String> gt3CaptchaApi1() {
                // The map is empty, so API1 gets no extra parameters.
                HashMap<String, String> map = new HashMap<String, String>();

                return map;
            }

            //请求API1 结束后调用
            @Override
            public void gt3FirstResult(JSONObject jsonObject) {
                // 从api1 返回的数据中取出userid
                LogUtil.e("gt3GeetestUtils", "*********************拿到第一个url（API1）返回的数据: " + jsonObject);
                if (jsonObject != null) {
                    try {
                        // getString throws when "userid" is missing. The exception is caught and
                        // only logged, so userid keeps its previous value.
                        userid = jsonObject.getString("userid");

                        LogUtil.e("geetTest", "geetTest: " + userid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            }

            //拿到第二个url(API2)需要的数据
            @Override
            public void gt3GetDialogResult(String result) {
                LogUtil.e("gt3GeetestUtils", "*********************拿到第二个url（API2）需要的数据: " + result);
            }

            @Override
            public void gt3DialogOnError(String error) {
                Log.i("dsd", "gt3DialogOnError:  " + error);
            }

            @Override
            public void gt3DialogReady() {
                LogUtil.e("gt3GeetestUtils", "*********************此时弹出验证码");


            }

            @Override
            public void gt3GetDialogResult(boolean status, String result) {
                if (status) {
                    LogUtil.e("gt3GeetestUtils", status + "*********************对api2的结果进行处理: " + result);


                }

            }


            @Override
            public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
                LogUtil.e("gt3GeetestUtils", "*********************需要做验证统计的可以打印此处的JSON数据: " + jsonObject);
            }


            @Override
            public Map<String, String> gt3SecondResult() {
                // 二次验证需要提交的参数
                Map<String, String> map = new HashMap<String, String>();
                // The phone sent here is the one the get-code branch checked just before it opened
                // the captcha.
                map.put("phone", phone);
                map.put("userid", userid);
                LogUtil.e("gt3SecondResult", "*********************往二次验证里面put数据: " + userid);
                return map;
            }


            // 请求API2 返回数据之后被调用
            @Override
            public void gt3DialogSuccessResult(String result) {
                LogUtil.e("gt3DialogSuccessResult", "*********************需要做验证统计的可以打印此处的JSON数据: " + result);
                // A null or empty reply closes the captcha without a toast.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        // With code 0 the countdown starts and the captcha is finished as passed.
                        // Any other code closes it. A missing "code" key throws, and then the
                        // captcha is closed as failed.
                        if (jsonObject.getInt("code") == 0) {
                            timeCountUtil.start();
                            ToastUtil.showMessage("获取验证码成功!", ForgetPsdActivity.this);
                            gt3GeetestUtils.gt3TestFinish();
                        } else {
                            ToastUtil.showMessage("获取验证码失败!", ForgetPsdActivity.this);
                            gt3GeetestUtils.gt3TestClose();
                        }
                        LogUtil.e("gt3DialogSuccessResult", "*********************需要做验证统计的可以打印此处的JSON数据: " + jsonObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showMessage("获取验证码失败!", ForgetPsdActivity.this);
                        gt3GeetestUtils.gt3TestClose();
                    }

                } else {
                    gt3GeetestUtils.gt3TestClose();
                }

            }


        });
        gt3GeetestUtils.setDialogTouch(false);
    }


}
