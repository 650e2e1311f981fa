/*
 * A fragment that lists the signed-in user's service and shop orders in a paged, pull-to-refresh
 * list, and runs each row's actions: cancel, confirm, replace worker, pay, share, call, chat and
 * after-sales. Network work goes through MyServicesPresenter, and the results come back through
 * this class's show… and …Fail methods. Taps store the row's ids in fields such as taskId, orderId
 * and teamId, and the confirmation or pay dialog reads those fields later. A payment tap first
 * starts a one-shot location fix, which is saved to preferences; pay confirmation then reads that
 * saved value. Alipay and WeChat results come back on the main thread through mHandler and an
 * EventBus event, and each success opens DealDataActivity.
 */
package com.elveren.ogxapp.features.myservices;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.baidu.LocationService;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.MyServiceListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.config.Constants;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.pay.PayResult;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.NetUtil;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;
import com.elveren.ogxapp.common.utils.ShareUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.aftersales.ApplyAfterSalesActivity;
import com.elveren.ogxapp.features.aftersales.aftersalesdetail.ApplyAfterSalesDetailActivity;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.evaluate.EvaluateActivity;
import com.elveren.ogxapp.features.myservices.appeal.AppealActivity;
import com.elveren.ogxapp.features.myservices.dealdata.DealDataActivity;
import com.elveren.ogxapp.features.myservices.orderdata.OrderDataActivity;
import com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.ShopOrderDataActivity;
import com.elveren.ogxapp.features.myservices.replaceworker.ReplaceWorkerActivity;
import com.elveren.ogxapp.features.web.WebViewActivityOne;
import com.tencent.mm.opensdk.modelbase.BaseResp;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own listener for pull-to-refresh, load-more, row clicks and row-button
 * clicks. It is also the click listener for every dialog it builds and for the empty and error
 * views, so the single onClick switch has to cover view ids from all of them.
 */
