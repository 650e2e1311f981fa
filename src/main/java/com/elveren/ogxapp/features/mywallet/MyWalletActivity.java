/*
 * Shows the user's wallet: the withdrawable balance, the bank card count, and links to account
 * details, bank cards, withdrawal and a balance explanation page. The activity is the view for
 * MyWalletPresenter. Every balance request goes through myBalanceInfo and its result comes back
 * through showmyBalanceInfo, with showLoading and hideLoading around the request. The balance is
 * requested in onCreate and again on every onResume, so returning from the withdrawal or card
 * screens shows fresh figures. ketixianPrice holds the last balance string and decides whether the
 * withdraw button proceeds.
 */
package com.elveren.ogxapp.features.mywallet;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.MyWalletBean;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.home.SkipUtils;
import com.elveren.ogxapp.features.mywallet.accountdata.AccountDataActivity;
import com.elveren.ogxapp.features.mywallet.withdraw.WithdrawActivity;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;

/**
 * 我的钱包
 */
public class MyWalletActivity extends AppCompatActivity implements MyWalletContract.View {
    /**
     * Created by the field initializer, so the presenter holds this activity before onCreate runs.
     */
    private MyWalletPresenter mPresenter = new MyWalletPresenter(this);

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_wallet_yue)
    TextView tvWalletYue;
    @BindView(R.id.tv_wallet_tixian)
    TextView tvWalletTixian;
    @BindView(R.id.bt_wallet_tixian)
    Button btWalletTixian;
    @BindView(R.id.tv_wall_shuoming)
    TextView    tvWallShuoming;

    //加载条
    private DataLoadingDialog mDataLoadingDialog;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        //绑定控件
        ButterKnife.bind(this);
        // initView must come after ButterKnife.bind because it uses the bound views.
        initView();
    }
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_wallet_shuliang)
    TextView     llWalletShuliang;
    /**
     * Starts at "0" so that the withdraw check parses a valid number before any response arrives.
     * It is replaced only when a response has code 0.
     */
    private String ketixianPrice="0";
    private void initView() {
        setSupportActionBar(tbToobar);
        //标题默认为app名字
        ActionBar actionBar=getSupportActionBar();
        // Clears the ActionBar's own title so that only the custom tvTitle text shows in the
        // toolbar.
        actionBar.setTitle("");
        //开启没有显示图标 or 自己改图标
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("我的钱包");
        llRedbag.setVisibility(View.VISIBLE);
        tvRightTitle.setText("账户明细");

        //使用自定义字体
        Typeface typeface=Typeface.createFromAsset(this.getAssets(),"fonts/Impact.ttf");
        // Both amount views use the Impact font loaded from the app's assets.
        tvWalletYue.setTypeface(typeface);
        tvWalletTixian.setTypeface(typeface);

        //初始化加载条
        mDataLoadingDialog=new DataLoadingDialog(this);
        // initData ends with the first balance request, and onResume runs right after onCreate, so
        // opening the screen sends two requests.
        initData();
    }

    private void initData() {
        // setFlags replaces all paint flags with the underline flag, so anti-aliasing is switched
        // back on two lines below.
        tvWallShuoming.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        tvWallShuoming.getPaint().setColor(getResources().getColor(R.color.text_alltext1));
        tvWallShuoming.getPaint().setAntiAlias(true);
        myBalanceInfo();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            // The toolbar's up arrow closes the screen the same way back does.
            case android.R.id.home://点击返回图标
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //返回不刷新 重新进入刷新

    }

    /**
     * 重新返回刷新的页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the balance again each time the screen returns to the foreground.
        myBalanceInfo();
        SendAnalyticsUtil.onVisitActivityStart(this,"我的-我的钱包");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onVisitActivityStart call in onResume under the same page name.
        SendAnalyticsUtil.onVisitActivityEnd(this,"我的-我的钱包");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //避免 项目销毁后 rcc请求 内存溢出
        mPresenter.dispose();
    }

    @Override
    public void myBalanceInfo() {
        mPresenter.myBalanceInfo();
    }

    /**
     * A failure changes nothing here: the shown amounts and ketixianPrice keep their last values,
     * and the presenter still hides the dialog.
     */
    @Override
    public void myBalanceInfoFail() {

    }

    @Override
    public void showmyBalanceInfo(MyWalletBean mywallet) {
        // Only code 0 updates the screen; any other code leaves the previous amounts in place.
        if (mywallet.getCode()==0){
            ketixianPrice=mywallet.getKe_balance();
            tvWalletYue.setText(""+ketixianPrice);
            tvWalletTixian.setText(""+mywallet.getKe_balance());
            // Adds the 张 suffix to the count; for example, 2 becomes "2张".
            llWalletShuliang.setText(mywallet.getBankCardCount() + "张");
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

    /**
     * One handler serves four views; ButterKnife attaches it to each listed id.
     */
    @OnClick({R.id.ll_redbag,  R.id.bt_wallet_tixian,R.id.ll_wallet,R.id.tv_wall_shuoming})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_redbag://账户明细
                startActivity(new Intent(this, AccountDataActivity.class));
                break;
            case R.id.ll_wallet:
                Bundle bundle=new Bundle();
                // The card screen receives isPay = 2 in its extras; AddBankCardActivity decides
                // what that value means.
                bundle.putInt("isPay",2);
                Intent intent=new Intent(this, AddBankCardActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bt_wallet_tixian:
                // "0" and "0.00" both parse to 0.0, so the toast appears; any non-zero amount such
                // as "12.50" opens WithdrawActivity.
                if (Double.parseDouble(ketixianPrice)==0.00){
                    ToastUtil.showMessage("可提现余额不足!", this);
                }else {
                    startActivity(new Intent(this, WithdrawActivity.class));
                }
                break;
            case R.id.tv_wall_shuoming:
                // Opens the page at Config.WEBVIEW_MONEYSHUOMING in WebViewActivityTwo with the
                // title 金额说明.
                SkipUtils.toWeb(Config.WEBVIEW_MONEYSHUOMING,"金额说明", WebViewActivityTwo.class);

                break;
        }
    }
}
