/*
 * Lists the user's account transactions in a paged list with pull-to-refresh, load-more, and empty
 * and error views, and opens a detail screen when a row is tapped. The activity is the view for
 * AccountDataPresenter. transactionDetailListInfo clears list1 and asks for page 1.
 * transactionDetailListMoreInfo asks for the current page. Results come back through
 * showtransactionDetailListInfo or transactionDetailListInfoFail. list1 collects every loaded page
 * and feeds the adapter, while page and page_total decide whether load-more sends another request.
 * Refresh, the failure views and the end-of-list check all run after delayMillis on the main
 * thread.
 */
package com.elveren.ogxapp.features.mywallet.accountdata;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AccountDataListBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.NetUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.mywallet.accountdata.information.AccountDataInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细
 */
public class AccountDataActivity extends AppCompatActivity implements AccountDataContract.View, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Created by the field initializer, so the presenter holds this activity before onCreate runs.
     */
    private AccountDataPresenter mPresenter = new AccountDataPresenter(this);

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;

    /**
     * Not bound by ButterKnife; initView finds it with findViewById.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_lend)
    RecyclerView mRecyclerView;
    public AccountDataListAdapter adapters;

    private View notDataView;
    private View errorView;

    /**
     * These two flags pick which view onRefreshs shows after a first-page failure.
     * transactionDetailListInfoFail sets both before each use, and the delayed task clears the one
     * it shows.
     */
    private boolean mError = true;
    private boolean mNoData = true;
    /**
     * page is the last requested page number, and page_total, taken from the response's getTotle,
     * is compared against it. For example, with page_total 3, load-more requests pages 2 and 3 and
     * then ends the footer.
     */
    private int page = 1;//当前页
    private int page_total = 0;//总个数
    private int page_size = 0;//每页个数
    /**
     * The step added to page on load-more and taken away again when that load fails.
     */
    private int pageCounter = 1;

    /**
     * Delay in milliseconds used by refresh, the failure views and the end-of-list check.
     */
    private int delayMillis = 1000;

    /**
     * Read only in the delayed load-more check: true reports completion, false reports failure and
     * is then reset to true.
     */
    private boolean isErr = true;

    //加载条
    private DataLoadingDialog mDataLoadingDialog;

    //账户明细
    private List<AccountDataListBean.DetailList> list1 = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_accountdata);
        //绑定控件
        ButterKnife.bind(this);
        // initView must run first, because the first request's results go to the adapter it
        // creates.
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        //标题默认为app名字
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        //开启没有显示图标 or 自己改图标
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("账户明细");

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //刷新
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sr_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));
        //无数据 加载失败 返回的view
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(this);
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(this);
        //账户明细 Recycler适配器
        adapters = new AccountDataListAdapter(new ArrayList<AccountDataListBean.DetailList>(0), this);
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);

        //初始化加载条
        mDataLoadingDialog = new DataLoadingDialog(this);
    }

    private void initData() {
        transactionDetailListInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://点击返回图标
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //避免 项目销毁后 rcc请求 内存溢出
        mPresenter.dispose();
    }

    //账户明细
    @Override
    public void transactionDetailListInfo() {
        // Clears the shown rows before asking for page 1, so the new response replaces the list
        // instead of adding to it. page itself is not reset here; onRefresh sets it to 1
        // afterwards.
        if (list1 != null) {
            list1.clear();
            adapters.notifyDataSetChanged();
        }
        mPresenter.transactionDetailListInfo("1");
    }

    @Override
    public void transactionDetailListMoreInfo() {
        // Sends the page number that onLoadMoreRequested has already advanced, as a string.
        mPresenter.transactionDetailListInfo(page + "");
    }

    //界面显示
    @Override
    public void showtransactionDetailListInfo(AccountDataListBean t) {
        // Code 0 is success and -1 asks the user to log in again; any other code changes nothing.
        if (t.getCode() == 0) {
            if (t.getDetailList() != null && t.getDetailList().size() > 0) {
                // New rows are added to the end of list1, so after load-more it holds every page
                // so far; for example, 10 rows from page 1 plus 10 from page 2 gives 20.
                list1.addAll(t.getDetailList());
            }
            if (list1 != null) {
                page_total = t.getTotle();
                // The load-more listener is set again on each success, and
                // disableLoadMoreIfNotFullPage turns the footer off when the rows do not fill the
                // screen.
                adapters.setOnLoadMoreListener(this, mRecyclerView);
                adapters.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                adapters.disableLoadMoreIfNotFullPage();
                adapters.setNewData(list1);
                adapters.notifyDataSetChanged();
            }
            if (list1.size() == 0) {
                // With no rows at all, the adapter's data is cleared and notDataView is shown
                // instead.
                adapters.setNewData(null);
                adapters.setEmptyView(notDataView);
            }
        } else if (t.getCode() == -1) {
            ToastUtil.showMessage("未登录,请重新登录!", this);
            LogUtil.e("**********登录失效,请重新登录********");
        }
    }

    @Override
    public void transactionDetailListInfoFail() {
        LogUtil.e("**********pagesListInfoFail********");
        // A failed load-more steps page back by pageCounter so the same page is asked for again.
        // For example, if page 3 fails, page returns to 2 and the next load-more asks for 3. The
        // footer shows the failure, and the empty views are left alone.
        if (page > 1) {
            page -= pageCounter;
            adapters.loadMoreFail();
            return;
        }
        // For a first-page failure, a missing network selects the error view; otherwise the empty
        // view is chosen.
        if (!NetUtil.hasNetwork(this)) {
            mError = true;
            mNoData = false;
        } else {
            mError = false;
            mNoData = true;
        }
        // Clears the rows so that the empty view set by onRefreshs becomes visible.
        adapters.setNewData(null);
        onRefreshs();
    }

    //加载
    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    //item点击
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //传入详情的id
        Bundle bundle=new Bundle();
        // The detail screen receives the tapped row's id from list1, as a string under itemId.
        bundle.putString("itemId",""+list1.get(position).getId());
        Intent intent=new Intent(this, AccountDataInfoActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //空数据和错误视图的点击
    @Override
    public void onClick(View view) {
        view.getId();
    }

    //请求数据失败   此时加载框 正在加载
    private void onRefreshs() {
        // Shows loading_view as the empty view at once; after delayMillis, the error or empty view
        // chosen by the flags replaces it.
        adapters.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // mError is checked before mNoData. If neither flag is set, the first page is
                // requested again.
                if (mError) {
                    LogUtil.e("**************mError********");
                    adapters.setEmptyView(errorView);
                    mError = false;
                } else if (mNoData) {
                    LogUtil.e("**************mNoData********");
                    adapters.setEmptyView(notDataView);
                    mNoData = false;
                } else {
                    transactionDetailListInfo();
                    LogUtil.e("**************setNewData********");
                }
            }
        }, delayMillis);
    }

    //刷新 重写 刷新
    @Override
    public void onRefresh() {
        adapters.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The request always asks for "1"; resetting page after it makes the next
                // load-more ask for page 2.
                transactionDetailListInfo();
                page = 1;
                //加载完成
                mSwipeRefreshLayout.setRefreshing(false);
                adapters.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    //重写 上拉加载
    @Override
    public void onLoadMoreRequested() {
        // For example, with page 1 and page_total 3, page becomes 2 and page 2 is requested. Once
        // page reaches 3, no request is sent.
        if (page < page_total) {
            page += pageCounter;
            transactionDetailListMoreInfo();
            return;
        }
        // When no request is sent, the footer state is decided after the delay from page and
        // page_total alone.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载完最后一页
                if (page >= page_total) {
                    LogUtil.e("---当前个数----" + page + "-数据全部加载完毕----全部个数---" + page_total);
                    // loadMoreEnd(false) keeps the end-of-list footer visible instead of hiding
                    // it.
                    adapters.loadMoreEnd(false);
                } else {//还有更多数据
                    LogUtil.e("----当前个数---" + page + "-数据加载----全部个数---" + page_total);
                    //人为的 请求数据失败 这里可以判断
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
}
