/*
 * Shows the detail of one after-sales request, either a refund or an exchange, chosen by extras
 * from the starting Intent. onCreate binds views, reads the request id and type into fields, sets
 * the title and refund panel for that type, then asks the presenter to load the record. The
 * presenter calls back on the main thread with showLoading, then showgetLookrefrepListInfo or
 * getLookrefrepListInfoFail, then hideLoading. A loaded record fills the status texts, refund
 * panel, order number, order time and the product list adapter. The same id is passed on when the
 * progress row is tapped, and onDestroy disposes the presenter.
 */
package com.elveren.ogxapp.features.aftersales.aftersalesdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.ApplyAfterSalesBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.aftersales.aftersaleinfo.AfterSaleInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 申请售后详情我的退货-详情
 * 
 */
public class ApplyAfterSalesDetailActivity extends AppCompatActivity implements ApplyAfterSalesDetailContract.View {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_aftersale_status)
    TextView tvAftersaleStatus;
    @BindView(R.id.tv_shoporderdata_express1)
    TextView tvShoporderdataExpress1;
    @BindView(R.id.tv_shoporderdata_express2)
    TextView tvShoporderdataExpress2;
    @BindView(R.id.ll_orderdata_expressage)
    LinearLayout llOrderdataExpressage;
    @BindView(R.id.tv_aftersale_orderid)
    TextView tvAftersaleOrderid;
    @BindView(R.id.tv_aftersale_ordertime)
    TextView tvAftersaleOrdertime;
    @BindView(R.id.rv_lend)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_recycle)
    FrameLayout flRecycle;
    @BindView(R.id.sc_llor)
    ScrollView scLlor;
    @BindView(R.id.ll_aftersale_jindu)
    LinearLayout llAftersaleJindu;
    @BindView(R.id.tv_after_tuikuan)
    TextView tvAfterTuikuan;
    @BindView(R.id.tv_after_tuikuan_type)
    TextView tvAfterTuikuanType;
    @BindView(R.id.tv_after_tuikuan_price)
    TextView tvAfterTuikuanPrice;
    @BindView(R.id.ll_after_tuikuan)
    LinearLayout llAfterTuikuan;
    @BindView(R.id.tv_afterdetail_type)
    TextView tvAfterdetailType;

    /**
     * Built during field initialization with this activity as its view, so it exists before
     * onCreate runs.
     */
    private ApplyAfterSalesDetailPresenter mPresenter = new ApplyAfterSalesDetailPresenter(this);
    /**
     * Request id read from the "taskID" extra; it stays null when the activity starts without
     * extras and is then sent as-is to the presenter and to the progress screen.
     */
    private String oderId;
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Product rows from each successful response are appended here and never cleared, and this
     * same list is handed to the adapter.
     */
    private List<ApplyAfterSalesBean.OlistBean> list = new ArrayList<>();
   public ApplyAfterSalesDetailListAdapter adapters;
    /**
     * Read from the "orderType" extra; it picks the title and progress label, and when false the
     * refund amount and method are filled after loading.
     */
    private boolean orderType = false; //true 换货  false 退款

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_detail);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind( this );
        initView();
        initData();
    }

    /**
     * Sets up the toolbar, list and loading dialog, then applies the extras; it runs before
     * initData so oderId is set before the request is sent.
     */
    private void initView() {
        //初始化ToolBar
        setSupportActionBar( tbToobar );
        ActionBar ab = getSupportActionBar();
        // Clearing the toolbar's own title leaves the visible title to tvTitle.
        ab.setTitle( "" );
        ab.setDisplayHomeAsUpEnabled( true ); //设置返回键可用
        mRecyclerView.setHasFixedSize( true );
        mRecyclerView.setLayoutManager( new WrapContentLinearLayoutManager( this, LinearLayoutManager.VERTICAL, false ) );
        mDataLoadingDialog = new DataLoadingDialog( this );
        // With no extras, oderId stays null, orderType stays false, and the title and progress
        // label keep their layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle !=null){
            oderId =  bundle.getString( "taskID" );
            orderType =  bundle.getBoolean( "orderType" );
            // Exchange hides the refund panel and refund shows it, but the status branches may
            // change its visibility again once data arrives.
            if (orderType){
                tvTitle.setText( "换货详情" );
                tvAfterdetailType.setText( "换货进度" );
                llAfterTuikuan.setVisibility( View.GONE );
            }else {
                tvTitle.setText( "退货详情" );
                tvAfterdetailType.setText( "退款进度" );
                llAfterTuikuan.setVisibility( View.VISIBLE );
            }
        }
        // Starts with an empty list so the RecyclerView has an adapter before the response;
        // showgetLookrefrepListInfo later replaces its data.
        adapters = new ApplyAfterSalesDetailListAdapter( new ArrayList<ApplyAfterSalesBean.OlistBean>(0) );
        mRecyclerView.setAdapter( adapters );
    }

    private void initData() {
        getLookrefrepListInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //点击的是返回按钮 直接finish
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home; the screen finishes and the event
        // still goes to super.
        if (id == android.R.id.home) {
            // 点击后退按钮
            finish();
        }
        return super.onOptionsItemSelected( item );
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
        // Paired with addDisposable in the presenter, tying the request to this screen's lifetime.
        mPresenter.dispose();
    }

    @OnClick({R.id.ll_aftersale_jindu})
    public void onClick(View view) {
        // Forwards the request id to the progress screen under the same "taskID" key it was read
        // from.
        startActivity(new Intent(this, AfterSaleInfoActivity.class).putExtra("taskID", oderId));
    }

    @Override
    public void getLookrefrepListInfo() {
        mPresenter.getLookrefrepListInfo( oderId );
    }

    @Override
    public void showgetLookrefrepListInfo(ApplyAfterSalesBean bean) {
        // Only code 1 updates the screen; any other code leaves every view as initView set it.
        if (bean.getCode() == 1) {
            // Status codes 1 to 8 alternate refund and exchange: submitted, approved and waiting
            // for the item to be sent back, done, rejected. Only 5 (refunded) shows the refund
            // panel; any other value sets no status text and leaves the panel as initView set it.
            if(bean.getStatus()==1){
                tvAftersaleStatus.setText( "已提交退款" );
                tvShoporderdataExpress1.setText( "已提交退款申请" );
                tvShoporderdataExpress1.setText( "已提交退款申请,请等待商家审核" );
                llAfterTuikuan.setVisibility( View.GONE );
                // updateTime is turned into a string by concatenation before SimpleDateUtils
                // formats it.
                tvShoporderdataExpress2.setText( SimpleDateUtils.getMCHString8( bean.getUpdateTime() + "" ) );
            }else if(bean.getStatus()==2){
                tvAftersaleStatus.setText( "已提交换货" );
                tvShoporderdataExpress1.setText( "已提交换货申请,请等待商家审核" );
                llAfterTuikuan.setVisibility( View.GONE );
                tvShoporderdataExpress2.setText( SimpleDateUtils.getMCHString8( bean.getUpdateTime() + "" ) );
            }else if(bean.getStatus()==3){
                tvAftersaleStatus.setText( "申请退款中" );
                tvShoporderdataExpress1.setText( "商家已同意您的退款申请,请将物品寄回到指定地点,具体情况请联系客服" );
                llAfterTuikuan.setVisibility( View.GONE);
                tvShoporderdataExpress2.setText( SimpleDateUtils.getMCHString8( bean.getUpdateTime() + "" ) );
            }else if(bean.getStatus()==4){
                tvAftersaleStatus.setText( "申请换货中" );
                tvShoporderdataExpress1.setText( "商家已同意您的换货申请,请将物品寄回到指定地点,具体情况请联系客服" );
                llAfterTuikuan.setVisibility( View.GONE);
                tvShoporderdataExpress2.setText( SimpleDateUtils.getMCHString8( bean.getUpdateTime() + "" ) );
            }else if(bean.getStatus()==5){
                tvAftersaleStatus.setText( "已退款" );
                tvShoporderdataExpress1.setText( "商家已处理退款,请查看退款金额" );
                llAfterTuikuan.setVisibility( View.VISIBLE );
                tvShoporderdataExpress2.setText( SimpleDateUtils.getMCHString8( bean.getUpdateTime() + "" ) );
            }else if(bean.getStatus()==6){
                tvAftersaleStatus.setText( "已换货" );
                tvShoporderdataExpress1.setText( "商家已处理换货,请查看退款金额" );
                llAfterTuikuan.setVisibility( View.GONE);
                tvShoporderdataExpress2.setText( SimpleDateUtils.getMCHString8( bean.getUpdateTime() + "" ) );
            }else if(bean.getStatus()==7){
                tvAftersaleStatus.setText( "退款失败" );
                tvShoporderdataExpress1.setText( "退款失败" );
                tvShoporderdataExpress1.setText( "您的审核未通过,具体原因请联系客服" );
                llAfterTuikuan.setVisibility( View.GONE );
                tvShoporderdataExpress2.setText( SimpleDateUtils.getMCHString8( bean.getUpdateTime() + "" ) );
            }else if(bean.getStatus()==8){
                tvAftersaleStatus.setText( "换货失败" );
                tvShoporderdataExpress1.setText( "您的审核未通过,具体原因请联系客服" );
                llAfterTuikuan.setVisibility( View.GONE );
                tvShoporderdataExpress2.setText( SimpleDateUtils.getMCHString8( bean.getUpdateTime() + "" ) );
            }
            // Refund texts are filled for refund records whatever the status; whether the panel
            // shows is still decided by the status branch above.
            if (!orderType){
                int paymentTypes = bean.getPaymentType();
                tvAfterTuikuan.setText( "退款金额 ¥ "+bean.getRefundPrice() );
                // 1, 2 and 3 map to bank card, WeChat and Alipay; any other value leaves the
                // method text as it was. Example: refundPrice 25.5 gives "退款金额 ¥ 25.5" and
                // "¥25.5".
                if(paymentTypes==1){
                    tvAfterTuikuanType.setText( "退回银行卡" );
                }else if(paymentTypes==2){
                    tvAfterTuikuanType.setText( "退回微信" );
                }else if(paymentTypes==3){
                    tvAfterTuikuanType.setText( "退回支付宝" );
                }
                tvAfterTuikuanPrice.setText( "¥"+bean.getRefundPrice() );
            }
            tvAftersaleOrderid.setText( "订单编号 " + bean.getOrderId() );
            // Order creation time uses getMCHString7, a different format from the status time's
            // getMCHString8.
            tvAftersaleOrdertime.setText( SimpleDateUtils.getMCHString7( bean.getOrdCreateTime() + "" ) );
            // A null or empty olist adds nothing, yet the adapter is still given the list, which
            // may then be empty.
            if (bean.getOlist() !=null && bean.getOlist().size()>0){
                list.addAll( bean.getOlist() );
            }
            if (list !=null){
                adapters.setNewData( list );
            }
        }
    }

    /**
     * No view change on failure; the presenter dismisses the loading dialog right after calling
     * this.
     */
    @Override
    public void getLookrefrepListInfoFail() {

    }

    /**
     * Called by the binding when the root view is clicked; it does nothing.
     */
    public void onViewClicked() {

    }

    /**
     * Called by the presenter before the request starts; hideLoading follows on success, error or
     * completion.
     */
    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

}
