/*
 * Drives the home tab: a RecyclerView whose header holds service shortcuts, an ad banner and a
 * horizontal group-buying strip with live countdowns, followed by a paged team list. The fragment
 * is the view side of HomePresenter. Each request method calls the presenter, and the matching
 * show or Fail method fills lists1, list2 or list1 and the views built in initView. Around that it
 * tracks the city from the application's LocationService and from EventBus CityBean events, shows
 * the RongIM unread count, and raises app-update and daily sign-in dialogs whose buttons route
 * into onClick. Setup runs from onViewCreated and is released in onDestroyView and onDestroy.
 */
package com.elveren.ogxapp.features.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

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
import com.elveren.ogxapp.common.base.mvp.BaseActivity;
import com.elveren.ogxapp.common.bean.InitBean;
import com.elveren.ogxapp.common.bean.ogx.AdvListBean;
import com.elveren.ogxapp.common.bean.ogx.CityBean;
import com.elveren.ogxapp.common.bean.ogx.HomeShopGroupListBean;
import com.elveren.ogxapp.common.bean.ogx.IsRemindSignBean;
import com.elveren.ogxapp.common.bean.ogx.IsUpdateBean;
import com.elveren.ogxapp.common.bean.ogx.TeamListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.XiangCoinDetailBean;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.NetUtil;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;
import com.elveren.ogxapp.common.utils.StrUtils;
import com.elveren.ogxapp.common.utils.SystemBarTintManager;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.UpdateDownloadDialog;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.maintainservices.MaintainServicesActivity;
import com.elveren.ogxapp.features.newmessage.NewMessageActivity;
import com.elveren.ogxapp.features.setupservices.SetupServicesActivity;
import com.elveren.ogxapp.features.team.TeamDataActivity;
import com.elveren.ogxapp.features.web.WebViewActivityOne;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;
import com.elveren.ogxapp.selectcity.SelectCityActivity;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for clicks, swipe refresh, list item and child clicks, load-more and
 * unread-count changes, so each callback below tells its sources apart by view id or request code.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, HomeContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, IUnReadMessageObserver {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_toobar_message)
    ImageView ivToobarMessage;
    @BindView(R.id.tv_toobar_message_count)
    TextView tvToobarMessageCount;
    @BindView(R.id.ll_toobar_message)
    RelativeLayout llToobarMessage;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    private List<InitBean.IndexListBean.AdvListBean> lists = new ArrayList<>();
    /**
     * Adapter for the team list; it carries the header view and the empty, error and loading
     * views, and receives list1 as its data in showGetTeamListInfo.
     */
    public HomeListAdapter adapters;
    public HomeShopGroupListAdapter adapters1;
    protected FragmentManager fragmentManager;
    /**
     * Banner items from the last successful showHeaderInfo. The banner click handler indexes it by
     * banner position, so it must stay in the same order as the image URLs handed to the banner.
     */
    private List<AdvListBean.ListBean> lists1 = new ArrayList<>();
    protected BaseActivity mContext;
    private boolean isPrinte = false;


    private View headView;
    private TextView tvItemteamMore;
    private LinearLayout llFuwuAnzhuang;
    private LinearLayout llFuwuWeixiu;
    private BGABanner mAccordionBanner;
    private FrameLayout mFrameLayout;
    private FamiliarRecyclerView cvFamiliarRecyclerView;
    private View viewHeaderLine;
    public static HomeFragment newInstance() {
        HomeFragment homeFragment = new HomeFragment();
        return homeFragment;
    }

    private RecyclerView mRecyclerView1;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View notDataView;
    private View errorView;
    /**
     * One-shot flags read by onRefreshs: getTeamListInfoFail sets exactly one of them from the
     * network state, and onRefreshs clears the flag it acts on.
     */
    private boolean mError = true;
    private boolean mNoData = true;
    /**
     * Load-more paging: page is the last requested page, page_total comes from the latest
     * team-list reply, and pageCounter is the step added on each load-more.
     */
    private int page = 1;
    private int page_total = 0;
    private int page_size = 0;
    private int pageCounter = 1;
    /**
     * Delay in milliseconds used by onRefresh, onRefreshs and the load-more check, so each of them
     * acts one second after being triggered.
     */
    private int delayMillis = 1000;
    /**
     * Chooses between loadMoreComplete and loadMoreFail in onLoadMoreRequested; it is set back to
     * true after a failure is reported.
     */
    private boolean isErr = true;
    /**
     * Team rows. After setNewData the adapter is given this list object, which is why
     * getTeamListInfo notifies the adapter right after clearing it.
     */
    private List<TeamListBean.TeamsBean> list1 = new ArrayList<>();
    /**
     * Built during field initialisation with this fragment as its view; disposed in onDestroy.
     */
    private HomePresenter mPresenter = new HomePresenter(this);
    private DataLoadingDialog mDataLoadingDialog;
    private CustomDialog mCustomDialog;
    private String updateAppUrl;
    private String updateContent, updateVersion;
    private SystemBarTintManager tintManager;
    private boolean isUpdate = false;
    private TextView tvUpdateCancel;
    private TextView tvUpdateOK;
    private TextView tvUpdateContent;
    private View viewDialogLine;
    /**
     * Last update reply that had a version entry; the confirm button and the install-permission
     * callback read its URL and version number, so both expect showupdateAppInfo to have stored a
     * reply with a non-null getVa().
     */
    private IsUpdateBean isUpdateBean = new IsUpdateBean();
    /**
     * Group-buying entries. MyAdapter receives this list object, so clearing it in
     * getGroupbookinggInfo also changes what the current strip adapter sees.
     */
    private List<HomeShopGroupListBean.GbookingMessageBean> list2 = new ArrayList<>();
    private MyAdapter mMyAdapter;
    /**
     * Daily sign-in dialog and its success dialog, recreated by initSigniningDialog and
     * initSucceedDialog each time they are about to be shown.
     */
    private CustomDialog mCustomDialog4;
    private CustomDialog mCustomDialog5;
    private ImageView ivSigninHua1;
    private ImageView ivSigninHua2;
    private ImageView ivSigninHua3;
    private ImageView ivSigninHua4;
    private ImageView ivSigninHua5;
    private ImageView ivSigninHua6;
    private ImageView ivSigninHua7;
    private TextView signTotleTv;
    private int imageHeight;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root takes no layout params from the container; the
        // ButterKnife binding is kept in unbinder and released in onDestroyView.
        View view = View.inflate(getContext(), R.layout.activity_frag_home, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView creates the adapters, header views and dialogs that the
        // presenter callbacks started by initEvent write into, and initDingwei fetches and
        // configures locationService before initLocation starts it or asks for permission.
        initView(view);
        initEvent();
        initDingwei();
        initLocation();
    }

    private void initView(View view) {
        mDataLoadingDialog = new DataLoadingDialog(getActivity());
        ((AppCompatActivity) (getActivity())).setSupportActionBar(tbToobar);
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        supportActionBar.setTitle("");
        tvTitle.setText("首页");
        // Restores the last stored city; a missing value or the placeholder "未知" both show "未知"
        // until a location fix or a CityBean event replaces it.
        String citys = SharePreferencesUtils.getSharePreferencesUtils().getCitys();
        if (!TextUtils.isEmpty(citys) && !citys.equals("未知")) {
            tvName.setText(citys);
        } else {
            tvName.setText("未知");
        }
        supportActionBar.setDisplayHomeAsUpEnabled(false);

        mSwipeRefreshLayout = view.findViewById(R.id.sr_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));

        // The empty and error views are inflated against the RecyclerView's parent for layout
        // params but not attached; the adapter swaps them in as its empty view, and their clicks
        // go to onClick.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(this);
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list; rows arrive through setNewData in showGetTeamListInfo.
        adapters = new HomeListAdapter(new ArrayList<>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);

        // The header carries the service shortcuts, the banner and the group-buying strip; it is
        // attached to the adapter by addHeadView at the end of initView.
        headView = getActivity().getLayoutInflater().inflate(R.layout.item_home_header, (ViewGroup) mRecyclerView.getParent(), false);
        llFuwuAnzhuang = headView.findViewById(R.id.ll_fuwu_anzhuang);
        llFuwuAnzhuang.setOnClickListener(this);
        llFuwuWeixiu = headView.findViewById(R.id.ll_fuwu_weixiu);
        llFuwuWeixiu.setOnClickListener(this);
        tvItemteamMore = headView.findViewById(R.id.tv_itemteam_more);
        tvItemteamMore.setOnClickListener(this);
        mAccordionBanner = headView.findViewById(R.id.banner);
        mRecyclerView1 = headView.findViewById(R.id.rv_homegroup_recyler);
        mFrameLayout = headView.findViewById(R.id.fl_homegroup_list);
        // The strip stays hidden and the plain header line visible until a group-buying reply with
        // at least one item arrives.
        mFrameLayout.setVisibility(View.GONE);
        viewHeaderLine = headView.findViewById(R.id.view_header_line);
        viewHeaderLine.setVisibility(View.VISIBLE);
        cvFamiliarRecyclerView = headView.findViewById(R.id.cv_familiarRecyclerView);
        cvFamiliarRecyclerView.setDivider(null);
        cvFamiliarRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The click position indexes list2, the same list the strip adapter renders, and opens
        // that entry's team address in WebViewActivityOne.
        cvFamiliarRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("urls", "" + list2.get(position).getTeamAddress());
                bundle.putString("titles", "拼团详情");

                Intent intent = new Intent(getContext(), WebViewActivityOne.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        cvFamiliarRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("urls", "" + list2.get(position).getTeamAddress());
                bundle.putString("titles", "拼团详情");

                Intent intent = new Intent(getContext(), WebViewActivityOne.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        // getTeamListInfo notifies adapters before sending its request, so it has to run after the
        // adapter is created above.
        initHeaderData();
        updateAppInfo();
        getTeamListInfo();
        addHeadView();

        intiRongMessageCount();
    }

    /**
     * Registers this fragment for unread counts of private conversations only; onCountChanged
     * receives the totals, and onDestroy removes the observer.
     */
    private void intiRongMessageCount() {
        //设置需要将哪些类型的会话的未读数提示给用户。
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE};
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, conversationTypes);

    }

    private void addHeadView() {
        addHeadViews();
        adapters.addHeaderView(headView);
    }

    /**
     * Shared instance taken from BaseApplication in initDingwei; this fragment registers mListener
     * on it and stops it after one accepted fix.
     */
    private LocationService locationService;

    /**
     * From Android 6.0 the service is started only from permissionListener after the
     * coarse-location grant; below that it starts directly. The city button also calls this when
     * no city is stored.
     */
    private void initLocation() {
        LogUtil.e("定位*************initLocation");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission();
        } else {
            locationService.start();


        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The isRegistered check keeps a repeated attach from registering twice, which EventBus
        // rejects with an exception; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(CityBean cityBean) {

        Log.i("ogx", "收到eventbus请求 city:" + cityBean.getCity());

        String city = cityBean.getCity();
        if (city == null || TextUtils.isEmpty(city)) {
        } else {
            SharePreferencesUtils.getSharePreferencesUtils().setCitys(city);
            if (city != null && !TextUtils.isEmpty(city)) {
                if (city.contains("自治州") || city.contains("地区") || city.contains("盟") || city.contains("香港") || city.contains("澳门")) {
                    tvName.setText(city);
                } else {
                    tvName.setText(city + "市");
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The banner and group-buying requests go out on every view creation; the sign-in reminder
     * check goes out only when the stored login flag is set.
     */
    private void initEvent() {
        headerListInfo();
        getGroupbookinggInfo();
        if (SharePreferencesUtils.getSharePreferencesUtils().getUserLogin()) {
            isRemindSignInfo();
        }
    }

    /**
     * The host activity's "from" extra picks the location option: 0, which is also the value when
     * the extra is absent, uses the default client option, 1 uses getOption(), and any other value
     * leaves the service's current option untouched.
     */
    private void initDingwei() {
        locationService = ((BaseApplication) getActivity().getApplication()).locationService;
        locationService.registerListener(mListener);
        int type = getActivity().getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        locationService.unregisterListener(mListener);
        unbinder.unbind();
    }

    private void initHeaderData() {
        // Banner positions match lists1 because showHeaderInfo builds the image list in lists1
        // order; entries with an empty advertising URL do nothing on click.
        mAccordionBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                String advertisingurl = lists1.get(position).getAdvertisingurl();
                if (!TextUtils.isEmpty(advertisingurl) && advertisingurl != "") {
                    insrt("urls", advertisingurl, "titles", "活动详情", WebViewActivityOne.class);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results and server-side errors are dropped without any change.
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
                // Network and criteria failures stop here, so neither the label nor the stored
                // province and city change, and the service keeps running for another attempt.
                if (location.getLocType() == BDLocation.TypeNetWorkException || location.getLocType() == BDLocation.TypeCriteriaException) {
                    return;
                }
                // Only a non-empty city updates the label, but the stored province and city are
                // written for every accepted fix, including empty values, and the service is then
                // stopped so one accepted fix ends the lookup.
                String city = location.getCity();
                if (!TextUtils.isEmpty(city) && city != null) {
                    tvName.setText("" + city);
                }
                SharePreferencesUtils.getSharePreferencesUtils().setProvice(location.getProvince());
                SharePreferencesUtils.getSharePreferencesUtils().setCitys(location.getCity());
                LogUtil.e(location.getProvince() + "*************" + location.getCity());
                locationService.stop();
            }
        }

    };

    /**
     * Updates the city label from any thread: a new thread posts the text to tvName's message
     * queue, so setText runs on the UI thread. Nothing happens when tvName is null.
     */
    public void logMsg(final String str) {
        try {
            if (tvName != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        tvName.post(new Runnable() {
                            @Override
                            public void run() {
                                tvName.setText(str);
                            }
                        });
                    }
                }).start();
            }
        } catch (Exception c) {
            c.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what this fragment started: the EventBus registration, the unread-count
        // observer, the countdown timer of the current group-buying adapter, and the presenter's
        // pending work.
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        if (mMyAdapter != null) {
            mMyAdapter.cancelRefreshTime();
        }

        mPresenter.dispose();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The listener is registered only in initDingwei from onViewCreated, and it is removed
        // in onDestroyView.
        locationService.stop(); //停止定位服务
    }

    @Override
    public void headerListInfo() {
        mPresenter.headerList();
    }

    @Override
    public void headerListInfoFail() {

    }

    @Override
    public void showHeaderInfo(AdvListBean advListBean) {
        // Only code 0 is handled. The list is replaced rather than merged, and when the new list
        // is empty the banner keeps its previous adapter and data.
        if (advListBean.getCode() == 0) {
            if (advListBean.getList() != null) {
                lists1.clear();
                if (advListBean != null && advListBean.getList().size() > 0) {
                    List<AdvListBean.ListBean> list = advListBean.getList();
                    lists1.addAll(list);
                }
                if (lists1.size() > 0) {
                    List<String> advList = new ArrayList<>();
                    for (int i = 0; i < lists1.size(); i++) {
                        advList.add(lists1.get(i).getImgurl());
                    }
                    // A fresh adapter is set on each reply; Glide.with(HomeFragment.this) ties
                    // each image load to the fragment's lifecycle.
                    mAccordionBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                            Glide.with(HomeFragment.this).load(model).into(itemView);
                        }
                    });
                    mAccordionBanner.setData(advList, null);
                }
            }
        }

    }

    @Override
    public void getGroupbookinggInfo() {
        // list2 is cleared before the request so the reply is appended to an empty list; the
        // current strip adapter shares this list, so its item count drops to zero until the reply
        // rebuilds the strip.
        if (list2 != null) {
            list2.clear();
        }
        mPresenter.getGroupbookingg();
    }

    @Override
    public void showgetGroupbookinggInfo(HomeShopGroupListBean homeShopGroupListBean) {
        // Code 0 fills the strip, code -1 hides it and reports an expired login, and any other
        // code leaves the strip as it was.
        if (homeShopGroupListBean.getCode() == 0) {
            //拼团
            if (homeShopGroupListBean != null && homeShopGroupListBean.getGbookingMessage() != null && homeShopGroupListBean.getGbookingMessage().size() > 0) {
                List<HomeShopGroupListBean.GbookingMessageBean> gbookingMessage = homeShopGroupListBean.getGbookingMessage();
                list2.addAll(gbookingMessage);
            }
            // A new MyAdapter, with its own timer, is built for every response, and the previous
            // adapter's timer is cancelled. The strip is shown when list2 has items; otherwise the
            // plain header line is shown instead.
            if (list2 != null) {
                if (mMyAdapter != null) {
                    mMyAdapter.cancelRefreshTime();
                }
                mMyAdapter = new MyAdapter(getActivity(), list2);
                cvFamiliarRecyclerView.setAdapter(mMyAdapter);
                mFrameLayout.setVisibility(View.VISIBLE);
                viewHeaderLine.setVisibility(View.GONE);
            }
            if (list2.size() == 0) {
                mFrameLayout.setVisibility(View.GONE);
                viewHeaderLine.setVisibility(View.VISIBLE);
            }
        } else if (homeShopGroupListBean.getCode() == -1) {
            mFrameLayout.setVisibility(View.GONE);
            viewHeaderLine.setVisibility(View.VISIBLE);
            ToastUtil.showMessage("未登录,请重新登录!", getActivity());
            LogUtil.e("**********登录失效,请重新登录********");
        }

    }

    @Override
    public void getGroupbookinggInfoFail() {

    }

    @Override
    public void updateAppInfo() {
        mPresenter.updateAppList();
    }

    @Override
    public void showupdateAppInfo(IsUpdateBean isUpdateBean) {
        if (isUpdateBean.getCode() == 0) {
            if (isUpdateBean.getVa() != null) {
                updateAppUrl = isUpdateBean.getVa().getUrl();
                updateContent = isUpdateBean.getVa().getContent();
                updateVersion = isUpdateBean.getVa().getVersionNo();
                isUpdate = isUpdateBean.getVa().isIsupdate();
                this.isUpdateBean = isUpdateBean;
                initAppUpdateDialog();
                if (!TextUtils.isEmpty(updateContent)) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // 每条更新内容以";"分隔，逐行显示
                    String[] split = updateContent.split("[;]");
                    int i;
                    for (i = 0; i < split.length; i++) {
                        stringBuffer.append(split[i] + "\n");
                    }
                    String s = stringBuffer.toString();
                    tvUpdateContent.setText(s);
                }

                if (!TextUtils.isEmpty(updateVersion) && updateVersion != null) {
                    // The version field is parsed as a decimal integer, so the server has to send
                    // the numeric version code rather than a dotted version name.
                    int versionNo = Integer.parseInt(updateVersion);
                    if (StrUtils.getAppVersionCode(getActivity()) < versionNo) {
                        if (isUpdate) {
                            tvUpdateCancel.setVisibility(View.GONE);
                            viewDialogLine.setVisibility(View.GONE);
                            tvUpdateOK.setVisibility(View.VISIBLE);
                            mCustomDialog.show();
                        } else {
                            tvUpdateCancel.setVisibility(View.VISIBLE);
                            viewDialogLine.setVisibility(View.VISIBLE);
                            tvUpdateOK.setVisibility(View.VISIBLE);
                            // 升级APP并且可以取消
                            mCustomDialog.show();
                        }
                    } else {
                        // 没有更新

                    }
                } else {
                    // 没有更新
                }
            }
        }
    }

    @Override
    public void updateAppInfoFail() {
        LogUtil.e("**********updateAppInfoFail********");


    }

    @Override
    public void getTeamListInfo() {
        if (list1 != null) {
            list1.clear();
            adapters.notifyDataSetChanged();
        }
        mPresenter.getTeamList(1 + "");
    }

    @Override
    public void showGetTeamListInfo(TeamListBean teamListBean) {
        if (teamListBean.getCode() == 0) {
            if (teamListBean != null && teamListBean.getTeams() != null && teamListBean.getTeams().size() > 0) {
                List<TeamListBean.TeamsBean> teams = teamListBean.getTeams();
                list1.addAll(teams);
            }
            if (list1 != null) {
                page_total = teamListBean.getPages();
                adapters.setOnLoadMoreListener(this, mRecyclerView);
                adapters.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                adapters.disableLoadMoreIfNotFullPage();
                adapters.setNewData(list1);
                adapters.notifyDataSetChanged();


            }
            if (list1.size() == 0) {
                adapters.setNewData(null);
                adapters.setEmptyView(notDataView);
            }
        } else if (teamListBean.getCode() == -1) {
            ToastUtil.showMessage("未登录,请重新登录!", getActivity());
            LogUtil.e("**********登录失效,请重新登录********");
        }

    }

    @Override
    public void getTeamListMoreInfo() {
        mPresenter.getTeamList(page + "");
    }

    @Override
    public void getTeamListInfoFail() {
        LogUtil.e("**********pagesListInfoFail********");
        if (!NetUtil.hasNetwork(getActivity())) {
            //无网络
            mError = true;
            mNoData = false;
        } else {
            //有网络
            mError = false;
            mNoData = true;
        }
        adapters.setNewData(null);
        onRefreshs();

    }

    @Override
    public void getXiangCoinDetailInfo() {
        mPresenter.getXiangCoinDetailInfo();
    }

    @Override
    public void showXiangCoinDetailInfo(XiangCoinDetailBean xiangCoinDetailBean) {
        if (xiangCoinDetailBean.getCode() == 0) {
            initSigniningDialog();
            mCustomDialog4.show();
            if (xiangCoinDetailBean.getSt_list() != null) {
                if (xiangCoinDetailBean.getSt_list().get(0).getIsSign().equals("1")) {
                    ivSigninHua1.setSelected(true);
                } else {
                    ivSigninHua1.setSelected(false);
                }
                if (xiangCoinDetailBean.getSt_list().get(1).getIsSign().equals("1")) {
                    ivSigninHua2.setSelected(true);
                } else {
                    ivSigninHua2.setSelected(false);
                }
                if (xiangCoinDetailBean.getSt_list().get(2).getIsSign().equals("1")) {
                    ivSigninHua3.setSelected(true);
                } else {
                    ivSigninHua3.setSelected(false);
                }
                if (xiangCoinDetailBean.getSt_list().get(3).getIsSign().equals("1")) {
                    ivSigninHua4.setSelected(true);
                } else {
                    ivSigninHua4.setSelected(false);
                }
                if (xiangCoinDetailBean.getSt_list().get(4).getIsSign().equals("1")) {
                    ivSigninHua5.setSelected(true);
                } else {
                    ivSigninHua5.setSelected(false);
                }
                if (xiangCoinDetailBean.getSt_list().get(5).getIsSign().equals("1")) {
                    ivSigninHua6.setSelected(true);
                } else {
                    ivSigninHua6.setSelected(false);
                }
                if (xiangCoinDetailBean.getSt_list().get(6).getIsSign().equals("1")) {
                    ivSigninHua7.setSelected(true);
                } else {
                    ivSigninHua7.setSelected(false);
                }
                xiangCoinDetailBean.getCoinTotle();
                int signTotle = xiangCoinDetailBean.getSignTotle();
                // The running sign-in total is shown as plain text in the dialog's day counter.
                signTotleTv.setText(signTotle + "");
            }
        }

    }

    @Override
    public void getXiangCoinDetailInfoFail() {

    }

    @Override
    public void getSignInfo() {
        mPresenter.getSignInfo();
    }

    @Override
    public void showSignInfo(WechatBean wechatBean) {
        mCustomDialog4.dismiss();
        if (wechatBean.getCode() == 0) {
            initSucceedDialog();
            mCustomDialog5.show();
        } else if (wechatBean.getCode() == 1) {
            ToastUtil.showMessage("今天已经签到!", getActivity());
        } else
            ToastUtil.showMessage("签到失败!", getActivity());
    }

    @Override
    public void getSignInfoFail() {
        mCustomDialog4.dismiss();
        ToastUtil.showMessage("签到失败!", getActivity());
    }

    @Override
    public void isRemindSignInfo() {
        mPresenter.isRemindSignInfo();
    }

    @Override
    public void showisRemindSignInfo(IsRemindSignBean isRemindSignBean) {

        if (isRemindSignBean.getCode() == 0) {
            if (isRemindSignBean.getIsTadayAccess() == 0) {
                //今天是第一次访问
                getXiangCoinDetailInfo();
            } else {
                //今天不是第一次访问
                LogUtil.e("------showisRemindSignInfo------今天不是第一次访问*是否开启签到提醒接口*");
            }
        }

    }

    @Override
    public void isRemindSignInfoFail() {

    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();

    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();

    }

    @OnClick({R.id.ll_toobar_message, R.id.ll_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fuwu_anzhuang:
                //服务-安装
                startActivity(new Intent(getActivity(), SetupServicesActivity.class));
                SendAnalyticsUtil.onTouchButton(getActivity(), "首页-安装服务");

                break;
            case R.id.ll_fuwu_weixiu:
                //服务-维修
                startActivity(new Intent(getActivity(), MaintainServicesActivity.class));
                SendAnalyticsUtil.onTouchButton(getActivity(), "首页-维修服务");
                break;
            case R.id.tv_itemteam_more:
                SkipUtils.toWeb(Config.WEBVIEW_SHOP, "商城", WebViewActivityTwo.class);

                break;
            case R.id.ll_toobar_message:
                startActivity(new Intent(getActivity(), NewMessageActivity.class));
                SendAnalyticsUtil.onTouchButton(getActivity(), "首页-最新消息");

                break;
            case R.id.error_view:
                onRefreshs();
                break;
            case R.id.ll_address:
                //选择城市
                String citys = SharePreferencesUtils.getSharePreferencesUtils().getCitys();
                if (!TextUtils.isEmpty(citys) && !citys.equals("未知")) {
                    startActivity(new Intent(getActivity(), SelectCityActivity.class));
                } else {
                    initLocation();
                }
                break;
            case R.id.bt_dialog_signining_sign:
                //每日签到 签到
                getSignInfo();
                break;
            case R.id.tv_update_cancel:
                mCustomDialog.dismiss();
                break;
            case R.id.tv_update_confirm:
                //立即更新
                if (isUpdate) {
                    SendAnalyticsUtil.onTouchButton(getActivity(), "强制更新-立即更新");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //安卓8.0系统以上
                    if (!getActivity().getPackageManager().canRequestPackageInstalls()) {
                        //请求安装未知应用来源的权限
                        ToastUtil.showMessage("请打开未知来源权限才能安装新版APP", getActivity());
                        Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), 10086);

                    }
                    mCustomDialog.dismiss();
                    UpdateDownloadDialog.getUpdateDialog(getActivity(), true, isUpdateBean.getVa().getUrl(), isUpdateBean.getVa().getVersionNo()).show();
                } else {
                    mCustomDialog.dismiss();
                    UpdateDownloadDialog.getUpdateDialog(getActivity(), true, isUpdateBean.getVa().getUrl(), isUpdateBean.getVa().getVersionNo()).show();
                }
                break;
            case R.id.ll_dialog_signining_close:
                //签到关闭
                mCustomDialog4.dismiss();
                break;
            case R.id.ll_dialog_sigin_succeed_close:
                //签到成功关闭
                mCustomDialog5.dismiss();
                break;
            default:
                break;
        }

    }

    private void initAppUpdateDialog() {
        // A new dialog is built for each update reply. It cannot be closed by back or an outside
        // tap, so a forced update, which hides cancel, leaves only the confirm button.
        mCustomDialog = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_appupdate, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog.setCancelable(false);
        mCustomDialog.setCanceledOnTouchOutside(false);
        tvUpdateCancel = mCustomDialog.findViewById(R.id.tv_update_cancel);
        tvUpdateCancel.setOnClickListener(this);
        tvUpdateOK = mCustomDialog.findViewById(R.id.tv_update_confirm);
        tvUpdateOK.setOnClickListener(this);
        viewDialogLine = mCustomDialog.findViewById(R.id.view_dialog_line);
        tvUpdateContent = mCustomDialog.findViewById(R.id.tv_update_content);
    }

    private void insrt(String key1, String value1, String key2, String value2, Class<?> toClass) {
        // Starts toClass with two string extras, as the banner click does with the URL and the
        // page title.
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        Intent intent = new Intent(getContext(), toClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void onRefreshs() {
        // Shows the loading view at once and decides after delayMillis. mError wins over mNoData,
        // and each flag is cleared when used: with no network, mError true and mNoData false give
        // the error view; tapping it runs this again with both false, which reloads the team list,
        // banner and group-buying strip.
        adapters.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mError) {
                    LogUtil.e("**************mError********");
                    adapters.setEmptyView(errorView);
                    mError = false;
                    return;
                }
                if (mNoData) {
                    LogUtil.e("**************mNoData********");
                    adapters.setEmptyView(notDataView);
                    mNoData = false;
                    return;
                } else {
                    getTeamListInfo();
                    headerListInfo();
                    getGroupbookinggInfo();
                    LogUtil.e("**************setNewData********");
                }

            }
        }, delayMillis);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh turns load-more off for the delay so a scroll cannot fetch a later page
        // mid-refresh. After one second the three lists reload, page returns to 1, the spinner
        // stops and load-more is re-enabled.
        adapters.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getTeamListInfo();
                headerListInfo();
                getGroupbookinggInfo();
                page = 1;
                mSwipeRefreshLayout.setRefreshing(false);
                adapters.setEnableLoadMore(true);//恢复上拉加载

            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances by pageCounter only while pages remain; getTeamListMoreInfo then requests
        // that page.
        if (page < page_total) {
            page = page + pageCounter;
            getTeamListMoreInfo();
        }

        // After the delay the adapter's footer state is set. With page_total 3, the first call
        // moves page from 1 to 2 and later reports complete; the second moves it to 3 and reports
        // loadMoreEnd, since page now equals page_total. While pages remain, isErr picks complete
        // or fail.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page >= page_total) {
                    LogUtil.e("---当前个数----" + page + "-数据全部加载完毕----全部个数---" + page_total);
                    adapters.loadMoreEnd(false);
                    return;
                } else {
                    LogUtil.e("----当前个数---" + page + "-数据加载----全部个数---" + page_total);
                    if (isErr) {
                        adapters.loadMoreComplete();
                        LogUtil.e("--------成功获取更多数据" + page);
                    } else {
                        LogUtil.e("--------获取更多数据失败");

                        isErr = true;
                        adapters.loadMoreFail();
                    }
                }
            }
        }, delayMillis);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes list1, and the team's phone number is passed to TeamDataActivity under
        // "teamphone".
        Bundle bundle = new Bundle();
        bundle.putString("teamphone", "" + list1.get(position).getPhone());
        Intent intent = new Intent(getActivity(), TeamDataActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // The join button of a group-buying row opens its team address; i indexes list2.
        switch (view.getId()) {
            case R.id.bt_shopgroup_pintuan:
                Bundle bundle = new Bundle();
                bundle.putString("urls", "" + list2.get(i).getTeamAddress());
                bundle.putString("titles", "拼团详情");

                Intent intent = new Intent(getContext(), WebViewActivityOne.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCountChanged(int i) {
        // Badge rules: 0 hides it, 1 to 99 shows the number, and anything else, e.g. 150, shows
        // the no_read_message text.
        if (i == 0) {
            tvToobarMessageCount.setVisibility(View.GONE);
        } else if (i > 0 && i < 100) {
            tvToobarMessageCount.setVisibility(View.VISIBLE);
            tvToobarMessageCount.setText(String.valueOf(i));
        } else {
            tvToobarMessageCount.setVisibility(View.VISIBLE);
            tvToobarMessageCount.setText(R.string.no_read_message);
        }
    }

    /**
     * Request codes let permissionListener tell the location and install-package requests apart;
     * REQUEST_CODE_SETTING is passed to the settings dialog.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 200;

    private void initPermission() {
        // Asks for coarse location; the grant starts locationService in permissionListener.
        AndPermission
                .with(this)
                .requestCode(REQUEST_CODE_PERMISSION_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    private static final int REQUEST_CODE_SETTING = 300;
    private static final int REQUEST_INSTALL_PACKAGES = 500;

    private void initPermission1() {
        //未知来源权限
        AndPermission
                .with(this)
                .requestCode(REQUEST_INSTALL_PACKAGES)
                .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            // 自定义弹框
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
                    })
                    .show();
        }
    };

    private PermissionListener permissionListener = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Location grants start the service; install-package grants show the download dialog,
            // which reads isUpdateBean and so needs a stored update reply.
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_LOCATION:
                    locationService.start();
                    LogUtil.e("PermissionListener", "--------获取手机定位权限成功");
                    break;
                case REQUEST_INSTALL_PACKAGES:
                    // 申请权限成功。
                    UpdateDownloadDialog.getUpdateDialog(getActivity(), true, isUpdateBean.getVa().getUrl(), isUpdateBean.getVa().getVersionNo()).show();
                    LogUtil.e("PermissionListener", "--------获取手机未知来源权限成功");
                    return;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_LOCATION:
                    LogUtil.e("PermissionListener", "--------获取手机定位权限失败");
                    break;
                case REQUEST_INSTALL_PACKAGES:
                    LogUtil.e("PermissionListener", "--------获取手机未知来源权限失败");
                    break;
                default:
                    break;
            }

            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                // 用默认的提示语。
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

    private void initSigniningDialog() {
        // Builds a new sign-in dialog and assigns the seven flower images and the day counter that
        // showXiangCoinDetailInfo fills; an outside tap does not close it, and both buttons route
        // to onClick.
        mCustomDialog4 = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_signin_ing, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog4.setCanceledOnTouchOutside(false);//按空白处不关闭
        mCustomDialog4.findViewById(R.id.ll_dialog_signining_close).setOnClickListener(this);
        mCustomDialog4.findViewById(R.id.bt_dialog_signining_sign).setOnClickListener(this);
        ivSigninHua1 = mCustomDialog4.findViewById(R.id.iv_dialog_signining_hua1);
        ivSigninHua2 = mCustomDialog4.findViewById(R.id.iv_dialog_signining_hua2);
        ivSigninHua3 = mCustomDialog4.findViewById(R.id.iv_dialog_signining_hua3);
        ivSigninHua4 = mCustomDialog4.findViewById(R.id.iv_dialog_signining_hua4);
        ivSigninHua5 = mCustomDialog4.findViewById(R.id.iv_dialog_signining_hua5);
        ivSigninHua6 = mCustomDialog4.findViewById(R.id.iv_dialog_signining_hua6);
        ivSigninHua7 = mCustomDialog4.findViewById(R.id.iv_dialog_signining_hua7);
        signTotleTv = mCustomDialog4.findViewById(R.id.tv_dialog_signining_day);
    }

    private void initSucceedDialog() {
        // Builds the success dialog; its close button routes to onClick.
        mCustomDialog5 = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_signin_succeed, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog5.findViewById(R.id.ll_dialog_sigin_succeed_close).setOnClickListener(this);

    }

    private void addHeadViews() {
    }

    /**
     * Holds one group-buying row; bindData stores the item so refreshTime and the adapter's expiry
     * check can read its close time.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private CountdownView mCvCountdownView;
        private TextView mTvTitle;
        private TextView mKucun;
        private TextView mPerson;
        private int numLiang = 0;
        private HomeShopGroupListBean.GbookingMessageBean mItemInfo;
        private RequestOptions options;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_home_group_jiesao);
            mKucun = (TextView) itemView.findViewById(R.id.tv_home_group_kucun);
            mPerson = (TextView) itemView.findViewById(R.id.tv_shopgroup_pintuanren);
            mCvCountdownView = (CountdownView) itemView.findViewById(R.id.cv_countdownView);
        }

        public void bindData(HomeShopGroupListBean.GbookingMessageBean itemInfo) {
            mItemInfo = itemInfo;
            numLiang = itemInfo.getNum();
            // A positive close time starts the countdown from now; zero or less shows all zeros.
            if (itemInfo.getClosetime() > 0) {
                refreshTime(System.currentTimeMillis());
            } else {
                mCvCountdownView.allShowZero();
            }
            // Stock of 1000 or more is shown in thousands with a "k" suffix, e.g. 2500 gives
            // "2.5k". Smaller values are shown as they are, e.g. 999.
            if (numLiang >= 1000) {
                // The division is in floating point with no rounding, so 1234 shows as 1.234k.
                double shu = numLiang / 1000.0;
                mKucun.setText((shu) + "k");
            } else {
                mKucun.setText("" + numLiang);
            }
            mTvTitle.setText("" + itemInfo.getTitle());
            mPerson.setText(itemInfo.getGroupbooking_sum() + "人已参与");

            ImageView headImage = (ImageView) itemView.findViewById(R.id.iv_homegroup_header);
            String proImg = "" + itemInfo.getProductImage();
            // Images are center-cropped, skip the disk cache, and use the loading image as
            // placeholder and error image; loading goes through the application context, so it is
            // not tied to this fragment's lifecycle.
            options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.loading_image)
                    .error(R.mipmap.loading_image)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            if (!TextUtils.isEmpty(proImg) && proImg != "") {
                Glide.with(BaseApplication.getContext())
                        .load(proImg)
                        .apply(options)
                        .into(headImage);
            }
        }

        public void refreshTime(long currentTime) {
            // Close time is compared with System.currentTimeMillis, so it is in epoch
            // milliseconds. With a close time 90,000 ms after currentTime the countdown shows 90
            // seconds; a past close time gives a negative remainder.
            if (mItemInfo == null || mItemInfo.getClosetime() <= 0) {
                return;
            }
            long remainTime = mItemInfo.getClosetime() - currentTime;
            mCvCountdownView.updateShow(remainTime);
        }

        public HomeShopGroupListBean.GbookingMessageBean getBean() {
            return mItemInfo;
        }
    }

    /**
     * Adapter for the group-buying strip. Holders whose item has a positive close time are kept in
     * mCountdownVHList under their position, and a Timer started in the constructor posts
     * mRefreshTimeRunnable to mHandler every 10 ms to refresh them. The fragment calls
     * cancelRefreshTime before replacing the adapter and in onDestroy.
     */
    static class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
        private Context mContext;
        private List<HomeShopGroupListBean.GbookingMessageBean> mDatas;

        /**
         * Bound to the looper of the thread that constructs the adapter; the view updates in
         * mRefreshTimeRunnable run there.
         */
        private Handler mHandler = new Handler();
        private Timer mTimer;
        /**
         * true means no timer is running; startRefreshTime returns early while it is false, so
         * repeated starts do not stack timers.
         */
        private boolean isCancel = true;
        /**
         * Holders with a running countdown, keyed by adapter position; guarded by synchronized
         * blocks in binding, recycling and the refresh runnable.
         */
        private final SparseArray<MyViewHolder> mCountdownVHList;

        public MyAdapter(Context context, List<HomeShopGroupListBean.GbookingMessageBean> datas) {
            mContext = context;
            mDatas = datas;
            mCountdownVHList = new SparseArray<>();
            startRefreshTime();
        }

        private Runnable mRefreshTimeRunnable = new Runnable() {
            @Override
            public void run() {
                if(mCountdownVHList.size()==0){
                    return;
                }
                synchronized (mCountdownVHList) {
                    long currentTime = System.currentTimeMillis();
                    for (int i = 0; i < mCountdownVHList.size(); i++) {
                        int key = mCountdownVHList.keyAt(i);
                        MyViewHolder vh = mCountdownVHList.get(key);
                        // Expired items leave the set and the strip is rebound; the others get the
                        // current remaining time.
                        if (currentTime >= vh.getBean().getClosetime()) {
                            mCountdownVHList.remove(key);
                            notifyDataSetChanged();
                        } else {
                            vh.refreshTime(currentTime);
                        }
                    }
                }
            }
        };

        public void startRefreshTime() {
            if(!isCancel){
                return;
            }
            if (mTimer != null) {
                mTimer.cancel();
            }
            isCancel=false;
            mTimer = new Timer();
            // Runs at once and repeats every 10 ms on the Timer thread, which only posts the
            // runnable, so the view work happens on mHandler's thread.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(mRefreshTimeRunnable);
                }
            }, 0, 10);
        }

        public void cancelRefreshTime() {
            // Marks the adapter as stopped, ends the timer and drops posted refreshes that have
            // not run yet.
            isCancel=true;
            if (mTimer != null) {
                mTimer.cancel();
            }
            mHandler.removeCallbacks(mRefreshTimeRunnable);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shopgroup, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Each bind registers the holder under its position when its item has a countdown; a
            // later put for the same position replaces the older holder.
            HomeShopGroupListBean.GbookingMessageBean itemInfo = mDatas.get(position);
            holder.bindData(itemInfo);
            if (itemInfo.getClosetime() > 0) {
                synchronized (mCountdownVHList) {
                    mCountdownVHList.put(position, holder);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Counts the entries of the list passed in, which the fragment shares as list2.
            return mDatas.size();
        }

        @Override
        public void onViewRecycled(MyViewHolder holder) {
            super.onViewRecycled(holder);
            // A recycled holder is removed from the countdown set so the timer stops updating a
            // view that may soon show another item.
            HomeShopGroupListBean.GbookingMessageBean itemInfo = holder.getBean();
            if (itemInfo != null && itemInfo.getClosetime() > 0) {
                synchronized (mCountdownVHList) {
                    int index = mCountdownVHList.indexOfValue(holder);
                    if (index >= 0) {
                        mCountdownVHList.removeAt(index);
                    }
                }
            }
        }
    }

}
