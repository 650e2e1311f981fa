/*
 * Shows a paged list of billing records fetched through BillingDetailsPresenter with type 3, with
 * pull-to-refresh, load-more paging and placeholder views for empty or failed loads. The presenter
 * reports back through the contract methods: showgetBillingdetailsInfo appends each page to list1
 * and recomputes the page count, while getBillingdetailsInfoFail chooses between the error and
 * no-data placeholders. initView has to run before any fetch, because it creates the adapter and
 * placeholder views that the callbacks use. Tapping a row opens RepaymentDetailsActivity with that
 * row's zzyId.
 */
package com.elveren.ogxapp.features.capitalturnover.billingdetails.status;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.BillingDetailsBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.DialogUtil;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.NetUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.capitalturnover.repaymentdetails.RepaymentDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class BillingDetailsRefundFragement extends Fragment implements BillingDetailsContract.View,
        View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    public BillingDetailsListAdapter adapters;
    Unbinder unbinder;
    private String taskId;
    /**
     * Collects records across all loaded pages and is cleared on a full reload; its indexes match
     * adapter positions, which onItemClick relies on.
     */
    private List<BillingDetailsBean.BillMessagesBean> list1 = new ArrayList<>();
    private DataLoadingDialog mDataLoadingDialog;
    private DialogUtil mDialogUtil;
    private boolean isPrinte = true;
    private BillingDetailsPresenter mPresenter;
    private View notDataView;
    private View errorView;
    /**
     * Together with mNoData, this picks the placeholder that onRefreshs shows; each flag is set
     * back to false once its view has been shown.
     */
    private boolean mError = true;
    private boolean mNoData = true;
    /**
     * Current 1-based page; page_total is the number of ten-record pages worked out from the
     * server's total.
     */
    private int page = 1;
    private int page_total = 0;
    private int page_size = 0;
    private int pageCounter = 1;
    private int delayMillis = 1000;
    /**
     * Stays true unless a load-more is marked failed; the failure branch sets it back to true
     * after reporting.
     */
    private boolean isErr = true;

    public static BillingDetailsRefundFragement newInstance() {
        return new BillingDetailsRefundFragement();
    }

    /**
     * The presenter is created with the fragment so it exists before any view callback, and it is
     * disposed in onDestroy.
     */
    public BillingDetailsRefundFragement() {
        mPresenter = new BillingDetailsPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(), R.layout.frag_myinvest_underway, null);
        // The returned unbinder clears the bound views in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mDataLoadingDialog = new DataLoadingDialog(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets matching
        // layout params without being added; the adapter places it later as its empty view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(this);
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(this);
        adapters = new BillingDetailsListAdapter(new ArrayList<>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);
        // The first load runs only after the adapter is attached, since the success and failure
        // callbacks write to adapters.
        getBillingdetailsInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off during a refresh so paging cannot run alongside the reload; it
        // is turned back on once the delayed reload starts.
        adapters.setEnableLoadMore(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);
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
        // Advances and fetches only while pages remain; with page_total 3 a request at page 1
        // fetches page 2, and at page 3 nothing is fetched.
        if (page < page_total) {
            page += pageCounter;
            getBillingdetailsMoreInfo();
        }
        // After delayMillis the footer state is settled: the end of data once the last page is
        // reached, otherwise complete or failed according to isErr.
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
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.dispose();
    }

    @Override
    public void getBillingdetailsInfo() {
        // A full reload empties the accumulated list first so page 1 does not pile onto old pages;
        // the fetch always asks for page 1 of type 3.
        if (list1 != null) {
            list1.clear();
            adapters.notifyDataSetChanged();
        }
        mPresenter.getBillingdetailsInfo(3, 1);
    }

    @Override
    public void getBillingdetailsMoreInfo() {
        // Requests whichever page onLoadMoreRequested has just advanced to, and the result is
        // appended to list1.
        mPresenter.getBillingdetailsInfo(3, page);
    }

    @Override
    public void showgetBillingdetailsInfo(BillingDetailsBean data) {
        // Code 0 means success and -1 means the session is not logged in; any other code leaves
        // the list unchanged.
        if (data.getCode() == 0) {
            if (data.getBillMessages() != null && data.getBillMessages().size() > 0)
                list1.addAll(data.getBillMessages());
            if (list1 != null) {
                // getTotalpage is treated as a record count and rounded up to ten-record pages: 23
                // gives 23 / 10 + 1 = 3, while 20 gives exactly 2.
                if ((data.getTotalpage() % 10) > 0) {
                    page_total = data.getTotalpage() / 10 + 1;
                } else {
                    page_total = data.getTotalpage() / 10;
                }
                LogUtil.e("**********总页数总页数********" + page_total);
                adapters.setOnItemChildClickListener(this);
                adapters.setOnLoadMoreListener(this, mRecyclerView);
                adapters.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                adapters.disableLoadMoreIfNotFullPage();
                // The adapter is handed list1 itself, so items appended by later pages show up
                // once it is notified.
                adapters.setNewData(list1);
                adapters.notifyDataSetChanged();
            }
            // An empty result after a success shows the no-data view in place of an empty list.
            if (list1.size() == 0) {
                adapters.setNewData(null);
                adapters.setEmptyView(notDataView);
            }
        } else if (data.getCode() == -1) {
            ToastUtil.showMessage("未登录,请重新登录!", getActivity());
            LogUtil.e("**********登录失效,请重新登录********");
        }
    }

    @Override
    public void getBillingdetailsInfoFail() {
        ToastUtil.showMessage("获取账单明细失败!", getActivity());
        LogUtil.e("**********pagesListInfoFail********");
        // With a network the no-data view is chosen; without one the error view is chosen, and its
        // click then retries.
        if (NetUtil.hasNetwork(getActivity())) {
            mError = false;
            mNoData = true;
        } else {
            mError = true;
            mNoData = false;
        }
        adapters.setNewData(null);
        onRefreshs();
    }

    /**
     * 显示一个加载loading
     */
    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    /**
     * 隐藏加载的loading
     */
    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    private void onRefreshs() {
        // A loading view is shown first, then after delayMillis one of three outcomes. Once both
        // flags are false, for example after the error view has been shown and then clicked, the
        // data is fetched again.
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
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the error view reacts here: onRefreshs finds both flags already false and
            // reloads.
            case R.id.error_view:
                onRefreshs();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Appending "" turns zzyId into a string; position indexes list1 directly.
        bundle.putString("zzyId", list1.get(position).getZzyId() + "");
        Intent intent = new Intent(getActivity(), RepaymentDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the given activity with the id passed as the "taskID" extra.
     */
    private void insrt(String id, Class<?> cls) {
        Bundle bundle = new Bundle();
        bundle.putString("taskID", id);
        Intent intent = new Intent(getContext(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }


}
