/*
 * Shows the signed-in user's orders as a paged list with pull-to-refresh and load-more. It also
 * handles the buttons on each row: pay, cancel, confirm installation, appeal, review, replace
 * worker, after-sales, logistics and sharing. Row data is kept in list1, and every adapter
 * callback reads it by position. Each row button copies that row's ids into fields such as taskId,
 * orderId and teamId, and the later dialog clicks and presenter requests read those fields. A
 * payment takes a location fix, then shows a payment sheet that starts a WeChat, Alipay or
 * bank-card payment. The Alipay outcome comes back through mHandler and the WeChat outcome through
 * an EventBus WeiXin event; on success both open DealDataActivity, ask for an order query and
 * reload the list.
 */
package com.elveren.ogxapp.features.myordermanager.status;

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
import com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.expressageinfo.ShopExpressageActivity;
import com.elveren.ogxapp.features.myservices.replaceworker.ReplaceWorkerActivity;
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

/**
 * Serves as the presenter contract's view and as the listener for adapter, refresh and click
 * events. The single onClick below handles the empty and error views and every dialog button,
 * telling them apart by view id.
 */
public class MyOrderManagerAllFragement extends Fragment implements MyOrderManagerContract.View,View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Held so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    public MyOrderManagerListAdapter adapters;
    private View errorView;
    /**
     * Set by a row button before the confirm dialog opens; on confirm, 1 cancels a task, 2
     * confirms installation, 4 cancels a shop order and 5 opens the replace-worker screen.
     */
    private int isOrderstatus;
    private View notDataView;
    /**
     * Backing list for the adapter. A first-page reload clears it and later pages are appended, so
     * a click position maps straight to an index here.
     */
    private List<OrderListBean.ListBean> list1 = new ArrayList<>();
    private boolean isPrinte = true;
    /**
     * mError and mNoData are chosen by orderPageStatusInfoFail and read once by onRefreshs, which
     * clears whichever one it acts on.
     */
    private boolean mError = true;
    private boolean mNoData = true;
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Payment sheet, confirm dialog and share sheet, in that order; each is rebuilt every time it
     * is needed.
     */
    private CustomDialog mCustomDialog;
    private CustomDialog mCustomDialog1;
    private CustomDialog mCustomDialog2;
    private ImageView iv_select_bt1;
    private ImageView iv_select_bt2;
    private ImageView iv_select_bt3;
    private TextView taskText;
    private TextView tvPayMoney;
    /**
     * orderType, orderId and teamId keep the values from the most recently clicked row until
     * another row button changes them.
     */
    private String orderType;
    private String orderId;
    private String teamId;
    /**
     * Amount shown on the payment sheet and later passed to DealDataActivity as dealPrice.
     */
    private String workerPrice;
    private String shareTitle;
    private String shareDes;
    private String shareImg;
    private String addressShare;
    private String shippingCode;
    private DialogUtil mDialogUtil;
    /**
     * page is the last page requested, page_total comes from the server reply, and pageCounter is
     * the step applied on load-more and taken back on failure.
     */
    private int page = 1;
    private int page_total = 0;
    private int page_size = 0;
    private int pageCounter = 1;
    /**
     * Delay in milliseconds used for refresh, load-more footer updates and empty-view switches.
     */
    private int delayMillis = 1000;
    /**
     * True unless the last load-more request failed; the load-more runnable sets it back to true
     * after showing the failure footer.
     */
    private boolean isErr = true;
    private String taskId;
    /**
     * Null until the first pay click runs initDingwei, which is why onDestroy checks it before
     * unregistering.
     */
    private LocationService locationService;
    private String trade_info;
    /**
     * Created and registered in initData; toWXPay1 sends payment requests through it.
     */
    private IWXAPI iwxapi;
    private AliRePayBean.ResultBean sResultBean;
    /**
     * Alipay order string taken from showaliPayInfo and consumed by the payV2 worker thread.
     */
    private String payInfo;
    /**
     * "latitude,longitude" text read from preferences when payment is confirmed; mListener is what
     * writes that preference.
     */
    private String locationJingwei;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 200;
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * The presenter is built with this fragment as its view and is disposed in onDestroy.
     */
    private MyOrderManagerPresenter mPresenter = new MyOrderManagerPresenter(this);
    /**
     * Chosen payment method: 0 WeChat, 1 Alipay, 2 bank card. It is reset to 0 whenever the
     * payment sheet is rebuilt.
     */
    private int selectId =0;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * A no-argument Handler is tied to the looper of the thread that constructs the fragment. This
     * lets payV2's background thread hand the Alipay result back so the screen can be updated.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    // On success, DealDataActivity opens with dealType "1" and the amount, and an
                    // Alipay order query is then sent. The WeChat path in onEventMainThreads sends
                    // dealType "2" instead. Any other status only shows a failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dealType", "1");
                        bundle.putString("dealPrice", workerPrice);
                        Intent intent = new Intent();
                        intent = new Intent(getActivity(),DealDataActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        aliPayOrderqueryInfo();//支付宝订单查询
                    } else {
                        ToastUtil.showMessage("支付失败!",getActivity());
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Takes no arguments; all state is filled in after the view is created.
     */
    public static MyOrderManagerAllFragement newInstance() {
        return new MyOrderManagerAllFragement();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, then binds mRecyclerView and mSwipeRefreshLayout; both are
        // used from initView onward.
        View view = View.inflate(getContext(), R.layout.frag_myinvest_all, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first because initData starts the first list request, and its reply
        // fills the adapter built here.
        initView();
        initData();

    }

    private void initView() {
        mDataLoadingDialog = new DataLoadingDialog(getActivity());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));
        //第一个参数，这你和你的RecyclerView直接的父控件，第二个参数是你自己的布局文件
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        // Clicks on the empty and error views go to onClick, which acts on them by view id.
        notDataView.setOnClickListener(this);
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(this);

        //第一步：为RecyclerView准备好一组空数据，new Adapter类时，传入。
        adapters = new MyOrderManagerListAdapter(new ArrayList<OrderListBean.ListBean>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);
    }
    private void initData() {
        // Requests page one right away.
        orderPageStatusInfo();

        // Registers the app id with WeChat so toWXPay1 can later send payment requests.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), Constants.WECHAT_APPID, true);
        iwxapi.registerApp(Constants.WECHAT_APPID);

    }

    /**
     * Runs on the main thread. Type 2 is a share result and is only logged, type 3 is a payment
     * result, and type 6 triggers a list reload after an after-sales request. Other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin weixin) {
        Log.i("wxevent", "收到eventbus请求 type:" + weixin.getType());
        if (weixin.getType() == 2) {//微信分享回调
            switch (weixin.getErrCode()) {
                case BaseResp.ErrCode.ERR_OK://分享成功
                    Log.i("wxevent", "微信分享成功.....");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://分享取消
                    Log.i("wxevent", "微信分享取消.....");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://分享拒绝
                    Log.i("wxevent", "微信分享被拒绝.....");
                    break;
            }
        } else if (weixin.getType() == 3) {//微信支付回调
            // An error code of 0 is the only one handled; the success screen and the order query
            // follow the same order as in the Alipay handler.
            if (weixin.getErrCode() == 0) {
                Log.i("wxevent", "微信支付成功.....");
                Bundle bundle = new Bundle();
                bundle.putString("dealType", "2");
                bundle.putString("dealPrice", workerPrice);
                Intent intent = new Intent();
                intent = new Intent(getActivity(),DealDataActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

                wechantOrderqueryInfo();
            }
        } else if (weixin.getType() == 6) {//售后申请返回
            if (weixin.getErrCode() == 0) {
                Log.i("wxevent", "售后申请返回刷新.....");
                // Reloads page one so the list shows the after-sales change.
                orderPageStatusInfo();
            }
        }
    }
    /**
     * 定位
     */
    private void initLocation() {
        LogUtil.e("定位*************initLocation");

        if (Build.VERSION.SDK_INT >= 23) {
            initPermission();

        } else {
            locationService.start();
        }
    }

    private void initDingwei() {
        // -----------location config ------------
        locationService = ((BaseApplication) getActivity().getApplication()).locationService;
        //注册监听
        locationService.unregisterListener(mListener);
        locationService.registerListener(mListener);
        // The host activity's "from" extra picks the option set: 0 (also used when the extra is
        // missing) picks the default client option, 1 picks getOption, and any other value leaves
        // the current option in place.
        int type = getActivity().getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Guarded because the fragment can be attached again while still registered; it
        // unregisters in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册eventbus
        }
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        adapters.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);

        // After the delay, page one is requested, page is reset to 1, the spinner stops and
        // load-more is turned back on. The reply itself may arrive later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新数据
                orderPageStatusInfo();
                page = 1;
                mSwipeRefreshLayout.setRefreshing(false);
                adapters.setEnableLoadMore(true);//数据加载完再打开
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves forward only while pages remain. For example, page 1 of 3 becomes 2 and page 2 is
        // requested; at page 3 of 3 nothing is fetched.
        if (page < page_total) {
            page += pageCounter;
            orderPageStatusMoreInfo();
        }

        // After the delay, the footer state is set from page and isErr. The reply to the request
        // above may still be pending, so a failure flagged later only shows on the next load-more.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once the last page is reached, loadMoreEnd(false) shows the end footer instead
                // of hiding it.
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
                        // Reset so the next attempt starts out as a success.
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
        // Order of teardown: stop the presenter's work, drop the location listener if a service
        // was fetched, then leave EventBus.
        mPresenter.dispose();
        if (locationService != null) {
            locationService.unregisterListener(mListener);
        }
        EventBus.getDefault().unregister(this);//注销
    }

    @Override
    public void orderPageStatusInfo() {
        // Clearing here means the reply to this page-one request replaces the list instead of
        // adding to it.
        if (list1 != null) {
            list1.clear();
        }
        // Page number "1" is sent as text together with the fixed second argument.
        mPresenter.orderPageStatusInfo("1", "3");
    }

    @Override
    public void orderPageStatusMoreInfo() {
        // Sends the page that onLoadMoreRequested just advanced to, with the same second argument.
        mPresenter.orderPageStatusInfo(page + "", "3");
    }

    @Override
    public void showOrderPageStatusInfo(OrderListBean pagesBean) {
        // Code 0 fills the list and code -1 shows a login-expired toast; any other code leaves the
        // screen unchanged.
        if (pagesBean.getCode() == 0) {
            if (pagesBean.getList() != null && pagesBean.getList().size() > 0) {
                // Appends the new rows; after a page-one request list1 was already cleared, so
                // this rebuilds the list.
                list1.addAll(pagesBean.getList());
            }
            if (list1 != null) {
                // Saved for onLoadMoreRequested to decide whether more pages exist.
                page_total = pagesBean.getPage_total();
                adapters.setOnItemChildClickListener(this);
                adapters.setOnLoadMoreListener(this, mRecyclerView);
                adapters.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                // Turns off load-more when the rows do not fill the screen, so a short list does
                // not keep asking for more.
                adapters.disableLoadMoreIfNotFullPage();
                adapters.setNewData(list1);
                adapters.notifyDataSetChanged();
            }

            // An empty result clears the adapter and shows the no-data view.
            if (list1.size() == 0) {
                adapters.setNewData(null);
                adapters.setEmptyView(notDataView);
            }

        } else if(pagesBean.getCode() == -1){
            ToastUtil.showMessage("未登录,请重新登录!",getActivity());
            LogUtil.e("**********登录失效,请重新登录********");
        }
    }

    @Override
    public void orderPageStatusInfoFail() {
        LogUtil.e("**********pagesListInfoFail********");
        // Without a network the error view is chosen; with one, the no-data view is chosen.
        // onRefreshs shows the choice after its delay.
        if (!NetUtil.hasNetwork(getActivity())) {
            mError = true;
            mNoData = false;
        } else {
            mError = false;
            mNoData = true;
        }

        // An empty list means page one failed, so the adapter is cleared. Otherwise a load-more
        // failed: isErr is set to false and page rolls back, so from page 2 it returns to 1 and
        // the next load-more asks for page 2 again.
        if (list1.isEmpty()) {
            adapters.setNewData(null);
        } else {
            isErr = false;
            page -= pageCounter;
        }
        onRefreshs();
    }

    @Override
    public void wechatPayInfo() {
        // Sends the order and team ids from the clicked row, a fixed IP text and the last stored
        // coordinates.
        mPresenter.wechatPayInfo(orderId, "127.0.0.1",teamId, locationJingwei);
    }

    @Override
    public void showwechatPayInfo(WechatPay weiXinPay) {
        // Only code 0 launches the WeChat payment; the server message is shown whatever the code.
        if (weiXinPay.getCode() == 0) {
            //微信支付
            toWXPay1(weiXinPay);
        }

        ToastUtil.showMessage(weiXinPay.getMsg(),getActivity());
    }

    @Override
    public void wechatPayInfoFail() {
        ToastUtil.showMessage("支付失败!",getActivity());
    }

    @Override
    public void aliPayInfo() {
        mPresenter.aLiRePayInfo(taskId,orderId,teamId, locationJingwei);
    }

    @Override
    public void showaliPayInfo(AliRePayBean weiXinPay) {
        // On code 0 the URL-encoded sign is logged and the returned body becomes payInfo for
        // payV2. The message toast runs for every code.
        if (weiXinPay.getCode() == 0) {
            try {
                LogUtil.e("encodedSign******** " + URLEncoder.encode(weiXinPay.getResult().getSign(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            payInfo = weiXinPay.getBodys();

            payV2();
        }

        ToastUtil.showMessage(weiXinPay.getMsg(),getActivity());
    }

    @Override
    public void aliPayInfoFail() {
        ToastUtil.showMessage("支付失败!",getActivity());
    }

    @Override
    public void cancelTaskInfo() {
        // taskId comes from the row whose cancel button opened the confirm dialog.
        mPresenter.cancelTaskInfo(taskId);
    }

    @Override
    public void showcancelTaskInfo(WechatBean weiXinPay) {
        // Success reloads page one so the cancelled order's new state shows.
        if (weiXinPay.getCode() == 0) {
            orderPageStatusInfo();
        }
        ToastUtil.showMessage(weiXinPay.getMsg(),getActivity());
    }

    @Override
    public void cancelTaskInfoFail() {
        ToastUtil.showMessage("取消订单失败!",getActivity());
    }

    @Override
    public void postAffirmFinishInfo() {
        // Confirms installation for the taskId of the row that opened the confirm dialog.
        mPresenter.postAffirmFinishInfo(taskId);
    }

    @Override
    public void showPostAffirmFinishInfo(WechatBean weiXinPay) {
        if (weiXinPay.getCode() == 0) {
            orderPageStatusInfo();
        }
        ToastUtil.showMessage(weiXinPay.getMsg(),getActivity());
    }

    @Override
    public void postAffirmFinishInfoFail() {
        ToastUtil.showMessage("确认完成安装失败!",getActivity());
    }

    @Override
    public void wechantOrderqueryInfo() {
        // Queries the WeChat payment state using the ids saved when the pay button was clicked.
        mPresenter.wechantOrderqueryInfo(taskId,orderType);
    }

    @Override
    public void showwechantOrderqueryInfo(WechatPay weiXinPay) {
        // Reloads and shows the server message whatever the reply code.
        orderPageStatusInfo();
        ToastUtil.showMessage(weiXinPay.getMsg(),getActivity());
    }

    @Override
    public void wechantOrderqueryInfoFail() {

    }

    @Override
    public void aliPayOrderqueryInfo() {
        if (trade_info != null) {
            try {
                trade_info = new String(trade_info.getBytes(), "UTF-8");
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }

        LogUtil.e("getBytes********", "");

        // Queries the Alipay payment state with the same saved ids as the WeChat query.
        mPresenter.aliPayOrderqueryInfo(taskId,orderType);
    }

    @Override
    public void showaliPayOrderqueryInfo(WechatBean weiXinPay) {
        // Reloads only on code 0; the message toast runs for every code.
        if (weiXinPay.getCode() == 0) {
            orderPageStatusInfo();
        }
        ToastUtil.showMessage(weiXinPay.getMsg(),getActivity());
    }

    @Override
    public void aliPayOrderqueryInfoFail() {

    }

    @Override
    public void cancelShopOrderInfo() {
        // For shop orders taskId holds the order id, set by the shop cancel button.
        mPresenter.cancelShopOrderInfo(taskId);
    }

    @Override
    public void showcancelShopOrderInfo(WechatBean weiXinPay) {
        if (weiXinPay.getCode() == 0) {
            orderPageStatusInfo();
        }
        ToastUtil.showMessage(weiXinPay.getMsg(),getActivity());
    }

    @Override
    public void cancelShopOrderInfoFail() {
        ToastUtil.showMessage("取消订单失败!",getActivity());
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading share the single dialog created in initView.
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    /**
     * Shows a loading view at once, then after the delay replaces it. For example, a failure with
     * network gives mError false and mNoData true, so the no-data view is shown and mNoData is
     * cleared. Tapping the error view later finds both flags false and reloads.
     */
    private void onRefreshs() {
        adapters.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mError) {//网络加载失败
                    LogUtil.e("**************mError********");
                    adapters.setEmptyView(errorView);
                    mError = false;
                } else {
                    if (mNoData) {
                        LogUtil.e("**************mNoData********");
                        adapters.setEmptyView(notDataView);
                        mNoData = false;
                    } else {
                        orderPageStatusInfo();
                        LogUtil.e("**************setNewData********");
                    }
                }
            }
        }, delayMillis);
    }

    /**
     * position indexes list1. Each case copies that row's ids into fields before building its
     * dialog, because the dialog's buttons and the later requests read only those fields.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.bt_order_pay://支付
                // initDingwei must come before initLocation, which starts the service it sets. The
                // new fix is written to preferences asynchronously, so confirm may still read an
                // older value.
                initDingwei();
                initLocation();
                orderType = "1";
                taskId = list1.get(position).getTaskId() + "";
                orderId = list1.get(position).getOrderId() + "";
                teamId = list1.get(position).getTeamId() + "";
                // The payment sheet must be built before tvPayMoney is used, because
                // initCunguanDialog is what assigns it.
                initCunguanDialog();
                // Service orders show getCost; the shop pay branch below uses getTotalprices.
                workerPrice = list1.get(position).getCost();
                tvPayMoney.setText("￥"+workerPrice+"元");
                mCustomDialog.show();

                break;
            case R.id.bt_order_ok://确认完成
                // Each confirm-style case sets isOrderstatus and taskId, builds a new confirm
                // dialog and then sets its title, since taskText belongs to that new dialog.
                isOrderstatus = 2;
                taskId = list1.get(position).getTaskId() + "";
                initExitDialog();
                taskText.setText("是否确认完成安装?");
                mCustomDialog1.show();
                break;
            case R.id.bt_order_shensu://申诉
                // Opens the appeal screen with the row's task id.
                insrt(list1.get(position).getTaskId() + "", AppealActivity.class);
                break;
            case R.id.bt_order_cancle:
                isOrderstatus = 1;
                orderType = "1";
                taskId = list1.get(position).getTaskId() + "";
                initExitDialog();
                taskText.setText("是否取消订单?");
                mCustomDialog1.show();
                break;
            case R.id.bt_order_replace://更换师傅
                isOrderstatus = 5;
                taskId = list1.get(position).getTaskId() + "";
                initExitDialog();
                taskText.setText("您确定更换此师傅吗?更换后\n我们将重新为您匹配");
                mCustomDialog1.show();
                break;
            case R.id.bt_order_pingjia://评价
                insrt(list1.get(position).getTaskId() + "", EvaluateActivity.class);
                break;
            case R.id.bt_order_chongxinfabu://重新发布
                isOrderstatus = 3;
                taskId = list1.get(position).getTaskId() + "";
                initExitDialog();
                taskText.setText("是否重新发布?");
                mCustomDialog1.show();
                break;
            case R.id.bt_order_jindu://订单进度
                break;
            case R.id.bt_order_share://分享
                // These two share buttons use fixed share content; only the invite button takes
                // its content from the row.
                addressShare = "http://merchant.example/text/Merchantdownload/index.html";
                shareTitle = "示例—提供安装售后服务";
                shareDes = "为商家/师傅相互提供安装资源的O2O服务平台";
                shareImg = "http://assets.example/merchant216.png";
                initShareDialog();
                mCustomDialog2.show();
                break;

            case R.id.bt_shoporder_fukuan:
                initDingwei();
                initLocation();
                // For shop orders both taskId and orderId take the order id, and orderType is not
                // changed here.
                taskId = list1.get(position).getOrderId() + "";
                teamId = list1.get(position).getTeamId() + "";
                orderId = list1.get(position).getOrderId() + "";
                initCunguanDialog();
                workerPrice = list1.get(position).getTotalprices();
                tvPayMoney.setText("￥"+workerPrice+"元");
                mCustomDialog.show();

                break;
            case R.id.bt_shoporder_quxiao:
                isOrderstatus = 4;
                taskId = list1.get(position).getOrderId() + "";
                initExitDialog();
                // Type "3" asks about cancelling the order; any other type asks about cancelling
                // the group buy.
                if (list1.get(position).getType().equals("3")) {
                    taskText.setText("是否取消订单?");
                } else {
                    taskText.setText("是否取消拼团?");
                }
                mCustomDialog1.show();

                break;
            case R.id.bt_shoporder_wuliu:
                // Opens logistics for the order with isFragment set to true.
                Bundle bundle2 = new Bundle();
                bundle2.putString("taskID", list1.get(position).getOrderId() + "");
                bundle2.putBoolean("isFragment", true);
                Intent intent2 = new Intent(getActivity(),ShopExpressageActivity.class);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.bt_shoporder_tuikuan:
                //申请退款
                orderId = list1.get(position).getOrderId() + "";
                // Refund and exchange open the same after-sales screen and differ only in the
                // orderType boolean.
                Bundle bundle = new Bundle();
                bundle.putString("taskID", orderId);
                bundle.putBoolean("orderType", false);
                Intent intent = new Intent(getActivity(),ApplyAfterSalesDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bt_shoporder_huanhuo:
                //申请换货
                orderId = list1.get(position).getOrderId() + "";
                Bundle bundle1 = new Bundle();
                bundle1.putString("taskID", orderId);
                bundle1.putBoolean("orderType", true);
                Intent intent1 = new Intent(getActivity(),ApplyAfterSalesDetailActivity.class);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.bt_shoporder_pingjia:
                //评价
                break;
            case R.id.bt_shoporder_shouhou:
                //售后申请
                orderId = list1.get(position).getOrderId() + "";
                // Opens the after-sales application screen for the row's order id.
                insrt(orderId, ApplyAfterSalesActivity.class);
                break;
            case R.id.bt_shoporder_shaidan:
                //晒订单
                addressShare = "http://merchant.example/text/Merchantdownload/index.html";
                shareTitle = "示例—提供安装售后服务";
                shareDes = "为商家/师傅相互提供安装资源的O2O服务平台";
                shareImg = "http://assets.example/merchant216.png";
                initShareDialog();
                mCustomDialog2.show();
                break;
            case R.id.bt_shoporder_yaoqing:
                //邀请好友
                String orderStatus = list1.get(position).getStatus() + "";
                if (orderStatus.equals("0")) {//生成订单开团
                    addressShare = list1.get(position).getInviteAddress() + "";
                    shareTitle = "我正在发起拼团，邀请您一起来开团，一起享受最高优惠价格";
                    shareDes = "目前离开团就差一点点咯…";
                } else if(orderStatus.equals("3")){//参与订单
                    addressShare = list1.get(position).getShareAddress() + "";
                    shareTitle = "我正在参与拼团，邀请您一起来参团，一起享受最高优惠价格";
                    shareDes = "目前离拼成就差一点点咯…";
                }
                shareImg = list1.get(position).getImage() + "";
                initShareDialog();
                mCustomDialog2.show();
                break;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.error_view://重新加载
                onRefreshs();
                break;
            case R.id.ll_pay_close:
                mCustomDialog.dismiss();
                break;
            case R.id.bt_pay_ok://确定支付
                // Reads the coordinates saved by mListener just before the chosen payment request
                // sends them.
                locationJingwei = SharePreferencesUtils.getSharePreferencesUtils().getJingweidu();

                mCustomDialog.dismiss();
                // The sheet closes first, then selectId picks the method; bank card opens
                // AddBankCardActivity with the order, team and amount instead of calling the
                // presenter.
                if (selectId ==0) {//微信支付
                    wechatPayInfo();
                } else if (selectId ==1) {//支付宝支付
                    aliPayInfo();
                } else if (selectId ==2) {//银联支付
                    Bundle bundle = new Bundle();
                    bundle.putInt("isPay", 0);
                    bundle.putString("orderId",orderId);
                    bundle.putString("teamId",teamId);
                    bundle.putString("batch_amount",workerPrice);
                    final Intent intent = new Intent(getActivity(), AddBankCardActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            case R.id.ll_select_bt1://微信
                initSelect(0);
                break;
            case R.id.ll_select_bt2://支付宝
                initSelect(1);
                break;
            case R.id.ll_select_bt3://银联
                initSelect(2);
                break;
            case R.id.tv_exit_cancel:
                mCustomDialog1.dismiss();
                break;
            case R.id.tv_exit_confirm:
                // No other isOrderstatus value has an action here; the dialog closes in every
                // case.
                if (isOrderstatus == 1) {//取消任务
                    cancelTaskInfo();
                } else if(isOrderstatus == 2) {//是否确认完成安装
                    postAffirmFinishInfo();
                } else if(isOrderstatus == 4) {//取消拼团
                    cancelShopOrderInfo();
                } else if(isOrderstatus == 5) {//更换师傅
                    insrt(taskId,ReplaceWorkerActivity.class);
                }


                mCustomDialog1.dismiss();
                break;
            // Each share option uses the content fields set by the button that opened the sheet;
            // the Weibo option only closes the sheet.
            case R.id.ll_share_wx://微信
                weiXin();
                mCustomDialog2.dismiss();
                break;
            case R.id.ll_share_pyq://朋友圈
                weixinCircle();
                mCustomDialog2.dismiss();
                break;
            case R.id.ll_share_qq://qq
                qq();
                mCustomDialog2.dismiss();
                break;
            case R.id.ll_share_wb://微博
                mCustomDialog2.dismiss();
                break;
            case R.id.ll_share_cancle://取消
                mCustomDialog2.dismiss();
                break;

        }
    }

    /**
     * Types "3" and "4" are shop orders and open ShopOrderDataActivity keyed by order id. Every
     * other type opens OrderDataActivity keyed by task id. Both receive the row status.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        Intent intent = null;
        String type = list1.get(position).getType();
        if (type.equals("3") || type.equals("4")) {
            bundle.putString("taskID", list1.get(position).getOrderId() + "");
            bundle.putString("taskStatus", list1.get(position).getStatus() + "");
            intent = new Intent(getActivity(),ShopOrderDataActivity.class);
        } else {
            bundle.putString("taskStatus", list1.get(position).getStatus() + "");
            bundle.putString("taskID", list1.get(position).getTaskId() + "");
            intent = new Intent(getActivity(),OrderDataActivity.class);
        }

        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initExitDialog() {
        // A new centered dialog is built on every call and cannot be closed by tapping outside;
        // its title view is kept in taskText so the caller can set the question.
        mCustomDialog1 = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_exitlogin, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        taskText = (TextView) mCustomDialog1.findViewById(R.id.tv_dialog_title);
        mCustomDialog1.findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }

    /**
     * 微信支付
     */
    public void toWXPay1(final WechatPay weixinPay) {
        // Builds the request from the server's prepay fields, with the fixed package value WeChat
        // app pay expects, and sends it from a worker thread. The outcome is handled as a type 3
        // WeiXin event in onEventMainThreads.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = Constants.WECHAT_APPID;
                request.nonceStr = weixinPay.getResult().getNoncestr();
                request.packageValue = "Sign=WXPay";
                request.sign = weixinPay.getResult().getSign();
                request.partnerId = weixinPay.getResult().getPartnerid();
                request.prepayId = weixinPay.getResult().getPrepayid();
                request.timeStamp = weixinPay.getResult().getTimestamp();

                iwxapi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付，结果通过mHandler返回
     */
    public void payV2() {
        // PayTask.payV2 blocks until the user finishes, so it runs on its own thread; true asks
        // the SDK to show its loading view. The result map goes to mHandler as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo,true);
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
     * 订单支付弹窗
     */
    private void initCunguanDialog() {
        // Each build resets the choice to WeChat and anchors a new sheet at the bottom; the amount
        // field uses a font loaded from assets.
        selectId =0;
        mCustomDialog = new CustomDialog(getActivity(), 0, 0, R.layout.dialog_pay, R.style.Theme_dialog, Gravity.BOTTOM);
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
        Typeface typeFace =Typeface.createFromAsset(getActivity().getAssets(),"fonts/Impact.ttf");
        tvPayMoney.setTypeface(typeFace);

        initSelect(selectId);

    }

    /**
     * Marks exactly one of the three icons as selected for 0, 1 or 2; any other value is stored
     * but leaves the icons unchanged.
     */
    private void initSelect(int i) {
        selectId = i;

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
     * 分享dialog
     */
    private void initShareDialog() {
        // The share sheet's five options all report to onClick.
        mCustomDialog2 = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_share, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog2.setCanceledOnTouchOutside(false);
        mCustomDialog2.findViewById(R.id.ll_share_wx).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_pyq).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_qq).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_wb).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_cancle).setOnClickListener(this);
    }

    /**
     * qq
     */
    public void qq() {
        // qq, weiXin and weixinCircle all share the content fields set just before the sheet
        // opened and differ only in the target platform.
        ShareUtils.shareWeb(getActivity(), addressShare, shareTitle, shareDes, shareImg, R.mipmap.icon_about,
                SHARE_MEDIA.QQ);
    }

    /**
     * 微信
     */
    public void weiXin() {
        ShareUtils.shareWeb(getActivity(), addressShare, shareTitle, shareDes, shareImg, R.mipmap.icon_about,
                SHARE_MEDIA.WEIXIN);
    }

    /**
     * 微信朋友圈
     */
    public void weixinCircle() {
        ShareUtils.shareWeb(getActivity(), addressShare, shareTitle, shareDes, shareImg, R.mipmap.icon_about,
                SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * 跳转
     */
    private void insrt(String ta_id, Class<?> cl) {
        // Opens the given activity with the id in the taskID extra, the key the other screens here
        // also use.
        Bundle bundle1 = new Bundle();
        bundle1.putString("taskID", ta_id);
        Intent intent1 = new Intent(getContext(), cl);
        intent1.putExtras(bundle1);
        startActivity(intent1);
    }

    /**
     * Ignores null fixes and server errors. For any other fix it builds a diagnostic text, saves
     * "latitude,longitude" (for example 30.5 and 114.3 become "30.5,114.3") to preferences for
     * payment, and stops the service, so each pay click gets one fix.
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
                    sb.append("\noperationers : ");
                    sb.append(location.getOperators());// 运营商信息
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
                // This preference is what the pay confirm button reads into locationJingwei.
                SharePreferencesUtils.getSharePreferencesUtils().setJingweidu(location.getLatitude()+","+location.getLongitude());
                LogUtil.e(location.getProvince()+"*************"+location.getCity()+"***********"
                        +location.getLatitude()+","+location.getLongitude());
                // Stopping after the first fix means a later pay click has to start the service
                // again through initLocation.
                locationService.stop();
            }
        }
    };

    /**
     * 申请定位权限
     */
    private void initPermission() {
        // Asks for coarse location under code 200; permissionListener starts the service on grant,
        // and rationaleListener explains the request when the system asks for a rationale.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_LOCATION)
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    private static final int REQUEST_INSTALL_PACKAGES = 500;

    /**
     * Continue resumes the pending request and cancel abandons it; both close the dialog first.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 提示框。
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
     * Only code 200 starts the location service, so the coordinates are refreshed only once the
     * permission is granted.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_LOCATION: {
                    locationService.start();
                    LogUtil.e("PermissionListener", "--------获取手机定位权限成功");
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_LOCATION: {
                    LogUtil.e("PermissionListener", "--------获取手机定位权限失败");
                    break;
                }
                default:
                    break;
            }
            // 是否有不再提示并拒绝的权限。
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
}
