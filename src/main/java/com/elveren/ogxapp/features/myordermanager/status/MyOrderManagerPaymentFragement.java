/*
 * Shows a paged list of the user's orders for one status, filled by MyOrderManagerPresenter, and
 * lets each row be cancelled, paid, tracked or opened in a detail screen. The presenter answers
 * each request through the matching show…/…Fail callback, and those callbacks update list1, the
 * adapter and the empty or error views. Row buttons first copy the row's ids into shared fields
 * such as taskId, orderId and teamId, then open a dialog; the dialog's buttons later read those
 * fields to call the presenter. Paying goes through WeChat, Alipay or the bank card screen. WeChat
 * results come back as EventBus events, and Alipay results come back as a Handler message.
 */
package com.elveren.ogxapp.features.myordermanager.status;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.OrderListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.config.Constants;
import com.elveren.ogxapp.common.pay.PayResult;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.DialogUtil;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.NetUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.myservices.orderdata.OrderDataActivity;
import com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.ShopOrderDataActivity;
import com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.expressageinfo.ShopExpressageActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderManagerPaymentFragement extends Fragment implements MyOrderManagerContract.View, View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound views.
     */
    Unbinder unbinder;
    public MyOrderManagerListAdapter adapters;
    private MyOrderManagerPresenter mPresenter = new MyOrderManagerPresenter(this);
    /**
     * Rows shown by the adapter. The first-page load clears it, and each later page is appended to
     * it.
     */
    private List<OrderListBean.ListBean> list1 = new ArrayList<>();
    private boolean isPrinte = true;
    /**
     * Chosen by orderPageStatusInfoFail and read once by onRefreshs: mError selects the error view
     * and mNoData the empty view, and each is reset to false after use.
     */
    private boolean mError = true, mNoData = true;
    /**
     * page is the last page requested, page_total comes from the server, pageCounter is the step
     * between pages, and delayMillis (1000 ms) delays refresh and load-more work.
     */
    private int page = 1, page_total = 0, page_size = 0, pageCounter = 1, delayMillis = 1000;
    private View notDataView, errorView;
    /**
     * Read by the delayed load-more check; while true, a page below page_total ends with
     * loadMoreComplete.
     */
    private boolean isErr = true;
    private IWXAPI iwxapi;
    private CustomDialog mCustomDialog, mCustomDialog1;
    private TextView taskText, tvPayMoney;
    private ImageView iv_select_bt1, iv_select_bt2, iv_select_bt3;
    private int selectId = 0;
    /**
     * Context for the row whose button was pressed last, filled by onItemChildClick and read by
     * the cancel, pay and order-query requests that follow.
     */
    private String taskId, payInfo, orderType, shippingCode, addressShare, orderId, trade_info, teamId, workerPrice;
    private AliRePayBean.ResultBean sResultBean;
    /**
     * 1 means a task cancel and 4 a shop-order cancel; onClick reads it when the cancel dialog is
     * confirmed.
     */
    private int isOrderstatus;
    /**
     * Message code that payV2 uses to pass the Alipay result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private DataLoadingDialog mDataLoadingDialog;
    private DialogUtil mDialogUtil;

    public static MyOrderManagerPaymentFragement newInstance() {
        return new MyOrderManagerPaymentFragement();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params come from the container that
        // later holds it.
        View view = View.inflate(getContext(), R.layout.frag_myinvest_payment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initData's first load fills the adapter and views that
        // initView creates.
        initView();
        initData();
    }

    private void initView() {
        // Shown and hidden by the presenter through showLoading and hideLoading.
        mDataLoadingDialog = new DataLoadingDialog(getActivity());
        /**swipeRefreshLayout**/
        mRecyclerView.setHasFixedSize(true);
        // Vertical list; its adapter begins empty until the first load answers.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));
        /**空页面**/
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(this);
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        // A tap on the error view goes to onClick, which starts onRefreshs again.
        errorView.setOnClickListener(this);
        /**adapter**/
        adapters = new MyOrderManagerListAdapter(new ArrayList<>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);
    }

    private void initData() {
        // Starts the first load of page 1 right away; the WeChat API below is set up once the
        // request is issued.
        orderPageStatusInfo();
        // The IWXAPI instance is kept for toWXPay1, which sends pay requests through it.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), Constants.WECHAT_APPID, true); // 初始化微信api
        iwxapi.registerApp(Constants.WECHAT_APPID); // 注册到微信

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Receives WeChat results posted on EventBus and runs on the main thread, so it may touch
     * views and the presenter. Type 1 does nothing and type 2 only logs. Type 3 with error code 0
     * asks the server for the order's state, and any other pay result is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin event) {
        Log.i("wxevent", "收到eventbus请求 type:" + event.getType());
        if (event.getType() == 1) {
            // 微信登录回调

        } else if (event.getType() == 2) {
            // 微信分享回调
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
                default:
                    break;
            }

        } else if (event.getType() == 3) {
            // 微信支付回调
            switch (event.getErrCode()) {
                case 0:
                    Log.i("wxevent", "微信支付成功.....");

                    wechantOrderqueryInfo();
                    break;

            }

        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The check keeps a second attach from registering twice, since unregistering happens only
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onAttach(activity);
    }

    /**
     * Locks load-more and the list, then reloads page 1 after delayMillis. The runnable returns
     * early once the view is destroyed, because unbinding leaves mSwipeRefreshLayout null.
     */
    @Override
    public void onRefresh() {
        adapters.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefreshLayout == null) {
                    return;
                }
                orderPageStatusInfo();
                // page is reset after the request is sent; the answer arrives later, so the next
                // load-more counts from 1.
                page = 1;
                mSwipeRefreshLayout.setRefreshing(false);
                adapters.setEnableLoadMore(true);//数据设置之后可以打开加载更多
            }
        }, delayMillis);
    }

    /**
     * Asks for the next page only while page < page_total, then after delayMillis decides the
     * footer state whether or not the answer has come. Example with page_total 3: page 1 becomes
     * 2, and 2 < 3 gives loadMoreComplete; the next call makes page 3, and 3 >= 3 gives
     * loadMoreEnd.
     */
    @Override
    public void onLoadMoreRequested() {
        if (page < page_total) {
            page = page + pageCounter;
            orderPageStatusMoreInfo();
        }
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
                        // The flag is set back so the retry that follows loadMoreFail starts in
                        // the success state.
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
        // Presenter work is released and the EventBus subscription removed when the fragment is
        // destroyed, matching the registration in onAttach.
        mPresenter.dispose();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void orderPageStatusInfo() {
        if (list1 != null) {
            list1.clear();
            adapters.notifyDataSetChanged();
        }
        mPresenter.orderPageStatusInfo("1", "0");
    }

    @Override
    public void orderPageStatusMoreInfo() {
        // Sends the current page number, already advanced by onLoadMoreRequested; the answer is
        // appended to list1.
        mPresenter.orderPageStatusInfo("" + page, "0");
    }

    @Override
    public void showOrderPageStatusInfo(OrderListBean orderListBean) {
        if (orderListBean.getCode() == 0) {
            if (orderListBean.getList() != null && orderListBean.getList().size() > 0) {
                list1.addAll(orderListBean.getList());
            }
            if (list1 != null) {
                page_total = orderListBean.getPage_total();
                adapters.setOnItemChildClickListener(this);
                adapters.setOnLoadMoreListener(this, mRecyclerView);
                adapters.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                adapters.disableLoadMoreIfNotFullPage();
                //让没有占满页面的RecycleView的也可以滑动
                adapters.setNewData(list1);
                adapters.notifyDataSetChanged();
            }
            if (list1.size() == 0) {
                // Passing null gives the adapter no rows, so the empty view set next is what the
                // user sees.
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
        // orderId and teamId come from the row whose pay button was pressed in onItemChildClick.
        mPresenter.wechatPayInfo(orderId, "127.0.0.1", teamId, "");
    }

    @Override
    public void showwechatPayInfo(WechatPay weiXinPay) {
        if (weiXinPay.getCode() == 0) {
            toWXPay1(weiXinPay);
        }
        ToastUtil.showMessage(weiXinPay.getMsg(), getActivity());

    }

    @Override
    public void wechatPayInfoFail() {
        ToastUtil.showMessage("支付失败!", getActivity());

    }

    @Override
    public void aliPayInfo() {
        // taskId, orderId and teamId are the values stored when the pay dialog was opened.
        mPresenter.aLiRePayInfo(taskId, orderId, teamId, "");
    }

    @Override
    public void showaliPayInfo(AliRePayBean aliPay) {
        if (aliPay.getCode() == 0) {

            try {
                String encodedSign = URLEncoder.encode(aliPay.getResult().getSign(), "UTF-8");
                LogUtil.e("encodedSign******** "+encodedSign);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            payInfo = aliPay.getBodys();
            payV2();
        }
        ToastUtil.showMessage(aliPay.getMsg(), getActivity());
    }

    @Override
    public void aliPayInfoFail() {
        ToastUtil.showMessage("支付失败!");
    }

    @Override
    public void wechantOrderqueryInfo() {
        // Called after a WeChat pay success event, with the taskId and orderType held from the
        // last row action.
        mPresenter.wechantOrderqueryInfo(taskId, orderType);
    }

    @Override
    public void showwechantOrderqueryInfo(WechatPay weiXinPay) {
        orderPageStatusInfo();
        ToastUtil.showMessage(weiXinPay.getMsg(), getActivity());
    }

    @Override
    public void wechantOrderqueryInfoFail() {
        ToastUtil.showMessage("订单查询失败!", getActivity());
        orderPageStatusInfo();
    }

    @Override
    public void aliPayOrderqueryInfo() {
        try {
            trade_info = new String(trade_info.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.e("getBytes********", "");


        // Sends the stored taskId and orderType to the presenter.
        mPresenter.aliPayOrderqueryInfo(taskId, orderType);
    }

    @Override
    public void showaliPayOrderqueryInfo(WechatBean WechatBean) {
        if (WechatBean.getCode() == 0) {
            orderPageStatusInfo();
        }
        ToastUtil.showMessage(WechatBean.getMsg(), getActivity());
    }

    @Override
    public void aliPayOrderqueryInfoFail() {
    }

    @Override
    public void cancelTaskInfo() {
        // taskId here holds the row's task id, set by the bt_order_cancle branch.
        mPresenter.cancelTaskInfo(taskId);
    }

    @Override
    public void showcancelTaskInfo(WechatBean WechatBean) {
        if (WechatBean.getCode() == 0) {
            orderPageStatusInfo();
        }
        ToastUtil.showMessage(WechatBean.getMsg(), getActivity());
    }

    @Override
    public void cancelTaskInfoFail() {
        ToastUtil.showMessage("取消订单失败!", getActivity());
    }

    @Override
    public void cancelShopOrderInfo() {
        // For shop orders taskId holds the row's order id, set by the bt_shoporder_quxiao branch.
        mPresenter.cancelShopOrderInfo(taskId);
    }

    @Override
    public void showcancelShopOrderInfo(WechatBean WechatBean) {
        if (WechatBean.getCode() == 0) {
            orderPageStatusInfo();
        }
        ToastUtil.showMessage(WechatBean.getMsg(), getActivity());
    }

    @Override
    public void cancelShopOrderInfoFail() {
        ToastUtil.showMessage("取消订单失败!", getActivity());
    }

    @Override
    public void postAffirmFinishInfo() {

    }

    @Override
    public void postAffirmFinishInfoFail() {

    }

    @Override
    public void showPostAffirmFinishInfo(WechatBean WechatBean) {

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
     * 初始化无数据页面
     */
    private void onRefreshs() {
        adapters.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mError == true) {
                    LogUtil.e("**************mError********");
                    adapters.setEmptyView(errorView);
                    mError = false;
                } else if (mNoData == true) {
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
            case R.id.bt_order_cancle:
                isOrderstatus = 1;
                orderType = "1";
                taskId = "" + list1.get(position).getTaskId();
                initExitDialog();
                taskText.setText("是否取消订单?");

                mCustomDialog1.show();
                break;
            case R.id.bt_shoporder_quxiao:
                isOrderstatus = 4;
                // Shop cancels put the order id, not the task id, into taskId.
                taskId = "" + list1.get(position).getOrderId();
                initExitDialog();
                // Rows of type "3" ask to cancel the order; every other type asks to cancel the
                // group purchase.
                if (list1.get(position).getType().equals("3")) {
                    taskText.setText("是否取消订单?");
                } else {
                    taskText.setText("是否取消拼团?");
                }
                mCustomDialog1.show();
                break;
            case R.id.bt_shoporder_fukuan:
                taskId = "" + list1.get(position).getTaskId();
                teamId = "" + list1.get(position).getTeamId();
                orderId = "" + list1.get(position).getOrderId();
                workerPrice = list1.get(position).getTotalprices();

                initCunguanDialog();
                tvPayMoney.setText("￥" + list1.get(position).getTotalprices() + "元");
                mCustomDialog.show();
                break;
            case R.id.bt_shoporder_wuliu:
                Bundle bundle = new Bundle();
                // The tracking screen receives the order id under the "taskID" key, plus a flag
                // that the call came from a fragment.
                bundle.putString("taskID", "" + list1.get(position).getOrderId());
                bundle.putBoolean("isFragment", true);
                Intent mIntent = new Intent(getActivity(), ShopExpressageActivity.class);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exit_confirm:
                if (isOrderstatus == 1) {
                    cancelTaskInfo();
                } else if (isOrderstatus == 4) {
                    cancelShopOrderInfo();
                }
                mCustomDialog1.dismiss();
                break;
            case R.id.tv_exit_cancel:

                mCustomDialog1.dismiss();
                break;
            case R.id.error_view:
                onRefreshs();
                break;
            case R.id.ll_pay_close:
                mCustomDialog.dismiss();
                break;
            case R.id.bt_pay_ok:
                mCustomDialog.dismiss();
                // selectId 0 is WeChat, 1 is Alipay and 2 opens the bank card screen.
                if (selectId == 0) {
                    wechatPayInfo();
                } else if (selectId == 1) {
                    aliPayInfo();
                } else if (selectId == 2) {
                    // The bank card screen receives the stored order id, team id and price, with
                    // isPay set to 0.
                    Bundle bundle = new Bundle();
                    bundle.putInt("isPay", 0);
                    bundle.putString("orderId", orderId);
                    bundle.putString("teamId", teamId);
                    bundle.putString("batch_amount", workerPrice);
                    Intent intent = new Intent(getActivity(), AddBankCardActivity.class);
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


        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        Intent mIntent;
        String type = list1.get(position).getType();
        if (type.equals("3") || type.equals("4")) {
            bundle.putString("taskID", "" + list1.get(position).getOrderId());
            bundle.putString("taskStatus", "" + list1.get(position).getStatus());
            mIntent = new Intent(getActivity(), ShopOrderDataActivity.class);
        } else {
            bundle.putString("taskStatus", "" + list1.get(position).getStatus());
            bundle.putString("taskID", "" + list1.get(position).getTaskId());
            mIntent = new Intent(getActivity(), OrderDataActivity.class);
        }
        mIntent.putExtras(bundle);
        startActivity(mIntent);

    }

    /**
     * Builds a new centered cancel-confirm dialog on each call, which can't be closed by tapping
     * outside. Both buttons route to onClick.
     */
    private void initExitDialog() {
        mCustomDialog1 = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_exitlogin, R.style.Theme_dialog,
                Gravity.CENTER);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        taskText = (TextView) mCustomDialog1.findViewById(R.id.tv_dialog_title);
        mCustomDialog1.findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }

    /**
     * Fills a WeChat PayReq from the server's result with the fixed package value "Sign=WXPay" and
     * sends it on a new thread. The outcome comes back later as a type 3 WeiXin event.
     */
    public void toWXPay1(final WechatPay weiXinPay) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = Constants.WECHAT_APPID;
                req.nonceStr = weiXinPay.getResult().getNoncestr();
                req.packageValue = "Sign=WXPay";
                req.sign = weiXinPay.getResult().getSign();
                req.partnerId = weiXinPay.getResult().getPartnerid();
                req.prepayId = weiXinPay.getResult().getPrepayid();
                req.timeStamp = weiXinPay.getResult().getTimestamp();
                iwxapi.sendReq(req);
            }
        };
        /**
         * 必须异步调用
         */
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(getActivity(), "支付失败!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     *
     */
    public void payV2() {
        // PayTask.payV2 returns only when the Alipay flow ends, so it runs on its own thread and
        // passes the result map to mHandler instead of touching views.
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

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Builds a new bottom-aligned pay dialog on each call and resets selectId to 0, so the first
     * option is always selected first. Its close, pay and option rows all route to onClick. The
     * amount text uses a font loaded from the app's assets.
     */
    private void initCunguanDialog() {
        selectId = 0;
        mCustomDialog = new CustomDialog(getActivity(), 0, 0, R.layout.dialog_pay, R.style.Theme_dialog,
                Gravity.BOTTOM);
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
        Typeface mFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Impact.ttf");
        tvPayMoney.setTypeface(mFace);
        initSelect(selectId);
    }

    /**
     * Stores the choice that bt_pay_ok reads and marks only the matching icon as selected. An id
     * outside 0 to 2 is still stored but changes no icon.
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
}
