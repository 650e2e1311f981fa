/*
 * Shows a paged, swipe-refreshable list of billing messages and opens repayment details for a
 * tapped row. BillingDetailsPresenter does the fetching and calls back into the View methods here.
 * getBillingdetailsInfo clears the list and requests page 1, getBillingdetailsMoreInfo requests
 * the current page, and showgetBillingdetailsInfo appends the results and recomputes the page
 * count. On failure, a loading placeholder is shown and, after a delay, replaced by an error or
 * empty view depending on network state. ButterKnife binds the views in onCreateView before
 * initView uses them, and onDestroyView releases them.
 */
package com.elveren.ogxapp.features.capitalturnover.billingdetails.status;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class BillingDetailsNotPaidFragement extends Fragment implements BillingDetailsContract.View,
        View.OnClickListener,BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    public BillingDetailsListAdapter adapters;
    private BillingDetailsPresenter mPresenter;
    private View errorView, notDataView;
    private DataLoadingDialog mDataLoadingDialog;
    Unbinder unbinder;
    private boolean isPrinte = true;
    /**
     * These choose which placeholder onRefreshs shows after a failure, and each is cleared once
     * its view has been shown.
     */
    private boolean mError = true, mNoData = true;
    /**
     * page is the last requested page, starting at 1; page_total is the page count derived in
     * showgetBillingdetailsInfo and stays 0 until the first successful response.
     */
    private int page = 1, page_total = 0;
    private int page_size = 0;
    /**
     * pageCounter is the step added to page on each load-more; delayMillis is the delay in
     * milliseconds used by refresh, load-more and the failure placeholder.
     */
    private int pageCounter = 1,delayMillis = 1000;
    /**
     * Read after the load-more delay: true completes the load, while false marks it failed and is
     * then reset to true.
     */
    private boolean isErr = true;
    /**
     * Accumulates rows across pages and is cleared before every page-1 request.
     */
    private List<BillingDetailsBean.BillMessagesBean> list1 = new ArrayList<>();
    private DialogUtil mDialogUtil;
    private CustomDialog mCustomDialog,mCustomDialog1;
    private TextView taskText;
    private TextView tvTitleYue;
    private View headView;

    public static BillingDetailsNotPaidFragement newInstance() {

        return new BillingDetailsNotPaidFragement();
    }

    public BillingDetailsNotPaidFragement() {
        // Created in the constructor so the presenter exists before any callback; it is disposed
        // in onDestroy.
        mPresenter = new BillingDetailsPresenter(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the ButterKnife bind call then fills mRecyclerView and
        // mSwipeRefreshLayout, which initView needs.
        final View binding = View.inflate(getContext(), R.layout.frag_myinvest_payment, null);
        unbinder = ButterKnife.bind(this, binding);
        return binding;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        initData();
    }

    private void initView() {
        mDataLoadingDialog = new DataLoadingDialog(getActivity());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), WrapContentLinearLayoutManager.VERTICAL, false));

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));

        // The recycler's parent is passed only for layout params; attach is false so the adapter
        // can place this view itself as its empty view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(this);
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(this);
        // Starts with no rows; they arrive through setNewData in showgetBillingdetailsInfo.
        adapters = new BillingDetailsListAdapter(new ArrayList<BillingDetailsBean.BillMessagesBean>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);

        // Inflated but not attached; addHeadView hands it to the adapter as a header.
        headView = getActivity().getLayoutInflater().inflate(R.layout.item_billingdetails_header, (ViewGroup) mRecyclerView.getParent(), false);
        tvTitleYue = (TextView) headView.findViewById(R.id.tv_billingdetails_yuetitle);
    }
    private void initData() {
        getBillingdetailsInfo();
    }



    private void addHeadView() {
        addHeadViews();
        adapters.addHeaderView(headView);
    }

    private void addHeadViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    // 接收EventBus对象
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin entity) {
        Log.i("devlog", "收到eventbus请求 type:" + entity.getType());

        switch (entity.getType()) {

        }
    }
    @Override
    public void onAttach(Activity activity) {

        // The guard avoids registering twice if the fragment is attached again, which EventBus
        // would otherwise reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onAttach(activity);

    }
    @Override
    public void onRefresh() {
        //上拉刷新时 将加载更多设置为不可用
        adapters.setEnableLoadMore(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);

        // After delayMillis, reloads page 1 and resets page. Setting page after the request is
        // harmless, because getBillingdetailsInfo always asks for page 1 itself.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBillingdetailsInfo();
                page = 1;
                mSwipeRefreshLayout.setRefreshing(false);
                adapters.setEnableLoadMore(true);

            }
        }, delayMillis);
    }
    @Override
    public void onLoadMoreRequested() {

        // Only advances while pages remain, e.g. page 2 of 3 becomes 3; at the last page no
        // request is made.
        if (page < page_total) {
            page += pageCounter;
            getBillingdetailsMoreInfo();
        }

        // After the delay, tells the adapter either that paging has ended (page >= page_total) or
        // that this load completed or failed, according to isErr.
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
    @Override//获取账单明细
    public void getBillingdetailsInfo() {
        // Clearing first means the appended response replaces the old rows instead of adding to
        // them.
        if (list1 != null) {
            list1.clear();
            adapters.notifyDataSetChanged();
        }
        // The second argument is the page, since getBillingdetailsMoreInfo passes page in the same
        // position.
        mPresenter.getBillingdetailsInfo(1,1);
    }

    @Override
    public void getBillingdetailsMoreInfo() {
        mPresenter.getBillingdetailsInfo(1,page);
    }

    @Override
    public void showgetBillingdetailsInfo(BillingDetailsBean entity) {
        if (entity.getCode() == 0) {
            // A null or empty message list appends nothing.
            if (entity.getBillMessages() != null && entity.getBillMessages().size() > 0) {
                list1.addAll(entity.getBillMessages());
            }

            if (list1 != null) {
                // getTotalpage is treated as an item count split into pages of ten, rounding up:
                // 23 gives 2 + 1 = 3 pages, and 20 gives 2.
                if (entity.getTotalpage() % 10 > 0) {
                    page_total = entity.getTotalpage() / 10 + 1;
                } else {
                    page_total = entity.getTotalpage() / 10;
                }
                LogUtil.e("**********总页数总页数********" + page_total);
                adapters.setOnItemChildClickListener(this);
                adapters.setOnLoadMoreListener(this, mRecyclerView);
                adapters.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                adapters.disableLoadMoreIfNotFullPage();
                adapters.setNewData(list1);
                adapters.notifyDataSetChanged();
            }
            // With no rows at all, the adapter data is dropped and notDataView is shown instead.
            if (list1.size() == 0) {
                adapters.setNewData(null);
                adapters.setEmptyView(notDataView);
            }
        } else if (entity.getCode() == -1) {
            ToastUtil.showMessage("未登录,请重新登录!", getActivity());
            LogUtil.e("**********登录失效,请重新登录********");
        }
    }
    @Override
    public void getBillingdetailsInfoFail() {
        ToastUtil.showMessage("获取账单明细失败!", getActivity());
        LogUtil.e("**********pagesListInfoFail********");
        // Without a network the error view will follow; with one, the empty view.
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
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    private void onRefreshs() {
        // The loading view fills the gap during the delay before the real placeholder is chosen.
        adapters.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each flag is consumed when its view is shown; if neither is set, the list is
                // fetched again instead.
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
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle b = new Bundle();
        // position indexes list1 directly; concatenation turns the id into a String passed under
        // the key zzyId.
        b.putString("zzyId", list1.get(position).getZzyId() + "");
        Intent i = new Intent(getActivity(), RepaymentDetailsActivity.class);
        i.putExtras(b);
        startActivity(i);
    }

    private void initExitDialog() {
        mCustomDialog1 = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_exitlogin, R.style.Theme_dialog, Gravity.CENTER);
        // Outside taps don't cancel it, so the dialog closes only through its buttons, whose
        // clicks go to onClick.
        mCustomDialog1.setCanceledOnTouchOutside(false);
        taskText = (TextView) mCustomDialog1.findViewById(R.id.tv_dialog_title);
        //绑定dialog的点击事件
        mCustomDialog1.findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }

}
