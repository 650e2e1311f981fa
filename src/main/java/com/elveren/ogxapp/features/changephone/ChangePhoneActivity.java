/*
 * Runs the first step of changing the account's phone number. The user types a new number, and
 * initData checks it against the stored user name before asking the presenter for an SMS code. The
 * presenter calls back through the ChangePhoneContract.View methods: showLoading and hideLoading
 * around the request, showCodeInfo with the reply, or codeInfoFail on error. A reply with response
 * code 1 opens ChangePhoneNewActivity carrying the number. onDestroy has the presenter dispose of
 * any pending request.
 */
package com.elveren.ogxapp.features.changephone;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.SmsBean;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.SnackbarUtils;
import com.elveren.ogxapp.features.changephone.newphone.ChangePhoneNewActivity;

/**
 * 修改手机号码页面
 */

public class ChangePhoneActivity extends AppCompatActivity implements  ChangePhoneContract.View{

    /**
     * 标题栏
     */
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 修改手机号
     */
    @BindView(R.id.ll_change_phone)
    LinearLayout llChangePhone;

    @BindView(R.id.et_inputphonenumber)
    EditText etInputphonenumber;

    /**
     * 修改密码
     */
    @BindView(R.id.ll_change_psd)
    LinearLayout llChangePsd;

    /**
     * 确定按钮
     */
    @BindView(R.id.bt_change_ok)
    Button btChangeOk;
    //加载更多中的那个圈圈
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Set by initData and read again by codeInfo and showCodeInfo, so the number sent for a code
     * is the same one passed to the next screen.
     */
    private String phone;
    /**
     * Read once in initView from shared preferences, then compared with the typed number to reject
     * an unchanged one.
     */
    private String userPhones;
    /**
     * Assigned this instance in initView, so it holds the most recently created screen.
     */
    public  static ChangePhoneActivity ChangePhoneActivity;
/**
 * Built during field initialisation with this activity as its view. It only stores the reference,
 * so no view method runs before onCreate.
 */
private ChangePhonePresenter mPresenter = new ChangePhonePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changephone);
        ButterKnife.bind(this);
        initView();
    }



    private void initView() {
        ChangePhoneActivity = this;
        // Created here, before any click can start a request, so showLoading has a dialog to show.
        mDataLoadingDialog = new DataLoadingDialog(this);
        setSupportActionBar(tbToobar);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setTitle("");
        actionbar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText(R.string.changephone);
        userPhones =  SharePreferencesUtils.getSharePreferencesUtils().getUserName();
        ChangePhoneActivity=this;
    }

    /**
     * Checks the typed number. An empty entry, or one that is not exactly 11 characters long (for
     * example 10 characters), shows a warning. A number equal to the current one shows another
     * warning. Otherwise it requests a code; showCodeInfo opens the new-number screen once it is
     * sent.
     */
    private void initData( ) {
        phone = etInputphonenumber.getText().toString();
        if (TextUtils.isEmpty(phone) ||phone.length()!=11){
            SnackbarUtils.Short(btChangeOk, getString(R.string.changephone_input1)).warning().show();
        }else {
            if (!userPhones.equals(phone)){
                // The request is asynchronous. The next screen opens once the code is sent.
                codeInfo();
            }else {
                SnackbarUtils.Short(btChangeOk, getString(R.string.changephone_input)).warning().show();
            }
        }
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

    @OnClick({R.id.ll_change_phone, R.id.ll_change_psd, R.id.bt_change_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change_phone:
                break;
            case R.id.ll_change_psd:
                break;
            case R.id.bt_change_ok:
                initData();
                break;
        }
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
        // Hands teardown to the presenter, which registered the request's subscription with
        // addDisposable.
        mPresenter.dispose();
    }

    @Override
    public void codeInfo() {
        mPresenter.changePhoneCode(phone);
    }

    @Override
    public void showCodeInfo(SmsBean bean) {
        // Response code 1 means the code was sent. Any other code is shown as the number being
        // already registered, and the user stays on this screen.
        if (bean.getResponse_code() == 1) {
            //注册发送成功
            SnackbarUtils.Short(btChangeOk, getResources().getString(R.string.register_codesuccess)).confirm().show();
            // Passes the checked number to the next screen under the key phone.
            Bundle bundle=new Bundle();
            bundle.putString("phone", phone);
            Intent intent = new Intent(ChangePhoneActivity.this,ChangePhoneNewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            SnackbarUtils.Short(btChangeOk, "手机号已注册,请重新输入!").danger().show();
        }
    }

    @Override
    public void codeInfoFail() {
       // Reached when the request itself fails, as opposed to a reply that carries a code other
       // than 1.
       SnackbarUtils.Short(btChangeOk, getString(R.string.register_codefail)).danger().show();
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
