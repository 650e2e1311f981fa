/*
 * Shows one account entry. onCreate inflates the layout, binds the views, sets up the toolbar and
 * the loading dialog, reads the id, and at once asks the presenter for the entry. The presenter
 * then calls back into this class: showLoading first, then showtransactionDetailInfo or
 * transactionDetailInfoFail, then hideLoading. A successful answer fills five text views, and the
 * back arrow simply finishes the screen.
 */
package com.elveren.ogxapp.features.mywallet.accountdata.information;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AccountDataInfoBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;

/**
 * 明细详情: the detail of one account entry. AccountDataActivity passes the entry's id as the
 * string extra "itemId".
 */
public class AccountDataInfoActivity extends AppCompatActivity implements AccountDataInfoContract.View {
    /**
     * Created with this view at field init and disposed in onDestroy.
     */
    private AccountDataInfoPresenter mPresenter = new AccountDataInfoPresenter(this);

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_accountdatainfo_money)
    TextView tvAccountdatainfoMoney;
    @BindView(R.id.tv_accountdatainfo_title)
    TextView tvAccountdatainfoTitle;
    @BindView(R.id.tv_accountdatainfo_time)
    TextView tvAccountdatainfoTime;
    @BindView(R.id.tv_accountdatainfo_orderid)
    TextView tvAccountdatainfoOrderid;
    @BindView(R.id.tv_accountdatainfo_balance)
    TextView tvAccountdatainfoBalance;

    //加载条
    private DataLoadingDialog mDataLoadingDialog;
    //明细的id
    private String itemId;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the bound ids up under the
        // decor view.
        setContentView(R.layout.activity_accountdata_info);
        //绑定控件
        ButterKnife.bind(this);
        // initView must run before initData: it creates mDataLoadingDialog, which showLoading
        // needs as soon as the request starts, and it reads itemId, which the request sends.
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        //标题默认为app名字
        ActionBar actionBar = getSupportActionBar();
        // An empty action bar title leaves tvTitle as the only visible title.
        actionBar.setTitle("");
        //开启没有显示图标 or 自己改图标
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("明细详情");

        //初始化加载条
        mDataLoadingDialog = new DataLoadingDialog(this);
        // Without extras itemId stays null and the request goes out without an id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            itemId = bundle.getString("itemId");
        }
    }

    private void initData() {
        transactionDetailInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://点击返回图标
                // Only the up arrow is handled; every item, this one included, still goes on to
                // the superclass.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //避免 项目销毁后 rcc请求 内存溢出
        mPresenter.dispose();
    }

    //明细详情
    @Override
    public void transactionDetailInfo() {
        mPresenter.transactionDetailInfo(itemId);
    }

    @Override
    public void transactionDetailInfoFail() {
        // Reached only when the request itself fails; an answer with a non-zero code is handled in
        // showtransactionDetailInfo instead.
        ToastUtil.showMessage("获取明细详情失败!", this);
    }

    //界面显示
    @Override
    public void showtransactionDetailInfo(AccountDataInfoBean t) {
        // Only code 0 fills the screen. -1 means the login has run out, like the list screen.
        if (t.getCode() == 0) {
            // The "" + prefix turns each value into text, so a null field shows as "null" instead
            // of throwing.
            tvAccountdatainfoMoney.setText("" + t.getMoney());
            tvAccountdatainfoTitle.setText("" + t.getTitle());
            tvAccountdatainfoTime.setText("" + t.getCreateTime());
            tvAccountdatainfoOrderid.setText("" + t.getOrderId());
            tvAccountdatainfoBalance.setText("" + t.getBalance());
        } else if (t.getCode() == -1) {
            // Only a toast and a log line; the screen is neither closed nor sent to a login screen
            // here.
            ToastUtil.showMessage("未登录,请重新登录!", this);
            LogUtil.e("**********登录失效,请重新登录********");
        } else {
            // Any other code shows the server's own message, and the text views keep whatever they
            // held before.
            ToastUtil.showMessage(t.getMsg(), this);
        }
    }

    //加载
    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The presenter calls this on success, on failure and on completion, so the dialog is
        // dismissed more than once per request.
        mDataLoadingDialog.dismiss();
    }
}
