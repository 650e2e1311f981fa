package com.elveren.ogxapp.features.mywallet.withdraw;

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
import com.elveren.ogxapp.common.bean.ogx.BalanceTixianBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.StringReplaceUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.bankcard.rechargecode.RechargeCodeActivity;

/**
 * 提现: shows the balance that can be withdrawn, lets the user pick one of their bank cards
 * (AddBankCardActivity returns it) and enter an amount, then confirms the withdrawal with an SMS
 * code on RechargeCodeActivity.
 */
public class WithdrawActivity extends AppCompatActivity implements WithdrawContract.View {
    /**
     * 获取WithdrawActivity对象: RechargeCodeActivity finishes this screen through it once the
     * withdrawal has gone through.
     */
    public static WithdrawActivity WithdrawActivity;

    /**
     * Created with this view at field init and disposed in onDestroy.
     */
    private WithdrawPresenter mPresenter = new WithdrawPresenter(this);

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_withdraw_bankcard)
    LinearLayout llWithdrawBankcard;
    @BindView(R.id.tv_withdraw_bankname)
    TextView tvWithdrawBankname;
    @BindView(R.id.tv_withdraw_bankcard)
    TextView tvWithdrawBankcard;
    @BindView(R.id.et_withdraw_price)
    EditText etWithdrawPrice;
    @BindView(R.id.tv_withdraw_yue)
    TextView tvWithdrawYue;
    @BindView(R.id.bt_withdraw_ok)
    Button btWithdrawOk;

    /**
     * Request code of the card choice on AddBankCardActivity.
     */
    private static final int REQUEST_BANKCARD = 1;
    /**
     * isPay for AddBankCardActivity and RechargeCodeActivity: a value other than 0, 1 and 4, so
     * the card list only returns the chosen card and the code screen takes the withdraw flow.
     */
    private static final int IS_PAY_TIXIAN = 2;

    //加载条
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Starts as "0" so a confirm before the first response is refused as more than the balance.
     */
    private String ketixianPrice = "0";
    //选中的银行卡id
    private String cardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_withdraw);
        //绑定控件
        ButterKnife.bind(this);
        WithdrawActivity = this;
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        //标题默认为app名字
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        //开启没有显示图标 or 自己改图标
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("提现");

        //初始化加载条
        mDataLoadingDialog = new DataLoadingDialog(this);
    }

    private void initData() {
        balanceTixianInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://点击返回图标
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
        if (WithdrawActivity == this) {
            WithdrawActivity = null;
        }
    }

    @Override
    public void balanceTixianInfo() {
        mPresenter.balanceTixianInfo();
    }

    @Override
    public void balanceTixianInfoFail() {
        ToastUtil.showMessage("获取可提现余额失败!", this);
    }

    @Override
    public void showbalanceTixianInfo(BalanceTixianBean t) {
        // Only code 0 updates the balance. Any other code shows the server message.
        if (t.getCode() == 0) {
            ketixianPrice = t.getKe_balance();
            tvWithdrawYue.setText("可提现余额" + ketixianPrice + "元");
        } else {
            ToastUtil.showMessage(t.getMsg(), this);
        }
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    @OnClick({R.id.ll_withdraw_bankcard, R.id.bt_withdraw_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_withdraw_bankcard://选择银行卡
                Bundle bundle = new Bundle();
                // AddBankCardActivity returns bankname, bankcard, cardId and bindPhone.
                bundle.putInt("isPay", IS_PAY_TIXIAN);
                bundle.putBoolean("isBack", true);
                Intent intent = new Intent(this, AddBankCardActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_BANKCARD);
                break;
            case R.id.bt_withdraw_ok://确认提现
                String price = etWithdrawPrice.getText().toString().trim();
                if (TextUtils.isEmpty(cardId)) {
                    ToastUtil.showMessage("请选择银行卡!", this);
                } else if (TextUtils.isEmpty(price)) {
                    ToastUtil.showMessage("请输入提现金额!", this);
                } else {
                    double tixian;
                    try {
                        tixian = Double.parseDouble(price);
                    } catch (NumberFormatException e) {
                        tixian = 0;
                    }
                    if (tixian <= 0) {
                        ToastUtil.showMessage("请输入正确的提现金额!", this);
                    } else if (tixian > Double.parseDouble(ketixianPrice)) {
                        ToastUtil.showMessage("提现金额不能大于可提现余额!", this);
                    } else {
                        //短信验证后提现
                        Bundle code = new Bundle();
                        code.putInt("isPay", IS_PAY_TIXIAN);
                        code.putString("batch_amount", price);
                        code.putString("cardId", cardId);
                        Intent codeIntent = new Intent(this, RechargeCodeActivity.class);
                        codeIntent.putExtras(code);
                        startActivity(codeIntent);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a card chosen on AddBankCardActivity changes the card shown and cardId.
        if (requestCode == REQUEST_BANKCARD && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            cardId = extras.getString("cardId");
            tvWithdrawBankname.setText("" + extras.getString("bankname"));
            tvWithdrawBankcard.setText(StringReplaceUtil.bankCardReplaceWithStar("" + extras.getString("bankcard")));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
