/*
 * Shows a transaction-result screen built from the Intent extras. initView reads the deal type,
 * price, address and the task and order ids, then relabels or hides the two buttons for deal types
 * "6" to "9". The same dealType string later drives onClick, onBackPressed and the toolbar home
 * action. Those handlers post WeiXin events on EventBus's default bus, or open EvaluateActivity,
 * OrderDataActivity or ShopOrderDataActivity, and then finish this activity. ButterKnife.bind must
 * run before initView, because initView writes to the bound views.
 */
package com.elveren.ogxapp.features.myservices.dealdata;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.features.evaluate.EvaluateActivity;
import com.elveren.ogxapp.features.myservices.orderdata.OrderDataActivity;
import com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.ShopOrderDataActivity;

import org.greenrobot.eventbus.EventBus;

public class DealDataActivity extends AppCompatActivity {




    @BindView(R.id.tb_toobar)
    android.support.v7.widget.Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_payprice)
    TextView tvPayprice;
    @BindView(R.id.bt_pay_ok)
    Button btPayOk;
    @BindView(R.id.bt_pay_home)
    Button btPayHome;
    @BindView(R.id.tv_deal_pay)
    TextView tvDealPay;
    @BindView(R.id.tv_deal_anzhuang1)
    TextView tvDealAnzhuang1;
    /**
     * These fields are filled only from extras in initView and stay null when the activity starts
     * without extras. Because the handlers call dealType.equals directly, callers are expected to
     * always supply "dealType".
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
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_dealdata);

        // Binding fills the @BindView fields; without it, initView would write to null views.
        ButterKnife.bind( this );
        initView();

    }
    private void initData() {

    }

    private void initView() {

        setSupportActionBar( tbToobar );
        // After setSupportActionBar, the action bar returned here is backed by tbToobar.
        final ActionBar ab = getSupportActionBar();
        // The built-in title is emptied so that only tvTitle shows text, and the up arrow raises
        // the android.R.id.home item that onOptionsItemSelected handles.
        ab.setTitle( "" );
        ab.setDisplayHomeAsUpEnabled( true );
        tvTitle.setText("交易详情");

        //getIntent() 是android activity 中获得Intent 对象的方法。
        final Intent intent=getIntent();
        //用Bundle携带数据
        final Bundle bundle= intent.getExtras();
        //如果数据包中的数据不为空，则取出数据
        if(bundle!=null){
           //支付类型
            dealType =  bundle.getString("dealType");
           //支付金额
            dealPrice =bundle.getString("dealPrice");
             //地址
            orderAddress= bundle.getString("orderAddress");

            // The task id is read under the key "taskID" with capital ID; orderType and taskStatus
            // are used only by the "9" branch of onClick.
            taskid= bundle.getString("taskID");
            orderId= bundle.getString("orderId");
            orderType= bundle.getString("orderType");
            taskStatus= bundle.getString("taskStatus");
            LogUtil.e("BundleDetal***********;;;;;"+dealType+"////"+ dealPrice +"////"+orderAddress);
            // The price is written only when it is non-empty, so otherwise the layout's default
            // text stays. For example, dealPrice "12.50" displays "￥12.50".
            if(!TextUtils.isEmpty(dealPrice)) {
                tvPayprice.setText("￥"+ dealPrice);
            }

                // dealType支付类型
                if (dealType.equals( "6" )){
                    //如果维修待评价费支付，那么没有拼团按钮用回商城代替
                    btPayOk.setText( "回到商城" );
                    // Type "6" leaves a single button on screen.
                    btPayHome.setVisibility( View.GONE );

                }else  if (dealType.equals( "7" )) {
                    //拼团成功
                    btPayOk.setText( "去拼团详情" );
                    btPayHome.setText( "回到商城" );
                }else  if (dealType.equals( "8" )){
                    //等待回访
                    tvDealPay.setText("确认完成安装");
                    // Type "8" replaces the price with the installation text.
                    tvDealAnzhuang1.setVisibility( View.VISIBLE );
                    tvPayprice.setVisibility( View.GONE );
                    btPayOk.setText( "立即评价" );
                    btPayHome.setText( "回到首页" );
                }else if (dealType.equals( "9" )){
                   //查看订单详情
                    btPayOk.setText( "查看订单详情" );
                  btPayHome.setText( "回到首页" );
                }else {
                    // Any other type keeps both buttons visible with the labels from the layout.
                    btPayOk.setVisibility( View.VISIBLE );
                    btPayHome.setVisibility( View.VISIBLE );
                }





        }else {
            LogUtil.e("nullnullnullnullnullnullnullnull"+dealType+"////"+ dealPrice +"////"+ orderAddress);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home item is handled here; every other item goes straight to the superclass.
        switch (item.getItemId()) {
            //点击返回图标事件
            case android.R.id.home:
                //告诉电脑传递4，关掉所有activity
                WeiXin weXin = new WeiXin(4, 0, "");
                //发布EventBus
                EventBus.getDefault().post(weXin);
                // The WeiXin code-4 event is posted before finish, so subscribers receive it while
                // this activity is still alive.
                finish();
                break;
        }
        // Returns the superclass result even when home was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        //点击返回键。
        //告诉电脑传递4，关掉所有activity
        if (dealType.equals("6")||dealType.equals("7")){
            WeiXin weXin = new WeiXin(4, 0, "");
            //发布EventBus
            EventBus.getDefault().post(weXin);
        }
        LogUtil.e("onBackPressed***********按下了返回键");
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


    /**
     * 点击事件
     */
    @OnClick({R.id.bt_pay_ok, R.id.bt_pay_home})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.bt_pay_ok://确定
                // The handling depends on dealType, and every branch falls through to finish
                // below.
                if (dealType.equals("6")){//点击服务费完成
                    WeiXin weXin= new WeiXin(4,0,"");
                    //发布EventBus
                    EventBus.getDefault().post(weXin);
                }else  if (dealType.equals("7")){
                    // Type "7" posts code 5 and carries orderAddress as the event's text value.
                    WeiXin weXin= new WeiXin(5,0,orderAddress);
                    LogUtil.e("WeiXin***********;;;;;"+orderAddress);
                    EventBus.getDefault().post(weXin);
                }else  if (dealType.equals("8")){//等待回访，点击立即评价
                    // EvaluateActivity receives only the task id, under "taskID".
                    Bundle bundle = new Bundle();
                    bundle.putString("taskID", taskid);
                    Intent intent = new Intent();
                    intent.setClass(this, EvaluateActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if (dealType.equals("9")) {//进入订单详情查看

                    //查看订单
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    bundle.putString( "taskStatus", taskStatus );
                    // An orderType of "1" or "2" opens OrderDataActivity with taskid; any other
                    // value opens ShopOrderDataActivity with orderId, still under the key
                    // "taskID". For example, orderType "3" with orderId "A1" sends taskID="A1" to
                    // the shop screen.
                    if (orderType.equals("1")||orderType.equals("2")) {
                        bundle.putString("taskID", taskid);
                        intent.setClass(this, OrderDataActivity.class);
                    }else {
                        bundle.putString("taskID", orderId);
                        intent.setClass(this, ShopOrderDataActivity.class);
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);

                }

                // Finishing after startActivity removes this screen from the back stack, so back
                // from the opened screen does not return here.
                finish();
                break;
            case R.id.bt_pay_home: //取消
                // The second button posts the code-4 event only for type "7" and otherwise just
                // closes.
                if (dealType.equals("7")){
                    //4关闭所有页面
                    WeiXin weXin= new WeiXin(4,0,"");
                    //发布EventBus
                    EventBus.getDefault().post(weXin);
                }
                finish();
                break;
        }
    }


}
