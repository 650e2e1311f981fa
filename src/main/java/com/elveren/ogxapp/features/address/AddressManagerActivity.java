/*
 * Shows a list of addresses received through the launching intent, lets the user add more through
 * SetupAddressActivity up to a limit of ten, and hands the whole list back over EventBus when
 * saved. initView reads the serialized list and the "orderBoolean" flag from the extras; when the
 * flag is true, the add entry, the tip and the save button are hidden. New addresses arrive as
 * AddressMapBean events while the activity is registered, from onResume until onDestroy. Each one
 * is appended to addressMapBeanList, and initData rebuilds the displayed copy with position-based
 * ids.
 */
package com.elveren.ogxapp.features.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AddressMapBean;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.address.setupaddress.SetupAddressActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressManagerActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;

    @BindView(R.id.rv_lend)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_address_tip)
    LinearLayout llAddressTip;
    @BindView(R.id.bt_addressmanager_save)
    Button btAddressmanagerSave;

    private List<String> list1 = new ArrayList<>();
    /**
     * Holds the rows shown in mRecyclerView; initData replaces its data as a whole.
     */
    public AddressManagerListAdapter adapters;
    /**
     * When true, the screen hides every control for adding and saving, so the list can only be
     * viewed.
     */
    private boolean orderBoolean = false;
    private List<AddressMapBean> addressMapBeanList = new ArrayList<>();//传入的地址列表
    /**
     * Rebuilt from addressMapBeanList on every initData call; its beans carry their list position
     * as addressid.
     */
    private List<AddressMapBean> addressMapBeanList1 = new ArrayList<>();//展示在rv的base地址列表
    private AddressMapBean addressMapBean = new AddressMapBean();//添加新地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressmanager);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        String title = "维修地点";
        tvTitle.setText(title);
        llRedbag.setVisibility(View.VISIBLE);
        tvRightTitle.setTextColor(getResources().getColor(R.color.text_green));
        String titleright = "新增";
        tvRightTitle.setText(titleright);
        mRecyclerView.setHasFixedSize(true);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        // Starts empty so the screen can render before any data is known; initData supplies the
        // rows later.
        adapters = new AddressManagerListAdapter(new ArrayList<AddressMapBean>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The cast is unchecked; a missing "addressMapListBean" extra is replaced by an empty
            // list, so the later size() and add() calls never see null.
            addressMapBeanList = (List<AddressMapBean>) bundle.getSerializable("addressMapListBean");
            if (addressMapBeanList == null) {
                addressMapBeanList = new ArrayList<>();
            }
            orderBoolean = bundle.getBoolean("orderBoolean");
            if (orderBoolean) {
                tvRightTitle.setVisibility(View.GONE);
                llAddressTip.setVisibility(View.GONE);
                btAddressmanagerSave.setVisibility(View.GONE);
            }
            // With an empty list, initData is skipped and the adapter keeps its empty list.
            if (addressMapBeanList != null && addressMapBeanList.size() != 0) {
                initData();
            }
        }
    }

    /**
     * Copies each incoming bean field by field into a new bean and sets addressid to its index,
     * e.g. three addresses get ids 0, 1 and 2. The adapter labels them "主地点", "地点2" and "地点3".
     * Clearing first keeps a second call, made after an event, from duplicating rows.
     */
    private void initData() {
        if (addressMapBeanList != null && addressMapBeanList.size() != 0) {
            addressMapBeanList1.clear();
            for (int i = 0; i < addressMapBeanList.size(); i++) {
                AddressMapBean addressMapBean = new AddressMapBean();
                addressMapBean.setProvince(addressMapBeanList.get(i).getProvince());
                addressMapBean.setCity(addressMapBeanList.get(i).getCity());
                addressMapBean.setDistrict(addressMapBeanList.get(i).getDistrict());
                addressMapBean.setStreet(addressMapBeanList.get(i).getStreet());
                addressMapBean.setRoad(addressMapBeanList.get(i).getRoad());
                addressMapBean.setLongitude(addressMapBeanList.get(i).getLongitude());
                addressMapBean.setLatitude(addressMapBeanList.get(i).getLatitude());
                addressMapBean.setDetailAddress(addressMapBeanList.get(i).getDetailAddress());
                addressMapBean.setOrderAddress(addressMapBeanList.get(i).getOrderAddress());
                addressMapBean.setAddressid(i);
                addressMapBeanList1.add(addressMapBean);
            }
            // The adapter receives addressMapBeanList1 itself, so the next clear() in initData
            // also empties the adapter's data until the rows are re-added.
            adapters.setNewData(addressMapBeanList1);
        }
    }

    /**
     * Delivered on the main thread. It appends the received bean to the working list and rebuilds
     * the displayed rows, so an address created in SetupAddressActivity appears when the user
     * returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(AddressMapBean mAddressMapBean) {
        Log.i("AddressMapBean", "收到eventbus请求 type:");
        if (addressMapBean != null) {
            addressMapBean = mAddressMapBean;
            addressMapBeanList.add(addressMapBean);
            initData();
            adapters.notifyDataSetChanged();
        }
    }

    /**
     * Expects "latitude,longitude" and returns the distance in meters from a fixed coordinate. For
     * example, 850.5 m gives "850.5米" and 2345.678 m gives "2.35km". Input without a comma throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public static String getDistance_km(String latlon) {
        LatLng p1 = new LatLng(Double.valueOf("22.500997"), Double.valueOf("113.923941"));
        LatLng p2 = new LatLng(Double.valueOf(latlon.split(",")[0]), Double.valueOf(latlon.split(",")[1]));
        //计算两个坐标距离
        double distance_m = DistanceUtil.getDistance(p1, p2);
        // Below one kilometer the raw double is concatenated, so it is not rounded.
        if (distance_m < 1000) {
            return distance_m + "米";
        } else {
            return String.format("%.2f", distance_m / 1000) + "km";
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen like back.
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
    protected void onResume() {
        super.onResume();
        // onResume runs each time the activity returns to the front. EventBus throws if the same
        // subscriber registers twice, hence the check. Because onPause does not unregister, events
        // posted while SetupAddressActivity is on top still arrive.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration ends only here, matching the single register in onResume.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_redbag, R.id.bt_addressmanager_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_redbag:
                // If addresses exist, the first one's longitude and latitude go to
                // SetupAddressActivity as "addressJingdu" and "addressWeidu"; an empty list starts
                // it with no extras.
                if (addressMapBeanList.size() != 0) {
                    // The count of existing addresses caps additions: with ten or more, only a
                    // toast is shown.
                    if (addressMapBeanList.size() >= 10) {
                        ToastUtil.showMessage("最多只能添加10个地址!", this);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("addressJingdu", addressMapBeanList.get(0).getLongitude());
                        bundle.putString("addressWeidu", addressMapBeanList.get(0).getLatitude());
                        Intent intent = new Intent(this, SetupAddressActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(this, SetupAddressActivity.class));
                }
                break;
            case R.id.bt_addressmanager_save:
                if (addressMapBeanList != null && addressMapBeanList.size() != 0) {
                    // Posts the List object itself, so subscribers must accept a List event; the
                    // screen closes right after.
                    EventBus.getDefault().post(addressMapBeanList);
                    finish();
                } else {
                    // Saving with no addresses only shows a toast asking for one.
                    ToastUtil.showMessage("请先添加1个地址!", this);
                }
                break;
        }
    }
}
