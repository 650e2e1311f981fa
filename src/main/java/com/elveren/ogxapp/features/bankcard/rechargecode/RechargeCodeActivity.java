/*
 * Collects an SMS verification code and submits one of four money operations, chosen by the
 * "isPay" extra that initView reads. The mode decides which of orderId, teamId, batch_amount,
 * orderAddress and cardId get filled, and modes 1 and 4 ask the presenter to send a code straight
 * away. The get-code button re-sends through the same mode; in any other mode it runs a Geetest
 * captcha whose result goes to the presenter. The submit button sends the typed code with the
 * stored fields. The presenter answers through the show... and ...Fail methods, which on a zero
 * code open the next screen and finish this one.
 */
package com.elveren.ogxapp.features.bankcard.rechargecode;

import android.content.Intent;
import android.content.res.Configuration;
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
import com.elveren.ogxapp.common.bean.ogx.DredgeCapitalInfoBean;
import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.RongbaoPayBean;
import com.elveren.ogxapp.common.bean.ogx.TixianDataInfoBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.StringReplaceUtil;
import com.elveren.ogxapp.common.utils.TimeCountUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.capitalturnover.repaymentdetails.succeed.RepaymentSucceedActivity;
import com.elveren.ogxapp.features.myservices.dealdata.DealDataActivity;
import com.elveren.ogxapp.features.mywallet.withdraw.WithdrawActivity;
import com.elveren.ogxapp.features.mywallet.withdraw.data.WithdrawDataActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeCodeActivity extends AppCompatActivity implements RechargeCodeContract.View{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rechargecode_getcode)
    TextView tvRechargecodeGetcode;
    @BindView(R.id.bt_rechargecode_getcode)
    Button btRechargecodeGetcode;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.et_rechargecode_inputcode)
    EditText etRechargecodeInputcode;
    @BindView(R.id.bt_getbank_net)
    Button btGetbankNet;
    @BindView(R.id.tv_codephone)
    TextView tvCodephone;


    /**
     * Receives this activity as its view; the show... and ...Fail methods below are the
     * RechargeCodeContract.View callbacks it can call.
     */
    private RechargeCodePresenter mPresenter = new RechargeCodePresenter(this);

    private GT3GeetestUtilsBind gt3GeetestUtils;
    /**
     * captchaURL and validateURL are the two endpoints, both taken from Config, that getVerify
     * hands to the captcha helper.
     */
    private static final String captchaURL = Config.WEBVIEW_GETCODE_API1;
    private static final String validateURL = Config.WEBVIEW_GETCODE_API3;
    private DataLoadingDialog mDataLoadingDialog;
    private TimeCountUtil timeCountUtil;
    /**
     * geetTest holds the "userid" from the first captcha response. The other three hold the
     * second-step values that getGeetTestInfo forwards to the presenter.
     */
    private String geetTest, geetest_challenge, geetest_validate, geetest_seccode;
    //0：融宝支付，1：周转易支付，4：周转易融宝支付，其他：融宝提现
    private int isPay = 0;
    /**
     * locationJingwei is read from shared preferences in initView and sent with both rongbao
     * payment requests. msgcode is read again from the input box on every submit tap.
     */
    private String locationJingwei, bindPhone, phone, orderId,msgcode,cardId,teamId;
    private String batch_amount;

    private String orderAddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechargecode);
        ButterKnife.bind(this);
        mDataLoadingDialog = new DataLoadingDialog(this);
        initView();
    }

    private void initData() {
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar supportActionBar = getSupportActionBar();
        // Clears the action bar title because the screen shows its own title in tvTitle, and
        // enables the up arrow that onOptionsItemSelected handles.
        supportActionBar.setTitle("");
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("验证手机号");
        locationJingwei = SharePreferencesUtils.getSharePreferencesUtils().getJingweidu();
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        mDataLoadingDialog = new DataLoadingDialog(this);
        // Tied to the get-code button, with 60000 and 1000 as its time arguments. start is called
        // on entry in mode 0; otherwise it is called only after a send succeeds or a captcha
        // passes.
        timeCountUtil = new TimeCountUtil(this, btRechargecodeGetcode, 60000, 1000);
        //        获取跳转页面传过来的参数
        Bundle extras = getIntent().getExtras();
        // With no extras, isPay stays 0, the order and card fields stay null, and the phone prompt
        // text is never set.
        if (extras != null) {
            //充值等状态信息
            isPay = extras.getInt("isPay");
            //融宝支付状态信息
            if (isPay == 0) {
                // Mode 0 starts the countdown without sending any request, unlike modes 1 and 4.
                // It also takes the phone number from the extras instead of from the stored user
                // name.
                timeCountUtil.start();
                bindPhone = extras.getString("bindPhone");
                orderId  = extras.getString("orderId");
                teamId = extras.getString("teamId");
                batch_amount = extras.getString("batch_amount");
                //周转易支付状态信息
            } else if (isPay == 1) {
                bindPhone = SharePreferencesUtils.getSharePreferencesUtils().getUserName();

                orderId  = extras.getString("orderId");
                teamId = extras.getString("teamId");
                batch_amount = extras.getString("batch_amount");
                orderAddress = extras.getString("orderAddress");
                // Sends the first code at once. The reply reaches showzzyPayCodeInfo, which starts
                // the countdown on success.
                zzyPayCodeInfo();
                //周转易融宝支付状态信息
            } else if (isPay == 4) {
                bindPhone = SharePreferencesUtils.getSharePreferencesUtils().getUserName();
                orderId  = extras.getString("orderId");
                batch_amount = extras.getString("batch_amount");
                zzyrongbaoPayReSendMsgInfo();
                //融宝提现
            }else {
                // The withdrawal mode sends no code on entry. The user must tap the get-code
                // button, which goes through the captcha in getVerify.
                batch_amount = extras.getString("batch_amount");
                cardId = extras.getString("cardId");
                bindPhone = SharePreferencesUtils.getSharePreferencesUtils().getUserName();
            }
            // The phone number is masked by StringReplaceUtil and placed inside the fixed prompt
            // text.
            tvCodephone.setText("本次操作需要短信确认，请输入" + StringReplaceUtil.idPhoneReplaceWithStar(bindPhone) + "收到的短信验证码");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish closes the screen, but the call still falls through to super, and super's
            // result is returned.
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
        // Releases the presenter's work, the captcha helper and the countdown. All are created
        // during onCreate, so none is null here.
        mPresenter.dispose();
        gt3GeetestUtils.cancelUtils();
        timeCountUtil.cancel();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the captcha helper redo its dialog layout for the new configuration, for example
        // after a rotation.
        gt3GeetestUtils.changeDialogLayout();
    }

    @OnClick({R.id.bt_rechargecode_getcode, R.id.bt_getbank_net})
    public void onClick(View view) {
        // Both buttons split on isPay the same way initView does, so all three branches must stay
        // in step when a mode changes.
        switch (view.getId()) {
            case R.id.bt_rechargecode_getcode:
                if (isPay == 0) {
                    rongbaoPayReSendMsgInfo();
                } else if (isPay == 1){
                    zzyPayCodeInfo();
                }else if (isPay == 4){
                    zzyrongbaoPayReSendMsgInfo();
                }else {
                    getVerify();
                }
                break;
            case R.id.bt_getbank_net:
                // The code is only checked for emptiness here; whether it is correct is left to
                // the server call.
                msgcode = etRechargecodeInputcode.getText().toString();
                if (!TextUtils.isEmpty(msgcode)){
                    if (isPay == 0) {
                        rongbaoPayInfo();
                    } else if (isPay == 1){
                        zzyPayInfo();
                    }else if (isPay == 4){
                        zzyrongbaoPayInfo();
                    }else {
                        getRongBaoTiXianInfo();
                    }
                }else {
                    ToastUtil.showMessage("请输入验证码!",this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getGeetTestInfo() {
        // Sends the three values saved in gt3GetDialogResult together with the userid from
        // gt3FirstResult. It is called only from that captcha callback.
        mPresenter.getcodeInfo(geetest_challenge, geetest_validate, geetest_seccode, geetTest);
    }

    @Override
    public void showgetGeetTestInfo(GeeTestBean data) {
        data.getCode();
        // Shows the server message whatever the result code is.
        ToastUtil.showMessage(data.getMsg(), this);
    }

    @Override
    public void getGeetTestInfoFail() {
        ToastUtil.showMessage("获取验证码失败!", this);
    }


    @Override
    public void getRongBaoTiXianInfo() {
        // Sends the amount, the chosen card and the typed code; cardId and batch_amount come from
        // the extras only in the withdrawal mode.
        mPresenter.getRongBaoTiXianInfo(batch_amount, cardId,msgcode);
    }

    @Override
    public void showgetRongBaoTiXianInfo(TixianDataInfoBean data) {
        // On success, the next screen gets the card, amount, fee and bank name from the response,
        // not from this screen's fields.
        if (data.getCode() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("cardNo", data.getCardNo());
            bundle.putString("batch_amount", data.getBatch_amount());
            bundle.putString("shouxufei", data.getShouxufei());
            bundle.putString("bankName", data.getBankName());
            Intent infoIntent = new Intent();
            infoIntent = new Intent(this, WithdrawDataActivity.class);
            infoIntent.putExtras(bundle);
            startActivity(infoIntent);
            // Also finishes the withdraw screen held in WithdrawActivity's static field, when one
            // is set, so it is not left behind the result screen.
            if (WithdrawActivity.WithdrawActivity != null){
                WithdrawActivity.WithdrawActivity.finish();
            }
            this.finish();
        }
        // Runs on success and failure alike, so the server message still shows after finish.
        ToastUtil.showMessage(data.getMsg(), this);
    }

    @Override
    public void getRongBaoTiXianInfoFail() {
        ToastUtil.showMessage("提现异常!",this);
    }


    @Override
    public void rongbaoPayInfo() {
        // Sends the order, the team, the typed code and the stored location.
        mPresenter.rongbaoPayInfo(orderId,teamId,msgcode,locationJingwei);
    }

    @Override
    public void showrongbaoPayInfo(RongbaoPayBean data) {
        // Only dealPrice comes from this screen. The order id, task id and order type come from
        // the response, and dealType and taskStatus are fixed strings.
        if (data.getCode() == 0){
            Bundle bundle = new Bundle();
            bundle.putString("dealType","9");
            bundle.putString("dealPrice",batch_amount);
            bundle.putString("orderId",data.getOrderId());
            bundle.putString("taskID",data.getTaskId());
            bundle.putString("orderType",""+data.getOrderType());
            bundle.putString("taskStatus","2");
            Intent infoIntent = new Intent();
            infoIntent = new Intent(this, DealDataActivity.class);
            infoIntent.putExtras(bundle);
            startActivity(infoIntent);
            this.finish();
        }
        ToastUtil.showMessage(data.getMsg(),this);

    }

    @Override
    public void rongbaoPayInfoFail() {
        ToastUtil.showMessage("支付失败!",this);
    }

    @Override
    public void rongbaoPayReSendMsgInfo() {
        mPresenter.rongbaoPayReSendMsgInfo(orderId);
    }

    @Override
    public void showrongbaoPayReSendMsgInfo(WechatBean data) {
        // A nonzero code shows fixed failure text instead of the server message, unlike the zzy
        // send callbacks.
        if (data.getCode() == 0){
            timeCountUtil.start();
            ToastUtil.showMessage("短信发送成功!",this);
        }else {
            ToastUtil.showMessage("短信发送失败!",this);
        }
    }

    @Override
    public void rongbaoPayReSendMsgInfoFail() {
        ToastUtil.showMessage("短信发送失败!",this);
    }

    @Override
    public void zzyPayCodeInfo() {
        // Used both on entry and by the get-code button in mode 1; no separate resend request
        // exists for this mode.
        mPresenter.zzyPayCodeInfo(orderId,teamId);
    }

    @Override
    public void showzzyPayCodeInfo(DredgeCapitalInfoBean data) {
        if (data.getCode() == 0){
            timeCountUtil.start();
            ToastUtil.showMessage("短信验证码发送成功!",this);
        }else {
            ToastUtil.showMessage(data.getMsg(),this);
        }
    }

    @Override
    public void zzyPayCodeInfoFail() {
        ToastUtil.showMessage("短信验证码发送失败!",this);
    }

    @Override
    public void zzyPayInfo() {
        mPresenter.zzyPayInfo(orderId,teamId,msgcode);
    }

    @Override
    public void showzzyPayInfo(DredgeCapitalInfoBean data) {
        if (data.getCode() == 0){
            // 订单号的最后一位即交易类型
            String dealType = orderId.substring(orderId.length() - 1, orderId.length());
            Bundle bundle = new Bundle();
            // Only "6" and "7" set dealType, and only "7" adds orderAddress. For any other last
            // character, the bundle holds just dealPrice.
            if (dealType.equals("6")){
                bundle.putString("dealType",dealType);
            }else if (dealType.equals("7")){
                bundle.putString("dealType",dealType);
                bundle.putString("orderAddress",orderAddress);
            }
            bundle.putString("dealPrice",batch_amount);
            Intent infoIntent = new Intent();
            infoIntent = new Intent(this, DealDataActivity.class);
            infoIntent.putExtras(bundle);
            startActivity(infoIntent);
            ToastUtil.showMessage("周转易支付成功!",this);
            this.finish();
        }else {
            ToastUtil.showMessage(data.getMsg(),this);
        }
    }

    @Override
    public void zzyPayInfoFail() {
        ToastUtil.showMessage("周转易支付失败!",this);
    }

    //周转易融宝
    @Override
    public void zzyrongbaoPayInfo() {
        // Unlike mode 0's payment request, this one sends no teamId.
        mPresenter.zzyrongbaoPayInfo(orderId,msgcode,locationJingwei);
    }

    @Override
    public void showzzyrongbaoPayInfo(RongbaoPayBean data) {
        if (data.getCode() == 0){
            Bundle bundle = new Bundle();
            bundle.putString("dealType","9");
            bundle.putString("dealPrice",batch_amount);
            bundle.putString("orderId",data.getOrderId());
            bundle.putString("taskID",data.getTaskId());
            bundle.putString("orderType",""+data.getOrderType());
            bundle.putString("taskStatus","2");
            Intent infoIntent = new Intent();
            // Builds the same bundle as showrongbaoPayInfo but opens RepaymentSucceedActivity
            // instead of DealDataActivity.
            infoIntent = new Intent(this, RepaymentSucceedActivity.class);
            infoIntent.putExtras(bundle);
            startActivity(infoIntent);
            this.finish();
        }
        ToastUtil.showMessage(data.getMsg(),this);
    }

    @Override
    public void zzyrongbaoPayInfoFail() {
        ToastUtil.showMessage("支付失败!",this);
    }

    @Override
    public void zzyrongbaoPayReSendMsgInfo() {
        mPresenter.zzyrongbaoPayReSendMsgInfo(orderId);
    }

    @Override
    public void showzzyrongbaoPayReSendMsgInfo(WechatBean data) {
        if (data.getCode() == 0){
            timeCountUtil.start();
            ToastUtil.showMessage("短信验证码发送成功!",this);
        }else {
            ToastUtil.showMessage(data.getMsg(),this);
        }
    }

    @Override
    public void zzyrongbaoPayReSendMsgInfoFail() {
        ToastUtil.showMessage("短信验证码发送失败!",this);
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }


    private void getVerify(){
        // Starts the captcha with the two Config endpoints. The callbacks below store the userid
        // from API1 and return it for API2. After a passed check, they either forward the three
        // second-step values to the presenter or read a "code" from the success result.
        gt3GeetestUtils.getGeetest(this, captchaURL, validateURL, null, new GT3GeetestBindListener() {

            /**
             * 弹出验证框回调
             */
            @Override
            public void gt3DialogReady() {
                LogUtil.e("gt3GeetestUtils", "*********************此时弹出验证码");
            }


            /**
             * 拿到第一个url（API1）返回的数据
             */
            @Override
            public void gt3FirstResult(JSONObject jsonObject) {
                LogUtil.e("gt3GeetestUtils", "*********************拿到第一个url（API1）返回的数据: " + jsonObject);
                // A null response, or one without "userid", leaves geetTest unchanged, so
                // gt3SecondResult posts the earlier value or null.
                if (jsonObject != null) {
                    try {
                        geetTest = jsonObject.getString("userid");
                        LogUtil.e("geetTest", "geetTest: " + geetTest);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 往API1的url请求里面put数据
             */
            @Override
            public Map<String, String> gt3CaptchaApi1() {
                // Adds no extra parameters to the API1 request.
                Map<String, String> map = new HashMap<>();
                return map;
            }


            /**
             * 准备（二次验证回调）回调
             */
            @Override
            public void gt3GetDialogResult(String string) {
                LogUtil.e("gt3GeetestUtils", "*********************拿到第二个url（API2）需要的数据: " + string);
            }

            /**
             * 对二次验证回调成功后返回的结果进行处理
             */
            @Override
            public void gt3GetDialogResult(boolean b, String string) {
                // A false flag is ignored here; the dialog is neither finished nor closed.
                if (b) {
                    LogUtil.e("gt3GeetestUtils", b + "*********************对api2的结果进行处理: " + string);
                    if (!TextUtils.isEmpty(string)) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            // The countdown starts before the three keys are read. If any key is
                            // missing, the JSONException skips getGeetTestInfo and gt3TestFinish,
                            // but the countdown keeps running.
                            timeCountUtil.start();
                            geetest_challenge = jsonObject.getString("geetest_challenge");
                            geetest_validate = jsonObject.getString("geetest_validate");
                            geetest_seccode = jsonObject.getString("geetest_seccode");
                            getGeetTestInfo();
                            gt3GeetestUtils.gt3TestFinish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // An empty result closes the dialog without sending anything to the
                        // presenter.
                        gt3GeetestUtils.gt3TestClose();
                    }
                }
            }

            /**
             * 执行状态监控统计
             */
            @Override
            public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
                LogUtil.e("gt3GeetestUtils", "*********************需要做验证统计的可以打印此处的JSON数据: " + jsonObject);
            }


            /**
             * 往二次验证里面put数据(api2) 业务json
             */
            @Override
            public Map<String, String> gt3SecondResult() {
                Map<String, String> map = new HashMap<>();
                // Returns geetTest, stored from the API1 response, under "userid", so API2 carries
                // the same user id that API1 returned.
                map.put("userid", geetTest);
                LogUtil.e("gt3SecondResult", "*********************往二次验证里面put数据: " + geetTest);
                return map;
            }

            /**
             * 验证成功后回调 result
             */
            @Override
            public void gt3DialogSuccessResult(String string) {
                LogUtil.e("gt3DialogSuccessResult", "*********************需要做验证统计的可以打印此处的JSON数据: " + string);
                if (!TextUtils.isEmpty(string)) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // API2 对 string 数据进行处理
                        int code = jsonObject.getInt("code");
                        // Only a "code" of 0 counts as success. Any other value closes the dialog
                        // with a failure toast. A missing key or unparsable JSON is caught and
                        // only printed, leaving the dialog as it is.
                        if (code == 0) {
                            timeCountUtil.start();
                            ToastUtil.showMessage("获取验证码成功!", RechargeCodeActivity.this);
                            gt3GeetestUtils.gt3TestFinish();
                        } else {
                            ToastUtil.showMessage("获取验证码失败!", RechargeCodeActivity.this);
                            gt3GeetestUtils.gt3TestClose();
                        }
                        LogUtil.e("gt3DialogSuccessResult", "*********************需要做验证统计的可以打印此处的JSON数据: " + jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    gt3GeetestUtils.gt3TestClose();
                }
            }

            /**
             *  验证失败后回调 error
             */
            @Override
            public void gt3DialogOnError(String s) {
                Log.i("dsd","gt3DialogOnError:  "+s);
            }

            /**
             * 是否自定义 关闭dialog 的动画
             */
            @Override
            public boolean gt3SetIsCustom() {
                return true;
            }


            @Override
            public void gt3CloseDialog(int i) {
            }
        });
        gt3GeetestUtils.setDialogTouch(false);//验证框以外的区域点击不消失
    }


}
