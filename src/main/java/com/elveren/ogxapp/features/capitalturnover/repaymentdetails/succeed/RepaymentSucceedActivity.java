/*
 * Shows the screen reached after a repayment succeeds. onCreate inflates the layout and binds the
 * views. initView then sets up the toolbar with a back icon and a title, and copies order details
 * from the launching intent's extras into fields. Both buttons close this screen. The home button
 * also finishes the repayment-details screen held in RepaymentDetailsActivity's static field, so
 * the user goes back past that screen too.
 */
package com.elveren.ogxapp.features.capitalturnover.repaymentdetails.succeed;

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
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.features.capitalturnover.repaymentdetails.RepaymentDetailsActivity;

public class RepaymentSucceedActivity extends AppCompatActivity {

    /**
     * 标题栏
     */
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_repayment_ok)
    Button btPayOk;
    @BindView(R.id.bt_repayment_home)
    Button btPayHome;
    @BindView(R.id.tv_repayment_anzhuang1)
    TextView tvDealAnzhuang1;
    /**
     * Filled in initView from the intent extras. Each stays null when there are no extras or its
     * key is absent, since Bundle.getString returns null in that case.
     */
    private String dealType;
    private String dealPrice;
    private String orderAddress;
    private String taskid;
    private String orderId;
    private String orderType;
    private String taskStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repaymentsucceed);

        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout and initView uses tbToobar and tvTitle straight away.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionbar = getSupportActionBar();
        // The action bar title is blanked so the text set in tvTitle is the only title shown.
        actionbar.setTitle("");
        actionbar.setHomeAsUpIndicator(getResources().getDrawable(R.mipmap.icon_with_back));
        actionbar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("还款成功");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dealType = extras.getString("dealType");
            dealPrice = extras.getString("dealPrice");
            orderAddress = extras.getString("orderAddress");
            taskid = extras.getString("taskID");
            orderId = extras.getString("orderId");
            orderType = extras.getString("orderType");
            taskStatus = extras.getString("taskStatus");
        } else {
            LogUtil.e("nullnullnullnullnullnullnullnull" + dealType + "////" + dealPrice + "////" + orderAddress);
        }
    }

    @OnClick({R.id.bt_repayment_home, R.id.bt_repayment_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_repayment_home:
                // The details screen is reached through a static field, so it is null-checked
                // before it is finished. Once it is gone, closing this screen takes the user below
                // the details screen.
                if(RepaymentDetailsActivity.RepaymentDetailsActivity_2!=null){
                    RepaymentDetailsActivity.RepaymentDetailsActivity_2.finish();
                }
                finish();
                break;
            case R.id.bt_repayment_ok:
                finish();
                break;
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
    }

    private void initData() {

    }

}
