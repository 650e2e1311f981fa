/*
 * Shows a read-only summary of a finished withdrawal. onCreate inflates the layout, binds the
 * views and fills them from the intent extras. Either the done button or the toolbar's up arrow
 * closes the screen.
 */
package com.elveren.ogxapp.features.mywallet.withdraw.data;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.utils.StringReplaceUtil;

/**
 * 提现详情: shown after a withdrawal has gone through. RechargeCodeActivity passes the bank name,
 * the card number, the amount and the fee as the string extras bankName, cardNo, batch_amount and
 * shouxufei.
 */
public class WithdrawDataActivity extends AppCompatActivity {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_withdrawdata_bankname)
    TextView tvWithdrawdataBankname;
    @BindView(R.id.tv_withdrawdata_cardno)
    TextView tvWithdrawdataCardno;
    @BindView(R.id.tv_withdrawdata_price)
    TextView tvWithdrawdataPrice;
    @BindView(R.id.tv_withdrawdata_shouxufei)
    TextView tvWithdrawdataShouxufei;
    @BindView(R.id.bt_workerwithdrawdata_ok)
    Button btWorkerwithdrawdataOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_withdrawdata);
        //绑定控件
        ButterKnife.bind(this);
        // initView writes to the bound views, so it has to follow ButterKnife.bind; called
        // earlier, it would hit null fields.
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar's own title is emptied so only tvTitle shows the heading.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("提现详情");
        // Extras are optional. When they are absent, the values keep their layout text.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Concatenating with an empty string turns a missing bankName into the text null
            // instead of passing null to setText.
            tvWithdrawdataBankname.setText("" + extras.getString("bankName"));
            // The card number is masked with stars by StringReplaceUtil before display; a missing
            // extra reaches it as the text null.
            tvWithdrawdataCardno.setText(StringReplaceUtil.bankCardReplaceWithStar("" + extras.getString("cardNo")));
            // Amount and fee are shown as given followed by 元, e.g. batch_amount 100.00 gives
            // 100.00元, and a missing value shows as null元.
            tvWithdrawdataPrice.setText(extras.getString("batch_amount") + "元");
            tvWithdrawdataShouxufei.setText(extras.getString("shouxufei") + "元");
        }
    }

    @OnClick(R.id.bt_workerwithdrawdata_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            //完成 返回我的钱包
            case R.id.bt_workerwithdrawdata_ok:
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://点击返回图标
                finish();
                break;
        }
        // The up arrow finishes the activity, and the superclass result is still returned.
        return super.onOptionsItemSelected(item);
    }
}
