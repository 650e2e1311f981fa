/*
 * Collects the details of an installation order and publishes it through SetupServicesPresenter.
 * The address and the installation content come back from other screens as EventBus events; each
 * event refills fields and may request a price quote through offerSetupInfo. The visit time comes
 * from a ten-day wheel dialog, and the contact can be picked from the phone's contacts. The
 * confirm button checks the form and opens a dialog whose publish button calls posSetupInfo, which
 * sends the collected fields, photo parts and specification JSON. showofferSetupInfo and
 * showposSetupInfo handle the quote and publish replies.
 */
package com.elveren.ogxapp.features.setupservices;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AddressMapBean;
import com.elveren.ogxapp.common.bean.ogx.DateMDEBean;
import com.elveren.ogxapp.common.bean.ogx.OfferBean;
import com.elveren.ogxapp.common.bean.ogx.SetupConteneBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.okhttp.NetWorkUtil;
import com.elveren.ogxapp.common.utils.ChooseTimeWheelViewDialog;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.EventBusMessageEvent;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;
import com.elveren.ogxapp.common.utils.StrUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.address.setupaddress.SetupAddressActivity;
import com.elveren.ogxapp.features.home.SkipUtils;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.elveren.ogxapp.features.setupservices.pricedetail.SetupPriceActivity;
import com.elveren.ogxapp.features.setupservices.setupcontent.SetupContentActivity;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract view and as the plain click listener for the confirm dialog's two buttons,
 * which initDialog wires by hand because ButterKnife only binds views of the activity layout.
 */