public class MyServicesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        MyServicesContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;
    /**
     * Both views are inflated once in initView and only become visible when passed to the adapter
     * as its empty view.
     */
    private View notDataView;
    private View errorView;
    private TextView tvNotDataView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Public so other code can reach the list adapter; it is created in initView, so it is null
     * before the view exists.
     */
    public MyServiceListAdapter adapters;
    /**
     * Accumulates every page loaded so far. Click handlers look rows up here by adapter position,
     * so this list must stay in step with what the adapter shows. It is cleared when a page-1
     * response arrives.
     */
    private List<MyServiceListBean.ListBean> list1 = new ArrayList<>();
    /**
     * These one-shot flags are read by the delayed task in onRefreshs. Whichever one is shown is
     * reset to false, so the next onRefreshs call moves on to a real reload.
     */
    private boolean mError = true;
    private boolean mNoData = true;
    /**
     * The page most recently requested. onLoadMoreRequested moves it up by pageCounter, and a
     * failed load-more moves it back down.
     */
    private int page = 1;
    /**
     * The total page count from the last successful response; it sets the upper bound for
     * load-more. While it is 0 or 1, the next load-more request ends the list at once.
     */
    private int page_total = 0;
    private int page_size = 0;
    /**
     * The step for page changes; both the increment and the failure rollback use it, so they
     * always cancel each other out.
     */
    private int pageCounter = 1;
    /**
     * One shared delay for the refresh spinner, the load-more footer update and the empty-view
     * switch in onRefreshs.
     */
    private int delayMillis = 1000;
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * True means the last load-more went through. getOrderWeiwanchengInfoFail sets it to false,
     * and the load-more runnable reports the failure and sets it back to true.
     */
    private boolean isErr = true;
    /**
     * Picks what the shared confirm button does: 1 cancels the service, 2 confirms the install, 3
     * republishes (no action), 4 cancels a shop or group order, 5 opens worker replacement.
     */
    private int isOrderstatus;
    /**
     * For service rows this holds the row's taskId. Shop-order actions store the orderId here
     * instead, because the presenter calls made afterwards read only this field.
     */
    private String taskId;
    private CustomDialog mCustomDialog;
    /**
     * The amount shown in the pay dialog as a string. It is passed on to DealDataActivity after a
     * payment and to AddBankCardActivity as batch_amount.
     */
    private String workerPrice;
    private TextView tvPayMoney;
    private ImageView iv_select_bt1;
    private ImageView iv_select_bt2;
    private ImageView iv_select_bt3;
    /**
     * Set to true only when WeChat is chosen at pay confirmation. The WeiXin event handler opens
     * the result screen only while it is true, and clears it after a successful payment.
     */
    private boolean shopActivity = false;
    private TextView taskText;
    private CustomDialog mCustomDialog1;
    private String workerPhone;
    Bundle bundle1;
    Intent intent;
    private CustomDialog mCustomDialog2;
    private String addressShare;
    private String shareTitle;
    private String shareDes;
    private String shareImg;

    /**
     * The payment method chosen in the pay dialog: 0 WeChat, 1 Alipay, 2 bank card.
     * initCunguanDialog resets it to 0.
     */
    private int selectId = 0;
    /**
     * wechatPayInfo fills this with a fixed loopback address before sending it to the presenter.
     */
    private String ip;
    private String orderId;
    private String teamId;
    private String task_id;
    /**
     * The presenter is built while the fragment is constructed and receives this fragment as its
     * view; onDestroy disposes it.
     */
    private MyServicesPresenter mPresenter = new MyServicesPresenter(this);
    private static final int SDK_PAY_FLAG = 11;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Takes no arguments. Everything the fragment needs is read from preferences, the host
     * activity's intent or the loaded list.
     */
    public static MyServicesFragment newInstance() {
        return new MyServicesFragment();
    }
    /**
     * "1" for a service-order payment, "2" for a shop-order payment. wechantOrderqueryInfo sends
     * it along with taskId.
     */
    private String orderType;
    private AliRePayBean.ResultBean sResultBean;
    /**
     * The Alipay order string from the server's bodies field. showaliPayInfo must set it before
     * payV2 reads it on the worker thread.
     */
    private String payInfo;
    private String trade_info;
    /**
     * Holds the "latitude,longitude" text saved by the location listener; it is read only at pay
     * confirmation.
     */
    private String locationJingwei;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, and ButterKnife binds the annotated fields;
        // onDestroyView releases the binding through unbinder.
        View frag_myservices = View.inflate(getContext(), R.layout.frag_myservices, null);
        unbinder = ButterKnife.bind(this, frag_myservices);
        return frag_myservices;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views bound in onCreateView are ready here, so initView can use the toolbar and the
        // RecyclerView.
        initView(view);


    }

    /**
     * Sets up the toolbar, the list, the empty and error views and the adapter, then the WeChat
     * API. No data is loaded here; onResume does the first load.
     */
    private void initView(View view) {
        //数据加载提示
        mDataLoadingDialog = new DataLoadingDialog(getActivity());
        ((AppCompatActivity) getActivity()).setSupportActionBar(tbToobar);
        // This relies on the host being an AppCompatActivity, and on setSupportActionBar having
        // just installed the toolbar, so the action bar is not null.
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle("");
        tvTitle.setText("我的服务");
        //不显示导航图标
        actionBar.setDisplayHomeAsUpEnabled(false);

        //recyclerview
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        // The refresh layout is looked up by hand rather than bound, so it is read from the view
        // passed to onViewCreated.
        mSwipeRefreshLayout = view.findViewById(R.id.sr_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置刷新时动画的颜色，可以设置4个
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // Passing the RecyclerView's parent gives the view the right layout params, while
        // attachToRoot false keeps it off screen until the adapter shows it as an empty view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(this);
        tvNotDataView = (TextView) notDataView.findViewById(R.id.tv_empty_view);
        tvNotDataView.setText("没有数据");
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(this);
        // The adapter starts with an empty list. showgetOrderWeiwanchengInfo later hands it list1
        // through setNewData.
        adapters = new MyServiceListAdapter(new ArrayList<>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemChildClickListener(this);
        adapters.setOnItemClickListener(this);
        // initData only sets up the WeChat API, so it has to run before any payment can reach
        // toWXPay1.
        initData();
    }

    private void initData() {
        // The API is created and registered under the app id from Constants; toWXPay1 sends its
        // requests through this instance.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), Constants.WECHAT_APPID,true);
        iwxapi.registerApp(Constants.WECHAT_APPID);//注册appid

    }

    /**
     * Receives WeiXin events on the main thread while the fragment is registered (from onAttach
     * until onDestroy). Type 2 carries a share result, which is only logged; type 3 carries a
     * payment result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin event) {
        Log.i("wxevent", "收到eventbus请求 type:" + event.getType());
        // Error codes not listed in the switch fall through without logging anything.
        if (event.getType() == 2) {
            int  errCode = event.getErrCode();
            switch (errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Log.i("wxevent", "微信分享成功.....");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.i("wxevent", "微信分享取消.....");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.i("wxevent", "微信分享被拒绝.....");
                    break;
            }
        }else if (event.getType() == 3) {
            // A successful payment opens DealDataActivity with dealType "2", which marks a WeChat
            // payment. Alipay uses "1" and confirm-install uses "8".
            if(shopActivity && event.getErrCode() == BaseResp.ErrCode.ERR_OK) {
                Log.i("wxevent", "微信支付成功.....");
                Bundle bundle = new Bundle();
                bundle.putString("dealType", "2");
                bundle.putString("dealPrice", workerPrice);
                Intent intent = new Intent();
                intent = new Intent(getActivity(), DealDataActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                shopActivity = false;
            }
        }
    }

    private LocationService locationService;
    /**
     * Needs initDingwei to have run first, because both branches use locationService. On Android
     * 6.0 and later, the service starts only after the permission callback reports a grant.
     */
    private void initLocation() {
        LogUtil.e("定位*************initLocation");
        // Runtime permission requests exist only from API 23 on; older devices grant location
        // access at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission();
        } else {
            locationService.start();
        }
    }
    /**
     * Runs on each pay tap; the listener is removed before it is registered again. The activity's
     * "from" extra picks the option: 0 (the default) or 1; any other value keeps the current
     * option.
     */
    private void initDingwei() {
        // Takes the shared LocationService instance kept by BaseApplication, not a new client.
        locationService = ((BaseApplication) getActivity().getApplication()).locationService;
        //获取locationservice实例，建议应用中只初始化1个location实例，然后使用，可以参考其他示例的activity，都是通过此种方式获取locationservice实例的
        //注册监听
        locationService.unregisterListener(mListener);
        // Removing the listener first means that repeated pay taps leave exactly one mListener
        // registered, so each fix is handled once.
        locationService.registerListener(mListener);
        //通过locationservice设置定位参数
        int type = getActivity().getIntent().getIntExtra("from", 0);
        // Reads the host activity's intent rather than fragment arguments.
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
    }


    /**
     * Handles one location fix: it builds a diagnostic string, saves the coordinates to
     * preferences and stops the service, so each start() produces at most one saved fix. Results
     * that are null or of type TypeServerError are ignored entirely.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                /**
                 * 时间也可以使用systemClock.elapsedRealtime()方法 获取的是自从开机以来，每次回调的时间；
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
                // POI names are joined with ";" after each one, so two POIs A and B give "A;B;".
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
                // Joins the coordinates with a comma, so a fix at 31.23, 121.47 is stored as
                // "31.23,121.47". At pay confirmation, onClick reads this back into
                // locationJingwei.
                SharePreferencesUtils.getSharePreferencesUtils().setJingweidu(location.getLatitude() + "," + location.getLongitude());
                LogUtil.e(location.getProvince() + "*************" + location.getCity() + "***********" + location.getLatitude() + "," + location.getLongitude());
                // Stopping here makes the fix one-shot; the next pay tap starts the service again
                // through initLocation.
                locationService.stop();

            }
        }
    };

    /**
     * onAttach can run again when the fragment is re-attached, so registration is guarded to avoid
     * registering twice. onDestroy unregisters.
     */
    @Override
    public void onAttach(Activity activity) {
        // Registering before super.onAttach means pay and share events can arrive as soon as the
        // fragment is attached.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册EventBus
        }
        super.onAttach(activity);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is disposed before EventBus and the location listener are released.
        mPresenter.dispose();
        EventBus.getDefault().unregister(this);//反注册EventBus
        // locationService is assigned only on the first pay tap, so it can still be null here.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
        }
    }
    /**
     * Reloads page 1 every time the fragment becomes visible, so a list changed by another screen
     * is current when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean userLogin = SharePreferencesUtils.getSharePreferencesUtils().getUserLogin();
        if(userLogin){
            getOrderWeiwanchengInfo();
        }else{
            // Signed out: clearing mError and setting mNoData makes the delayed task in onRefreshs
            // show the no-data view instead of retrying the load.
            mError=false;
            mNoData=true;
            adapters.setNewData(null);
            onRefreshs();
        }

        Log.e("LonResume","//////////"+userLogin);


    }

    /**
     * position indexes list1 directly, so this works only while list1 holds the rows in the same
     * order as the adapter.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 3 opens the shop order by its orderId, type 4 opens the group-buy page in a web
        // view, and any other type opens the service order by its taskId.
        int taskType = list1.get(position).getTaskType();
        Bundle bundle = new Bundle();
        Intent intent;
        if (taskType == 3){
            // Appending "" turns the value into a string; a null value becomes the text "null".
            bundle.putString("taskID", list1.get(position).getOrderId()+"");
            bundle.putString("taskStatus", list1.get(position).getStatus()+"");
            intent = new Intent(getContext(), ShopOrderDataActivity.class);

        }else if (taskType == 4){
            // Group-buy rows have no detail screen of their own; their groupaddress is loaded as a
            // web page titled with the fixed Chinese text.
            bundle.putString("urls", list1.get(position).getGroupaddress()+"");
            bundle.putString("titles", "拼团详情");
            intent = new Intent(getContext(), WebViewActivityOne.class);
        }else {
            bundle.putString("taskID", list1.get(position).getTaskId() + "");
            bundle.putString("taskStatus", list1.get(position).getStatus()+"");
            intent = new Intent(getContext(), OrderDataActivity.class);
        }

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Builds a fresh pay dialog on every pay tap, so the selection icons and the amount view
     * always belong to the dialog about to be shown. It must run before tvPayMoney is used.
     */
    private void initCunguanDialog(){
        // Resetting here makes WeChat the preselected method each time the dialog opens.
        selectId = 0;
        mCustomDialog = new CustomDialog(getActivity(), 0, 0, R.layout.dialog_pay, R.style.Theme_dialog, 80);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.findViewById(R.id.ll_pay_close).setOnClickListener(this);
        mCustomDialog.findViewById(R.id.bt_pay_ok).setOnClickListener(this);
        iv_select_bt1 = ((ImageView) mCustomDialog.findViewById(R.id.iv_select_bt1));
        mCustomDialog.findViewById(R.id.ll_select_bt1).setOnClickListener(this);
        iv_select_bt2 = ((ImageView) mCustomDialog.findViewById(R.id.iv_select_bt2));
        mCustomDialog.findViewById(R.id.ll_select_bt2).setOnClickListener(this);
        iv_select_bt3 = ((ImageView) mCustomDialog.findViewById(R.id.iv_select_bt3));
        mCustomDialog.findViewById(R.id.ll_select_bt3).setOnClickListener(this);
        tvPayMoney = (TextView) mCustomDialog.findViewById(R.id.tv_pay_money);
        // The font is loaded from assets each time a dialog is built, and only the amount text
        // uses it.
        Typeface typeFace =Typeface.createFromAsset(getActivity().getAssets(),"fonts/Impact.ttf");
        tvPayMoney.setTypeface(typeFace);
        initSelect(selectId);
    }

    /**
     * Keeps exactly one of the three icons selected. An id outside 0 to 2 is still stored in
     * selectId, but it changes no icon and matches no branch in onClick.
     */
    private void initSelect(int setId){
        selectId = setId;
        if(selectId == 0){
            iv_select_bt1.setSelected(true);
            iv_select_bt2.setSelected(false);
            iv_select_bt3.setSelected(false);
        }else if(selectId == 1){
            iv_select_bt1.setSelected(false);
            iv_select_bt2.setSelected(true);
            iv_select_bt3.setSelected(false);
        }else if(selectId == 2){
            iv_select_bt1.setSelected(false);
            iv_select_bt2.setSelected(false);
            iv_select_bt3.setSelected(true);
        }
    }
    /**
     * Opens the target screen with the id passed as the "taskID" extra; appeal, evaluate and
     * replace-worker all use it.
     */
    private void insrt(String taskID, Class<?> target) {
        Bundle bundle = new Bundle();
        bundle.putString("taskID", taskID);
        Intent intent = new Intent(getContext(), target);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Most buttons only store the row's ids in fields and open a dialog. The real action runs
     * later in onClick, which reads those fields, so a second tap before confirming replaces the
     * ids.
     */
    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.bt_order_cancle:
                //取消服务
                isOrderstatus = 1;
                // Cancelling a service needs all three ids kept, although cancelTaskInfo itself
                // sends only taskId.
                taskId = list1.get(position).getTaskId() + "";
                orderId = list1.get(position).getOrderId() + "";
                teamId = list1.get(position).getTeamId() + "";
                // A new dialog replaces taskText, so the prompt text can be set only after this
                // call.
                initExitDialog();
                taskText.setText("您确定取消此服务吗?取消后\n将不再显示");
                mCustomDialog1.show();
                break;
            case R.id.bt_order_pay:
                //支付
                initDingwei();
                // initDingwei has just assigned locationService. The fix comes back
                // asynchronously, so confirming right away can read a coordinate saved by an
                // earlier fix.
                initLocation();
                orderType = "1";
                taskId = list1.get(position).getTaskId() + "";
                orderId = list1.get(position).getOrderId() + "";
                teamId = list1.get(position).getTeamId() + "";
                // Has to come before the next lines, because it creates the tvPayMoney view they
                // write to.
                initCunguanDialog();
                // workerPrice keeps the cost string as sent. For a cost of "99" the dialog shows
                // ￥99元.
                workerPrice = list1.get(position).getCost();
                tvPayMoney.setText("￥"+list1.get(position).getCost()+"元");
                mCustomDialog.show();
                SendAnalyticsUtil.onTouchButton(getContext(), "安装/维修服务-立即支付");
                break;
            case R.id.bt_order_ok:
                //确认安装
                isOrderstatus = 2;
                taskId = list1.get(position).getTaskId() + "";
                initExitDialog();
                taskText.setText("是否确认安装?");
                mCustomDialog1.show();
                SendAnalyticsUtil.onTouchButton(getContext(), "安装/维修服务-确认安装");
                break;
            case R.id.bt_order_chongxinfabu:
                //重新发布
                isOrderstatus = 3;
                taskId = list1.get(position).getTaskId() + "";
                initExitDialog();
                taskText.setText("是否重新发布?");
                mCustomDialog1.show();
                break;
            case R.id.bt_order_replace:
                //更换师傅
                isOrderstatus = 5;
                taskId = list1.get(position).getTaskId() + "";
                initExitDialog();
                taskText.setText("您确定更换此师傅吗?更换后\n我们将重新为您匹配");
                mCustomDialog1.show();
                break;
            case R.id.bt_order_share:
                //分享
                initShareDialog();
                // bt_order_share does not set addressShare, shareTitle, shareDes or shareImg, so
                // the dialog shares whatever values the last invite tap left, or null.
                mCustomDialog2.show();
                break;
            case R.id.bt_order_shensu:
                //申诉
                insrt(list1.get(position).getTaskId()+"",AppealActivity.class);
                break;
            case R.id.bt_order_pingjia:
                //去评价
                insrt(list1.get(position).getTaskId()+"",EvaluateActivity.class);
                break;
            // The progress button has no action here.
            case R.id.bt_order_jindu:
                break;
            case R.id.bt_shoporder_fukuan:
                //买耗材付款
                initDingwei();
                // Same location sequence as the service pay case.
                initLocation();
                orderType = "2";
                // Shop payments use the orderId as taskId too, because aliPayInfo and
                // wechantOrderqueryInfo send taskId.
                taskId = list1.get(position).getOrderId() + "";
                orderId = list1.get(position).getOrderId() + "";
                teamId = list1.get(position).getTeamId() + "";
                initCunguanDialog();
                // The total price is a number in the bean and is turned into a string here, so 120
                // becomes "120".
                workerPrice = list1.get(position).getTotalprices() + "";
                tvPayMoney.setText("￥"+list1.get(position).getTotalprices()+"元");
                mCustomDialog.show();
                break;
            case R.id.bt_shoporder_quxiao:
                //拼团-取消订单
                isOrderstatus = 4;
                // Shop and group-buy cancellation is sent by orderId, and cancelShopOrderInfo
                // reads it from taskId.
                taskId = list1.get(position).getOrderId() + "";
                initExitDialog();
                // The same button cancels a plain shop order (type 3) or a group buy (any other
                // type); only the prompt text changes.
                if (list1.get(position).getTaskType() == 3){
                    taskText.setText("是否取消订单?");
                }else {
                    taskText.setText("是否取消拼团?");
                }
                mCustomDialog1.show();
                break;
            case R.id.bt_shoporder_yaoqing:
                //邀请好友拼团
                String status = list1.get(position).getStatus()+"";
                // Status "0" shares the invite address and status "3" shares the share address.
                // Any other status keeps the share fields from the previous tap, while the image
                // is always updated.
                if (status.equals("0")){
                    addressShare = list1.get(position).getInviteAddress()+"";
                    shareTitle = "我正在发起拼团，邀请您一起来开团，一起享受最高优惠价格";
                    shareDes = "目前离开团就差一点点咯…";
                }else if (status.equals("3")){
                    addressShare = list1.get(position).getShareAddress()+"";
                    shareTitle =  "我正在参与拼团，邀请您一起来参团，一起享受最高优惠价格";
                    shareDes = "目前离拼成就差一点点咯…";
                }
                // Appending "" turns a null image into the text "null", not null.
                shareImg = list1.get(position).getImage()+"";
                initShareDialog();
                mCustomDialog2.show();
                break;
            case R.id.ll_myservice_phone:
                //拨打电话
                workerPhone = list1.get(position).getWorker_list().get(0).getPhone() == null ? "" : list1.get(position).getWorker_list().get(0).getPhone()+"";
                // The number is taken from the first worker in the row's worker list, so the list
                // must not be empty. A null phone becomes "" and leads to the toast.
                if (!TextUtils.isEmpty(workerPhone))
                {
                    call(workerPhone);
                }else {
                    ToastUtil.showMessage("师傅电话为空!", getActivity());
                }
                break;
            case R.id.ll_myservice_message:
                //在线沟通
                workerPhone = list1.get(position).getWorker_list().get(0).getPhone()+"";

                // Opens a private RongIM chat with the first worker, using the worker's id and
                // name as strings.
                if (RongIM.getInstance() != null) {
                    String userID = list1.get(position).getWorker_list().get(0).getWorkerId()+"";
                    String userName = list1.get(position).getWorker_list().get(0).getName()+"";
                    RongIM.getInstance().startPrivateChat(getActivity(), userID, userName);
                }else{
                    ToastUtil.showMessage("无法发送!", getActivity());
                }
                 break;
            case R.id.bt_shoporder_shouhou:
                //申请售后
                Bundle bundle2 = new Bundle();
                // After-sales starts from the order id, with no orderType extra.
                bundle2.putString("taskID", list1.get(position).getOrderId() + "");
                Intent intent2 = new Intent(getActivity(), ApplyAfterSalesActivity.class);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.bt_shoporder_wuliu:
                //物流详情
                Bundle bundle3 = new Bundle();
                bundle3.putString("taskID", list1.get(position).getOrderId() + "");
                Intent intent3 = new Intent(getActivity(), ShopOrderDataActivity.class);
                intent3.putExtras(bundle3);
                startActivity(intent3);
                break;
            case R.id.bt_shoporder_huanhuo:
                //申请换货
                orderId = list1.get(position).getOrderId() + "";
                // Exchange and refund both pass the order id as "taskID". The boolean orderType is
                // true for exchange and false for refund, and the two go to different activities.
                Bundle bundle4 = new Bundle();
                bundle4.putString("taskID", orderId);
                bundle4.putBoolean("orderType",true);
                Intent intent4 = new Intent(getActivity(), ApplyAfterSalesDetailActivity.class);
                intent4.putExtras(bundle4);
                startActivity(intent4);
                break;
            case R.id.bt_shoporder_tuikuan:
                //申请退款
                orderId = list1.get(position).getOrderId() + "";
                Bundle bundle5 = new Bundle();
                bundle5.putString("taskID", orderId);
                bundle5.putBoolean("orderType",false);
                Intent intent5 = new Intent(getActivity(), ApplyAfterSalesActivity.class);
                intent5.putExtras(bundle5);
                startActivity(intent5);
                break;
            // These three buttons are handled as no-ops.
            case R.id.bt_shoporder_replace:
            case R.id.bt_shoporder_pingjia:
            case R.id.bt_shoporder_shaidan:
                break;


        }
    }


    /**
     * Builds a new confirm dialog each time, so taskText always points at the title of the dialog
     * about to be shown. Both buttons route back to onClick.
     */
    private void initExitDialog(){
        mCustomDialog1 = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_exitlogin, R.style.Theme_dialog, 17);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        taskText = (TextView) mCustomDialog1.findViewById(R.id.tv_dialog_title);
        mCustomDialog1.findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
     */
    private void call(String phone) {
        if (TextUtils.isEmpty(phone) || phone ==""){
            ToastUtil.showMessage("手机号为空,无法拨打!", getActivity());
        }else {
            // A number of 12345 gives the URI tel:12345.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * One switch handles the pay dialog, the confirm dialog, the share dialog and the error view.
     * The pay and confirm branches act on the ids stored by the last row tap.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_pay_ok:
                // Takes the most recent coordinates saved by the location listener. If no fix has
                // been saved yet, whatever the preferences helper returns is sent.
                locationJingwei = SharePreferencesUtils.getSharePreferencesUtils().getJingweidu();
                //支付
                mCustomDialog.dismiss();
                // shopActivity is set before the request so that the later WeiXin type-3 event is
                // treated as this payment's result.
                if (selectId == 0){
                    shopActivity = true;
                    wechatPayInfo();
                }else if (selectId == 1){
                    aliPayInfo();
                }else if (selectId == 2){
                    // The bank-card route skips the pay SDKs and passes the order, team and amount
                    // to AddBankCardActivity, with isPay set to 0.
                    Bundle bundle = new Bundle();
                    bundle.putInt("isPay", 0);
                    bundle.putString("orderId", orderId);
                    bundle.putString("teamId", teamId);
                    bundle.putString("batch_amount",workerPrice);
                    Intent intent = new Intent(getActivity(), AddBankCardActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // Runs the action picked by isOrderstatus. Value 3 does nothing, and any value other
            // than 1 to 5 only closes the dialog.
            case R.id.tv_exit_confirm:
                //取消、确认
                if(isOrderstatus == 1){
                    //取消服务
                    cancelTaskInfo();
                }else if (isOrderstatus == 2){
                    //确认安装
                    postAffirmFinishInfo();
                }else if (isOrderstatus == 3){
                    //重新发布：不做处理
                }else if (isOrderstatus == 4){
                    //取消订单
                    cancelShopOrderInfo();
                }else if (isOrderstatus == 5){
                    //更换师傅
                    insrt(taskId,ReplaceWorkerActivity.class);
                }
                // Dismissing after the dispatch keeps the dialog open while the request or
                // navigation starts.
                mCustomDialog1.dismiss();
                break;
            case R.id.tv_exit_cancel:

                mCustomDialog1.dismiss();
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
            case R.id.ll_pay_close:
                mCustomDialog.dismiss();
                break;
            // Retry from the error view. Showing the error already cleared mError, so when mNoData
            // is also false, onRefreshs goes straight to a page-1 reload.
            case R.id.error_view:
                // error item callback
                onRefreshs();
                break;
            case R.id.ll_share_wx:
                //微信分享
                weiXin();
                mCustomDialog2.dismiss();
                break;
            case R.id.ll_share_pyq:
                //朋友圈分享
                weixinCircle();
                mCustomDialog2.dismiss();
                break;
            case R.id.ll_share_qq:
                //qq分享
                qq();
                mCustomDialog2.dismiss();
                break;
            // The Weibo option only closes the dialog.
            case R.id.ll_share_wb:
                //微博分享
                mCustomDialog2.dismiss();
                break;
            case R.id.ll_share_cancle:
                //取消分享
                mCustomDialog2.dismiss();
                break;

        }
    }

    /**
     * Assigned in initData; toWXPay1 needs it to be non-null.
     */
    private IWXAPI iwxapi;
    /**
     * Builds a WeChat PayReq from the server's signed result and sends it on a new thread. The
     * outcome comes back later as a WeiXin type-3 event, not as a return value.
     */
    public void toWXPay1(final WechatPay weiXinPay) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = Constants.WECHAT_APPID;
                req.nonceStr = weiXinPay.getResult().getNoncestr();
                // A fixed package value, which the WeChat app-pay request requires in this form.
                req.packageValue = "Sign=WXPay";
                req.sign = weiXinPay.getResult().getSign();
                req.partnerId = weiXinPay.getResult().getPartnerid();
                req.prepayId = weiXinPay.getResult().getPrepayid();
                req.timeStamp = weiXinPay.getResult().getTimestamp();
                // The request carries Constants.WECHAT_APPID, the same id iwxapi was registered
                // with in initData.
                iwxapi.sendReq(req);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 处理支付宝支付结果
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Handles the Alipay result that payV2 posts from its worker thread. Other message
            // codes are ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Every status other than "9000" counts as a failure and shows the toast,
                    // including a cancelled payment.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Bundle bundle = new Bundle();
                        // dealType "1" marks an Alipay payment on the result screen; the WeChat
                        // path uses "2".
                        bundle.putString("dealType", "1");
                        bundle.putString("dealPrice", workerPrice);
                        Intent intent = new Intent();
                        intent = new Intent(getActivity(), DealDataActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showMessage("支付失败!", getActivity());

                    }

                    break;
                }

                default:
                    break;
            }
        }
    };
    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread. The result
     * goes to the main thread through mHandler, and that is where the UI is updated.
     */
    public void payV2() {
        final Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 调用支付接口，获取支付结果
                PayTask alipay = new PayTask(getActivity());
                // The true argument lets the SDK show its loading UI while the payment runs.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());

                // SDK_PAY_FLAG is the only code mHandler acts on.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(authRunnable);
        payThread.start();
    }

    /**
     * Always starts over from page 1. A page-1 response replaces the contents of list1, and later
     * pages append to it.
     */
    @Override
    public void getOrderWeiwanchengInfo() {
        // Setting page before the request makes showgetOrderWeiwanchengInfo clear list1 when the
        // reply arrives.
        page = 1;
        mPresenter.getOrderWeiwanchengInfo(1 + "");
    }
    /**
     * Requests the page that onLoadMoreRequested has just advanced to.
     */
    @Override
    public void getOrderWeiwanchengMoreInfo() {
        mPresenter.getOrderWeiwanchengInfo(page+"");
    }

    /**
     * Code 0 loads the rows, and -1 shows the not-logged-in state. Any other code leaves the list
     * unchanged.
     */
    @Override
    public void showgetOrderWeiwanchengInfo(MyServiceListBean info) {

        if (info.getCode() == 0) {
            if (page == 1) {
                // Only a page-1 reply replaces the rows; later pages are appended after them.
                list1.clear();
            }
            // An empty or null page adds nothing, and the existing rows stay.
            if(info.getList()!=null&&info.getList().size()>0){
                list1.addAll(info.getList());
            }

            // list1 is never null, so this block runs on every successful reply.
            if (list1 != null) {
                page_total = info.getPage_total();//总页数
                // The load-more listener is attached again on every reply, so it is in place once
                // the first page has loaded.
                adapters.setOnLoadMoreListener(this, mRecyclerView);
                adapters.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                // If page 1 does not fill the screen, load-more is disabled, so
                // onLoadMoreRequested is not triggered for a short list.
                adapters.disableLoadMoreIfNotFullPage();
                // The adapter is given list1 itself, so the rows it shows and the list the click
                // handlers read stay in step.
                adapters.setNewData(list1);
            }
            // If no rows exist after merging, the adapter is cleared and shows the no-data view.
            if(list1.size()==0){
                adapters.setNewData(null);
                adapters.setEmptyView(notDataView);
                tvNotDataView.setText("没有数据");
                adapters.notifyDataSetChanged();
            }
        }else if (info.getCode() == -1){
            // Not logged in: the rows are cleared and the no-data view is reused with the text for
            // "not logged in".
            adapters.setNewData(null);
            adapters.setEmptyView(notDataView);
            tvNotDataView.setText("未登录");
            adapters.notifyDataSetChanged();
            ToastUtil.showMessage("未登录,请重新登录!", getActivity());
            LogUtil.e("**********登录失效,请重新登录********");

        }

    }

    /**
     * A failed page-1 load picks the error view or the no-data view, depending on whether a
     * network is available. A failed later page only rolls the page number back.
     */
    @Override
    public void getOrderWeiwanchengInfoFail() {
        LogUtil.e("**********pagesListInfoFail********");
        if (page > 1) {
            // A failed load-more keeps the rows already shown and lets the footer report it.
            page -= pageCounter;
            isErr = false;
            return;
        }
        // No network gives the error view with its retry tap. Any other failure shows no-data.
        if (!NetUtil.hasNetwork(getActivity())) {
            mError = true;
            mNoData = false;
        } else {
            mError = false;
            mNoData = true;
        }
        // The rows are cleared before onRefreshs shows the chosen empty view.
        adapters.setNewData(null);
        onRefreshs();
    }

    /**
     * Sends the stored order and team ids, a fixed loopback IP and the last saved coordinates.
     */
    @Override
    public void wechatPayInfo() {
        ip = "127.0.0.1";
        mPresenter.wechatPayInfo(orderId, ip, teamId,locationJingwei);
    }

    @Override
    public void showwechatPayInfo(WechatPay info) {
        // Only code 0 launches WeChat; the server's message is shown either way.
        if (info.getCode() == 0){
            toWXPay1(info);
        }
        ToastUtil.showMessage(info.getMsg(), getActivity());
    }

    @Override
    public void wechatPayInfoFail() {
        ToastUtil.showMessage("支付失败!", getActivity());
    }

    @Override
    public void aliPayInfo() {
        // Alipay also sends taskId, which holds the order id for shop payments.
        mPresenter.aLiRePayInfo(taskId, orderId, teamId,locationJingwei);
    }

    @Override
    public void showaliPayInfo(AliRePayBean info) {
        if (info.getCode() == 0){
            try{
                // The encoded sign is only logged; what is paid with is the bodies string.
                String encodedSign = URLEncoder.encode(info.getResult().getSign(),"UTF-8");
                LogUtil.e("encodedSign******** "+encodedSign);
            }catch(UnsupportedEncodingException e){
                e.printStackTrace();
            }
            // payInfo must be set before payV2 starts, because the worker thread reads the field.
            payInfo = info.getBodys();
            payV2();
        }
        ToastUtil.showMessage(info.getMsg(), getActivity());
    }

    @Override
    public void aliPayInfoFail() {
        // This toast is the only one in the class called without the activity.
        ToastUtil.showMessage("支付失败!");
    }

    @Override
    public void cancelTaskInfo() {
        mPresenter.cancelTaskInfo(taskId);
    }

    /**
     * A successful cancel reloads page 1 so the removed order leaves the list; the server message
     * is always shown.
     */
    @Override
    public void showcancelTaskInfo(WechatBean info) {
        if (info.getCode() == 0){
            getOrderWeiwanchengInfo();
        }
        ToastUtil.showMessage(info.getMsg(), getActivity());

    }

    @Override
    public void cancelTaskInfoFail() {
        ToastUtil.showMessage("取消服务失败!", getActivity());
    }

    @Override
    public void postAffirmFinishInfo() {
        mPresenter.postAffirmFinishInfo(taskId);
    }

    @Override
    public void showPostAffirmFinishInfo(WechatBean info) {
        // On success this opens the result screen with dealType "8" and the task id, then reloads
        // the list.
        if (info.getCode() == 0){
            Bundle bundle = new Bundle();
            bundle.putString("dealType", "8");
            bundle.putString("taskID", taskId);
            Intent intent = new Intent();
            intent = new Intent(getActivity(), DealDataActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            getOrderWeiwanchengInfo();
        }
        ToastUtil.showMessage(info.getMsg(), getActivity());
    }

    @Override
    public void postAffirmFinishInfoFail() {
        ToastUtil.showMessage("确认完成安装失败!", getActivity());
    }

    /**
     * Sends the taskId and orderType stored by the last pay tap.
     */
    @Override
    public void wechantOrderqueryInfo() {
        mPresenter.wechantOrderqueryInfo(taskId, orderType);
    }

    @Override
    public void wechantOrderqueryInfoFail() {

    }

    /**
     * Reloads page 1 whatever the query returned, then shows the message.
     */
    @Override
    public void showwechantOrderqueryInfo(WechatPay info) {
        getOrderWeiwanchengInfo();
        ToastUtil.showMessage(info.getMsg(), getActivity());
    }

    @Override
    public void aliPayOrderqueryInfo() {
        try {
            // Encodes trade_info with the platform default charset and decodes the bytes as UTF-8
            // before sending.
            trade_info = new String(trade_info.getBytes(),"UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.e("getBytes********","");
        mPresenter.aliPayOrderqueryInfo(taskId, trade_info);
    }

    @Override
    public void aliPayOrderqueryInfoFail() {

    }

    /**
     * Only code 0 triggers a reload; the message is always shown.
     */
    @Override
    public void showaliPayOrderqueryInfo(WechatBean info) {
        if (info.getCode() == 0) {
            getOrderWeiwanchengInfo();
        }
        ToastUtil.showMessage(info.getMsg(), getActivity());
    }

    /**
     * Sends the order id kept in taskId by the shop cancel tap.
     */
    @Override
    public void cancelShopOrderInfo() {
        mPresenter.cancelShopOrderInfo(taskId);
    }

    /**
     * A successful cancel reloads page 1 so the cancelled order leaves the list.
     */
    @Override
    public void showcancelShopOrderInfo(WechatBean info) {
        if (info.getCode() == 0){
            getOrderWeiwanchengInfo();
        }
        ToastUtil.showMessage(info.getMsg(), getActivity());
    }

    @Override
    public void cancelShopOrderInfoFail() {
        ToastUtil.showMessage("取消订单失败!", getActivity());
    }

    /**
     * showLoading and hideLoading show and dismiss the dialog built in initView.
     */
    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    @Override
    public void onRefresh() {
        //关闭加载更多
        adapters.setEnableLoadMore(false);
        // The list is also made non-focusable and disabled before the delayed reload starts.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);
        // The reload waits delayMillis, then resets the spinner and turns load-more back on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getOrderWeiwanchengInfo already sets page to 1 before it sends the request.
                getOrderWeiwanchengInfo();
                page = 1;

                mSwipeRefreshLayout.setRefreshing(false);
                adapters.setEnableLoadMore(true);//开始加载更多
            }
        }, delayMillis);
    }
    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced only while it is below page_total. Example with page_total
        // 3: page 1 becomes 2 and is requested, then 2 becomes 3; at 3 no request is sent.
        if (page < page_total) {
            page += pageCounter;
            getOrderWeiwanchengMoreInfo();
        }
        // The footer is updated after delayMillis using the page number and isErr as they stand at
        // that moment.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // At or past the last page the footer ends; passing false keeps the end footer
                // visible.
                if (page >= page_total) {
                    LogUtil.e("---当前个数----"+page+"-数据全部加载完毕----全部个数---"+page_total);
                    adapters.loadMoreEnd(false);
                } else {
                    LogUtil.e("----当前个数---"+page+"-数据加载----全部个数---"+page_total);
                    // If a failure was recorded, the footer shows a failure, which lets the user
                    // retry, and the flag is set back for the next attempt.
                    if (isErr) {

                        adapters.loadMoreComplete();
                        LogUtil.e("--------成功获取更多数据"+page);
                    } else {
                        LogUtil.e("--------获取更多数据失败");
                        isErr = true;
                        adapters.loadMoreFail();
                    }

                }
            }
        }, delayMillis);
    }


    /**
     * Shows a loading empty view, then after delayMillis shows the error view or the no-data view,
     * each only once. If neither flag is set, it reloads page 1.
     */
    private void onRefreshs() {
        // The loading view needs the RecyclerView's parent for its layout params, like the other
        // empty views.
        adapters.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mError) {
                    LogUtil.e("**************mError********");
                    adapters.setEmptyView(errorView);
                    mError = false;
                } else if (mNoData) {
                    LogUtil.e("**************mNoData********");
                    adapters.setEmptyView(notDataView);
                    mNoData = false;
                } else {
                        // Reached only when both flags are false, such as on a retry after the
                        // error view has been shown.
                        getOrderWeiwanchengInfo();
                    LogUtil.e("**************setNewData********");
                }
            }
        }, delayMillis);
    }

    /**
     * A new share dialog is built on each share tap, and its five buttons route to onClick.
     */
    private void initShareDialog(){
        mCustomDialog2 = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_share, R.style.Theme_dialog, 80);
        mCustomDialog2.setCanceledOnTouchOutside(false);
        mCustomDialog2.findViewById(R.id.ll_share_wx).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_pyq).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_qq).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_wb).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_cancle).setOnClickListener(this);
    }

    /**
     * qq, weiXin and weixinCircle share the same web link, title, text and image fields and differ
     * only in the target platform.
     */
    public void qq() {
        ShareUtils.shareWeb(getActivity(), addressShare, shareTitle, shareDes, shareImg, R.mipmap.icon_about, SHARE_MEDIA.QQ);
    }

    public void weiXin() {
        ShareUtils.shareWeb(getActivity(), addressShare, shareTitle, shareDes, shareImg, R.mipmap.icon_about, SHARE_MEDIA.WEIXIN);
    }

    public void weixinCircle() {
        ShareUtils.shareWeb(getActivity(), addressShare, shareTitle, shareDes, shareImg, R.mipmap.icon_about, SHARE_MEDIA.WEIXIN_CIRCLE);
    }
    /**
     * Request code for the location permission; both permission callbacks check it.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 200;
    /**
     * Passed to the settings dialog that opens when the permission has been permanently denied.
     */
    private static final int REQUEST_CODE_SETTING = 300;
    //用户拒绝过一次权限后，再次申请前弹出对话框征求同意
    private RationaleListener rationaleListener = new RationaleListener() {
        // The next button resumes the permission request and the cancel button drops it; each
        // closes the dialog first.
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(getActivity())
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
     * A grant starts the location service, so the fix needed for payment begins only after
     * permission is given.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == REQUEST_CODE_PERMISSION_LOCATION ) {
                locationService.start();
                LogUtil.e("PermissionListener","--------获取手机定位权限成功");
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // The log is tied to the location request code, but the settings dialog below is shown
            // for any permanently denied permission.
            if (requestCode == REQUEST_CODE_PERMISSION_LOCATION ) {
                LogUtil.e("PermissionListener","--------获取手机定位权限失败");
            }
            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                // 用自定义的提示语。
                AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING)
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
     * 申请定位权限
     */
    private void initPermission() {
        // 申请权限。
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意,再打开授权对话框这样避免用户勾选不再提示。
                .rationale(rationaleListener)
                .start();
    }

}
