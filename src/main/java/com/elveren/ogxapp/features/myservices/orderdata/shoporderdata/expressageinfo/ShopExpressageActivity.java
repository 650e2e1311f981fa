/*
 * Shows the shipping details of one task. It reads a task ID and a flag from the launching intent,
 * asks the presenter for tracking data, and fills three header text views and a vertical list of
 * trace entries from the reply. The presenter is built with this activity as its view and calls
 * back into showLoading, showgetEnterlogisticsInfo, getEnterlogisticsInfoFail and hideLoading on
 * the main thread. onCreate must bind the views, then run initView, then initData, because the
 * request needs the extras that initView reads and the reply needs the adapter that initView
 * creates.
 */
package com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.expressageinfo;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.ShopExpressageInfoBean;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ShopExpressageActivity extends AppCompatActivity implements ShopExpressageContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Created at field initialization, before onCreate runs, with this activity as its view;
     * onDestroy calls its dispose.
     */
    private ShopExpressagePresenter mPresenter = new ShopExpressagePresenter(this);

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_orderitemlist)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_shopexpressage_name)
    TextView tvShopexpressageName;
    @BindView(R.id.tv_shopexpressage_address)
    TextView tvShopexpressageAddress;
    @BindView(R.id.tv_shopexpressage_id)
    TextView tvShopexpressageId;

    public ShopExpressageLineListAdapter adapters;
    private DataLoadingDialog mDataLoadingDialog;

    private CustomDialog mCustomDialog1;


    /**
     * 任务编号
     */
    private String taskID;
    /**
     * Read from the extras only when isFragment is false, and sent only with the two-argument
     * request; otherwise it stays null.
     */
    private String shippingCode;


    /**
     * Buffer of trace entries for the current reply; it is cleared before each request and then
     * passed to the adapter with setNewData.
     */
    private List<ShopExpressageInfoBean.ShippingMesBean.TracesBean> list1 = new ArrayList<>();

    /**
     * Chooses the request: true sends only the task ID, false also sends shippingCode. With no
     * extras it stays false, so the two-argument request runs with both values null.
     */
    private boolean isFragment = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopexpressage);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        //ToolBar
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("物流详情");

        mRecyclerView.setHasFixedSize(true);
        //LinearLayoutManager的构造函数第二个参数控制RecyclerView的滚动方向   RecyclerView的滚动方向
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapters = new ShopExpressageLineListAdapter(new ArrayList<ShopExpressageInfoBean.ShippingMesBean.TracesBean>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);

        mDataLoadingDialog = new DataLoadingDialog(this);

        // If the isFragment extra is absent, getBoolean returns false, so shippingCode is read as
        // well.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getString("taskID");
            isFragment = bundle.getBoolean("isFragment");
            if (!isFragment) {
                shippingCode = bundle.getString("shippingCode");
            }
        }
    }

    private void initData() {
        getEnterlogisticsInfo();

    }

    private void layoutAdjust() {
        // 动态修改代码改变控件的宽高

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        ViewGroup.LayoutParams rl_pighead_wp = mRecyclerView.getLayoutParams();
        rl_pighead_wp.height = screenWidth / 2;
        mRecyclerView.setLayoutParams(rl_pighead_wp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow enabled in initView arrives as android.R.id.home; finish closes the
            // screen, and the call still falls through to super.
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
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
        mPresenter.dispose();
    }


    @Override
    public void getEnterlogisticsInfo() {
        // Clearing first keeps a repeated fetch from adding the new traces after the old ones,
        // because the reply handler adds with addAll.
        if (list1 != null) {
            list1.clear();
        }
        if (isFragment) {
            mPresenter.getEnterlogistics1Info(taskID);
        } else {
            mPresenter.getEnterlogisticsInfo(taskID, shippingCode);
        }
    }

    @Override
    public void showgetEnterlogisticsInfo(ShopExpressageInfoBean mShopExpressageInfoBean) {
        // Only a code of 0 is handled; any other code leaves the screen unchanged and shows no
        // message.
        if (mShopExpressageInfoBean.getCode() == 0) {
            if (mShopExpressageInfoBean.getShippingMes() != null) {
                // Concatenating with an empty string turns each value into text, so a null field
                // shows as "null".
                tvShopexpressageName.setText("" + mShopExpressageInfoBean.getShippingName());
                tvShopexpressageAddress.setText("" + mShopExpressageInfoBean.getShippingPhone());
                tvShopexpressageId.setText("" + mShopExpressageInfoBean.getShippingCode());
                // Traces are added only when the list is present and non-empty, but setNewData
                // below still runs, so an empty reply clears the rows of an earlier fetch.
                if (mShopExpressageInfoBean.getShippingMes().getTraces() != null && mShopExpressageInfoBean.getShippingMes().getTraces().size() > 0) {
                    list1.addAll(mShopExpressageInfoBean.getShippingMes().getTraces());
                }
                if (list1 != null) {
                    adapters.setNewData(list1);
                }
            } else {
                // Reached with code 0 but no shipping data; the reply's message is shown as a
                // toast.
                ToastUtil.showMessage(mShopExpressageInfoBean.getMsg(), this);
            }
        }
    }

    @Override
    public void getEnterlogisticsInfoFail() {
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
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