public class SetupServicesActivity extends AppCompatActivity implements SetupServicesContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;
    @BindView(R.id.iv_load_more)
    ImageView ivLoadMore;
    @BindView(R.id.ll_show_more)
    LinearLayout llShowMore;
    @BindView(R.id.tv_click_more_text)
    TextView tvClickMoreText;
    @BindView(R.id.ll_click_more)
    LinearLayout llClickMore;
    @BindView(R.id.ll_step_address)
    LinearLayout llStepAddress;
    @BindView(R.id.tv_step_address)
    TextView tvStepAddress;
    @BindView(R.id.ll_step_content)
    LinearLayout llStepContent;
    @BindView(R.id.tv_step_content)
    TextView tvStepContent;
    @BindView(R.id.tv_setp_price)
    TextView tvSetpPrice;
    @BindView(R.id.ll_step_time)
    LinearLayout llStepTime;
    @BindView(R.id.tv_step_time)
    TextView tvStepTime;
    @BindView(R.id.ll_choose_phone)
    LinearLayout llChoosePhone;
    @BindView(R.id.et_setupservice_name)
    EditText etSetupserviceName;
    @BindView(R.id.et_setupservice_phone)
    EditText etSetupservicePhone;
    @BindView(R.id.et_exprrid)
    EditText etExprrid;
    @BindView(R.id.rb_setup_type1)
    RadioButton rbSetupType1;
    @BindView(R.id.rb_setup_type2)
    RadioButton rbSetupType2;
    @BindView(R.id.rg_setup_type)
    RadioGroup rgSetupType;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    /**
     * Holds 0 while the extra section is collapsed and 1 while it is expanded; the toggle passes
     * it straight to initMore, so the value is also the next state to request.
     */
    private int isMore = 0;//判断是否展开更多
    @BindView(R.id.tv_setupservice_price)
    TextView tvSetupservicePrice;
    @BindView(R.id.bt_setupservice_ok)
    Button btSetupserviceOk;
    @BindView(R.id.tv_setupservice_price2)
    TextView tvSetupservicePrice2;
    private CustomDialog mCustomDialog1;//确认发布dialog
    /**
     * Built with this activity at construction time; onDestroy calls dispose on it once the screen
     * is gone.
     */
    private SetupServicesPresenter mPresenter = new SetupServicesPresenter(this);
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Starts as an empty bean, so the latitude check on confirm refuses to publish until an
     * address event has replaced it.
     */
    private AddressMapBean addressMapBean = new AddressMapBean();
    private TextView dialogTv;//dialog中的显示时间的tv
    private boolean isLogin;
    private DateMDEBean dateObject;
    /**
     * Rebuilt by getTimes before each wheel dialog; the index the wheel returns points into this
     * list.
     */
    private List<DateMDEBean> dateMDEListBean = new ArrayList<>();
    /**
     * Filled only by the wheel callback as the chosen date string plus " H:00:00"; stays null
     * until a time is picked, which blocks publishing.
     */
    private String predictTime;//时间
    private String customerName;//联系人
    private String customerPhone;//联系电话
    private String installEvn;//安装环境 室内1 室外2
    private String installType;//安装类型
    private String lightboxCount;//灯箱组数
    private String area;//面积
    private String heigher;//吊装高度
    private String manhour;//工时
    private String dayornight;//工作时段
    private String thanksCost;
    private String expressId;//物流号
    private String note;//备注
    /**
     * Sent to the server as "latitude,longitude", built from the current address bean.
     */
    private String address;
    private String addressWrite;//详细地址
    /**
     * Empty until a content event arrives; its specification list is serialized to JSON for both
     * quoting and publishing.
     */
    private SetupConteneBean setupConteneBeans = new SetupConteneBean();
    private String city;
    private String lightboxJson;
    private String tuanduiphone;//团队电话
    private List<File> filelist;
    /**
     * Replaced only by a quote that carries an install task; an empty total means no usable quote
     * yet, which blocks the price detail screen and re-quoting after an address change.
     */
    private OfferBean offerBean = new OfferBean();
    /**
     * Photo parts for publishing. This is a field, and it is emptied at the start of each publish
     * attempt on this screen.
     */
    Map<String, RequestBody> filest = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setupservices);
        // Binding must come before initView, because initView reads the bound toolbar, text views
        // and radio group.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("安装服务");
        llRedbag.setVisibility(View.VISIBLE);
        tvRightTitle.setText("计费标准");

        mDataLoadingDialog = new DataLoadingDialog(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The button text changes only when the extra named yuyue holds the same string.
            if (bundle.getString("yuyue").equals("yuyue")) {
                btSetupserviceOk.setText("确定预约");
            }
        }
        // Any state other than 0 collapses, so the screen opens with the extra section hidden and
        // isMore at 0.
        initMore(1);
        rgSetupType.setOnCheckedChangeListener(this);
        // Defaults to "1", the value onCheckedChanged uses for the first radio button, until the
        // user changes the check.
        installType = "1";
    }

    /**
     * 展开更多和关闭更多
     *
     * @param state 0 展开 其他 收起
     */

    private void initMore(int state) {
        // With isMore at 0 the toggle passes 0, which expands and sets isMore to 1; the next tap
        // passes 1, which collapses and sets it back to 0.
        if (state == 0) {
            isMore = 1;
            tvLoadMore.setText("点击收起");
            ivLoadMore.setImageResource(R.mipmap.icon_triangle1);
            tvClickMoreText.setVisibility(View.GONE);
            llShowMore.setVisibility(View.VISIBLE);
        } else {
            isMore = 0;
            tvLoadMore.setText("点击展开更多");
            ivLoadMore.setImageResource(R.mipmap.icon_triangle);
            tvClickMoreText.setVisibility(View.VISIBLE);
            llShowMore.setVisibility(View.GONE);

        }
    }

    /**
     * Runs on the main thread for each AddressMapBean posted while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(AddressMapBean beans) {
        Log.i("ansen", "收到eventbus请求 type:");
        if (addressMapBean != null) {
            addressMapBean = beans;
            // Province, city and district are joined with tabs for display.
            String addressText = addressMapBean.getProvince() + "\t" + addressMapBean.getCity() + "\t" + addressMapBean.getDistrict();
            tvStepAddress.setText(addressText);
            // Rebuilds the coordinate string, for example latitude 31.2 and longitude 121.4 give
            // "31.2,121.4".
            address = addressMapBean.getLatitude() + "," + addressMapBean.getLongitude();
            SendAnalyticsUtil.onTouchButton(this, "发布安装服务-安装地点");
            // Re-quotes only if an earlier quote has a total, because the content step may not be
            // filled in yet.
            if (!TextUtils.isEmpty(offerBean.getTotal())) {
                offerSetupInfo();
            }
        }
    }


    /**
     * Runs on the main thread for each SetupConteneBean posted while registered; it copies the
     * content fields used by quoting and publishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(SetupConteneBean beans) {
        Log.i("ansen", "收到eventbus请求 type:");
        if (beans != null) {
            setupConteneBeans = beans;
            //计算安装面积乘以数量
            lightboxJson = beans.getLightboxJson();
            installEvn = beans.getInstallEvn();
            lightboxCount = beans.getLightboxCount();
            // Total area is the sum of each specification's area times its amount; specs of 1.5 m²
            // × 2 and 2.0 m² × 1 give 5.0.
            double scal = 0;
            if (setupConteneBeans.getSpecification().size() > 0) {
                for (int i = 0; i < setupConteneBeans.getSpecification().size(); i++) {
                    scal = scal + setupConteneBeans.getSpecification().get(i).getMarea() * setupConteneBeans.getSpecification().get(i).getAmount();
                    int amout = setupConteneBeans.getSpecification().get(i).getAmount();
                }
            }

            // The sum is formatted by StrUtils.getTwoDecimal and kept as a string, because the
            // presenter calls take string fields.
            area = "" + StrUtils.getTwoDecimal(scal);
            heigher = beans.getHeigher();
            manhour = beans.getManhour();
            dayornight = beans.getDayornight();
            thanksCost = beans.getThanksCost();
            filelist = beans.getFilelist();

            Gson gson = new Gson();
            String objobj = gson.toJson(beans.getLightboxJson());
            LogUtil.e("objobjobj=========" + objobj.toString());
            // An environment of "1" shows the indoor label; any other value shows the outdoor
            // label, followed by the area in m² and the height in M.
            if (installEvn.equals("1")) {
                tvStepContent.setText("室内" + "\t" + area + "m²" + "\t" + heigher + "M");
            } else {
                tvStepContent.setText("室外" + "\t" + area + "m²" + "\t" + heigher + "M");
            }

            SendAnalyticsUtil.onTouchButton(this, "发布安装服务-安装内容");

            // Every content change requests a new quote, so the shown price follows the latest
            // content.
            offerSetupInfo();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case has no break, so super.onOptionsItemSelected still runs after finish.
        switch (item.getItemId()) {
            case android.R.id.home:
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
        /**
         * 注册eventbus
         */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SendAnalyticsUtil.onVisitActivityStart(this, "首页-安装服务");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the visit-start call in onResume under the same page label.
        SendAnalyticsUtil.onVisitActivityEnd(this, "首页-安装服务");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        mPresenter.dispose();
    }

    /**
     * 发布安装
     */
    @Override
    public void posSetupInfo() {

        Gson gson = new Gson();
        Map<String, RequestBody> requestBodyMap2 = new HashMap<>();
        // The specification list goes as a JSON part keyed lightboxJson, alongside the plain
        // fields.
        requestBodyMap2.put("lightboxJson", RequestBody.create(MediaType.parse("application/json"), gson.toJson(setupConteneBeans.getSpecification())));

        String objobj = setupConteneBeans.getSpecification().toString();
        LogUtil.e("objobjobj=========" + objobj.toString());


        // Emptied first so photos from an earlier publish attempt are not sent again.
        filest.clear();
        if (filelist != null && filelist.size() != 0) {
            LogUtil.e("setupConteneBeanssetupConteneBeanssetupConteneBeanssetupConteneBeanssetupConteneBeanssetupConteneBeans");
            for (int i = 0; i < filelist.size(); i++) {
                File file = new File(filelist.get(i).getPath());
                // Each photo becomes a PNG-typed part whose key joins "file" and the file name
                // with embedded quote marks; two photos with the same file name share one key, so
                // only the last one stays in the map.
                filest.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
            // The argument order must match what posSetup expects; every value was filled by the
            // events, the wheel dialog and the confirm checks.
            mPresenter.posSetup(address, addressWrite, installType, predictTime, customerName, customerPhone, installEvn, lightboxCount, area, heigher, manhour, dayornight, expressId, note, thanksCost, filest, tuanduiphone, requestBodyMap2);

        } else {
            LogUtil.e("nullnullnullnullnullnull");
            // With no photos a single part with an empty key and empty body is added, so the map
            // handed to the presenter is never empty.
            filest.put("", RequestBody.create(null, ""));
            mPresenter.posSetup(address, addressWrite, installType, predictTime, customerName, customerPhone, installEvn, lightboxCount, area, heigher, manhour, dayornight, expressId, note, thanksCost, filest, tuanduiphone, requestBodyMap2);
        }
    }

    @Override
    public void showposSetupInfo(WechatBean beans) {
        // Code 0 means success: it posts a skipService message for other subscribers and closes
        // the screen. Code -1 opens phone login instead. Any other code only shows the message.
        if (beans.getCode() == 0) {
            SendAnalyticsUtil.onTouchButton(this, "发布安装服务-发布成功");

            EventBus.getDefault().post(new EventBusMessageEvent("skipService"));
            finish();
        } else if (beans.getCode() == -1) {
            Intent intent = new Intent(this, LoginPhoneActivity.class);
            startActivity(intent);
        }

        // The server message is shown for every code, including success.
        ToastUtil.showMessage("" + beans.getMsg(), this);
    }

    @Override
    public void posSetupInfoFail() {
        ToastUtil.showMessage("发布任务失败!", this);
    }

    /**
     * 安装服务预估价格
     */
    @Override
    public void offerSetupInfo() {
        Gson gson = new Gson();
        Map<String, RequestBody> requestBodyMap2 = new HashMap<>();
        // The quote sends the same specification JSON as publishing, but without the contact,
        // time, express, note and photo fields.
        requestBodyMap2.put("lightboxJson", RequestBody.create(MediaType.parse("application/json"), gson.toJson(setupConteneBeans.getSpecification())));

        mPresenter.offerSetup(address, installType, installEvn, lightboxCount, area, heigher, manhour, dayornight, thanksCost, requestBodyMap2);
    }


    @Override
    public void showofferSetupInfo(OfferBean beans) {
        LogUtil.e("showofferSetupInfo------安装服务报价---------");
        ToastUtil.showMessage("" + beans.getMsg(), this);
        // A reply without an install task only shows its message; the previous quote and prices
        // stay on screen.
        if (beans.getInstalltask() != null) {
            offerBean = beans;
            String youhui = offerBean.getYouhui();
            tvSetupservicePrice.setText("￥" + offerBean.getTotal());
            // The discount price is updated only when it is non-null and non-empty; otherwise the
            // last shown value remains.
            if (youhui != null) {
                if (!TextUtils.isEmpty(youhui)) {
                    tvSetupservicePrice2.setText("￥" + offerBean.getYouhui());
                }
            }
        }
    }

    @Override
    public void offerSetupInfoFail() {
    }

    @Override
    public void showLoading() {
        // Shown before the synchronous date build in getTimes and dismissed at its end.
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }


    /**
     * The annotation covers the layout views; the dialog's publish and close buttons reach this
     * method through the listeners set in initDialog.
     */
    @OnClick({R.id.ll_click_more, R.id.ll_step_address, R.id.ll_step_content, R.id.tv_setp_price, R.id.bt_setupservice_ok, R.id.ll_step_time, R.id.ll_choose_phone, R.id.ll_redbag})
    public void onClick(View view) {
        Bundle bundle;
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_redbag://计费标准

                SkipUtils.toWeb(Config.WEBVIEW_JIFEI, "计费标准", WebViewActivityTwo.class);
                break;
            case R.id.ll_click_more://展开更多
                // Passing the current state flips it, as traced in initMore.
                initMore(isMore);
                break;
            case R.id.ll_step_address://编辑安装地址
                bundle = new Bundle();
                // The current bean is passed so the address screen can start from the previous
                // choice.
                bundle.putSerializable("addressMapBean", addressMapBean);
                bundle.putBoolean("addressMapBeanSting", true);
                intent = new Intent(this, SetupAddressActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_step_content://编辑安装内容
                bundle = new Bundle();
                // Passes the current content so the content screen can start from it; its result
                // returns as a SetupConteneBean event.
                bundle.putSerializable("setupcontent", setupConteneBeans);
                Intent intent1 = new Intent(this, SetupContentActivity.class);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            case R.id.ll_step_time:
                showLoading();
                getTimes();
                break;
            case R.id.bt_setupservice_ok://确定发布
                // The login flag is read on every press, so logging in on the login screen takes
                // effect when the user returns and presses again.
                isLogin = SharePreferencesUtils.getSharePreferencesUtils().getUserLogin();
                if (isLogin) {
                    // The form values are read first; the checks below then run in order, and the
                    // first failure shows its message and returns without opening the dialog.
                    addressWrite = addressMapBean.getDetailAddress();
                    customerName = etSetupserviceName.getText().toString();
                    customerPhone = etSetupservicePhone.getText().toString();
                    expressId = etExprrid.getText().toString();
                    note = etNote.getText().toString();
                    if (TextUtils.isEmpty(addressMapBean.getLatitude())) {
                        ToastUtil.showMessage("请完善安装地点信息!", this);
                        return;
                    }
                    if (TextUtils.isEmpty(installEvn)) {
                        ToastUtil.showMessage("请完善安装内容!", this);
                        return;
                    }
                    if (TextUtils.isEmpty(predictTime)) {
                        ToastUtil.showMessage("请选择上门安装时间!", this);
                        return;
                    }
                    if (TextUtils.isEmpty(customerName)) {
                        ToastUtil.showMessage("客户姓名不能为空!", this);
                        return;
                    }
                    if (TextUtils.isEmpty(customerPhone)) {
                        ToastUtil.showMessage("客户手机号不能为空!", this);
                        return;
                    }
                    // The length counts characters as typed, so only exactly 11 characters pass.
                    if (customerPhone.length() != 11) {
                        ToastUtil.showMessage("请输入正确手机号!", this);
                        return;
                    }
                    if (!NetWorkUtil.isNetWorkAvailable(this)) {
                        ToastUtil.showMessage("请开启移动网络!", this);
                        return;
                    }
                    // Recomputed from the bean just before the dialog, so the publish uses the
                    // latest coordinates.
                    address = addressMapBean.getLatitude() + "," + addressMapBean.getLongitude();
                    // A new dialog is built on each press, and its time line is filled after show
                    // from the text chosen in the wheel.
                    initDialog();
                    mCustomDialog1.show();
                    dialogTv.setText("预计" + tvStepTime.getText().toString() + " 开始安装");
                    SendAnalyticsUtil.onTouchButton(this, "发布安装服务-确定发布");
                } else {
                    ToastUtil.showMessage("暂未登录,请登陆后发布!", this);
                    intent = new Intent(this, LoginPhoneActivity.class);
                    this.startActivity(intent);
                }
                break;
            case R.id.bt_setupservice_okfabu:
                // Publishing sends the values stored by the last confirm press, then closes the
                // dialog.
                posSetupInfo();
                mCustomDialog1.dismiss();
                break;

            case R.id.ll_choose_phone://从通讯录选择联系人
                // The contact result comes back to onActivityResult with request code 0.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
                break;
            case R.id.tv_setp_price://查看明细
                // The detail screen opens only after a quote with a total has been stored.
                if (!TextUtils.isEmpty(offerBean.getTotal())) {
                    bundle = new Bundle();
                    bundle.putSerializable("setupofferprice", offerBean);
                    intent = new Intent(this, SetupPriceActivity.class);
                    intent.putExtras(bundle);
                    this.startActivity(intent);
                } else {
                    ToastUtil.showMessage("请填写完整后查看!", this);
                }

                break;
            case R.id.ll_setupservice_close:
                mCustomDialog1.dismiss();
        }
    }


    private void showDialog(ArrayList<DateMDEBean> list, final String title) {

        // The callback uses dateChoose as an index into dateMDEListBean, so that list must still
        // hold the dates shown in the wheel.
        ChooseTimeWheelViewDialog changeBirthDialog = new ChooseTimeWheelViewDialog(this,
                new ChooseTimeWheelViewDialog.DateChooseInterface() {

                    @Override
                    public void getDateTime(int dateChoose, int time) {
                        // Only the time-picking title updates the fields; getTimes is the only
                        // caller and always passes it.
                        if (title.equals("选择时间")) {
                            String dataStr = dateMDEListBean.get(dateChoose).getDateStr();
                            // The label shows the hour followed by the hour character; for hour 9
                            // the label ends in "9" and that character.
                            String timeStr = time + "时";
                            tvStepTime.setText(dataStr + "\t" + timeStr);
                            predictTime = SimpleDateUtils.getChooseDateTimeString(dateMDEListBean.get(dateChoose).getDateDate());
                            // Hour 9 appends " 9:00:00", with no zero padding on the hour.
                            predictTime = predictTime + " " + time + ":00:00";
                            LogUtil.e("*******选择时间*****" + predictTime);
                        }
                    }
                }, list, false);
        changeBirthDialog.showDateChooseDialog();
    }


    /**
     * 获取十天的时间
     */
    private void getTimes() {
        // Builds ten DateMDEBean entries for offsets 0 through 9 from now, each holding the Date
        // and its display string from SimpleDateUtils.
        Date dateNow = new Date();
        Date dateNowT = new Date(System.currentTimeMillis()); //获取当前时间

        // Cleared first so repeated taps do not stack up more than ten dates.
        dateMDEListBean.clear();
        for (int i = 0; i < 10; i++) {

            Date dateBefore = SimpleDateUtils.getDateBefore(dateNowT, i);
            String strBefore = SimpleDateUtils.getDateMMDDEE(dateBefore);
            dateObject = new DateMDEBean();
            dateObject.setDateDate(dateBefore);
            dateObject.setDateStr(strBefore);
            dateMDEListBean.add(dateObject);
            Log.e("times", i + "****************" + strBefore);

        }
        hideLoading();
        // The cast is valid because dateMDEListBean is created as an ArrayList.
        showDialog((ArrayList<DateMDEBean>) dateMDEListBean, "选择时间");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            String phoneNumbers = null;
            String phoneName = null;
            ContentResolver reContentResolverol = getContentResolver();
            // Reads the display name and ID from the picked contact row, then queries its phone
            // rows by that contact ID.
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            phoneName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            // Each phone row overwrites both fields, so the last number wins; a contact with no
            // numbers leaves both fields unchanged.
            while (phone.moveToNext()) {
                phoneNumbers = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                LogUtil.e(phoneNumbers + " (" + phoneName + ")");
                etSetupserviceName.setText(phoneName);
                etSetupservicePhone.setText(phoneNumbers);
            }
            phone.close();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the first radio button to "1" and the second to "2"; any other ID leaves the type
        // as it was.
        if (R.id.rb_setup_type1 == checkedId) {
            installType = "1";
        } else if (R.id.rb_setup_type2 == checkedId) {
            installType = "2";
        }
    }

    private void initDialog() {
        // Each call builds a fresh, centered dialog that does not close on an outside touch.
        mCustomDialog1 = new CustomDialog(this, 200, 200, R.layout.dialog_setupservices, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        dialogTv = (TextView) mCustomDialog1.findViewById(R.id.tv_dialog_setup_time);
        View oneView = mCustomDialog1.findViewById(R.id.ll_setupservice_close);
        // The activity is the listener for both buttons, so their clicks reach the close and
        // publish cases in onClick.
        oneView.setOnClickListener(this);
        View twoView = mCustomDialog1.findViewById(R.id.bt_setupservice_okfabu);
        twoView.setOnClickListener(this);
    }

    private void initData() {

    }

}
