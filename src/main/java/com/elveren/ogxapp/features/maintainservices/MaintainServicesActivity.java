/*
 * Runs the screen for publishing a repair-service request, gathering problem types, repair type
 * and method, service addresses, repair content, a visit time and the customer's contact.
 * Addresses and repair content come back from child screens as EventBus events; each update can
 * trigger a price quote through MaintainServicesPresenter, which answers through the show*
 * callbacks. Publishing checks the form in a fixed order and shows a confirmation dialog.
 * Confirming builds a multipart map of images and sends every collected field through
 * mPresenter.posMaintain. EventBus registration lasts from the first onResume until onDestroy, so
 * events sent while a child screen is on top still reach this screen.
 */
package com.elveren.ogxapp.features.maintainservices;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AddressMapBean;
import com.elveren.ogxapp.common.bean.ogx.DateMDEBean;
import com.elveren.ogxapp.common.bean.ogx.MaintainConteneBean;
import com.elveren.ogxapp.common.bean.ogx.MaintainTypeBean;
import com.elveren.ogxapp.common.bean.ogx.OfferBean;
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
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.address.AddressManagerActivity;
import com.elveren.ogxapp.features.home.SkipUtils;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.elveren.ogxapp.features.maintainservices.maintaincontent.MaintainContentActivity;
import com.elveren.ogxapp.features.maintainservices.pricedetail.MaintainPriceActivity;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;

import java.io.File;
import java.io.Serializable;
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
 * 维修服务
 */
