/*
 * Collects a merchant's company name, principal name and principal phone, checks them locally,
 * then sends them through UpdateMerchantInfoPresenter and toasts the server's message. A click on
 * OK copies the three fields into instance fields and runs checks in order: each field non-empty,
 * phone exactly 11 characters, then network available. It stops with a toast at the first failure.
 * On a response code of 0, or when the up arrow is pressed, it finishes the bind-phone activity
 * held in RegisterBindPhoneActivity's static field if set, starts MainActivity and finishes
 * itself. onDestroy disposes the presenter's subscriptions.
 */
package com.elveren.ogxapp.features.register.updatemerchantinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.okhttp.NetWorkUtil;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.register.bindphone.RegisterBindPhoneActivity;

public class UpdateMerchantInfoActivity extends AppCompatActivity implements UpdateMerchantInfoContract.View, View.OnClickListener {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created during field initialisation, before onCreate; the constructor shown only stores the
     * view reference, so nothing touches the layout yet.
     */
    private UpdateMerchantInfoPresenter mPresenter = new UpdateMerchantInfoPresenter(this);
    @BindView(R.id.tv_updateinfo_name)
    EditText tvUpdateinfoName;
    @BindView(R.id.tv_updateinfo_fzrname)
    EditText tvUpdateinfoFzrname;
    @BindView(R.id.tv_updateinfo_fzrphone)
    EditText tvUpdateinfoFzrphone;
    @BindView(R.id.bt_updateinfo_ok)
    Button btUpdateinfoOk;
    /**
     * Snapshot of the form taken on each valid OK click; updateMerchantInfo sends these values,
     * not the live EditText contents.
     */
    private String name;
    private String principalName;
    private String principalPhone;
    /**
     * Assigned in initView, so showLoading and hideLoading must not run before onCreate has
     * finished.
     */
    private DataLoadingDialog mDataLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatemerchantinfo);
        // Must run before initView, which uses the bound tbToobar and tvTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initData() {
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        final ActionBar actionBar = getSupportActionBar();
        // Blanks the toolbar's own title so only tvTitle's text is visible.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("完善商家信息");
        mDataLoadingDialog = new DataLoadingDialog(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {//点击导航图标的触发
            // The static reference is checked for null before finishing it, since the bind-phone
            // activity may not be set.
            if (RegisterBindPhoneActivity.RegisterBindPhoneActivity_2 != null) {
                RegisterBindPhoneActivity.RegisterBindPhoneActivity_2.finish();
            }

            startActivity(new Intent(UpdateMerchantInfoActivity.this, MainActivity.class));
            finish();
        }
        // The superclass result is returned even after finishing, so other menu items keep default
        // handling.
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
        // Disposes the subscriptions the presenter collected through addDisposable.
        mPresenter.dispose();
    }

    @Override
    public void updateMerchantInfo() {
        // Sends the values saved by the last successful onClick validation.
        mPresenter.updateMerchantInfo(name, principalName, principalPhone);
    }

    @Override
    public void showUpdateMerchantInfo(WechatBean weChatBean) {
        ToastUtil.showMessage(weChatBean.getMsg());
        // Only code 0 counts as success. With any other code the server's message is toasted and
        // the user stays on the form.
        if (weChatBean.getCode() == 0) {
            if (RegisterBindPhoneActivity.RegisterBindPhoneActivity_2 != null) {
                RegisterBindPhoneActivity.RegisterBindPhoneActivity_2.finish();
            }

            startActivity(new Intent(UpdateMerchantInfoActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void updateMerchantInfoFail() {
        ToastUtil.showMessage("修改个人信息失败");
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    /**
     * Clicks reach here through the binding's debouncing listener; the switch acts only on the OK
     * button's id.
     */
    @OnClick(R.id.bt_updateinfo_ok)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_updateinfo_ok:
                name = tvUpdateinfoName.getText().toString();
                principalName = tvUpdateinfoFzrname.getText().toString();
                principalPhone = tvUpdateinfoFzrphone.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showMessage("请输公司名称!", this);
                    return;
                }
                if (TextUtils.isEmpty(principalName)) {
                    ToastUtil.showMessage("请输入负责人姓名!", this);
                    return;
                }
                if (TextUtils.isEmpty(principalPhone)) {
                    ToastUtil.showMessage("请输入负责人手机号!", this);
                    return;
                }
                // Checks length only. For example, "1380013800" (10 characters) is rejected, but
                // this code does not check that the 11 characters are digits.
                if (principalPhone.length() != 11) {
                    ToastUtil.showMessage("请输入正确的手机号码!", this);
                    return;
                }
                // The network check runs last, so field errors are reported even when offline.
                if (!NetWorkUtil.isNetWorkAvailable(this)) {
                    ToastUtil.showMessage("请开启移动网络!", this);
                    return;
                }
                updateMerchantInfo();
                break;
        }
    }
}
