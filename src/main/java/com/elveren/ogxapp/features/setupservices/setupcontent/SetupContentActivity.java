/*
 * Collects the installation details for an order into one SetupConteneBean: indoor or outdoor
 * setting, lightbox specifications, height, duration, time slot, up to three site photos and a
 * thanks fee. When the launching intent carries a saved bean under "setupcontent", its values are
 * restored into the views, and each later choice writes straight back into the same bean.
 * Specifications are edited on SpecificationListActivity and come back as a List posted on
 * EventBus. Photos from the camera or gallery are obtained after a runtime permission grant and
 * compressed with Luban before they join the grid. Saving checks the required fields, posts the
 * bean on EventBus and closes the screen.
 */
package com.elveren.ogxapp.features.setupservices.setupcontent;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.DebtapplyDealEditBean;
import com.elveren.ogxapp.common.bean.ogx.SetupConteneBean;
import com.elveren.ogxapp.common.bean.ogx.SpecificationBean;
import com.elveren.ogxapp.common.okhttp.NetWorkUtil;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.OtherUtils;
import com.elveren.ogxapp.common.utils.SetupContentWheelViewDialog;
import com.elveren.ogxapp.common.utils.StrUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.setupservices.setupcontent.specification.SpecificationListActivity;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 安装内容
 */

