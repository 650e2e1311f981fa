/*
 * Collects an installation address in three steps and saves it. The region (province, city,
 * district) arrives on the default EventBus as an AddressChooseBean, after ChooseCityActivity is
 * opened. The street and coordinates come back from MapChooseAddress1Activity through
 * onActivityResult, and the detail text is typed in. A row of the saved-address history list can
 * instead fill every field at once. All choices build up in the shared addressMapBean. Save checks
 * the city, then the longitude, then the detail text; it then stores a history row in
 * HeroSqliteManager, posts the bean on EventBus and finishes.
 */
package com.elveren.ogxapp.features.address.setupaddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AddressChooseBean;
import com.elveren.ogxapp.common.bean.ogx.AddressHistoryListBean;
import com.elveren.ogxapp.common.bean.ogx.AddressMapBean;
import com.elveren.ogxapp.common.db.HeroSqliteManager;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.address.chooseCity.ChooseCityActivity;
import com.elveren.ogxapp.features.address.map.MapChooseAddress1Activity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:<安装地点>
 */
public class SetupAddressActivity extends AppCompatActivity implements
        BaseQuickAdapter.OnItemClickListener{
  /**
   * Request code for the map screen; onActivityResult only accepts results that carry this code
   * together with RESULT_OK.
   */
  private static final int GO_FOR_BAIDU_MAP = 1;
  private static final int GO_FOR_CITY=2;
  @BindView(R.id.tb_toobar)
  Toolbar tbToobar;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.ll_redbag)
  LinearLayout llRedbag;
  @BindView(R.id.tv_right_title)
  TextView tvRightTitle;

  @BindView(R.id.ll_step_address)
  LinearLayout llStepAddress;
  @BindView(R.id.ll_step_address_jiedao)
  LinearLayout llStepAddressJiedao;
  @BindView(R.id.et_step_address_menmian)
  EditText etStepAddressMenmian;
  @BindView(R.id.tv_step_address_shengshiqu)
  TextView tvStepAddressShengshiqu;
  @BindView(R.id.tv_step_address_jiedao)
  TextView tvStepAddressJiedao;//街道地址

  @BindView(R.id.rv_address_history)
  RecyclerView mRecyclerView;

  @BindView(R.id.scrollview)
  ScrollView scrollview;


  private String langString;
  /**
   * The address being built. It starts with empty fields, so save refuses until a city and a
   * longitude are set. An intent extra or a map result replaces the whole object, while a region
   * event or a history click only sets some of its fields.
   */
  private AddressMapBean addressMapBean=new AddressMapBean();
  /**
   * Read from the boolean extra "addressMapBeanSting"; the "addressMapBean" extra is only read
   * when this is true.
   */
  private boolean isAddreBack = false;//判断是否拿到上一界面地址
  /**
   * Taken from the intent and passed on to the map screen unchanged, but only when both are
   * non-empty.
   */
  private String addressJingdu,addressWeidu;//从上个页面传进来
  public SetupAddressListAdapter adapters;
  private HeroSqliteManager dbManager;
  /**
   * Mirrors the database rows in adapter order, because onItemClick looks up the clicked row by
   * adapter position in this list.
   */
  private List<AddressHistoryListBean> list1 =new ArrayList<>();
  private String stSheng, stShi, stQu;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setupaddress);
    ButterKnife.bind(this);
    initView();
  }
  private void initView() {
    setSupportActionBar(tbToobar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setTitle("");
    actionBar.setDisplayHomeAsUpEnabled(true);
    tvTitle.setText("安装地点");
    llRedbag.setVisibility(View.VISIBLE);
    tvRightTitle.setTextColor(getResources().getColor(R.color.text_green));
    tvRightTitle.setText("保存");
    dbManager = HeroSqliteManager.getInstance();
    mRecyclerView.setHasFixedSize(true);
    WrapContentLinearLayoutManager layoutManager =
            new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setNestedScrollingEnabled(false);
    adapters=new SetupAddressListAdapter(new ArrayList<AddressHistoryListBean>(0));
    mRecyclerView.setAdapter(adapters);
    adapters.setOnItemClickListener(this);
    Bundle bundle = getIntent().getExtras();
    if (bundle!=null){
      addressJingdu=bundle.getString("addressJingdu");
      addressWeidu=bundle.getString("addressWeidu");
      isAddreBack=bundle.getBoolean("addressMapBeanSting");
      // The passed bean fills the form only when its longitude is non-empty, and each line is only
      // set when its first part is non-empty.
      if (isAddreBack){
        LogUtil.e("上个页面传了地址啊  啊啊啊啊啊啊啊啊 !");
        addressMapBean= (AddressMapBean) bundle.getSerializable("addressMapBean");
        if (addressMapBean!=null&&!TextUtils.isEmpty(addressMapBean.getLongitude())) {
          if (!TextUtils.isEmpty(addressMapBean.getProvince())) {
            // For example, province "A", city "B" and district "C" display as "A\tB\tC"; the
            // history adapter uses the same format.
            tvStepAddressShengshiqu.setText(addressMapBean.getProvince() + "\t" + addressMapBean.getCity()
                    + "\t" + addressMapBean.getDistrict());
          }
          if (!TextUtils.isEmpty(addressMapBean.getStreet())) {
            tvStepAddressJiedao.setText(addressMapBean.getStreet() + addressMapBean.getRoad());
          }
          if (!TextUtils.isEmpty(addressMapBean.getDetailAddress())) {
            etStepAddressMenmian.setText(addressMapBean.getDetailAddress());
          }
        }
      }

    }
    initData();
  }
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Copies all eight fields of the clicked row into addressMapBean, so that a row holding a city
    // and a longitude passes the first two save checks. The detail text is stored in the bean but
    // is not put into the EditText.
    tvStepAddressShengshiqu.setText(list1.get(position).getProvince()+"\t"+
            list1.get(position).getCity()+"\t"+list1.get(position).getDistrict());
    tvStepAddressJiedao.setText(list1.get(position).getStreet()+list1.get(position).getRoad());
    addressMapBean.setProvince(list1.get(position).getProvince());
    addressMapBean.setCity(list1.get(position).getCity());
    addressMapBean.setDistrict(list1.get(position).getDistrict());
    addressMapBean.setStreet(list1.get(position).getStreet());
    addressMapBean.setRoad(list1.get(position).getRoad());
    addressMapBean.setLongitude(list1.get(position).getLongitude());
    addressMapBean.setLatitude(list1.get(position).getLatitude());
    addressMapBean.setDetailAddress(list1.get(position).getDetailAddress());
    // Scrolls the ScrollView back to its top after the form has been filled.
    scrollview.fullScroll(ScrollView.FOCUS_UP);
  }

  /**
   * Runs on the main thread. It replaces only the province, city and district; the street, road
   * and coordinates from an earlier map choice are kept.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThreads(AddressChooseBean address) {
    Log.i("选择地址", "收到eventbus请求 type:" + address.getStrSheng() + address.getStrShi()+ address.getStrQu());
    tvStepAddressShengshiqu.setText(address.getStrSheng()+"\t"+ address.getStrShi()+"\t"+ address.getStrQu());
    addressMapBean.setProvince(address.getStrSheng());
    addressMapBean.setCity(address.getStrShi());
    addressMapBean.setDistrict(address.getStrQu());
  }
  @Override
  protected void onResume() {
    // onResume runs on every return to this screen, and EventBus refuses a second registration of
    // the same subscriber, so the code checks first.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // Reloads the history on every resume, so the list always matches the database when the screen
    // is shown.
    inserDatas();
    super.onResume();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }
  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }
  private void initData() {

  }
  @OnClick({R.id.ll_redbag,R.id.ll_step_address,R.id.ll_step_address_jiedao})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_redbag://保存
          // The text is trimmed, so whitespace alone counts as empty and fails the third check.
          String detailAddressString = etStepAddressMenmian.getText().toString().trim();
          LogUtil.e("************" + addressMapBean.getCity());
          // The checks run in order: city, then longitude (set by the map screen or a history
          // row), then detail text. The first one that fails shows a toast and keeps the screen
          // open.
          if (TextUtils.isEmpty(addressMapBean.getCity())) {
            ToastUtil.showMessage("请选择地区!", this);
          } else if (TextUtils.isEmpty(addressMapBean.getLongitude())) {
            ToastUtil.showMessage("请选择街道地址!", this);
          } else if (TextUtils.isEmpty(detailAddressString)) {
            ToastUtil.showMessage("请输入详细地址!", this);
          } else {
            AddressHistoryListBean setup = new AddressHistoryListBean();
            // Concatenating with "" turns a null field into the text "null" in the stored row.
            setup.setProvince(""+addressMapBean.getProvince());
            setup.setCity(""+addressMapBean.getCity());
            setup.setDistrict(""+addressMapBean.getDistrict());
            setup.setStreet(""+addressMapBean.getStreet());
            setup.setRoad(""+addressMapBean.getRoad());
            setup.setLongitude(""+addressMapBean.getLongitude());
            setup.setLatitude(""+addressMapBean.getLatitude());
            setup.setDetailAddress(detailAddressString);
            // The row is stored before the bean is posted and the screen finishes, so the history
            // already holds it when the screen is opened again.
            HeroSqliteManager.getInstance().insertData(setup);
            addressMapBean.setDetailAddress(detailAddressString);
            EventBus.getDefault().post(addressMapBean);
            finish();
          }

        break;
      case R.id.ll_step_address://【选择地址】
        Intent intent = new Intent(this, ChooseCityActivity.class);
        startActivity(intent);
        break;
      case R.id.ll_step_address_jiedao://跳转地图选择安装安装地址
        String city = addressMapBean.getCity();
        // The map screen needs the chosen city in addressMapBean, so without one only a toast is
        // shown.
        if (city!=null&&!TextUtils.isEmpty(city)) {
          Intent mapintent = new Intent(this, MapChooseAddress1Activity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("addressMapBean", addressMapBean);
          if (!TextUtils.isEmpty(addressJingdu)&&!TextUtils.isEmpty(addressWeidu)){
            bundle.putString("addressJingdu",addressJingdu);
            bundle.putString("addressWeidu",addressWeidu);
          }
          mapintent.putExtras(bundle);
          // The result comes back in onActivityResult with GO_FOR_BAIDU_MAP.
          startActivityForResult(mapintent, GO_FOR_BAIDU_MAP);
        }
        else {
          ToastUtil.showMessage("请先选择城市!", this);
        }
        break;
      default:
        break;
    }
  }
  @Override
  protected void onPause() {
    super.onPause();
  }
  private void inserDatas() {
    if (list1!=null){
      list1.clear();
    }
     // Replaces the list contents with the current database rows and hands the same list instance
     // to the adapter.
     List<AddressHistoryListBean> list = dbManager.selectData();
    list1.addAll(list);
     adapters.setNewData(list1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK && requestCode == GO_FOR_BAIDU_MAP) {
      // Replaces the whole bean with the map's result, so the region fields now also come from
      // that result; langString is only used for logging.
      addressMapBean = (AddressMapBean) data.getSerializableExtra("addressMapBean");
      langString = addressMapBean.getLongitude() + "," + addressMapBean.getLatitude();
      tvStepAddressJiedao.setText(addressMapBean.getStreet()+addressMapBean.getRoad());
      LogUtil.e("******langString****" + langString);
      LogUtil.e("******tvStepAddressJiedao****" + addressMapBean.getStreet()+addressMapBean.getRoad());
    }
    super.onActivityResult(requestCode, resultCode, data);


  }



}
