/*
 * Shows the tracking timeline for one after-sales task as a vertical list. onCreate binds the
 * views, sets up the toolbar and RecyclerView, reads taskID from the intent extras and asks
 * AfterSaleInfoPresenter for details. The presenter calls back showLoading,
 * showgetApplyaffterDetailsInfo or the Fail method, and hideLoading on the main thread. The traces
 * in the response are gathered in list1 and handed to AfterSaleInfoLineListAdapter. onDestroy
 * disposes the presenter's subscriptions and closes the loading dialog.
 */
package com.elveren.ogxapp.features.aftersales.aftersaleinfo;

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

public class AfterSaleInfoActivity extends AppCompatActivity implements AfterSaleInfoContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * The presenter is built during field initialisation with this activity as its view, so it
     * exists before onCreate runs.
     */
    private AfterSaleInfoPresenter mPresenter = new AfterSaleInfoPresenter(this);
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_aftrerinfoitemlist)
    RecyclerView mRecyclerView;
    public AfterSaleInfoLineListAdapter adapters;
    private CustomDialog mCustomDialog1;
    private DataLoadingDialog mDataLoadingDialog;
    private String taskID;
    private String shippingCode;
    /**
     * Holds the trace rows shown by the adapter; it is cleared before each request and filled from
     * the response.
     */
    private List<ShopExpressageInfoBean.ShippingMesBean.TracesBean> list1 = new ArrayList<>();
    private boolean isFragment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersaleinfo);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar's own title is blanked because the centred tvTitle TextView shows the screen
        // name.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("进度详情");

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list, so the screen stays empty until the response
        // arrives.
        adapters = new AfterSaleInfoLineListAdapter(new ArrayList<>(0));//适配器初始化
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);

        mDataLoadingDialog = new DataLoadingDialog(this);
        // With no extras, taskID stays null and the request is still sent with it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getString("taskID");
            isFragment = bundle.getBoolean("isFragment");
            // shippingCode is read only when the caller did not mark the launch with isFragment.
            if (!isFragment){
                shippingCode = bundle.getString("shippingCode");
            }
        }

        initData();

    }


    private void initData() {
        getApplyaffterDetailsInfo();
    }

    /**
     * Sets the list height to half the screen width, for example 1080 px wide gives 540 px high;
     * the height value is read but not used.
     */
    private void layoutAdjust() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        ViewGroup.LayoutParams lp = mRecyclerView.getLayoutParams();
        lp.height = width / 2;
        mRecyclerView.setLayoutParams(lp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in initView, and it simply closes the screen.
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
        // Cancelling the subscriptions first keeps late responses from touching views and a dialog
        // that belong to a finished activity.
        mPresenter.dispose();
        mDataLoadingDialog.dismiss();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void getApplyaffterDetailsInfo() {
        // Old rows are removed and the adapter is refreshed, so the new traces don't add to a
        // previous result.
        if (list1 != null) {
            list1.clear();
            adapters.notifyDataSetChanged();
        }
        mPresenter.getApplyaffterDetailsInfo(taskID);
    }

    @Override
    public void showgetApplyaffterDetailsInfo(ShopExpressageInfoBean bean) {
        // Only code 0 is handled; any other code leaves the list empty and shows no message.
        if (bean.getCode() == 0) {
            if (bean.getShippingMes() != null) {
                // Traces are appended only when they exist and are not empty; otherwise list1
                // stays as it was after clearing.
                if (bean.getShippingMes().getTraces() != null && bean.getShippingMes().getTraces().size()>0) {
                    list1.addAll(bean.getShippingMes().getTraces());
                }
                if (list1 != null) {
                    // The adapter gets list1 even when it is empty, which clears any rows that
                    // were shown before.
                    adapters.setNewData(list1);
                }
            } else {
                // When shippingMes is missing, the server's message is shown as a toast.
                ToastUtil.showMessage(bean.getMsg(), AfterSaleInfoActivity.this);
            }
        }
    }

    @Override
    public void getApplyaffterDetailsInfoFail() {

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
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
