/*
 * Collects a real name and ID card number, checks them on the device, and submits them through the
 * presenter for real-name verification. A click on the next button validates the input into the
 * realName and cardNo fields, then calls getrealNameAuthenticationTwo, which passes both to the
 * presenter. The presenter calls showLoading and hideLoading around the request and reports back
 * either the response bean or a failure. A response code of 0 opens the ID card upload screen and
 * closes this one; any other code only shows a failure toast.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.idcardinfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.IDCard;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.capitalturnover.apply.idcardupload.ApplyCapitalTurnoverIdCardActivity;

/**
 * 提交身份证号信息
 */

public class ApplyCapitalTurnoverActivity extends AppCompatActivity implements View.OnClickListener,ApplyCapitalTurnoverContract.View{

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_apply_capitalyurnover_name)
    EditText etApplyCapitalyurnoverName;
    @BindView(R.id.et_apply_capitalyurnover_id)
    EditText etApplyCapitalyurnoverId;
    @BindView(R.id.bt_apply_capitalyurnover_next)
    Button btApplyCapitalyurnoverNext;
    @BindView(R.id.dialog_progress_apply)
    ProgressBar dialogProgressApply;

    /**
     * Built during field initialization with this activity as its callback target, so it exists
     * before onCreate runs.
     */
    private ApplyCapitalTurnoverPresenter mPresenter = new ApplyCapitalTurnoverPresenter(this);
    private DataLoadingDialog mDataLoadingDialog;

    /**
     * Filled by onClick just before submission and read by getrealNameAuthenticationTwo, which
     * sends whatever the last click that passed validation stored.
     */
    private String realName;
    private String cardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_capitalturnover);
        // Binding must come after setContentView and before initView, because initView uses the
        // bound toolbar, title and progress bar fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar title is left empty because the screen title is shown in the separate
        // tvTitle view.
        actionBar.setTitle("");
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_with_back);
        actionBar.setHomeAsUpIndicator(drawable);
        actionBar.setDisplayHomeAsUpEnabled(true);

        tvTitle.setText("申请周转易");
        // Must exist before any submission, since showLoading and hideLoading use it without a
        // null check.
        mDataLoadingDialog = new DataLoadingDialog(this);
        initData();
    }

    private void initData() {
        dialogProgressApply.setProgress(40);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed on to super afterwards.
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds; each request's Disposable was registered there
        // through addDisposable.
        mPresenter.dispose();
    }

    @OnClick(R.id.bt_apply_capitalyurnover_next)
    public void onClick(View view) {
        // Checks run in order and stop at the first failure: an empty name, then an empty number,
        // then a number for which IDCard.IDCardValidate returns a non-empty message, which becomes
        // the toast text. For example, a filled name with an empty number shows only the number
        // prompt.
        if (view.getId() == R.id.bt_apply_capitalyurnover_next){
            realName = etApplyCapitalyurnoverName.getText().toString();
            cardNo = etApplyCapitalyurnoverId.getText().toString();

            if (TextUtils.isEmpty(realName)) {
                ToastUtil.showMessage("请输入真实姓名!", this);
                return;
            } else if (TextUtils.isEmpty(cardNo)) {
                ToastUtil.showMessage("请输入身份证号码!", this);
                return;
            } else if (!TextUtils.isEmpty(IDCard.IDCardValidate(cardNo))) {
                ToastUtil.showMessage(IDCard.IDCardValidate(cardNo), this);
                return;
            }
            // Reached only when all three checks pass, so the fields hold the values just read.
            getrealNameAuthenticationTwo();
        }
    }

    @Override
    public void getrealNameAuthenticationTwo() {
        mPresenter.getrealNameAuthenticationTwoInfo(realName,cardNo);
    }

    @Override
    public void showrealNameAuthenticationTwoInfo(DredgeInfoBean bean) {
        // Only code 0 counts as success; the next activity is started, then the toast is shown,
        // then this screen finishes.
        if (bean.getCode() == 0){
            startActivity(new Intent(this,ApplyCapitalTurnoverIdCardActivity.class));
            ToastUtil.showMessage("提交认证成功!",this);
            finish();
        } else {
            ToastUtil.showMessage("提交认证失败!",this);
        }
    }

    @Override
    public void getrealNameAuthenticationTwoInfoFail() {
        // Called on a request error rather than a non-zero code, but shows the same failure
        // message.
        ToastUtil.showMessage("提交认证失败!",this);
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