public class MaintainServicesActivity extends AppCompatActivity implements MaintainServicesContract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.rb_jiexian)
    CheckBox rbJiexian;
    @BindView(R.id.rb_dinyuan)
    CheckBox rbDinyuan;
    @BindView(R.id.rb_jixiang)
    CheckBox rbJixiang;
    @BindView(R.id.rb_qita)
    CheckBox rbQita;
    @BindView(R.id.et_maintain_name)
    EditText etMaintainName;
    @BindView(R.id.et_maintain_phone)
    EditText etMaintainPhone;
    @BindView(R.id.tv_maintain_address)
    TextView tvMaintainAddress;
    @BindView(R.id.tv_maintain_content)
    TextView tvMaintainContent;
    @BindView(R.id.tv_maintain_time)
    TextView tvMaintainTime;
    @BindView(R.id.ll_maintain_address)
    LinearLayout llMaintainAddress;
    @BindView(R.id.ll_maintain_content)
    LinearLayout llMaintainContent;
    @BindView(R.id.ll_maintain_time)
    LinearLayout llMaintainTime;
    @BindView(R.id.tv_maintain_price1)
    TextView tvMaintainPrice1;
    @BindView(R.id.tv_maintain_price2)
    TextView tvMaintainPrice2;
    @BindView(R.id.ll_maintain_price)
    LinearLayout llMaintainPrice;
    @BindView(R.id.iv_load_more)
    ImageView ivLoadMore;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;
    @BindView(R.id.tv_click_more_text)
    TextView tvClickMoreText;

    @BindView(R.id.ll_click_more)
    LinearLayout llClickMore;
    @BindView(R.id.ll_show_more)
    LinearLayout llShowMore;
    @BindView(R.id.tv_maintain_price)
    TextView tvMaintainPrice;
    @BindView(R.id.ll_choose_phone)
    LinearLayout llChoosePhone;
    @BindView(R.id.rb_dandian)
    RadioButton rbDandian;
    @BindView(R.id.rb_quanbu)
    RadioButton rbQuanbu;
    @BindView(R.id.rb_type_dengxiang)
    RadioButton rbTypeDengxiang;
    @BindView(R.id.bt_maintain_fabu)
    Button btMaintainFabu;
    @BindView(R.id.rb_type_tianhua)
    RadioButton rbTypeTianhua;
    @BindView(R.id.rg_weixiutype)
    RadioGroup rgWeixiutype;
    @BindView(R.id.rg_weixiutype1)
    RadioGroup rgWeixiutype1;
    @BindView(R.id.rg_wenti)
    LinearLayout rgWenti;
    @BindView(R.id.tv_maintains_expressid)
    EditText tvMaintainsExpressid;
    @BindView(R.id.tv_maintains_note)
    EditText tvMaintainsNote;


    /**
     * Built only by initDialog, which runs after a publish tap passes every check; its two buttons
     * route back into onClick.
     */
    private CustomDialog mCustomDialog1;
    private DataLoadingDialog mDataLoadingDialog;

    /**
     * Read again from preferences on each publish tap rather than cached from startup.
     */
    private boolean isLogin;
    private String maintainType;//维修类型
    private String maintainMethod;//维修方式(1:单点 2:全部)
    private String maintainTime;//预约维修时间,
    private String maintainEvn;//维修环境(1:室内 2:室外)
    private String maintainCount;//维修点得个数
    private String heigher;//最大高度
    private String customerName;//客户姓名
    private String customerPhone;//客户电话
    private String problemType;//问题类型
    private String expressId;
    private String note;//备注,
    private String thanksCost;// 感谢费,
    private String city;//城市,
    /**
     * Each entry is "latitude,longitude", filled by the address event handler; addressWrite holds
     * the matching detail addresses in the same order.
     */
    private String address;//多个地址用";"分开,
    private String addressWrite;//多个地址用";"分开
    private String addressCount;//地址个数,

    /**
     * 0 means the extra section is collapsed and 1 means expanded; initMore sets it.
     */
    private int isMore = 0;
    /**
     * Set by the checkbox listener; the publish handler reads the checkboxes directly instead of
     * these flags.
     */
    private boolean blJixiang = false;
    private boolean blDinyuan = false;
    private boolean blQita = false;
    private boolean blJiexian = false;
    /**
     * Created with this view at construction and disposed in onDestroy.
     */
    private MaintainServicesPresenter mPresenter = new MaintainServicesPresenter(this);
    /**
     * Starts empty; an empty getTotal() means no quote yet, which gates re-quoting on address or
     * time changes and opening the price detail with data.
     */
    private OfferBean offerBean = new OfferBean();

    private MaintainConteneBean maintainConteneBeans = new MaintainConteneBean();
    /**
     * Null until the first repair-content event arrives; posMaintainInfo handles both null and
     * empty.
     */
    private List<File> filelist; //传递图片过来
    /**
     * Rebuilt on every publish attempt from filelist.
     */
    Map<String, RequestBody> filest = new HashMap<>();

    private TextView dialogTv;
    private TextView dialogContent;
    /**
     * Its size is the publish check for addresses, and it is handed to the address screen so
     * existing picks can be shown.
     */
    private List<AddressMapBean> addressMapListBean = new ArrayList<>();
    /**
     * Rebuilt by getTimes; the wheel dialog returns an index into this list.
     */
    private List<DateMDEBean> dateMDEListBean = new ArrayList<>();
    private DateMDEBean dateObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintainservices);
        // Must follow setContentView so the bound views exist before initView uses them.
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("维修服务");
        llRedbag.setVisibility(View.VISIBLE);
        tvRightTitle.setText("计费标准");
        // Starts collapsed: passing 1 sets isMore to 0 and hides the extra section.
        initMore(1);

        // Must exist before showLoading or hideLoading is called from the time picker.
        mDataLoadingDialog = new DataLoadingDialog(MaintainServicesActivity.this);

        // Default codes so a publish without touching the radio groups still sends "1";
        // problemType is rebuilt from the checkboxes at publish time.
        maintainType = "1";
        maintainMethod = "1";
        problemType = "1";

        initData();
    }

    private void initData() {
        // Both radio groups share one listener, which tells them apart by the checked button id.
        rgWeixiutype.setOnCheckedChangeListener(this);
        rgWeixiutype1.setOnCheckedChangeListener(this);
        // The checkbox listener only recolours the box and records the last checked problem type.
        rbDinyuan.setOnCheckedChangeListener(this);
        rbJixiang.setOnCheckedChangeListener(this);
        rbJiexian.setOnCheckedChangeListener(this);
        rbQita.setOnCheckedChangeListener(this);
    }

    /**
     * The argument is the current state: 0 (collapsed) expands and sets isMore to 1; anything else
     * collapses and sets it to 0.
     */
    private void initMore(int i) {
        if (i == 0) {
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
     * Receives an address list posted on EventBus, delivered on the main thread; it replaces the
     * stored list and rebuilds the coordinate and detail strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(List<AddressMapBean> addressMapBeans) {
        Log.i("AddressMapListBean", "收到eventbus请求 type:");

        if (addressMapListBean != null) {
            addressMapListBean = addressMapBeans;
            if (addressMapListBean.size() > 0) {
                StringBuffer addres = new StringBuffer();
                StringBuffer addresWrite = new StringBuffer();
                // Example: two points (31.2,121.4) and (30.1,120.2) give "31.2,121.4;30.1,120.2;",
                // which is trimmed below to "31.2,121.4;30.1,120.2" with addressCount "2".
                for (int i = 0; i < addressMapListBean.size(); i++) {
                    addres.append(addressMapListBean.get(i).getLatitude() + "," + addressMapListBean.get(i).getLongitude() + ";");
                    addresWrite.append(addressMapListBean.get(i).getDetailAddress() + ";");
                }
                String ads = addres.toString();
                String adsWrite = addresWrite.toString();
                // Drops the trailing ";" added after the last entry; safe because size > 0
                // guarantees at least one entry.
                address = ads.substring(0, addres.length() - 1);
                addressWrite = adsWrite.substring(0, addresWrite.length() - 1);
                addressCount = "" + addressMapListBean.size();

                // The label and city come from the first address only, joined by tabs.
                String addressStr = addressMapListBean.get(0).getProvince() + "\t" + addressMapListBean.get(0).getCity() + "\t" + addressMapListBean.get(0).getDistrict();

                tvMaintainAddress.setText(addressStr);
                city = addressMapListBean.get(0).getCity();

                SendAnalyticsUtil.onTouchButton(MaintainServicesActivity.this, "发布维修服务-维修地点");
                LogUtil.e("--------上个页面的经纬度/地址信息---------" + address + "\n" + addressWrite);

                //重新计算费用
                if (!TextUtils.isEmpty(offerBean.getTotal())) {
                    // Re-quotes only if a quote already exists; the first quote is triggered by
                    // the repair-content event.
                    offerMaintainInfo();
                }

            } else {
                // An empty event list leaves the stored list empty, so publishing will stop at the
                // address check.
                addressMapListBean.clear();
            }
        }
    }


    /**
     * Receives the repair content from EventBus, copies its fields into this screen's state and
     * always requests a fresh quote.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(MaintainConteneBean maintainConteneBeanData) {
        Log.i("MaintainConteneBean", "收到eventbus请求 type:");

        if (maintainConteneBeanData != null) {
            maintainConteneBeans = maintainConteneBeanData;
            maintainEvn = maintainConteneBeans.getMaintainEvn(); //维修环境(1:室内 2:室外)
            maintainCount = maintainConteneBeans.getMaintainCount(); //维修点数量
            heigher = maintainConteneBeans.getHeigher(); //最高高度
            thanksCost = maintainConteneBeans.getThanksCost(); //感谢费
            filelist = maintainConteneBeans.getFilelist(); //传递图片
            SendAnalyticsUtil.onTouchButton(MaintainServicesActivity.this, "发布维修服务-维修内容");

            //更新界面显示
            if (maintainEvn.equals("1")) {
                // Environment "1" shows indoor and any other value shows outdoor; for example
                // count "3" and height "5" show "室内\t3个点\t5M".
                tvMaintainContent.setText("室内" + "\t" + maintainCount + "个点" + "\t" + heigher + "M");
            } else {
                tvMaintainContent.setText("室外" + "\t" + maintainCount + "个点" + "\t" + heigher + "M");
            }

            //计算费用
            offerMaintainInfo();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen.
        switch (item.getItemId()) {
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
        // onResume runs each time the screen returns to the front, so the check prevents a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SendAnalyticsUtil.onVisitActivityStart(this, "首页-维修服务");
    }

    @Override
    protected void onPause() {
        super.onPause();
        SendAnalyticsUtil.onVisitActivityEnd(this, "首页-维修服务");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume so events stop after the screen is gone.
        EventBus.getDefault().unregister(this);
        mPresenter.dispose();

    }

    @Override
    public void posMaintainTypeInfo() {
        // Delegates to the presenter; the matching result callbacks below do nothing.
        mPresenter.posMaintainType();
    }

    @Override
    public void showposMaintainTypeInfo(MaintainTypeBean maintainTypeBean) {

    }

    @Override
    public void posMaintainTypeInfoFail() {

    }

    @Override
    public void posMaintainInfo() {//发布维修信息
        // Cleared first so parts from an earlier attempt are not sent again.
        filest.clear();
        if (filelist == null || filelist.size() == 0) {
            LogUtil.e("nullnullnullnullnullnull");
            // With no images, a one-entry map with an empty key and empty body is sent.
            filest.put("", RequestBody.create(null, ""));
            mPresenter.posMaintain(problemType, maintainType, maintainMethod, address, addressWrite, addressCount, maintainTime, maintainEvn, maintainCount, heigher, customerName, customerPhone, expressId, note, thanksCost, filest);
        } else {
            // Each image becomes an image/png part; two files with the same name share a key, so
            // the later one replaces the earlier in the HashMap.
            for (int i = 0; i < filelist.size(); i++) {
                //创建File对象
                File file = new File(filelist.get(i).getPath());
                //创建RequestBody把上传的文件放入，类型为image/png
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                //第一个参数和服务器定义的key要一致：file
                //第二个参数是带后缀的文件名
                filest.put("file\"; filename=\"" + file.getName(), requestFile);
            }
            mPresenter.posMaintain(problemType, maintainType, maintainMethod, address, addressWrite, addressCount, maintainTime, maintainEvn, maintainCount, heigher, customerName, customerPhone, expressId, note, thanksCost, filest);
        }

    }

    @Override
    public void showposMaintainInfo(WechatBean wechatBean) {
        // Code 0 broadcasts "skipService" and closes the screen, code -1 opens login, and the
        // server message is shown as a toast for every code.
        if (wechatBean.getCode() == 0) {
            SendAnalyticsUtil.onTouchButton(MaintainServicesActivity.this, "发布维修服务-发布成功");
            EventBus.getDefault().post(new EventBusMessageEvent("skipService"));
            finish();
        } else if (wechatBean.getCode() == -1) {
            startActivity(new Intent(this, LoginPhoneActivity.class));
        }
        ToastUtil.showMessage("" + wechatBean.getMsg(), MaintainServicesActivity.this);
    }

    @Override
    public void posMaintainInfoFail() {
        // Only a generic failure toast; entered form data stays in place for another try.
        ToastUtil.showMessage("发布失败!", MaintainServicesActivity.this);
    }

    @Override
    public void offerMaintainInfo() {  //维修服务报价提示
        // Any of these values may still be null, for example the time before one is picked.
        mPresenter.offerMaintain(maintainTime, maintainEvn, maintainCount, heigher, thanksCost, address);
    }

    @Override
    public void offerMaintainInfoFail() {

    }

    @Override
    public void showofferMaintainInfo(OfferBean offerBeans) {
        // Total is shown with a ￥ prefix; the discount line changes only when a discount is
        // returned, otherwise it keeps its previous text.
        ToastUtil.showMessage("" + offerBeans.getMsg(), MaintainServicesActivity.this);

        if (offerBeans != null) {
            offerBean = offerBeans;
            String youhui = offerBean.getYouhui();
            tvMaintainPrice1.setText("￥" + offerBean.getTotal());

            if (youhui != null && (!TextUtils.isEmpty(youhui))) {
                tvMaintainPrice2.setText("￥" + offerBean.getYouhui());
            }
        }
    }

    @Override
    public void showLoading() {
        // Paired with hideLoading, which getTimes calls once the date list is built.
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    @Override
    @OnClick({R.id.ll_redbag, R.id.ll_click_more, R.id.ll_maintain_address, R.id.tv_maintain_price, R.id.ll_choose_phone,
            R.id.ll_maintain_content, R.id.ll_maintain_price, R.id.ll_maintain_time, R.id.bt_maintain_fabu})
    public void onClick(View view) {
        // ButterKnife routes the ids listed above; the two dialog button ids arrive through
        // listeners set in initDialog.
        switch (view.getId()) {
            case R.id.bt_setupservice_okfabu:
                // Sends the request first, then closes the confirmation dialog.
                posMaintainInfo();
                mCustomDialog1.dismiss();
                break;
            case R.id.ll_setupservice_close:
                mCustomDialog1.dismiss();
                break;
            case R.id.bt_maintain_fabu:
                // Without a login, a toast is shown and the login screen opens; nothing is
                // validated.
                isLogin = SharePreferencesUtils.getSharePreferencesUtils().getUserLogin();
                if (isLogin) {
                    //发布信息
                    customerName = etMaintainName.getText().toString();//客户姓名
                    customerPhone = etMaintainPhone.getText().toString();//客户电话
                    expressId = tvMaintainsExpressid.getText().toString();
                    note = tvMaintainsNote.getText().toString();

                    // Problem types are read from the checkbox states, not from problemType.
                    boolean b1 = rbDinyuan.isChecked();
                    boolean b2 = rbJixiang.isChecked();
                    boolean b3 = rbJiexian.isChecked();
                    boolean b4 = rbQita.isChecked();

                    // Checks run in order: problem type, address, content, time, name, phone,
                    // phone length, network; the first failure shows a toast and stops.
                    if (!b1 && !b2 && !b3 && !b4) {
                        ToastUtil.showMessage("请选择一个问题类型!", MaintainServicesActivity.this);
                        return;
                    }

                    if (!(addressMapListBean.size() > 0)) {
                        ToastUtil.showMessage("请完善维修地点信息!", MaintainServicesActivity.this);
                        return;
                    }
                    if (TextUtils.isEmpty(maintainEvn)) {
                        ToastUtil.showMessage("请完善维修内容!", MaintainServicesActivity.this);
                        return;
                    }

                    if (TextUtils.isEmpty(maintainTime)) {
                        ToastUtil.showMessage("请选择上门维修时间!", MaintainServicesActivity.this);
                        return;
                    }
                    if (TextUtils.isEmpty(customerName)) {
                        ToastUtil.showMessage("客户姓名不能为空!", MaintainServicesActivity.this);
                        return;
                    }
                    if (TextUtils.isEmpty(customerPhone)) {
                        ToastUtil.showMessage("客户手机号不能为空!", MaintainServicesActivity.this);
                        return;
                    }
                    // Only the length is checked: exactly 11 characters.
                    if (!(customerPhone.length() == 11)) {
                        ToastUtil.showMessage("请输入正确手机号!", MaintainServicesActivity.this);
                        return;
                    }
                    //判断的网络的情况
                    boolean networkAvailable = NetWorkUtil.isNetWorkAvailable(MaintainServicesActivity.this);
                    if (!networkAvailable) {
                        ToastUtil.showMessage("请开启移动网络!", MaintainServicesActivity.this);
                        return;
                    }
                    // Builds a comma list of checked codes; for example the first and third boxes
                    // give "1,3," and then "1,3" after the trim below.
                    StringBuffer qusStr = new StringBuffer();
                    if (b1) {
                        qusStr = qusStr.append("1,");
                    }
                    if (b2) {
                        qusStr = qusStr.append("2,");
                    }
                    if (b3) {
                        qusStr = qusStr.append("3,");
                    }
                    if (b4) {
                        qusStr = qusStr.append("4,");
                    }
                    String qusStr1 = qusStr.toString();

                    problemType = qusStr1.substring(0, qusStr1.length() - 1);
                    // The dialog is created anew each time, so its text views are fresh before the
                    // time text is set.
                    initDialog();//确定提示框
                    mCustomDialog1.show();
                    dialogTv.setText("预计" + tvMaintainTime.getText().toString() + " 开始维修");
                    SendAnalyticsUtil.onTouchButton(MaintainServicesActivity.this, "发布维修服务-确定发布");
                } else {
                    ToastUtil.showMessage("暂未登录,请登陆后发布!", MaintainServicesActivity.this);
                    startActivity(new Intent(this, LoginPhoneActivity.class));
                }

                break;
            case R.id.ll_choose_phone:
                // Opens the contact picker with request code 0; the pick is handled in
                // onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_click_more:
                // Passing the current state toggles the section.
                initMore(isMore);
                break;
            case R.id.ll_redbag:
                SkipUtils.toWeb(Config.WEBVIEW_JIFEI, "计费标准", WebViewActivityTwo.class);
                break;
            case R.id.ll_maintain_price:
                startActivity(new Intent(MaintainServicesActivity.this, MaintainPriceActivity.class));
                break;
            case R.id.tv_maintain_price:
                // Opens the price detail with the quote only when one exists; the price row below
                // opens it with no extras.
                if (!TextUtils.isEmpty(offerBean.getTotal())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("maintainofferprice", offerBean);
                    Intent intent2 = new Intent(MaintainServicesActivity.this, MaintainPriceActivity.class);
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                    return;
                } else {
                    ToastUtil.showMessage("请填写完整后查看!", MaintainServicesActivity.this);
                }
                break;
            case R.id.ll_maintain_address:
                //传值到地址管理去
                Bundle bundle = new Bundle();
                // Passes the current list so the address screen can show earlier picks; the chosen
                // list returns as an event.
                bundle.putSerializable("addressMapListBean", (Serializable) addressMapListBean);
                Intent intentAddress = new Intent(MaintainServicesActivity.this, AddressManagerActivity.class);
                intentAddress.putExtras(bundle);
                startActivity(intentAddress);
                break;
            case R.id.ll_maintain_content:
                //传值到维修内容去
                Bundle bundle1 = new Bundle();
                // Passes the current content so the content screen can prefill; the result returns
                // as an event.
                bundle1.putSerializable("maintaincontent", maintainConteneBeans);
                Intent intentContent = new Intent(MaintainServicesActivity.this, MaintainContentActivity.class);
                intentContent.putExtras(bundle1);
                startActivity(intentContent);
                break;
            case R.id.ll_maintain_time:
                //选择维修时间
                showLoading();
                getTimes();
                break;

        }
    }


    /**
     * Opens the wheel dialog; the callback acts only when the title is "选择时间".
     */
    private void showDialog(final ArrayList<DateMDEBean> objectsProject, final String title) { //时间选择显示
        new ChooseTimeWheelViewDialog(MaintainServicesActivity.this, new ChooseTimeWheelViewDialog.DateChooseInterface() {
            @Override
            public void getDateTime(int year, int month) {
                if (title.equals("选择时间")) {
                    // The first callback value is used as an index into dateMDEListBean and the
                    // second as an hour; for example 2 and 14 give label "<date>\t14时" and
                    // maintainTime "<date> 14:00:00".
                    String dateString = dateMDEListBean.get(year).getDateStr();
                    String hourStr = month + "时";
                    tvMaintainTime.setText(dateString + "\t" + hourStr);
                    Date chooseDate = dateMDEListBean.get(year).getDateDate();
                    String dateFromStr = SimpleDateUtils.getChooseDateTimeString(chooseDate);
                    maintainTime = dateFromStr + " " + month + ":00:00";
                    LogUtil.e("*******选择时间*****" + maintainTime);

                    //重新计算费用
                    if (!TextUtils.isEmpty(offerBean.getTotal())) {
                        // As with addresses, re-quotes only when a quote already exists.
                        offerMaintainInfo();
                    }
                }
            }
        }, objectsProject, false).showDateChooseDialog();
    }

    /**
     * Builds ten selectable days, offsets 0 to 9 from now via SimpleDateUtils.getDateBefore, then
     * shows the wheel.
     */
    private void getTimes() {
        Date d = new Date();
        Date date = new Date(System.currentTimeMillis());

        // 每次重新生成可选日期,避免重复累加
        dateMDEListBean.clear();
        // Each entry keeps the Date for building maintainTime and a formatted label for the wheel.
        for (int i = 0; i < 10; i++) {
            Date nextDay = SimpleDateUtils.getDateBefore(date, i);
            String dateabc = SimpleDateUtils.getDateMMDDEE(nextDay);
            dateObject = new DateMDEBean();
            dateObject.setDateDate(nextDay);
            dateObject.setDateStr(dateabc);
            dateMDEListBean.add(dateObject);
            Log.e("times", i + "****************" + dateabc);
        }
        hideLoading();
        // The raw cast hands the same list object to the dialog, so callback indices match
        // dateMDEListBean.
        showDialog((ArrayList) dateMDEListBean, "选择时间");
    }


    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Any OK result is treated as a contact pick; the request code is not checked, and 0 is
        // the only one started here.
        if (resultCode == RESULT_OK) {
            ContentResolver resolver = getContentResolver();
            // 获得手机的联系人
            Cursor cursor = managedQuery(data.getData(), null, null, null, null);
            //移动到第一个索引
            cursor.moveToFirst();
            //获取人名
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            //获取这个联系人的id
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            //创建游标查询这个人对应的手机号码
            Cursor phones = resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,// 指定要查询的URI
                    null, // 要查询的列名
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", // WHERE子句
                    new String[]{contactId}, // “？”的替换值
                    null); // 排序
            //查询到这个联系人对应的电话部分
            while (phones.moveToNext()) {
                //获取电话号码
                String phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                LogUtil.e(phone + " (" + name + ")");
                // Each phone row overwrites both fields, so with several numbers the last one
                // wins; with none the fields stay unchanged.
                etMaintainName.setText(name);
                etMaintainPhone.setText(phone);
            }
            // Only the phone cursor is closed here; the contact cursor comes from managedQuery,
            // which ties it to the activity.
            phones.close();
        }
    }

    /**
     * Highlights one checkbox by index (0 dinyuan, 1 jixiang, 2 jiexian, 3 qita) and resets the
     * other three; any other index changes nothing.
     */
    private void setRadioGroup(int index) {
        if (index == 0) {
            rbDinyuan.setTextColor(getResources().getColor(R.color.bg_all_color));
            rbJixiang.setTextColor(getResources().getColor(R.color.text_alltext));
            rbJiexian.setTextColor(getResources().getColor(R.color.text_alltext));
            rbQita.setTextColor(getResources().getColor(R.color.text_alltext));
        } else if (index == 1) {
            rbDinyuan.setTextColor(getResources().getColor(R.color.text_alltext));
            rbJixiang.setTextColor(getResources().getColor(R.color.bg_all_color));
            rbJiexian.setTextColor(getResources().getColor(R.color.text_alltext));
            rbQita.setTextColor(getResources().getColor(R.color.text_alltext));
        } else if (index == 2) {
            rbDinyuan.setTextColor(getResources().getColor(R.color.text_alltext));
            rbJixiang.setTextColor(getResources().getColor(R.color.text_alltext));
            rbJiexian.setTextColor(getResources().getColor(R.color.bg_all_color));
            rbQita.setTextColor(getResources().getColor(R.color.text_alltext));
        } else if (index == 3) {
            rbDinyuan.setTextColor(getResources().getColor(R.color.text_alltext));
            rbJixiang.setTextColor(getResources().getColor(R.color.text_alltext));
            rbJiexian.setTextColor(getResources().getColor(R.color.text_alltext));
            rbQita.setTextColor(getResources().getColor(R.color.bg_all_color));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checking recolours the box and sets problemType to that single code; the full comma list
        // is rebuilt at publish.
        switch (compoundButton.getId()) {
            case R.id.rb_dinyuan:
                if (b) {
                    blDinyuan = true;
                    rbDinyuan.setTextColor(getResources().getColor(R.color.bg_all_color));
                    problemType = "1";
                } else {
                    blDinyuan = false;
                    rbDinyuan.setTextColor(getResources().getColor(R.color.text_alltext));
                }
                break;
            case R.id.rb_jixiang:
                if (b) {
                    blJixiang = true;
                    rbJixiang.setTextColor(getResources().getColor(R.color.bg_all_color));
                    problemType = "2";
                } else {
                    rbJixiang.setTextColor(getResources().getColor(R.color.text_alltext));
                }
                break;
            case R.id.rb_jiexian:
                if (b) {
                    blJiexian = true;
                    rbJiexian.setTextColor(getResources().getColor(R.color.bg_all_color));
                    problemType = "3";
                } else {
                    blJiexian = false;
                    rbJiexian.setTextColor(getResources().getColor(R.color.text_alltext));
                }
                break;
            case R.id.rb_qita:
                if (b) {
                    blQita = true;
                    rbQita.setTextColor(getResources().getColor(R.color.bg_all_color));
                    problemType = "4";
                } else {
                    blQita = false;
                    rbQita.setTextColor(getResources().getColor(R.color.text_alltext));
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Ids from both radio groups arrive here: the type group sets maintainType and the method
        // group sets maintainMethod.
        if (R.id.rb_type_dengxiang == id) {
            maintainType = "1";
        } else if (R.id.rb_type_tianhua == id) {
            maintainType = "2";
        } else if (R.id.rb_dandian == id) {
            //选择了单点
            maintainMethod = "1";
        } else if (R.id.rb_quanbu == id) {
            //选择了全部
            maintainMethod = "2";
        }
    }


    private void initDialog() {
        // Centered dialog from the setup layout, 200 by 200.
        mCustomDialog1 = new CustomDialog(MaintainServicesActivity.this, 200, 200, R.layout.dialog_setupservices,
                R.style.Theme_dialog, Gravity.CENTER);
        // Touching outside does not cancel, so only the close or confirm buttons dismiss it.
        mCustomDialog1.setCanceledOnTouchOutside(false);

        dialogTv = ((TextView) mCustomDialog1.findViewById(R.id.tv_dialog_setup_time));
        dialogContent = ((TextView) mCustomDialog1.findViewById(R.id.tv_dialog_setup_content));
        dialogContent.setText("我们将根据你的预计维修时间,提醒维修师傅上门维修,请确保此时间维修师傅可以开始维修");
        // Both buttons use this activity as listener, so their clicks reach the switch in onClick.
        mCustomDialog1.findViewById(R.id.ll_setupservice_close).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.bt_setupservice_okfabu).setOnClickListener(this);
    }


}
