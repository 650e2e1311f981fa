/*
 * Shows a paged list of billing entries fetched for state 2 and opens the repayment details screen
 * for a tapped entry. onViewCreated builds the list and loads page 1 through
 * BillingDetailsPresenter, which calls back showgetBillingdetailsInfo or getBillingdetailsInfoFail
 * on the main thread. Each response is appended to list1, which is also the adapter's data, and
 * page_total is derived from it. Pull-to-refresh clears list1 and reloads page 1 after a delay.
 * Load-more advances page and requests the next page. The fragment registers with EventBus in
 * onAttach and unregisters in onDestroy.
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
 * Acts as the contract view for the presenter and as the listener for refresh, load-more and item
 * clicks on the adapter.
 */
public class BillingDetailsOverdueFragement extends Fragment implements BillingDetailsContract.View, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    public  BillingDetailsListAdapter adapters;
    Unbinder unbinder;
    /**
     * list1 is handed to the adapter by setNewData, so adapter positions index straight into it; a
     * reload clears it and each response appends to it.
     */
    private List<BillingDetailsBean.BillMessagesBean> list1 = new ArrayList<>();

    private BillingDetailsPresenter mPresenter;

    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private CustomDialog mCustomDialog, mCustomDialog1;
    private DataLoadingDialog mDataLoadingDialog;
    private boolean isPrinte = true;
    private boolean mError = true;
    private boolean mNoData = true;
    private View notDataView;
    private View errorView;
    private TextView taskText;
    /**
     * The page currently requested, counted from 1; load-more raises it and refresh sets it back
     * to 1.
     */
    private int page = 1;
    /**
     * The number of pages, computed from the response at 10 entries per page; load-more stops once
     * page reaches it.
     */
    private int page_total = 0;
    private int page_size = 0;
    private int pageCounter=1;
    private int delayMillis=1000;
    private boolean isErr=true;
    private DialogUtil mDialogUtil;
    private String addressShare;

    public static BillingDetailsOverdueFragement newInstance() {
        BillingDetailsOverdueFragement registerFragment = new BillingDetailsOverdueFragement();
        return registerFragment;
    }

    /**
     * The presenter is created in the constructor, so it exists before any view callback runs.
     */
    public BillingDetailsOverdueFragement() {
        mPresenter=new BillingDetailsPresenter(this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills mSwipeRefreshLayout and mRecyclerView from this layout; the
        // returned unbinder is released in onDestroyView.
        View view = View.inflate(getContext(), R.layout.frag_myinvest_paid, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because the first load calls adapters.notifyDataSetChanged and
        // the presenter's showLoading uses mDataLoadingDialog.
        initView();
        initData();
    }

    private void initView() {
        mDataLoadingDialog = new DataLoadingDialog(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // The empty and error views are inflated against the RecyclerView's parent without being
        // attached, so setEmptyView can swap them in later.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(this);
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(this);
        // The adapter starts with an empty list and receives list1 once the first response
        // arrives.
        adapters = new BillingDetailsListAdapter(new ArrayList<BillingDetailsBean.BillMessagesBean>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);
    }

    private void initData() {
        getBillingdetailsInfo();
    }

    /**
     * 用于接收和处理事件的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin type) {
        Log.i("BillingDetails", "收到eventbus请求 type:" + type.getType());
        type.getType();
    }

    @Override
    public void onAttach(Activity activity) {
        // The check prevents a second registration if the fragment is attached again; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            //如果是没有注册的话让它注册改EvnetBus.
            EventBus.getDefault().register(this);
        }
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while a refresh is pending, so a paging request cannot run
        // during the reload.
        adapters.setEnableLoadMore(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);
        // After delayMillis (1000 ms), page 1 is requested, page is reset and load-more is
        // switched back on. The response arrives later and is applied asynchronously.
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
        // For example, with page_total 3 and page 1, page becomes 2 and page 2 is requested. At
        // page 3 no request is sent.
        if (page < page_total) {
            page += pageCounter;
            getBillingdetailsMoreInfo();
        }
        // This check runs on a timer rather than on the response. Once page has reached
        // page_total, loadMoreEnd(false) shows the end footer; otherwise the footer is reset for
        // the next load.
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getBillingdetailsInfo() {
        // Clearing and notifying before the request makes the old rows disappear at once, because
        // showgetBillingdetailsInfo only appends to list1.
        if (list1 != null) {
            list1.clear();
            adapters.notifyDataSetChanged();
        }
        mPresenter.getBillingdetailsInfo(2,1);
    }

    @Override
    public void getBillingdetailsMoreInfo() {
        // Uses page, which onLoadMoreRequested has already advanced.
        mPresenter.getBillingdetailsInfo(2, page);
    }

    @Override
    public void showgetBillingdetailsInfo(BillingDetailsBean billingDetailsBean) {
        // Code 0 is treated as success and code -1 as a lost login; any other code leaves the list
        // unchanged.
        if (billingDetailsBean.getCode()==0){
            if(billingDetailsBean.getBillMessages()!=null && billingDetailsBean.getBillMessages().size()>0) {
                list1.addAll(billingDetailsBean.getBillMessages());
            }
            if (list1 != null) {
                // getTotalpage is divided by the page size of 10 and rounded up. For example, 25
                // gives 25 % 10 = 5 > 0, so 2 + 1 = 3 pages; 30 gives exactly 3.
                if (billingDetailsBean.getTotalpage() % 10 > 0) {
                    page_total = billingDetailsBean.getTotalpage() / 10+1;
                } else {
                    page_total = billingDetailsBean.getTotalpage() / 10;
                }
                LogUtil.e("**********总页数总页数********" + page_total);
                adapters.setOnItemChildClickListener(this);
                adapters.setOnLoadMoreListener(this, mRecyclerView);
                adapters.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                adapters.disableLoadMoreIfNotFullPage();
                // list1 itself becomes the adapter's data, so later appends to list1 show after
                // notifyDataSetChanged.
                adapters.setNewData(list1);
                adapters.notifyDataSetChanged();
            }
            // When a response leaves list1 empty, the adapter data is cleared and the no-data view
            // is shown.
            if(list1.size()==0){
                adapters.setNewData(null);
                adapters.setEmptyView(notDataView);
            }
        }else if (billingDetailsBean.getCode()==-1){
            ToastUtil.showMessage("未登录,请重新登录!",getActivity());
            LogUtil.e("**********登录失效,请重新登录********");
        }
    }

    @Override
    public void getBillingdetailsInfoFail() {
        ToastUtil.showMessage("获取账单明细失败!",getActivity());
        LogUtil.e("**********pagesListInfoFail********");
        // The flags choose the view that onRefreshs shows: the error view when there is no
        // network, otherwise the no-data view.
        if (!NetUtil.hasNetwork(getActivity())) {
            mError = true;
            mNoData = false;
        } else {
            mError = false;
            mNoData = true;
        }
        adapters.setNewData(null);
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
     * Shows the loading view, then after delayMillis shows the error view, the no-data view or a
     * reload, depending on the flags. Each branch clears its flag, so the next call falls through
     * to the next case.
     */
    private void onRefreshs() {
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
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle=new Bundle();
        // The position indexes list1, which is the adapter's data. zzyId is turned into a string
        // by concatenation and passed as the "zzyId" extra.
        bundle.putString("zzyId",list1.get(position).getZzyId()+"");
        Intent intent=new Intent(getActivity(),RepaymentDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Builds a centred dialog that cannot be dismissed by touching outside it. Its confirm and
     * cancel buttons route to this fragment's onClick.
     */
    private void initExitDialog() {
        mCustomDialog1=new CustomDialog(getActivity(), 200, 200, R.layout.dialog_exitlogin,
                R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        taskText = (TextView)mCustomDialog1.findViewById(R.id.tv_dialog_title);
        mCustomDialog1.findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }
    /**
     * Starts the given activity with leadId passed under the "taskID" extra.
     */
    private void insrt(String leadId, Class<?> intoClass) {
        Bundle bundle=new Bundle();
        bundle.putString("taskID",leadId);
        Intent intent=new Intent(getContext(),intoClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
