/*
 * Screen that lists activities. onCreate binds the views, sets up the toolbar and an adapter with
 * an empty list, then asks the presenter to load the list. The presenter calls back showLoading
 * and hideLoading around the request and calls showgetActivityList, which copies a successful
 * result into list1 and hands it to the adapter. Tapping a row opens that row's activityUrl in a
 * web view, and onDestroy disposes the presenter's pending request.
 */
package com.elveren.ogxapp.features.newmessage.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.ActivityListBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.home.SkipUtils;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;

import java.util.ArrayList;
import java.util.List;

public class NewActivityActivity extends AppCompatActivity implements NewActivityContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_lend)
    RecyclerView mRecyclerView;

    public NewAcitvityListAdapter adapters;
    private List<ActivityListBean.ListBean> list1 = new ArrayList<>();
    /**
     * Created when the field is initialised, with this activity as its view, so it exists before
     * onCreate runs.
     */
    private NewActivityPresenter mPresenter = new NewActivityPresenter(this);
    private DataLoadingDialog mDataLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replaceworker);
        // Must run before initView, which uses the bound toolbar, title and list.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mDataLoadingDialog = new DataLoadingDialog(this);
        setSupportActionBar(tbToobar);
        ActionBar supportActionBar = getSupportActionBar();
        // The empty title hides the default ActionBar title; tvTitle shows the screen title
        // instead.
        supportActionBar.setTitle("");
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("活动中心");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapters=new NewAcitvityListAdapter(new ArrayList<ActivityListBean.ListBean>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);
    }

    private void initData() {
        getActivityList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initView finishes the screen.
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
        mPresenter.dispose();
    }


    @Override
    public void getActivityList() {
        mPresenter.getActivityList();
    }

    @Override
    public void showgetActivityList(ActivityListBean getActivityBean) {
        // Only a response with code 0 changes the list. The adapter is given list1 itself, so
        // list1 remains the data that onItemClick indexes by position.
        if(getActivityBean.getCode()==0&&list1!=null){
            list1.clear();
            // If the response has no items, list1 is left empty and setNewData isn't called.
            if(getActivityBean.getList()!=null&&getActivityBean.getList().size()>0){
                list1.addAll(getActivityBean.getList());
                adapters.setNewData(list1);
            }

        }
    }

    @Override
    public void getActivityListFail() {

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
        // position indexes list1, which matches the adapter's rows once setNewData(list1) has run.
        String activityUrl = list1.get(position).getActivityUrl();
        // A null or empty URL makes the tap do nothing; otherwise SkipUtils opens the URL in
        // WebViewActivityTwo with a fixed title.
        if(activityUrl!=""&&!TextUtils.isEmpty(activityUrl)){
            SkipUtils.toWeb(activityUrl,"活动详情", WebViewActivityTwo.class);
        }
    }
}
