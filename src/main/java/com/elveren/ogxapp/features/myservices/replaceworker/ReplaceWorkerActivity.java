/*
 * Lists the workers for one task and lets the user swipe a row and confirm replacing that worker.
 * onCreate binds the views and creates the presenter; initView sets up the toolbar, reads the task
 * id from the intent and asks the presenter for the worker list, which comes back in
 * showWorkerList. A tap on a row's delete button reaches onDel, which stores that worker's id and
 * opens a confirm dialog; confirming sends replaceWorker, and showReplaceWorker closes the screen
 * on success. onDestroy disposes the presenter's pending requests.
 */
package com.elveren.ogxapp.features.myservices.replaceworker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.RepalceWorkerListBean;
import com.elveren.ogxapp.common.bean.ogx.SwipeBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.view.swipmenu.SwipeMenuLayout;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;

import java.util.ArrayList;
import java.util.List;

public class ReplaceWorkerActivity extends AppCompatActivity implements ReplaceWorkerContract.View, BaseQuickAdapter.OnItemClickListener, FullDelDemoAdapter.onSwipeListener, View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.rv_lend)
    RecyclerView mRecyclerView;

    private FullDelDemoAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<SwipeBean> mDatas;
    private CustomDialog mCustomDialog1;
    private DataLoadingDialog mDataLoadingDialog;
    private TextView taskText;
    /**
     * The same list object is handed to every FullDelDemoAdapter created here, and refreshes clear
     * and refill it in place.
     */
    private List<RepalceWorkerListBean.ListBean> list1 = new ArrayList<>();
    private ReplaceWorkerPresenter mPresenter;

    /**
     * taskId comes from the "taskID" extra and is null without extras; workerId is set by onDel
     * and read when the replacement is confirmed.
     */
    private String taskId, workerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replaceworker);
        ButterKnife.bind(this);
        mPresenter = new ReplaceWorkerPresenter(this);
        initData();
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        //获取ActionBar,这里使用的tb
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        //给左上角图标的左边加上一个返回的图标
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("安装师傅");
        // Created before getData, because the presenter calls showLoading as soon as the request
        // is made.
        mDataLoadingDialog = new DataLoadingDialog(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read before getData, because the list request is sent with this id.
            taskId = bundle.getString("taskID");
        }
        getData();
        // The adapter starts out with the list still empty; rows appear once showWorkerList fills
        // list1 and sets a new adapter.
        mAdapter = new FullDelDemoAdapter(this, list1);
        mAdapter.setOnDelListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the finger lifts anywhere on the list, any swipe menu left open is closed;
                // returning false still lets the RecyclerView handle the event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (viewCache != null) {
                        viewCache.smoothClose();
                    }
                }
                return false;
            }
        });
    }

    /**
     * 后台获取数据...
     */
    private void getData() {
        getWorkerList();
    }

    @Override
    public void onClickItems(int pos) {


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        // Matches the addDisposable calls in each of the presenter's onSubscribe callbacks.
        mPresenter.dispose();
    }

    private void initData() {
    }

    @Override
    public void getWorkerList() {
        // The list is cleared before the request, so a reload replaces the rows instead of adding
        // to them.
        if (list1 != null) {
            list1.clear();
        }
        mPresenter.getWorkerList(taskId);
    }

    @Override
    public void showWorkerList(RepalceWorkerListBean repalceWorkerListBean) {
        // Only a reply with code 0 and a non-empty list changes the screen; any other reply leaves
        // the list as cleared. The new adapter wraps the same list1 object.
        if (repalceWorkerListBean.getCode() == 0 && repalceWorkerListBean.getList() != null && repalceWorkerListBean.getList().size() != 0) {
            list1.addAll(repalceWorkerListBean.getList());
            mAdapter = new FullDelDemoAdapter(this, list1);
            mAdapter.setOnDelListener(this);
            mRecyclerView.setAdapter(mAdapter);
            mLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(mLayoutManager);
        }
    }

    @Override
    public void getWorkerListFail() {

    }

    @Override
    public void replaceWorker() {
        mPresenter.replaceWorker(taskId, workerId);
    }

    @Override
    public void showReplaceWorker(WechatBean wechatBean) {
        // Code 0 closes the screen and -1 opens phone login; the server message is shown as a
        // toast for every code.
        if (wechatBean.getCode() == 0) {
            finish();
        } else if (wechatBean.getCode() == -1) {
            startActivity(new Intent(this, LoginPhoneActivity.class));
        }
        ToastUtil.showMessage("" + wechatBean.getMsg(), this);
    }

    @Override
    public void replaceWorkerFail() {
        ToastUtil.showMessage("更换师傅失败!", this);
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

    @Override
    public void onDel(int pos) {
        // The position came from bind time, so it is checked against the current list size before
        // it is used as an index.
        if (pos >= 0 && pos < list1.size()) {
            workerId = list1.get(pos).getWorkerId();
            initExitDialog();
            mCustomDialog1.show();
        }

    }

    private void initExitDialog() {
        // A new dialog is built on each delete tap, and its two buttons are routed to this
        // activity's onClick.
        mCustomDialog1 = new CustomDialog(this, 200, 200, R.layout.dialog_exitlogin, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        taskText = (TextView) mCustomDialog1.findViewById(R.id.tv_dialog_title);
        taskText.setText("您确定更换此师傅吗?更换后\n我们将重新为您匹配");
        mCustomDialog1.findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Confirm sends the replacement request with the stored workerId and then dismisses the
        // dialog; cancel only dismisses it.
        switch (view.getId()) {
            case R.id.tv_exit_confirm:
                replaceWorker();
                mCustomDialog1.dismiss();
                break;
            case R.id.tv_exit_cancel:
                mCustomDialog1.dismiss();
                break;
            default:
                break;
        }
    }
}
