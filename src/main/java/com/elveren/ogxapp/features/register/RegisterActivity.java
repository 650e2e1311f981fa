/*
 * Checks the phone number before asking the presenter for a register code. It checks the number,
 * the code and both passwords before asking the presenter to register; each failing check shows
 * one toast and ends the click. The answers come back through the View methods: a sent code starts
 * the countdown on the get-code button, and a successful registration finishes the screen. The
 * presenter is built with the activity as its view, and onDestroy stops the countdown and disposes
 * the presenter.
 */
package com.elveren.ogxapp.features.register;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.RegisterBean;
import com.elveren.ogxapp.common.bean.SmsBean;
import com.elveren.ogxapp.common.okhttp.NetWorkUtil;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.TimeCountUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;

/**
 * Register screen, opened from the password login screen. A code is sent to the phone number, then
 * the number, the code and the password go to the presenter. A registered account closes the
 * screen, back on the login screen.
 */
public class RegisterActivity extends AppCompatActivity implements RegisterContract.View {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_register_inputphone)
    EditText etRegisterInputphone;
    @BindView(R.id.et_register_inputcode)
    EditText etRegisterInputcode;
    @BindView(R.id.bt_register_getcode)
    Button btRegisterGetcode;
    @BindView(R.id.et_register_inputpsd)
    EditText etRegisterInputpsd;
    @BindView(R.id.et_register_inputpsd2)
    EditText etRegisterInputpsd2;
    @BindView(R.id.iv_scelect_hid)
    ImageView iv_scelect_hid;
    @BindView(R.id.iv_scelect_hid1)
    ImageView iv_scelect_hid1;
    @BindView(R.id.bt_register_ok)
    Button btRegisterOk;

    /**
     * Created in the field initializer, before onCreate, so it holds the activity from the start;
     * its callbacks touch views that exist only after ButterKnife.bind.
     */
    private RegisterPresenter mPresenter = new RegisterPresenter(this);
    /**
     * Built in initView; showLoading and hideLoading use it, so they must not run before onCreate.
     */
    private DataLoadingDialog mDataLoadingDialog;
    private TimeCountUtil timeCountUtil;
    //获取验证码的手机号
    private String phone;
    //注册的手机号
    private String phone1;
    /**
     * code, psd and psd1 are filled on each register click and read by registerInfo.
     */
    private String code;
    private String psd;
    private String psd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // Empty action bar title; the screen's title is shown in tvTitle instead.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("注册");
        mDataLoadingDialog = new DataLoadingDialog(this);
        // Started only after a code request answers with response_code 1.
        timeCountUtil = new TimeCountUtil(this, btRegisterGetcode, 60000L, 1000L);
    }

    @OnClick({R.id.bt_register_getcode, R.id.bt_register_ok, R.id.iv_scelect_hid, R.id.iv_scelect_hid1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_register_getcode:
                // Kept in phone, which codeInfo sends; the number typed at this click is used even
                // if the field is edited later.
                phone = etRegisterInputphone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage("请输入手机号!", this);
                    return;
                }
                // Only the length is checked: exactly 11 characters pass, so a 10-character or a
                // 12-character entry stops here.
                if (phone.length() != 11) {
                    ToastUtil.showMessage("手机号格式不正确!", this);
                    return;
                }
                // Checked last, so input errors are reported even without a network.
                if (!NetWorkUtil.isNetWorkAvailable(this)) {
                    ToastUtil.showMessage("请开启移动网络!", this);
                    return;
                }
                codeInfo();
                break;
            case R.id.bt_register_ok:
                // Read again here rather than reused from phone, so registration uses the field's
                // current number.
                phone1 = etRegisterInputphone.getText().toString();
                code = etRegisterInputcode.getText().toString();
                psd = etRegisterInputpsd.getText().toString();
                psd1 = etRegisterInputpsd2.getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtil.showMessage("请输入手机号!", this);
                    return;
                }
                if (phone1.length() != 11) {
                    ToastUtil.showMessage("手机号格式不正确!", this);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessage("请输入验证码!", this);
                    return;
                }
                if (TextUtils.isEmpty(psd)) {
                    ToastUtil.showMessage("请输入密码!", this);
                    return;
                }
                // Six characters is the shortest length that passes: a 5-character password stops
                // here, a 6-character one goes on.
                if (psd.length() < 6) {
                    ToastUtil.showMessage("密码必须大于6位数!", this);
                    return;
                }
                // psd is known to be non-empty here; any difference from the second field,
                // including an empty second field, ends the click.
                if (!psd.equals(psd1)) {
                    ToastUtil.showMessage("两次输入的密码不一致!", this);
                    return;
                }
                if (!NetWorkUtil.isNetWorkAvailable(this)) {
                    ToastUtil.showMessage("请开启移动网络!", this);
                    return;
                }
                registerInfo();
                break;
            case R.id.iv_scelect_hid:
                // Flips the icon's selected state first, then sets the field's display from the
                // new state, so each tap alternates between plain and masked text.
                iv_scelect_hid.setSelected(!iv_scelect_hid.isSelected());
                if (iv_scelect_hid.isSelected()) {
                    //密码可见
                    etRegisterInputpsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //密码不可见
                    etRegisterInputpsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_scelect_hid1:
                // Same toggle for the confirm-password field; each icon controls only its own
                // field.
                iv_scelect_hid1.setSelected(!iv_scelect_hid1.isSelected());
                if (iv_scelect_hid1.isSelected()) {
                    //密码可见
                    etRegisterInputpsd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //密码不可见
                    etRegisterInputpsd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in initView; the event is still passed on to
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs even if no code was ever requested and the countdown never started.
        timeCountUtil.cancel();
        mPresenter.dispose();
    }

    @Override
    public void codeInfo() {
        // Sends phone as set by the last get-code click, after it passed the checks there.
        mPresenter.registerCode(phone);
    }

    @Override
    public void showCodeInfo(SmsBean smsBean) {
        // response_code 1 means the code was sent; any other answer is taken for a number that is
        // already registered.
        if (smsBean.getResponse_code() == 1) {
            timeCountUtil.start();
            ToastUtil.showMessage(getResources().getString(R.string.register_codesuccess), this);
        } else {
            ToastUtil.showMessage("手机号已注册,请重新输入!", this);
        }
    }

    @Override
    public void codeInfoFail() {
        ToastUtil.showMessage(getResources().getString(R.string.register_codefail), this);
    }

    @Override
    public void registerInfo() {
        // phone1 is sent with the code and both passwords, which are equal after the checks in
        // onClick.
        mPresenter.register(phone1, psd, psd1, code);
    }

    @Override
    public void showRegisterInfo(RegisterBean registerBean) {
        // Only response_code 1 finishes the screen; any other code leaves it open with the fields
        // still filled for another try.
        if (registerBean.getResponse_code() == 1) {
            ToastUtil.showMessage("注册成功!", this);
            finish();
        } else {
            ToastUtil.showMessage("注册失败!", this);
        }
    }

    @Override
    public void registerInfoFail() {
        // A failed request shows the same message as a refused registration.
        ToastUtil.showMessage("注册失败!", this);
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
