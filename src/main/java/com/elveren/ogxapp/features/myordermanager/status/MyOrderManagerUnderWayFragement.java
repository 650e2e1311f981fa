/*
 * Shows a paged, pull-to-refresh list of in-progress orders and lets the user act on each row.
 * Requests go through MyOrderManagerPresenter, which answers through this class's View callbacks:
 * showOrderPageStatusInfo appends a page to list1 and records page_total, and
 * orderPageStatusInfoFail either rolls back a load-more or picks an error or empty view. The
 * fields page, page_total and isErr are shared between the load-more request, its response and a
 * delayed status check. Row buttons store taskId and isOrderstatus before opening a confirm dialog
 * whose confirm button dispatches on isOrderstatus. The share button fills the share fields before
 * opening a share dialog.
 */
package com.elveren.ogxapp.features.myordermanager.status;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.OrderListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.DialogUtil;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.NetUtil;
import com.elveren.ogxapp.common.utils.ShareUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.myservices.appeal.AppealActivity;
import com.elveren.ogxapp.features.myservices.orderdata.OrderDataActivity;
import com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.ShopOrderDataActivity;
import com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.expressageinfo.ShopExpressageActivity;
import com.elveren.ogxapp.features.myservices.replaceworker.ReplaceWorkerActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 进行中
 */

