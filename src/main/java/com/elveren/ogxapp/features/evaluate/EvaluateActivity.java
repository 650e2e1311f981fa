/*
 * Runs the evaluation form. Moving the rating bar sets level, empties the ticked ids and the
 * option list, and asks EvaluatePresenter for that level's options, which come back through
 * showEvaluateOption into list1. list1 and selectIds are the very lists the EvaluateOptionAdapter
 * holds, so changing them and notifying the adapter redraws the grid and its ticks. Submit calls
 * the presenter, whose answers return through the show, Fail and loading methods.
 */
package com.elveren.ogxapp.features.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.EvaluateBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluation of a finished task, opened with the "taskID" extra. Choosing a level (1 to 5 stars)
 * loads that level's options; the level, the ticked options and the text are sent together.
 */
public class EvaluateActivity extends AppCompatActivity implements EvaluateContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_evaluate_level)
    RatingBar rbEvaluateLevel;
    @BindView(R.id.rv_evaluate_option)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_evaluate_describe)
    EditText etEvaluateDescribe;
    @BindView(R.id.bt_evaluate_submit)
    Button btEvaluateSubmit;

    /**
     * Built together with the activity, before onCreate runs; onDestroy disposes its requests.
     */
    private EvaluatePresenter mPresenter = new EvaluatePresenter(this);
    private DataLoadingDialog mDataLoadingDialog;
    private EvaluateOptionAdapter adapters;
    /**
     * The adapter's own data list. It is cleared and refilled in place and is never replaced.
     */
    private List<EvaluateBean.ListBean> list1 = new ArrayList<>();
    /**
     * Ids of the ticked options; emptied whenever another level is chosen.
     */
    private List<String> selectIds = new ArrayList<>();
    /**
     * Stays null when the activity starts without extras or without the "taskID" key, and in that
     * case it is passed on as null.
     */
    private String taskID;
    /**
     * 0 until a level is chosen.
     */
    private int level = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("评价");

        // Options are laid out three to a row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapters = new EvaluateOptionAdapter(list1, selectIds);
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);

        // Created here, before any request can call showLoading.
        mDataLoadingDialog = new DataLoadingDialog(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getString("taskID");
        }

        rbEvaluateLevel.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast drops any fraction, so a rating of 3.5 gives level 3.
                level = (int) rating;
                // Ticks from the previous level are dropped and the grid is emptied at once, so
                // stale options cannot be submitted while the new ones load.
                selectIds.clear();
                list1.clear();
                adapters.setNewData(list1);
                // A rating of 0 leaves the grid empty and sends no request.
                if (level > 0) {
                    getEvaluateOption();
                }
            }
        });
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
        mPresenter.dispose();
    }

    @OnClick({R.id.bt_evaluate_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_evaluate_submit:
                // level stays 0 until the bar is moved, so this check blocks a submit that has no
                // rating.
                if (level == 0) {
                    ToastUtil.showMessage("请选择评价等级!", this);
                    return;
                }
                postTaskEvaluate();
                break;
        }
    }

    /**
     * A tap ticks or unticks the option.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes list1 because list1 is the adapter's data; the id is toggled in the
        // shared selectIds.
        String id = list1.get(position).getId();
        if (selectIds.contains(id)) {
            selectIds.remove(id);
        } else {
            selectIds.add(id);
        }
        // A full refresh lets convert redraw every box from selectIds.
        adapters.notifyDataSetChanged();
    }

    @Override
    public void getEvaluateOption() {
        // level is sent as text, so 4 becomes "4".
        mPresenter.getEvaluateOption(level + "");
    }

    /**
     * An answer for a level that is no longer the chosen one is still shown; the last answer wins.
     */
    @Override
    public void showEvaluateOption(EvaluateBean bean) {
        // Any other code, or a missing list, leaves the current options on screen.
        if (bean.getCode() == 0 && bean.getList() != null) {
            list1.clear();
            list1.addAll(bean.getList());
            adapters.setNewData(list1);
        }
    }

    @Override
    public void getEvaluateOptionFail() {
        ToastUtil.showMessage("获取评价选项失败!", this);
    }

    @Override
    public void postTaskEvaluate() {
        // Ticked ids ["3", "7"] are sent as "3,7"; with none ticked the option string is empty.
        mPresenter.postTaskEvaluate(taskID, level + "", TextUtils.join(",", selectIds), etEvaluateDescribe.getText().toString());
    }

    /**
     * Code 0 closes the screen and -1 opens phone login; the server's message is shown either way.
     */
    @Override
    public void showPostTaskEvaluate(WechatBean bean) {
        // On code -1 the login screen opens on top while this screen stays open.
        if (bean.getCode() == 0) {
            finish();
        } else if (bean.getCode() == -1) {
            startActivity(new Intent(this, LoginPhoneActivity.class));
        }
        ToastUtil.showMessage(bean.getMsg(), this);
    }

    @Override
    public void postTaskEvaluateFail() {
        ToastUtil.showMessage("评价失败!", this);
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }
}
