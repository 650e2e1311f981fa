/*
 * Screen where the user picks order items and enters a reason to apply for after-sales service.
 * onCreate binds the views, builds the item adapter and asks the presenter for the items of the
 * order whose id arrives in the intent extra "taskID". The presenter answers through
 * showgetApplyaftersaleListInfo, which fills the header and list. Row taps come back through
 * onItemClickListener, which toggles selection and keeps a selected count that enables the submit
 * button. The radio group sets applyStatus, and the submit click encodes the selected items before
 * calling the presenter; a successful submit posts an EventBus event and closes the screen.
 */
package com.elveren.ogxapp.features.aftersales;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.ApplyAfterSalesBean;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     申请售后页面
 * </pre>
 */

public class ApplyAfterSalesActivity extends AppCompatActivity implements ApplyAfterSalesContract.View, View.OnClickListener, ApplyAfterSalesListAdapter.OnItemClickListener , RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.rv_lend)
    RecyclerView mRecyclerView;
    @BindView(R.id.bt_aftersale_next)
    Button btAftersaleNext;
    @BindView(R.id.rb_huanhuo)
    RadioButton rbHuanhuo;
    @BindView(R.id.rb_tuikuan)
    RadioButton rbTuiKuan;
    @BindView(R.id.rBtnGroup)
    RadioGroup rBtnGroup;
    @BindView(R.id.tv_aftersale_orderid)
    TextView tvAftersaleOrderid;
    @BindView(R.id.tv_aftersale_ordertime)
    TextView tvAftersaleOrdertime;
    @BindView(R.id.fl_recycle)
    FrameLayout flRecycle;
    @BindView(R.id.et_tuihuoyuanyin)
    EditText etTuihuoyuanyin;
    @BindView(R.id.sc_llor)
    ScrollView scLlor;
    @BindView(R.id.tv_aftersales_name)
    TextView tvAftersalesName;

    /**
     * Built with this activity as its view, so presenter results arrive in the show and Fail
     * methods below.
     */
    private ApplyAfterSalesPresenter mPresenter = new ApplyAfterSalesPresenter(this);

    private DataLoadingDialog mDataLoadingDialog;
    public ApplyAfterSalesListAdapter adapters;
    /**
     * Items are appended here by each successful load and are never cleared; the same list is
     * handed to the adapter.
     */
    private List<ApplyAfterSalesBean.OlistBean> list = new ArrayList<>();//适配器数据源
    private ApplyAfterSalesBean.OlistBean AfterSalesListBean = new ApplyAfterSalesBean.OlistBean();//商品信息

    /**
     * Replaced by the adapter's list on each row tap, and read by the submit handler; until a row
     * has been tapped it is this empty list.
     */
    private List<ApplyAfterSalesBean.OlistBean> list1 = new ArrayList<>();
    private boolean isSelectAll = false;
    /**
     * Number of selected items, kept in step by row taps and selectAllMain; any nonzero value
     * enables submit.
     */
    private int index = 0;
    private String oderId;  //订单号
    private int orderType;   //订单类型
    /**
     * Starts at "1" and is changed only by onCheckedChanged.
     */
    private String applyStatus = "1";   //退款申请 1 退货退款  2退款
    private String reason;
    /**
     * Selected items as "pid,wid" pairs joined by ';' without a trailing ';', set just before
     * submitting.
     */
    private String pid;     //商品信息


    @OnClick(R.id.bt_aftersale_next)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_aftersale_next) {
            reason = etTuihuoyuanyin.getText().toString();//退款原因
            StringBuffer sb = new StringBuffer();
            // Each selected item adds "pid,wid;", so items (12, 3) and (15, 7) give "12,3;15,7;".
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).isSelect()) {
                    sb.append(list1.get(i).getPid() + "," + list1.get(i).getWid() + ";");
                }
            }
            String pid = sb.toString();
            LogUtil.e("******" + sb.toString());
            // The reason is checked before the selection, so an empty reason is reported first
            // even when nothing is selected.
            if (TextUtils.isEmpty(reason)) {
                ToastUtil.showMessage("请输入退货/换货原因", this);
                return;
            }
            if (TextUtils.isEmpty(pid)) {
                ToastUtil.showMessage("请选择一个商品", this);
                return;
            }
            // Drops the trailing ';', turning the example into "12,3;15,7"; the empty case
            // returned above, so the string has at least one character here.
            this.pid = pid.substring(0, pid.length() - 1);
            sumbitApplicationsInfo();    //提交售后申请
            LogUtil.e("******" + sb.toString());

        }
    }


    @Override
    public void onItemClickListener(int position, List<ApplyAfterSalesBean.OlistBean> list) {

        // Keeps the adapter's list so onClick can later read which items are selected.
        list1 = list;
        AfterSalesListBean = list.get(position);
        // An unselected item becomes selected and raises the count; when the count reaches the
        // list size every item is selected. A selected item is cleared, lowers the count and
        // clears isSelectAll.
        if (!AfterSalesListBean.isSelect()) {
            index++;
            AfterSalesListBean.setSelect(true);
            if (index == list.size()) {

                isSelectAll = true;
            }

        } else {
            AfterSalesListBean.setSelect(false);
            index--;
            isSelectAll = false;
        }

        // Updates the button from the new count and redraws all rows so each radio button matches
        // its item's flag.
        setBtnBackground(index);
        adapters.notifyDataSetChanged();
        LogUtil.e("111111111111***********" + position + AfterSalesListBean.isSelect());

    }

    @Override
    public void getApplyaftersaleListInfo() {
        mPresenter.getApplyaftersaleListInfo(oderId);
    }

    @Override
    public void showgetApplyaftersaleListInfo(ApplyAfterSalesBean bean) {
        // Only code 1 is handled; any other code leaves the screen unfilled.
        if (bean.getCode() == 1) {
            orderType = bean.getOrderType();  //订单类型
            // Makes the refund button unclickable and preselects exchange; checking it fires
            // onCheckedChanged, which sets applyStatus to "1".
            if (orderType == 2) { //该类型订单不能退款
                rbTuiKuan.setClickable(false);
                rbHuanhuo.setChecked(true);
            }
            tvAftersaleOrderid.setText("订单编号 " + bean.getOrderId());
            tvAftersaleOrdertime.setText(SimpleDateUtils.getMCHString7(bean.getOrdCreateTime() + ""));
            //适配器
            if (bean.getOlist() != null && bean.getOlist().size() > 0) {
                list.addAll(bean.getOlist());
            }
            // setNewData gives the quick adapter its rows, while notifyAdapter stores the same
            // list as mMyLiveList, which row taps and selectAllMain read; both must receive it.
            if (list != null) {
                adapters.setNewData(list);
                adapters.notifyAdapter(list, false);
            }
        }
    }

    @Override
    public void getApplyaftersaleListInfoFail() {
    }

    /**
     * 申请提交售后申请
     */
    @Override
    public void sumbitApplicationsInfo() {
        mPresenter.sumbitApplicationsInfo(oderId, reason, applyStatus, pid);
    }

    @Override
    public void showsumbitApplicationsInfo(ApplyAfterSalesBean bean) {
        // On code 1 a WeiXin(6, 0, "") event is posted to other subscribers and the screen closes;
        // otherwise the server's message is shown.
        if (bean.getCode() == 1) {
            ToastUtil.showMessage("提交申请成功!", this);
            WeiXin w = new WeiXin(6, 0, "");   //发送退货、退款申请成功信号
            EventBus.getDefault().post(w);
            finish();
        }else {
            ToastUtil.showMessage(bean.getMsg(),this);
        }
    }

    @Override
    public void sumbitApplicationsInfoFail() {
        ToastUtil.showMessage("提交申请失败!", this);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("申请售后");

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDataLoadingDialog = new DataLoadingDialog(this);
        rBtnGroup.setOnCheckedChangeListener(this);

        // Without extras oderId stays null and is passed on as is to the presenter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            oderId = bundle.getString("taskID");
        }

        /**
         * 适配器
         */
        adapters = new ApplyAfterSalesListAdapter(new ArrayList<>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);


    }

    /**
     * Runs after initView, so the order id is read and the adapter exists before any response
     * arrives.
     */
    private void initData() {

        /**
         *获取后台数据
         */
        getApplyaftersaleListInfo();

    }

    /**
     * 全选/取消全选
     *
     */
    private void selectAllMain() {
        // Flips between selecting and clearing every item in the adapter's list, and sets the
        // count to the list size or to zero to match, then redraws and updates the button.
        if (adapters == null) {
            return;
        }
        if (!isSelectAll) {
            for (int i = 0; i < adapters.getMyLiveList().size(); i++) {
                adapters.getMyLiveList().get(i).setSelect(true);
            }
            index = adapters.getMyLiveList().size();
            isSelectAll = true;
        } else {
            for (int i = 0; i < adapters.getMyLiveList().size(); i++) {
                adapters.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            isSelectAll = false;
        }

        adapters.notifyDataSetChanged();
        setBtnBackground(index);

    }
    /**
     * 有选中商品时启用提交按钮
     */
    private void setBtnBackground(int index) {
        // Any nonzero count enables submit; zero disables it.
        if (index != 0) {
            btAftersaleNext.setEnabled(true);

        } else {
            btAftersaleNext.setEnabled(false);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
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
    public void showLoading() {
        // The dialog is created in initView, so loading calls must come after onCreate.
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    /**
     * The view binding routes clicks on the whole root view here; it does nothing.
     */
    public void onViewClicked() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Choosing refund on a type 2 order shows a notice; the refund branch below then runs as
        // well.
        if (R.id.rb_tuikuan == checkedId && orderType == 2) {
            ToastUtil.showMessage("不允许退款!");
        }
        // Exchange maps to applyStatus "1" and refund to "2", and the reason field's hint and
        // label switch to match.
        if (R.id.rb_huanhuo == checkedId) {
            applyStatus = "1";
            etTuihuoyuanyin.setHint("请输入退货原因....");
            tvAftersalesName.setText("退货原因");

        }else if (R.id.rb_tuikuan == checkedId){
            applyStatus = "2";
            etTuihuoyuanyin.setHint("请输入退款原因....");
            tvAftersalesName.setText("退款原因");

        }

    }
}
