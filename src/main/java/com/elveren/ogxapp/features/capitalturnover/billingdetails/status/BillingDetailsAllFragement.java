/*
 * Shows a paged, pull-to-refresh list of billing entries and opens a repayment-detail screen when
 * one is tapped. The constructor creates a BillingDetailsPresenter bound to this fragment, which
 * requests data from it and reports back through showgetBillingdetailsInfo or
 * getBillingdetailsInfoFail, plus showLoading and hideLoading. Results build up in list1, which is
 * handed to the list adapter. A refresh clears list1 and asks for page 1, while reaching the
 * list's end advances page and asks for the next one. Views bound by ButterKnife in onCreateView
 * are used from onViewCreated on and released in onDestroyView, and the EventBus registration made
 * in onAttach is removed in onDestroy.
 */
package com.elveren.ogxapp.features.capitalturnover.billingdetails.status;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.elveren.ogxapp.common.bean.ogx.BillingDetailsBean;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.DialogUtil;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.NetUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.capitalturnover.repaymentdetails.RepaymentDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 全部加载
 */
public class BillingDetailsAllFragement extends Fragment implements BillingDetailsContract.View, View.OnClickListener,BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemClickListener,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemChildClickListener{


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private TextView taskText;
    private DataLoadingDialog mDataLoadingDialog;
    private boolean isPrinte = true;
    public BillingDetailsListAdapter adapters;

    private BillingDetailsPresenter mPresenter;
    private DialogUtil mDialogUtil;
    private CustomDialog mCustomDialog,   mCustomDialog1,      mCustomDialog2;

    private View notDataView;
    private View errorView;
    /**
     * Chooses which placeholder onRefreshs shows after a failed load: mError picks the error view
     * and mNoData the empty view. Each flag is cleared once its view is shown.
     */
    private boolean mError = true;
    private boolean mNoData = true;

    /**
     * Holds every entry loaded so far across pages. The adapter is given this list by setNewData,
     * and item clicks read their position from it, so the two must stay in step.
     */
    private List<BillingDetailsBean.BillMessagesBean> list1 = new ArrayList<>();

    // 分页内容加载
    private int page = 1;
    /**
     * Last page number, derived in showgetBillingdetailsInfo. Load-more stops requesting once page
     * reaches it.
     */
    private int page_total = 0;
    private int page_size = 0;
    /**
     * Amount added to page for each load-more request.
     */
    private int pageCounter = 1;
    /**
     * Delay in milliseconds used by the refresh, the load-more status check and the placeholder
     * swap in onRefreshs.
     */
    private int delayMillis = 1000;
    /**
     * Read by the delayed load-more check: true reports success, false reports failure and is then
     * reset to true.
     */
    private boolean isErr = true;

    public static BillingDetailsAllFragement newInstance() {
        return new BillingDetailsAllFragement();
    }



    /**
     * The presenter is created here, before any view exists, so its callbacks may only touch views
     * after onViewCreated has run.
     */
    public BillingDetailsAllFragement() {
        // Required empty public constructor
        mPresenter = new BillingDetailsPresenter(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The returned view is then bound, which fills mRecyclerView
        // and mSwipeRefreshLayout.
        View message = View.inflate(getContext(), R.layout.frag_myinvest_all, null);
        unbinder = ButterKnife.bind(this, message);
        return message;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }



    private void initView() {
        mDataLoadingDialog = new DataLoadingDialog(getActivity());
        // 设置RecyclerView具有固定的大小。这样在内容更改后，大小不会被重新测量。可以提高性能
        mRecyclerView.setHasFixedSize(true);

        // 创建布局管理器
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));

        // 加载空View
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(this);
        //加载错误View
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(this);


