/*
 * Shows the first level of a three-step city picker. On creation it asks ChooseCityPresenter for
 * all cities, and the presenter calls back showLoading, then showgetAllCityInfo or
 * getAllCityInfoFail, then hideLoading, all on the main thread. The open and closed areas in the
 * response are merged into one list that backs ChooseCityListAdapter, and the first name of each
 * group is passed to the adapter as a group label. Tapping an entry whose isOpen is 1 opens
 * ChooseCityTwoActivity. The static ChooseCityActivity field lets the third-level screen close
 * this one once a choice is made.
 */
package com.elveren.ogxapp.features.address.chooseCity;

import android.content.Intent;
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

/**
 * 选择城市一级界面
 */

public class ChooseCityActivity extends AppCompatActivity implements ChooseCityContract.View, BaseQuickAdapter.OnItemClickListener {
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

    private SwipeRefreshLayout mSwipeRefreshLayout;
    public ChooseCityListAdapter adapters;

    private DataLoadingDialog mDataLoadingDialog;
    /**
     * list is the merged list handed to the adapter, and item clicks index into it by adapter
     * position, so its order must match the rows shown.
     */
    private List<AllCityBean.CityBean> list = new ArrayList<>();
    private List<AllCityListBean.AreasOpenBean> list1 = new ArrayList<>();

    private List<AllCityListBean.AreasCloseBean> list2 = new ArrayList<>();

    /**
     * city1 and city2 are the first open and the first closed area names; the adapter puts a group
     * label on the rows with these names.
     */
    private String city1, city2;
    private AllCityBean.CityBean cityBean;

    /**
     * 获取ChooseCityActivity对象
     */

    public static ChooseCityActivity ChooseCityActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosecity);
        // Binding must come before initView, which reads the bound toolbar, title and
        // RecyclerView.
        ButterKnife.bind(this);
        // initView also creates the loading dialog, so it has to run before initData; otherwise
        // the presenter's showLoading call would hit a null dialog.
        initView();
        initData();
    }

    private void initView() {
        ChooseCityActivity = this;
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

    }

    private void initData() {
        getAllCityInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and the event is still passed to the
        // superclass.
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
        // Ends the presenter's work for this screen; each of its requests registered its
        // subscription through addDisposable.
        mPresenter.dispose();
        // The static reference is cleared only while it still points at this instance, so a newer
        // instance's reference stays intact.
        if (ChooseCityActivity == this) {
            ChooseCityActivity = null;
        }
    }

    @Override
    public void getAllCityInfo() {
        if (list1 != null) {
            list1.clear();
        }
        if (list2 != null) {
            list2.clear();
        }

        if (list != null) {
            list.clear();
        }
        mPresenter.getAllCityInfo();
    }

    @Override
    public void getAllCityInfoFail() {

    }

    @Override
    public void showgetAllCityInfo(AllCityListBean bean) {
        // Only a code of 0 renders anything; any other code leaves the cleared lists empty and
        // shows no message.
        if (bean.getCode() == 0) {

            if (bean.getAreas_open() != null && bean.getAreas_open().size() > 0) {
                list1.addAll(bean.getAreas_open());
                city1 = list1.get(0).getAreaName();
            }
            if (bean.getAreas_close() != null && bean.getAreas_close().size() > 0) {
                list2.addAll(bean.getAreas_close());
                city2 = list2.get(0).getAreaName();
            }
            LogUtil.e("showgetAllCityInfo***********;;;;;" + city1 + "////" + city2);
            // Open areas go first, then closed ones, so each group's first row carries the label.
            // For example, open [A, B] and closed [C] give rows A, B, C with city1 = A and city2 =
            // C, so A is labelled as open and C as coming soon.
            for (int i = 0; i < list1.size(); i++) {
                cityBean = new AllCityBean.CityBean();
                cityBean.setId(list1.get(i).getId());
                cityBean.setCityName(list1.get(i).getAreaName());
                cityBean.setAreaId(list1.get(i).getAreaId());
                cityBean.setIsOpen(list1.get(i).getIsOpen());
                list.add(cityBean);

            }

            for (int i = 0; i < list2.size(); i++) {
                cityBean = new AllCityBean.CityBean();
                cityBean.setId(list2.get(i).getId());
                cityBean.setCityName(list2.get(i).getAreaName());
                cityBean.setAreaId(list2.get(i).getAreaId());
                cityBean.setIsOpen(list2.get(i).getIsOpen());
                list.add(cityBean);

            }


            if (list != null) {
                adapters.setNewData(list);
                adapters.ChooseCityListAdapter1(city1, city2);
                adapters.notifyDataSetChanged();
            }

        }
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

    }

    @Override
    public void getAllCityThreeInfoFail() {

    }

    @Override
    public void showgetAllCityThreeInfo(AllCityThreeListBean bean) {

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
        // isOpen comes from the server data, not from the group the row came from. Only 1 opens
        // the next level; any other value shows a toast asking for an open city.
        int open = list.get(position).getIsOpen();
        String city = list.get(position).getCityName();

        if (open == 1) {

            Bundle bundle = new Bundle();
            // The next screen receives this entry's area id under "openId" and its name under
            // "addressCity1".
            bundle.putString("openId", list.get(position).getAreaId());
            bundle.putString("addressCity1", list.get(position).getCityName());
            Intent intent = new Intent();
            intent = new Intent(this, ChooseCityTwoActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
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
