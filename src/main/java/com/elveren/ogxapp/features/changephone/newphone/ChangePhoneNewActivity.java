/*
 * Verifies a new phone number. The number arrives as an intent extra, and the OK button sends it
 * with the typed code to the presenter. A code-0 answer finishes this screen and also the earlier
 * ChangePhoneActivity, through its static reference. The get-code button asks the presenter for a
 * fresh code, and TimeCountUtil is started on that button only when the answer has response code
 * 1. Loading and results come back through the View callbacks below.
 */
package com.elveren.ogxapp.features.changephone.newphone;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.SmsBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.SnackbarUtils;
import com.elveren.ogxapp.common.utils.TimeCountUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.changephone.ChangePhoneActivity;

/**
 * 新手机号验证页面: opened by ChangePhoneActivity with the new number under "phone", after it asked
 * a code for that number. The code typed here changes the account's phone; a new code can be asked.
 */
public class ChangePhoneNewActivity extends AppCompatActivity implements ChangePhoneNewContract.View {

    /**
     * 标题栏
     */
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 新手机号
     */
    @BindView(R.id.tv_newphone_phone)
    TextView tvNewphonePhone;

    /**
     * The code is read from this field only when OK is pressed.
     */
    @BindView(R.id.et_newphone_inputcode)
    EditText etNewphoneInputcode;

    /**
     * 重新获取验证码
     */
    @BindView(R.id.bt_newphone_getcode)
    Button btNewphoneGetcode;

    /**
     * 确定按钮
     */
    @BindView(R.id.bt_newphone_ok)
    Button btNewphoneOk;

    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Built in initView over the get-code button; started after a confirmed send and cancelled in
     * onDestroy.
     */
    private TimeCountUtil timeCountUtil;
    /**
     * The new number from the intent's "phone" extra; it stays null if the intent carries no
     * extras.
     */
    private String phone;
    /**
     * Set on each OK click and read later by changePhoneInfo.
     */
    private String code;
    private ChangePhoneNewPresenter mPresenter = new ChangePhoneNewPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changephone_new);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mDataLoadingDialog = new DataLoadingDialog(this);
        setSupportActionBar(tbToobar);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setTitle("");
        actionbar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText(R.string.changephone);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
        }
        tvNewphonePhone.setText(phone);
        // Created but not started; its first start happens in showCodeInfo.
        timeCountUtil = new TimeCountUtil(this, btNewphoneGetcode, 60000L, 1000L);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.bt_newphone_getcode, R.id.bt_newphone_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_newphone_getcode:
                // Nothing here starts the timer; that waits for a confirmed answer in
                // showCodeInfo.
                codeInfo();
                break;
            case R.id.bt_newphone_ok:
                code = etNewphoneInputcode.getText().toString();
                // Only emptiness is tested: an empty code shows a warning snackbar and nothing is
                // sent.
                if (TextUtils.isEmpty(code)) {
                    SnackbarUtils.Short(btNewphoneOk, getString(R.string.changephone_inputcode)).warning().show();
                } else {
                    changePhoneInfo();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before teardown; it is null only if initView never ran.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
        // Lets the presenter release the subscriptions started from this screen.
        mPresenter.dispose();
    }

    @Override
    public void codeInfo() {
        // Uses the number from the extra, not any text the user typed.
        mPresenter.newPhoneCode(phone);
    }

    @Override
    public void showCodeInfo(SmsBean bean) {
        // Only response code 1 counts as sent.
        if (bean.getResponse_code() == 1) {
            // The countdown starts only on this path; a refused or failed request leaves the timer
            // idle.
            timeCountUtil.start();
            SnackbarUtils.Short(btNewphoneOk, getResources().getString(R.string.register_codesuccess)).confirm().show();
        } else {
            SnackbarUtils.Short(btNewphoneOk, getString(R.string.register_codefail)).danger().show();
        }
    }

    @Override
    public void codeInfoFail() {
        SnackbarUtils.Short(btNewphoneOk, getString(R.string.register_codefail)).danger().show();
    }

    @Override
    public void changePhoneInfo() {
        // Sends the number from the extra with the code stored by the last OK click.
        mPresenter.changePhone(phone, code);
    }

    @Override
    public void showChangePhoneInfo(WechatBean wechatBean) {
        // Code 0 closes this screen and the one that opened it. The server message is shown in
        // either case.
        ToastUtil.showMessage(wechatBean.getMsg(), this);
        // On any other code the server message has been shown and both screens stay open.
        if (wechatBean.getCode() == 0) {
            // Static reference to the opening screen; it is checked for null before finish, since
            // that screen may already be gone.
            if (ChangePhoneActivity.ChangePhoneActivity != null) {
                ChangePhoneActivity.ChangePhoneActivity.finish();
            }
            finish();
        }
    }

    @Override
    public void changePhoneInfoFail() {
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
}
