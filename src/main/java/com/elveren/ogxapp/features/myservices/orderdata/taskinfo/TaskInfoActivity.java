/*
 * Shows one task's light boxes and pictures through a presenter. The activity serves as the
 * presenter's view and starts both requests from onCreate. It receives the results through the
 * show*, *Fail and loading methods. Each request clears its own list first and its callback
 * refills it, so the two sections load independently. list2 is shared between the picture adapter
 * and the click handler, which passes it whole to ShowImageGuideActivity.
 */
package com.elveren.ogxapp.features.myservices.orderdata.taskinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.TaskILightBoxListBean;
import com.elveren.ogxapp.common.bean.ogx.TaskImgListBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.myservices.orderdata.OrderDataImgListAdapter;
import com.elveren.ogxapp.features.showimage.ShowImageGuideActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The install or maintain points of one task, opened from the order detail with the "taskID"
 * extra: the task's light boxes and its pictures. A tapped picture opens the picture viewer.
 */
public class TaskInfoActivity extends AppCompatActivity implements TaskInfoContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_taskinfo_lightbox)
    LinearLayout llTaskinfoLightbox;
    @BindView(R.id.rv_taskinfo_lightbox)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_taskinfo_img)
    RecyclerView mRecyclerView1;
    @BindView(R.id.tv_taskinfo_img_empty)
    TextView tvTaskinfoImgEmpty;

    /**
     * Built at field initialisation with this activity as its view, which happens before onCreate
     * runs. onDestroy disposes it.
     */
    private TaskInfoPresenter mPresenter = new TaskInfoPresenter(this);
    private DataLoadingDialog mDataLoadingDialog;
    private TaskInfoLightBoxListAdapter adapters;
    private OrderDataImgListAdapter adapters2;
    private List<TaskILightBoxListBean.ListBean> list1 = new ArrayList<>();
    /**
     * Created as an ArrayList and only cleared and refilled, so it can be handed to the picture
     * viewer as one.
     */
    private ArrayList<String> list2 = new ArrayList<>();
    /**
     * Null when the extra is missing, and both requests are sent with it as it is.
     */
    private String taskID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskinfo);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("任务信息");

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapters = new TaskInfoLightBoxListAdapter(new ArrayList<TaskILightBoxListBean.ListBean>(0));
        mRecyclerView.setAdapter(adapters);

        // Pictures are laid out three per row.
        mRecyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        adapters2 = new OrderDataImgListAdapter(new ArrayList<String>(0));
        mRecyclerView1.setAdapter(adapters2);
        adapters2.setOnItemClickListener(this);

        mDataLoadingDialog = new DataLoadingDialog(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getString("taskID");
        }
    }

    private void initData() {
        // Both requests go out back to back. Neither waits for the other, and each callback
        // touches only its own list and section.
        getLightBoxDetail();
        getTaskImgs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called on destroy so the presenter, which holds this activity as its view, is told the
        // screen is gone.
        mPresenter.dispose();
    }

    @Override
    public void getTaskImgs() {
        // Clearing first keeps a repeated call from adding the same pictures twice. The adapter
        // only sees the refilled list in showTaskImgs.
        list2.clear();
        mPresenter.getTaskImgs(taskID);
    }

    /**
     * Only code 0 fills the pictures; any other code shows the server's message.
     */
    @Override
    public void showTaskImgs(TaskImgListBean bean) {
        if (bean.getCode() == 0) {
            if (bean.getList() != null) {
                // A code 0 reply with a null list adds nothing, so the empty label is shown.
                list2.addAll(bean.getList());
            }
            adapters2.setNewData(list2);
            // For example, three URLs hide the empty label and none shows it.
            tvTaskinfoImgEmpty.setVisibility(list2.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            ToastUtil.showMessage(bean.getMsg(), this);
        }
    }

    @Override
    public void getTaskImgsFail() {
        ToastUtil.showMessage("获取任务图片失败!", this);
    }

    @Override
    public void getLightBoxDetail() {
        list1.clear();
        // Notified right away so old rows vanish while the new request runs.
        adapters.notifyDataSetChanged();
        mPresenter.getLightBoxDetail(taskID);
    }

    /**
     * The light-box section shows only when the task has light boxes, which a maintain task has
     * not.
     */
    @Override
    public void showLightBoxDetail(TaskILightBoxListBean bean) {
        // All three checks must pass. A code 0 reply with an empty list hides the section the same
        // way an error does.
        if (bean.getCode() == 0 && bean.getList() != null && bean.getList().size() != 0) {
            list1.addAll(bean.getList());
            adapters.setNewData(list1);
            llTaskinfoLightbox.setVisibility(View.VISIBLE);
        } else {
            llTaskinfoLightbox.setVisibility(View.GONE);
        }
    }

    @Override
    public void getLightBoxDetailFail() {
        // A failed request hides the section rather than leaving it empty.
        llTaskinfoLightbox.setVisibility(View.GONE);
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
     * Opens the picture viewer on the tapped picture, with the same extras as the order detail.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Adding "" turns a null entry into the text "null" rather than a null extra.
        bundle.putString("urlsImage", list2.get(position) + "");
        bundle.putInt("positions", position);
        // list2 itself goes into the bundle, and positions marks which picture to open first.
        // Tapping the third picture, for example, sends 2.
        bundle.putStringArrayList("listUrl", list2);
        Intent intent = new Intent(this, ShowImageGuideActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
