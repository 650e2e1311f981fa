/*
 * Shows the third level of the city picker and then closes the whole chain. It reads openId,
 * addressCity1 and addressCity2 from its launch extras and asks ChooseCityPresenter for the areas
 * under openId. The response is listed through ChooseCityListAdapter, with open areas before
 * closed ones. Tapping an entry whose isOpen is 1 posts an AddressChooseBean with the three names
 * on the default EventBus. It then finishes the first- and second-level screens through their
 * static references, and finally itself.
 */
package com.elveren.ogxapp.features.address.chooseCity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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
import com.elveren.ogxapp.common.bean.ogx.AddressChooseBean;
import com.elveren.ogxapp.common.bean.ogx.AllCityBean;
import com.elveren.ogxapp.common.bean.ogx.AllCityListBean;
import com.elveren.ogxapp.common.bean.ogx.AllCityThreeListBean;
import com.elveren.ogxapp.common.bean.ogx.AllCityTwoListBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市三级界面
 */

public class ChooseCityThreeActivity extends AppCompatActivity implements ChooseCityContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.rv_lend)
    RecyclerView mRecyclerView;
    private ChooseCityPresenter mPresenter = new ChooseCityPresenter(this);
    private AllCityBean.CityBean cityBean;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    public ChooseCityListAdapter adapters;
    private DataLoadingDialog mDataLoadingDialog;
    private List<AllCityBean.CityBean> list = new ArrayList<>();
    /**
     * lists1 backs the adapter, and item clicks index into it, so its order must match the rows.
     */
    private List<AllCityBean.CityBean> lists1 = new ArrayList<>();
    private List<AllCityTwoListBean.AreasOpenBean> list1 = new ArrayList<>();

    private List<AllCityTwoListBean.AreasCloseBean> list2 = new ArrayList<>();
    /**
     * list3 and list4 keep the raw open and closed areas of the last response.
     */
    private List<AllCityThreeListBean.AreasOpenBean> list3 = new ArrayList<>();

    private List<AllCityThreeListBean.AreasCloseBean> list4 = new ArrayList<>();

    /**
     * city3 and city4 become the first open and the first closed names, which the adapter uses as
     * group labels.
     */
    private String city1, city2,city3,city4;
    /**
     * addressCity1 and addressCity2 come from the extras, and addressCity3 is the name tapped
     * here; the three together form the posted selection.
     */
    private String  addressCity1, addressCity2,addressCity3;
    private String openId1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen reuses the first level's layout, so the same view ids are bound.
        setContentView(R.layout.activity_choosecity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        //设置标题
        setSupportActionBar(tbToobar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        //使返回按钮可用
        actionBar.setDisplayHomeAsUpEnabled(true);

        tvTitle.setText("请选择城市");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapters = new ChooseCityListAdapter(new ArrayList<AllCityBean.CityBean>(0), this);
        mRecyclerView.setAdapter(adapters);

        adapters.setOnItemClickListener(this);
        mDataLoadingDialog = new DataLoadingDialog(this);


        // Without extras no request is made and the list stays empty. With extras, openId is null
        // if that key is missing, and it is sent as it is.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            openId1 = bundle.getString("openId");
            addressCity1 = bundle.getString("addressCity1");
            addressCity2= bundle.getString("addressCity2");

            // The request starts inside initView after the loading dialog is created, because the
            // presenter shows the dialog at once.
            getAllCityThreeInfo();

        }

    }

    private void initData() {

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
        // Pending requests are given up through the presenter; unlike the first level, this screen
        // keeps no static reference to clear.
        mPresenter.dispose();
    }


    @Override
    public void getAllCityInfo() {

    }

    @Override
    public void getAllCityInfoFail() {

    }

    @Override
    public void showgetAllCityInfo(AllCityListBean bean) {

    }

    @Override
    public void getAllCityTwoInfo() {

    }

    @Override
    public void getAllCityTwoInfoFail() {

    }

    @Override
    public void showgetAllCityTwoInfo(AllCityTwoListBean bean) {

    }

    @Override
    public void getAllCityThreeInfo() {

        // The raw and merged lists are cleared so a repeated request does not append to old rows.
        if (list3 != null) {
            list3.clear();
        }
        if (list4 != null) {
            list4.clear();
        }
        if (lists1 != null) {
            lists1.clear();
        }
        mPresenter.getAllCityThreeInfo(openId1);
    }

    @Override
    public void getAllCityThreeInfoFail() {
    }

    @Override
    public void showgetAllCityThreeInfo(AllCityThreeListBean bean) {
        // Only a code of 0 renders anything; other codes leave the cleared list empty.
        if (bean.getCode() == 0) {

            if (bean.getAreas_open() != null && bean.getAreas_open().size() > 0) {
                list3.addAll(bean.getAreas_open());
                city3 = list3.get(0).getAreaName();
            }
            if (bean.getAreas_close() != null && bean.getAreas_close().size() > 0) {
                list4.addAll(bean.getAreas_close());
                city4 = list4.get(0).getAreaName();
            }
            LogUtil.e("showgetAllCityInfo***********;;;;;" + city3 + "////" + city4);
            // Open areas go first, then closed ones. For example, open [X] and closed [Y, Z] give
            // rows X, Y, Z, with X labelled as open and Y as coming soon. The area id is not
            // copied, because the click only reads the name and isOpen.
            for (int i = 0; i < list3.size(); i++) {
                cityBean = new AllCityBean.CityBean();
                cityBean.setId(list3.get(i).getId());
                cityBean.setCityName(list3.get(i).getAreaName());
                cityBean.setIsOpen(list3.get(i).getIsOpen());
                lists1.add(cityBean);

            }

            for (int i = 0; i < list4.size(); i++) {
                cityBean = new AllCityBean.CityBean();
                cityBean.setId(list4.get(i).getId());
                cityBean.setCityName(list4.get(i).getAreaName());
                cityBean.setIsOpen(list4.get(i).getIsOpen());
                lists1.add(cityBean);

            }


            if (lists1 != null) {
                adapters.setNewData(lists1);
                adapters.ChooseCityListAdapter1(city3, city4);
                adapters.notifyDataSetChanged();
            }

        }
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
        // isOpen decides here, not the group; any value other than 1 only shows a toast asking for
        // an open city.
        int open = lists1.get(position).getIsOpen();
        String city = lists1.get(position).getCityName();
         addressCity3 = lists1.get(position).getCityName();

        if (open == 1) {

            // The bean carries the first-, second- and third-level names in that order.
            AddressChooseBean addressChooseBean = new AddressChooseBean(addressCity1, addressCity2,addressCity3);

            // The selection is posted before any screen closes, so subscribers to
            // AddressChooseBean receive the address.
            EventBus.getDefault().post(addressChooseBean);


            // Each static reference is checked for null because that screen may already be gone;
            // ChooseCityActivity clears its own reference in onDestroy.
            if (ChooseCityActivity.ChooseCityActivity != null) {
                ChooseCityActivity.ChooseCityActivity.finish();

            }
            if (ChooseCityTwoActivity.ChooseCityTwoActivity != null) {
                ChooseCityTwoActivity.ChooseCityTwoActivity.finish();

            }
            finish();
        } else {
            ToastUtil.showMessage("请选择已开放城市", this);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;

        }
    }
}
