/*
 * Collects a real name and an ID card number, checks them locally, and asks
 * AuthenticationPresenter to submit them for real-name verification. A tap on the submit button
 * validates both inputs and stores them in realName and cardNo. It then calls
 * realNameAuthenticationInfo, which passes the stored values on. The presenter drives the loading
 * dialog and calls back with the server reply: a code of 0 closes the screen, and the reply's
 * message is shown either way.
 */
package com.elveren.ogxapp.features.personaldata.authentication;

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
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.IDCard;
import com.elveren.ogxapp.common.utils.ToastUtil;

public class AuthenticationActivity extends AppCompatActivity implements AuthenticationContract.View {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.et_auth_name)
    EditText etAuthName;
    @BindView(R.id.et_auth_sfz)
    EditText etAuthSfz;
    @BindView(R.id.bt_renzheng)
    Button btRenzheng;

    /**
     * The presenter is built during field initialization with this as its view; this works because
     * nothing calls the presenter before onCreate has bound the views and made the dialog.
     */
    private AuthenticationPresenter mPresenter = new AuthenticationPresenter(this);
    private WechatBean wechatBean = new WechatBean();
    private DataLoadingDialog mDataLoadingDialog;

    private String realName,cardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);

        initView();

    }


    private void initView(){

        setSupportActionBar(tbToobar);
        // getSupportActionBar returns the toolbar set on the line above; the default title is
        // blanked so that tvTitle carries the heading.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("实名认证");

        // The dialog must exist before any showLoading call, and the presenter makes that call at
        // the start of each request.
        mDataLoadingDialog = new DataLoadingDialog(this);

    }

    private void initData(){

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes the screen; the event still goes on to super
                // afterwards.
                finish();
                break;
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
        // Presenter cleanup is tied to onDestroy, the last lifecycle callback this activity
        // receives.
        mPresenter.dispose();
    }

    @Override
    public void realNameAuthenticationInfo() {
        // Relies on onClick having just stored both fields; called from anywhere else it would
        // send whatever the last tap left, or null before any tap.
        mPresenter.realNameAuthentication(realName,cardNo);
    }

    @Override
    public void showrealNameAuthenticationInfo(WechatBean wechatBean) {
        // Only code 0 counts as success and finishes the screen; the toast still shows afterwards
        // because finish does not stop this method.
        if (wechatBean.getCode() == 0) {
            finish();
        }
        ToastUtil.showMessage(wechatBean.getMsg(),AuthenticationActivity.this);
    }

    @Override
    public void realNameAuthenticationInfoFail() {
        ToastUtil.showMessage("实名认证失败!",AuthenticationActivity.this);
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }


    @OnClick(R.id.bt_renzheng)
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_renzheng:
                // The three checks run in order and stop at the first failure, so each tap shows
                // at most one message.
                realName = etAuthName.getText().toString();
                cardNo = etAuthSfz.getText().toString();
                if (TextUtils.isEmpty(realName)){
                    ToastUtil.showMessage("请输入真实姓名!",AuthenticationActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(cardNo)){
                    ToastUtil.showMessage("请输入身份证号码!",AuthenticationActivity.this);
                    return;
                }
                // A non-empty result from IDCardValidate is taken as the error text and an empty
                // or null result as a pass; the method is called a second time to get the text to
                // show.
                if (!TextUtils.isEmpty(IDCard.IDCardValidate(cardNo))){
                    ToastUtil.showMessage(IDCard.IDCardValidate(cardNo),AuthenticationActivity.this);
                    return;
                }

                realNameAuthenticationInfo();

                break;
        }
    }
}