public class MyOrderManagerUnderWayFragement extends Fragment implements MyOrderManagerContract.View, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Bound by ButterKnife in onCreateView and cleared by unbinder.unbind() in onDestroyView.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Unbinder unbinder;
    /**
     * Rows from every page loaded since the last reset. Click handlers index it by adapter
     * position, so it must stay in the same order as the adapter's rows.
     */
    private List<OrderListBean.ListBean> list1 = new ArrayList<>();
    public MyOrderManagerListAdapter adapters;
    private DialogUtil mDialogUtil;
    private CustomDialog mCustomDialog1;
    private TextView taskText;
    /**
     * Chooses what the confirm button in onClick does: 1 cancels a task, 2 confirms installation,
     * 4 cancels a shop order, 5 opens ReplaceWorkerActivity.
     */
    private int isOrderstatus;
    /**
     * Id captured when a row button is clicked. It holds the task id for installation confirmation
     * and the order id for shop-order cancellation.
     */
    private String taskId;
    private boolean isPrinte = true; // 是否打印
    private View notDataView;
    private View errorView;
    /**
     * mError and mNoData pick which empty view onRefreshs shows. Each is cleared once used, so a
     * later onRefreshs with both false reloads instead.
     */
    private boolean mError = true;
    private boolean mNoData = true;
    // 页码编号
    private int page = 1;
    // 总页数
    private int page_total = 0;

    // 把Fragment与Presenter绑定在一起
    private MyOrderManagerPresenter mPresenter = new MyOrderManagerPresenter(this);
    private DataLoadingDialog mDataLoadingDialog; // 网络请求框

    // 实例化方法
    public static MyOrderManagerUnderWayFragement newInstance() {
        MyOrderManagerUnderWayFragement oneDetailsFragment = new MyOrderManagerUnderWayFragement();
        return oneDetailsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = View.inflate(getContext(), R.layout.frag_myinvest_underway, null);

        // 绑定View
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView uses the bound views, so it can only run after onCreateView has called
        // ButterKnife.bind.
        initView();
    }

    private int page_size = 0;
    /**
     * Step added to page on load-more and subtracted when that request fails.
     */
    private int pageCounter = 1;
    /**
     * Shared delay for the pull-to-refresh reload, the load-more status check and onRefreshs.
     */
    private int delayMillis = 1000;
    /**
     * True when the last load-more is treated as successful. orderPageStatusInfoFail sets it
     * false, and the delayed check in onLoadMoreRequested reports the failure and sets it back to
     * true.
     */
    private boolean isErr = true;

    // 初始化View
    private void initView() {
        // Created here, so showLoading and hideLoading need initView to have run first.
        mDataLoadingDialog = new DataLoadingDialog(getActivity());
        // 设置RecyclerView 样式
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // 设置进度条的颜色
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));

        // init old goods empty view
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(this);

        // init error data loading  view
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        // Clicks on either empty view are routed to onClick, which dispatches by view id.
        errorView.setOnClickListener(this);

        // 实例化自定义适配器,没有传递数据
        adapters = new MyOrderManagerListAdapter(new ArrayList<OrderListBean.ListBean>(0));

        // 把适配器设置到RecyclerView上
        mRecyclerView.setAdapter(adapters);

        // Only the item-click listener is set here. The child-click and load-more listeners are
        // attached once a page arrives in showOrderPageStatusInfo.
        adapters.setOnItemClickListener(this);

        // 获取列表数据
        orderPageStatusInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // don't setEnable(true) immediately,should finish load more
        adapters.setEnableLoadMore(false);
        // Load-more is disabled until the delayed reload below turns it back on, so a load-more
        // cannot start while the list is being reset.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);

        // 刷新操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment's view may have been unbound during the delay, and ButterKnife then
                // leaves this field null.
                if (mSwipeRefreshLayout == null) {
                    return;
                }
                // Clears list1 and requests page 1 again.
                orderPageStatusInfo();
                page = 1;
                mSwipeRefreshLayout.setRefreshing(false);
                adapters.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // 加载更多操作
        if (page < page_total) {
            // Example: page 1 with page_total 3 becomes page 2, and orderPageStatusInfoMoreInfo
            // requests "2". When page already equals page_total, no request is made.
            page += pageCounter;
            orderPageStatusMoreInfo();
        }
        // After delayMillis, the outcome is reported to the adapter from the current page and
        // isErr. The state is read when the timer fires, not when the response arrives.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: page 3 with page_total 3 ends load-more. Page 2 of 3 reports either
                // complete or fail.
                if (page >= page_total) {
                    LogUtil.e("---当前个数----" + page + "-数据全部加载完毕----全部个数---" + page_total);
                    adapters.loadMoreEnd(false);//传入false表示不隐藏加载更多视图
                } else {
                    LogUtil.e("----当前个数---" + page + "-数据加载----全部个数---" + page_total);
                    if (isErr) {
                        adapters.loadMoreComplete();
                        LogUtil.e("--------成功获取更多数据" + page);
                    } else {
                        LogUtil.e("--------获取更多数据失败");
                        // Reset so that the next attempt starts out counted as a success.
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

        // Releases the presenter together with the fragment.
        mPresenter.dispose(); // 解除presenter注入
    }

    /**
     * These payment callbacks come from the shared contract and do nothing on this screen.
     */
    @Override
    public void aliPayInfo() {
    }

    @Override
    public void showaliPayInfo(AliRePayBean bean) {

    }

    @Override
    public void aliPayInfoFail() {

    }

    @Override
    public void aliPayOrderqueryInfo() {

    }

    @Override
    public void showaliPayOrderqueryInfo(WechatBean bean) {

    }

    @Override
    public void aliPayOrderqueryInfoFail() {

    }

    @Override
    public void wechatPayInfo() {
    }

    @Override
    public void showwechatPayInfo(WechatPay WechatBean) {

    }

    @Override
    public void wechatPayInfoFail() {

    }

    @Override
    public void wechantOrderqueryInfo() {
    }

    @Override
    public void showwechantOrderqueryInfo(WechatPay wechatPay) {

    }

    @Override
    public void wechantOrderqueryInfoFail() {

    }

    @Override
    public void orderPageStatusInfo() {
        // Rows are cleared before page 1 is requested, so rows from an old load never mix with the
        // new ones.
        if (list1 != null) {
            list1.clear();
            adapters.notifyDataSetChanged();
        }
        page = 1;
        // 刷新是初次加载数据,展示第一页数据
        mPresenter.orderPageStatusInfo("1", "2");
    }

    @Override
    public void orderPageStatusMoreInfo() {
        // The page number was already advanced in onLoadMoreRequested. It is sent as a decimal
        // string, with the same fixed second argument "2" as the first-page request.
        mPresenter.orderPageStatusInfo(page + "", "2");
    }

    @Override
    public void showOrderPageStatusInfo(OrderListBean orderListBean) {
        // Code 0 is handled as success and -1 as a lost login. Any other code changes nothing.
        if (orderListBean.getCode() == 0) {
            if (orderListBean.getList() != null && orderListBean.getList().size() > 0) {
                // Each page is appended, so list1 grows in the order responses arrive.
                list1.addAll(orderListBean.getList());
            }
            if (list1 != null) {
                // Total page count from the response. onLoadMoreRequested compares page against
                // it.
                page_total = orderListBean.getPage_total();
                adapters.setOnItemChildClickListener(this);
                adapters.setOnLoadMoreListener(this, mRecyclerView);
                adapters.openLoadAnimation(1);
                adapters.disableLoadMoreIfNotFullPage();
                // Hands list1 to the adapter, so adapter positions match list1 indices in the
                // click handlers.
                adapters.setNewData(list1);
                adapters.notifyDataSetChanged();
            }
            // A successful response with no rows at all shows the no-data view.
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
        // A failed load-more rolls page back so the same page is requested next time. For example,
        // a failed page 3 returns to 2, and the next load-more asks for 3 again. Loaded rows are
        // kept, and isErr tells the delayed check to report a failure.
        if (page > 1) {
            page -= pageCounter;
            isErr = false;
            return;
        }
        // A failed first page shows the error view when there is no network and the no-data view
        // otherwise.
        if (!NetUtil.hasNetwork(getActivity())) {
            mError = true;
            mNoData = false;
        } else {
            mError = false;
            mNoData = true;
        }
        adapters.setNewData(null);
        // 刷新当前页面
        onRefreshs();
    }

    @Override
    public void cancelTaskInfo() {
        // Uses the taskId stored when the row button was clicked.
        mPresenter.cancelTaskInfo(taskId);
    }

    @Override
    public void showcancelTaskInfo(WechatBean wechatBean) {
        // On success the list reloads from page 1 so the row's new status shows. The server
        // message is shown in either case.
        if (wechatBean.getCode() == 0) {
            orderPageStatusInfo();
        }
        ToastUtil.showMessage(wechatBean.getMsg(), getActivity());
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
    public void showPostAffirmFinishInfo(WechatBean wechatBean) {
        // On success the list reloads from page 1. The server message is always shown.
        if (wechatBean.getCode() == 0) {
            orderPageStatusInfo();
        }
        ToastUtil.showMessage(wechatBean.getMsg(), getActivity());
    }

    @Override
    public void postAffirmFinishInfoFail() {

        ToastUtil.showMessage("确认完成安装失败!", getActivity());
    }

    @Override
    public void cancelShopOrderInfo() {
        mPresenter.cancelShopOrderInfo(taskId);
    }

    @Override
    public void showcancelShopOrderInfo(WechatBean wechatBean) {
        // On success the list reloads from page 1. The server message is always shown.
        if (wechatBean.getCode() == 0) {
            orderPageStatusInfo();
        }
        ToastUtil.showMessage(wechatBean.getMsg(), getActivity());
    }

    @Override
    public void cancelShopOrderInfoFail() {
        // 商品订单 取消
        ToastUtil.showMessage("取消订单失败!", getActivity());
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
     * Shows the loading view, then after delayMillis shows the error or no-data view chosen by the
     * flags, or reloads page 1 when both are false. Example: an offline failure sets mError true
     * and mNoData false, so the error view appears and mError is cleared. Tapping the error view
     * then finds both flags false and reloads.
     */
    private void onRefreshs() {
        adapters.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        // 刷新操作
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
        // Row-button clicks. The position indexes list1, which mirrors the adapter data.
        switch (view.getId()) {
            case R.id.bt_order_ok: // 确认完成安装
                isOrderstatus = 2;
                taskId = list1.get(position).getTaskId() + "";
                // The dialog is rebuilt on each click, and taskText is only valid after this call.
                initExitDialog();
                taskText.setText("是否确认完成安装?");
                mCustomDialog1.show();
                break;
            case R.id.bt_order_shensu: // 申诉
                insrt(list1.get(position).getTaskId() + "", AppealActivity.class);
                break;

            //商品项操作
            case R.id.bt_shoporder_yaoqing: // 邀请
                // Status "0" shares the invite link and status "3" the share link. Any other
                // status keeps the title, description and link from the previous share.
                String status1 = list1.get(position).getStatus() + "";
                if (status1.equals("0")) {
                    // 商城列表  邀请好友
                    addressShare = list1.get(position).getInviteAddress() + "";
                    shareTitle = "我正在发起拼团，邀请您一起来开团，一起享受最高优惠价格";
                    shareDes = "目前离开团就差一点点咯…";
                } else if (status1.equals("3")) {
                    // 商城列表  我要参团
                    addressShare = list1.get(position).getShareAddress() + "";
                    shareTitle = "我正在参与拼团，邀请您一起来参团，一起享受最高优惠价格";
                    shareDes = "目前离拼成就差一点点咯…";
                }
                // 图片地址
                shareImg = list1.get(position).getImage() + "";
                // 调用分享模块
                initShareDialog();
                mCustomDialog2.show();
                break;
            case R.id.bt_shoporder_wuliu: // 物流信息
                Bundle mBundle = new Bundle();
                // The order id is passed under the key "taskID", together with isFragment set to
                // true.
                mBundle.putString("taskID", list1.get(position).getOrderId() + "");
                mBundle.putBoolean("isFragment", true);
                Intent intentWuLiu = new Intent(getActivity(), ShopExpressageActivity.class);
                intentWuLiu.putExtras(mBundle);
                startActivity(intentWuLiu);
                break;
            case R.id.bt_shoporder_quxiao: // 取消订单
                isOrderstatus = 4;
                // Shop orders use the order id, not the task id. Type "3" asks to cancel an order,
                // and any other type asks to cancel a group purchase.
                taskId = list1.get(position).getOrderId() + "";
                initExitDialog();
                if (list1.get(position).getType().equals("3")) {
                    taskText.setText("是否取消订单?");
                } else {
                    taskText.setText("是否取消拼团?");
                }
                mCustomDialog1.show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exit_confirm: // 确定
                // isOrderstatus was set in onItemChildClick before the dialog opened. The dialog
                // is dismissed whatever the value is.
                if (isOrderstatus == 1) {
                    cancelTaskInfo();
                } else if (isOrderstatus == 2) {
                    postAffirmFinishInfo();
                } else if (isOrderstatus == 5) {
                    insrt(taskId, ReplaceWorkerActivity.class);
                } else if (isOrderstatus == 4) {
                    cancelShopOrderInfo();
                }
                mCustomDialog1.dismiss();
                break;
            case R.id.tv_exit_cancel: // 取消
                mCustomDialog1.dismiss();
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
            // This option only closes the dialog.
            case R.id.ll_share_wb:
                mCustomDialog2.dismiss();
                break;
            case R.id.ll_share_cancle:
                mCustomDialog2.dismiss();
                break;
            //列表中错误，点击刷新界面
            case R.id.error_view:
                // Runs onRefreshs again. With both flags already cleared, this reloads page 1.
                onRefreshs();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle mBundle = new Bundle();
        Intent intent = null;

        // Types "3" and "4" open shop order details keyed by order id. Every other type opens task
        // details keyed by task id.
        String shoptype = list1.get(position).getType();
        if (shoptype.equals("3") || shoptype.equals("4")) {
            mBundle.putString("taskID", list1.get(position).getOrderId() + "");
            mBundle.putString("taskStatus", list1.get(position).getStatus() + "");
            intent = new Intent(getActivity(), ShopOrderDataActivity.class);
        } else {
            mBundle.putString("taskStatus", list1.get(position).getStatus() + "");
            mBundle.putString("taskID", list1.get(position).getTaskId() + "");
            intent = new Intent(getActivity(), OrderDataActivity.class);
        }
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    // 初始化确认Dialog
    private void initExitDialog() {
        // A fresh dialog is built each time, and taskText is rebound to its title view.
        mCustomDialog1 = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_exitlogin, R.style.Theme_dialog, Gravity.CENTER);

        mCustomDialog1.setCanceledOnTouchOutside(false);
        taskText = (TextView) mCustomDialog1.findViewById(R.id.tv_dialog_title);

        mCustomDialog1.findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }

    private CustomDialog mCustomDialog2;

    // 初始化分享Dialog
    private void initShareDialog() {
        // Each option in this dialog is handled in onClick.
        mCustomDialog2 = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_share, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog2.setCanceledOnTouchOutside(false);

        mCustomDialog2.findViewById(R.id.ll_share_wx).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_pyq).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_qq).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.ll_share_wb).setOnClickListener(this);

        // 取消
        mCustomDialog2.findViewById(R.id.ll_share_cancle).setOnClickListener(this);
    }

    /**
     * Filled by the share-button branch of onItemChildClick before the share dialog opens. Read by
     * qq, weiXin and weixinCircle.
     */
    private String shareTitle;
    private String shareDes;
    private String addressShare;
    private String shareImg;

    // qq 分享
    public void qq() {
        // The icon resource is passed alongside shareImg.
        ShareUtils.shareWeb(getActivity(), addressShare, shareTitle, shareDes, shareImg, R.mipmap.icon_about, SHARE_MEDIA.QQ);
    }

    // 微信 分享
    public void weiXin() {
        ShareUtils.shareWeb(getActivity(), addressShare, shareTitle, shareDes, shareImg, R.mipmap.icon_about, SHARE_MEDIA.WEIXIN);
    }

    // 朋友圈 分享
    public void weixinCircle() {
        ShareUtils.shareWeb(getActivity(), addressShare, shareTitle, shareDes, shareImg, R.mipmap.icon_about, SHARE_MEDIA.WEIXIN_CIRCLE);
    }


    /**
     * Opens mClass with the given id stored under the key "taskID".
     */
    private void insrt(String taskID, Class<?> mClass) {
        Bundle mBundle = new Bundle();
        mBundle.putString("taskID", taskID);
        Intent intent = new Intent(getContext(), mClass);
        intent.putExtras(mBundle);
        startActivity(intent);
    }
}
