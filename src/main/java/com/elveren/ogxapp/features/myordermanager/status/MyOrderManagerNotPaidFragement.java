/*
 * Lists the user's unpaid orders from a paged presenter query and lets them pay for one, replace
 * its worker, or open its details. MyOrderManagerPresenter calls back into the View methods here,
 * and each successful page is appended to list1, which the adapter shows and whose positions the
 * click handlers index into. Paying takes this order: a pay button stores the row's ids and price
 * and starts a location fix, the payment dialog picks a channel, confirming reads the stored
 * coordinates and asks the presenter to create the payment, and the result leads to
 * DealDataActivity. Alipay results come back through mHandler, WeChat results through an EventBus
 * WeiXin event.
 */
package com.elveren.ogxapp.features.myordermanager.status;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.elveren.ogxapp.common.bean.ogx.OrderListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.config.Constants;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.pay.PayResult;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.DialogUtil;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.NetUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.myservices.dealdata.DealDataActivity;
import com.elveren.ogxapp.features.myservices.orderdata.OrderDataActivity;
import com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.ShopOrderDataActivity;
import com.elveren.ogxapp.features.myservices.replaceworker.ReplaceWorkerActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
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
 * description：待付款
 */

public class MyOrderManagerNotPaidFragement extends Fragment implements MyOrderManagerContract.View, View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Request code for the coarse-location request; permissionListener acts only when this code
     * comes back.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 200;
    /**
     * Request code handed to the settings dialog shown once location has been denied for good.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * Released in onDestroyView; ButterKnife then sets the bound views to null, which the delayed
     * refresh task checks for.
     */
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built empty in initView; each successful page later swaps list1 in through setNewData.
     */
    public MyOrderManagerListAdapter adapters;
    /**
     * Empty-state view, inflated against the RecyclerView's parent so it gets layout params
     * without being attached.
     */
    private View notDataView;
    private View errorView;

    private DataLoadingDialog mDataLoadingDialog;
    private MyOrderManagerPresenter mPresenter = new MyOrderManagerPresenter(this);

    /**
     * Every row loaded so far across all pages; click positions from the adapter are used as
     * indexes into it.
     */
    private List<OrderListBean.ListBean> list1 = new ArrayList<>();
    private boolean isPrinte = true;
    /**
     * One-shot flags read by onRefreshs: whichever is true picks the empty view shown and is then
     * cleared, and when both are false the next onRefreshs reloads instead.
     */
    private boolean mError = true;
    private boolean mNoData = true;
    /**
     * Current page number; page_total comes from the last successful response and bounds how far
     * load-more goes.
     */
    private int page = 1;
    private int page_total = 0;
    private int page_size = 0;
    /**
     * Step added to page when loading more and taken back when that request fails.
     */
    private int pageCounter = 1;//页号递增
    /**
     * Delay in milliseconds used by pull-to-refresh, the load-more footer check and the empty-view
     * switch in onRefreshs.
     */
    private int delayMillis = 1000;
    /**
     * Set to false by a failed later page and read once by the load-more timer, which then puts it
     * back to true.
     */
    private boolean isErr = true;
    /**
     * Tells orderPageStatusInfoFail whether the failed request was page 1 or a later page.
     */
    private boolean isLoadingMore = false;

    /**
     * Taken from the tapped row and read later by the pay, query, cancel and replace-worker
     * requests.
     */
    private String taskId,orderId,teamId;
    private CustomDialog mCustomDialog,mCustomDialog1;
    private DialogUtil mDialogUtil;
    /**
     * workerPrice is the tapped row's amount, shown in the pay dialog and passed on to the result
     * screen and bank-card screen.
     */
    private String workerPrice,orderType;
    private TextView tvPayMoney,taskText;
    /**
     * Payment channel chosen in the pay dialog: 0 WeChat, 1 Alipay, 2 bank card; reset to 0 each
     * time the dialog is built.
     */
    private int selectId = 0;
    private ImageView iv_select_bt1, iv_select_bt2, iv_select_bt3;

    /**
     * Order string from the Alipay payment response, handed to PayTask in payV2.
     */
    private String payInfo;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private AliRePayBean.ResultBean sResultBean;
    private String trade_info;
    /**
     * Set to 5 by the replace-worker button; the confirm button opens ReplaceWorkerActivity only
     * for that value.
     */
    private int isOrderstatus;
    private String addressShare;
    /**
     * Created and registered with the app id in initData and used by toWXPay1 to send the payment
     * request.
     */
    private IWXAPI iwxapi;//微信支付

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success opens the result screen with channel and amount; any other
                        // status only shows a toast and leaves the list as it is.
                        Bundle bundle = new Bundle();
                        bundle.putString("dealType", "1");//1表示支付宝，2表示微信
                        bundle.putString("dealPrice", workerPrice);
                        Intent i = new Intent();
                        i = new Intent(getActivity(), DealDataActivity.class);
                        i.putExtras(bundle);
                        startActivity(i);
                    } else {
                        ToastUtil.showMessage("支付失败!", getActivity());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private LocationService locationService;
    /**
     * Coordinates read from shared preferences when the user confirms payment, then sent with the
     * payment request.
     */
    private String locationJingwei;

    public static MyOrderManagerNotPaidFragement newInstance() {

        return new MyOrderManagerNotPaidFragement();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and bound with ButterKnife so the @BindView fields are set
        // before initView uses them in onViewCreated.
        View view = View.inflate(getContext(), R.layout.frag_myinvest_paid, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be set up first, because initData's first load fills the adapter created
        // here.
        initView();
        initData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Loading dialog shown and hidden by the presenter through showLoading and hideLoading.
        mDataLoadingDialog = new DataLoadingDialog(getActivity());
        //初始化下拉刷新控件
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));

        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(this);
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(this);
        adapters = new MyOrderManagerListAdapter(new ArrayList<OrderListBean.ListBean>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);
    }

    private void initData() {
        // Starts the first-page load, then registers with the WeChat SDK so later payment requests
        // can be sent.
        orderPageStatusInfo();
        /**
         * 初始化微信支付
         */
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), Constants.WECHAT_APPID, true);
        iwxapi.registerApp(Constants.WECHAT_APPID);
    }

    /**
     * 接收微信支付回调
     *
     * @param event eventbus对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin event) {
        // Type 1 is ignored, type 2 is only logged, and type 3 is a payment result; for a payment
        // only ERR_OK does anything, other codes are dropped without a message.
        Log.i("wxevent", "收到eventbus请求 type:" + event.getType());
        if (event.getType() == 1) {

        } else if (event.getType() == 2) {
            switch (event.getErrCode()) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.i("wxevent", "微信分享被拒绝.....");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    Log.i("wxevent", "微信分享成功.....");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.i("wxevent", "微信分享取消.....");
                    break;
            }
        } else if (event.getType() == 3) {
            switch (event.getErrCode()) {
                case BaseResp.ErrCode.ERR_OK:
                    Log.i("wxevent", "微信支付成功.....");
                    // On payment success the result screen opens with channel "2" and the amount,
                    // and the order status query then runs; its reply reloads the list.
                    Bundle bundle = new Bundle();
                    bundle.putString("dealType", "2");//1表示支付宝，2表示微信
                    bundle.putString("dealPrice", workerPrice);
                    Intent i = new Intent();
                    i = new Intent(getActivity(), DealDataActivity.class);
                    i.putExtras(bundle);
                    startActivity(i);

                    wechantOrderqueryInfo();
                    break;
            }
        }
    }

    /**
     * 手机定位权限判断
     */
    private void initLocation() {
        LogUtil.e("定位*************initLocation");
        // From Android 6.0 location needs a runtime grant, so starting is left to
        // permissionListener; older versions start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission();
        } else {
            // 无需请求授权。
            locationService.start();
        }
    }

    private void initDingwei() {
        /**
         * 初始化定位sdk
         */
        locationService = ((BaseApplication) getActivity().getApplication()).locationService;
        locationService.unregisterListener(mListener);
        locationService.registerListener(mListener);
        // The option depends on the host activity's "from" extra: 0 uses the default option, 1
        // uses getOption, and any other value keeps whatever option the service already has.
        int type = getActivity().getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
    }

    /**
     * 引入eventBus
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        // The check avoids registering twice when the fragment is attached again; onDestroy does
        // the unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 执行下拉刷新操作
     */
    @Override
    public void onRefresh() {
        // Load-more is turned off and the list disabled during the delay so a page request cannot
        // run alongside the reload.
        adapters.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The task can fire after onDestroyView has unbound the views, in which case it
                // does nothing.
                if (mSwipeRefreshLayout == null) {
                    return;
                }
                orderPageStatusInfo();
                // Setting page back to 1 after the request is fine because orderPageStatusInfo
                // always asks for page "1" itself.
                page = 1;
                mSwipeRefreshLayout.setRefreshing(false);
                adapters.setEnableLoadMore(true);//重新获得自动加载新功能
            }
        }, delayMillis);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page only while more remain. Example with page_total 3: page 1 becomes
        // 2 and is requested, and after the delay 2 < 3 so the footer is marked complete; the next
        // call requests 3, and the check 3 >= 3 ends load-more.
        if (page < page_total) {
            page += pageCounter;
            orderPageStatusMoreInfo();
        }
        // The footer is decided by a timer and not by the response, using page and isErr as they
        // stand when it fires.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page >= page_total) {
                    LogUtil.e("---当前个数----" + page + "-数据全部加载完毕----全部个数---" + page_total);
                    adapters.loadMoreEnd(false);
                } else {
                    LogUtil.e("----当前个数---" + page + "-数据加载----全部个数---" + page_total);
                    if (isErr) {
                        adapters.loadMoreComplete();
                        LogUtil.e("--------成功获取更多数据" + page);
                    } else {
                        LogUtil.e("--------获取更多数据失败");
                        // Puts the flag back so that a later load-more is treated as a success
                        // unless it fails again.
                        isErr = true;
                        adapters.loadMoreFail();
                    }
                }
            }
        }, delayMillis);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending work and the event subscription; the location listener
        // exists only if a pay button was tapped, hence the null check.
        mPresenter.dispose();
        EventBus.getDefault().unregister(this);
        if (locationService != null) {
            locationService.unregisterListener(mListener);
        }
    }

    @Override
    public void orderPageStatusInfo() {
        // Marks this as a page-1 request so a failure shows an empty view instead of stepping page
        // back.
        isLoadingMore = false;
        // Old rows are cleared before the request so the response's rows are not appended after
        // them.
        if (list1 != null) {
            list1.clear();
            adapters.notifyDataSetChanged();
        }
        mPresenter.orderPageStatusInfo("1", "1");
    }

    @Override
    public void orderPageStatusMoreInfo() {
        // Marks a later page so a failure keeps the loaded rows; the request asks for the current
        // page number.
        isLoadingMore = true;
        mPresenter.orderPageStatusInfo("" + page, "1");
    }

    @Override
    public void showOrderPageStatusInfo(OrderListBean orderListBean) {
        // Code 0 appends the rows and refreshes the adapter, code -1 asks the user to log in
        // again, and any other code changes nothing.
        if (orderListBean.getCode() == 0) {
            if (orderListBean.getList() != null && orderListBean.getList().size() > 0) {
                list1.addAll(orderListBean.getList());
            }
            if (list1 != null) {
                // page_total is refreshed from every successful response, so load-more follows the
                // latest total.
                page_total = orderListBean.getPage_total();
                adapters.setOnItemChildClickListener(this);
                adapters.setOnLoadMoreListener(this, mRecyclerView);
                adapters.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                // Keeps the load-more footer from firing when the rows do not fill the screen.
                adapters.disableLoadMoreIfNotFullPage();
                adapters.setNewData(list1);
                adapters.notifyDataSetChanged();
            }
            // An empty result clears the adapter and shows the empty view.
            if (list1.size() == 0) {
                adapters.setNewData(null);
                adapters.setEmptyView(notDataView);
            }
        } else if (orderListBean.getCode() == -1) {
            ToastUtil.showMessage("未登录,请重新登录!", getActivity());
            LogUtil.e("**********登录失效,请重新登录********");
        }
    }

    @Override
    public void orderPageStatusInfoFail() {
        LogUtil.e("**********pagesListInfoFail********");
        if (isLoadingMore) {
            // A failed later page keeps the loaded rows and steps back so it can be asked again.
            isLoadingMore = false;
            page -= pageCounter;
            isErr = false;
            return;
        }
        // Without a network the error view is chosen, otherwise the empty view; onRefreshs then
        // shows the loading view before the chosen one.
        if (!NetUtil.hasNetwork(getActivity())) {
            mError = true;
            mNoData = false;
        } else {
            mError = false;
            mNoData = true;
        }
        adapters.setNewData(null);
        onRefreshs();
    }

    @Override
    public void wechatPayInfo() {
        // The client IP is sent as the loopback address, together with the row's order and team
        // ids and the stored coordinates.
        mPresenter.wechatPayInfo(orderId, "127.0.0.1", teamId, locationJingwei);
    }

    @Override
    public void showwechatPayInfo(WechatPay wechatPay) {
        // Only code 0 starts the WeChat app; the server message is shown in every case.
        if (wechatPay.getCode() == 0) {
            toWXPay1(wechatPay);
        }
        ToastUtil.showMessage(wechatPay.getMsg(), getActivity());
    }

    @Override
    public void wechatPayInfoFail() {
        ToastUtil.showMessage("支付失败!", getActivity());
    }

    @Override
    public void aliPayInfo() {
        mPresenter.aLiRePayInfo(taskId, orderId, teamId, locationJingwei);
    }

    @Override
    public void showaliPayInfo(AliRePayBean aliRePayBean) {
        // On code 0 the signed order string from the response is kept in payInfo and handed to
        // Alipay; the server message is shown either way.
        if (aliRePayBean.getCode() == 0) {
            try {
                LogUtil.e("encodedSign******** " + URLEncoder.encode(aliRePayBean.getResult().getSign(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            payInfo = aliRePayBean.getBodys();
            payV2();
        }
        ToastUtil.showMessage(aliRePayBean.getMsg(), getActivity());
    }

    @Override
    public void aliPayInfoFail() {
        ToastUtil.showMessage("支付失败!", getActivity());
    }

    @Override
    public void wechantOrderqueryInfo() {
        // Sends the row's taskId and orderType so the server can check the WeChat payment; a reply
        // of any kind reloads the list.
        mPresenter.wechantOrderqueryInfo(taskId, orderType);
    }

    @Override
    public void showwechantOrderqueryInfo(WechatPay wechatPay) {
        orderPageStatusInfo();
        ToastUtil.showMessage(wechatPay.getMsg(), getActivity());
    }

    @Override
    public void wechantOrderqueryInfoFail() {
    }

    @Override
    public void aliPayOrderqueryInfo() {
        try {
            trade_info = new String(trade_info.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.e("getBytes********", "");
        mPresenter.aliPayOrderqueryInfo(taskId, trade_info);
    }

    @Override
    public void showaliPayOrderqueryInfo(WechatBean wechatBean) {
        // The list is reloaded only when the server reports code 0; its message is shown either
        // way.
        if (wechatBean.getCode() == 0) {
            orderPageStatusInfo();
        }
        ToastUtil.showMessage(wechatBean.getMsg(), getActivity());
    }

    @Override
    public void aliPayOrderqueryInfoFail() {

    }

    @Override
    public void cancelShopOrderInfo() {
        // Cancels using the taskId taken from the last tapped row.
        mPresenter.cancelShopOrderInfo(taskId);
    }

    @Override
    public void showcancelShopOrderInfo(WechatBean wechatBean) {
        if (wechatBean.getCode() == 0) {
            //取消成功
            orderPageStatusInfo();
        }
        ToastUtil.showMessage(wechatBean.getMsg(), getActivity());
    }

    @Override
    public void cancelShopOrderInfoFail() {
        ToastUtil.showMessage("取消订单失败!", getActivity());
    }

    @Override
    public void cancelTaskInfo() {

    }

    @Override
    public void showcancelTaskInfo(WechatBean wechatBean) {

    }

    @Override
    public void cancelTaskInfoFail() {

    }

    @Override
    public void postAffirmFinishInfo() {

    }

    @Override
    public void showPostAffirmFinishInfo(WechatBean wechatBean) {

    }

    @Override
    public void postAffirmFinishInfoFail() {

    }

    @Override
    public void showLoading() {
        // The dialog is created in initView, so these are safe only after onViewCreated has run.
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    /**
     * 下拉刷新操作
     */
    private void onRefreshs() {
        // The loading view shows during the delay. Example: with no network the failure leaves
        // mError true and mNoData false, so the error view appears and mError is cleared; tapping
        // it calls onRefreshs again, and with both flags false the list is reloaded.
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
                    orderPageStatusInfo();
                    LogUtil.e("**************setNewData********");
                }
            }
        }, delayMillis);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.bt_order_pay://普通版支付
                // initDingwei must run first, because it sets the locationService that
                // initLocation starts or that the permission callback starts later.
                initDingwei();
                initLocation();
                this.orderType = "1";
                // Regular orders pay against the row's taskId and cost.
                taskId = list1.get(position).getTaskId();
                orderId = list1.get(position).getOrderId() + "";//支付宝使用
                teamId = list1.get(position).getTeamId() + "";
                // The dialog is rebuilt here so tvPayMoney points at the new dialog's view before
                // the amount is written to it.
                initCunguanDialog();
                workerPrice = list1.get(position).getCost();
                tvPayMoney.setText("￥" + workerPrice + "元");
                mCustomDialog.show();
                break;
            case R.id.bt_order_replace://更换工人

                isOrderstatus = 5;
                taskId = list1.get(position).getTaskId() + "";
                // The dialog is built before its title view is written, since taskText is looked
                // up when it is created.
                initExitDialog();
                taskText.setText("您确定更换此师傅吗?更换后\n我们将重新为您匹配");
                mCustomDialog1.show();
                break;

            case R.id.bt_shoporder_fukuan://商城版支付
                initDingwei();
                initLocation();
                // Shop orders use the order id for both taskId and orderId, and the amount comes
                // from getTotalprices instead of getCost.
                taskId = list1.get(position).getOrderId()+"";
                orderId = list1.get(position).getOrderId() + "";//支付宝使用
                teamId = list1.get(position).getTeamId() + "";
                initCunguanDialog();
                workerPrice = list1.get(position).getTotalprices();
                tvPayMoney.setText("￥" + workerPrice + "元");
                mCustomDialog.show();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.error_view://错误图像
                onRefreshs();
                break;
            case R.id.ll_pay_close:
                mCustomDialog.dismiss();
                break;
            case R.id.bt_pay_ok:
                // The coordinates come from whatever the location listener last stored; if the fix
                // started on the pay tap has not arrived yet, a value from an earlier fix, or
                // none, is sent.
                this.locationJingwei = SharePreferencesUtils.getSharePreferencesUtils().getJingweidu();
                mCustomDialog.dismiss();
                if (selectId == 0) {
                    wechatPayInfo();
                } else if (selectId == 1) {
                    aliPayInfo();
                } else if (selectId == 2) {
                    // The bank-card channel makes no payment request here; it opens the bank-card
                    // screen with the order, team and amount, and isPay set to 0.
                    Bundle bundle = new Bundle();
                    bundle.putInt("isPay", 0);
                    bundle.putString("orderId", orderId);
                    bundle.putString("teamId", teamId);
                    bundle.putString("batch_amount", workerPrice);
                    Intent j = new Intent(getActivity(), AddBankCardActivity.class);
                    j.putExtras(bundle);
                    startActivity(j);
                }
                break;
            // Each channel row in the pay dialog selects its index and updates the three check
            // images.
            case R.id.ll_select_bt1:
                this.initSelect(0);
                break;
            case R.id.ll_select_bt2:
                this.initSelect(1);
                break;
            case R.id.ll_select_bt3:
                this.initSelect(2);
                break;
            case R.id.tv_exit_cancel:
                mCustomDialog1.dismiss();
                break;
            case R.id.tv_exit_confirm:
                //更换工人
                if (isOrderstatus == 5) {
                    insrt(taskId,ReplaceWorkerActivity.class);
                }
                mCustomDialog1.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();

        Intent i;
        // Types "3" and "4" are shop orders and open the shop detail screen keyed by order id;
        // every other type opens the regular detail screen keyed by task id.
        String type = list1.get(position).getType();
        if (type.equals("3") || type.equals("4")) {
            //商城版
            bundle.putString("taskID", list1.get(position).getOrderId() + "");
            bundle.putString("taskStatus", list1.get(position).getStatus() + "");
            i = new Intent(getActivity(), ShopOrderDataActivity.class);
        } else {
            //普通版
            bundle.putString("taskStatus", list1.get(position).getStatus() + "");
            bundle.putString("taskID", list1.get(position).getTaskId() + "");
            i = new Intent(getActivity(), OrderDataActivity.class);
        }
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * 更换工人确认dialog
     */
    private void initExitDialog() {
        // A new dialog is built on each replace-worker tap; its confirm and cancel buttons send
        // clicks to this fragment's onClick.
        mCustomDialog1 = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_exitlogin, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        taskText = ((TextView) mCustomDialog1.findViewById(R.id.tv_dialog_title));
        mCustomDialog1.findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }

    /**
     * 微信支付请求
     */
    public void toWXPay1(final WechatPay weiXinPay) {
        // The request is assembled on a new thread from the server's prepay result, and sendReq
        // hands it to the WeChat app; the outcome returns later as a WeiXin event.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = Constants.WECHAT_APPID;// 应用ID
                req.nonceStr = weiXinPay.getResult().getNoncestr();// 随机字符串
                // The WeChat SDK expects this fixed package value for in-app payment.
                req.packageValue = "Sign=WXPay";// 扩展字段
                req.sign = weiXinPay.getResult().getSign();// 签名
                req.partnerId = weiXinPay.getResult().getPartnerid();// 商家ID
                req.prepayId = weiXinPay.getResult().getPrepayid();// 预支付订单
                req.timeStamp = weiXinPay.getResult().getTimestamp();// 这次时间戳
                iwxapi.sendReq(req);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付业务
     */
    public void payV2() {
        // PayTask.payV2 blocks until Alipay finishes, so it runs on its own thread and posts the
        // result map to mHandler for the main-thread handling.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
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

    private void initCunguanDialog() {
        // Each pay tap starts again from WeChat as the selected channel with a fresh bottom dialog
        // whose clicks go to onClick.
        selectId = 0;
        mCustomDialog = new CustomDialog(getActivity(), 0, 0, R.layout.dialog_pay, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.findViewById(R.id.ll_pay_close).setOnClickListener(this);
        mCustomDialog.findViewById(R.id.bt_pay_ok).setOnClickListener(this);

        iv_select_bt1 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt1);//微信支付 选择图片
        mCustomDialog.findViewById(R.id.ll_select_bt1).setOnClickListener(this);

        iv_select_bt2 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt2);//支付宝 选择图片
        mCustomDialog.findViewById(R.id.ll_select_bt2).setOnClickListener(this);

        iv_select_bt3 = (ImageView) mCustomDialog.findViewById(R.id.iv_select_bt3);//银联 选择图片
        mCustomDialog.findViewById(R.id.ll_select_bt3).setOnClickListener(this);

        tvPayMoney = (TextView) mCustomDialog.findViewById(R.id.tv_pay_money);
        // The amount is drawn in the Impact font loaded from the app's assets.
        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Impact.ttf");
        tvPayMoney.setTypeface(fontFace);
        initSelect(selectId);
    }

    /**
     * Exactly one of the three check images is marked for 0, 1 or 2; any other id changes selectId
     * but leaves the images as they were.
     */
    private void initSelect(int id) {
        selectId = id;
        if (id == 0) {
            iv_select_bt1.setSelected(true);
            iv_select_bt2.setSelected(false);
            iv_select_bt3.setSelected(false);
        } else if (id == 1) {
            iv_select_bt1.setSelected(false);
            iv_select_bt2.setSelected(true);
            iv_select_bt3.setSelected(false);
        } else if (id == 2) {
            iv_select_bt1.setSelected(false);
            iv_select_bt2.setSelected(false);
            iv_select_bt3.setSelected(true);
        }
    }

    /**
     * Opens the given activity with the value passed as the "taskID" extra; used for the
     * replace-worker screen.
     */
    private void insrt(String content, Class<?> open) {
        Bundle bundle = new Bundle();
        bundle.putString("taskID", content);
        Intent i = new Intent(getContext(), open);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * 定位监听消息回调
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        /**
         * 定位请求回调函数
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results and server errors are dropped. Network and criteria failures are logged
            // but do not store the coordinates.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                // The text built here only describes the fix; the coordinates are what get used.
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude());
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");
                sb.append(location.getCityCode());
                sb.append("\ncity : ");
                sb.append(location.getCity());
                sb.append("\nDistrict : ");
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");
                sb.append(location.getStreet());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());
                sb.append("\nPoi: ");
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = (Poi) location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 单位：公里每小时
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 单位：米
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// 如果有海拔高度
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());// 单位：米
                    }
                    // 运营商信息
                    sb.append("\noperationers : ");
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
                // GPS, network and offline results are stored as "latitude,longitude" in shared
                // preferences, where the pay confirm button reads them.
                if (location.getLocType() != BDLocation.TypeNetWorkException
                        && location.getLocType() != BDLocation.TypeCriteriaException) {
                    SharePreferencesUtils.getSharePreferencesUtils().setJingweidu(location.getLatitude() + "," + location.getLongitude());
                }
                LogUtil.e(location.getProvince() + "*************" + location.getCity() + "***********" + location.getLatitude() + "," + location.getLongitude());
                // The service is stopped after any result that passes the first check, even a
                // failed one, so each start gives one attempt.
                locationService.stop();//定位到地址，停止定位
            }
        }

    };

    /**
     * 开启权限
     */
    private void initPermission() {
        // Asks for coarse location only; the outcome goes to permissionListener and any
        // explanation to rationaleListener.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * 权限说明Listener
     * 提供继续和取消两个选择
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Continue resumes the system request and cancel drops it, leading to onFailed.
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

    /**
     * 权限回调Listener
     * PermissionListener接口提供两个方法成功和失败
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_LOCATION: {
                    // Location starts only after the grant; initDingwei has already set
                    // locationService because the pay button calls it first.
                    locationService.start();
                    LogUtil.e("PermissionListener", "--------获取手机定位权限成功");
                }
                break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_LOCATION: {
                    LogUtil.e("PermissionListener", "--------获取手机定位权限失败");
                }
                break;
            }
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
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
}
