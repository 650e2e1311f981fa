/*
 * Second step of a three-level address picker. It reads an id and a first-level name from the
 * intent extras, asks the presenter for the areas under that id, and shows the open areas before
 * the closed ones in one list. Tapping an open row stores its area id and name and asks for the
 * next level. A reply with code 0 opens ChooseCityThreeActivity. A reply with code 1 posts the two
 * chosen names on EventBus, finishes the stored ChooseCityActivity instance if there is one, and
 * then finishes this screen.
 */
package com.elveren.ogxapp.features.address.chooseCity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.OrientationHelper;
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

public class ChooseCityTwoActivity extends AppCompatActivity implements
        ChooseCityContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * Built with this activity as its contract view; onDestroy calls dispose on it.
     */
    private ChooseCityPresenter mPresenter = new ChooseCityPresenter(this);
    @BindView(R.id.rv_lend)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;


    private SwipeRefreshLayout mSwipeRefreshLayout;
    public ChooseCityListAdapter adapters;

    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Rows handed to the adapter, open areas first and then closed ones; onItemClick uses adapter
     * positions as indexes into this list.
     */
    private List<AllCityBean.CityBean> list = new ArrayList<>();
    /**
     * Third-level rows, built from list3 and list4.
     */
    private List<AllCityBean.CityBean> lists1= new ArrayList<>();
    /**
     * Raw second-level open (list1) and closed (list2) areas; list3 and list4 below hold the
     * third-level ones.
     */
    private List<AllCityTwoListBean.AreasOpenBean> list1 = new ArrayList<>();
    private List<AllCityTwoListBean.AreasCloseBean> list2 = new ArrayList<>();
    private List<AllCityThreeListBean.AreasOpenBean> list3= new ArrayList<>();
    private List<AllCityThreeListBean.AreasCloseBean> list4= new ArrayList<>();

    /**
     * openId comes from the extras and loads this level. openId1 and addressCity2 are the area id
     * and name of the tapped open row. city1 to city4 hold the name of the first open and the
     * first closed area at each level.
     */
    private String openId,openId1,addressCity1,addressCity2,city1,city2,city3,city4;
    private   AllCityBean.CityBean cityBean;
    private   AllCityBean.CityBean cityBean1;
    /**
     * Holds the most recently created instance; set in initView and cleared in onDestroy.
     */
    public static ChooseCityTwoActivity ChooseCityTwoActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosecity);
        ButterKnife.bind(this);
        initView();
        initData();

    }


    /**
     * Sets the static instance and a toolbar with an up arrow. It attaches an empty adapter and
     * then, only if extras are present, requests the second-level areas.
     */
    private void initView() {
        ChooseCityTwoActivity = this;
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");//去除标题
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("请选择城市");

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // Starts empty; showgetAllCityTwoInfo fills it later.
        adapters = new ChooseCityListAdapter(new ArrayList<>(0), this);
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);
        //初始化DataLoadingDialog
        mDataLoadingDialog = new DataLoadingDialog(this);
        // Without extras, openId stays null, no request is sent and the list stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            openId = bundle.getString("openId");
            addressCity1 = bundle.getString("addressCity1");
            getAllCityTwoInfo() ;
        }
    }

    private void initData() {

    }

    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow finishes the screen, and the item still goes on to super.
            case android.R.id.home:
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
        // Cleared only if it still points here, so a newer instance keeps its reference.
        if (ChooseCityTwoActivity == this) {
            ChooseCityTwoActivity = null;
        }

    }



    @Override
    public void getAllCityInfo() {

    }

    @Override
    public void getAllCityInfoFail() {

    }

    @Override
    public void showgetAllCityInfo(AllCityListBean allCityListBean) {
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
     * Empties the raw and merged lists before each request, so the reply replaces the earlier rows
     * instead of adding to them.
     */
    @Override
    public void getAllCityTwoInfo() {
        if (list1!=null) {
            list1.clear();
        }
        if (list2!=null) {
            list2.clear();
        }
        if (list!=null) {
            list.clear();
        }
        mPresenter.getAllCityTwoInfo(openId);
    }

    @Override
    public void getAllCityTwoInfoFail() {

    }

    @Override
    public void showgetAllCityTwoInfo(AllCityTwoListBean allCityTwoListBean) {
        // Only code 0 fills the list; any other code leaves the rows cleared by the request.
        if (allCityTwoListBean.getCode() == 0){
            List<AllCityTwoListBean.AreasOpenBean> areasOpenBeans = allCityTwoListBean.getAreas_open();
            if (areasOpenBeans !=null && allCityTwoListBean.getAreas_open().size()>0) {
                list1.addAll(allCityTwoListBean.getAreas_open());
                city1 = list1.get(0).getAreaName();
            }
            if (allCityTwoListBean.getAreas_close() !=null && allCityTwoListBean.getAreas_close().size()>0) {
                list2.addAll(allCityTwoListBean.getAreas_close());
                city2 = list2.get(0).getAreaName();
            }
            LogUtil.e("showgetAllCityInfo***********;;;;;"+city1+"////"+city2);

            // Open areas come before closed ones, so with 2 open and 3 closed areas, positions 0–1
            // are open and 2–4 are closed.
            for (int i = 0; i<list1.size();i++){
                cityBean = new AllCityBean.CityBean();
                cityBean.setId(list1.get(i).getId());
                cityBean.setCityName(list1.get(i).getAreaName());
                // Only second-level rows copy areaId, and onItemClick forwards that value as the
                // next level's id.
                cityBean.setAreaId(list1.get(i).getAreaId());
                cityBean.setIsOpen(list1.get(i).getIsOpen());
                list.add(cityBean);
            }
            for (int i = 0; i<list2.size();i++){
                cityBean = new AllCityBean.CityBean();
                cityBean.setId(list2.get(i).getId());
                cityBean.setCityName(list2.get(i).getAreaName());
                cityBean.setAreaId(list2.get(i).getAreaId());
                cityBean.setIsOpen(list2.get(i).getIsOpen());
                list.add(cityBean);
            }
            if (list != null){
                adapters.setNewData(list);
                // Gives the adapter the first open and first closed names (city1, city2) along
                // with the rows, then redraws the list.
                adapters.ChooseCityListAdapter1(city1,city2);
                adapters.notifyDataSetChanged();

            }

        }
    }

    /**
     * Requests the third level with openId1, so onItemClick must set openId1 before calling this.
     */
    @Override
    public void getAllCityThreeInfo() {
        if (list3!=null) {
            list3.clear();
        }
        if (list4!=null) {
            list4.clear();
        }
        if (lists1!=null) {
            lists1.clear();
        }
        mPresenter.getAllCityThreeInfo(openId1);
        LogUtil.e("getAllCityThreeInfo*******************");
    }

    @Override
    public void getAllCityThreeInfoFail() {

    }

    @Override
    public void showgetAllCityThreeInfo(AllCityThreeListBean allCityThreeListBean) {
        // Code 0 means there is a further level to choose. Code 1 completes the address with only
        // the first two names.
        if (allCityThreeListBean.getCode() == 0 ){
            List<AllCityThreeListBean.AreasOpenBean> areasOpenBean = allCityThreeListBean.getAreas_open();
            if (areasOpenBean !=null && allCityThreeListBean.getAreas_open().size()>0) {
                list3.addAll(allCityThreeListBean.getAreas_open());
                city3 = list3.get(0).getAreaName();
            }
            if (allCityThreeListBean.getAreas_close() !=null && allCityThreeListBean.getAreas_close().size()>0) {
                list4.addAll(allCityThreeListBean.getAreas_close());
                city4 = list4.get(0).getAreaName();
            }
            LogUtil.e("showgetAllCityThreeInfo***********;;;;;"+city3+"////"+city4);

            for (int i = 0; i<list3.size();i++){
                // Third-level rows copy no areaId, unlike the second-level loop above.
                cityBean1 = new AllCityBean.CityBean();
                cityBean1.setId(list3.get(i).getId());
                cityBean1.setCityName(list3.get(i).getAreaName());
                cityBean1.setIsOpen(list3.get(i).getIsOpen());
                lists1.add(cityBean1);
            }
            for (int i = 0; i<list4.size();i++){
                cityBean1 = new AllCityBean.CityBean();
                cityBean1.setId(list4.get(i).getId());
                cityBean1.setCityName(list4.get(i).getAreaName());
                cityBean1.setIsOpen(list4.get(i).getIsOpen());
                lists1.add(cityBean1);
            }
            // lists1 is never null here, so the next screen opens even when both third-level lists
            // come back empty.
            if (lists1 != null){

                Bundle bundle = new Bundle();
                // Uses the same extra keys this activity reads, so the next screen receives the
                // tapped area's id under "openId" together with both names.
                bundle.putString("openId", openId1);
                bundle.putString("addressCity1",addressCity1);
                bundle.putString("addressCity2",addressCity2);
                Intent intent = new Intent();
                Intent i1 = intent.setClass(ChooseCityTwoActivity.this, ChooseCityThreeActivity.class);
                i1.putExtras(bundle);
                startActivity(i1);

            }
        }else  if (allCityThreeListBean.getCode() == 1 ){
            // The third name is empty because there was no further level to choose.
            AddressChooseBean addressChooseBean  = new AddressChooseBean(addressCity1,addressCity2,"");
            EventBus.getDefault().post(addressChooseBean);
            // Closes the first-level screen through its static instance when it is still alive,
            // then closes this one.
            if (ChooseCityActivity.ChooseCityActivity!=null){
                ChooseCityActivity.ChooseCityActivity.finish();
            }
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes list, the same rows given to the adapter. Only isOpen == 1 continues to
        // the next level; any other value just shows a toast.
        int isOpen =   list.get(position).getIsOpen();
        String cityName = list.get(position).getCityName();
        if (isOpen == 1 ) {
            // Forwards the area id, not the row id, as the next level's openId1.
            openId1 = list.get(position).getAreaId();
            addressCity2 = list.get(position).getCityName();
            getAllCityThreeInfo();
        }else {
            ToastUtil.showMessage("请选择已开放城市",this);
        }

    }
}
