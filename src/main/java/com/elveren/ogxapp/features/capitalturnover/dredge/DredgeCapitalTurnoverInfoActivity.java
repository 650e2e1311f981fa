/*
 * Shows the 周转易 summary screen: four header figures (from getUseableAmount, getTotalAmount,
 * getMonth and getMonthRefund) and two lists, one of bills with days remaining and one of overdue
 * bills. Every onResume clears both lists and asks the presenter to fetch again. The presenter
 * wraps the request in showLoading and hideLoading and calls back showgetEntryzzybillInfo with the
 * response, or getEntryzzybillInfoFail on error. The lists, adapters and header views belong to
 * the activity and are reused across reloads, so each reload must start from cleared lists.
 * Tapping a row in either list opens RepaymentDetailsActivity with that bill's zzyId.
 */
package com.elveren.ogxapp.features.capitalturnover.dredge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.DredgeCapitalInfoBean;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.ObservableScrollView;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.capitalturnover.CapitalTurnoverActivity;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.BillingDetailsManagerActivity;
import com.elveren.ogxapp.features.capitalturnover.repaymentdetails.RepaymentDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 周转易详情页面(有没有逾期的账单)
 */
public class DredgeCapitalTurnoverInfoActivity extends AppCompatActivity implements View.OnClickListener, DredgeCapitalTurnoverInfoContract.View {


    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    private int page = 1;
    private int page_total = 0;//默认总页数
    private int page_size = 0;//默认总行数
    private int pageCounter = 1;
    private int delayMillis = 1000;
    private boolean isErr = true; //判断是否错误


    private DataLoadingDialog mDataLoadingDialog;

    /**
     * Inflated once in initData and added to their adapters as list headers only while the
     * matching list has rows.
     */
    private View headView;
    private View headView1;
    private DredgeCapitalTurnoverInfoPresenter mPresenter;
    @BindView(R.id.rv_dredge)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_dredge1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    /**
     * Created only by initDialog when a response has enterNum 1; the iv_dialog_close case in
     * onClick relies on initDialog having run first.
     */
    private CustomDialog mCustomDialog1;
    private String stKeyong;
    private String stZong;
    private String stYue;
    private String stDaihuan;
    /**
     * Summary text views filled by addHeadViews.
     */
    private TextView tvKeyong;
    private TextView tvZong;
    private TextView tvYue;
    private TextView tvDaihuan;
    private LinearLayout llShenqing;
    private TextView tvTiqianhuankuan;
    private TextView stTitle;
    private TextView stContent;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;

    /**
     * Backing data for mRecyclerView, handed to adapters by setNewData on each response and read
     * by the row click listener, so its order must match what the adapter shows.
     */
    private List<DredgeCapitalInfoBean.WeekBillBean> list = new ArrayList<>();
    /**
     * Backing data for mRecyclerView1 and adapters1, used the same way as list but for overdue
     * bills.
     */
    private List<DredgeCapitalInfoBean.OverdueBillBean> list1 = new ArrayList<>();

    /**
     * adapters renders WeekBillBean rows labelled "还剩N天"; adapters1 renders OverdueBillBean rows
     * labelled "逾期N天".
     */
    public DredgeCapitalTurnoverInfoOverdueListAdapter adapters;
    public DredgeCapitalTurnoverInfoListAdapter adapters1;

