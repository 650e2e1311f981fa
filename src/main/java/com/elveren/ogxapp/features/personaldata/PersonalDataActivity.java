/*
 * Shows a merchant's profile and lets each field be changed. Name, business, real name and phone
 * open a separate editing screen, the region is chosen from a three-level picker built from a
 * bundled citys.json asset, and the logo is taken by camera or from the album. Data goes through
 * PersonalDataPresenter: onResume asks it for user info, and it answers through showUserInfo,
 * showUpdateMerchantInfo or showUpdateLogoInfo and the failure callbacks. Picking a logo runs a
 * permission request through AndPermission, then a camera or gallery intent, then Luban
 * compression, then a multipart upload. The merchant loaded last is kept in wechatBean, and the
 * identity row checks it before opening the authentication screen.
 */
package com.elveren.ogxapp.features.personaldata;

import android.Manifest;
import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.DebtapplyDealEditBean;
import com.elveren.ogxapp.common.bean.ogx.China;
import com.elveren.ogxapp.common.bean.ogx.ProvinceBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.OtherUtils;
import com.elveren.ogxapp.common.utils.StringReplaceUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.personaldata.authentication.AuthenticationActivity;
import com.elveren.ogxapp.features.personaldata.changeinfo.ChangePersonalDataActivity;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the presenter's view and as the click listener for both the bound rows and the photo
 * dialog's buttons, so onClick handles both sets of ids.
 */
