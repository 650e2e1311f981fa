/*
 * Edits one merchant field chosen by the personaltitle extra. initView sets the title, label and
 * hint for that field. onClick validates the typed text, copies it into the matching field
 * variable and asks the presenter to send the update. The presenter answers through the View
 * callbacks, which show or hide the loading dialog and either close the screen or show a toast.
 */
package com.elveren.ogxapp.features.personaldata.changeinfo;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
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

/**
 * Changes one field of the merchant's data. PersonalDataActivity sends "personaltitle": 1 the
 * merchant name, 2 the business, 4 the principal's name, 5 the principal's phone (the region, 3,
 * is chosen there with the picker).
 */
public class ChangePersonalDataActivity extends AppCompatActivity implements ChangePersonalDataContract.View {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_changeinfo_name)
    TextView tvChangeinfoName;
    @BindView(R.id.et_changeinfo)
    EditText etChangeinfo;
    @BindView(R.id.bt_changeinfo_ok)
    Button btChangeinfoOk;

    /**
     * Created at field initialisation with this activity as its view, so it exists before onCreate
     * runs.
     */
    private ChangePersonalDataPresenter mPresenter = new ChangePersonalDataPresenter(this);
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Defaults to 0 when the extra is missing. Then the layout's labels stay unchanged, and
     * onClick sends only null fields.
     */
    private int personalTitle;
    /**
     * Only the field being changed is set; the others stay null and are left out of the request.
     */
    private String name, principalName, principalPhone, business;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepersonaldata);
        ButterKnife.bind(this);
        // initView writes to bound views, so it must follow ButterKnife.bind.
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The dialog is created here, before any click can call showLoading.
        mDataLoadingDialog = new DataLoadingDialog(this);
        personalTitle = getIntent().getIntExtra("personaltitle", 0);
        switch (personalTitle) {
            case 1:
                setField("商户名称");
                break;
            case 2:
                setField("主营业务");
                break;
            case 4:
                setField("负责人姓名");
                break;
            case 5:
                setField("负责人手机号");
                // Only the phone field switches the keyboard to phone input; the others keep the
                // layout's input type.
                etChangeinfo.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }
    }

    /**
     * Builds all three texts from one name, e.g. 商户名称 gives the title 修改商户名称 and the hint 请输入商户名称.
     */
    private void setField(String fieldName) {
        tvTitle.setText("修改" + fieldName);
        tvChangeinfoName.setText(fieldName);
        etChangeinfo.setHint("请输入" + fieldName);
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
        // Releases the presenter's subscriptions through dispose() as the screen is destroyed.
        mPresenter.dispose();
    }

    @OnClick(R.id.bt_changeinfo_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_changeinfo_ok:
                String value = etChangeinfo.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    // The hint doubles as the error text, e.g. 请输入负责人姓名!; for an unknown
                    // personaltitle the layout's own hint is used.
                    ToastUtil.showMessage(etChangeinfo.getHint() + "!", this);
                    return;
                }
                // The phone check is by length only: exactly 11 characters pass, whatever they
                // are.
                if (personalTitle == 5 && value.length() != 11) {
                    ToastUtil.showMessage("请输入正确的手机号码!", this);
                    return;
                }
                // The network is checked after the local checks, so a bad entry is reported even
                // when offline.
                if (!NetWorkUtil.isNetWorkAvailable(this)) {
                    ToastUtil.showMessage("请开启移动网络!", this);
                    return;
                }
                // Only the variable for personalTitle is written. A second tap overwrites it, so
                // each request carries at most one non-null value.
                switch (personalTitle) {
                    case 1:
                        name = value;
                        break;
                    case 2:
                        business = value;
                        break;
                    case 4:
                        principalName = value;
                        break;
                    case 5:
                        principalPhone = value;
                        break;
                }
                updateMerchantInfo();
                break;
        }
    }

    @Override
    public void updateMerchantInfo() {
        // The fourth argument is always passed as null from this screen.
        mPresenter.updateMerchantInfo(name, principalName, principalPhone, null, business);
    }

    @Override
    public void showUpdateMerchantInfo(WechatBean wechatBean) {
        // Code 0 closes the screen; PersonalDataActivity reloads the data when it resumes. The
        // server's message is shown in either case.
        if (wechatBean.getCode() == 0) {
            // Any other code leaves the screen open with the typed value still in place.
            finish();
        }
        ToastUtil.showMessage(wechatBean.getMsg(), this);
    }

    @Override
    public void updateMerchantInfoFail() {
        // Shows a fixed message, unlike showUpdateMerchantInfo, which shows the server's text.
        ToastUtil.showMessage("修改个人信息失败", this);
    }

    @Override
    public void showLoading() {
        // Both loading methods act on the one dialog created in initView, so they must not be
        // called before onCreate.
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }
}