    /**
     * The presenter is built in the constructor, before onCreate, so it already exists for the
     * first onResume fetch and for dispose in onDestroy.
     */
    public DredgeCapitalTurnoverInfoActivity() {
        mPresenter = new DredgeCapitalTurnoverInfoPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dredgecapitalinfo);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar ab = getSupportActionBar();
        // Clears the action bar's own title; the screen title is shown through tvTitle instead.
        ab.setTitle("");
        ab.setDisplayHomeAsUpEnabled(true);
        mDataLoadingDialog = new DataLoadingDialog(this);
        tvTitle.setText("周转易");
        // llRedbag, labelled by tvRightTitle, opens BillingDetailsManagerActivity through onClick.
        llRedbag.setVisibility(View.VISIBLE);
        tvRightTitle.setText("账单明细");
    }

    private void initData() {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params from that parent without adding it to the view tree; the adapter adds it
        // later.
        headView = getLayoutInflater().inflate(R.layout.item_dredgecapital_daihuan, (ViewGroup) mRecyclerView.getParent(), false);
        headView1 = getLayoutInflater().inflate(R.layout.item_dredgecapital_yuqi, (ViewGroup) mRecyclerView1.getParent(), false);
        stTitle = (TextView) headView1.findViewById(R.id.tv_dredgecapital_title);
        stContent = (TextView) headView1.findViewById(R.id.tv_dredgecapital_contetn);
        // These summary views are looked up in the activity's own layout, not in headView or
        // headView1.
        tvKeyong = (TextView) findViewById(R.id.tv_item_dredgetitle_keyong);
        tvZong = (TextView) findViewById(R.id.tv_item_dredgetitle_zong);
        tvYue = (TextView) findViewById(R.id.tv_item_dredgetitle_yue);

        tvDaihuan = (TextView) findViewById(R.id.tv_item_dredgetitle_daihuan);
        llShenqing = (LinearLayout) findViewById(R.id.ll_item_dredgetitle_shenqing);
        // onClick sends both llShenqing and tvTiqianhuankuan to CapitalTurnoverActivity.
        llShenqing.setOnClickListener(this);
        tvTiqianhuankuan = (TextView) findViewById(R.id.tv_item_dredgetitle_huankuan);
        tvTiqianhuankuan.setOnClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        adapters = new DredgeCapitalTurnoverInfoOverdueListAdapter(new ArrayList<>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //添加数据
                Bundle bundle = new Bundle();
                // Reads the bill from list, not from the adapter argument; appending "" turns the
                // zzyId into its string form, e.g. 42 becomes "42".
                bundle.putString("zzyId", list.get(position).getZzyId() + "");
                Intent intent = new Intent(DredgeCapitalTurnoverInfoActivity.this, RepaymentDetailsActivity.class);
                intent.putExtras(bundle);
                DredgeCapitalTurnoverInfoActivity.this.startActivity(intent);
            }
        });
        // Nested scrolling is turned off for both lists, so neither list passes its scroll
        // gestures to a nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView1.setHasFixedSize(true);
        mRecyclerView1.setLayoutManager(new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        adapters1 = new DredgeCapitalTurnoverInfoListAdapter(new ArrayList<>(0));
        mRecyclerView1.setAdapter(adapters1);
        adapters1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //添加数据
                Bundle bundle = new Bundle();
                bundle.putString("zzyId", list1.get(position).getZzyId() + "");
                Intent intent = new Intent(DredgeCapitalTurnoverInfoActivity.this, RepaymentDetailsActivity.class);
                intent.putExtras(bundle);
                DredgeCapitalTurnoverInfoActivity.this.startActivity(intent);
            }
        });

        mRecyclerView1.setNestedScrollingEnabled(false);
    }

    /**
     * Only writes the four strings into the summary views; it is called with response values on
     * success and with zero placeholders on failure or a non-zero code.
     */
    private void addHeadViews(String stKeyong, String stZong, String stYue, String stDaihuan) {
        tvKeyong.setText(stKeyong);
        tvZong.setText(stZong);
        tvYue.setText(stYue);
        tvDaihuan.setText(stDaihuan);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow enabled in initView; it finishes the screen and the super call
        // still runs.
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
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from RepaymentDetailsActivity or
        // CapitalTurnoverActivity shows fresh figures.
        getEntryzzybillInfo();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands cleanup to the presenter, which registered the fetch subscription through
        // addDisposable.
        mPresenter.dispose();
    }

    /**
     * ll_redbag reaches here through the view binding; the other ids arrive through
     * setOnClickListener(this) in initData and initDialog.
     */
    @OnClick(R.id.ll_redbag)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_item_dredgetitle_huankuan:
            case R.id.ll_item_dredgetitle_shenqing:
                startActivity(new Intent(this, CapitalTurnoverActivity.class));//周转易申请
                break;
            case R.id.ll_redbag:
                startActivity(new Intent(this, BillingDetailsManagerActivity.class));
                break;
            case R.id.iv_dialog_close:
                mCustomDialog1.dismiss();
                break;
        }


    }


    /**
     * Builds a new dialog from dialog_applysucceed each time it is called; touches outside do not
     * cancel it, and its close icon is routed to onClick.
     */
    private void initDialog() {
        mCustomDialog1 = new CustomDialog(this, 200, 200, R.layout.dialog_applysucceed,
                R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        mCustomDialog1.findViewById(R.id.iv_dialog_close).setOnClickListener(this);
    }

    @Override
    public void getEntryzzybillInfo() {
        // Clearing first matters because showgetEntryzzybillInfo appends with addAll; without it
        // every resume would repeat each bill.
        if (list != null) {
            list.clear();
            adapters.notifyDataSetChanged();
        }
        if (list1 != null) {
            list1.clear();
            adapters1.notifyDataSetChanged();
        }
        mPresenter.getEntryzzybillInfo();
    }

    @Override
    public void showgetEntryzzybillInfo(DredgeCapitalInfoBean bean) {
        // Code 0 is the success path; any other code leaves both lists empty and shows zero
        // placeholders with the "本月份待还" label.
        if (bean.getCode() == 0) {
            stKeyong = bean.getUseableAmount() + "";
            stZong = bean.getTotalAmount() + "";
            // For example, month 5 gives "5月份待还".
            stYue = bean.getMonth() + "月份待还";
            stDaihuan = bean.getMonthRefund() + "";
            addHeadViews(stKeyong, stZong, stYue, stDaihuan);
            // Only enterNum 1 shows the dialog.
            if (bean.getEnterNum() == 1) {
                initDialog();
                mCustomDialog1.show();
            }

            // Appends only a non-empty week bill list; a null or empty one leaves list empty.
            if (bean.getWeekBill() != null && bean.getWeekBill().size() > 0) {
                list.addAll(bean.getWeekBill());
            }
            if (list != null) {
                // After setNewData the adapter displays list itself.
                adapters.setNewData(list);
                // The header shows only when there are rows; old headers are removed before
                // adding, so repeated reloads keep exactly one, and an empty list drops the header
                // so it doesn't stand alone.
                if (list.size() > 0) {
                    if (adapters.getHeaderViewsCount() > 0) {
                        adapters.removeAllHeaderView();
                        adapters.addHeaderView(headView);
                    } else {
                        adapters.addHeaderView(headView);
                    }
                } else {
                    if (adapters.getHeaderViewsCount() > 0) {
                        adapters.removeAllHeaderView();
                    }
                }
                adapters.notifyDataSetChanged();
            }
            // Same steps for overdue bills, with headView1 on adapters1.
            if (bean.getOverdueBill() != null && bean.getOverdueBill().size() > 0) {
                list1.addAll(bean.getOverdueBill());
            }
            if (list1 != null) {
                adapters1.setNewData(list1);
                if (list1.size() > 0) {
                    if (adapters1.getHeaderViewsCount() > 0) {
                        adapters1.removeAllHeaderView();
                        adapters1.addHeaderView(headView1);
                    } else {
                        adapters1.addHeaderView(headView1);
                    }
                } else {
                    if (adapters1.getHeaderViewsCount() > 0) {
                        adapters1.removeAllHeaderView();
                    }
                }
                adapters1.notifyDataSetChanged();
            }
        } else {
            addHeadViews("0.00", "0.00", "本月份待还", "0.00");
        }

    }


    @Override
    public void getEntryzzybillInfoFail() {
        // On a request error the summary falls back to zeros; the lists stay as
        // getEntryzzybillInfo cleared them.
        ToastUtil.showMessage("获取数据异常!", this);
        addHeadViews("0.00", "0.00", "本月份待还", "0.00");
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
