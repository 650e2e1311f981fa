/*
 * Shows the user's trading records in a paged list with pull-to-refresh, load-more, and empty,
 * error and loading placeholders. A full load requests page 1 through the presenter; results are
 * appended to list1 and handed to the adapter, and page_total from each response bounds later
 * load-more requests. While a load-more is pending, mLoadingMore routes both success and failure
 * into finishLoadMore, which decides whether to advance page, end paging or report a failed load.
 * Failures of a full load pick the error or no-data placeholder by network state and show it after
 * a delay.
 */
package com.elveren.ogxapp.features.tradingrecord;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.TradingRecordBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.NetUtil;
import com.elveren.ogxapp.common.utils.TimeCountUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TradingRecordActivity extends AppCompatActivity implements TradingListContract.View, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    public   TradingListAdapter adapters;
    /**
     * Accumulates items across pages. It is cleared before each full load and passed to the
     * adapter after every successful response.
     */
    private List<TradingRecordBean.ItemBean> list1= new ArrayList<>();
    private View notDataView;
    private View errorView;
    /**
     * Set by tradingInfoFail and read by onRefreshs to choose which placeholder to show. Each flag
     * is cleared once its view has been shown.
     */
    private boolean mError = true;
    private boolean mNoData = true;
    /**
     * Last page that was loaded successfully. It stays one behind the requested page until
     * finishLoadMore advances it.
     */
    private int page = 1;
    private int page_total = 0;
    private int page_size = 0;
    private int pageCounter = 1;
    private int delayMillis = 1000;
    /**
     * True unless the pending load-more failed. finishLoadMore resets it to true after reporting
     * the failure.
     */
    private boolean isErr = true;
    /**
     * True from a load-more request until finishLoadMore runs, so responses know they answer a
     * next-page request.
     */
    private boolean mLoadingMore = false;
    private TimeCountUtil timeCountUtil;
    private String code,phone,psd,phone1,psd1;
    private DataLoadingDialog mDataLoadingDialog;
    private TradingListPresenter mPresenter=new TradingListPresenter(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradingrecord);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("交易记录");//名称设置
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDataLoadingDialog = new DataLoadingDialog(this);
        mSwipeRefreshLayout=findViewById(R.id.sr_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));

        // Both placeholders are inflated once against the list's parent without being attached, so
        // they can later be swapped in as the adapter's empty view.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(this);
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(this);
        adapters=new TradingListAdapter(new ArrayList<>(0));
        mRecyclerView.setAdapter(adapters);
        tradingInfo();
    }

    @Override
    public void onRefresh() {
        adapters.setEnableLoadMore(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tradingInfo();
                // tradingInfo always requests page "1", so resetting page after calling it does
                // not change the request.
                page = 1;
                mSwipeRefreshLayout.setRefreshing(false);
                adapters.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {

        // Example with page_total 3: page 1 requests page 2, and on success finishLoadMore moves
        // page to 2. Page 2 then requests page 3 and moves page to 3. After that, 3 < 3 fails and
        // finishLoadMore ends paging.
        if (page < page_total){
            mLoadingMore = true;
            tradingMoreInfo();
        } else {
            finishLoadMore();
        }
    }

    private void finishLoadMore() {
        mLoadingMore = false;
                // Also reached straight from onLoadMoreRequested when no page remains; in that
                // case nothing was fetched and paging just ends.
                if (page >= page_total){
                    LogUtil.e("---当前个数----"+page+"-数据全部加载完毕"+"----全部个数---"+page_total);
                    adapters.loadMoreEnd(false);
                }else {
                    LogUtil.e("----当前个数---" + page + "-数据加载" + "----全部个数---" + page_total);

                    // On failure page is kept, so a retry asks for the same next page. isErr is
                    // reset so that the following attempt starts out as a success.
                    if (isErr) {
                        page=page+pageCounter;
                        adapters.loadMoreComplete();
                        LogUtil.e("--------成功获取更多数据" + page);
                    } else {
                        LogUtil.e("--------获取更多数据失败");
                        isErr = true;
                        adapters.loadMoreFail();

                    }
                }
    }

    @Override
    public void tradingInfo() {
        // Clearing drops earlier pages, so the page 1 response replaces the list rather than
        // extending it.
        if (list1 != null){
            list1.clear();
            adapters.notifyDataSetChanged();
        }
        mPresenter.tradingData("1", "uc_account_log", "1");

    }

    @Override
    public void tradingMoreInfo() {
        // page advances only after this request succeeds, in finishLoadMore, so the next page is asked.
        mPresenter.tradingData("1", "uc_account_log", (page + pageCounter) + "");
    }
    @Override
    public void showTradingInfo(TradingRecordBean tradingRecordBean) {
        // Any response_code other than 1 adds no items. During a load-more, it marks the attempt
        // as failed.
        if (tradingRecordBean.getResponse_code() == 1) {
            if (tradingRecordBean.getItem()!=null && tradingRecordBean.getItem().size()>0){
                list1.addAll(tradingRecordBean.getItem());
            }

            if (list1 != null) {
                // page_total is refreshed from every successful response, including load-more
                // pages.
                page_total = tradingRecordBean.getPage().getPage_total();
                adapters.setOnLoadMoreListener(this, mRecyclerView);
                adapters.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                adapters.disableLoadMoreIfNotFullPage();
                adapters.setNewData(list1);
                adapters.notifyDataSetChanged();//刷新页面
            }
            // With no items at all, the adapter's data is cleared, so the no-data placeholder is
            // shown instead of rows.
            if (list1.size() == 0){
                adapters.setNewData(null);
                adapters.setEmptyView(notDataView);
            }

        } else {
            LogUtil.e("**********登录失效,请重新登录********");
            if (mLoadingMore) {
                isErr = false;
            }
        }
        if (mLoadingMore) {
            finishLoadMore();
        }
    }

    @Override
    public void tradingInfoFail() {
        LogUtil.e("**********pagesListInfoFail********");
        // A failed load-more is reported through the footer only; the current rows stay as they
        // are.
        if (mLoadingMore) {
            isErr = false;
            finishLoadMore();
            return;
        }
        // No network selects the error view. A reachable network with a failed request selects the
        // no-data view.
        if (!NetUtil.hasNetwork(this)){
            mError = true;
            mNoData = false;
        }else {
            mError = false;
            mNoData = true;
        }
        adapters.setNewData(null);
        onRefreshs();
    }

    /**
     * Shows the loading placeholder, then after delayMillis shows the selected placeholder, or
     * reloads page 1 when neither flag is set. Example: an offline failure sets mError, so the
     * error view appears and mError is cleared. Tapping that view calls onRefreshs again; both
     * flags are now false, so tradingInfo retries.
     */
    private void onRefreshs(){
        adapters.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mError){
                    LogUtil.e("**************mError********");
                    adapters.setEmptyView(errorView);
                    mError = false;
                }else if (mNoData){
                    LogUtil.e("**************mNoData********");
                    adapters.setEmptyView(notDataView);
                    mNoData = false;
                }else {
                    tradingInfo();
                    LogUtil.e("**************setNewData********");
                }
            }
        }, delayMillis);
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only a view whose id is error_view triggers a retry. Any other clicked id falls
            // through with no action.
            case R.id.error_view:
                onRefreshs();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes teardown to the presenter, which holds each request subscription through
        // addDisposable.
        mPresenter.dispose();
    }
}
