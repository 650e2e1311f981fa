/*
 * Shows the detail screen for one service task, whose id and status arrive as extras on the
 * launching Intent, and runs the actions the task's current status allows. On create it builds the
 * status step list from the passed taskStatus and then asks OrderDataPresenter for the task.
 * showGetTaskDetailByTaskId fills either the install section or the maintenance section, chosen by
 * the last character of the task id, along with the first worker and the visible bottom buttons.
 * Every button and dialog row goes through one onClick switch: confirm dialogs are keyed by
 * isOrderstatus and the pay dialog by selectId. Paying first triggers a Baidu location fix that is
 * saved to shared preferences, then starts WeChat, Alipay or a bank card screen; WeChat results
 * come back over EventBus and Alipay results through mHandler.
 */
package com.elveren.ogxapp.features.myservices.orderdata;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.baidu.LocationService;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.AddressMapBean;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.OrderDataListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.config.Constants;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.pay.PayResult;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.ShareUtils;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.address.AddressManagerActivity;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.evaluate.EvaluateActivity;
import com.elveren.ogxapp.features.myservices.appeal.AppealActivity;
import com.elveren.ogxapp.features.myservices.dealdata.DealDataActivity;
import com.elveren.ogxapp.features.myservices.orderdata.specification.SpecificationActivity;
import com.elveren.ogxapp.features.myservices.orderdata.taskinfo.TaskInfoActivity;
import com.elveren.ogxapp.features.myservices.replaceworker.ReplaceWorkerActivity;
import com.elveren.ogxapp.features.showimage.ShowImageGuideActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract View the presenter reports to, as the item click listener for the image
 * rows, and as the single View.OnClickListener both for views in this layout and for views inside
 * the dialogs it builds.
 */