public class PersonalDataActivity extends AppCompatActivity implements PersonalDataContract.View, View.OnClickListener {
    /**
     * Created with this activity as its view during field initialisation, before onCreate runs.
     */
    private PersonalDataPresenter mPresenter = new PersonalDataPresenter(this);
    private DataLoadingDialog mDataLoadingDialog;
    @BindView(R.id.iv_personal_shangbiao)
    ImageView ivPersonalShangbiao;
    @BindView(R.id.ll_personal_shangbiao)
    LinearLayout llPersonalShangbiao;
    @BindView(R.id.ll_personal_name)
    LinearLayout llPersonalName;
    @BindView(R.id.ll_personal_yewu)
    LinearLayout llPersonalYewu;
    @BindView(R.id.ll_personal_diqu)
    LinearLayout llPersonalDiqu;
    @BindView(R.id.ll_personal_xingming)
    LinearLayout llPersonalXingming;
    @BindView(R.id.ll_personal_phone)
    LinearLayout llPersonalPhone;
    @BindView(R.id.ll_personal_renzheng)
    LinearLayout llPersonalRenzheng;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_personal_name)
    TextView tvPersonalName;
    @BindView(R.id.tv_personal_yewu)
    TextView tvPersonalYewu;
    @BindView(R.id.tv_personal_diqu)
    TextView tvPersonalDiqu;
    @BindView(R.id.tv_personal_xingming)
    TextView tvPersonalXingming;
    @BindView(R.id.tv_personal_phone)
    TextView tvPersonalPhone;
    @BindView(R.id.tv_personal_renzheng)
    TextView tvPersonalRenzheng;
    /**
     * Holds the user name read once from shared preferences in initView.
     */
    private String phoneNumber;
    /**
     * Holds the merchant from the latest successful showUserInfo. It starts empty, so the identity
     * row does nothing until the first load returns.
     */
    private WechatBean wechatBean = new WechatBean();
    private List<File> list = new ArrayList<>();
    private int int_position = 0;
    private List<DebtapplyDealEditBean> listDebtapplys = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CustomDialog mCustomDialog2;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    private OptionsPickerView pvOptions;
    /**
     * Request codes 1 and 2 tell camera and album results apart in onActivityResult. Codes 100 and
     * 200 tell the two permission requests apart in permissionListener.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM_OK = 2;
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 100;
    private static final int REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE = 200;
    /**
     * 再次请求访问权限的对话框的请求码。
     */
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Glide options shared by every logo load. Nothing is cached on disk. Both profile callbacks
     * call circleCrop on this same object before loading.
     */
    RequestOptions options;
    /**
     * Arguments of updateMerchantInfo. In the code here only address is assigned, by the region
     * picker's listener.
     */
    private String name, principalName, principalPhone, address, business;
    /**
     * Output file given to the camera in showCamera and read back in onActivityResult for
     * REQUEST_CAMERA, so it must hold its value between those two calls.
     */
    private File mTmpFile;
    private File files;
    /**
     * 从相册选取的图片的 Uri
     */
    private Uri fileUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personaldata);
        // Binding must come before initView, which uses tbToobar and tvTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("个人资料");
        mDataLoadingDialog = new DataLoadingDialog(this);
        phoneNumber = SharePreferencesUtils.getSharePreferencesUtils().getUserName();
        // Built once here, with the same default header as both placeholder and error image.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_header1)
                .error(R.mipmap.icon_header1)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Builds the region picker now, so it is ready before the region row is tapped.
        initData();
    }

    private void initData() {
        // The three item lists must be filled before setPicker receives them.
        initMapData();
        pvOptions = new OptionsPickerView(this);
        //三级联动效果
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        // Each of the three wheels wraps around at its ends.
        pvOptions.setCyclic(true, true, true);
        pvOptions.setCancelable(true);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(1, 1, 1);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            // Gets the selected index at each level. The same indexes address the three parallel
            // lists: (2,0,1) reads options1Items[2], options2Items[2][0] and
            // options3Items[2][0][1].
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                StringBuffer sbFlower = new StringBuffer();
                sbSubmit.append(options1Items.get(options1).getPickerViewText())
                        .append(".")
                        .append(options2Items.get(options1).get(option2))
                        .append(".")
                        .append(options3Items.get(options1).get(option2).get(options3));
                sbFlower.append(options1Items.get(options1).getPickerViewText())
                        .append(options2Items.get(options1).get(option2))
                        .append(options3Items.get(options1).get(option2).get(options3));
                // Joins the three names with no separator: province P, area A and street S give
                // "PAS", which becomes the address sent to the server.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                LogUtil.e("地址选择___" + tx);
                address = tx;
                // Sends the new address at once. The region label changes only when the reply
                // reaches showUpdateMerchantInfo.
                updateMerchantInfo();
            }
        });
    }

    //定义sb存放显示的字符串
    StringBuffer sbSubmit = new StringBuffer();
    /**
     * Multipart parts for the logo upload. compressWithLs refills them and updateLogoInfo passes
     * the whole map to the presenter.
     */
    Map<String, RequestBody> filest = new HashMap<>();

    //显示页面结构的集合
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: entry i holds the area names of province i. In options3Items,
     * entry i holds one street list per area of that province.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * Parses the asset once with Gson into China and flattens it into the three picker lists. If
     * opening or reading the asset throws an IOException, the stack trace is printed and the lists
     * stay empty.
     */
    public void initMapData() {
        //分别为省、市、区的数据的集合
        //获取assets目录下的省市区级联数据文件
        try {
            InputStream inputStream = getResources().getAssets().open("citys.json");
            byte[] buffer;
            try {
                // The buffer is sized from available() and filled by a single read call.
                buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
            } finally {
                inputStream.close();
            }
            // Decoded as UTF-8 so the Chinese place names come through intact.
            String jsonStr = new String(buffer, "UTF-8");
            Gson gson = new Gson();
            China china = gson.fromJson(jsonStr, China.class);
            for (China.Province province : china.citylist) {
                String provinceName = province.p;
                ArrayList<China.Province.Area> areas = province.c;
                // The picker shows getPickerViewText. The id and the other two fields are given 0
                // and empty strings.
                options1Items.add(new ProvinceBean(0, provinceName, "", ""));
                ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<ArrayList<String>>();
                ArrayList<String> areasNames = new ArrayList<>();
                // A province without areas still gets one blank area, so options2Items has an
                // entry at every province index.
                if (areas != null) {
                    for (China.Province.Area area : areas) {
                        //各地区的名字
                        areasNames.add(area.n);
                        ArrayList<China.Province.Area.Street> streets = area.a;
                        ArrayList<String> streetsNames = new ArrayList<>();
                        // An area without streets gets a list holding one empty string, so area j
                        // still lines up with street list j.
                        if (streets != null) {
                            for (China.Province.Area.Street street : streets) {
                                streetsNames.add(street.s);
                            }
                            options3Items_01.add(streetsNames);
                        } else {
                            streetsNames.add("");
                            options3Items_01.add(streetsNames);
                        }
                    }
                } else {
                    areasNames.add("");
                }
                options2Items.add(areasNames);
                options3Items.add(options3Items_01);
                // After the areas, one more street list holding "" is appended. Areas A (streets
                // s1, s2) and B (no streets) give area names [A, B] and street lists [[s1, s2],
                // [""], [""]]. A province with no areas gives [""] and [[""]], so its single blank
                // area has a street list.
                ArrayList<String> options3Items_03 = new ArrayList<>();
                options3Items_03.add("");
                options3Items_01.add(options3Items_03);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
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
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so edits made on ChangePersonalDataActivity or
        // AuthenticationActivity show on return.
        getuserInfo();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dispose();
    }

    @Override
    public void getuserInfo() {
        mPresenter.userInfo();
    }

    @Override
    public void showUserInfo(WechatBean wechatBean) {
        // Only a reply with code 0 and a merchant changes anything; otherwise the labels keep
        // their earlier text.
        if (wechatBean.getCode() == 0) {
            if (wechatBean.getMerchant() != null) {
                // Kept for the identity row's check in onClick.
                this.wechatBean.setMerchant(wechatBean.getMerchant());
                // Prefixing "" turns null into the string "null", which isEmpty does not count as
                // empty. So the separate null check rejects a missing value, and isEmpty rejects
                // an empty string. The name has no else branch, so a missing name leaves the old
                // text.
                if (!TextUtils.isEmpty("" + wechatBean.getMerchant().getName()) && wechatBean.getMerchant().getName() != null) {
                    tvPersonalName.setText("" + wechatBean.getMerchant().getName());
                }
                if (!TextUtils.isEmpty("" + wechatBean.getMerchant().getBusiness()) && wechatBean.getMerchant().getBusiness() != null) {
                    tvPersonalYewu.setText("" + wechatBean.getMerchant().getBusiness());
                } else {
                    tvPersonalYewu.setText("暂无");
                }
                if (!TextUtils.isEmpty("" + wechatBean.getMerchant().getAddress()) && wechatBean.getMerchant().getAddress() != null) {
                    tvPersonalDiqu.setText("" + wechatBean.getMerchant().getAddress());
                } else {
                    tvPersonalDiqu.setText("暂无");
                }
                if (!TextUtils.isEmpty("" + wechatBean.getMerchant().getPrincipalName()) && wechatBean.getMerchant().getPrincipalName() != null) {
                    tvPersonalXingming.setText("" + wechatBean.getMerchant().getPrincipalName());
                } else {
                    tvPersonalXingming.setText("暂无");
                }
                if (!TextUtils.isEmpty("" + wechatBean.getMerchant().getPrincipalPhone()) && wechatBean.getMerchant().getPrincipalPhone() != null) {
                    tvPersonalPhone.setText(StringReplaceUtil.idPhoneReplaceWithStar(""+wechatBean.getMerchant().getPrincipalPhone()));
                } else {
                    tvPersonalPhone.setText("暂无");
                }
                // Any non-null idCard counts as verified here, even an empty one.
                if (wechatBean.getMerchant().getIdCard() != null) {
                    tvPersonalRenzheng.setText("已认证");
                } else {
                    tvPersonalRenzheng.setText("未认证");
                }
                // Both branches apply circleCrop. A missing logo loads the bundled default header
                // instead of a URL.
                if (!TextUtils.isEmpty("" + wechatBean.getMerchant().getLogo()) && wechatBean.getMerchant().getLogo() != null) {
                    options.circleCrop();
                    Glide.with(this)
                            .load("" + wechatBean.getMerchant().getLogo())
                            .apply(options)
                            .into(ivPersonalShangbiao);
                } else {
                    options.circleCrop();
                    Glide.with(this)
                            .load(R.mipmap.icon_header1)
                            .apply(options)
                            .into(ivPersonalShangbiao);
                }
            }
        }

    }

    @Override
    public void updateMerchantInfo() {
        // Sends all five fields together. The reply comes to showUpdateMerchantInfo or
        // updateMerchantInfoFail.
        mPresenter.updateMerchantInfo(name, principalName, principalPhone, address, business);
    }

    @Override
    public void showUpdateMerchantInfo(WechatBean wechatBean) {
        // On code 0 only the region label is refreshed from the reply. The server message is shown
        // as a toast whatever the code.
        if (wechatBean.getCode() == 0) {
            if (!TextUtils.isEmpty("" + wechatBean.getMerchant().getAddress()) && wechatBean.getMerchant().getAddress() != null) {
                tvPersonalDiqu.setText("" + wechatBean.getMerchant().getAddress());
            } else {
                tvPersonalDiqu.setText("暂无");
            }
        }
        ToastUtil.showMessage(wechatBean.getMsg(), this);
    }

    @Override
    public void updateMerchantInfoFail() {
        ToastUtil.showMessage("修改个人信息失败", this);
    }

    @Override
    public void updateLogoInfo() {
        // Hands the parts built in compressWithLs to the presenter. Its reply comes to
        // showUpdateLogoInfo or updateLogoInfoFail.
        mPresenter.updateLogo(filest);
    }

    @Override
    public void showUpdateLogoInfo(WechatBean info) {
        // Fills the labels from the reply as showUserInfo does, but does not store the merchant in
        // wechatBean.
        if (info.getCode() == 0) {
            if (info.getMerchant() != null) {
                if (!TextUtils.isEmpty("" + info.getMerchant().getName())) {
                    tvPersonalName.setText("" + info.getMerchant().getName());
                }
                if (!TextUtils.isEmpty("" + info.getMerchant().getBusiness()) && info.getMerchant().getBusiness() != null) {
                    tvPersonalYewu.setText("" + info.getMerchant().getBusiness());
                } else {
                    tvPersonalYewu.setText("暂无");
                }
                if (!TextUtils.isEmpty("" + info.getMerchant().getAddress()) && info.getMerchant().getAddress() != null) {
                    tvPersonalDiqu.setText("" + info.getMerchant().getAddress());
                } else {
                    tvPersonalDiqu.setText("暂无");
                }
                if (!TextUtils.isEmpty("" + info.getMerchant().getPrincipalName()) && info.getMerchant().getPrincipalName() != null) {
                    tvPersonalXingming.setText("" + info.getMerchant().getPrincipalName());
                } else {
                    tvPersonalXingming.setText("暂无");
                }
                if (!TextUtils.isEmpty("" + info.getMerchant().getPrincipalPhone()) && info.getMerchant().getPrincipalPhone() != null) {
                    tvPersonalPhone.setText(StringReplaceUtil.idPhoneReplaceWithStar("" + info.getMerchant().getPrincipalPhone()));
                } else {
                    tvPersonalPhone.setText("暂无");
                }
                if (info.getMerchant().getIdCard() != null) {
                    tvPersonalRenzheng.setText("已认证");
                } else {
                    tvPersonalRenzheng.setText("未认证");
                }
                if (!TextUtils.isEmpty("" + info.getMerchant().getLogo()) && info.getMerchant().getLogo() != null) {
                    options.circleCrop();
                    Glide.with(this)
                            .load("" + info.getMerchant().getLogo())
                            .apply(options)
                            .into(ivPersonalShangbiao);
                } else {
                    options.circleCrop();
                    Glide.with(this)
                            .load(R.mipmap.icon_header1)
                            .apply(options)
                            .into(ivPersonalShangbiao);
                }
            }
        }
        // The server message is shown as a toast whatever the code.
        ToastUtil.showMessage(info.getMsg(), this);
    }

    @Override
    public void updateLogoInfoFail() {
        ToastUtil.showMessage("上传头像失败!", this);
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    @OnClick({R.id.ll_personal_shangbiao, R.id.ll_personal_name, R.id.ll_personal_yewu, R.id.ll_personal_diqu, R.id.ll_personal_xingming, R.id.ll_personal_phone, R.id.ll_personal_renzheng})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //修改商户头像
            case R.id.ll_personal_shangbiao:
                //上传图片的对话框
                initPhotoDialog();
                // The dialog is rebuilt on each tap, and its three buttons route back to this same
                // onClick.
                mCustomDialog2.show();
                break;
            //修改商户名字
            case R.id.ll_personal_name:
                toChangePersonal(1);
                break;
            //修改业务
            case R.id.ll_personal_yewu:
                toChangePersonal(2);
                break;
            //修改地址
            case R.id.ll_personal_diqu:
                // The region is chosen in the picker, whose listener saves it directly, so
                // toChangePersonal never gets 3.
                pvOptions.show();
                break;
            //修改真实姓名
            case R.id.ll_personal_xingming:
                toChangePersonal(4);
                break;
            //修改手机号
            case R.id.ll_personal_phone:
                toChangePersonal(5);
                break;
            //认证身份
            case R.id.ll_personal_renzheng:
                // The authentication screen opens only when the merchant stored by showUserInfo
                // has no idCard. Nothing happens while no merchant has been stored.
                if (wechatBean.getMerchant() != null && wechatBean.getMerchant().getIdCard() == null && wechatBean.getMerchant().getIdCard() != "") {
                    startActivity(new Intent(PersonalDataActivity.this, AuthenticationActivity.class));
                }
                break;
            //相机
            case R.id.tv_dialog_camera:
                // The camera opens only from the permission callback, once CAMERA and
                // WRITE_EXTERNAL_STORAGE are granted.
                initPermission();
                mCustomDialog2.dismiss();
                break;
            //相册
            case R.id.tv_dialog_photo:
                // The album opens only from the permission callback, after the request succeeds.
                AndPermission.with(this)
                        .requestCode(REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(permissionListener)
                        .rationale(rationaleListener)
                        .start();
                mCustomDialog2.dismiss();
                break;
            // The cancel button only closes the dialog.
            case R.id.dialog_cancle:
                mCustomDialog2.dismiss();
                break;
        }
    }

    // 权限申请结果回调。
    private PermissionListener permissionListener = new PermissionListener() {
        // 权限申请成功回调。
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedList) {
            // Dispatches by request code: 100 opens the camera and 200 opens the album; other
            // codes are ignored.
            if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
                onCameraItemClick();
                LogUtil.e("PermissionListener", "--------获取拍照权限成功");
            } else if (requestCode == REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE) {
                onAlbumItemClick();
                LogUtil.e("PermissionListener", "--------获取手机读写权限成功");
            }
        }

        // 权限申请失败回调。
        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedList) {
            // A failure only logs, unless a permission was denied with "don't ask again". In that
            // case a settings dialog opens with code 300, and its cancel button closes the whole
            // screen.
            if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
                LogUtil.e("PermissionListener", "--------获取拍照权限失败");
            } else if (requestCode == REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE) {
                LogUtil.e("PermissionListener", "--------获取手机读写权限失败");
            }

            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(PersonalDataActivity.this, deniedList)) {
                // 用AndPermission默认的提示语。
                AndPermission.defaultSettingDialog(PersonalDataActivity.this, REQUEST_CODE_SETTING)
                        .setTitle(R.string.dialog_permission_error)
                        .setMessage(R.string.dialog_permission_error_content)
                        .setPositiveButton(R.string.dialog_permission_set)
                        .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PersonalDataActivity.this.finish();
                            }
                        })
                        .show();
            }
        }
    };

    //点击事件跳转的方法
    private void toChangePersonal(int i) {
        // Passes the field to edit under "personaltitle": 1 name, 2 business, 4 real name, 5
        // phone.
        Bundle bundle = new Bundle();
        bundle.putInt("personaltitle", i);
        Intent intent = new Intent(PersonalDataActivity.this, ChangePersonalDataActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //显示图片的弹框
    private void initPhotoDialog() {
        // Built as a bottom dialog from dialog_photo. Touches outside it are ignored, so it closes
        // only through its buttons.
        mCustomDialog2 = new CustomDialog(PersonalDataActivity.this, 200,
                200, R.layout.dialog_photo, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog2.setCanceledOnTouchOutside(false);
        mCustomDialog2.findViewById(R.id.tv_dialog_photo).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.tv_dialog_camera).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.dialog_cancle).setOnClickListener(this);
    }


    /**
     * Compresses the chosen image into getPath(), then uploads the result. Images below Luban's
     * ignoreBy threshold of 100 KB are left uncompressed.
     */
    private void compressWithLs(String imgPath) {
        Luban.with(this)
                .load(imgPath)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    // The loading dialog covers the compression and is dismissed in both onSuccess
                    // and onError.
                    @Override
                    public void onStart() {
                        mDataLoadingDialog.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        mDataLoadingDialog.dismiss();
                        // The key carries a closing quote and a filename parameter. When it is
                        // placed inside a form-data name="..." header, the part gets the name logo
                        // plus the compressed file's name. filest is cleared first, so only the
                        // latest file is sent. The part is always labelled image/png, whatever
                        // format Luban wrote.
                        filest.clear();
                        filest.put("logo\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                        // The upload starts only after the new part is in filest.
                        updateLogoInfo();
                        LogUtil.e("压缩成功*****" + list.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDataLoadingDialog.dismiss();
                        LogUtil.e("压缩失败*****" + e.toString());
                        ToastUtil.showMessage("图片压缩失败!");
                    }
                }).launch();
    }

    private String getPath() {
        // A directory under the external storage root, e.g. <root>/mdjrupload/image/.
        String path = Environment.getExternalStorageDirectory() + "/mdjrupload/image/";
        File file = new File(path);
        // mkdirs returns false when the directory already exists, and the same path is returned
        // either way.
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    private void onCameraItemClick() {
        showCamera();
    }

    private void onAlbumItemClick() {
        // Opens the system picker for images in external media. The result comes back under
        // REQUEST_ALBUM_OK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM_OK);
    }

    //访问相机
    private void showCamera() {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Checks that some app can take the picture. Without one, only a toast is shown.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍摄照片完成后图片文件的存放地址
            mTmpFile = OtherUtils.createFile(getApplicationContext());
            // The camera writes the full image into mTmpFile, so onActivityResult reads that file
            // and not the returned intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } else {
            ToastUtil.showMessage("未找到摄像头", PersonalDataActivity.this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, including a return from the settings screen.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // Uses the file given to the camera in showCamera.
                    compressWithLs(mTmpFile.getAbsolutePath());
                    break;
                case REQUEST_ALBUM_OK:
                    // The content Uri of the picked item.
                    if (data != null) {
                        fileUri = data.getData();
                    }
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // Queries the media store for the DATA column, turning the content Uri into a
                    // file path that Luban can load.
                    Cursor cursor = managedQuery(fileUri, filePathColumn, null, null, null);
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    String imgPath = cursor.getString(columnIndex);  //获取照片路径
                    // A row without a path stops here with a toast and no upload.
                    if (imgPath == null) {
                        ToastUtil.showMessage("图片获取失败!");
                        break;
                    }
                    File file = new File(imgPath);
                    compressWithLs(file.getAbsolutePath());
                    Log.e("/////////////", file + "*****************" + fileUri);
                    break;
                // The return from the permission settings screen is only logged; the request is
                // not retried.
                case REQUEST_CODE_SETTING:
                    LogUtil.i("PermissionListener", "--------用户从设置回来了");
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 询问权限的回调。
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Shown when a permission was refused before. "next" resumes the request; "cancel"
            // cancels it and closes the screen.
            AlertDialog.newBuilder(PersonalDataActivity.this)
                    .setTitle(R.string.dialog_permission_title)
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
                            PersonalDataActivity.this.finish();
                        }
                    }).show();
        }
    };

    /**
     * The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE. The result arrives in
     * permissionListener under code 100.
     */
    private void initPermission() {
        // 申请权限。
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权弹窗，这样避免用户勾选不再提示。
                .rationale(rationaleListener)
                .start();
    }

    /**
     * A failed load leaves the labels as they were.
     */
    @Override
    public void getuserInfoFail() {
    }

}
