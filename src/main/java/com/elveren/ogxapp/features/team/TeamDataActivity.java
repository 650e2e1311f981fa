/*
 * Shows one team's detail screen: a header with the team's name, member count, description, phone,
 * tag labels and logo, above a list of the team's finished tasks. The team phone from the
 * launching intent goes to TeamDataPresenter, which calls back on the main thread with
 * showGetTeamDataInfo or getTeamDataInfoFail. The header is refreshed in place and the tasks go to
 * TeamDataListAdapter. Pull-to-refresh repeats the request after a delay, and onDestroy disposes
 * the presenter.
 */
package com.elveren.ogxapp.features.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.TeamDataListBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TeamDataActivity extends AppCompatActivity implements TeamDataContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Row adapter; the team header is attached to it as a header view above the task rows.
     */
    public TeamDataListAdapter adapters;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Reset to 1 by each pull-to-refresh.
     */
    private int page = 1;
    private View headView;//头布局
    private int page_total = 0;
    private int page_size = 0;
    private int pageCounter = 1;
    /**
     * Delay in milliseconds between a pull-to-refresh gesture and the new request.
     */
    private int delayMillis = 1000;
    private boolean isErr = true;

    private TextView teamName, teamCount, teamDesc, workerTag1, workerTag2,workerTag3, workerTag4, teamPhone;
    private ImageView teamImg;
    /**
     * Phone sent to the presenter; stays null when the intent carries no extras.
     */
    private String teamphone;
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Glide options for the header logo: icon_header1 as placeholder and error image, high
     * priority, no disk cache.
     */
    RequestOptions options;
    private TeamDataPresenter mPresenter;

    /**
     * Task rows shown by the adapter; replaced only when a response carries a non-empty finishtask
     * list.
     */
    private List<TeamDataListBean.FinishtaskBean> list1=new ArrayList<>();

    {
        // Created in an instance initializer, so the presenter exists before onCreate runs and
        // holds this activity as its view.
        mPresenter = new TeamDataPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamdata);
        // Binding must come before initView, which uses tbToobar, tvTitle and mRecyclerView.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("团队详情");
        mDataLoadingDialog = new DataLoadingDialog(this);
        // Only the "teamphone" extra is read from the intent.
        Intent getago = getIntent();
        Bundle agob = getago.getExtras();
        if (agob != null) {
            teamphone = agob.getString("teamphone");
        }
        // Inflated against the RecyclerView's parent for its layout params but not attached;
        // addHeadView attaches it to the adapter.
        headView = getLayoutInflater().inflate(R.layout.item_teamdata_header, (ViewGroup) mRecyclerView.getParent(), false);
        teamName = headView.findViewById(R.id.tv_team_name);// 团队名称
        teamCount = headView.findViewById(R.id.tv_team_count);// 队员数量
        teamDesc = headView.findViewById(R.id.tv_team_desc);// 简介
        workerTag1 = headView.findViewById(R.id.tv_home_order_tag1);// 标签
        workerTag2 = headView.findViewById(R.id.tv_home_order_tag2);
        workerTag3 = headView.findViewById(R.id.tv_home_order_tag3);
        workerTag4 = headView.findViewById(R.id.tv_home_order_tag4);
        teamPhone = headView.findViewById(R.id.tv_team_telphone);
        teamImg=headView.findViewById(R.id.iv_team_img);


        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // SwipeRefreshLayout
        mSwipeRefreshLayout = findViewById(R.id.sr_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // Starts with an empty list; rows arrive later through showGetTeamDataInfo.
        adapters = new TeamDataListAdapter(new ArrayList<>(0), this);
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);

        options = new RequestOptions()
                .centerCrop()
                    .placeholder(R.mipmap.icon_header1)
                    .error(R.mipmap.icon_header1)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

        // The response is delivered on the main thread after onCreate returns, so the placeholder
        // header added just below is already in place when showGetTeamDataInfo refreshes it.
        getTeamDataInfo();
        // 数据进行绑定
        addHeadView("示例团队","0人","无","","","");
    }

    /**
     * Returns a fixed list of four labels, with "充值记录" appearing twice.
     */
    private List<String> getData() {
        List<String> mDatas = new ArrayList<>();
        mDatas.add("安装服务");
        mDatas.add("充值记录");
        mDatas.add("维修服务");
        mDatas.add("充值记录");
        return mDatas;
    }

    // 头布局
    private void addHeadView(String memName, String memCount, String desc,String Img, String tags,String tels) {
        // The header is attached only here; later updates call addHeadViews alone, so a refresh
        // does not add the header a second time.
        addHeadViews(memName, memCount, desc, Img, tags,tels);
        adapters.addHeaderView(headView);
    }
    private void addHeadViews(String memName, String memCount, String desc,String Img, String tags,String tels) {
        teamName.setText(memName);
        teamCount.setText(memCount);
        teamDesc.setText(desc);
        teamPhone.setText(tels);
        // All four tags are hidden first, then each one is shown when its digit appears anywhere
        // in tags; for example, "13" shows tags 1 and 3.
        workerTag1.setVisibility(View.GONE);
        workerTag2.setVisibility(View.GONE);
        workerTag3.setVisibility(View.GONE);
        workerTag4.setVisibility(View.GONE);
        if (tags != null && !TextUtils.isEmpty(tags)) {
            if(tags.contains("1")){
                workerTag1.setVisibility(View.VISIBLE);
            }
            if(tags.contains("2")){
                workerTag2.setVisibility(View.VISIBLE);
            }
            if(tags.contains("3")){
                workerTag3.setVisibility(View.VISIBLE);
            }
            if(tags.contains("4")){
                workerTag4.setVisibility(View.VISIBLE);
            }


        }

        //更新图片
        if (!TextUtils.isEmpty(Img) && Img != null) {
            // circleCrop is applied to the shared options before each load; an empty or null Img
            // loads the icon_header1 resource instead of a URL.
            options.circleCrop();
            Glide.with(this).load(Img).apply(options).into(teamImg);
        }else {
            options.circleCrop();
            Glide.with(this).load(R.mipmap.icon_header1).apply(options).into(teamImg);
        }
    }


    private void initData() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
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
        // Disposes the presenter; its requests registered their Disposables through addDisposable.
        mPresenter.dispose();
    }

    @Override
    public void getTeamDataInfo() {
        mPresenter.getTeamData(teamphone);
    }

    @Override
    public void getTeamDataMoreInfo() {

    }

    @Override
    public void showGetTeamDataInfo(TeamDataListBean dataBean) {
        // Code 0 updates the header and the list, and code -1 shows a not-logged-in toast and a
        // log line. Any other code does nothing, and a code 0 response with a null team also
        // changes nothing.
        if (dataBean.getCode() == 0) {
            if (dataBean.getTeam() != null) {
                // textOrEmpty turns null fields into ""; the member count is followed by "人", so 5
                // becomes "5人".
                String dName = textOrEmpty(dataBean.getTeam().getName());
                String dCount = dataBean.getTeam().getWorkerOfCount()+"人";
                String dDesc = textOrEmpty(dataBean.getTeam().getNote());
                // The tag is joined onto a string, so a null tag becomes "null", which contains no
                // digit 1 to 4 and hides every tag label.
                String tag = ""+ dataBean.getTeam().getTag();
                String tels = textOrEmpty(dataBean.getTeam().getPhone());
                String Img = textOrEmpty(dataBean.getTeam().getLogo());
                addHeadViews(dName, dCount,dDesc, Img, tag,tels);

                // A null or empty finishtask list keeps list1's previous rows, so the adapter is
                // reset with the older tasks.
                if(dataBean.getFinishtask()!=null &&dataBean.getFinishtask().size() > 0) {
                    list1.clear();
                    list1.addAll(dataBean.getFinishtask());
                }
                //任务数据
                if (list1 != null) {
                    adapters.setNewData(list1);
                    adapters.notifyDataSetChanged();
                }


            }
        } else if (dataBean.getCode() == -1) {
            ToastUtil.showMessage("未登录,请重新登录!", this);
            LogUtil.e("**********登录失效,请重新登录********");
        }
    }

    /**
     * Returns "" for null and String.valueOf otherwise; for example, the Integer 12 becomes "12".
     */
    private static String textOrEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public void getTeamDataInfoFail() {
        ToastUtil.showMessage("获取团队信息失败!", this);
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onRefresh() {
        // The list is disabled while the refresh is pending and enabled again once the delayed
        // request has been sent.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);
        // After delayMillis the request is sent again and the spinner stops at once, before the
        // response arrives; the dialog from showLoading covers the wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 网络请求
                getTeamDataInfo();
                page = 1;
                mSwipeRefreshLayout.setRefreshing(false);
                mRecyclerView.setEnabled(true);
                mRecyclerView.setFocusable(true);
            }
        }, delayMillis);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


}
