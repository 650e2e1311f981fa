package com.elveren.ogxapp.features.myservices.orderdata.shoporderdata;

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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.baidu.LocationService;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.ShopOrderDataListBean;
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
import com.elveren.ogxapp.features.aftersales.ApplyAfterSalesActivity;
import com.elveren.ogxapp.features.aftersales.aftersalesdetail.ApplyAfterSalesDetailActivity;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.evaluate.EvaluateActivity;
import com.elveren.ogxapp.features.myservices.dealdata.DealDataActivity;
import com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.expressageinfo.ShopExpressageActivity;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOrderDataActivity extends AppCompatActivity implements ShopOrderDataContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_orderlist)
    RecyclerView mRecyclerView;
    /**
     * Timeline adapter fed from list1; initHeaderView hands it the same list instance after
     * refilling it.
     */
    public ShopOrderTimeLineListAdapter adapters;
    @BindView(R.id.rv_orderitemlist)
    RecyclerView mRecyclerView1;
    /**
     * Goods adapter fed from list2, which is cleared before each detail request and refilled by
     * the response.
     */
    public ShopOrderDataListAdapter adapters2;
    @BindView(R.id.tv_shoporderdata_kehu_phone)
    TextView tvShoporderdataKehuPhone;
    @BindView(R.id.tv_shoporderdata_kehu_address)
    TextView tvShoporderdataKehuAddress;
    @BindView(R.id.tv_shoporderdata_peice)
    TextView tvShoporderdataPeice;
    @BindView(R.id.tv_shoporderdata_liuyan)
    TextView tvShoporderdataLiuyan;
    @BindView(R.id.tv_shoporderdata_bianhao)
    TextView tvShoporderdataBianhao;
    @BindView(R.id.tv_shoporderdata_time)
    TextView tvShoporderdataTime;

    @BindView(R.id.tv_shoporderdata_express)
    TextView tvShoporderdataExpress;
    @BindView(R.id.tv_shoporderdata_express1)
    TextView tvShoporderdataExpress1;
    @BindView(R.id.tv_shoporderdata_express2)
    TextView tvShoporderdataExpress2;
    /**
     * Logistics text from the latest detail response; an empty value makes the page show a
     * placeholder and hide the update time.
     */
    private String expressInfo;
    @BindView(R.id.bt_shoporder_quxiao)
    Button btShoporderQuxiao;
    @BindView(R.id.bt_shoporder_yaoqing)
    Button btShoporderYaoqing;
    @BindView(R.id.bt_shoporder_fukuan)
    Button btShoporderFukuan;
    @BindView(R.id.ll_shoporder_bottom)
    LinearLayout llShoporderBottom;
    @BindView(R.id.bt_shoporder_replace)
    Button btShoporderReplace;
    @BindView(R.id.bt_shoporder_tuikuan)
    Button btShoporderTuikuan;
    @BindView(R.id.bt_shoporder_huanhuo)
    Button btShoporderHuanhuo;
    @BindView(R.id.bt_shoporder_shaidan)
    Button btShoporderShaidan;
    @BindView(R.id.bt_shoporder_pingjia)
    Button btShoporderPingjia;

    @BindView(R.id.fl_orderlist)
    FrameLayout flOrderlist;
    @BindView(R.id.ll_orderlist_cancle)
    LinearLayout llOrderlistCancle;
    @BindView(R.id.tv_shoporder_cancle)
    TextView tvOrderlistCancle;
    @BindView(R.id.bt_shoporder_shouhou)
    Button btShoporderShouhou;
    @BindView(R.id.bt_shoporder_wuliu)
    Button btShoporderWuliu;

    @BindView(R.id.ll_orderdata_expressage)
    LinearLayout llOrderdataExpressage;

    @BindView(R.id.iv_order_kehu_chang)
    TextView ivOrderKehuChang;
    /**
     * Glide options built once in initView: center crop, the header icon as placeholder and error
     * image, high priority, and no disk cache, so a load through them is fetched again rather than
     * read from disk.
     */
    RequestOptions options;


    /**
     * Found anew each time initCunguanDialog rebuilds the pay dialog, so it always belongs to the
     * dialog currently in mCustomDialog.
     */
    private TextView tvPayMoney;// 支付金额


    /**
     * Title view of the confirm dialog; it is only set by initExitDialog, which is why the cancel
     * button builds the dialog before writing the question into it.
     */
    private TextView taskText;

    /**
     * Read from listdata when the logistics button or row is tapped and passed on to the express
     * page.
     */
    private String shippingCode;

    private int isMore = 0;

    private boolean isSetup = true;
    /**
     * Four timeline labels from getData, each ending in a digit 0, 1 or 2 that getData picks per
     * step from the order status.
     */
    private List<String> list1 = new ArrayList<>();//时间轴的集合


    /**
     * Comes from the launching intent; getData takes its last character, so it must be a non-empty
     * string before initData runs.
     */
    private String taskID;//任务id
    /**
     * Starts as the intent extra and is replaced by the server status as a decimal string after
     * every successful detail load, for example status 4 becomes "4".
     */
    private String taskStatus;//任务状态


    /**
     * Created with this activity as its view at field initialisation and released by dispose in
     * onDestroy.
     */
    private ShopOrderDataPresenter mPresenter = new ShopOrderDataPresenter(this);

    private DataLoadingDialog mDataLoadingDialog;

    /**
     * Shared with adapters2 through setNewData; getShopOrderDetailInfo clears it so the next
     * response appends onto an empty list instead of duplicating items.
     */
    private List<ShopOrderDataListBean.ListBean> list2 = new ArrayList<>();

    /**
     * Replaced only by responses that carry at least one goods item; the invite and logistics
     * buttons read share link, first image and shipping code from it.
     */
    private ShopOrderDataListBean listdata = new ShopOrderDataListBean();

    /**
     * teamId, orderId and workerPrice are only filled by a successful detail response, so the
     * payment, refund, exchange and bank-card flows that send them depend on that load having
     * finished.
     */
    private String teamId;
    private String orderId;
    private String workerPrice;

    /**
     * mCustomDialog is the payment chooser, mCustomDialog1 the yes/no confirm and mCustomDialog2
     * the share sheet; each is created only when its page button is tapped, and onClick dismisses
     * them by name.
     */
    private CustomDialog mCustomDialog, mCustomDialog1, mCustomDialog2;

    /**
     * Fixed to "2" in initView and again before the pay dialog opens; it is sent with both payment
     * status queries.
     */
    private String orderType;//	订单类型（1散单，2拼团）
    private String trade_info;

    /**
     * 200 tags the location permission request and is checked in both permission callbacks; 300 is
     * handed to the settings dialog shown after a permanent denial.
     */
    private static final int REQUEST_CODE_SETTING = 300;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 200;


    /**
     * Message code for the Alipay result; payV2's worker thread posts it and mHandler switches on
     * it.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Signed order string from the Alipay prepay response; showaliPayInfo sets it before payV2
     * starts, and the worker thread reads it when it runs.
     */
    private String payInfo;

    /**
     * Payment choice in the pay dialog: 0 WeChat, 1 Alipay, 2 bank card page. It survives dialog
     * rebuilds, so a reopened dialog preselects the last choice.
     */
    private int selectId = 0;
    private ImageView iv_select_bt1, iv_select_bt2, iv_select_bt3;


    /**
     * Shared instance taken from the application in initDingwei; it stays null until the pay
     * button is tapped, which is why onDestroy checks it.
     */
    private LocationService locationService;

    /**
     * Latitude and longitude joined by a comma, read back from shared preferences at pay confirm
     * and sent with both prepay requests.
     */
    private String locationJingwei;//获取经纬度

    /**
     * Created and registered with Constants.WECHAT_APPID in initData; toWXPay1 sends the pay
     * request through it.
     */
    private IWXAPI iwxapi;

    /**
     * Created on the main thread with no looper argument, so it binds to the main looper and
     * handleMessage runs on the UI thread even though payV2 posts from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj is the raw map returned by PayTask.payV2; PayResult splits it into
                // status and result fields.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only resultStatus decides the outcome here; resultInfo is read but not
                    // consulted.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On "9000" the deal page opens with dealType "1" and the order total,
                        // then the server is asked for the real payment state.
                        Bundle bundle = new Bundle();
                        bundle.putString("dealType", "1");
                        bundle.putString("dealPrice", workerPrice);
                        Intent intent = new Intent();
                        intent.setClass(ShopOrderDataActivity.this, DealDataActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        // The reply lands in showaliPayOrderqueryInfo, which reloads the order
                        // detail when the server code is 0, so the page picks up the paid status.
                        aliPayOrderqueryInfo();//支付宝订单查询

                    } else {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showMessage("支付失败!", ShopOrderDataActivity.this);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Set to 1 by the cancel button before the confirm dialog opens; the dialog's confirm only
     * cancels the order when it holds 1.
     */
    private int isOrderstatus;//	订单状态1代表取消订单

    /***
     * 定位结果回调，保存经纬度后停止定位
     */

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        // Called by the location service with each fix; a null fix or a server error is skipped
        // whole, so in that case nothing is saved and the service keeps running.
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
                // POI names are joined with ";" after the label, for example two POIs give
                // "first;second;".
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = (Poi) location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                // The branches below add a type-specific tail to the text report; the report feeds
                // no other code in this class.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());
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


                // Coordinates are saved for every accepted fix except network and criteria
                // failures, in the form latitude + "," + longitude, for example 12.5 and 45.25
                // become "12.5,45.25".
                if (location.getLocType() != BDLocation.TypeNetWorkException
                        && location.getLocType() != BDLocation.TypeCriteriaException) {
                    SharePreferencesUtils.getSharePreferencesUtils().setJingweidu(location.getLatitude() + "," + location.getLongitude());
                }

                // Logs province, city and the coordinate pair for every accepted fix, whether or
                // not they were saved above.
                LogUtil.e(location.getProvince() + "*************" + location.getCity() + "***********" + location.getLatitude() + "," + location.getLongitude());
                // Stops after the first accepted fix, so one pay-button tap yields at most one
                // stored position; the next tap starts the service again.
                locationService.stop();
            }
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoporderdata);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Sets up the toolbar, both lists and the loading dialog, then copies the order id and status
     * from the intent extras.
     */
    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("订单详情");


        mRecyclerView.setHasFixedSize(true);
        // Four columns, one per timeline step, matching the four labels getData produces for
        // in-progress statuses.
        GridLayoutManager gm = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gm);
        adapters = new ShopOrderTimeLineListAdapter(new ArrayList<>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);


        mRecyclerView1.setHasFixedSize(true);
        mRecyclerView1.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapters2 = new ShopOrderDataListAdapter(new ArrayList<>(0));
        mRecyclerView1.setAdapter(adapters2);
        adapters2.setOnItemClickListener(this);

        mDataLoadingDialog = new DataLoadingDialog(this);


        // Without extras taskID and taskStatus stay null, and getData needs both, so launchers
        // must supply these two keys.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getString("taskID");
            taskStatus = bundle.getString("taskStatus");
        }

        orderType = "2";

        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_header1)
                .error(R.mipmap.icon_header1)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * The timeline is drawn from the intent status first so the page has content before the
     * network reply, then the detail request goes out and the WeChat API is registered for later
     * payments.
     */
    private void initData() {
        initHeaderView();//初始化时间轴
        getShopOrderDetailInfo();
        iwxapi = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APPID, true);
        iwxapi.registerApp(Constants.WECHAT_APPID);

    }


    //    时间轴
    private void initHeaderView() {
        if (list1 != null) {
            list1.clear();
        }
        list1.addAll(getData());
        adapters.setNewData(list1);
    }


    /**
     * Needs initDingwei to have assigned locationService first. On Android 6.0 and later the
     * service only starts from the permission success callback; older versions start it at once.
     */
    private void initLocation() {
        LogUtil.e("定位*************" + "initLocation");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0版本动态申请定位权限
            initPermission();
        } else {
            locationService.start();
        }
    }

    /**
     * Unregistering before registering keeps repeated pay taps from attaching the same listener
     * twice. The "from" extra picks the option set: 0 or missing uses the default option, 1 uses
     * getOption, any other value leaves the current option.
     */
    private void initDingwei() {
        locationService = ((BaseApplication) getApplication()).locationService;
        //获取locationservice实例
        locationService.unregisterListener(mListener);
        locationService.registerListener(mListener);
        //注册监听
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
    }

    //    时间轴
    private List<String> getData() {

        // Last character of the order id, for example "T0457" gives "7", which switches the first
        // label to the group-buying wording.
        String taskIDss = taskID.substring(taskID.length() - 1, taskID.length());

        List<String> list = new ArrayList<>();
        // Statuses 0, 1 and 3 put the marker 1 on the first step and 2 on the other three.
        if (taskStatus.equals("0")
                || taskStatus.equals("1")
                || taskStatus.equals("3")
                ) {
            if (taskIDss.equals("7")) {
                list.add("待开团1");
            } else {
                list.add("待付款1");
            }
            list.add("已打款2");
            list.add("已发货2");
            list.add("已签收2");
            llOrderlistCancle.setVisibility(View.GONE);
            flOrderlist.setVisibility(View.VISIBLE);
        } else if (taskStatus.equals("2") || taskStatus.equals("9")) {
            if (taskIDss.equals("7")) {
                list.add("待拼团0");
            } else {
                list.add("待付款0");
            }
            list.add("已打款1");
            list.add("已发货2");
            list.add("已签收2");
            llOrderlistCancle.setVisibility(View.GONE);
            flOrderlist.setVisibility(View.VISIBLE);
        } else if (taskStatus.equals("4")) {
            if (taskIDss.equals("7")) {
                list.add("待拼团0");
            } else {
                list.add("待付款0");
            }
            list.add("已打款0");
            list.add("已发货1");
            list.add("已签收2");
            llOrderlistCancle.setVisibility(View.GONE);
            flOrderlist.setVisibility(View.VISIBLE);
        } else if (taskStatus.equals("5")) {
            if (taskIDss.equals("7")) {
                list.add("待拼团0");
            } else {
                list.add("待付款0");
            }
            list.add("已打款0");
            list.add("已发货0");
            list.add("已签收1");
            llOrderlistCancle.setVisibility(View.GONE);
            flOrderlist.setVisibility(View.VISIBLE);
        } else if (taskStatus.equals("6")) {
            tvOrderlistCancle.setText("已评价");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("7")) {
            tvOrderlistCancle.setText("已取消");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("8")) {
            tvOrderlistCancle.setText("已退款");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("10")) {
            tvOrderlistCancle.setText("未成团");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("11")) {
            tvOrderlistCancle.setText("未拼成");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("12")) {
            tvOrderlistCancle.setText("拼团已退款");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("13")) {
            tvOrderlistCancle.setText("已申请退款");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("14")) {
            tvOrderlistCancle.setText("已退款");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("15")) {
            tvOrderlistCancle.setText("退款失败");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("16")) {
            tvOrderlistCancle.setText("已申请换货");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("17")) {
            tvOrderlistCancle.setText("已换货");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("18")) {
            tvOrderlistCancle.setText("换货失败");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("19")) {
            tvOrderlistCancle.setText("换货申请中");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else if (taskStatus.equals("20")) {
            tvOrderlistCancle.setText("退款申请中");
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        } else {
            llOrderlistCancle.setVisibility(View.VISIBLE);
            flOrderlist.setVisibility(View.GONE);
        }
        return list;
    }

    /**
     * Registered on both lists, but taps on timeline steps or goods rows do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    /**
     * @param mAction
     * @desc 微信分享、支付及售后申请的结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin mAction) {
        // Delivered on the main thread while registered, which lasts from the first onResume to
        // onDestroy. Type 2 share results are only logged, type 3 with code 0 opens the deal page
        // and queries the WeChat payment state, and type 6 with code 0 reloads the order detail.
        Log.i("ansen", "收到eventbus请求 type:" + mAction.getType());
        if (mAction.getType() == 2) {//分享
            switch (mAction.getErrCode()) {
                case BaseResp.ErrCode.ERR_OK:
                    Log.i("ansen", "微信分享成功.....");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.i("ansen", "微信分享取消.....");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.i("ansen", "微信分享被拒绝.....");
                    break;
                default:
                    break;
            }


        } else if (mAction.getType() == 3) {//支付
            // A code of 0 is a successful payment; any other payment code is dropped without a
            // message.
            if (mAction.getErrCode() == 0) {
                Log.i("ansen", "微信支付成功.....");

                Bundle bundle = new Bundle();
                bundle.putString("dealType", "2");
                // dealType "2" marks the WeChat route on the deal page, against "1" on the Alipay
                // route in mHandler.
                bundle.putString("dealPrice", workerPrice);
                Intent intent = new Intent();
                intent.setClass(ShopOrderDataActivity.this, DealDataActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

                // The query's reply reloads the order detail whatever its code, see
                // showwechantOrderqueryInfo.
                wechantOrderqueryInfo();//微信订单查询

            }
        } else if (mAction.getType() == 6) {//售后申请返回刷新
            if (mAction.getErrCode() == 0) {
                Log.i("ansen", "售后申请返回刷新.....");
                getShopOrderDetailInfo();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the page; the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        // onResume runs on every return to the page, so the check stops a second registration;
        // since onPause does not unregister, events posted while another page is on top, such as
        // the after-sales refresh, still reach this one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册消息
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
        // The presenter is disposed and EventBus unregistered here; the location listener is only
        // removed if a pay tap created locationService.
        mPresenter.dispose();
        EventBus.getDefault().unregister(this);
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }

    }


    @Override
    public void getShopOrderDetailInfo() {
        if (list2 != null) {
            list2.clear();
        }
        mPresenter.getShopOrderDetailInfo(taskID);
    }

    @Override
    public void showgetShopOrderDetailInfo(ShopOrderDataListBean info) {
        if (info.getCode() == 0) {
            taskStatus = info.getStatus() + "";
            initHeaderView();//初始化时间轴
            teamId = info.getTeamId();
            orderId = info.getOrderId();

            // listdata is only replaced when the response has goods, so a response with no goods
            // leaves the previous share link, first image and shipping code in place.
            if (info.getList() != null && info.getList().size() > 0) {//送货清单列表
                list2.addAll(info.getList());
                listdata = info;
            }
            if (list2 != null) {
                adapters2.setNewData(list2);
            }


            // String form of the total; the same value is shown in the pay dialog as "￥" + price +
            // "元" and sent to the deal and bank-card pages.
            workerPrice = info.getTotalprice() + "";//订单总价


            expressInfo = info.getLogistics();//物流信息
            // An empty logistics text shows the placeholder and hides the second line; otherwise
            // the second line shows the update time formatted by SimpleDateUtils.
            if (TextUtils.isEmpty(expressInfo) || expressInfo == "") {
                tvShoporderdataExpress1.setText("暂无物流信息");
                tvShoporderdataExpress2.setVisibility(View.GONE);
            } else {
                tvShoporderdataExpress1.setText(expressInfo);
                tvShoporderdataExpress2.setVisibility(View.VISIBLE);
                tvShoporderdataExpress2.setText(SimpleDateUtils.getLongToString2(info.getUpdateTime()));
            }

            tvShoporderdataKehuPhone.setText(info.getPhone());
            tvShoporderdataKehuAddress.setText(info.getAddress());
            // Shown with a "¥ " prefix, for example a total of 99.5 shows as "¥ 99.5".
            tvShoporderdataPeice.setText("¥ " + info.getTotalprice());
            // The message field is set to a fixed text whatever the response holds.
            tvShoporderdataLiuyan.setText("暂无");
            tvShoporderdataBianhao.setText(info.getOrderId());
            tvShoporderdataTime.setText(SimpleDateUtils.getLongToString(info.getCreattime()));

            // status selects which bottom buttons show and statusNum, the order type, picks cancel
            // versus invite for status 0 and the cancel wording for statuses 1 and 3. Statuses
            // outside 0 to 20 leave the bar exactly as the previous response set it.
            int status = info.getStatus();
            int statusNum = info.getOrderType();
            if (status == 0) {//待付款
                // For status 0 an order type other than 1 or 2 leaves both the cancel and invite
                // buttons as they were.
                if (statusNum == 1) {
                    btShoporderQuxiao.setVisibility(View.VISIBLE);
                    btShoporderYaoqing.setVisibility(View.GONE);
                } else if (statusNum == 2) {
                    btShoporderQuxiao.setVisibility(View.GONE);
                    btShoporderYaoqing.setVisibility(View.VISIBLE);
                }
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.GONE);
                btShoporderHuanhuo.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
            } else if (status == 1) {
                llShoporderBottom.setVisibility(View.VISIBLE);
                if (statusNum == 1) {
                    btShoporderQuxiao.setText("取消订单");
                } else if (statusNum == 2) {
                    btShoporderQuxiao.setText("取消拼团");
                }
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.GONE);
                btShoporderHuanhuo.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.VISIBLE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.VISIBLE);
                btShoporderWuliu.setVisibility(View.GONE);
            } else if (status == 2) {//已发货待收货
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.GONE);
                btShoporderHuanhuo.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.VISIBLE);

            } else if (status == 3) {//拼团中待付款
                llShoporderBottom.setVisibility(View.VISIBLE);
                if (statusNum == 1) {
                    btShoporderQuxiao.setText("取消订单");
                } else if (statusNum == 2) {
                    btShoporderQuxiao.setText("取消拼团");
                }
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.GONE);
                btShoporderHuanhuo.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.VISIBLE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
            } else if (status == 4) {//已收货
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.VISIBLE);
            } else if (status == 5) {//已签收待评价
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.GONE);
                btShoporderHuanhuo.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.VISIBLE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
            } else if (status == 6) {//已评价
                llShoporderBottom.setVisibility(View.GONE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.GONE);
                btShoporderHuanhuo.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
            } else if (status == 7) {//订单已取消
                llShoporderBottom.setVisibility(View.GONE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.GONE);
                btShoporderHuanhuo.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
            } else if (status == 8) {//已退款
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.VISIBLE);
                btShoporderHuanhuo.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
            } else if (status == 9) {//拼团人员不足
                llShoporderBottom.setVisibility(View.GONE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.GONE);
                btShoporderHuanhuo.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
            } else if (status == 10) {//拼团未成团
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.VISIBLE);
                btShoporderHuanhuo.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
            } else if (status == 11) {//拼团未拼成
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.VISIBLE);
                btShoporderHuanhuo.setVisibility(View.GONE);
            } else if (status == 12) {//拼团已退款
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.VISIBLE);
                btShoporderHuanhuo.setVisibility(View.GONE);
            } else if (status == 13) {//已申请退款
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.VISIBLE);
                btShoporderHuanhuo.setVisibility(View.GONE);
            } else if (status == 14) {//已退款
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.VISIBLE);
                btShoporderHuanhuo.setVisibility(View.GONE);
            } else if (status == 15) {//退款失败
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.VISIBLE);
                btShoporderHuanhuo.setVisibility(View.GONE);
            } else if (status == 16) {//已申请换货
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.GONE);
                btShoporderHuanhuo.setVisibility(View.VISIBLE);
            } else if (status == 17) {//已换货
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.GONE);
                btShoporderHuanhuo.setVisibility(View.VISIBLE);
            } else if (status == 18) {//换货失败
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.GONE);
                btShoporderHuanhuo.setVisibility(View.VISIBLE);
            } else if (status == 19) {//换货申请中
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.GONE);
                btShoporderHuanhuo.setVisibility(View.VISIBLE);
            } else if (status == 20) {//退款申请中
                llShoporderBottom.setVisibility(View.VISIBLE);
                btShoporderReplace.setVisibility(View.GONE);
                btShoporderShaidan.setVisibility(View.GONE);
                btShoporderPingjia.setVisibility(View.GONE);
                btShoporderShouhou.setVisibility(View.GONE);
                btShoporderQuxiao.setVisibility(View.GONE);
                btShoporderYaoqing.setVisibility(View.GONE);
                btShoporderFukuan.setVisibility(View.GONE);
                btShoporderWuliu.setVisibility(View.GONE);
                btShoporderTuikuan.setVisibility(View.VISIBLE);
                btShoporderHuanhuo.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public void getShopOrderDetailInfoFail() {
        ToastUtil.showMessage("获取订单详情失败!", this);
    }

    @Override
    public void cancelTaskInfo() {
        mPresenter.cancelTaskInfo(taskID);
    }

    @Override
    public void showcancelTaskInfo(WechatBean listbean) {
        if (listbean.getCode() == 0) {
            getShopOrderDetailInfo();
        }
        ToastUtil.showMessage(listbean.getMsg(), this);
    }

    @Override
    public void cancelTaskInfoFail() {
        ToastUtil.showMessage("取消订单失败!", this);
    }

    @Override
    public void wechatPayInfo() {
        // Sends the order id, the literal loopback address as the client IP argument, the team id
        // and the stored coordinates; orderId and teamId come from the last detail response.
        mPresenter.wechatPayInfo(orderId, "127.0.0.1", teamId, locationJingwei);
    }

    @Override
    public void showwechatPayInfo(WechatPay listbean) {
        if (listbean.getCode() == 0) {
            toWXPay1(listbean);
        }

        ToastUtil.showMessage(listbean.getMsg(), this);
    }

    @Override
    public void wechatPayInfoFail() {
        ToastUtil.showMessage("支付失败!", this);
    }

    @Override
    public void aliPayInfo() {
        // Unlike the WeChat prepay, this request also carries the task id.
        mPresenter.aLiRePayInfo(taskID, orderId, teamId, locationJingwei);
    }

    @Override
    public void showaliPayInfo(AliRePayBean listbean) {
        if (listbean.getCode() == 0) {
            String encodedSign = null;
            try {
                encodedSign = URLEncoder.encode(listbean.getResult().getSign(), "UTF-8");
                LogUtil.e("encodedSign******** " + encodedSign);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            payInfo = listbean.getBodys();
            payV2();
        }
        ToastUtil.showMessage(listbean.getMsg(), this);
    }

    @Override
    public void aliPayInfoFail() {
        ToastUtil.showMessage("支付失败!");
    }

    @Override
    public void wechantOrderqueryInfo() {
        // Sends the task id and orderType, which is "2" on every path in this class.
        mPresenter.wechantOrderqueryInfo(taskID, orderType);
    }

    @Override
    public void showwechantOrderqueryInfo(WechatPay listbean) {
        getShopOrderDetailInfo();
        ToastUtil.showMessage(listbean.getMsg(), this);
    }

    @Override
    public void wechantOrderqueryInfoFail() {
    }

    @Override
    public void aliPayOrderqueryInfo() {
        try {
            if (trade_info != null) {
                trade_info = new String(trade_info.getBytes(), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.e("getBytes********", "");
        mPresenter.aliPayOrderqueryInfo(taskID, orderType);
    }

    @Override
    public void showaliPayOrderqueryInfo(WechatBean listbean) {
        // Only code 0 reloads the detail; the server's message is shown either way.
        if (listbean.getCode() == 0) {
            getShopOrderDetailInfo();
        }
        ToastUtil.showMessage(listbean.getMsg(), this);
    }

    @Override
    public void aliPayOrderqueryInfoFail() {

    }

    @Override
    public void cancelShopOrderInfo() {
        mPresenter.cancelShopOrderInfo(taskID);

    }

    @Override
    public void showcancelShopOrderInfo(WechatBean listbean) {
        if (listbean.getCode() == 0) {
            getShopOrderDetailInfo();
        }
        ToastUtil.showMessage(listbean.getMsg(), this);
    }

    @Override
    public void cancelShopOrderInfoFail() {
        ToastUtil.showMessage("取消订单失败!", this);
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
     * 对话框内按钮的点击处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_order_kehu_chang:
                Intent it0 = new Intent(this, AddressManagerActivity.class);
                startActivity(it0);
                break;
            case R.id.tv_exit_cancel://取消
                mCustomDialog1.dismiss();
                break;
            case R.id.tv_exit_confirm://确定
                // The dialog closes after confirm in every case, but the cancel request goes out
                // only when the cancel button set isOrderstatus to 1.
                if (isOrderstatus == 1) {
                    cancelShopOrderInfo();
                }

                mCustomDialog1.dismiss();
                break;
            case R.id.ll_pay_close://取消
                mCustomDialog.dismiss();
                break;
            case R.id.bt_pay_ok://确定
                // Read at confirm time; the location callback writes asynchronously, so this can
                // be an earlier stored pair if no new fix has arrived yet.
                locationJingwei = SharePreferencesUtils.getSharePreferencesUtils().getJingweidu();
                mCustomDialog.dismiss();
                // selectId 0 starts the WeChat prepay, 1 the Alipay prepay, and 2 opens the bank
                // card page with isPay 0, the order and team ids and the total as batch_amount.
                if (selectId == 0) {
                    wechatPayInfo();
                } else if (selectId == 1) {
                    aliPayInfo();
                } else if (selectId == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("isPay", 0);
                    bundle.putString("orderId", orderId);
                    bundle.putString("teamId", teamId);
                    bundle.putString("batch_amount", workerPrice);
                    Intent intent = new Intent(ShopOrderDataActivity.this, AddBankCardActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            // The three rows only change the selection; nothing is paid until the confirm button.
            case R.id.ll_select_bt1:
                initSelect(0);
                break;
            case R.id.ll_select_bt2:
                initSelect(1);
                break;
            case R.id.ll_select_bt3:
                initSelect(2);
                break;

            // Each share row sends the prepared link through ShareUtils and then closes the sheet;
            // the last two rows only close it.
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
            case R.id.ll_share_wb:
                mCustomDialog2.dismiss();
                break;
            case R.id.ll_share_cancle:
                mCustomDialog2.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 订单页按钮的点击处理
     */
    @OnClick({R.id.bt_shoporder_fukuan, R.id.bt_shoporder_huanhuo, R.id.bt_shoporder_pingjia,
            R.id.bt_shoporder_quxiao, R.id.bt_shoporder_replace, R.id.bt_shoporder_shaidan,
            R.id.bt_shoporder_shouhou, R.id.bt_shoporder_tuikuan, R.id.bt_shoporder_wuliu,
            R.id.bt_shoporder_yaoqing, R.id.ll_orderdata_expressage})
    public void onViewClicked(View view) {
        // Page buttons bound by ButterKnife; several cases read fields filled by the last detail
        // response.
        switch (view.getId()) {
            case R.id.bt_shoporder_quxiao:
                // Set before the dialog opens so the dialog's confirm in onClick knows it is
                // confirming a cancel.
                isOrderstatus = 1;

                // The dialog is rebuilt before taskText is written, because initExitDialog is what
                // assigns taskText.
                initExitDialog();
                taskText.setText("是否取消订单?");
                mCustomDialog1.show();
                break;
            case R.id.bt_shoporder_yaoqing:
                // Share strings are filled before the sheet opens; the image is the first goods
                // item of listdata, so this path needs a kept response with at least one item.
                addressShare = "" + listdata.getInviteAddress();
                shareTitle = "我正在发起拼团，邀请您一起来开团，一起享受最高优惠价格";
                shareDes = "目前离开团就差一点点咯…";
                shareImg = "" + listdata.getList().get(0).getImage();
                initShareDialog();
                mCustomDialog2.show();

                break;
            case R.id.bt_shoporder_fukuan:
                // initDingwei must come first because initLocation starts the service it assigns;
                // the dialog is built after the detail load so it can show workerPrice.
                initDingwei();
                initLocation();
                orderType = "2";
                initCunguanDialog();
                mCustomDialog.show();

                break;
            case R.id.bt_shoporder_wuliu:
            case R.id.ll_orderdata_expressage:
                // Taken from the last kept response; a null or empty code shows a toast instead of
                // opening the express page.
                shippingCode = listdata.getShippingCode();
                if (shippingCode == null || TextUtils.isEmpty(shippingCode)) {
                    ToastUtil.showMessage("暂无物流信息", this);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("taskID", taskID);
                    bundle.putString("shippingCode", shippingCode);
                    bundle.putBoolean("isFragment", false);
                    Intent intent = new Intent(ShopOrderDataActivity.this, ShopExpressageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            case R.id.bt_shoporder_huanhuo:
                // The exchange and refund buttons both open the after-sales detail page with
                // orderId under the key "taskID"; orderType true marks exchange, false refund.
                Bundle bundle = new Bundle();
                bundle.putString("taskID", orderId);
                bundle.putBoolean("orderType", true);
                Intent intent = new Intent(ShopOrderDataActivity.this, ApplyAfterSalesDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // Both buttons are bound but do nothing when tapped.
            case R.id.bt_shoporder_replace:
            case R.id.bt_shoporder_shaidan:

                break;

            case R.id.bt_shoporder_pingjia:
                // The evaluate page receives taskID, while the after-sales pages receive orderId
                // under the same key.
                instAcvitity(EvaluateActivity.class);
                break;
            case R.id.bt_shoporder_shouhou:
                bundle = new Bundle();
                bundle.putString("taskID", orderId);
                intent = new Intent(ShopOrderDataActivity.this, ApplyAfterSalesActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bt_shoporder_tuikuan:
                bundle = new Bundle();
                bundle.putString("taskID", orderId);
                bundle.putBoolean("orderType", false);
                intent = new Intent(ShopOrderDataActivity.this, ApplyAfterSalesDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            default:
                break;
        }
    }


    /**
     * Starts the given page with taskID as the only extra.
     */
    private void instAcvitity(Class<?> clazz) {
        Bundle bundle = new Bundle();
        bundle.putString("taskID", taskID);
        Intent intent = new Intent(ShopOrderDataActivity.this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 打电话
     */
    private void call(String cellPhone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + cellPhone));
        /**开启系统拨号器；*/
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneIntent);
    }

    /**
     * 初始化确认对话框
     */
    private void initExitDialog() {
        // A fresh centred confirm dialog is built on every cancel tap; touching outside does not
        // close it, and both buttons route to onClick.
        mCustomDialog1 = new CustomDialog(this, 200, 200,
                R.layout.dialog_exitlogin, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        taskText = (TextView) mCustomDialog1.findViewById(R.id.tv_dialog_title);

        mCustomDialog1.findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }

    /**
     * 初始化支付方式dialog
     */
    private void initCunguanDialog() {
        // A fresh bottom pay dialog is built on every pay tap; the three option icons must be
        // found before initSelect runs, since initSelect sets their selected state.
        mCustomDialog = new CustomDialog(this, 0, 0,
                R.layout.dialog_pay, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.findViewById(R.id.ll_pay_close).setOnClickListener(this);//关闭
        mCustomDialog.findViewById(R.id.bt_pay_ok).setOnClickListener(this);


        iv_select_bt1 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt1);
        mCustomDialog.findViewById(R.id.ll_select_bt1).setOnClickListener(this);//微信
        iv_select_bt2 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt2);
        mCustomDialog.findViewById(R.id.ll_select_bt2).setOnClickListener(this);
        iv_select_bt3 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt3);
        mCustomDialog.findViewById(R.id.ll_select_bt3).setOnClickListener(this);

        tvPayMoney = (TextView) mCustomDialog.findViewById(R.id.tv_pay_money);
        // The Impact font is loaded from assets each time the dialog is built.
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/Impact.ttf");
        tvPayMoney.setTypeface(font);//替换字体

        // Shows the total in the form "￥" + price + "元", for example "￥99.5元".
        tvPayMoney.setText("￥" + workerPrice + "元");
        initSelect(selectId);
    }

    /**
     * Stores the choice and marks exactly one icon for 0, 1 or 2; any other value is stored but
     * leaves the icons as they were, and the confirm button then matches no branch.
     */
    private void initSelect(int type) {
        selectId = type;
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
     * Filled by the invite button just before the share sheet opens and read by the three share
     * methods.
     */
    private String shareTitle;
    private String shareDes;
    private String shareImg;
    private String addressShare;

    /**
     * 初始化分享dialog
     */
    private void initShareDialog() {
        // A fresh bottom share sheet is built on every invite tap; outside touches do not close it
        // and all five rows route to onClick.
        mCustomDialog2 = new CustomDialog(this, 200, 200,
                R.layout.dialog_share, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog2.setCanceledOnTouchOutside(false);
        mCustomDialog2.findViewById(R.id.ll_share_wx).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_pyq).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_qq).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_wb).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_cancle).setOnClickListener(this);
    }

    public void qq() {

        // Shares the invite link with title, description, image URL, the about icon resource and
        // the target platform; weiXin and weixinCircle differ only in the target.
        ShareUtils.shareWeb(this, addressShare, shareTitle, shareDes, shareImg, R.mipmap.icon_about, SHARE_MEDIA.QQ);
    }

    public void weiXin() {
        ShareUtils.shareWeb(this, addressShare, shareTitle, shareDes, shareImg, R.mipmap.icon_about, SHARE_MEDIA.WEIXIN);
    }


    public void weixinCircle() {
        ShareUtils.shareWeb(this, addressShare, shareTitle, shareDes, shareImg, R.mipmap.icon_about, SHARE_MEDIA.WEIXIN_CIRCLE);

    }

    //------------------------------------微信支付--------------------------------------
    public void toWXPay1(final WechatPay weiXinPay) {
        // Builds the pay request from the server's prepay fields with the fixed package value
        // "Sign=WXPay" and sends it from a new thread; this class only learns the outcome through
        // the WeiXin event of type 3 in onEventMainThreads.
        Runnable runnable = new Runnable() {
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
        Thread thread = new Thread(runnable);
        thread.start();
    }


    /**
     * 支付宝支付业务
     */
    public void payV2() {
        // PayTask.payV2 blocks until the user finishes, so it runs on a new thread; true asks the
        // SDK to show its own loading view, and the result map is posted to mHandler for handling
        // on the UI thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ShopOrderDataActivity.this);
                // payInfo is read when the thread runs, so it must already hold the string set by
                // showaliPayInfo.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());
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
     * Rationale支持，这里自定义对话框。
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        // Shown when the location permission is requested again after a denial; the next button
        // resumes the request and the cancel button stops it.
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(ShopOrderDataActivity.this)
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
     * 回调监听。
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。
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

            // 如果用户点击了拒绝并且不再提示，告诉用户如何打开某个权限。
            // hasAlwaysDeniedPermission()为true,代表用户点击了拒绝并且不再提示。
            if (AndPermission.hasAlwaysDeniedPermission(ShopOrderDataActivity.this, deniedPermissions)) {
                // Opens a dialog that can lead to the app's settings page, tagged with code 300;
                // its cancel button adds nothing beyond closing it.
                AndPermission.defaultSettingDialog(ShopOrderDataActivity.this, REQUEST_CODE_SETTING)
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
     * Asks for coarse location only, with code 200 so permissionListener can tell this request
     * apart, and routes a repeat request through rationaleListener.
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
