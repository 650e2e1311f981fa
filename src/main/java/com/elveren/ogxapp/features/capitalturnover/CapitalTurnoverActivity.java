/*
 * Runs the entry step of a capital-turnover application. A click on the apply button first checks
 * the protocol box, then asks the presenter to record the agreement. A code-0 answer to that
 * triggers the application request. The presenter reports each answer through the show and Fail
 * callbacks, and shows and hides the loading dialog around each request. A code-0 answer to the
 * application opens ApplyCapitalTurnoverActivity and finishes this screen.
 */
package com.elveren.ogxapp.features.capitalturnover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.capitalturnover.apply.idcardinfo.ApplyCapitalTurnoverActivity;

/**
 * 周转易申请: first step of the capital-turnover application. The user agrees to the protocol and
 * applies; once both requests answer code 0 the ID details step opens.
 */
public class CapitalTurnoverActivity extends AppCompatActivity implements CapitalTurnoverContract.View {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.dialog_progress_apply)
    ProgressBar dialogProgressApply;
    @BindView(R.id.cb_capitalturnover_xieyi)
    CheckBox cbCapitalturnoverXieyi;
    @BindView(R.id.bt_capitalturnover_apply)
    Button btCapitalturnoverApply;

    /**
     * Created together with the activity, before onCreate binds any views; it keeps this activity
     * as its View until onDestroy disposes its subscriptions.
     */
    private CapitalTurnoverPresenter mPresenter = new CapitalTurnoverPresenter(this);
    private DataLoadingDialog mDataLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capitalturnover);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.mipmap.icon_with_back));
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("申请周转易");
        // Must exist before any request starts, since the presenter calls showLoading first.
        mDataLoadingDialog = new DataLoadingDialog(this);
        // The value 20 is set once here and nothing else on this screen changes it.
        dialogProgressApply.setProgress(20);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release the subscriptions it collected in onSubscribe.
        mPresenter.dispose();
    }

    @OnClick(R.id.bt_capitalturnover_apply)
    public void onClick(View view) {
        if (view.getId() == R.id.bt_capitalturnover_apply) {
            // An unchecked protocol box stops here with a toast, and no request is sent.
            if (!cbCapitalturnoverXieyi.isChecked()) {
                ToastUtil.showMessage("请先阅读并同意周转易服务协议!", this);
                return;
            }
            agreeProtocolInfo();
        }
    }

    @Override
    public void agreeProtocolInfo() {
        // The answer comes back later in showagreeProtocolInfo or agreeProtocolInfoFail.
        mPresenter.agreeProtocolInfo(1);
    }

    @Override
    public void showagreeProtocolInfo(DredgeInfoBean bean) {
        // The application is sent only after the agreement is recorded.
        if (bean.getCode() == 0) {
            applyDredgeInfo();
        } else {
            // A non-zero code means the server answered but did not accept; agreeProtocolInfoFail
            // handles a request that failed outright.
            ToastUtil.showMessage("提交协议失败!", this);
        }
    }

    @Override
    public void agreeProtocolInfoFail() {
        ToastUtil.showMessage("提交协议异常!", this);
    }

    @Override
    public void applyDredgeInfo() {
        // The answer comes back in showapplyDredgeInfo or applyDredgeInfoFail.
        mPresenter.applyDredgeInfo();
    }

    @Override
    public void showapplyDredgeInfo(DredgeInfoBean bean) {
        // Code 0 opens the ID details step and finishes, so back does not return here.
        if (bean.getCode() == 0) {
            startActivity(new Intent(this, ApplyCapitalTurnoverActivity.class));
            finish();
        } else {
            // A non-zero code leaves the user on this screen, so they can apply again.
            ToastUtil.showMessage("申请周转易失败!", this);
        }
    }

    @Override
    public void applyDredgeInfoFail() {
        ToastUtil.showMessage("申请周转易异常!", this);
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
