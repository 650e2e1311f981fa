/*
 * Shows one repayment record and lets the user pay it with WeChat Pay, Alipay or a bank card.
 * onResume asks the presenter for the record keyed by the zzyId extra, and
 * showgetRepaymentdetailsInfo fills the header, the status and the list of partial repayments. The
 * confirm button, or a list item's repay button, asks the presenter for the amount due. A bottom
 * dialog then sets selectId, and the chosen method fetches signed order data and hands it to the
 * payment SDK on a worker thread. Results come back as an EventBus WeiXin event or a Handler
 * message, and success opens RepaymentSucceedActivity.
 */
package com.elveren.ogxapp.features.capitalturnover.repaymentdetails;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.baidu.LocationService;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.bean.ogx.ZzyPayRepaymentDetailsBean;
import com.elveren.ogxapp.common.bean.ogx.ZzyRepaymentDetailsBean;
import com.elveren.ogxapp.common.config.Constants;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.pay.PayResult;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.BillingDetailsManagerActivity;
import com.elveren.ogxapp.features.capitalturnover.repaymentdetails.separaterepyment.SeparateRepaymentDetailsActivity;
import com.elveren.ogxapp.features.capitalturnover.repaymentdetails.succeed.RepaymentSucceedActivity;
import com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.ShopOrderDataActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the click target for the bound views, the pay dialog's rows
 * and the list adapter's item and child clicks.
 */
