/*
 * On each resume the screen shows the stored login phone, masked, and asks the presenter whether
 * the merchant has a password. The answer sets hasPassword, the row's label and whether the
 * old-password field is shown. Tapping the password row opens or closes the input fields. The
 * button checks them and calls either updatePassword or setPassword, depending on hasPassword. A
 * code-0 answer to either empties and closes the fields and asks again, so the row relabels
 * itself. The device list holds one entry, built from this phone's manufacturer and model.
 */
package com.elveren.ogxapp.features.setting.accountsecurity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.StringReplaceUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.setting.accountsecurity.devicemanager.DeviceManagerListAdapter;
import com.elveren.ogxapp.features.setting.accountsecurity.replacephone.ReplacePhoneActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号安全: the login phone (leads to ReplacePhoneActivity), the login password (changed with the
 * old one when the merchant has one, else set) and the devices of the account.
 */
public class AccountSecurityActivity extends AppCompatActivity implements AccountSecurityContract.View {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_security_phone)
    LinearLayout llSecurityPhone;
    @BindView(R.id.tv_security_phone)
    TextView tvSecurityPhone;
    @BindView(R.id.ll_security_password)
    LinearLayout llSecurityPassword;
    @BindView(R.id.tv_security_password)
    TextView tvSecurityPassword;
    @BindView(R.id.ll_security_passwordinput)
    LinearLayout llSecurityPasswordinput;
    @BindView(R.id.ll_security_oldpassword)
    LinearLayout llSecurityOldpassword;
    @BindView(R.id.et_security_oldpassword)
    EditText etSecurityOldpassword;
    @BindView(R.id.et_security_newpassword)
    EditText etSecurityNewpassword;
    @BindView(R.id.et_security_confirmpassword)
    EditText etSecurityConfirmpassword;
    @BindView(R.id.bt_security_password)
    Button btSecurityPassword;
    @BindView(R.id.rv_devicemanager)
    RecyclerView mRecyclerView;

    /**
     * Built in the field initializer with the activity as its view; onDestroy disposes it.
     */
    private AccountSecurityPresenter mPresenter = new AccountSecurityPresenter(this);
    private DataLoadingDialog mDataLoadingDialog;
    private DeviceManagerListAdapter adapters;
    /**
     * Filled once in initView with a single entry: the manufacturer and the model joined by one
     * space.
     */
    private List<String> deviceList = new ArrayList<>();
    /**
     * Set from the last isHasPassword answer: true changes the password (old one needed), false
     * sets a first one.
     */
    private boolean hasPassword;
    /**
     * Set on each button click that reaches the checks and read when the request is sent, so they
     * hold the last click's values.
     */
    private String password, oldPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountsecurity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("账号安全");
        mDataLoadingDialog = new DataLoadingDialog(this);
        // The input fields start hidden; the password row opens them.
        llSecurityPasswordinput.setVisibility(View.GONE);

        //设备管理: this phone is the device the account is used on
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        deviceList.add(Build.MANUFACTURER + " " + Build.MODEL);
        adapters = new DeviceManagerListAdapter(deviceList);
        mRecyclerView.setAdapter(adapters);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so the number shows as stored after ReplacePhoneActivity.
        String phone = SharePreferencesUtils.getSharePreferencesUtils().getUserName();
        // With no stored name, the phone text view keeps what it showed before.
        if (!TextUtils.isEmpty(phone)) {
            tvSecurityPhone.setText(StringReplaceUtil.idPhoneReplaceWithStar(phone));
        }
        // Asked on every resume, so hasPassword and the row are refreshed each time the screen
        // returns.
        isHasPasswordInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dispose();
    }

    @OnClick({R.id.ll_security_phone, R.id.ll_security_password, R.id.bt_security_password})
    public void onClick(View v) {
        switch (v.getId()) {
            //更换手机号
            case R.id.ll_security_phone:
                // Returning from that screen triggers onResume, which reads the number again.
                startActivity(new Intent(AccountSecurityActivity.this, ReplacePhoneActivity.class));
                break;
            //修改或设置密码: opens or closes the password fields
            case R.id.ll_security_password:
                // Only visibility toggles here; the fields keep any text typed before they were
                // closed.
                if (llSecurityPasswordinput.getVisibility() == View.VISIBLE) {
                    llSecurityPasswordinput.setVisibility(View.GONE);
                } else {
                    llSecurityPasswordinput.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_security_password:
                oldPassword = etSecurityOldpassword.getText().toString();
                password = etSecurityNewpassword.getText().toString();
                String confirm = etSecurityConfirmpassword.getText().toString();
                // hasPassword is false until the first answer arrives, so until then the old
                // password is not required and the button takes the set path.
                if (hasPassword && TextUtils.isEmpty(oldPassword)) {
                    ToastUtil.showMessage("请输入原密码!", this);
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showMessage("请输入新密码!", this);
                    return;
                }
                // A 5-character password stops here; 6 characters pass.
                if (password.length() < 6) {
                    ToastUtil.showMessage("密码必须大于6位数!", this);
                    return;
                }
                // The confirm field must match exactly; an empty confirm field fails here because
                // password is non-empty.
                if (!password.equals(confirm)) {
                    ToastUtil.showMessage("两次输入的密码不一致!", this);
                    return;
                }
                // Same flag as the old-password check above, so the old password is required
                // exactly when it is sent.
                if (hasPassword) {
                    updatePasswordInfo();
                } else {
                    setPasswordInfo();
                }
                break;
        }
    }

    @Override
    public void isHasPasswordInfo() {
        mPresenter.isHasPassword();
    }

    @Override
    public void showIsHasPasswordInfo(WechatBean wechatBean) {
        // Any code other than 0 leaves hasPassword and the row as they were.
        if (wechatBean.getCode() == 0) {
            // Only 1 counts as having a password; 0 or any other value selects the set path.
            hasPassword = wechatBean.isHasPassword() == 1;
            if (hasPassword) {
                tvSecurityPassword.setText("修改密码");
                llSecurityOldpassword.setVisibility(View.VISIBLE);
            } else {
                tvSecurityPassword.setText("设置密码");
                llSecurityOldpassword.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failed check leaves hasPassword and the row unchanged.
     */
    @Override
    public void isHasPasswordInfoFail() {
    }

    @Override
    public void updatePasswordInfo() {
        // Sends the new password and then the old one, both from the last button click.
        mPresenter.updatePassword(password, oldPassword);
    }

    @Override
    public void showUpdatePasswordInfo(WechatBean wechatBean) {
        // On code 0 the fields are reset and the row is checked again; the server's message is
        // shown whatever the code.
        if (wechatBean.getCode() == 0) {
            passwordDone();
        }
        ToastUtil.showMessage(wechatBean.getMsg(), this);
    }

    @Override
    public void updatePasswordInfoFail() {
        ToastUtil.showMessage("修改密码失败!", this);
    }

    @Override
    public void setPasswordInfo() {
        // Only the new password is sent; the old-password field is hidden on this path.
        mPresenter.setPassword(password);
    }

    @Override
    public void showSetPasswordInfo(WechatBean wechatBean) {
        // After passwordDone's new check, an answer with isHasPassword 1 relabels the row 修改密码 and
        // shows the old-password field.
        if (wechatBean.getCode() == 0) {
            passwordDone();
        }
        ToastUtil.showMessage(wechatBean.getMsg(), this);
    }

    @Override
    public void setPasswordInfoFail() {
        ToastUtil.showMessage("设置密码失败!", this);
    }

    /**
     * After a password is changed or set: the fields are emptied and closed, and the password row
     * is read again.
     */
    private void passwordDone() {
        etSecurityOldpassword.setText("");
        etSecurityNewpassword.setText("");
        etSecurityConfirmpassword.setText("");
        llSecurityPasswordinput.setVisibility(View.GONE);
        isHasPasswordInfo();
    }

    @Override
    public void showLoading() {
        // The dialog comes from initView, so this must not run before onCreate.
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }
}