        // 为适配器设置数据
        adapters = new BillingDetailsListAdapter(new ArrayList<>(0));
        // The adapter starts with an empty list. Data arrives later through setNewData once the
        // first response comes back.
        mRecyclerView.setAdapter( adapters);
        adapters.setOnItemClickListener(this);

    }


    private void initData() {
        getBillingdetailsInfo();
    }



    /**
     * EventBus事件接收
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin event) {
        // The event's type is only logged, and no state changes.
        Log.i("ansen", "收到eventbus请求 type:" + event.getType());
        event.getType();
    }
    @Override
    public void onAttach(Activity activity) {
        // Checking first avoids registering twice when the fragment is attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The view binding throws if this is called a second time.
        unbinder.unbind();
    }


    /**
     * 下拉刷新监听
     */
    @Override
    public void onRefresh() {
        // 监听刷新暂时关闭上拉刷新加载更多
        adapters.setEnableLoadMore(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);
        // The reload runs after delayMillis. Load-more stays disabled until then, so a page fetch
        // cannot overlap the refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBillingdetailsInfo();
                // Put back to 1 so that the next load-more asks for page 2.
                page= 1; // 从第1页开始递增1页
                mSwipeRefreshLayout.setRefreshing(false);
                adapters.setEnableLoadMore(true);
            }
        }, delayMillis);
    }


    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // A new page is only requested while pages remain. With page_total 3, calls move page from
        // 1 to 2 and then to 3, and after that no more requests are sent.
        if(page<page_total) {
            page = page + pageCounter;//从第1页开始递增1页

            getBillingdetailsMoreInfo();
        }


        // After delayMillis the footer state is set from page and isErr. This check runs even when
        // no request was sent.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page >= page_total) {
                    LogUtil.e("---当前个数----" +page +"-数据全部加载完毕----全部个数---"+page_total);
                    // Marks the list as fully loaded. False keeps the end-of-list footer visible.
                    adapters.loadMoreEnd(false);

                } else {
                    LogUtil.e("----当前个数---" +page +"-数据加载----全部个数---"+page_total);

                    if(isErr){
                        adapters.loadMoreComplete();
                        LogUtil.e("--------成功获取更多数据"+page);
                    }else {
                        LogUtil.e("--------获取更多数据失败");
                        isErr = true;
                        adapters.loadMoreFail();
                    }

                }
            }
        }, delayMillis);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.dispose();
        EventBus.getDefault().unregister(this);
    }


    // 刷新账单信息
    @Override
    public void getBillingdetailsInfo() {
        // Clears the old entries before asking for page 1 again, so a refresh replaces the list
        // rather than adding to it.
        if(list1!=null) {
            list1.clear();
            adapters.notifyDataSetChanged();
        }
        // The type value 4 is used by both the refresh and the load-more requests.
        mPresenter.getBillingdetailsInfo(4,1);
    }
    // 账单信息加载更多
    @Override
    public void getBillingdetailsMoreInfo() {
        mPresenter.getBillingdetailsInfo(4, page);
    }
    /**
     * 账单信息
     * @param bean
     */
    @Override
    public void showgetBillingdetailsInfo(BillingDetailsBean bean) {

        // Code 0 is handled as success, -1 as an expired login, and any other code is ignored.
        if (bean.getCode() == 0) {
            if(bean.getBillMessages()!=null&&bean.getBillMessages().size()>0){
                this.list1.addAll(bean.getBillMessages());

            }

            if(list1!=null) {

                // The total is divided by ten and rounded up. For example, 23 gives 23/10 = 2 plus
                // 1 = 3 pages, while 20 gives exactly 2.
                if(bean.getTotalpage()%10>0){
                    page_total = bean.getTotalpage()/10 + 1;
                }else {
                    page_total = bean.getTotalpage()/10 ;
                }

                LogUtil.e("**********总页数总页数********"+page_total);
                // Listeners and the load animation are attached again on every successful
                // response.
                adapters.setOnItemChildClickListener(this);
                // 上拉加载更多设置监听回调
                adapters.setOnLoadMoreListener(this, mRecyclerView);
                adapters.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                // 数据不满一页时关闭加载更多
                adapters.disableLoadMoreIfNotFullPage();
                adapters.setNewData(list1);
                adapters.notifyDataSetChanged();
            }

            // When nothing has loaded, the adapter's data is cleared and the empty-state view is
            // shown.
            if (list1.size() == 0) {
                adapters.setNewData(null);
                adapters.setEmptyView(notDataView);
            }
        } else if (bean.getCode() == -1) {
            ToastUtil.showMessage("未登录,请重新登录!", getActivity());
            LogUtil.e("**********登录失效,请重新登录********");

        }
    }

    @Override
    public void getBillingdetailsInfoFail() {

        ToastUtil.showMessage("获取账单明细失败!", getActivity());

        // With no network, the error view is chosen. Otherwise the failure is shown as "no data".
        if (!NetUtil.hasNetwork(getActivity())) {
            mError = true;
            mNoData = false;
        } else {
            mError = false;
            mNoData = true;
        }

        adapters.setNewData(null);
        // Shows a loading placeholder first, then swaps in the chosen view after delayMillis.
        onRefreshs();
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    private void onRefreshs() {
        adapters.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is checked when the delay ends, not when it was set. With both flags
                // false, the list is fetched again instead.
                if (mError) {
                    LogUtil.e("**************mError********");
                    adapters.setEmptyView(errorView);
                    mError = false;
                } else if (mNoData) {
                    LogUtil.e("**************mNoData********");
                    adapters.setEmptyView(notDataView);
                    mNoData = false;
                } else {
                    getBillingdetailsInfo();
                    LogUtil.e("**************setNewData********");
                }

            }
        }, delayMillis);
    }


    /**
     * item的子类控制点击
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        // The entry's id is turned into a string and passed under the key "zzyId".
        bundle.putString("zzyId", list1.get(position).getZzyId()+"");
        Intent intent = new Intent(getActivity(), RepaymentDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);


    }



    /**********************************************  自定义对话框 *************************************************************/


    /**
     * 初始化自定义对话框
     */
    private void initExitDialog() {
        // Builds a centred dialog from the exit-login layout that does not close on an outside
        // touch. Its confirm and cancel buttons report to onClick, which has only a default
        // branch.
        mCustomDialog1 = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_exitlogin, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        taskText = (TextView) mCustomDialog1.findViewById(R.id.tv_dialog_title);
        // 确定
        mCustomDialog1.findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        // 取消
        mCustomDialog1.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }


    //  跳转
    private void insrt(String taskId, Class<?> t) {
        // Passes taskId under the key "taskID" and opens the given activity class.
        Bundle bundle = new Bundle();
        bundle.putString("taskID", taskId);
        Intent intent = new Intent(getContext(), t);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
