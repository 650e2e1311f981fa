/*
 * Lets the user pick a location on a Baidu map and returns it to the caller as an AddressMapBean.
 * On start it reads a province, city and district and a reference point from the intent extras,
 * and runs a one-result city POI search to centre the map. Each POI result, each suggestion from
 * typing in the search box, and each finished map drag puts a single marker on the map and asks
 * for a reverse geocode. The reverse geocode fills the shared province/city/district and
 * coordinate fields and the nearby-address list. Tapping a list row or the save area calls
 * backBean, which rejects points more than 2000 m from the reference point and otherwise sets
 * RESULT_OK and finishes.
 */
package com.elveren.ogxapp.features.address.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AddressMapBean;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MapChooseAddress1Activity extends AppCompatActivity implements OnGetGeoCoderResultListener, OnGetPoiSearchResultListener, OnGetSuggestionResultListener {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.rv_maplist)
    RecyclerView rvMaplist;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.near_address_list)
    ListView near_address_list;
    @BindView(R.id.search_et)
    EditText search_et;

    /**
     * Written by onGetReverseGeoCodeResult, except street and road, which onClick copies from the
     * first nearby POI; longitude and latitude are set only when a reverse geocode returns a
     * non-empty address, and saving needs both.
     */
    public String province, city, district, street, road;
    public String longitude, latitude;
    /**
     * Reference point read from the extras "addressJingdu" and "addressWeidu"; backBean runs its
     * distance check only when both are non-empty, passing Weidu as the latitude and Jingdu as the
     * longitude.
     */
    private String addressJingdu, addressWeidu;
    /**
     * Copied from the incoming bean with + "", so a null getter result becomes the text "null";
     * initData and the suggestion search read these.
     */
    private String stSheng, stShi, stQu;
    private GeoCoder mSearch = null; // 搜索模块，也可去掉地图模块独立使用
    // 百度地图相关
    private BaiduMap mBaiduMap = null;
    private BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private boolean isFirstLoc = true; // 是否首次定位
    private PoiSearch mPoiSearch = null;
    private PoiCitySearchOption poiCity = null;
    private NearAddressAdapter nearAddressAdapter = null;
    /**
     * Backs the nearby-address list; only the reverse-geocode callback replaces its contents, and
     * the save action reads its first entry.
     */
    private List<PoiInfo> nearAddresses = new ArrayList<>();
    /**
     * Replaced by the bean from the extras when there are any, so fields the setters in backBean
     * never touch come back to the caller as they were sent.
     */
    private AddressMapBean addressMapBean = new AddressMapBean();
    private LatLng sendLatLng;
    private SuggestionSearch mSuggestionSearch = null;
    private List<String> suggest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapchooseaddress);
        // Must run before initView, which uses the bound toolbar, title and search field.
        ButterKnife.bind(this);
        initView();
        // initView must come first because initData, called from here, reads stSheng, stShi and
        // stQu set in initView.
        initViewsAndEvents();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar ab = getSupportActionBar();
        ab.setTitle("");
        ab.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("选择地点");
        llRedbag.setVisibility(View.VISIBLE);
        tvRightTitle.setTextColor(getResources().getColor(R.color.text_green));
        tvRightTitle.setText("保存");

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            addressMapBean = (AddressMapBean) bundle.getSerializable("addressMapBean");
            LogUtil.e("stSheng: " + addressMapBean.getProvince() + "\tstShi: " + addressMapBean.getCity() + "\tstQu: " + addressMapBean.getDistrict());
            stSheng = addressMapBean.getProvince() + "";
            stShi = addressMapBean.getCity() + "";
            stQu = addressMapBean.getDistrict() + "";

            //记录的主网点的经度和纬度
            addressJingdu = bundle.getString("addressJingdu");
            addressWeidu = bundle.getString("addressWeidu");

        }

        // Each non-empty edit sends a suggestion request limited to the city stShi; deleting to an
        // empty box sends nothing. mSuggestionSearch is only created in initViewsAndEvents, but
        // typing cannot happen before onCreate has finished.
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() <= 0) {
                    return;
                }
                /**
                 * 使用建议搜索服务获取建议列表，结果在onGetSuggestionResult()中更新
                 */
                mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                        .keyword(s.toString())
                        .city(stShi));
                LogUtil.e("mSuggestionSearch:        " + stShi + "****" + s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Centres the map on the start area with a one-item search: the district within the city when
     * a district is known, otherwise the city within the province. For example, a null district
     * arrives here as "null", so the else branch searches the city name within the province. The
     * result goes to onGetPoiResult.
     */
    private void initData() {
        if (!TextUtils.isEmpty(stQu) && stQu != "" && !"null".equals(stQu)) {
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(stShi).keyword(stQu).pageNum(1).pageCapacity(1));
        } else {
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(stSheng).keyword(stShi).pageNum(1).pageCapacity(1));
        }
    }

    /**
     * Creates the geocoder, POI search and suggestion search and points all three at this
     * activity's callbacks, so they must exist before initData starts the first search.
     */
    protected void initViewsAndEvents() {

        mMapView.showScaleControl(false);
        mMapView.showZoomControls(true);
        mBaiduMap = mMapView.getMap();
        mSearch = GeoCoder.newInstance();
        mPoiSearch = PoiSearch.newInstance();
        poiCity = new PoiCitySearchOption();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mSearch.setOnGetGeoCodeResultListener(this);

        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        // Only the end of a gesture matters: the start and in-progress callbacks just log.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            // 手势拖动地图时，会触发此方法
            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {
                LogUtil.e("onMapStatusChangeStart(MapStatus arg0)");
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                LogUtil.e("onMapStatusChangeStart(MapStatus mapStatus, int i)");

            }

            // 手势拖动地图结束时，会触发此方法
            @Override
            public void onMapStatusChangeFinish(MapStatus arg0) {
                // Clearing first keeps one marker on the map; the reverse geocode of the new
                // centre then refreshes the list and the saved fields.
                mBaiduMap.clear();
                // 定义Maker坐标点
                LatLng point = arg0.target;
                mBaiduMap.addOverlay(new MarkerOptions().position(point)
                        .icon(mCurrentMarker));
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(arg0.target));
                LogUtil.e("onMapStatusChangeFinish(MapStatus arg0)");

            }

            @Override
            public void onMapStatusChange(MapStatus arg0) {
                LogUtil.e("onMapStatusChange(MapStatus arg0)");

            }
        });

        // 创建定位图层
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_choosemap1);
        // The location layer is configured but switched off below, so the map moves only through
        // searches and drags.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, mCurrentMarker));
        mBaiduMap.setMyLocationEnabled(false);
        // 设置地图状态
        float zoomLevel = 15f;
        // Sets only the zoom level; the centre comes later from the first POI result.
        MapStatus mapstatus = new MapStatus.Builder().zoom(zoomLevel).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapstatus));

        initData();
        nearAddressAdapter = new NearAddressAdapter(this, R.layout.item_near_address, nearAddresses);
        near_address_list.setAdapter(nearAddressAdapter);
        // A row supplies its own coordinates, address and name, while province, city and district
        // come from the last successful reverse geocode.
        near_address_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PoiInfo pi = nearAddresses.get(i);
                LogUtil.e("*************name " + pi.name + " address " + pi.address);
                if (!TextUtils.isEmpty(pi.location.longitude + "") && !TextUtils.isEmpty(pi.location.latitude + "")) {
                    backBean(pi.location.longitude + "", pi.location.latitude + "", province, city, district, pi.address, pi.name, addressJingdu, addressWeidu);
                } else {
                    ToastUtil.showMessage("选择地址为空,请重新选择!", MapChooseAddress1Activity.this);

                }
            }
        });
    }

    /**
     * Returns DistanceUtil's straight-line distance in metres between two points given as
     * latitude/longitude strings; backBean compares it with 2000. Double.valueOf throws
     * NumberFormatException on text that is not a number.
     */
    public static double getDistance_km(String lat1, String lng1, String lat2, String lng2) {
        return DistanceUtil.getDistance(new LatLng(Double.valueOf(lat1), Double.valueOf(lng1)),
                new LatLng(Double.valueOf(lat2), Double.valueOf(lng2)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes without setResult, so the caller gets RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //退出监听
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        // MapView has to receive the activity's pause and resume to manage its rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * Releases the three search objects and the map view created in initViewsAndEvents.
     */
    @Override
    protected void onDestroy() {
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        mMapView.onDestroy();
        mSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView = null;
        super.onDestroy();
    }


    /**
     * A null or failed result only shows a toast and keeps the previous fields. A non-empty POI
     * list refreshes the nearby list and the region fields, and a non-empty address sets the
     * coordinates. So a result that has an address but no POIs updates the coordinates while the
     * list still holds the POIs of an earlier point.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {//没有找到结果
            ToastUtil.showMessage("抱歉，未能找到结果!", MapChooseAddress1Activity.this);
            return;
        }
        //获取反向地理编码结果
        LogUtil.e("反 Geo Code 结果 1111111111111111");
        List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
        if (null != poiInfos && poiInfos.size() > 0) {
            province = reverseGeoCodeResult.getAddressDetail().province;
            city = reverseGeoCodeResult.getAddressDetail().city;
            district = reverseGeoCodeResult.getAddressDetail().district;
            nearAddresses.clear();
            nearAddresses.addAll(poiInfos);
            nearAddressAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(reverseGeoCodeResult.getAddress())) {
            sendLatLng = reverseGeoCodeResult.getLocation();
            province = reverseGeoCodeResult.getAddressDetail().province;
            city = reverseGeoCodeResult.getAddressDetail().city;
            district = reverseGeoCodeResult.getAddressDetail().district;
            longitude = reverseGeoCodeResult.getLocation().longitude + "";
            latitude = reverseGeoCodeResult.getLocation().latitude + "";
        } else {
            ToastUtil.showMessage("地址获取失败,请重新获取!", MapChooseAddress1Activity.this);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Only RESULT_NOT_FOUND shows a toast; any other error code falls through both checks and
        // does nothing.
        if (poiResult == null
                || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtil.showMessage("未找到结果!", MapChooseAddress1Activity.this);
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> poiAllPoi = poiResult.getAllPoi();
            if (null != poiAllPoi && poiAllPoi.size() > 0) {
                LogUtil.e("onGetPoiResult:        " + stShi + "****" + poiAllPoi.get(0).address.toString() + "     location:  " + poiResult.getAllPoi().get(0).location);
                //添加 POI 覆盖物
                mBaiduMap.clear();
                mBaiduMap.addOverlay(new MarkerOptions()
                        .position(poiAllPoi.get(0).location)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_choosemap1)));
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(poiAllPoi.get(0).location));
                String txt = String.format("纬度：%f 经度：%f",
                        poiAllPoi.get(0).location.latitude, poiAllPoi.get(0).location.longitude);
                // The second clear replaces the first marker, so the map ends with one marker in
                // mCurrentMarker's icon at the first POI.
                mBaiduMap.clear();
                //定义Maker坐标点
                mBaiduMap.addOverlay(new MarkerOptions().position(poiAllPoi.get(0).location)
                        .icon(mCurrentMarker));
                // Reverse geocoding the found point is what fills the nearby list and the
                // coordinates used by save.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(poiResult.getAllPoi().get(0).location));
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    /**
     * Saving needs coordinates from a reverse geocode. If the nearby list is empty, street and
     * road keep the values from an earlier save attempt, which are null at first.
     */
    @OnClick(R.id.ll_redbag)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_redbag) {
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                if (null != nearAddresses && nearAddresses.size() > 0) {
                    PoiInfo pi = nearAddresses.get(0);
                    street = pi.address;
                    road = pi.name;
                }
                backBean(longitude, latitude, province, city, district, street, road, addressJingdu, addressWeidu);
            } else {
                ToastUtil.showMessage("选择地址为空,请重新选择!", MapChooseAddress1Activity.this);
            }
        }
    }

    /**
     * The distance check runs only when both reference strings are non-empty: a point 1500 m from
     * the reference passes, while one 2500 m away shows a toast and keeps the activity open. On
     * success the fields are written into addressMapBean, which is returned under the same
     * "addressMapBean" key it was read from.
     */
    private void backBean(String longitude, String latitude, String province, String city, String district, String street, String road, String addressJingdu, String addressWeidu) {
        //主网点与所选位置的距离，单位：米
        if (!TextUtils.isEmpty(addressJingdu) && !TextUtils.isEmpty(addressWeidu)) {
            double addressCH = getDistance_km(addressWeidu, addressJingdu, latitude, longitude);
            LogUtil.e("与主地点距离超过2km,请重新选择!****" + addressCH);
            if (addressCH > 2 * 1000) {
                ToastUtil.showMessage("与主地点距离超过2km,请重新选择!", MapChooseAddress1Activity.this);
                return;
            }
        }
        LogUtil.e("backBean   province:" + province + " city:" + city + " district: " + district + " street:" + street + " road:" + road);

        addressMapBean.setLongitude(longitude);
        addressMapBean.setLatitude(latitude);
        addressMapBean.setProvince(province);
        addressMapBean.setCity(city);
        addressMapBean.setDistrict(district);
        addressMapBean.setStreet(street);
        addressMapBean.setRoad(road);
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressMapBean", addressMapBean);

        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * 获取建议搜索结果
     *
     * @param res 建议结果列表
     */
    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // Any null list or error code ends with a toast and leaves the map as it was.
        if (res == null || res.getAllSuggestions() == null || res.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.showMessage("抱歉，未能找到结果!", MapChooseAddress1Activity.this);
            return;
        }
        List<SuggestionResult.SuggestionInfo> poiAllPoi = res.getAllSuggestions();
        if (null != poiAllPoi && poiAllPoi.size() > 0) {
            LogUtil.e("onGetSuggestionResult1111   " + res.getAllSuggestions().get(0).pt);
            //添加 POI 覆盖物
            mBaiduMap.clear();
            mBaiduMap.addOverlay(new MarkerOptions()
                    .position(res.getAllSuggestions().get(0).pt)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_choosemap1)));
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(res.getAllSuggestions().get(0).pt));
            String txt = String.format("纬度：%f 经度：%f",
                    res.getAllSuggestions().get(0).pt.latitude, res.getAllSuggestions().get(0).pt.longitude);
            mBaiduMap.clear();
            //定义Maker坐标点
            mBaiduMap.addOverlay(new MarkerOptions().position(res.getAllSuggestions().get(0).pt)
                    .icon(mCurrentMarker));
            // Reverse geocoding the suggestion's point refreshes the nearby list and coordinates,
            // as a map drag does.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(res.getAllSuggestions().get(0).pt));
        }
    }

}
