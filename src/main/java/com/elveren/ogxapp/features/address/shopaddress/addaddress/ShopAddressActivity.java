/*
 * Drives the add-shop-address form: it collects a contact name, a phone number, a
 * province/city/district picked from a three-level wheel, and a detail line. It then hands them to
 * AddShopAddressPresenter. The wheel's data comes from the bundled citys.json, loaded once in
 * onCreate. The picker callback writes the chosen region into shared fields, and the save click
 * reads those fields. The presenter calls back into the View methods to toggle the loading dialog
 * and to close the screen with RESULT_OK when the server returns code 0.
 */
package com.elveren.ogxapp.features.address.shopaddress.addaddress;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AddressMapBean;
import com.elveren.ogxapp.common.bean.ogx.China;
import com.elveren.ogxapp.common.bean.ogx.ProvinceBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.okhttp.NetWorkUtil;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.rongcloud.im.server.utils.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 新增门店收货地址
 */
public class ShopAddressActivity extends AppCompatActivity implements AddShopAddressContract.View {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.et_input_address_name)
    EditText etInputAddressName;
    @BindView(R.id.et_input_address_phone)
    EditText etInputAddressPhone;
    @BindView(R.id.tv_address_city)
    TextView tvAddressCity;
    @BindView(R.id.ll_address_city)
    LinearLayout llAddressCity;
    @BindView(R.id.et_input_address_detail)
    EditText etInputAddressDetail;
    @BindView(R.id.bt_address_save)
    Button btAddressSave;

    private String langString;
    private String addressJingdu;//地址经度
    private String addressWeidu;//地址纬度
    private DataLoadingDialog mDataLoadingDialog;
    private AddressMapBean addressMapBean = new AddressMapBean();
    private String name;
    private String telephone;
    private String stSheng;
    private String stShi;
    private String stQu;
    private String address;

    StringBuffer sbSubmit = new StringBuffer();

    /**
     * 省市区联动
     */
    private OptionsPickerView pvOptions;
    /**
     * These three lists are parallel: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(j) holds the district names of city j in province i.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Built at field initialisation with this activity as its view. Its callbacks use
     * mDataLoadingDialog, which exists only after initView has run.
     */
    private AddShopAddressPresenter mPresenter = new AddShopAddressPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopaddaddress);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // An empty built-in title is set so that only the custom tvTitle text shows in the
        // toolbar.
        actionBar.setTitle("");
        //设置返回按钮箭头
        actionBar.setDisplayHomeAsUpEnabled(true);
        //初始化设置标题
        tvTitle.setText("新增地址");
        mDataLoadingDialog = new DataLoadingDialog(this);
        initData();
    }

    //菜单事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is reported as android.R.id.home; it closes the screen without a
        // result.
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
        // Ends any save request still in flight, so its callbacks do not reach a finished
        // activity.
        mPresenter.dispose();
    }

    @Override
    public void saveShopAddressInfo() {
        // Reads the fields that onViewClicked and the picker callback filled. The address string
        // already begins with province, city and district, so those values also go out a second
        // time as province and city.
        mPresenter.saveInfo(name, telephone, address, stSheng, stShi);
    }

    @Override
    public void showsaveShopAddressInfo(WechatBean bean) {
        // Only code 0 counts as success. The caller receives RESULT_OK with the extra "isResher"
        // set to "true", and the server message is shown as a toast in every case.
        if (bean.getCode() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("isResher", "true");
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
        ToastUtil.showMessage("" + bean.getMsg(), this);
    }

    @Override
    public void saveShopAddressInfoFail() {
        ToastUtil.showMessage("保存地址失败!", this);
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    private void initData() {
        /**
         * 城市选择器的使用
         */
        initMapData();
        pvOptions = new OptionsPickerView<>(ShopAddressActivity.this);
        // The picker data must be filled first, so initMapData runs before setPicker.
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        // 设置三级循环滚动
        pvOptions.setCyclic(true, true, true);
        pvOptions.setCancelable(true);
        // 设置默认选中的三级项目
        pvOptions.setSelectOptions(1, 1, 1);
        // 监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                StringBuffer buffer = new StringBuffer();
                // Each lookup uses options1 to choose the province row. For example, options1=2,
                // option2=0, options3=1 reads options3Items.get(2).get(0).get(1).
                sbSubmit.append(options1Items.get(options1).getPickerViewText()).append(".")
                        .append(options2Items.get(options1).get(option2)).append(".")
                        .append(options3Items.get(options1).get(option2).get(options3));
                buffer.append(options1Items.get(options1).getPickerViewText())
                        .append(options2Items.get(options1).get(option2))
                        .append(options3Items.get(options1).get(option2).get(options3));
                String province = options1Items.get(options1).getPickerViewText();
                String city = options2Items.get(options1).get(option2);
                String district = options3Items.get(options1).get(option2).get(options3);
                // An empty province name leaves the earlier province in place. An empty city or
                // district from the "" placeholder entries is cleared.
                if (!TextUtils.isEmpty(province)) {
                    // stSheng is set only here, so the save check on stSheng shows whether the
                    // user has ever confirmed a region.
                    stSheng = province;
                    //保存省
                    addressMapBean.setProvince("" + province);
                }
                if (!TextUtils.isEmpty(city)) {
                    stShi = city;
                    //保存市
                    addressMapBean.setCity("" + city);
                } else {
                    // A province whose city list is the single "" placeholder yields city "",
                    // which clears any city left from an earlier pick.
                    stShi = "";
                    addressMapBean.setCity("");
                }
                if (!TextUtils.isEmpty(district)) {
                    stQu = district;
                    //保存区
                    addressMapBean.setDistrict("" + district);
                } else {
                    // Only the district in addressMapBean is cleared; stQu keeps its earlier
                    // value.
                    addressMapBean.setDistrict("");
                }
                // 在这里获得三级数据后，处理的event事件
                tvAddressCity.setText(province + "\t" + city + "\t" + district);
            }
        });
    }

    public void initMapData() {
        try {
            // 获取assets资源管理器
            AssetManager assetManager = getResources().getAssets();
            // 通过管理器打开文件并读取
            InputStream inputStream = assetManager.open("citys.json");
            byte[] buffer;
            try {
                // The whole asset is read into one array sized by available(). It is then decoded
                // as UTF-8 and parsed by Gson into China, whose provinces carry p (name) and c
                // (cities), each city carrying n (name) and a (districts with s).
                int length = inputStream.available();
                buffer = new byte[length];
                inputStream.read(buffer);
            } finally {
                inputStream.close();
            }
            String json = new String(buffer, "UTF-8");
            Gson gson = new Gson();
            China china = gson.fromJson(json, China.class);
            for (China.Province p : china.citylist) {
                String Provincep = p.p;
                ArrayList<China.Province.Area> carr = p.c;
                // 添加省份
                options1Items.add(new ProvinceBean(0, Provincep, "", ""));
                // 遍历市
                ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
                // One city-name list is kept per province, even when c is null, so the index of
                // options2Items matches the index of options1Items.
                ArrayList<String> cityAreaList = new ArrayList<>();
                if (carr != null) {
                    for (China.Province.Area area : carr) {
                        cityAreaList.add(area.n);
                        // 获取该市下面区的集合
                        ArrayList<China.Province.Area.Street> str = area.a;
                        ArrayList<String> strArr = new ArrayList<>();
                        if (str != null) {
                            // 遍历区
                            for (China.Province.Area.Street strName : str) {
                                strArr.add(strName.s);
                            }
                            provinceAreaList.add(strArr);
                        } else {
                            // A city without districts gets a one-item [""] list, so option3 index
                            // 0 still resolves.
                            strArr.add("");
                            provinceAreaList.add(strArr);
                        }
                    }
                } else {
                    // A province with no cities gets a single "" city, which the picker callback
                    // turns into an empty city.
                    cityAreaList.add("");
                }
                // 每个省都要有对应的市列表，保持与省份下标一致
                options2Items.add(cityAreaList);
                // 添加该省下各市的区数据
                options3Items.add(provinceAreaList);
                // This [""] list is appended after provinceAreaList has already been added to
                // options3Items, so it shows up there too. For a province with no cities it is the
                // district list of the lone "" city. For a province with n cities it becomes an
                // extra entry at index n.
                ArrayList<String> cityArea = new ArrayList<>();
                cityArea.add("");
                provinceAreaList.add(cityArea);
            }

        } catch (IOException e) {
            // On a read or open failure, the lists keep whatever was added so far, which may be
            // nothing, and the picker still opens.
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_address_city, R.id.bt_address_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address_city:
                // Hides the soft keyboard first so it does not cover the wheel.
                CommonUtils.hideKeyboard(this);
                pvOptions.show();
                break;
            case R.id.bt_address_save:
                name = etInputAddressName.getText().toString();
                telephone = etInputAddressPhone.getText().toString();
                String input_address_detail = etInputAddressDetail.getText().toString();
                // The region parts come from addressMapBean, which only the picker callback sets,
                // followed by the typed detail line.
                address = addressMapBean.getProvince() + addressMapBean.getCity() + addressMapBean.getDistrict() + input_address_detail;
                // The checks run in order, and only the first failing one shows a toast. The phone
                // number must be exactly 11 characters long, and its content is not checked.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showMessage("请输入收货人姓名!", this);
                } else if (TextUtils.isEmpty(telephone)) {
                    ToastUtil.showMessage("请输入收货人手机号码!", this);
                } else if (telephone.length() != 11) {
                    ToastUtil.showMessage("请输入正确的手机号码!", this);
                } else if (TextUtils.isEmpty(address) || TextUtils.isEmpty(stSheng)) {
                    ToastUtil.showMessage("请选择收货人地址!", this);
                } else if (TextUtils.isEmpty(input_address_detail)) {
                    ToastUtil.showMessage("请输入详细地址!", this);
                } else if (!NetWorkUtil.isNetWorkAvailable(ShopAddressActivity.this)) {
                    ToastUtil.showMessage("请开启移动网络!", this);
                } else {
                    saveShopAddressInfo();
                }
                break;
            default:
                break;
        }
    }
}