public class SetupContentActivity extends AppCompatActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener{
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    /**
     * Its listener is this activity; onCheckedChanged turns the checked button into installEvn "1"
     * or "2".
     */
    @BindView(R.id.rg_setupcontent_huanjing)
    RadioGroup rgSetupcontentHuanjing;
    @BindView(R.id.rb_setupcontent_shinei)
    RadioButton rbSetupcontentShinei;//室内
    @BindView(R.id.rb_setupcontent_shiwai)
    RadioButton rbSetupcontentShiwai;//室外
    /**
     * Filled from the bean's area when editing, but the save branch writes areasBack into the
     * bean, not this field's text.
     */
    @BindView(R.id.et_setupcontent_mianji)
    EditText etSetupcontentMianji;//面积
    @BindView(R.id.ll_setupcontent_shuliang)
    LinearLayout llSetupcontentShuliang;//灯箱数量
    /**
     * Shows the spec totals as "<count>个 <area>m²", built in initView and in onEventMainThreads.
     */
    @BindView(R.id.tv_setupcontent_shuliang)
    TextView tvSetupcontentShuliang;//灯箱数量
    @BindView(R.id.ll_setupcontent_gaodu)
    LinearLayout llSetupcontentGaodu;//安装高度
    @BindView(R.id.tv_setupcontent_gaodu)
    TextView tvSetupcontentGaodu;//安装高度
    @BindView(R.id.ll_setupcontent_shichang)
    LinearLayout llSetupcontentShichang;//安装周期
    @BindView(R.id.tv_setupcontent_shichang)
    TextView tvSetupcontentShichang;//安装周期
    @BindView(R.id.ll_setupcontent_shijianduan)
    LinearLayout llSetupcontentShijianduan;//安装时间段
    @BindView(R.id.tv_setupcontent_shijianduan)
    TextView tvSetupcontentShijianduan;//安装时间段
    @BindView(R.id.iv_setupcontent_addimg)
    ImageView ivSetupcontentAddimg;//添加场地图片
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.ll_setupcontent_ganxiefei)
    LinearLayout llSetupcontentGanxiefei;//感谢费
    @BindView(R.id.tv_setupcontent_ganxiefei)
    TextView tvSetupcontentGanxiefei;//感谢费
    @BindView(R.id.ll_step_content)
    LinearLayout llStepContent;
    /**
     * Acts as the save button; its branch in onClick validates the bean and posts it.
     */
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    /**
     * Request codes for startActivityForResult; they are kept apart from the permission codes 100,
     * 200 and 300 declared further down.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM_OK = 2;
    /**
     * Decides the notice text in initMaxDialog: at 0 the area message is set, while the "大于15M"
     * height choice sets it to 1 first, so the layout's own text is shown.
     */
    private int Maxposition = 0;
    /**
     * The picked index plus one is stored as the height, so "5M" at index 4 is stored as "5"; the
     * last entry, index 15, is never stored and opens the notice dialog.
     */
    private String[] isGaodu = {"1M","2M","3M","4M","5M","6M","7M","8M","9M","10M","11M","12M","13M",
            "14M","15M","大于15M"};
    /**
     * The 0-based index is stored as dayornight ("0" or "1") and is used in initView to look the
     * label back up.
     */
    private String[] isShijianduan= {"08:00-22:00","22:00-08:00"};
    /**
     * The picked index plus one is stored as manhour, so "3天" at index 2 becomes "3".
     */
    private String[] isGongqi = {"1天", "2天", "3天", "4天"};
    /**
     * Read only in the "灯箱数量选择" branch of showDialog.
     */
    private String[] isShuliang = {"1个", "2个", "3个", "4个", "5个", "6个", "7个", "8个", "9个"};
    /**
     * Dialog for picking the thanks fee; it is rebuilt on every opening by initGanXieDialog.
     */
    private CustomDialog mCustomDialog;
    /**
     * Dialog for typing a custom thanks fee, built by initGanXieEditDialog.
     */
    private CustomDialog mCustomDialog1;
    /**
     * Bottom dialog for choosing camera or album, rebuilt by initPhotoDialog on every opening.
     */
    private CustomDialog mCustomDialog2;
    /**
     * Notice dialog built by initMaxDialog.
     */
    private CustomDialog mCustomDialog3;
    /**
     * Shown while Luban compresses a photo and dismissed in both onSuccess and onError.
     */
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Compressed site photos, kept to at most three by compressWithLs; it is passed to GvAdapter
     * in initData and replaced by the bean's list when a non-empty one is restored.
     */
    private List<File> filelist = new ArrayList<>();

    /**
     * Target file for the camera app, created in showCamera and read back in onActivityResult.
     */
    private File mTmpFile;
    private GvAdapter adapter;
    private int int_position = 0;
    private List<DebtapplyDealEditBean> listDebtapplys = new ArrayList<DebtapplyDealEditBean>();
    /**
     * Thanks fee in yuan as text; presets set it to 20, 30, 40 or 50, and the custom option resets
     * it to "0" until the typed value is confirmed.
     */
    private String ganxiefei = "0";
    /**
     * The result posted on save; it is replaced by the intent's bean when extras are present.
     */
    private SetupConteneBean setupConteneBean = new SetupConteneBean();
    /**
     * "1" for indoor, "2" for outdoor.
     */
    private String installEvn;
    /**
     * Content URI of the last gallery pick; it keeps the previous value when a result carries no
     * data.
     */
    private Uri fileUri;
    private TextView tvMaxDialog;
    private File files;
    /**
     * Area and count derived from the spec list; save writes them as area and lightboxCount, and
     * an empty count blocks saving.
     */
    private String areasBack;
    private String shuliangBack;
    /**
     * Sent to SpecificationListActivity and replaced by the list that screen posts back.
     */
    private List<SpecificationBean> specificationBean = new ArrayList<>();//灯箱规格信息
    /**
     * The checkbox fields are assigned only in initGanXieDialog, so initCheck needs that dialog to
     * have been built first.
     */
    private CheckBox cb_check_ganxie_1;
    private CheckBox cb_check_ganxie_2;
    private CheckBox cb_check_ganxie_3;
    private CheckBox cb_check_ganxie_4;
    private CheckBox cb_check_ganxie_5;
    private EditText et_otherprice;


    /**
     * The layout must be set before ButterKnife.bind, and binding must come before initView
     * because initView uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setupcontent);
        ButterKnife.bind(this);//绑定框架
        initView();
    }


    /**
     * Sets up the toolbar and save button, then restores any bean passed in before building the
     * photo grid.
     */
    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        // 显示返回按钮
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("安装内容");
        llRedbag.setVisibility(View.VISIBLE);
        tvRightTitle.setTextColor(getResources().getColor(R.color.text_green));
        tvRightTitle.setText("保存");

        mDataLoadingDialog = new DataLoadingDialog(this);

        // Attached before the extras are read, so the setChecked calls below can run
        // onCheckedChanged and rewrite installEvn in the bean.
        rgSetupcontentHuanjing.setOnCheckedChangeListener(this);



        //接收返回的订单数据
        Bundle extras = getIntent().getExtras();
        // Without extras the bean stays a fresh instance with no defaults, so installEvn and
        // dayornight stay unset until the user picks them.
        if (extras != null) {
            // Any caller that passes extras must include a non-null bean under this key, because
            // the next line dereferences it.
            setupConteneBean = (SetupConteneBean) extras.getSerializable("setupcontent");
            // A non-empty installEvn marks a previously saved bean; an empty one is treated as a
            // new entry and only gets defaults.
            if (!TextUtils.isEmpty(setupConteneBean.getInstallEvn())) {
                // Only "1" selects indoor; any other value selects outdoor, and onCheckedChanged
                // then stores "2".
                if (setupConteneBean.getInstallEvn().equals("1")){
                    rbSetupcontentShinei.setChecked(true);
                    rbSetupcontentShiwai.setChecked(false);
                }else{
                    rbSetupcontentShinei.setChecked(false);
                    rbSetupcontentShiwai.setChecked(true);
                }
                etSetupcontentMianji.setText(setupConteneBean.getArea() );
                // ---计算规格总数量
                double shuliangdata = 0;
                double mianjidata = 0;
                // getSpecification() must be non-null here, since size() is called before the null
                // check further down.
                if (setupConteneBean.getSpecification().size() > 0){
                    for (int i = 0; i < setupConteneBean.getSpecification().size(); i++) {
                        // Area is the sum of area times amount; for example specs of 1.5 m² times
                        // 2 and 2.0 m² times 1 give 5.0 m² and a count of 3.
                        mianjidata = mianjidata + setupConteneBean.getSpecification().get(i).getMarea() * setupConteneBean.getSpecification().get(i).getAmount();
                        shuliangdata = shuliangdata + setupConteneBean.getSpecification().get(i).getAmount();
                    }
                }
                // The count holds the summed amounts, as the spec list event sets it, and stays
                // empty when there are no specs.
                shuliangBack = setupConteneBean.getSpecification().size() > 0 ? (int) shuliangdata + "" : null;
                // Keeps the bean's saved area rather than the sum computed above.
                areasBack = setupConteneBean.getArea();
                // The count is a double here, so three lightboxes print as "3.0个 " before the
                // formatted area.
                tvSetupcontentShuliang.setText(shuliangdata + "个 "+StrUtils.getTwoDecimal(mianjidata)+ "m\u00B2"  );
                // The stored height is the 1-based index, which equals the metres, so "5" shows as
                // "5M".
                tvSetupcontentGaodu.setText(setupConteneBean.getHeigher() + "M");
                tvSetupcontentShichang.setText(setupConteneBean.getManhour() + "天");
                // dayornight must be "0" or "1", since it is parsed and used as an index into
                // isShijianduan.
                String string = Arrays.asList(isShijianduan).get(Integer.parseInt(setupConteneBean.getDayornight()));
                tvSetupcontentShijianduan.setText(string);
                String thanksCost = setupConteneBean.getThanksCost();
                if (!TextUtils.isEmpty(thanksCost)){
                    tvSetupcontentGanxiefei.setText(thanksCost + "元");
                }
                // Only non-empty lists replace the defaults, so filelist and specificationBean
                // always hold a list.
                if (setupConteneBean.getFilelist() != null && setupConteneBean.getFilelist().size() != 0) {
                    filelist = setupConteneBean.getFilelist();
                }
                if (setupConteneBean.getSpecification() != null && setupConteneBean.getSpecification().size() != 0){
                    specificationBean = setupConteneBean.getSpecification();
                }
            }else {
                // A new bean defaults to indoor and the first time slot, so the slot check on save
                // passes without a choice.
                installEvn = "1";
                setupConteneBean.setInstallEvn(installEvn);
                setupConteneBean.setDayornight("0");
            }

        }
        // Runs after the extras are read so the adapter receives the restored photo list.
        initData();
    }

    /**
     * Builds the photo grid and makes one of its cells open the photo source dialog.
     */
    private void initData() {

        adapter = new GvAdapter(SetupContentActivity.this, filelist);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last visible cell opens the dialog, and never at position 3;
                // which cell is last depends on how many cells GvAdapter reports.
                if (position == parent.getChildCount() - 1 && position != 3) {
                    initPhotoDialog();
                    mCustomDialog2.show();
                }
            }
        });
    }


    /**
     * 程序默认接收器（响应通知）
     *
     * @param specificationBean 传过来的类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(List<SpecificationBean> specificationBean) {
        // EventBus matches subscribers by the erased type, so any List posted on the default bus
        // reaches this method, whatever its elements are. A null list is ignored; an empty one
        // clears the count, area, label and the bean's lightbox fields.
        Log.i("SpecificationBean", "收到eventbus请求" + " type:");
        if ( specificationBean != null) {
            // Keeps the posted list object itself, which is later sent back to the spec list
            // screen and stored in the bean.
            this.specificationBean = specificationBean;
            if (this.specificationBean.size() > 0) {
                // ---计算规格总数量
                double shuliangdata = 0;
                double mianjidata = 0;
                // Each spec adds "height,width,area,id;", and the final semicolon is cut off
                // below, so two specs give "h1,w1,a1,id1;h2,w2,a2,id2".
                StringBuffer lightboxJson = new StringBuffer();
                for (int i = 0; i < this.specificationBean.size(); i++) {
                    // 每个规格: 高,宽,面积,id;
                    lightboxJson.append(this.specificationBean.get(i).getMheight() + "," + this.specificationBean.get(i).getMwidth()
                            + "," + this.specificationBean.get(i).getMarea() + "," +
                            this.specificationBean.get(i).getMid() + ";");
                    mianjidata = mianjidata + this.specificationBean.get(i).getMarea() * this.specificationBean.get(i).getAmount();
                    shuliangdata = shuliangdata + this.specificationBean.get(i).getAmount();
                }
                // Overrides the area restored in initView with the freshly computed sum.
                areasBack = StrUtils.getTwoDecimal(mianjidata) + "";
                // The count holds the summed amounts that the label shows.
                shuliangBack = (int) shuliangdata + "";
                tvSetupcontentShuliang.setText(shuliangdata + "个 "+ areasBack+ "m\u00B2"  );
                //---传送灯箱规格参数
                setupConteneBean.setLightboxJson(lightboxJson.toString().substring(0, lightboxJson.length() - 1));
                LogUtil.e("0000000---------------------");
                setupConteneBean.setSpecification(this.specificationBean);
                LogUtil.e("--------上个页面的灯箱规格信息---------" + this.specificationBean.size() + "个  "+lightboxJson + "");
            } else {
                this.specificationBean.clear();
                // With the count null, the save branch stops at the "请增加安装灯箱规格!" toast.
                shuliangBack = null;
                areasBack = null;
                tvSetupcontentShuliang.setText("");
                setupConteneBean.setLightboxJson("");
                setupConteneBean.setSpecification(this.specificationBean);
            }
        }
    }


    /**
     * Going up finishes without posting, so unsaved changes are dropped.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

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


    /**
     * The isRegistered guard is needed because EventBus throws when one subscriber registers
     * twice, and onResume runs on every return to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts until onDestroy, so a spec list posted while
        // SpecificationListActivity is in front still reaches onEventMainThreads.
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * One dispatcher serves both the ButterKnife-bound views and the dialog views that are given
     * this listener in the init*Dialog methods.
     */
    @OnClick({R.id.ll_redbag, R.id.ll_setupcontent_shuliang, R.id.ll_step_content,
            R.id.ll_setupcontent_gaodu, R.id.ll_setupcontent_shichang, R.id.ll_setupcontent_shijianduan,
            R.id.iv_setupcontent_addimg, R.id.ll_setupcontent_ganxiefei})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //规格列表
            case R.id.ll_setupcontent_shuliang:
                // The spec list travels as a Serializable extra; the edited list comes back
                // through EventBus, not onActivityResult.
                Bundle arguments = new Bundle();
                arguments.putSerializable("specificationBean", (Serializable) specificationBean);
                Intent intent = new Intent(this, SpecificationListActivity.class);
                intent.putExtras(arguments);
                startActivity(intent);
                break;
            case R.id.ll_setupcontent_gaodu:
                List<String> listGongzu = Arrays.asList(isGaodu);
                // Arrays.asList returns a fixed-size list that is not an ArrayList, so a new
                // ArrayList is built to satisfy showDialog's parameter type.
                showDialog((ArrayList<String>) new ArrayList<>(listGongzu), "安装高度选择");
                break;
             //时间段选择
            case R.id.ll_setupcontent_shijianduan:
                List<String> listshijianduan = Arrays.asList(isShijianduan);
                showDialog((ArrayList<String>) new ArrayList<>(listshijianduan), "时间段选择");
                break;
            //安装时长
            case R.id.ll_setupcontent_shichang:
                List<String> listGongqi = Arrays.asList(isGongqi);
                showDialog((ArrayList<String>) new ArrayList<>(listGongqi),"安装时长选择");
                break;
                //---保存
            case R.id.ll_redbag:
                    // The area and count are written before validation, so they stay in the bean
                    // even when a check below fails.
                    setupConteneBean.setArea(areasBack);
                    setupConteneBean.setLightboxCount(shuliangBack);
                // An empty photo list leaves the bean's earlier list as it was.
                if (filelist != null && filelist.size() != 0) {
                    setupConteneBean.setFilelist(filelist);
                }
                LogUtil.e("***图片数量*** " + filelist.size());
                // The checks run in order (specs, height, duration, slot, network); the first
                // failure shows a toast and keeps the screen open.
                if (TextUtils.isEmpty(shuliangBack)){
                    ToastUtil.showMessage("请增加安装灯箱规格!", this);
                    return;
                }
                if (TextUtils.isEmpty(setupConteneBean.getHeigher())){
                    ToastUtil.showMessage("请加上安装高度!", this);
                    return;
                }
                if (TextUtils.isEmpty(setupConteneBean.getManhour())){
                    ToastUtil.showMessage("请选择安装时长!", this);
                    return;
                }
                // Only a bean that arrived without extras can fail here, since the other paths
                // preset dayornight to "0".
                if (TextUtils.isEmpty(setupConteneBean.getDayornight())){
                    ToastUtil.showMessage("请选择安装时间段!", this);
                    return;
                }
                    if (!NetWorkUtil.isNetWorkAvailable(this)) {
                        ToastUtil.showMessage("请开启移动网络!", this);
                        return;
                    }
                    // This activity's own subscriber takes only a List, so the bean goes to other
                    // subscribers on the default bus.
                    EventBus.getDefault().post(setupConteneBean );//返回面板内容
                    this.finish();
                break;
            //进入添加图片dialog
            case R.id.iv_setupcontent_addimg:
                initPhotoDialog();
                mCustomDialog2.show();
                break;
            case R.id.dialog_cancle:
                mCustomDialog2.dismiss();
                break;
            case R.id.tv_dialog_photo:
                // The album path asks for write access with request code 200; onSucceed then opens
                // the gallery.
                AndPermission.with(this)
                        .requestCode(REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(permissionListener)
                        .rationale(rationaleListener)
                        .start();
                mCustomDialog2.dismiss();
                break;
            case R.id.tv_dialog_camera:
                // Asks for camera and storage access; if they are granted, permissionListener
                // opens the camera.
                initPermission();//---动态获取摄像头权限
                mCustomDialog2.dismiss();
                break;
             //进入感谢费dialog
            case R.id.ll_setupcontent_ganxiefei:
                // The dialog is rebuilt each time, so the checkboxes start from the layout state
                // while ganxiefei keeps its last value.
                initGanXieDialog();
                mCustomDialog.show();
                break;
            //其他价格
            case R.id.ll_otherprice_close:
                mCustomDialog1.dismiss();
                break;
            case R.id.tv_ohterprice_confirm:
                    // The typed text is used as it is, with no check that it is a number or
                    // non-empty.
                    ganxiefei = et_otherprice.getText().toString();
                tvSetupcontentGanxiefei.setText(ganxiefei + "元");
                setupConteneBean.setThanksCost(ganxiefei);
                mCustomDialog1.dismiss();
                break;
            //MaxDailog
            case R.id.tv_maxdialog_ok:
                mCustomDialog3.dismiss();
                break;
            //     感谢选择
            case R.id.cb_check_ganxie_1:
                initCheck(1);
                break;
            case R.id.cb_check_ganxie_2:
                initCheck(2);
                break;
            case R.id.cb_check_ganxie_3:
                initCheck(3);
                break;
            case R.id.cb_check_ganxie_4:
                initCheck(4);
                break;
            case R.id.cb_check_ganxie_5:
                initCheck(5);
                break;
            //关闭dialog
            case R.id.tv_dialog_ganxie_cancle:
                mCustomDialog.dismiss();
                break;
                //    感谢费confirm
            case R.id.tv_dialog_ganxie_ok:
                // Applies whatever ganxiefei holds, so confirming without a new pick reapplies the
                // previous fee, "0" at first.
                tvSetupcontentGanxiefei.setText(ganxiefei + "元");
                setupConteneBean.setThanksCost(ganxiefei);
                mCustomDialog.dismiss();
                break;
        }
    }

         //  自定义对话框
    private void showDialog(ArrayList<String> listdata, final String title) {
        SetupContentWheelViewDialog setupContentWheelViewDialog = new SetupContentWheelViewDialog(this,
                new SetupContentWheelViewDialog.DateChooseInterface() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void getDateTime(int position) {
                        if (title.equals("灯箱数量选择")) {
                            String string = Arrays.asList(isShuliang).get(position); //  取出数组中的值
                            tvSetupcontentShuliang.setText(string);
                            // Stores the 1-based count, so "3个" at position 2 becomes "3".
                            setupConteneBean.setLightboxCount(position + 1 + "");
                        } else if(title.equals("安装高度选择")){
                            String string = Arrays.asList(isGaodu).get(position); //  取出数组中的值
                            // The "大于15M" choice sets no height and opens the notice instead, so
                            // the height check on save still blocks until a height of 15 M or less
                            // is picked.
                            if (string.equals("大于15M")){
                                Maxposition = 1;
                                initMaxDialog();
                                mCustomDialog3.show();
                            }else {
                                tvSetupcontentGaodu.setText(string);
                                setupConteneBean.setHeigher(position + 1 + "");
                            }
                        }else if (title.equals("安装时长选择")) {
                            String string = Arrays.asList(isGongqi).get(position); //  取出数组中的值
                            tvSetupcontentShichang.setText(string);
                            setupConteneBean.setManhour(position + 1 + "");
                        } else if (title.equals("时间段选择")) {
                            String string = Arrays.asList(isShijianduan).get(position); //  取出数组中的值
                            tvSetupcontentShijianduan.setText(string);
                            // Stored 0-based, unlike height and duration.
                            setupConteneBean.setDayornight(position + "");
                        }
                    }

                }, listdata, false);
        setupContentWheelViewDialog.showDateChooseDialog();

    }

    /**
     * Indexes 1 to 4 set the fee to 20, 30, 40 or 50 and leave only that box checked and green; 5
     * resets the fee to "0" and switches to the custom price dialog; any other value does nothing.
     */
    private void initCheck(int ints) {
        if (ints == 1 ) {
            ganxiefei = "20";
            cb_check_ganxie_1.setChecked(true);
            cb_check_ganxie_2.setChecked(false);
            cb_check_ganxie_3.setChecked(false);
            cb_check_ganxie_4.setChecked(false);
            cb_check_ganxie_1.setTextColor(getResources().getColor(R.color.text_green));
            cb_check_ganxie_2.setTextColor(getResources().getColor(R.color.text_alltext17));
            cb_check_ganxie_3.setTextColor(getResources().getColor(R.color.text_alltext17));
            cb_check_ganxie_4.setTextColor(getResources().getColor(R.color.text_alltext17));
        } else if (ints == 2) {
            ganxiefei = "30";
            cb_check_ganxie_1.setChecked(false);
            cb_check_ganxie_2.setChecked(true);
            cb_check_ganxie_3.setChecked(false);
            cb_check_ganxie_4.setChecked(false);
            cb_check_ganxie_1.setTextColor(getResources().getColor(R.color.text_alltext17));
            cb_check_ganxie_2.setTextColor(getResources().getColor(R.color.text_green));
            cb_check_ganxie_3.setTextColor(getResources().getColor(R.color.text_alltext17));
            cb_check_ganxie_4.setTextColor(getResources().getColor(R.color.text_alltext17));
        } else if (ints == 3) {
            ganxiefei = "40";
            cb_check_ganxie_1.setChecked(false);
            cb_check_ganxie_2.setChecked(false);
            cb_check_ganxie_3.setChecked(true);
            cb_check_ganxie_4.setChecked(false);
            cb_check_ganxie_1.setTextColor(getResources().getColor(R.color.text_alltext17));
            cb_check_ganxie_2.setTextColor(getResources().getColor(R.color.text_alltext17));
            cb_check_ganxie_3.setTextColor(getResources().getColor(R.color.text_green));
            cb_check_ganxie_4.setTextColor(getResources().getColor(R.color.text_alltext17));
        } else if (ints == 4) {
            ganxiefei = "50";
            cb_check_ganxie_1.setChecked(false);
            cb_check_ganxie_2.setChecked(false);
            cb_check_ganxie_3.setChecked(false);
            cb_check_ganxie_4.setChecked(true);
            cb_check_ganxie_1.setTextColor(getResources().getColor(R.color.text_alltext17));
            cb_check_ganxie_2.setTextColor(getResources().getColor(R.color.text_alltext17));
            cb_check_ganxie_3.setTextColor(getResources().getColor(R.color.text_alltext17));
            cb_check_ganxie_4.setTextColor(getResources().getColor(R.color.text_green));
        } else if (ints == 5) {
            ganxiefei = "0";
            // The choice dialog is closed first, so the custom price dialog replaces it, and its
            // confirm button sets the fee itself.
            mCustomDialog.dismiss();
            initGanXieEditDialog();
            mCustomDialog1.show();
            cb_check_ganxie_1.setChecked(false);
            cb_check_ganxie_2.setChecked(false);
            cb_check_ganxie_3.setChecked(false);
            cb_check_ganxie_4.setChecked(false);
            cb_check_ganxie_1.setTextColor(getResources().getColor(R.color.text_alltext17));
            cb_check_ganxie_2.setTextColor(getResources().getColor(R.color.text_alltext17));
            cb_check_ganxie_3.setTextColor(getResources().getColor(R.color.text_alltext17));
            cb_check_ganxie_4.setTextColor(getResources().getColor(R.color.text_alltext17));
        }
    }

    /**
     * Each call builds a new dialog, so the caller must call show on mCustomDialog2 afterwards.
     */
    private void initPhotoDialog() {
        mCustomDialog2 = new CustomDialog(SetupContentActivity.this, 200, 200, R.layout.dialog_photo, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog2.setCanceledOnTouchOutside(false);
        mCustomDialog2.findViewById(R.id.dialog_cancle).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.tv_dialog_photo).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.tv_dialog_camera).setOnClickListener(this);
    }

    /**
     * Besides wiring the buttons, it stores the checkbox references that initCheck changes.
     */
    private void initGanXieDialog() {
        mCustomDialog = new CustomDialog(SetupContentActivity.this, 200, 200, R.layout.dialog_setupcontent_ganxiefei, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.findViewById(R.id.tv_dialog_ganxie_cancle).setOnClickListener(this);
        mCustomDialog.findViewById(R.id.tv_dialog_ganxie_ok).setOnClickListener(this);
        mCustomDialog.findViewById(R.id.cb_check_ganxie_5).setOnClickListener(this);
        cb_check_ganxie_1 = (CheckBox) mCustomDialog.findViewById(R.id.cb_check_ganxie_1);
        cb_check_ganxie_2 = (CheckBox) mCustomDialog.findViewById(R.id.cb_check_ganxie_2);
        cb_check_ganxie_3 = (CheckBox) mCustomDialog.findViewById(R.id.cb_check_ganxie_3);
        cb_check_ganxie_4 = (CheckBox) mCustomDialog.findViewById(R.id.cb_check_ganxie_4);
        cb_check_ganxie_5 = (CheckBox) mCustomDialog.findViewById(R.id.cb_check_ganxie_5);

        cb_check_ganxie_1.setOnClickListener(this);
        cb_check_ganxie_2.setOnClickListener(this);
        cb_check_ganxie_3.setOnClickListener(this);
        cb_check_ganxie_4.setOnClickListener(this);
        cb_check_ganxie_5.setOnClickListener(this);
    }

    /**
     * Stores et_otherprice, which the confirm branch in onClick reads.
     */
    private void initGanXieEditDialog() {
        mCustomDialog1 = new CustomDialog(SetupContentActivity.this, 200, 200, R.layout.dialog_otherprice, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        mCustomDialog1.findViewById(R.id.ll_otherprice_close).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.tv_ohterprice_confirm).setOnClickListener(this);

        et_otherprice = (EditText) mCustomDialog1.findViewById(R.id.et_otherprice);
    }

    /**
     * The content text is set only while Maxposition is 0.
     */
    private void initMaxDialog() {
        mCustomDialog3 = new CustomDialog(SetupContentActivity.this, 200, 200, R.layout.dialog_maxdialog, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog3.setCanceledOnTouchOutside(false);
        tvMaxDialog = (TextView) mCustomDialog3.findViewById(R.id.tv_maxdialog_content);

        if (Maxposition == 0){
            tvMaxDialog.setText("不好意思,由于您安装面积大于50m²,请致电000-0000-0000。我们将在线下帮您预约。");
        }
        mCustomDialog3.findViewById(R.id.tv_maxdialog_ok).setOnClickListener(this);

    }

    /**
     * Compresses one image into getPath(); Luban's ignoreBy(100) leaves images under 100 KB
     * uncompressed, and the result joins filelist only if fewer than three photos are stored.
     */
    private void compressWithLs(String Path) {
        Luban.with(this)
                .load(Path)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，显示 loading
                        mDataLoadingDialog.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        mDataLoadingDialog.dismiss();
                        // The cap is applied after compression, so a fourth photo is compressed
                        // and then dropped with a toast.
                        if (filelist.size() >= 3) {
                            ToastUtil.showMessage("最多选择三张图片", SetupContentActivity.this);
                        } else {
                            filelist.add(file);
                        }
                        adapter.notifyDataSetChanged();
                        LogUtil.e(filelist.size() + "*****压缩成功*****" + filelist.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        mDataLoadingDialog.dismiss();
                        LogUtil.e("压缩失败*****" + e.toString());
                        ToastUtil.showMessage("图片压缩失败!", SetupContentActivity.this);
                    }
                }).launch();
    }

    /**
     * mkdirs also returns false when the directory already exists, so both branches return the
     * same path, and creation is attempted on every call.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/mdjrupload/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }
    /**
     * 点击摄像头
     */
    private void onCameraItemClick() {
        showCamera();
    }
    /**
     * 点击相册
     */
    private void onAlbumItemClick() {
        // Picks from the shared external image collection; the result is handled under
        // REQUEST_ALBUM_OK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // 如果限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM_OK);

    }

    /**
     * 显示摄像头
     */
    private void showCamera() {
        // resolveActivity returns null when no app can take a picture, and that case shows a toast
        // instead of launching.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 创建保存图片的文件
            mTmpFile = OtherUtils.createFile(getApplicationContext());
            // The camera app writes the full image to mTmpFile, so the result intent's data is not
            // read for this request.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } else {
            ToastUtil.showMessage("未找到摄像头", this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, including a return from the settings screen.
        if (resultCode == RESULT_OK) {
            String photoPath = null;
            switch (requestCode) {
                case REQUEST_CAMERA:
                    photoPath = mTmpFile.getAbsolutePath();
                    compressWithLs(photoPath);
                    break;
                case REQUEST_ALBUM_OK:
                    if (data != null) {
                        fileUri = data.getData();
                    }
                    // 用managedQuery使得Activity会管理cursor的生命周期
                    String[] projection = {MediaStore.Images.Media.DATA};
                    // Queries the DATA column to turn the content URI into a file path; a null
                    // path shows a toast and skips compression.
                    Cursor cursor = managedQuery(fileUri, projection, null, null, null);
                    // 获得用户选择的图片索引值
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // 将光标移至开头
                    cursor.moveToFirst();
                    // 最后根据索引值获取图片路径
                    String path = cursor.getString(columnIndex);
                    if (path == null) {
                        ToastUtil.showMessage("图片获取失败!", this);
                        break;
                    }
                    File file = new File(path);
                    compressWithLs(file.getAbsolutePath());
                    Log.e("/////////////", file + "*****************" + fileUri);
                    break;
                case REQUEST_CODE_SETTING:
                    LogUtil.i("PermissionListener", "--------用户从设置回来了");
                    break;
            }
            // Runs before compression finishes; onSuccess notifies the adapter again once the file
            // is added.
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Permission request codes, kept apart from the activity result codes 1 and 2.
     */
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 100; // 访问摄像头权限的请求码
    private static final int REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE = 200; // 手机存储权限的请求码
    private static final int REQUEST_CODE_SETTING = 300; // 从设置回来的请求码

    /**
     * Requests both permissions together, and permissionListener receives the outcome under code
     * 100.
     */
    private void initPermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * Shown when the system asks for a rationale: continuing resumes the request, while cancelling
     * stops it and closes this screen.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(SetupContentActivity.this).setTitle(R.string.dialog_permission_title)
                    .setMessage(R.string.dialog_permission_content)
                    .setPositiveButton(R.string.dialog_btn_next, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                            finish();
                        }
                    })
                    .show();
        }
    };

    /**
     * Routes a granted request by its code: 100 opens the camera and 200 opens the gallery.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_CAMERA: {
                    onCameraItemClick();
                    LogUtil.e("PermissionListener", "--------获取拍照权限成功");
                    break;
                }
                case REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE: {
                    onAlbumItemClick();
                    LogUtil.e("PermissionListener", "--------获取手机读写权限成功");
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_CAMERA: {
                    LogUtil.e("PermissionListener", "--------获取拍照权限失败");
                    break;
                }
                case REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE: {
                    LogUtil.e("PermissionListener", "--------获取手机读写权限失败");
                    break;
                }
            }

            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(SetupContentActivity.this, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(SetupContentActivity.this, REQUEST_CODE_SETTING)
                        .setTitle(R.string.dialog_permission_error)
                        .setMessage(R.string.dialog_permission_error_content)
                        .setPositiveButton(R.string.dialog_permission_set)
                        .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .show();
            }
        }
    };

    /**
     * An unknown id leaves installEvn unchanged but still writes it to the bean.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (R.id.rb_setupcontent_shinei == checkedId){
            installEvn = "1";
        }else if (R.id.rb_setupcontent_shiwai == checkedId){
            installEvn = "2";
        }
        setupConteneBean.setInstallEvn(installEvn);
    }
}