public class RepaymentDetailsActivity extends AppCompatActivity implements View.OnClickListener, RepaymentDetailsContract.View,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private static final int REQUEST_INSTALL_PACKAGES = 500;

    /**
     * Activity单一实例
     */
    public static RepaymentDetailsActivity RepaymentDetailsActivity_2;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;

    @BindView(R.id.bt_workerwithdrawdata_ok)
    Button btWorkerwithdrawdataOk; //确认按钮

    @BindView(R.id.ll_repayment_separate)
    LinearLayout llRepaymentSeparate;  //分段还款列表

    @BindView(R.id.ll_repayment_ok)
    LinearLayout llRepaymentOk; //还款成功

    @BindView(R.id.tv_repayment_title)
    TextView tvRepaymentTitle;  //项目名称

    @BindView(R.id.tv_repayment_money)
    TextView tvRepaymentMoney;  //待还款

    @BindView(R.id.tv_repayment_day)
    TextView tvRepaymentDay;  //还剩多少天

    @BindView(R.id.tv_repayment_status)
    TextView tvRepaymentStatus; //还款状态显示类容

    @BindView(R.id.tv_repayment_orderid)
    TextView tvRepaymentOrderid;  //订单号

    @BindView(R.id.tv_repayment_time)
    TextView tvRepaymentTime;  //下单时间

    @BindView(R.id.tv_repayment_liushuiid)
    TextView tvRepaymentLiushuiid;  //流水号

    @BindView(R.id.tv_repayment_retype)
    TextView tvRepaymentRetype;  //还款方式

    @BindView(R.id.tv_repayment_huankuanfaqitime)
    TextView tvRepaymentHuankuanfaqitime;  //还款期期间

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;  //标题

    @BindView(R.id.rv_separate)
    RecyclerView mRecyclerView;  //还款列表

    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;  //跳转红包

    @BindView(R.id.tv_repaymentdetails_look)
    TextView tvRepaymentdetailsLook;   //查看详情

    private CustomDialog mCustomDialog2;  //底部Dialog

    private String taskStatus;
    /**
     * Id sent with the pay-amount, payment and bank-card requests. Each details response sets it
     * from the record's zzyId, and tapping a segment's repay button replaces it with that
     * segment's repOrder.
     */
    private String orderId;
    private String trade_info;
    private AliRePayBean.ResultBean sResultBean;

    /**
     * Shown and hidden by the presenter through showLoading and hideLoading around its requests.
     */
    private DataLoadingDialog mDataLoadingDialog;

    /**
     * 分段列表
     */
    private List<ZzyRepaymentDetailsBean.ListOrderStatusBean> list = new ArrayList<>();
    /**
     * Starts empty and receives list through setNewData on each details response, so an item
     * position indexes list directly.
     */
    public RepaymentDetailsListAdapter adapters; //分段还款列表adapter

    /**
     * Built with this activity as its view, so every response returns through the show and Fail
     * methods below. It is disposed in onDestroy.
     */
    private RepaymentDetailsPresenter mPresenter = new RepaymentDetailsPresenter(this);
    RequestOptions options;
    private int isOrderstatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_repaymentdetails);
        // Binding must come before initView and initData, because both touch bound views such as
        // tbToobar, mRecyclerView and tvRepaymentdetailsLook.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Sets up the toolbar, reads the record id and prepares the empty segment list. No data is
     * loaded here; onResume does that.
     */
    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        mDataLoadingDialog = new DataLoadingDialog(this);
        tvTitle.setText("还款详情");
        // The static reference is set on creation and points at the most recently created
        // instance until that instance is destroyed.
        RepaymentDetailsActivity_2 = this;
        // Without extras zzyId stays null, and null is then what getRepaymentdetailsInfo sends to
        // the presenter.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            zzyId = mBundle.getString("zzyId");
        }
        /**
         * 分段列表
         */
        mRecyclerView.setHasFixedSize(true);
        // Vertical list that sizes to its content, which fits inside the scrolling detail page.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(RepaymentDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list; rows appear only after showgetRepaymentdetailsInfo calls
        // setNewData.
        adapters = new RepaymentDetailsListAdapter(new ArrayList<>(0));
        mRecyclerView.setAdapter(adapters);
        // Row taps go to onItemClick and the repay button inside a row goes to onItemChildClick.
        adapters.setOnItemClickListener(RepaymentDetailsActivity.this);
        adapters.setOnItemChildClickListener(RepaymentDetailsActivity.this);
        /**
         * 解决数据加载完成后, 没有停留在顶部的问题
         */
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Creates and registers the WeChat API object that toWXPay1 later uses to send the pay
     * request, so this must run before any WeChat payment.
     */
    private void initData() {
        iwxapi = WXAPIFactory.createWXAPI(RepaymentDetailsActivity.this, Constants.WECHAT_APPID, true);
        iwxapi.registerApp(Constants.WECHAT_APPID);
        /**
         * 查看详情加下划线
         */
        tvRepaymentdetailsLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRepaymentdetailsLook.getPaint().setColor(getResources().getColor(R.color.text_alltext1));
        tvRepaymentdetailsLook.getPaint().setAntiAlias(true);
    }

    /**
     * 注册定位服务注册监听函数
     */
    private void initLocation() {
        LogUtil.e("定位*************initLocation");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //进行运行时权限？
            initPermission();
        } else {
            locationService.start();
        }
    }

    /**
     * 初始化定位
     */
    private void initDingwei() {
        // The location service is shared through the application object rather than created per
        // activity.
        locationService = ((BaseApplication) getApplication()).locationService;
        //注册监听
        locationService.unregisterListener(mListener);
        locationService.registerListener(mListener);
        // A missing "from" extra reads as 0 and gets the default client option. A value of 1 gets
        // getOption, and any other value leaves the current option as it is.
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
    }

    /**
     * Runs on the main thread because it may start an activity. It is only called while the
     * activity is registered in onResume. Share results (type 2) are only logged. A pay result
     * (type 3) with errCode 0 opens the success screen with dealType "2" and the current
     * workerPrice; other pay codes produce no message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin event) {

        Log.i("ansen", "收到eventbus请求 type:" + event.getType());
        // type 2：微信分享；type 3：微信支付
        if (event.getType() == 2) {
            int result = event.getErrCode();

            switch (result) {
                case 0:
                    Log.i("ansen", "微信分享成功.....");
                    break;
                case -2:
                    Log.i("ansen", "微信分享取消.....");
                    break;
                case -4:
                    Log.i("ansen", "微信分享被拒绝.....");
                    break;
            }

        } else if (event.getType() == 3) {
            int result = event.getErrCode();
            if (result == 0) {
                Log.i("ansen", "微信支付成功.....");
                Bundle bundle = new Bundle();
                bundle.putString("dealType", "2");
                bundle.putString("dealPrice", workerPrice);
                Intent intent = new Intent();
                intent.setClass(RepaymentDetailsActivity.this, RepaymentSucceedActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * The toolbar's up arrow closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every return to the screen, so the isRegistered guard stops a second registration.
     * The details are reloaded each time so the status refreshes after coming back from a payment,
     * bank-card or segment screen.
     */
    @Override
    protected void onResume() {
        /**
         * 注册事件
         */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getRepaymentdetailsInfo();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregisters the bus and disposes the presenter. The location listener is removed only if
     * initDingwei ran, since locationService is null until then.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //注销事件，关闭EventBus
        EventBus.getDefault().unregister(this);
        mPresenter.dispose();
        if (locationService != null) {
            locationService.unregisterListener(mListener);
        }
        // The static reference is cleared only when it still points at this instance, so
        // destroying an older instance does not clear a newer one.
        if (RepaymentDetailsActivity_2 == this) {
            RepaymentDetailsActivity_2 = null;
        }
    }

    /**
     * The "latitude,longitude" text read from preferences when pay is tapped and sent with the
     * WeChat and Alipay requests, for example "30.5,114.3".
     */
    private String locationJingwei;
    /**
     * The three selection icons exist only in the pay dialog and stay null until initCunguanDialog
     * builds it.
     */
    private ImageView iv_select_bt1;
    private ImageView iv_select_bt2;
    private ImageView iv_select_bt3;
    /**
     * The chosen method: 0 is WeChat, 1 is Alipay and 2 is bank card. It is reset to 0 every time
     * the dialog is built.
     */
    private int selectId = 0;
    /**
     * The Alipay order string taken from the response's bodys. It is written on the main thread
     * before payV2 starts the worker thread that reads it.
     */
    private String payInfo;
    /**
     * First set from the details response's paymoney, then overwritten by the pay-amount response.
     * It is shown in the dialog and passed to the bank-card and success screens.
     */
    private String workerPrice; //分配金额String
    private TextView tvPayMoney;
    private String zzyId;

    /**
     * Handles the bound page views and also the dialog views that initCunguanDialog wires to this
     * listener. The dialog cases can only fire after that dialog has been built.
     */
    @Override
    @OnClick({R.id.ll_redbag, R.id.bt_workerwithdrawdata_ok, R.id.tv_repaymentdetails_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_redbag: //可用红包
                startActivity(new Intent(RepaymentDetailsActivity.this, BillingDetailsManagerActivity.class));
                break;
            case R.id.bt_workerwithdrawdata_ok: //确认按钮
                // Starts location, then asks for the amount due. The location fix arrives later
                // through mListener, so bt_pay_ok uses whatever coordinate is stored in
                // preferences when it is tapped.
                initDingwei();
                initLocation();
                zzyRepaymentDetailsInfo();
                break;
            case R.id.ll_pay_close:
                mCustomDialog.dismiss();
                break;
            case R.id.bt_pay_ok:
                // The coordinate is read here, just before the dialog closes and the payment
                // request is sent.
                locationJingwei = SharePreferencesUtils.getSharePreferencesUtils().getJingweidu();
                mCustomDialog.dismiss();
                // Picks the payment path from selectId. Any value other than 0, 1 or 2 closes the
                // dialog without paying.
                if (selectId == 0) {
                    zzywechatPayInfo();
                } else if (selectId == 1) {
                    zzyaliPayInfo();
                } else if (selectId == 2) {
                    // isPay 4, together with the order id and amount, tells AddBankCardActivity to
                    // handle this repayment.
                    Bundle bundle = new Bundle();
                    bundle.putInt("isPay", 4);
                    bundle.putString("orderId", orderId);
                    bundle.putString("batch_amount", workerPrice);
                    Intent intent = new Intent(RepaymentDetailsActivity.this, AddBankCardActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.ll_select_bt1:
                initSelect(0);
                break;
            case R.id.ll_select_bt2:
                initSelect(1);
                break;
            case R.id.ll_select_bt3:
                initSelect(2);
                break;
            case R.id.tv_repaymentdetails_look:
                // The order id goes to the order screen under the key taskID, with taskStatus
                // fixed at "1".
                Bundle bundle = new Bundle();
                bundle.putString("taskID", orderId);
                bundle.putString("taskStatus", "1");
                Intent intent = new Intent(RepaymentDetailsActivity.this, ShopOrderDataActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取还款详情
     */
    @Override
    public void getRepaymentdetailsInfo() {
        /**
         * 添加前清空
         */
        if (list != null) {
            list.clear();
        }
        // The answer arrives in showgetRepaymentdetailsInfo or getRepaymentdetailsInfoFail.
        mPresenter.getRepaymentdetailsInfo(zzyId);
    }

    @Override
    public void showgetRepaymentdetailsInfo(ZzyRepaymentDetailsBean bean) {
        /**
         * 1,待还款；2,逾期；3,已完成；4,已退款'           还款方式(1,支付宝;2,微信;3,银行卡;);
         */
        if (bean.getCode() == 0) {
            int repStatus = bean.getRepaymentDetails().getRepStatus();
            int repaymentMode = bean.getRepaymentDetails().getRepaymentWay();
            // Resets orderId to the record's own id, which undoes any segment id set earlier by
            // onItemChildClick.
            orderId = bean.getRepaymentDetails().getZzyId();
            // Adding "" turns the number into its text form, for example 100.5 becomes "100.5".
            workerPrice =bean.getRepaymentDetails().getPaymoney()+"";
            tvRepaymentMoney.setText("¥" + workerPrice);
            tvRepaymentTitle.setText(bean.getRepaymentDetails().getRepaymentItem());
            //待还款
            if (repStatus == 1) {
                btWorkerwithdrawdataOk.setVisibility(View.VISIBLE);
                tvRepaymentDay.setText("还剩" + bean.getRepaymentDetails().getDays() + "天");
                tvRepaymentStatus.setText("待还款");
                // When segments exist, each row has its own repay button, so the page-level
                // confirm button is hidden. Paying then goes through onItemChildClick.
                if (bean.getListOrderStatus() != null && bean.getListOrderStatus().size() > 0) {
                    //                    还款分段列表不为0时，不显示 btWorkerwithdrawdataOk
                    btWorkerwithdrawdataOk.setVisibility(View.GONE);
                } else {
                    btWorkerwithdrawdataOk.setVisibility(View.VISIBLE);
                }
            }
            //逾期
            else if (repStatus == 2) {
                btWorkerwithdrawdataOk.setVisibility(View.VISIBLE);
                tvRepaymentDay.setText("赶快还款吧，再不还将会影响您的芝麻信用分哦！");
                tvRepaymentStatus.setText("已逾期");
                // Same rule as the pending case: the confirm button shows only when there are no
                // segments.
                if (bean.getListOrderStatus() != null && bean.getListOrderStatus().size() > 0) {
                    //                    还款分段列表不为0时，不显示 btWorkerwithdrawdataOk
                    btWorkerwithdrawdataOk.setVisibility(View.GONE);
                } else {
                    btWorkerwithdrawdataOk.setVisibility(View.VISIBLE);
                }
            }
            //已完成
            else if (repStatus == 3) {
                // The completed block appears only in this state. It holds the serial number,
                // method and repayment time.
                llRepaymentOk.setVisibility(View.VISIBLE);
                tvRepaymentLiushuiid.setText(bean.getRepaymentDetails().getOrderId());
                btWorkerwithdrawdataOk.setVisibility(View.GONE);
                tvRepaymentStatus.setText("还款完成");
                tvRepaymentDay.setText("还款完成");
                // Repayment way codes outside 1 to 3 leave the method text unchanged.
                if (repaymentMode == 1) {
                    tvRepaymentRetype.setText("支付宝");
                } else if (repaymentMode == 2) {
                    tvRepaymentRetype.setText("微信");
                } else if (repaymentMode == 3) {
                    tvRepaymentRetype.setText("银行卡");
                }
                tvRepaymentHuankuanfaqitime.setText(SimpleDateUtils.getMCHString8(bean.getRepaymentDetails().getRepaymentTime() + ""));
                tvRepaymentLiushuiid.setText(bean.getRepaymentDetails().getWaterCode() + "");
            }
            //已退款
            else if (repStatus == 4) {
                // A refunded record hides the confirm button and changes the status texts. The
                // segment list below still shows if segments were returned.
                tvRepaymentDay.setText("已退款");
                btWorkerwithdrawdataOk.setVisibility(View.GONE);
                tvRepaymentStatus.setText("已退款");
            }
            // The order id and order time are filled for every status, after the status-specific
            // fields.
            tvRepaymentOrderid.setText(bean.getRepaymentDetails().getOrderId());
            tvRepaymentTime.setText(SimpleDateUtils.getMCHString8(bean.getRepaymentDetails().getPayTime() + ""));
            // Adds the segments to the list that getRepaymentdetailsInfo emptied.
            if (bean.getListOrderStatus() != null && bean.getListOrderStatus().size() > 0) {
                list.addAll(bean.getListOrderStatus());
            }
            if (list != null) {
                // The segment section is visible only when at least one segment arrived.
                if (list.size() > 0) {
                    llRepaymentSeparate.setVisibility(View.VISIBLE);
                } else {
                    llRepaymentSeparate.setVisibility(View.GONE);
                }
                // Hands the same list to the adapter and redraws it, so item positions match list
                // indexes.
                adapters.setNewData(list);
                adapters.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getRepaymentdetailsInfoFail() {
        ToastUtil.showMessage("获取详情失败!", RepaymentDetailsActivity.this);
    }

    /**
     * 点击支付
     */
    @Override
    public void zzyRepaymentDetailsInfo() {
        mPresenter.zzyRepaymentDetailsInfo(orderId, zzyId);
    }

    @Override
    public void showzzyRepaymentDetailsInfo(ZzyPayRepaymentDetailsBean bean) {
        if (bean.getCode() == 0) {
            // This amount replaces the one from the details response, and the dialog, bank-card
            // screen and success screen all use it.
            workerPrice = bean.getPaymoney()+"";
            initCunguanDialog();
            mCustomDialog.show();
        }
    }

    @Override
    public void zzyzzyRepaymentDetailsInfoFail() {
        ToastUtil.showMessage("支付失败!", RepaymentDetailsActivity.this);
    }

    /**
     * 还款微信支付
     */
    @Override
    public void zzywechatPayInfo() {
        mPresenter.zzywechatPayInfo(orderId, "127.0.0.1", locationJingwei);
    }

    @Override
    public void showzzywechatPayInfo(WechatPay wechatPay) {

        if (wechatPay.getCode() == 0) {
            toWXPay1(wechatPay);
        }
        ToastUtil.showMessage(wechatPay.getMsg(), RepaymentDetailsActivity.this);
    }

    @Override
    public void zzywechatPayInfoFail() {
        ToastUtil.showMessage("支付失败!", RepaymentDetailsActivity.this);
    }

    /**
     * 还款支付宝支付
     */

    @Override
    public void zzyaliPayInfo() {
        mPresenter.zzyaLiRePayInfo(orderId, locationJingwei);
    }

    @Override
    public void showzzyaliPayInfo(AliRePayBean aliRePayBean) {
        if (aliRePayBean.getCode() == 0) {
            try {
                LogUtil.e("encodedSign******** " + URLEncoder.encode(aliRePayBean.getResult().getSign(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            payInfo = aliRePayBean.getBodys();
            payV2();
        }
        ToastUtil.showMessage(aliRePayBean.getMsg(), RepaymentDetailsActivity.this);
    }

    @Override
    public void zzyaliPayInfoFail() {
        ToastUtil.showMessage("支付失败!", RepaymentDetailsActivity.this);
    }


    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_item_separatere_huankuan: //立即还款
                orderId = list.get(position).getRepOrder();
                zzyRepaymentDetailsInfo();
                break;
            default:
                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (list.get(position).getStatus() == 2) { //已完成
            Bundle bundle = new Bundle();
            bundle.putString("repOrder", list.get(position).getRepOrder() + "");
            bundle.putInt("positionId", position);
            Intent intent = new Intent(RepaymentDetailsActivity.this, SeparateRepaymentDetailsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    /**
     * Created and registered in initData, then used by toWXPay1 to send the pay request.
     */
    private IWXAPI iwxapi;

    /**
     * 微信支付
     *
     * @param weiXinPay
     */
    public void toWXPay1(final WechatPay weiXinPay) {
        Runnable payRunnable = new Runnable() {  //这里注意要放在子线程
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = Constants.WECHAT_APPID;
                request.nonceStr = weiXinPay.getResult().getNoncestr();
                request.packageValue = "Sign=WXPay";
                request.sign = weiXinPay.getResult().getSign();

                request.partnerId = weiXinPay.getResult().getPartnerid();
                request.prepayId = weiXinPay.getResult().getPrepayid();
                request.timeStamp = weiXinPay.getResult().getTimestamp();
                iwxapi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The what value payV2 uses for its message, which the Handler below checks for.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only "9000" counts as success here; any other status shows a failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Bundle bundle = new Bundle();
                        bundle.putString("dealType", "1");
                        // dealType "1" marks an Alipay result, while the WeChat path sends "2".
                        bundle.putString("dealPrice", workerPrice);
                        Intent intent = new Intent();
                        intent.setClass(RepaymentDetailsActivity.this, RepaymentSucceedActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showMessage("支付失败!", RepaymentDetailsActivity.this);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝 支付业务
     */
    public void payV2() {
        Runnable payRunnable = new Runnable() {  //这里注意要放在子线程
            @Override
            public void run() {
                PayTask alipay = new PayTask(RepaymentDetailsActivity.this);
                // Reads the payInfo that showzzyaliPayInfo set just before this thread started.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Rebuilt by initCunguanDialog each time an amount arrives, and dismissed by the close and pay
     * buttons in onClick.
     */
    private CustomDialog mCustomDialog;

    /**
     * 初始化Dialog
     */
    private void initCunguanDialog() {
        selectId = 0;
        mCustomDialog = new CustomDialog(this, 0, 0,
                R.layout.dialog_pay, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.findViewById(R.id.ll_pay_close).setOnClickListener(this);
        mCustomDialog.findViewById(R.id.bt_pay_ok).setOnClickListener(this);
        iv_select_bt1 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt1);
        mCustomDialog.findViewById(R.id.ll_select_bt1).setOnClickListener(this);

        iv_select_bt2 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt2);
        mCustomDialog.findViewById(R.id.ll_select_bt2).setOnClickListener(this);

        iv_select_bt3 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt3);
        mCustomDialog.findViewById(R.id.ll_select_bt3).setOnClickListener(this);
        tvPayMoney = (TextView) mCustomDialog.findViewById(R.id.tv_pay_money);
        //设置字体
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Impact.ttf");
        tvPayMoney.setTypeface(typeface);
        tvPayMoney.setText("￥" + workerPrice + "元");
        initSelect(selectId);
    }

    /**
     * 支付方式选择
     *
     * @param id
     */
    private void initSelect(int id) {
        // Stores the choice and selects only the matching icon. For example, initSelect(1) selects
        // iv_select_bt2 alone and routes bt_pay_ok to Alipay. It needs the dialog icons, so it
        // only runs once initCunguanDialog has built them.
        selectId = id;
        if (selectId == 0) {
            iv_select_bt1.setSelected(true);
            iv_select_bt2.setSelected(false);
            iv_select_bt3.setSelected(false);
        } else if (selectId == 1) {
            iv_select_bt1.setSelected(false);
            iv_select_bt2.setSelected(true);
            iv_select_bt3.setSelected(false);
        } else if (selectId == 2) {
            iv_select_bt1.setSelected(false);
            iv_select_bt2.setSelected(false);
            iv_select_bt3.setSelected(true);
        }
    }


    /**
     * 注册监听函数
     */
    private LocationService locationService;
    private long stupTimes;
    private long maintainTimes;
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * The value 200 is also matched as a literal inside permissionListener.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 200;

    /**
     * 启动权限请求
     */
    private void initPermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_LOCATION)
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                // 这样避免用户勾选不再提示，导致以后无法申请权限。
                .rationale(rationaleListener)
                .start();
    }

    /**
     * Before asking again after a refusal, a dialog explains the need. Continuing resumes the
     * system prompt, and cancelling ends the request.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 这里使用一个Dialog询问用户是否继续授权。
            // 如果用户继续：rationale.resume();
            // 如果用户中断：rationale.cancel();
            AlertDialog.newBuilder(RepaymentDetailsActivity.this)
                    .setTitle(R.string.dialog_permission_title)
                    .setMessage(R.string.dialog_permission_content)
                    .setPositiveButton(R.string.dialog_btn_next, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 如果用户同意，就调用resume()。
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 如果用户不同意，就调用cancel()。
                            dialog.cancel();
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    };


    /**
     * 定位权限监听
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            if (requestCode == 200) { //定位权限
                locationService.start();
                LogUtil.e("PermissionListener", "--------获取手机定位权限成功");
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 200) {//定位权限
                LogUtil.e("PermissionListener", "--------获取手机定位权限失败");
            }
            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(RepaymentDetailsActivity.this, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(RepaymentDetailsActivity.this, REQUEST_CODE_SETTING)
                        .setTitle(R.string.dialog_permission_error)
                        .setMessage(R.string.dialog_permission_error_content)
                        .setPositiveButton(R.string.dialog_permission_set)
                        .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        }
    };

    /*****
     *
     * 定位结果回调，重写onReceiveLocation方法
     *
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");// *****对应的定位类型说明*****
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                sb.append("\nPoi: ");// POI信息
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = (Poi) location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度 单位：km/h
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度 单位：米
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());// 单位：米
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                // Writes the coordinate that bt_pay_ok later reads, for example "30.5,114.3".
                SharePreferencesUtils.getSharePreferencesUtils().setJingweidu(location.getLatitude() + "," + location.getLongitude());
                LogUtil.e(location.getProvince() + "*************" + location.getCity() + "***********" + location.getLatitude() + "," + location.getLongitude());
                // Stops after the first usable fix; the next confirm tap starts the service again.
                locationService.stop();
            }
        }
    };
}
