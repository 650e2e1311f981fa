/*
 * Edits the content of a maintenance job: indoor or outdoor setting, number of points, sign height
 * and up to three photos, all held in one MaintainConteneBean. The bean arrives in the launching
 * Intent under "maintaincontent", its values are shown in the views, and each user choice writes
 * straight back into it. Photos come from the camera or the gallery after an AndPermission
 * request, are compressed by Luban into a fixed external directory and join filelist, which backs
 * the GvAdapter grid. Saving checks count, height and network, then posts the bean on the default
 * EventBus and closes the screen.
 */
package com.elveren.ogxapp.features.maintainservices.maintaincontent;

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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.DebtapplyDealEditBean;
import com.elveren.ogxapp.common.bean.ogx.MaintainConteneBean;
import com.elveren.ogxapp.common.okhttp.NetWorkUtil;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.OtherUtils;
import com.elveren.ogxapp.common.utils.SetupContentWheelViewDialog;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.setupservices.setupcontent.GvAdapter;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 维修内容
 */
public class MaintainContentActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.rb_shinei)
    RadioButton rbShinei;
    @BindView(R.id.rb_shiwai)
    RadioButton rbShiwai;
    @BindView(R.id.rg_huanjing)
    RadioGroup rgHuanjing;
    @BindView(R.id.tv_maintain_shuliang)
    TextView tvMaintainShuliang;
    @BindView(R.id.ll_maintain_shuliang)
    LinearLayout llMaintainShuliang;
    @BindView(R.id.tv_maintain_gaodu)
    TextView tvMaintainGaodu;
    @BindView(R.id.ll_maintain_gaodu)
    LinearLayout llMaintainGaodu;
    /**
     * Request codes for startActivityForResult; onActivityResult tells a camera shot from a
     * gallery pick by these, so they must stay distinct from each other and from
     * REQUEST_CODE_SETTING.
     */
    private final static int REQUEST_CAMERA = 1;
    private final static int REQUEST_ALBUM_OK = 2;
    @BindView(R.id.grid_view)
    GridView gridView;
    /**
     * Photos shown in the grid and copied into the bean on save; compressWithLs refuses to add a
     * fourth entry.
     */
    private List<File> filelist = new ArrayList<>();
    private GvAdapter adapter;
    // 定义图象的uri
    private Uri fileUri;
    private File files;
    private int int_position = 0;
    private CustomDialog mCustomDialog2;
    private CustomDialog mCustomDialog3;
    /**
     * Camera output file, set just before the capture intent starts and read when the result
     * returns; it is saved in onSaveInstanceState so it survives the activity being recreated in
     * between.
     */
    private File mTmpFile;
    private DataLoadingDialog mDataLoadingDialog;
    private List<DebtapplyDealEditBean> listDebtapplys = new ArrayList<>();
    /**
     * Environment code written by onCheckedChanged: "1" for rb_shinei, "2" for rb_shiwai.
     */
    private String maintainEvn;
    /**
     * Nine quantity labels; the chosen index plus one is what goes into the bean, so the label
     * order must match the numbers 1 to 9.
     */
    private String[] isShuliang = new String[]{"1个", "2个", "3个", "4个", "5个", "6个", "7个", "8个", "9个"};
    /**
     * Sixteen height labels: indexes 0 to 14 stand for heights 1 to 15, while the last entry opens
     * a notice dialog instead of setting a height.
     */
    private String[] isGaodu = new String[]{"1M", "2M", "3M", "4M", "5M", "6M", "7M", "8M", "9M", "10M", "11M", "12M", "13M", "14M", "15M", "大于15M"};
    private MaintainConteneBean maintainConteneBean = new MaintainConteneBean();
    // 权限确认
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 100;
    /**
     * Tags the gallery permission request, which asks for WRITE_EXTERNAL_STORAGE; a grant under
     * this code leads to onAlbumItemClick.
     */
    private static final int REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE = 200;
    // 权限设置
    private static final int REQUEST_CODE_SETTING = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintaincontent);
        ButterKnife.bind(this);
        // Restoring the path lets a REQUEST_CAMERA result that arrives after recreation still find
        // the captured photo.
        if (savedInstanceState != null) {
            mTmpFile = (File) savedInstanceState.getSerializable("tmp_file");
        }
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        final ActionBar ab = getSupportActionBar();
        ab.setTitle("");
        ab.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("维修内容");
        llRedbag.setVisibility(View.VISIBLE);
        tvRightTitle.setTextColor(getResources().getColor(R.color.text_green));
        tvRightTitle.setText("保存");
        mDataLoadingDialog = new DataLoadingDialog(this);
        // The listener is attached before the radio buttons are set from the bean, so those
        // setChecked calls also run onCheckedChanged and write the same code back.
        rgHuanjing.setOnCheckedChangeListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Any extras bundle must carry a MaintainConteneBean under this key, since the result
            // is dereferenced on the next line.
            maintainConteneBean = (MaintainConteneBean) bundle.getSerializable("maintaincontent");
            // An empty environment marks a bean that was never filled in, which gets defaults;
            // otherwise the stored values are shown, with "1" checking rb_shinei and any other
            // value checking rb_shiwai.
            if (!TextUtils.isEmpty(maintainConteneBean.getMaintainEvn())) {
                if (maintainConteneBean.getMaintainEvn().equals("1")) {
                    rbShinei.setChecked(true);
                    rbShiwai.setChecked(false);
                } else {
                    rbShinei.setChecked(false);
                    rbShiwai.setChecked(true);
                }
                // Count and height are stored as bare numbers and given their unit only for
                // display, e.g. a stored height of "7" shows as "7M".
                tvMaintainShuliang.setText(maintainConteneBean.getMaintainCount() + "个");
                tvMaintainGaodu.setText(maintainConteneBean.getHeigher() + "M");
                if (!TextUtils.isEmpty(maintainConteneBean.getThanksCost())) {
                }
                // A stored photo list replaces the empty one only when it has items; initData runs
                // afterwards, so the grid adapter is built on whichever list is final.
                if (maintainConteneBean.getFilelist() != null && maintainConteneBean.getFilelist().size() != 0) {
                    filelist = maintainConteneBean.getFilelist();

                }
            } else {
                // New content defaults to environment "1" even before the user touches the radio
                // group.
                maintainEvn = "1";
                maintainConteneBean.setMaintainEvn(maintainEvn);
            }
        }
        initData();
    }

    private void initData() {
        adapter = new GvAdapter(this, filelist);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the grid's last visible child can open the picker; taps on other
                // cells do nothing.
                if (position == parent.getChildCount() - 1) {
                    // 最多三张图片，第四格不再弹出选择框
                    if (position != 3) {
                        // The dialog is rebuilt on every tap before it is shown, which also wires
                        // its three buttons to this activity's onClick again.
                        initPhotoDialog();
                        mCustomDialog2.show();

                    }
                }

            }
        });

    }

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

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("tmp_file", mTmpFile);
    }


    private void showDialog(final ArrayList<String> list, final String title) {
        // The wheel reports only an index; the title string decides which array that index reads
        // and which bean field it fills, so the titles passed from onClick must match these
        // literals exactly.
        new SetupContentWheelViewDialog(this, new SetupContentWheelViewDialog.DateChooseInterface() {
            @Override
            public void getDateTime(int position) {
                if (title.equals("选择数量")) {
                    String quantity = Arrays.asList(isShuliang).get(position);
                    tvMaintainShuliang.setText(quantity);
                    // Stores index plus one: index 2 shows the third label and saves "3".
                    maintainConteneBean.setMaintainCount(position + 1 + "");
                } else if (title.equals("选择高度")) {
                    String heigth = Arrays.asList(isGaodu).get(position);
                    // The final over-15 entry leaves the height unchanged and shows a notice
                    // dialog instead, so no height above 15 can be saved from this wheel.
                    if (heigth.equals("大于15M")) {
                        initMaxDialog();
                        mCustomDialog3.show();
                    } else {
                        tvMaintainGaodu.setText(heigth);
                        // Index 4 picks "5M" and stores "5", which initView later shows again as
                        // "5M".
                        maintainConteneBean.setHeigher(position + 1 + "");
                    }
                }
            }
        }, list, false).showDateChooseDialog();

    }

    /**
     * ButterKnife binds only the three screen views here; the dialog button ids below reach this
     * method because initPhotoDialog and initMaxDialog set this activity as their click listener.
     */
    @OnClick({R.id.ll_redbag, R.id.ll_maintain_shuliang, R.id.ll_maintain_gaodu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_photo:
                // Gallery route: the permission is requested first, and onAlbumItemClick runs only
                // from permissionListener after a grant.
                AndPermission.with(this)
                        .requestCode(REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(permissionListener)
                        .rationale(rationaleListener)
                        .start();
                mCustomDialog2.dismiss();
                break;
            case R.id.dialog_cancle:
                mCustomDialog2.dismiss();
                break;
            case R.id.tv_dialog_camera:
                // Camera route: CAMERA and WRITE_EXTERNAL_STORAGE are requested together, and
                // showCamera runs only after the grant callback.
                initPermission();
                mCustomDialog2.dismiss();
                break;
            case R.id.tv_maxdialog_ok:
                mCustomDialog3.dismiss();
                break;
            case R.id.ll_maintain_shuliang:
                // The labels are copied into an ArrayList because showDialog and the wheel dialog
                // take that type, not the fixed-size list from Arrays.asList.
                List<String> listShuliang = Arrays.asList(isShuliang);
                ArrayList<String> comTypeShuliang = new ArrayList<>(listShuliang);
                showDialog(comTypeShuliang, "选择数量");
                break;
            case R.id.ll_maintain_gaodu:
                List<String> listGaodu = Arrays.asList(isGaodu);
                ArrayList<String> comTypeGaodu = new ArrayList<>(listGaodu);
                showDialog(comTypeGaodu, "选择高度");
                break;
            // Save flow: the photos are written into the bean first, then count, height and
            // network are checked in that order; the first failure shows a message and keeps the
            // screen open.
            case R.id.ll_redbag:
                if (filelist != null) {
                    if (filelist.size() != 0) {
                        maintainConteneBean.setFilelist(filelist);
                    }
                }
                LogUtil.e("***图片数量*** " + filelist.size());
                if (TextUtils.isEmpty(maintainConteneBean.getMaintainCount())) {
                    ToastUtil.showMessage("请选择维修点数量!", this);
                    return;
                }
                if (TextUtils.isEmpty(maintainConteneBean.getHeigher())) {
                    ToastUtil.showMessage("请加上灯箱高度!", this);
                    return;
                }
                if (!NetWorkUtil.isNetWorkAvailable(this)) {
                    ToastUtil.showMessage("请开启移动网络!", this);
                    return;
                }
                // The bean travels back by EventBus rather than as an activity result, so
                // whichever subscriber handles MaintainConteneBean receives it.
                EventBus.getDefault().post(maintainConteneBean);
                finish();
                break;
        }
    }


    /**
     * 初始化照片选择dialog
     */
    private void initPhotoDialog() {
        // Bottom-anchored photo-source dialog; outside taps do not close it, so the user leaves it
        // only through its cancel, gallery or camera buttons.
        mCustomDialog2 = new CustomDialog(MaintainContentActivity.this, 200, 200, R.layout.dialog_photo, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog2.setCanceledOnTouchOutside(false);
        mCustomDialog2.findViewById(R.id.dialog_cancle).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.tv_dialog_photo).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.tv_dialog_camera).setOnClickListener(this);
    }

    /**
     * 初始化高度大于15M
     */
    private void initMaxDialog() {
        // Centered notice for the over-15 height choice; its OK button only dismisses it.
        mCustomDialog3 = new CustomDialog(MaintainContentActivity.this, 200, 200, R.layout.dialog_maxdialog, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog3.setCanceledOnTouchOutside(false);
        mCustomDialog3.findViewById(R.id.tv_maxdialog_ok).setOnClickListener(this);
    }

    private void compressWithLs(String filePath) {
        // Compression runs asynchronously: onStart shows the loading dialog, and onSuccess or
        // onError hides it again.
        Luban.with(this)
                .load(filePath)                     //传人要压缩的图片
                .ignoreBy(100)                                  //不压缩的大小
                .setTargetDir(getPath())                        //设置压缩后的文件路径
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                        mDataLoadingDialog.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        mDataLoadingDialog.dismiss();
                        // The three-photo cap is applied only after compression, so a fourth pick
                        // is compressed and then dropped with a message.
                        if (filelist.size() >= 3) {
                            ToastUtil.showMessage("最多选择三张图片");
                        } else {

                            filelist.add(file);

                        }

                        // The grid is refreshed here because the file is added asynchronously,
                        // after the refresh in onActivityResult has already run.
                        adapter.notifyDataSetChanged();
                        LogUtil.e("压缩成功*****" + filelist.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败后调用
                        mDataLoadingDialog.dismiss();
                        LogUtil.e("压缩失败*****" + e.toString());
                        ToastUtil.showMessage("图片压缩失败!");
                    }
                }).launch();    //启动压缩
    }

    /**
     * 指定的目录 包括 图片文件 和 压缩文件
     */
    private String getPath() {

        // Compressed photos are written to this directory under the external storage root.
        String path = Environment.getExternalStorageDirectory() + "/mdjrupload/image/";
        File file = new File(path);
        // mkdirs returns false when the directory already exists, so the same path is returned
        // either way and callers cannot tell whether creation worked.
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * 点击调用摄像头
     */
    private void onCameraItemClick() {
        showCamera();
    }

    /**
     * 点击相册中的图片
     */
    private void onAlbumItemClick() {
        // Opens the gallery for any image type; the picked content URI comes back to
        // onActivityResult under REQUEST_ALBUM_OK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM_OK);
    }

    /**
     * 打开摄像头
     */
    private void showCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output file is created only when some app can handle the capture intent; otherwise a
        // toast reports that no camera was found.
        if (intent.resolveActivity(getPackageManager()) != null) {
            mTmpFile = OtherUtils.createFile(getApplicationContext());
            // With EXTRA_OUTPUT set, the camera writes the full image to this file instead of
            // returning it in the result intent, which is why REQUEST_CAMERA reads mTmpFile rather
            // than data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getApplicationContext(), "未找到摄像头", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 接收返回来的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results that are not RESULT_OK are ignored entirely, including the grid refresh.
        if ((resultCode == RESULT_OK)) {
            switch (requestCode) {
                case REQUEST_CODE_SETTING:
                    // Here, we are make sure the setting dialog has finished.
                    LogUtil.i("PermissionListener", "--------用户从设置回来了");
                    break;
                case REQUEST_CAMERA:
                    compressWithLs(mTmpFile.getAbsolutePath());
                    break;
                case REQUEST_ALBUM_OK:
                    if (data != null) {
                        // When the result carries no data, fileUri keeps the value from an earlier
                        // pick.
                        fileUri = data.getData();
                    }

                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Resolves the content URI to a file path through the MediaStore DATA column,
                    // since compressWithLs takes a path rather than a URI.
                    Cursor actualimagecursor = this.managedQuery(fileUri, proj, null, null, null);
                    int actual_image_column_index = actualimagecursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    actualimagecursor.moveToFirst();
                    String img_path = actualimagecursor
                            .getString(actual_image_column_index);
                    // A missing path ends this case with a toast, but the grid refresh below still
                    // runs.
                    if (img_path == null) {
                        ToastUtil.showMessage("图片获取失败!");
                        break;
                    }
                    File file = new File(img_path);
                    compressWithLs(file.getAbsolutePath());
                    Log.e("/////////////", file + "*****************" + fileUri);
                    break;

            }
            // The refresh runs for every OK result, even before an asynchronous compression has
            // added its file.
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both permissions go out under REQUEST_CODE_PERMISSION_CAMERA, and the outcome arrives in
     * permissionListener.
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
     * Rationale支持，这里自定义的Dialog UI.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Next resumes the pending permission request; cancel aborts it and closes this
            // screen, dropping any edits not yet posted by save.
            AlertDialog.newBuilder(MaintainContentActivity.this)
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
                            finish();
                        }
                    }).show();
        }
    };

    /**
     * 权限监听
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // The request code, not the list of granted permissions, decides which picker opens
            // after a grant.
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_CAMERA:
                    onCameraItemClick();
                    LogUtil.e("PermissionListener", "--------获取拍照权限成功");
                    break;

                case REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE:
                    onAlbumItemClick();
                    LogUtil.e("PermissionListener", "--------获取手机读写权限成功");
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_CAMERA:
                    LogUtil.e("PermissionListener", "--------获取拍照权限失败");
                    break;

                case REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE:
                    LogUtil.e("PermissionListener", "--------获取手机读写权限失败");
                    break;
            }

            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(MaintainContentActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(MaintainContentActivity.this, REQUEST_CODE_SETTING)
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

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // These codes are the ones initView reads back: "1" checks rb_shinei and any other value
        // checks rb_shiwai.
        if (R.id.rb_shinei == checkedId) {
            maintainEvn = "1";
        } else if (R.id.rb_shiwai == checkedId) {
            maintainEvn = "2";
        }
        // The code is written into the bean on each change, so save always sends the most recent
        // choice.
        maintainConteneBean.setMaintainEvn(maintainEvn);
    }

}