public class OrderDataActivity extends AppCompatActivity implements OrderDataContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_worker_item)
    LinearLayout llWorkerItem;
    @BindView(R.id.rv_orderlist)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_recycle_setup)
    RecyclerView mRecyclerView2;
    @BindView(R.id.rv_recycle_maintain)
    RecyclerView mRecyclerView3;
    @BindView(R.id.ic_setup)
    View icSetup;
    @BindView(R.id.ic_weixiu)
    View icWeixiu;
    @BindView(R.id.tv_orderdata_anzhuang_address)
    TextView tvOrderdataAnzhuangAddress;
    @BindView(R.id.tv_orderdata_setup_leixing)
    TextView tvOrderdataSetupLeixing;
    @BindView(R.id.ll_orderdata_setup_huanjing)
    TextView llOrderdataSetupHuanjing;
    @BindView(R.id.tv_orderdata_setup_shishang)
    TextView tvOrderdataSetupShishang;
    @BindView(R.id.tv_orderdata_setup_gaodu)
    TextView tvOrderdataSetupGaodu;
    @BindView(R.id.tv_orderdata_setup_shijianduan)
    TextView tvOrderdataSetupShijianduan;
    @BindView(R.id.tv_orderdata_weixiu_count)
    TextView tvOrderdataWeixiuCount;
    @BindView(R.id.tv_orderdata_weixiu_address)
    TextView tvOrderdataWeixiuAddress;
    @BindView(R.id.tv_orderdata_weixiu_leixing)
    TextView tvOrderdataWeixiuLeixing;
    @BindView(R.id.tv_orderdata_weixiu_fangshi)
    TextView tvOrderdataWeixiuFangshi;
    @BindView(R.id.tv_orderdata_weixiu_huanjing)
    TextView tvOrderdataWeixiuHuanjing;
    @BindView(R.id.tv_orderdata_weixiu_dianshu)
    TextView tvOrderdataWeixiuDianshu;
    @BindView(R.id.tv_orderdata_weixiu_gaodu)
    TextView tvOrderdataWeixiuGaodu;
    @BindView(R.id.tv_orderdata_weixiu_time)
    TextView tvOrderdataWeixiuTime;
    @BindView(R.id.tv_orderdata_orderprice)
    TextView tvOrderdataOrderprice;
    @BindView(R.id.tv_orderdata_weixiu_wenti)
    TextView tvOrderdataWeixiuWenti;
    @BindView(R.id.tv_orderdata_weixiu_more)
    TextView tvOrderdataWeixiuMore;
    @BindView(R.id.tv_orderdata_kehu_phone)
    TextView tvOrderdataKehuPhone;
    @BindView(R.id.tv_orderdata_kehu_name)
    TextView tvOrderdataKehuName;
    @BindView(R.id.tv_orderdata_youhuiprice)
    TextView tvOrderdataYouhuiprice;
    @BindView(R.id.tv_orderdata_setup_time)
    TextView tvOrderdataSetupTime;
    @BindView(R.id.tv_order_beizhu)
    TextView tvOrderBeizhu;
    @BindView(R.id.tv_order_bianhao)
    TextView tvOrderBianhao;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_renwu_type)
    TextView tvRenwuType;
    @BindView(R.id.tv_order_worker_name)
    TextView tvOrderWorkerName;
    @BindView(R.id.tv_order_worker_fen)
    TextView tvOrderWorkerFen;
    @BindView(R.id.tv_order_worker_dan)
    TextView     tvOrderWorkerDan;
    @BindView(R.id.tv_order_worker_address)
    TextView tvOrderWorkerAddress;
    @BindView(R.id.tv_home_order_tag1)
    TextView tvHomeOrderTag1;
    @BindView(R.id.tv_home_order_tag2)
    TextView tvHomeOrderTag2;
    @BindView(R.id.tv_home_order_tag3)
    TextView tvHomeOrderTag3;
    @BindView(R.id.tv_home_order_tag4)
    TextView tvHomeOrderTag4;
    @BindView(R.id.tv_order_jixingzhong)
    TextView tvOrderJixingzhong;
    @BindView(R.id.bt_order_jindu)
    Button btOrderJindu;//进度
    @BindView(R.id.bt_order_chongxinfabu)
    Button btOrderChongxinfabu;//重新发布
    @BindView(R.id.bt_order_replace)
    Button btOrderReplace;//更换师傅
    @BindView(R.id.bt_order_pay)
    Button btOrderPay;//付款
    @BindView(R.id.ll_order_bootom)
    LinearLayout llOrderBootom;
    @BindView(R.id.ll_orderdata_setup_photo)
    LinearLayout llOrderdataSetupPhoto;
    @BindView(R.id.ll_orderdata_setup_guige)
    LinearLayout llOrderdataSetupGuige;
    @BindView(R.id.ll_orderdata_anzhuang_address)
    LinearLayout llOrderdataAnzhuangAddress;
    @BindView(R.id.ll_orderdata_weixiu_photo)
    LinearLayout llOrderdataWeixiuPhoto;
    @BindView(R.id.ll_maintain_address)
    LinearLayout llMaintainAddress;
    @BindView(R.id.tv_listview_title)
    TextView tvListviewTitle;
    @BindView(R.id.ll_orderlist_cancle)
    LinearLayout llOrderlistCancle;
    @BindView(R.id.fl_orderlist)
    FrameLayout flOrderlist;
    @BindView(R.id.bt_order_cancle)
    Button btOrderCancle;//取消订单
    @BindView(R.id.bt_order_ok)
    Button btOrderOk;//完成订单
    @BindView(R.id.bt_order_pingjia)
    Button btOrderPingjia;//评价
    @BindView(R.id.bt_order_shensu)
    Button btOrderShensu;//申诉
    @BindView(R.id.bt_order_share)
    Button btOrderShare;//分享
    @BindView(R.id.iv_shangjia_img)
    ImageView ivShangjiaImg;
    @BindView(R.id.ll_myservice_phone)
    LinearLayout llMyservicePhone;
    @BindView(R.id.ll_myservice_message)
    LinearLayout llMyserviceMessage;
    @BindView(R.id.tv_traceInfo)
    TextView tvTraceInfo;
    @BindView(R.id.iv_order_kehu_chang)
    TextView ivOrderKehuChang;


    /**
     * Rebuilt from addressStrList on each tap of the tv_orderdata_weixiu_more link, with one bean
     * per address that takes its list index as id.
     */
    private List<AddressMapBean> addressMapBeanList = new ArrayList<>();
    /**
     * Image adapter shared by mRecyclerView2 and mRecyclerView3, so both rows show list3.
     */
    public OrderDataImgListAdapter adapters2;
    /**
     * Adapter of the four-column status step grid; getData supplies its entries.
     */
    public OrderTimeLineListAdapter adapters;
    /**
     * Address strings from the last detail reply. This is null when the reply carries none, and
     * the link handler checks for that before using it.
     */
    private List<String> addressStrList = new ArrayList<>();
    private int isMore = 0;
    private boolean isSetup = true;//true 是安装信息  false是维修信息
    /**
     * Backing list of the step grid. It is filled once in initData and not rebuilt on reload, so
     * the steps follow the taskStatus extra rather than the fetched status.
     */
    private List<String> list1 = new ArrayList<>();
    private OrderDataPresenter mPresenter;
    /**
     * Glide options for the worker avatar: center crop, the header icon as both placeholder and
     * error image, high priority, and no disk cache.
     */
    RequestOptions options;
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * WeChat API handle, created and registered in initData; toWXPay1 sends pay requests through
     * it.
     */
    private IWXAPI iwxapi;
    /**
     * Expected start time of an install task (predictTime) and of a maintenance task
     * (maintainTime). They are kept so the in-progress text for statuses 2 and 7 can format them.
     */
    private long stupTimes;
    private long maintainTimes;
    /**
     * Image URLs currently shown by adapters2. onItemClick indexes it by position and hands the
     * whole list to the image viewer; it is created as an ArrayList, which the cast there relies
     * on.
     */
    private List<String> list3 = new ArrayList<>();
    private String trade_info;
    /**
     * Payment method dialog, rebuilt by initCunguanDialog on each pay tap. The pay-confirm and
     * close cases dismiss it, so they rely on a pay tap having built it.
     */
    private CustomDialog mCustomDialog;
    private TextView tvPayMoney;
    private int selectId = 0;//0是微信  1是支付宝  2是银行卡
    private ImageView iv_select_bt1;
    private ImageView iv_select_bt2;
    private ImageView iv_select_bt3;
    /**
     * Task id from the launching Intent. It is the key for every presenter call and the only extra
     * instAcvitity forwards.
     */
    private String taskID;
    private String teamId;
    /**
     * Order id from the last successful detail reply, used by the WeChat, Alipay and bank card
     * paths; it stays null until the first reply arrives.
     */
    private String orderId;
    /**
     * Status string from the launching Intent; only getData reads it, to build the step list.
     */
    private String taskStatus;
    /**
     * Payable price as text: installCost for install tasks, maintainCost otherwise. It is shown in
     * the pay dialog and passed as dealPrice or batch_amount to the follow-up screens.
     */
    private String workerPrice;
    /**
     * Install-only values forwarded unchanged to SpecificationActivity; they stay null for
     * maintenance tasks.
     */
    private String lightboxJson;
    private String lightboxArea;
    private String lightboxCount;
    /**
     * Phone of the first worker. The phone row dials it, or shows a toast when it is empty.
     */
    private String workerPhone;
    /**
     * Name and id of the first worker, turned into text with +"" and used to open a RongIM private
     * chat.
     */
    private String messageName;
    private String messageID;
    /**
     * Set to "1" in initView and not changed elsewhere in this class; it is sent with the WeChat
     * pay request and with both payment queries.
     */
    private String orderType;
    /**
     * Confirmation dialog, rebuilt by initExitDialog before each use. taskText is its title view,
     * and each caller fills it with its own question.
     */
    private CustomDialog mCustomDialog1;
    private TextView taskText;
    /**
     * Share dialog, rebuilt by initShareDialog on each share tap.
     */
    private CustomDialog mCustomDialog2;
    /**
     * Picks what the confirm button of mCustomDialog1 does: 1 cancels, 2 confirms finish, 3 comes
     * from bt_order_chongxinfabu, and 5 replaces the worker. It is set just before the dialog
     * shows and read in the tv_exit_confirm case.
     */
    private int isOrderstatus;
    /**
     * Last character of the task id from the detail reply: "1" selects the install layout,
     * anything else the maintenance layout. It stays null until the first reply arrives.
     */
    private String taskIndexof;

    public OrderDataActivity() {
        // The presenter is built in the constructor, before onCreate, with this activity as its
        // view; onDestroy disposes of it.
        mPresenter = new OrderDataPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdata);
        // Binding must come before initView, which configures the bound views. initView in turn
        // must come before initData, because getData reads the taskStatus that initView stores.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The toolbar becomes the action bar so its up arrow reaches onOptionsItemSelected. The
        // built-in title is blanked and tvTitle carries the heading instead.
        setSupportActionBar(tbToobar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("订单详情");

        mRecyclerView.setHasFixedSize(true);
        // Four columns, one for each status step getData produces.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        // Both adapters start empty; initData and the detail reply later fill them through
        // setNewData.
        adapters = new OrderTimeLineListAdapter(new ArrayList<String>(0));
        mRecyclerView.setAdapter(adapters);
        mRecyclerView2.setHasFixedSize(true);
        mRecyclerView2.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapters2 = new OrderDataImgListAdapter(new ArrayList<String>(0));
        mRecyclerView2.setAdapter(adapters2);
        adapters2.setOnItemClickListener(this);

        mRecyclerView3.setHasFixedSize(true);
        mRecyclerView3.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The maintenance image row reuses adapters2, so whichever section is visible shows list3
        // and sends its clicks to onItemClick.
        mRecyclerView3.setAdapter(adapters2);
        adapters2.setOnItemClickListener(this);

        mDataLoadingDialog = new DataLoadingDialog(this);
        // The extras are optional here; without them taskID and taskStatus stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getString("taskID");
            taskStatus = bundle.getString("taskStatus");
        }
        // Fixed order type, sent with the WeChat pay request and with the payment result queries.
        orderType = "1";
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_header1)
                .error(R.mipmap.icon_header1)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    private void initData() {
        // The steps reflect the status passed in the Intent, and the detail request that follows
        // completes asynchronously.
        list1.addAll(getData());
        adapters.setNewData(list1);
        getTaskDetailByTaskId();
        // The handle must be registered with the app id before toWXPay1 can send requests through
        // it.
        iwxapi = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APPID, true);
        iwxapi.registerApp(Constants.WECHAT_APPID);
    }


    /**
     * Builds four step labels for the timeline grid, each being the step text followed by one
     * digit: the current step gets 1, earlier steps 0 and later steps 2. For example taskStatus
     * "2" gives the digits 0, 0, 1, 2. It also switches between the step grid and the
     * cancelled/expired panel. For "4" and "9" it returns an empty list and shows the panel with a
     * title instead; any other unlisted value returns an empty list and leaves both views as the
     * layout set them.
     */
    private List<String> getData() {
        List<String> list = new ArrayList<>();
        if (taskStatus.equals("0")) {
            list.add("待接受" + 1);
            list.add("待付款" + 2);
            list.add("进行中" + 2);
            list.add("已完成" + 2);
            llOrderlistCancle.setVisibility(View.GONE);
            flOrderlist.setVisibility(View.VISIBLE);
        } else if (taskStatus.equals("1")) {
            list.add("待接受0");
            list.add("待付款1");
            list.add("进行中" + 2);
            list.add("已完成" + 2);
            llOrderlistCancle.setVisibility(View.GONE);
            flOrderlist.setVisibility(View.VISIBLE);
        } else if (taskStatus.equals("2") || taskStatus.equals("5") || taskStatus.equals("7") || taskStatus.equals("8") || taskStatus.equals("6")) {
            list.add("待接受0");
            list.add("待付款0");
            list.add("进行中" + 1);
            list.add("已完成" + 2);
            llOrderlistCancle.setVisibility(View.GONE);
            flOrderlist.setVisibility(View.VISIBLE);
        } else if (taskStatus.equals("3")) {//完成
            list.add("待接受0");
            list.add("待付款0");
            list.add("进行中" + 0);
            list.add("已完成" + 1);
            llOrderlistCancle.setVisibility(View.GONE);
            flOrderlist.setVisibility(View.VISIBLE);
        } else if (taskStatus.equals("4")) {
            tvListviewTitle.setText("已取消");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("9")) {
            tvListviewTitle.setText("已过期");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        }
        return list;
    }

    //接收微信分享、支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin event) {
        // Handles WeChat results posted over EventBus on the main thread. Type 2 is a share result
        // and is only logged by error code. Type 3 is a payment result, and only errCode 0 acts on
        // it: it opens DealDataActivity with dealType "2" and the task price, then asks the server
        // for the payment result, whose reply reloads the detail. Type 1 events and other error
        // codes change nothing.
        Log.i("wechat", "收到eventbus请求 type:" + event.getType());
        if (event.getType() == 1) {
        } else if (event.getType() == 2) {//分享
            switch (event.getErrCode()) {
                case 0:
                    Log.i("wechat", "微信分享成功.....");
                    break;
                case -2:
                    Log.i("wechat", "微信分享取消.....");
                    break;
                case -4:
                    Log.i("wechat", "微信分享被拒绝.....");
                    break;
                default:
                    break;
            }
        } else if (event.getType() == 3) {//付款
            if (event.getErrCode() == 0) {//支付成功
                Log.i("wechat", "微信支付成功.....");
                Bundle bundle = new Bundle();
                bundle.putString("dealType", "2");
                bundle.putString("dealPrice", workerPrice);
                Intent intent = new Intent();
                intent.setClass(OrderDataActivity.this, DealDataActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                wechantOrderqueryInfo();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }




    @Override
    protected void onResume() {
        // onResume runs on every return to the screen, so this check avoids a second registration,
        // which EventBus rejects with an exception. Registration lasts until onDestroy, so WeChat
        // results still arrive while this screen is paused behind the WeChat app.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's work, stops EventBus delivery and detaches the location
        // listener. locationService is assigned only after a pay tap, hence the null check.
        mPresenter.dispose();
        EventBus.getDefault().unregister(this);
        if (locationService != null) {
            locationService.unregisterListener(mListener);
        }
    }

    /*
    * 获取订单详情
    * */
    @Override
    public void getTaskDetailByTaskId() {
        // Requests the task by taskID through the presenter. It runs at start and again after a
        // successful cancel, finish or payment query, so the screen picks up the new status.
        mPresenter.getTaskDetailByTaskId(taskID);
    }

    @Override
    public void showGetTaskDetailByTaskId(OrderDataListBean bean) {
        // Only a reply code of 0 updates the screen; any other reply is dropped without a message.
        if (bean.getCode() == 0) {
            // Kept for the maintenance points link, just as orderId below is kept for the payment
            // calls.
            addressStrList = bean.getInfo().getTask().getAddressStrList();
            orderId = bean.getInfo().getTask().getOrderId();
            // Only the empty case writes text; when trace info is present, the layout's own text
            // stays.
            if (bean.getInfo().getTraceInfo() == null) {
                tvTraceInfo.setText("暂无物流信息");
            }


            long releaseTime = bean.getInfo().getTask().getReleaseTime();
            stupTimes = bean.getInfo().getTask().getPredictTime();
            bean.getInfo().getTask().getAddress();
            // The +"" concatenation turns a null value into the text "null" instead of failing.
            String addressStr = bean.getInfo().getTask().getAddressStr() + "";
            String customerName = bean.getInfo().getTask().getCustomerName() + "";
            String customerPhone = bean.getInfo().getTask().getCustomerPhone() + "";
            String expressId = bean.getInfo().getTask().getExpressId() + "";
            int dayornight = bean.getInfo().getTask().getDayornight();
            int totleCount = bean.getInfo().getTask().getTotleCount();
            String thanksCost = bean.getInfo().getTask().getThanksCost() + "";
            String merchantRegPhone = bean.getInfo().getTask().getMerchantRegPhone() + "";
            Object note = bean.getInfo().getTask().getNote();
            String city = bean.getInfo().getTask().getCity() + "";
            int status = bean.getInfo().getTask().getStatus();
            String id = bean.getInfo().getTask().getId();
            // This local shadows the orderId field; both come from the same getter.
            String orderId = bean.getInfo().getTask().getOrderId();
            double youhui_cost = bean.getInfo().getTask().getYouhui_cost();

            tvOrderdataKehuPhone.setText(customerPhone);
            tvOrderdataKehuName.setText(customerName);
            tvOrderdataYouhuiprice.setText("￥" + youhui_cost);
            if (TextUtils.isEmpty(note + "") || note == "" || note == null) {
                tvOrderBeizhu.setText("暂无");
            } else {
                tvOrderBeizhu.setText(note + "");
            }
            tvOrderBianhao.setText(orderId + "");
            tvOrderTime.setText(SimpleDateUtils.getMCHString3(releaseTime + ""));

            // Takes the last character of the task id: an id ending in "1" gives "1" and selects
            // the install layout, while an id ending in "2" selects maintenance. An empty id makes
            // substring throw StringIndexOutOfBoundsException.
            taskIndexof = id.substring(id.length() - 1, id.length());
            if (taskIndexof.equals("1")) {
                // For install tasks, installCost becomes the payable amount, and lightboxJson,
                // area and count are kept for the specification screen.
                workerPrice = bean.getInfo().getTask().getInstallCost() + "";
                lightboxJson = bean.getInfo().getTask().getLightboxJson();
                icSetup.setVisibility(View.VISIBLE);
                icWeixiu.setVisibility(View.GONE);
                isSetup = true;
                tvRenwuType.setText("安装信息");
                llOrderdataAnzhuangAddress.setVisibility(View.VISIBLE);
                llMaintainAddress.setVisibility(View.GONE);
                tvOrderdataAnzhuangAddress.setText(addressStr);
                lightboxArea = bean.getInfo().getTask().getArea() + "";
                double heigher = bean.getInfo().getTask().getHeigher();
                int manhour = bean.getInfo().getTask().getManhour();
                lightboxCount = bean.getInfo().getTask().getLightboxCount() + "";
                String installImgs = bean.getInfo().getTask().getInstallImgs() + "";
                int installType = bean.getInfo().getTask().getInstallType();
                int installEvn = bean.getInfo().getTask().getInstallEvn();
                long predictTime = bean.getInfo().getTask().getPredictTime();
                String installCost = bean.getInfo().getTask().getInstallCost() + "";
                tvOrderdataSetupGaodu.setText(heigher + "m");
                tvOrderdataSetupTime.setText(SimpleDateUtils.getMCHString5(predictTime + ""));
                tvOrderdataOrderprice.setText("￥" + installCost);
                // Type and environment codes map 1 to the first label and any other value to the
                // second.
                if (installType == 1) {
                    tvOrderdataSetupLeixing.setText("灯箱");
                } else {
                    tvOrderdataSetupLeixing.setText("软膜天花");
                }
                if (installEvn == 1) {
                    llOrderdataSetupHuanjing.setText("室内");
                } else {
                    llOrderdataSetupHuanjing.setText("室外");
                }
                tvOrderdataSetupShishang.setText(manhour + "天");
                // dayornight 0 selects the daytime window; any other value selects the night
                // window.
                if (dayornight == 0) {
                    tvOrderdataSetupShijianduan.setText("8:00-22:00");
                } else {
                    tvOrderdataSetupShijianduan.setText("22:00-8:00");
                }
                // The image list is replaced only when the reply has images; otherwise list3 keeps
                // what it held before.
                if (bean.getInfo().getTask().getInstallImgList() != null && bean.getInfo().getTask().getInstallImgList().size() != 0) {
                    list3.clear();
                    list3.addAll(bean.getInfo().getTask().getInstallImgList());
                    adapters2.setNewData(list3);
                }
            } else {
                // For maintenance tasks, maintainCost becomes the payable amount.
                workerPrice = bean.getInfo().getTask().getMaintainCost() + "";
                icSetup.setVisibility(View.GONE);
                icWeixiu.setVisibility(View.VISIBLE);
                isSetup = false;
                tvRenwuType.setText("维修信息");
                llMaintainAddress.setVisibility(View.VISIBLE);
                llOrderdataAnzhuangAddress.setVisibility(View.GONE);
                String problemType = bean.getInfo().getTask().getProblemType();
                int maintainType = bean.getInfo().getTask().getMaintainType();
                int maintainEvn = bean.getInfo().getTask().getMaintainEvn();
                int maintainCount = bean.getInfo().getTask().getMaintainCount();
                double heigher = bean.getInfo().getTask().getHeigher();
                int maintainMethod = bean.getInfo().getTask().getMaintainMethod();
                double maintainCost = bean.getInfo().getTask().getMaintainCost();
                // Kept in a field so the in-progress text for statuses 2 and 7 can format it.
                maintainTimes = bean.getInfo().getTask().getMaintainTime();
                tvOrderdataOrderprice.setText("￥" + maintainCost);
                tvOrderdataWeixiuDianshu.setText(maintainCount + "个");
                tvOrderdataWeixiuGaodu.setText(heigher + "m");
                tvOrderdataWeixiuTime.setText(SimpleDateUtils.getMCHString5(maintainTimes + ""));
                // problemType is scanned for the digits 1 to 4, and each digit found appends its
                // label plus a comma. The final comma is then cut off, so "1,3" yields two labels
                // joined by a single comma with nothing trailing.
                if (!TextUtils.isEmpty(problemType)) {
                    StringBuffer buffer = new StringBuffer();
                    if (problemType.contains("1")) {
                        buffer.append("电源问题,");
                    }
                    if (problemType.contains("2")) {
                        buffer.append("灯箱问题,");
                    }
                    if (problemType.contains("3")) {
                        buffer.append("接线问题,");
                    }
                    if (problemType.contains("4")) {
                        buffer.append("其他问题,");
                    }
                    String problemText = buffer.toString();
                    tvOrderdataWeixiuWenti.setText(problemText.substring(0, problemText.length() - 1) + "");
                }
                if (maintainType == 1) {
                    tvOrderdataWeixiuLeixing.setText("灯箱");
                } else {
                    tvOrderdataWeixiuLeixing.setText("软膜天花");
                }
                if (maintainMethod == 1) {
                    tvOrderdataWeixiuFangshi.setText("单点维修");
                } else {
                    tvOrderdataWeixiuFangshi.setText("全部更换");
                }
                if (maintainEvn == 1) {
                    tvOrderdataWeixiuHuanjing.setText("室内");
                } else {
                    tvOrderdataWeixiuHuanjing.setText("室外");
                }
                // The count label shows how many addresses there are, and only the first one is
                // written inline; tv_orderdata_weixiu_more opens the full list.
                if (bean.getInfo().getTask().getAddressStrList() != null && bean.getInfo().getTask().getAddressStrList().size() != 0) {
                    tvOrderdataWeixiuCount.setText(bean.getInfo().getTask().getAddressStrList().size() + "个维修点");
                    tvOrderdataWeixiuAddress.setText(bean.getInfo().getTask().getAddressStrList().get(0));
                } else {
                    tvOrderdataWeixiuCount.setText("0个维修点");
                }
                if (bean.getInfo().getTask().getMaintainImgList() != null && bean.getInfo().getTask().getMaintainImgList().size() != 0) {
                    list3.clear();
                    list3.addAll(bean.getInfo().getTask().getMaintainImgList());
                    adapters2.setNewData(list3);
                }
            }
            // Only the first worker in the list is shown and used for phone and chat; with no
            // workers, the whole worker row is hidden.
            if (bean.getInfo().getWorkerList() != null && bean.getInfo().getWorkerList().size() != 0) {
                String name = bean.getInfo().getWorkerList().get(0).getName() + "";
                String workerAddress = bean.getInfo().getWorkerList().get(0).getAddressStr() + "";
                String logo = bean.getInfo().getWorkerList().get(0).getLogo()+"";
                messageID = bean.getInfo().getWorkerList().get(0).getWorkerId()+"";
                messageName = bean.getInfo().getWorkerList().get(0).getName()+"";

                llWorkerItem.setVisibility(View.VISIBLE);
                workerPhone = bean.getInfo().getWorkerList().get(0).getPhone();
                tvOrderWorkerName.setText(name);
                tvOrderWorkerFen.setText(bean.getInfo().getWorkerList().get(0).getGrade() + "分");
                tvOrderWorkerDan.setText(bean.getInfo().getWorkerList().get(0).getFinishCount() + "单");
                if (TextUtils.isEmpty(workerAddress)) {
                    tvOrderWorkerAddress.setText("暂无地址");
                } else {
                    tvOrderWorkerAddress.setText(workerAddress);
                }
                // All four tags are hidden first so a reload never keeps tags from an earlier
                // reply. Each digit 1 to 4 found in the tag string then shows one tag, so "2,4"
                // shows tags 2 and 4.
                tvHomeOrderTag1.setVisibility(View.GONE);
                tvHomeOrderTag2.setVisibility(View.GONE);
                tvHomeOrderTag3.setVisibility(View.GONE);
                tvHomeOrderTag4.setVisibility(View.GONE);
                if (bean.getInfo().getWorkerList().get(0).getTag() != null && !TextUtils.isEmpty(bean.getInfo().getWorkerList().get(0).getTag())) {
                    String workerTag = bean.getInfo().getWorkerList().get(0).getTag()+"";
                    if (workerTag.contains("1")) {
                        tvHomeOrderTag1.setVisibility(View.VISIBLE);
                    }
                    if (workerTag.contains("2")) {
                        tvHomeOrderTag2.setVisibility(View.VISIBLE);
                    }
                    if (workerTag.contains("3")) {
                        tvHomeOrderTag3.setVisibility(View.VISIBLE);
                    }
                    if (workerTag.contains("4")) {
                        tvHomeOrderTag4.setVisibility(View.VISIBLE);
                    }
                }
                // A non-empty logo is loaded into the avatar with circle cropping added to the
                // shared options.
                if(!TextUtils.isEmpty(logo)&&logo!=""){
                    options.circleCrop();
                    Glide.with(this).load(logo).apply(options).into(ivShangjiaImg);
                }
            } else {
                llWorkerItem.setVisibility(View.GONE);
            }
            // Sets the bottom bar and buttons for the fetched status. Status 0 shows cancel; 1
            // shows pay and replace; 2 and 7 show only the expected start text; 6 shows a fixed
            // text; 5 shows appeal; 8 shows confirm-finish and appeal; 3, 4 and 9 hide the bar.
            // Any other value keeps the visibilities from the previous render.
            if (status == 0) {//待接受
                if (totleCount > 1) {
                    btOrderCancle.setVisibility(View.VISIBLE);
                    btOrderReplace.setVisibility(View.GONE);
                } else {
                    btOrderCancle.setVisibility(View.VISIBLE);
                    btOrderReplace.setVisibility(View.GONE);
                }
                llOrderBootom.setVisibility(View.VISIBLE);
                tvOrderJixingzhong.setVisibility(View.GONE);
                btOrderPay.setVisibility(View.GONE);
                btOrderOk.setVisibility(View.GONE);
                btOrderShare.setVisibility(View.GONE);
                btOrderPingjia.setVisibility(View.GONE);
                btOrderChongxinfabu.setVisibility(View.GONE);
                btOrderJindu.setVisibility(View.GONE);
                btOrderShensu.setVisibility(View.GONE);
            } else if (status == 1) {//待付款
                llOrderBootom.setVisibility(View.VISIBLE);
                tvOrderJixingzhong.setVisibility(View.GONE);
                btOrderCancle.setVisibility(View.GONE);
                btOrderPay.setVisibility(View.VISIBLE);
                btOrderReplace.setVisibility(View.VISIBLE);
                btOrderOk.setVisibility(View.GONE);
                btOrderShare.setVisibility(View.GONE);
                btOrderPingjia.setVisibility(View.GONE);
                btOrderChongxinfabu.setVisibility(View.GONE);
                btOrderJindu.setVisibility(View.GONE);
                btOrderShensu.setVisibility(View.GONE);
            } else if (status == 2) {//进行中
                llOrderBootom.setVisibility(View.VISIBLE);
                tvOrderJixingzhong.setVisibility(View.VISIBLE);
                // The start time is the install or maintenance time saved above, chosen by the
                // same id suffix.
                if (taskIndexof.equals("1")) {//装
                    tvOrderJixingzhong.setText("预计" + SimpleDateUtils.getMCHString5(stupTimes + "") + "开始安装");
                } else {//修
                    tvOrderJixingzhong.setText("预计" + SimpleDateUtils.getMCHString5(maintainTimes + "") + "开始维修");
                }
                btOrderCancle.setVisibility(View.GONE);
                btOrderPay.setVisibility(View.GONE);
                btOrderReplace.setVisibility(View.GONE);
                btOrderOk.setVisibility(View.GONE);
                btOrderShare.setVisibility(View.GONE);
                btOrderPingjia.setVisibility(View.GONE);
                btOrderChongxinfabu.setVisibility(View.GONE);
                btOrderJindu.setVisibility(View.GONE);
                btOrderShensu.setVisibility(View.GONE);
            } else if (status == 7) {
                llOrderBootom.setVisibility(View.VISIBLE);
                tvOrderJixingzhong.setVisibility(View.VISIBLE);
                if (taskIndexof.equals("1")) {//装
                    tvOrderJixingzhong.setText("预计" + SimpleDateUtils.getMCHString5(stupTimes + "") + "开始安装");
                } else {//修
                    tvOrderJixingzhong.setText("预计" + SimpleDateUtils.getMCHString5(maintainTimes + "") + "开始维修");
                }
                btOrderCancle.setVisibility(View.GONE);
                btOrderPay.setVisibility(View.GONE);
                btOrderReplace.setVisibility(View.GONE);
                btOrderOk.setVisibility(View.GONE);
                btOrderShare.setVisibility(View.GONE);
                btOrderPingjia.setVisibility(View.GONE);
                btOrderChongxinfabu.setVisibility(View.GONE);
                btOrderJindu.setVisibility(View.GONE);
                btOrderShensu.setVisibility(View.GONE);
            } else if (status == 6) {//准备出发
                llOrderBootom.setVisibility(View.VISIBLE);
                tvOrderJixingzhong.setVisibility(View.VISIBLE);
                tvOrderJixingzhong.setText("师傅已准备出发");

                btOrderCancle.setVisibility(View.GONE);
                btOrderPay.setVisibility(View.GONE);
                btOrderReplace.setVisibility(View.GONE);
                btOrderOk.setVisibility(View.GONE);
                btOrderShare.setVisibility(View.GONE);
                btOrderPingjia.setVisibility(View.GONE);
                btOrderChongxinfabu.setVisibility(View.GONE);
                btOrderJindu.setVisibility(View.GONE);
                btOrderShensu.setVisibility(View.GONE);
            } else if (status == 5) {
                llOrderBootom.setVisibility(View.VISIBLE);
                tvOrderJixingzhong.setVisibility(View.GONE);
                btOrderCancle.setVisibility(View.GONE);
                btOrderPay.setVisibility(View.GONE);
                btOrderReplace.setVisibility(View.GONE);
                btOrderOk.setVisibility(View.GONE);
                btOrderShare.setVisibility(View.GONE);
                btOrderPingjia.setVisibility(View.GONE);
                btOrderChongxinfabu.setVisibility(View.GONE);
                btOrderJindu.setVisibility(View.GONE);
                btOrderShensu.setVisibility(View.VISIBLE);
            } else if (status == 8) {
                llOrderBootom.setVisibility(View.VISIBLE);
                tvOrderJixingzhong.setVisibility(View.GONE);
                btOrderCancle.setVisibility(View.GONE);
                btOrderPay.setVisibility(View.GONE);
                btOrderReplace.setVisibility(View.GONE);
                btOrderOk.setVisibility(View.VISIBLE);
                btOrderShare.setVisibility(View.GONE);
                btOrderPingjia.setVisibility(View.GONE);
                btOrderChongxinfabu.setVisibility(View.GONE);
                btOrderJindu.setVisibility(View.GONE);
                btOrderShensu.setVisibility(View.VISIBLE);
            } else if (status == 4) {//取消
                llOrderBootom.setVisibility(View.GONE);
                tvOrderJixingzhong.setVisibility(View.GONE);
                btOrderCancle.setVisibility(View.GONE);
                btOrderPay.setVisibility(View.GONE);
                btOrderReplace.setVisibility(View.GONE);
                btOrderOk.setVisibility(View.GONE);
                btOrderShare.setVisibility(View.GONE);
                btOrderPingjia.setVisibility(View.GONE);
                btOrderChongxinfabu.setVisibility(View.GONE);
                btOrderJindu.setVisibility(View.GONE);
                btOrderShensu.setVisibility(View.GONE);
            } else if (status == 9) {//过期
                llOrderBootom.setVisibility(View.GONE);
                tvOrderJixingzhong.setVisibility(View.GONE);
                btOrderCancle.setVisibility(View.GONE);
                btOrderPay.setVisibility(View.GONE);
                btOrderReplace.setVisibility(View.GONE);
                btOrderOk.setVisibility(View.GONE);
                btOrderShare.setVisibility(View.GONE);
                btOrderPingjia.setVisibility(View.GONE);
                btOrderChongxinfabu.setVisibility(View.GONE);
                btOrderJindu.setVisibility(View.GONE);
                btOrderShensu.setVisibility(View.GONE);
            } else if (status == 3) {//完成
                llOrderBootom.setVisibility(View.GONE);
                tvOrderJixingzhong.setVisibility(View.GONE);
                btOrderCancle.setVisibility(View.GONE);
                btOrderPay.setVisibility(View.GONE);
                btOrderReplace.setVisibility(View.GONE);
                btOrderOk.setVisibility(View.GONE);
                btOrderShare.setVisibility(View.GONE);
                btOrderPingjia.setVisibility(View.GONE);
                btOrderChongxinfabu.setVisibility(View.GONE);
                btOrderJindu.setVisibility(View.GONE);
                btOrderShensu.setVisibility(View.GONE);
            }

        }
    }

    /*
   * 获取取消订单
   * */
    @Override
    public void cancelTaskInfo() {
        // Sends the cancel request for taskID. In this class it is reached from the confirm dialog
        // when isOrderstatus is 1.
        mPresenter.cancelTaskInfo(taskID);
    }

    @Override
    public void showcancelTaskInfo(WechatBean bean) {
        // A successful cancel reloads the detail so the bottom bar matches the new status; the
        // server message is toasted either way.
        if (bean.getCode() == 0) {
            getTaskDetailByTaskId();
        }
        ToastUtil.showMessage(bean.getMsg(), this);
    }

    @Override
    public void cancelTaskInfoFail() {
        ToastUtil.showMessage("取消订单失败!", this);
    }

    /*
 * 确认完成安装
 * */
    @Override
    public void postAffirmFinishInfo() {
        // Confirms the task as finished. In this class it is reached from the confirm dialog when
        // isOrderstatus is 2.
        mPresenter.postAffirmFinishInfo(taskID);
    }

    @Override
    public void showPostAffirmFinishInfo(WechatBean bean) {
        if (bean.getCode() == 0) {
            getTaskDetailByTaskId();
        }
        ToastUtil.showMessage(bean.getMsg(), this);
    }

    @Override
    public void postAffirmFinishInfoFail() {
        ToastUtil.showMessage("确认完成安装失败!", this);
    }

    /*
 * 微信支付
 * */
    private String locationJingwei;

    @Override
    public void wechatPayInfo() {
        // Sends the order id, a fixed loopback address string, orderType, and the "lat,lng" text
        // the pay-confirm case read from preferences.
        mPresenter.wechatPayInfo(orderId, "127.0.0.1", orderType, locationJingwei);
    }

    @Override
    public void showwechatPayInfo(WechatPay bean) {
        // On code 0 the server's signed parameters are handed to the WeChat app, and the final
        // outcome is handled later in onEventMainThreads.
        if (bean.getCode() == 0) {
            toWXPay1(bean);
        }
        ToastUtil.showMessage(bean.getMsg(), this);
    }

    @Override
    public void wechatPayInfoFail() {
        ToastUtil.showMessage("支付失败!", this);
    }

    private String payInfo;

    /*
* 支付宝支付
* */
    @Override
    public void aliPayInfo() {
        // Requests Alipay order parameters for the task and order, together with the saved
        // location text.
        mPresenter.aLiRePayInfo(taskID, orderId, teamId, locationJingwei);
    }

    @Override
    public void showaliPayInfo(AliRePayBean bean) {
        // The sign is URL-encoded only for logging. The string actually paid with is getBodys,
        // stored in payInfo so payV2 can read it on its worker thread.
        if (bean.getCode() == 0) {
            try {
                LogUtil.e("encodedSign******** " + URLEncoder.encode(bean.getResult().getSign(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            payInfo = bean.getBodys();
            payV2();
        }
        ToastUtil.showMessage(bean.getMsg(), this);
    }

    @Override
    public void aliPayInfoFail() {
        ToastUtil.showMessage("支付失败!");
    }

    /*
* 微信支付结果查询
* */
    @Override
    public void wechantOrderqueryInfo() {
        // Asks the server for the WeChat payment outcome of the task once the WeChat app reports
        // success.
        mPresenter.wechantOrderqueryInfo(taskID, orderType);
    }

    @Override
    public void showwechantOrderqueryInfo(WechatPay bean) {
        // This handler reloads the detail whatever code the reply carries, and then toasts its
        // message.
        getTaskDetailByTaskId();
        ToastUtil.showMessage(bean.getMsg(), this);
    }

    @Override
    public void wechantOrderqueryInfoFail() {
    }

    /*
* 支付宝查询
* */
    @Override
    public void aliPayOrderqueryInfo() {
        // Turns trade_info into bytes in the default charset and decodes them back as UTF-8. The
        // query itself sends only taskID and orderType.
        try {
            trade_info = new String(trade_info.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.e("getBytes********", "");
        mPresenter.aliPayOrderqueryInfo(taskID, orderType);
    }

    @Override
    public void showaliPayOrderqueryInfo(WechatBean bean) {
        // A success reloads the detail so the paid status shows; the message is toasted either
        // way.
        if (bean.getCode() == 0) {
            getTaskDetailByTaskId();
        }
        ToastUtil.showMessage(bean.getMsg(), this);
    }

    @Override
    public void aliPayOrderqueryInfoFail() {
    }

    @Override
    public void getTaskDetailByTaskIdFail() {
    }

    @Override
    public void showLoading() {
        // The single loading dialog built in initView is shown and dismissed here around presenter
        // requests.
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    /**
     * Opens the image viewer at the tapped image. position indexes list3 because both image rows
     * are bound to adapters2, whose data is list3. taskIndexof only picks which log line is
     * written.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (taskIndexof.equals("1")) {
            LogUtil.e("安装点击图片...." + list3.get(position));
        } else {
            LogUtil.e("维修点击图片...." + list3.get(position));
        }

        Bundle bundle = new Bundle();
        bundle.putString("urlsImage", list3.get(position) + "");
        bundle.putInt("positions", position);
        // list3 was created as an ArrayList, so this cast holds.
        bundle.putStringArrayList("listUrl", (ArrayList<String>) list3);
        Intent intent = new Intent(this, ShowImageGuideActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    @OnClick({R.id.ll_myservice_message, R.id.ll_myservice_phone, R.id.ll_maintain_address, R.id.bt_order_cancle,
            R.id.bt_order_pay, R.id.bt_order_replace, R.id.bt_order_ok, R.id.bt_order_share, R.id.bt_order_pingjia,
            R.id.bt_order_chongxinfabu, R.id.bt_order_jindu, R.id.bt_order_shensu, R.id.iv_order_kehu_chang,
            R.id.tv_orderdata_weixiu_more, R.id.ll_orderdata_setup_photo, R.id.ll_orderdata_setup_guige,
            R.id.ll_orderdata_weixiu_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_pay_ok://支付
                // Reads the "lat,lng" text that mListener saves. If no fix has arrived since the
                // pay tap, a value saved earlier is sent.
                locationJingwei = SharePreferencesUtils.getSharePreferencesUtils().getJingweidu();

                mCustomDialog.dismiss();
                if (selectId == 0) {//微信
                    wechatPayInfo();
                } else if (selectId == 1) {//支付宝
                    aliPayInfo();
                } else if (selectId == 2) {//银行卡
                    // Bank card path: the price goes to AddBankCardActivity as batch_amount,
                    // together with isPay 0 and the order and team ids.
                    Bundle bundle = new Bundle();
                    bundle.putInt("isPay", 0);
                    bundle.putString("orderId", orderId);
                    bundle.putString("teamId", teamId);
                    bundle.putString("batch_amount", workerPrice);
                    Intent intent = new Intent(this, AddBankCardActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.bt_order_cancle://取消订单
                // The action code is set before the dialog opens so the confirm case knows which
                // request to send. initExitDialog must run before setText, because it creates
                // taskText.
                isOrderstatus = 1;
                initExitDialog();
                taskText.setText("您确定取消此订单吗?取消后\n我们将重新为您匹配");
                mCustomDialog1.show();
                break;
            case R.id.bt_order_ok://完成订单
                isOrderstatus = 2;
                initExitDialog();
                taskText.setText("是否完成该订单?");
                mCustomDialog1.show();
                break;
            case R.id.bt_order_pay://付款
                // Order matters here. initDingwei binds locationService and the listener,
                // initLocation then starts it (after a permission grant on Android 6 and later),
                // and initCunguanDialog builds the dialog that show displays.
                initDingwei();
                initLocation();
                initCunguanDialog();
                mCustomDialog.show();
                break;
            case R.id.bt_order_replace://替换师傅 or 更换服务商
                isOrderstatus = 5;
                initExitDialog();
                taskText.setText("您确定更换此师傅吗?更换后\n我们将重新为您匹配");
                mCustomDialog1.show();
                break;
            case R.id.bt_order_chongxinfabu://重新发布
                isOrderstatus = 3;
                initExitDialog();
                taskText.setText("是否重新发布?");
                mCustomDialog1.show();
                break;
            case R.id.bt_order_jindu://任务进度
                break;
            case R.id.bt_order_pingjia://评价
                // The evaluate and appeal screens receive only the task id.
                instAcvitity(EvaluateActivity.class);
                break;
            case R.id.bt_order_shensu://申诉
                instAcvitity(AppealActivity.class);
                break;
            case R.id.bt_order_share://分享
                // initShareDialog must run before show, because it creates mCustomDialog2.
                initShareDialog();
                mCustomDialog2.show();
                break;
            case R.id.tv_orderdata_weixiu_more://查看全部维修点
                // Cleared first so repeated taps don't stack duplicates; three addresses give
                // beans with ids 0, 1 and 2. Nothing opens when the list is null or empty.
                addressMapBeanList.clear();
                if (addressStrList != null && addressStrList.size() != 0) {
                    for (int i = 0; i < addressStrList.size(); i++) {
                        AddressMapBean bean = new AddressMapBean();
                        bean.setOrderAddress(addressStrList.get(i));
                        LogUtil.e("----------" + addressStrList.get(i));
                        bean.setAddressid(i);
                        addressMapBeanList.add(bean);
                    }
                    Bundle bundle = new Bundle();
                    // The cast relies on addressMapBeanList being an ArrayList, which is
                    // Serializable. orderBoolean true goes along with it.
                    bundle.putSerializable("addressMapListBean", (Serializable) addressMapBeanList);
                    bundle.putBoolean("orderBoolean", true);
                    Intent intent = new Intent(this, AddressManagerActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.ll_orderdata_setup_photo://安装点
                instAcvitity(TaskInfoActivity.class);
                break;
            case R.id.ll_orderdata_setup_guige://规格说明
                // The specification screen gets the install values, which are null for maintenance
                // tasks.
                Bundle bundle = new Bundle();
                bundle.putString("lightboxJson", lightboxJson);
                bundle.putString("lightboxArea", lightboxArea);
                bundle.putString("lightboxCount", lightboxCount);
                Intent intent2 = new Intent(this, SpecificationActivity.class);
                intent2.putExtras(bundle);
                startActivity(intent2);
                break;
            case R.id.ll_orderdata_weixiu_photo://维修点
                instAcvitity(TaskInfoActivity.class);
                break;
            case R.id.ll_pay_close:
                mCustomDialog.dismiss();
                break;
            // The three method rows call initSelect with 0, 1 or 2, matching the branches of the
            // pay-confirm case.
            case R.id.ll_select_bt1:
                initSelect(0);
                break;
            case R.id.ll_select_bt2:
                initSelect(1);
                break;
            case R.id.ll_select_bt3:
                initSelect(2);
                break;
            case R.id.ll_myservice_phone:
                if (!TextUtils.isEmpty(workerPhone)) {
                    call(workerPhone);
                } else {
                    ToastUtil.showMessage("师傅电话为空!",OrderDataActivity.this);
                }
                break;
            case R.id.ll_myservice_message:
                // Chat uses the first worker's id and name from the detail reply.
                if(RongIM.getInstance() != null){
                    RongIM.getInstance().startPrivateChat(this,messageID,messageName);
                }else {
                    ToastUtil.showMessage("无法发送!",OrderDataActivity.this);
                }
                break;
            case R.id.ll_share_wx:
                weiXin();
                mCustomDialog2.dismiss();
                break;
            case R.id.ll_share_pyq:
                weixinCircle();
                mCustomDialog2.dismiss();
                break;
            case R.id.ll_share_qq:
                qq();
                mCustomDialog2.dismiss();
                break;
            // The fourth share row only closes the dialog.
            case R.id.ll_share_wb:
                mCustomDialog2.dismiss();
                break;
            case R.id.ll_share_cancle:
                mCustomDialog2.dismiss();
                break;
            case R.id.tv_exit_confirm:
                // Runs the action chosen when the dialog opened. Code 3 sends no request, so for
                // it only the dismiss below runs.
                if (isOrderstatus == 1) {
                    cancelTaskInfo();
                } else if (isOrderstatus == 2) {
                    postAffirmFinishInfo();
                } else if (isOrderstatus == 3) {
                } else if (isOrderstatus == 5) {
                    // Replacement sends no presenter request here; it opens ReplaceWorkerActivity
                    // with the task id.
                    instAcvitity(ReplaceWorkerActivity.class);
                }
                mCustomDialog1.dismiss();
                break;
            case R.id.tv_exit_cancel:
                mCustomDialog1.dismiss();
                break;
            case R.id.iv_order_kehu_chang:
                // Opened without extras, unlike the maintenance points link, which passes the
                // address list.
                startActivity(new Intent(this, AddressManagerActivity.class));
                break;
        }
    }

    /**
     * Starts the given screen with taskID as its only extra; the evaluate, appeal, task info and
     * replace worker cases all use it.
     */
    private void instAcvitity(Class<?> cls) {
        Bundle bundle = new Bundle();
        bundle.putString("taskID", taskID);
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void initExitDialog() {
        // Builds a new dialog on every call. Callers then set taskText and call show, with
        // isOrderstatus set before the user confirms. Outside touches don't close it, so only
        // confirm or cancel does.
        mCustomDialog1 = new CustomDialog(this, 200, 200, R.layout.dialog_exitlogin, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        taskText = (TextView) mCustomDialog1.findViewById(R.id.tv_dialog_title);
        mCustomDialog1.findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }

    /**
     * Builds the WeChat PayReq from the server's nonce, sign, partner id, prepay id and timestamp,
     * plus the fixed package value, and sends it from a new thread. sendReq returns before payment
     * ends; the outcome is handled in onEventMainThreads.
     */
    public void toWXPay1(final WechatPay weiXinPay) {
        Runnable wechatPayTask = new Runnable() {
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
        new Thread(wechatPayTask).start();
    }

    //支付宝支付流程
    public void payV2() {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread and posts
        // its result map to mHandler with what set to SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDataActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());

                // Message.obj carries the raw result map, and the handler wraps it in PayResult.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument Handler constructor while the activity is constructed on the
     * main thread, so handleMessage runs on the main thread, where starting activities and showing
     * toasts are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A 9000 status opens DealDataActivity with dealType "1" and the price;
                        // unlike the WeChat path, no server query follows. Any other status shows
                        // a failure toast.
                        Bundle bundle = new Bundle();
                        bundle.putString("dealType", "1");
                        bundle.putString("dealPrice", workerPrice);
                        Intent intent = new Intent();
                        intent.setClass(OrderDataActivity.this, DealDataActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        ToastUtil.showMessage("支付失败!", OrderDataActivity.this);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    //初始化支付弹出框
    private void initCunguanDialog() {
        // Rebuilt on every pay tap. The close and pay buttons and the three method rows are wired
        // to onClick, and the amount uses the Impact font from assets. The amount text comes from
        // workerPrice, so it depends on a detail reply having arrived.
        mCustomDialog = new CustomDialog(this, 0, 0, R.layout.dialog_pay, R.style.Theme_dialog, Gravity.BOTTOM);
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
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/Impact.ttf");
        tvPayMoney.setTypeface(fontFace);
        tvPayMoney.setText("￥" + workerPrice + "元");
        // Restores the previous choice, so a reopened dialog keeps the last method; the first
        // time, that is WeChat (0).
        initSelect(selectId);
    }

    /**
     * Records the chosen method and marks only its icon as selected; a value outside 0 to 2 is
     * stored but changes no icon. It needs the icon views that initCunguanDialog looks up.
     */
    private void initSelect(int index) {
        selectId = index;
        if (index == 0) {
            iv_select_bt1.setSelected(true);
            iv_select_bt2.setSelected(false);
            iv_select_bt3.setSelected(false);
        } else if (index == 1) {
            iv_select_bt1.setSelected(false);
            iv_select_bt2.setSelected(true);
            iv_select_bt3.setSelected(false);
        } else if (index == 2) {
            iv_select_bt1.setSelected(false);
            iv_select_bt2.setSelected(false);
            iv_select_bt3.setSelected(true);
        }
    }

    //初始化分享弹出框
    private void initShareDialog() {
        // Rebuilt on every share tap; each platform row and the cancel row call back into onClick.
        mCustomDialog2 = new CustomDialog(this, 200, 200, R.layout.dialog_share, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog2.setCanceledOnTouchOutside(false);
        mCustomDialog2.findViewById(R.id.ll_share_wx).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_pyq).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_qq).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_wb).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_cancle).setOnClickListener(this);
    }

    /**
     * qq, weiXin and weixinCircle send the same link, title, text, image and fallback icon through
     * ShareUtils.shareWeb; only the SHARE_MEDIA target differs.
     */
    public void qq() {
        String url = "http://share.example/download/index.html";
        String title = "示例—提供安装售后服务";
        String text = "为商家/师傅相互提供安装资源的O2O服务平台";
        String imgurl = "http://images.example/share-icon.png";
        int resId = R.mipmap.icon_about;
        ShareUtils.shareWeb(this, url, title, text, imgurl, resId, SHARE_MEDIA.QQ);

    }

    public void weiXin() {
        String url = "http://share.example/download/index.html";
        String title = "示例—提供安装售后服务";
        String text = "为商家/师傅相互提供安装资源的O2O服务平台";
        String imgurl = "http://images.example/share-icon.png";
        int resId = R.mipmap.icon_about;
        ShareUtils.shareWeb(this, url, title, text, imgurl, resId, SHARE_MEDIA.WEIXIN);
    }

    public void weixinCircle() {
        String url = "http://share.example/download/index.html";
        String title = "示例—提供安装售后服务";
        String text = "为商家/师傅相互提供安装资源的O2O服务平台";
        String imgurl = "http://images.example/share-icon.png";
        int resId = R.mipmap.icon_about;
        ShareUtils.shareWeb(this, url, title, text, imgurl, resId, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * On Android 6 and later the service starts only in the permission success callback. Below
     * that there are no runtime permissions, so it starts at once.
     */
    private void initLocation() {
        LogUtil.e("定位*************initLocation");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 如果 API level 是大于等于 23(Android 6.0) 时
            // 申请定位权限
            initPermission();
        } else {
            locationService.start();
        }
    }

    /**
     * Application-wide location service, assigned in initDingwei on the first pay tap and null
     * before that.
     */
    private LocationService locationService;

    private void initDingwei() {
        // -----------location config ------------
        locationService = ((BaseApplication) getApplication()).locationService;
        //注册监听
        locationService.unregisterListener(mListener);
        // The listener is removed just before it is added, so repeated pay taps never leave it
        // registered twice on the shared service.
        locationService.registerListener(mListener);
        // The launching Intent's "from" extra picks the options: 0 or absent uses the default
        // option, 1 uses getOption, and any other value keeps the service's current option.
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
    }


    /*****
     * 定位结果回调，保存经纬度后停止定位
     *
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results and server errors are skipped without stopping the service, so a later
            // callback can still deliver a fix.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                /**
                 * location.getTime() 是指服务端出本次结果的时间，如果位置不发生变化，则时间不变
                 */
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
                    sb.append("gps定位成功");}  else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    // 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());// 单位：米
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");} else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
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
                // Only GPS, network and offline fixes are saved, as "latitude,longitude"; for
                // example 31.23 and 121.47 become "31.23,121.47". The pay-confirm case reads this
                // text later.
                if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation
                        || location.getLocType() == BDLocation.TypeOffLineLocation) {
                    SharePreferencesUtils.getSharePreferencesUtils().setJingweidu(location.getLatitude() + "," + location.getLongitude());
                }

                LogUtil.e(location.getProvince() + "*************" + location.getCity() + "***********" + location.getLatitude() + "," + location.getLongitude());
                // Any non-null result that is not a server error stops the service here, including
                // failure types that saved nothing.
                locationService.stop();
            }
        }

    };

    /**
     * Shown when the permission was refused before: the positive button resumes the request and
     * the negative button cancels it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(OrderDataActivity.this)
                    .setTitle(R.string.dialog_permission_title)
                    .setMessage(R.string.dialog_permission_content)
                    .setPositiveButton(R.string.dialog_btn_next, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };
    /**
     * A success with the location request code starts the service. On failure, if the user asked
     * never to be asked again, a settings dialog with REQUEST_CODE_SETTING opens; its cancel
     * button only closes it.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
                locationService.start();
                LogUtil.e("PermissionListener", "--------获取手机定位权限成功");
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
                LogUtil.e("PermissionListener", "--------获取手机定位权限失败");
            }
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(OrderDataActivity.this, deniedPermissions)) {
                // 用自定义的提示语。
                AndPermission.defaultSettingDialog(OrderDataActivity.this, REQUEST_CODE_SETTING)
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
    /**
     * Request code matched in both permission callbacks.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 200;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Message code that mHandler matches for Alipay results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int REQUEST_CODE_SETTING = 300;
    private static final int REQUEST_INSTALL_PACKAGES = 500;

    /**
     * Requests only coarse location, using the rationale dialog and callbacks above. start returns
     * at once, and the outcome arrives in permissionListener.
     */
    private void initPermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                // 这样避免用户勾选不再提示，导致以后无法申请权限。
                .rationale(rationaleListener)
                .start();
    }
}
