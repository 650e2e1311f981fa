/*
 * A reduced version of the transaction-result screen that reuses the same layout and only
 * distinguishes deal types "6" and "7". initView reads the type, price and address from the extras
 * and sets the button labels. onClick posts WeiXin events with codes 7 and 8 before finishing. The
 * toolbar home action and the back key finish or go back without posting anything.
 */
package com.elveren.ogxapp.features.myservices.dealdata;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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

import org.greenrobot.eventbus.EventBus;

public class DealDataTwoActivity extends AppCompatActivity {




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
    /**
     * These fields are filled only from the extras in initView; onClick calls dealType.equals
     * directly, so the extra is expected to be present.
     */
    private String dealType;
    private String dealPrice;
    private String orderAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Shares activity_dealdata but binds only the views declared here; the other views in that
        // layout keep their default state.
        setContentView(R.layout.activity_dealdata);

        ButterKnife.bind( this );
        initView();

    }
    private void initData() {

    }

    private void initView() {

        setSupportActionBar( tbToobar );
        final ActionBar ab = getSupportActionBar();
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
            LogUtil.e("BundleDetal***********;;;;;"+dealType+"////"+ dealPrice +"////"+orderAddress);
            // The price is written without an emptiness check, so the text is "￥" followed by
            // whatever string the extra held. For example, "9.9" displays "￥9.9".
            tvPayprice.setText("￥"+ dealPrice);


                // dealType支付类型
                if (dealType.equals( "6" )){
                    //如果维修待评价费支付，那么没有拼团按钮用回商城代替
                    btPayOk.setText( "回到商城" );
                    // Type "6" shows a single button.
                    btPayHome.setVisibility( View.GONE );

                }else  if (dealType.equals( "7" )) {
                    //拼团成功
                    btPayOk.setText( "去拼团详情" );
                    btPayHome.setText( "回到商城" );
                }else {
                    // Any other type leaves both buttons visible with their layout labels.
                    btPayOk.setVisibility( View.VISIBLE );
                    btPayHome.setVisibility( View.VISIBLE );
                }





        }else {
            LogUtil.e("nullnullnullnullnullnullnullnull"+dealType+"////"+ dealPrice +"////"+ orderAddress);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Unlike DealDataActivity, the home item here only finishes and posts no event.
        switch (item.getItemId()) {
            //点击返回图标事件
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        //点击返回键。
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
                if (dealType.equals("6")){//点击服务费完成
                    // Type "6" posts code 7 where DealDataActivity posts code 4.
                    WeiXin weXin= new WeiXin(7,0,"");
                    //发布EventBus
                    EventBus.getDefault().post(weXin);
                }else  if (dealType.equals("7")){
                    // Type "7" posts code 8 and carries orderAddress as the text value.
                    WeiXin weXin= new WeiXin(8,0,orderAddress);
                    LogUtil.e("WeiXin***********;;;;;"+orderAddress);
                    EventBus.getDefault().post(weXin);
                }

                // The screen closes for every deal type, including types with no event.
                finish();
                break;
            case R.id.bt_pay_home: //取消
                if (dealType.equals("7")){
                    // The second button posts code 7 only for type "7"; other types just close.
                    WeiXin weXin= new WeiXin(7,0,"");
                    //发布EventBus
                    EventBus.getDefault().post(weXin);
                }
                finish();
                break;
        }
    }


}
