/*
 * Shows a list of coupons fetched through CouponPresenter, and an empty-state panel when there are
 * none or the fetch fails. onCreate binds the views, then initView sets up the toolbar, loading
 * dialog and CouponListAdapter before starting the first fetch. The presenter calls back on the
 * main thread: showLoading, then showgetCouponList or getCouponListFail, then hideLoading. Results
 * gather in list1, which is handed to the adapter after each successful response.
 */
package com.elveren.ogxapp.features.coupon;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.CouponBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends AppCompatActivity implements CouponContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_notcontent)
    ImageView ivNotcontent;
    @BindView(R.id.tv_notcontent)
    TextView tvNotcontent;
    @BindView(R.id.tv_notcontent1)
    TextView tvNotcontent1;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.rv_coupon)
    RecyclerView mRecyclerView;
    @BindView(R.id.ic_notcontent)
    View icNotcontent;

    private DataLoadingDialog mDataLoadingDialog;
    private List<CouponBean.CouponMessageBean> list1 = new ArrayList<>();
    public  CouponListAdapter adapters;
    /**
     * The presenter constructor only stores this activity, so creating it before onCreate calls no
     * view method.
     */
    private CouponPresenter mPresenter = new CouponPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Must exist before getCouponList below, because the presenter calls showLoading as soon
        // as the request starts.
        mDataLoadingDialog = new DataLoadingDialog(CouponActivity.this);
        tvTitle.setText("我的优惠券");

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Also created before the fetch, since getCouponList first calls notifyDataSetChanged on
        // it.
        adapters = new CouponListAdapter(new ArrayList<>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Stays hidden until a response comes back empty or the request fails.
        icNotcontent.setVisibility(View.GONE);
        getCouponList();
        // Setting the empty-state texts after the fetch starts is still in time, because results
        // arrive later through the main thread's queue.
        initData();
    }

    private void initData() {
        ivNotcontent.setImageResource(R.mipmap.icon_noorder);
        tvNotcontent.setText("暂无优惠券");
        tvNotcontent1.setText("赶快参加活动,领取吧!");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.ll_redbag})
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause through the same page label, so the visit is timed from resume to
        // pause.
        SendAnalyticsUtil.onVisitActivityStart(this, "我的-优惠券");
    }

    @Override
    protected void onPause() {
        super.onPause();
        SendAnalyticsUtil.onVisitActivityEnd(this, "我的-优惠券");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands teardown to the presenter, which registered its request subscription through
        // addDisposable.
        mPresenter.dispose();
    }


    /**
     * 获取优惠券列表
     */
    @Override
    public void getCouponList() {
        // Emptying list1 makes each fetch replace the rows rather than extend them: with three
        // coupons shown and two returned, the list ends with two, not five.
        if (list1 != null) {
            list1.clear();
            adapters.notifyDataSetChanged();
        }
        mPresenter.getCouponList();
    }
    /**
     * Only code 0 is handled, and other codes leave the screen as it was. With code 0 and a null
     * or empty message list, list1 stays empty and the panel replaces the RecyclerView. With three
     * messages, three rows fade in.
     */
    @Override
    public void showgetCouponList(CouponBean data) {
        if (data.getCode() == 0) {
            if (data.getCouponMessage() != null && data.getCouponMessage().size() > 0)
                list1.addAll(data.getCouponMessage());
            if (list1 != null) {
                adapters.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                adapters.setNewData(list1);
                adapters.notifyDataSetChanged();
            }
            if (list1.size() == 0) {
                icNotcontent.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void getCouponListFail() {
        icNotcontent.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
