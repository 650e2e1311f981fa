/*
 * Lets the user pick a location on a Baidu map and returns it to the caller as an AddressMapBean.
 * onCreate reads the incoming bean and reference coordinates. A district search on that city then
 * centers the map. Each reverse geocode refreshes the shared region fields and the nearby-place
 * list; one runs after the district result, after the user stops moving the map, and after a
 * forward geocode result. Typing in the search box runs a city keyword POI search that refills the
 * same list. Saving, or tapping a list entry, goes through backBean, which rejects points more
 * than 2000 meters from the reference point and otherwise sets the result and finishes.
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

import com.baidu.location.LocationClientOption;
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
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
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
import com.baidu.mapapi.utils.DistanceUtil;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AddressMapBean;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MapChooseAddressActivity extends AppCompatActivity implements OnGetGeoCoderResultListener,
        OnGetPoiSearchResultListener, View.OnClickListener {
    /**
     * Region fields and coordinates from the last successful reverse geocode with a non-empty
     * address. They stay null until one arrives, and the save click and the list handler read
     * them.
     */
    public String province;
    public String city;
    public String district;
    public String street;
    public String road;
    public String longitude;
    public String latitude;
    private GeoCoder mSearch = null;
    private BaiduMap mBaiduMap = null;
    private DistrictSearch mDistrictSearch = null;
    /**
     * Set on the first failed district search so that the listener retries only once.
     */
    private boolean districtRetried = false;
    private boolean isFirstLoc = true;
    private LatLng sendLatLng;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker;
    private PoiSearch mPoiSearch = null;
    private String cityName = "";
    private NearAddressAdapter nearAddressAdapter = null;
    /**
     * Backing list shared with nearAddressAdapter. Reverse geocode and POI results replace its
     * contents in place, so the adapter keeps the same reference and needs only
     * notifyDataSetChanged.
     */
    private List<PoiInfo> nearAddresses = new ArrayList<>();
    /**
     * Replaced by the incoming bean when extras exist, so backBean writes onto that bean and any
     * fields it doesn't set go back unchanged.
     */
    private AddressMapBean addressMapBean = new AddressMapBean();
    /**
     * Reference longitude (addressJingdu) and latitude (addressWeidu) from the intent extras;
     * backBean measures the chosen point's distance from them.
     */
    private String addressJingdu;
    private String addressWeidu;
    private String stQu;
    /**
     * City name from the incoming bean, used as the city for both the keyword POI search and the
     * district search.
     */
    private String stShi;
    private String stSheng;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapchooseaddress);
        ButterKnife.bind(this);
        // initView must run first because it sets stShi, which initData (called from
        // initViewsAndEvents) searches on.
        initView();
        initViewsAndEvents();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("选择地点");
        llRedbag.setVisibility(View.VISIBLE);
        tvRightTitle.setTextColor(getResources().getColor(R.color.text_green));
        tvRightTitle.setText("保存");
        // Without extras, stShi and the reference coordinates stay null and the default empty bean
        // is kept.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            addressMapBean = (AddressMapBean) bundle.getSerializable("addressMapBean");
            stShi = addressMapBean.getCity() + "";
            addressJingdu = bundle.getString("addressJingdu");
            addressWeidu = bundle.getString("addressWeidu");
        }
        search_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each text change, including clearing the box, sends a POI search for the text
                // within stShi, asking for the first page of at most 20 results; they arrive in
                // onGetPoiResult. mPoiSearch is created later in initViewsAndEvents, so this
                // relies on no edit happening before that.
                mPoiSearch.searchInCity((new PoiCitySearchOption())
                        .city(stShi)
                        .keyword(s.toString())
                        .pageNum(0)
                        .pageCapacity(20));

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
     * Starts the district search for stShi. The answer comes asynchronously to listener, which
     * centers the map; an exception thrown while sending only shows a toast.
     */
    private void initData() {
        try {
            DistrictSearchOption districtSearchOption = new DistrictSearchOption();
            districtSearchOption.cityName(stShi);
            mDistrictSearch.searchDistrict(districtSearchOption);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage("查询失败!", this);
        }
    }
    protected void initViewsAndEvents() {
        cityName = "南京";
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(true);
        mBaiduMap = mMapView.getMap();
        // 地理编码、POI 检索与行政区检索的监听
        mSearch = GeoCoder.newInstance();
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mSearch.setOnGetGeoCodeResultListener(this);
        // listener is a field initializer, so it already exists when the activity is constructed
        // and is non-null here.
        mDistrictSearch =  DistrictSearch.newInstance();
        mDistrictSearch.setOnDistrictSearchListener(listener);
        //设置地图移动监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
                LogUtil.e("onMapStatusChangeStart(MapStatus arg0)");

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                LogUtil.e("onMapStatusChangeStart(MapStatus mapStatus, int i)");
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // When the user stops moving the map, the marker is redrawn at the new center and
                // that center is reverse-geocoded, which updates the region fields and the nearby
                // list.
                mBaiduMap.clear();
                mBaiduMap.addOverlay(new MarkerOptions().position(status.target).icon(mCurrentMarker));
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(status.target));
                LogUtil.e("onMapStatusChangeFinish(MapStatus arg0)");
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
                LogUtil.e("onMapStatusChange(MapStatus arg0)");
            }
        });
        // Assigned after the status listener is registered; the listener reads it only when a move
        // finishes, which happens later.
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_choosemap1);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, mCurrentMarker));
        mBaiduMap.setMyLocationEnabled(false);
        // The map starts at zoom level 15, and its center is set later by the district result.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15f).build()));
        //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false);
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        // Called after mDistrictSearch and its listener are set up, because the result is
        // delivered to that listener.
        initData();
        nearAddressAdapter = new NearAddressAdapter(this, R.layout.item_near_address, nearAddresses);
        near_address_list.setAdapter(nearAddressAdapter);
        near_address_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择附近地址的逻辑
                PoiInfo poiInfo = nearAddresses.get(position);
                String longitude = poiInfo.location.longitude + "";
                String latitude = poiInfo.location.latitude + "";
                String jingdu = addressJingdu;
                String weidu = addressWeidu;
                if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                    backBean(longitude
                            , latitude
                            , province, city, district, street,
                            road + poiInfo.name,
                            jingdu,
                            weidu);
                } else {
                    ToastUtil.showMessage("选择地址为空,请重新选择!", MapChooseAddressActivity.this);
                }
            }
        });
    }

    /**
     * Parses both points with Double.valueOf, which throws NumberFormatException for non-numeric
     * text that isn't caught here. Despite the name, it returns DistanceUtil's straight-line
     * distance in meters, which backBean compares to 2000.
     */
    public static double getDistance_km(String lat1, String lng1, String lat2, String lng2) {
        LatLng pt1_gcj = new LatLng(Double.valueOf(lat1), Double.valueOf(lng1));
        LatLng pt2_gcj = new LatLng(Double.valueOf(lat2), Double.valueOf(lng2));
        return DistanceUtil.getDistance(pt1_gcj, pt2_gcj);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes without setResult, so the caller receives RESULT_CANCELED.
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
        // Forwards pause and resume to the MapView so that the map follows the activity lifecycle.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // Releases the three search objects so that no more results are delivered to this
        // activity.
        mSearch.destroy();
        mPoiSearch.destroy();
        mDistrictSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null or failed result only shows a toast. On success the map is centered on the found
        // point, a marker is placed, and the point is reverse-geocoded to fill the region fields.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.showMessage("抱歉，未能找到结果!", this);
        } else {
            mBaiduMap.clear();
            mBaiduMap.addOverlay(new MarkerOptions().position(geoCodeResult.getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_choosemap1)));
            mBaiduMap
                    .setMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));
            String strInfo = String.format("纬度：%f 经度：%f",
                    geoCodeResult.getLocation().latitude, geoCodeResult.getLocation().longitude);
            // Cleared again so that only the marker drawn with mCurrentMarker remains.
            mBaiduMap.clear();
            mBaiduMap.addOverlay(new MarkerOptions().position(geoCodeResult.getLocation()
            ).icon(mCurrentMarker));
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(geoCodeResult.getLocation()));
            LogUtil.e("*************" + strInfo);
        }

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.showMessage("抱歉，未能找到结果!", this);
        } else {
            // Nearby POIs replace the list only when the new list is non-empty, so an empty result
            // keeps the previous entries shown.
            List<PoiInfo> list = result.getPoiList();
            if (list != null && list.size() > 0) {
                nearAddresses.clear();
                nearAddresses.addAll(list);
                nearAddressAdapter.notifyDataSetChanged();
            }
            //选择地址的逻辑
            if (!TextUtils.isEmpty(result.getAddress())) {
                // All saved fields come from this one result. An empty address leaves the previous
                // values untouched.
                sendLatLng = result.getLocation();
                province = result.getAddressDetail().province;
                city = result.getAddressDetail().city;
                district = result.getAddressDetail().district;
                street = result.getAddressDetail().street;
                road = result.getAddress();
                longitude = "" + result.getLocation().longitude;
                latitude = "" + result.getLocation().latitude;
            } else {
                ToastUtil.showMessage("地址获取失败,请重新获取!", this);
            }
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Null and not-found results leave the list unchanged. Any other error also falls through
        // without changes.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> list = poiResult.getAllPoi();
            if (list != null && list.size() > 0) {
                nearAddresses.clear();
                nearAddresses.addAll(list);
                nearAddressAdapter.notifyDataSetChanged();
            }
        }

    }

    @OnClick({R.id.ll_redbag})
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.ll_redbag:
                //保存定位信息
                if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                    ToastUtil.showMessage("选择地址为空,请重新选择!", MapChooseAddressActivity.this);
                } else {
                    // Saves the current map point, with road set to the full reverse-geocoded
                    // address rather than an appended POI name.
                    backBean(longitude, latitude, province, city, district, street, road, addressJingdu, addressWeidu);
                }
                break;
        }
    }

    /**
     * Skips the distance check when either reference coordinate is empty. Example: with the chosen
     * point 2500 meters from the reference, distance_km is 2500, which is above 2000, so a toast
     * shows and the activity stays open; at 1500 the bean is filled and returned.
     */
    private void backBean(String longitude, String latitude, String province, String city, String district, String street, String road, String jingdu, String weidu) {
        //判断定位信息
        if (!TextUtils.isEmpty(jingdu) && !TextUtils.isEmpty(weidu)) {
            // Argument order matters here: weidu is passed as the reference latitude and jingdu as
            // its longitude.
            double distance_km = getDistance_km(
                    weidu,
                    jingdu,
                    latitude,
                    longitude);
            LogUtil.e("与主地点距离超过2km,请重新选择!****" + distance_km);
            if (distance_km > 2000) {
                ToastUtil.showMessage("与主地点距离超过2km,请重新选择!", this);
                return;
            }
        }
        //回显
        addressMapBean.setLongitude(longitude);
        addressMapBean.setLatitude(latitude);
        addressMapBean.setProvince(province);
        addressMapBean.setCity(city);
        addressMapBean.setDistrict(district);
        addressMapBean.setStreet(street);
        addressMapBean.setRoad(road);
        // The bean goes back under the key "addressMapBean" with RESULT_OK, the same key initView
        // reads from its own extras.
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressMapBean", addressMapBean);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * On the first failure the search is sent once more with the district name also set to stShi.
     * Later failures only show a toast.
     */
    OnGetDistricSearchResultListener listener = new OnGetDistricSearchResultListener() {
        @Override
        public void onGetDistrictResult(DistrictResult districtResult) {
            if (districtResult == null || districtResult.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtil.showMessage("抱歉，未能找到结果!", MapChooseAddressActivity.this);
                if (!districtRetried) {
                    districtRetried = true;
                    DistrictSearchOption districtSearchOption = new DistrictSearchOption();
                    districtSearchOption.cityName(stShi);
                    districtSearchOption.districtName(stShi);
                    mDistrictSearch.searchDistrict(districtSearchOption);
                }
            } else {
                // On success only the center point is used; if it is missing, a toast shows
                // instead of moving the map.
                LatLng latLng = districtResult.getCenterPt();
                String name = districtResult.getCityName();
                List<List<LatLng>> polyLines = districtResult.getPolylines();
                mBaiduMap.clear();
                if (latLng != null){
                    mBaiduMap.addOverlay(new MarkerOptions().position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_choosemap1)));
                    mBaiduMap
                            .setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                    mBaiduMap.clear();
                    mBaiduMap.addOverlay(new MarkerOptions().position(latLng
                    ).icon(mCurrentMarker));
                    // Reverse-geocoding the district center fills the region fields and the nearby
                    // list before the user moves the map.
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));

                }else {
                    ToastUtil.showMessage("暂时无法查询!", MapChooseAddressActivity.this);
                }
                if (latLng != null) {
                    String strInfo = String.format("纬度：%f 经度：%f",
                            latLng.latitude, latLng.longitude);
                    LogUtil.e("*************" + strInfo);
                }
            }
        }
    };

    /**
     * Detail and indoor POI results are received but ignored.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
