/*
 * Lets the user supply one photo of a company business licence by picking it from the gallery or
 * taking it with the camera, compresses it with Luban, previews it and uploads it through the
 * presenter. A tap on the image builds a bottom dialog whose options route back into onClick. The
 * gallery and camera options first ask for permissions through AndPermission, and the granted
 * callback starts the matching system activity. onActivityResult turns the returned image into a
 * file path and hands it to compression, whose success callback stores the result in files. The
 * next button uploads only once files is set, and the presenter's result either opens the success
 * screen and closes this one or shows a toast.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.companyupload;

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
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.DebtapplyDealEditBean;
import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.OtherUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.capitalturnover.apply.ApplyCapitalTurnoverSucceedActivity;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts both as the click listener for the bound views and the dialog items, and as the contract
 * View, so the presenter can call back into it.
 */
public class ApplyCapitalTurnoverCompanyActivity extends AppCompatActivity implements View.OnClickListener, ApplyCapitalTurnoverCompanyContract.View {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.dialog_progress_apply)
    ProgressBar dialogProgressApply;
    @BindView(R.id.iv_apply_capitalyurnovercompany)
    ImageView ivApplyCapitalyurnovercompany;
    @BindView(R.id.bt_apply_capitalyurncompany_next)
    Button btApplyCapitalyurncompanyNext;

    /**
     * Created with the activity as its view before onCreate runs, and disposed in onDestroy.
     */
    private ApplyCapitalTurnoverCompanyPresenter mPresenter = new ApplyCapitalTurnoverCompanyPresenter(this);
    private DataLoadingDialog mDataLoadingDialog;
    private CustomDialog mCustomDialog2;//Dialog的显示效果
    /**
     * Target file the camera app writes the photo into; its path is kept across recreation through
     * onSaveInstanceState.
     */
    private File mTmpFile;
    /**
     * Latest compressed image. It stays null until a compression succeeds, and the next button
     * checks it before uploading.
     */
    private File files;
    RequestOptions options;
    /**
     * Rebuilt on each upload so it holds only the current files entry.
     */
    private List<File> list = new ArrayList<>();
    private int int_position = 0;

    private List<DebtapplyDealEditBean> listDebtapplys = new ArrayList<>();
    /**
     * Request codes for startActivityForResult, sorted again in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM_OK = 2;
    /**
     * 显示的请求码。
     */
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 100;
    /**
     * Permission request code sent to AndPermission; permissionListener switches on it to open the
     * album picker, as 100 opens the camera.
     */
    private static final int REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE = 200;
    /**
     * Request code for the settings dialog shown after a permanent denial; onActivityResult only
     * logs it.
     */
    private static final int REQUEST_CODE_SETTING = 300;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path, because the activity may be recreated while the camera
        // app is in front; without it mTmpFile would be null when the REQUEST_CAMERA result
        // arrives.
        if (savedInstanceState != null && savedInstanceState.getString("tmp_file") != null) {
            mTmpFile = new File(savedInstanceState.getString("tmp_file"));
        }
        setContentView(R.layout.activity_apply_capitalturnovercompany);
        // Must run before initView, which uses tbToobar and tvTitle.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.mipmap.icon_with_back));
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("申请周转易");

        mDataLoadingDialog = new DataLoadingDialog(this);
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_header1)
                .error(R.mipmap.icon_header1)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

    }

    private void initData() {
        dialogProgressApply.setProgress(100);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Up arrow closes the page; there is no break, so control leaves the switch and the
            // super call still runs.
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
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTmpFile != null) {
            outState.putString("tmp_file", mTmpFile.getAbsolutePath());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dispose();
    }

    @Override
    @OnClick({R.id.bt_apply_capitalyurncompany_next, R.id.iv_apply_capitalyurnovercompany})
    public void onClick(View view) {
        switch (view.getId()) {
            //下一步
            case R.id.bt_apply_capitalyurncompany_next:
                // Only a successful compression sets files, so no upload can start before an image
                // has been compressed.
                if (files != null) {
                    uploadbusinessLicenseInfo();
                } else {
                    ToastUtil.showMessage("请先上传图片!", this);
                }
                break;
            //完善企业营业执照上传
            case R.id.iv_apply_capitalyurnovercompany:
                // The dialog is built again on every tap, so initPhotoDialog must run before show.
                initPhotoDialog();
                mCustomDialog2.show();
                break;
            case R.id.tv_dialog_photo:
                // Gallery path: asks for storage permission under code 200, and onSucceed then
                // opens the picker. The dialog closes at once, without waiting for the permission
                // result.
                AndPermission.with(this)
                        .requestCode(REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(permissionListener)
                        .rationale(rationaleListener)
                        .start();
                mCustomDialog2.dismiss();
                break;
            // Camera path: initPermission asks under code 100, and onSucceed then launches the
            // camera.
            case R.id.tv_dialog_camera:
                //拍照
                initPermission();
                mCustomDialog2.dismiss();
                break;
            case R.id.dialog_cancle:
                mCustomDialog2.dismiss();
                break;
        }
    }

    //用户点击上传后弹出提醒dialog
    private void initPhotoDialog() {
        // Bottom-anchored dialog from dialog_photo. Touching outside does not close it, and each
        // item routes to onClick here.
        mCustomDialog2 = new CustomDialog(this, 200, 200, R.layout.dialog_photo, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog2.setCanceledOnTouchOutside(false);
        mCustomDialog2.findViewById(R.id.tv_dialog_photo).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.tv_dialog_camera).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.dialog_cancle).setOnClickListener(this);
    }

    //压缩，使用第三方压缩
    private void compressWithLs(String fileImage) {
        // Luban skips images under 100 KB and writes its output into getPath(). onStart shows the
        // loading dialog, and onSuccess stores the output in files and shows it in the licence
        // ImageView. onError only toasts, so any earlier files value is kept.
        Luban.with(this)
                .load(fileImage)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        mDataLoadingDialog.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        mDataLoadingDialog.dismiss();
                        files = file;
                        Glide.with(ApplyCapitalTurnoverCompanyActivity.this).load(file).into(ivApplyCapitalyurnovercompany);
                        LogUtil.e("压缩成功*****" + list.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDataLoadingDialog.dismiss();
                        LogUtil.e("压缩失败*****" + e.toString());
                        ToastUtil.showMessage("图片压缩失败!");
                    }
                }).launch();    //启动压缩
    }

    private String getPath() {
        // External storage root plus /mdjrupload/image/. mkdirs creates the folder when it is
        // missing, and both branches return the same path, so mkdirs returning false for an
        // existing folder changes nothing.
        String path = Environment.getExternalStorageDirectory() + "/mdjrupload/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    private void onCameraItemClick() {
        showCamera();
    }

    private void onAlbumItemClick() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(openAlbumIntent, REQUEST_ALBUM_OK);
    }

    private void showCamera() {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null resolve means no app handles image capture, so the user gets a toast instead of a
        // failed startActivityForResult.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍摄照片完成后图片文件的存放地址
            mTmpFile = OtherUtils.createFile(getApplicationContext());
            // With EXTRA_OUTPUT the camera writes the full photo to mTmpFile instead of returning
            // it in the intent, which is why the REQUEST_CAMERA case reads mTmpFile rather than
            // data.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } else {
            ToastUtil.showMessage("未找到摄像头", this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick or shot leaves files as it was; super
        // runs in every case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM_OK:
                    if (data != null) {
                        fileUri = data.getData();
                    }
                    // Turns the picked content URI into a file path by reading the MediaStore DATA
                    // column of the first row. A null path ends with a toast and no compression.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = managedQuery(fileUri, proj, null, null, null);
                    int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    String img_path = cursor.getString(actual_image_column_index);
                    if (img_path == null) {
                        ToastUtil.showMessage("图片获取失败!");
                        break;
                    }
                    final File file = new File(img_path);
                    compressWithLs(file.getAbsolutePath()); //这里压缩耗时间
                    Log.e("/////////////", file + "*****************" + fileUri);
                    break;
                case REQUEST_CAMERA:
                    // Compresses the photo the camera wrote into the file created in showCamera.
                    compressWithLs(mTmpFile.getAbsolutePath());    //这里压缩耗时间
                    break;
                case REQUEST_CODE_SETTING:
                    // 这个可以判断从设置界面回来的请求码。
                    LogUtil.i("PermissionListener", "--------用户从设置回来了");
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Taking a photo needs both the camera and storage permissions, requested together under code
     * 100.
     */
    private void initPermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框，
                // 避免用户勾选不再提示。
                .rationale(rationaleListener)
                .start();
    }

    //定义数据类型变量
    private Uri fileUri;
    //监听权限申请结果，在业务方法中。
    private PermissionListener permissionListener = new PermissionListener() {
        // Routes by request code: 100 launches the camera and 200 opens the album picker.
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

        // Logs the denial. If any denied permission is marked as permanently denied, it offers a
        // dialog that leads to the app settings under REQUEST_CODE_SETTING, and choosing cancel
        // there closes the page.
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

            // 权限被永久拒绝时弹窗提示用户去设置中打开权限
            if (AndPermission.hasAlwaysDeniedPermission(ApplyCapitalTurnoverCompanyActivity.this, deniedPermissions)) {
                // 用AndPermission默认的提示语。
                AndPermission.defaultSettingDialog(ApplyCapitalTurnoverCompanyActivity.this, REQUEST_CODE_SETTING)
                        .setTitle(R.string.dialog_permission_error)
                        .setMessage(R.string.dialog_permission_error_content)
                        .setPositiveButton(R.string.dialog_permission_set)
                        .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 如果用户不给权限，我就退出页面了。
                                finish();
                            }
                        })
                        .show();
            }
        }
    };

    //自定义的提示框
    private RationaleListener rationaleListener = new RationaleListener() {
        // Shown when a permission is asked for again after a denial. Continue resumes the pending
        // request, and cancel aborts it and closes the page.
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            //这里使用自定义dialog，如果选择继续，再次请求。
            AlertDialog.newBuilder(ApplyCapitalTurnoverCompanyActivity.this)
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
                            finish(); //用户不选，退出界面
                        }
                    })
                    .show();
        }
    };

    /**
     * Part map sent to the presenter, keyed by part header text; it is reused across uploads and
     * cleared together with list.
     */
    Map<String, RequestBody> filest = new HashMap<>();

    @Override
    public void uploadbusinessLicenseInfo() {
        // list is never reassigned here, so it is never null. It is emptied if it holds anything
        // and then receives files, so it always carries just the current image, and filest is
        // cleared so no earlier part remains.
        if (list != null) {
            if (list.size() > 0) {
                list.clear();
                filest.clear();
            }
            list.add(files);
        }
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i).getPath());
                // Each part is declared as image/png, whatever format the compressed file has.
                RequestBody imageFile = RequestBody.create(MediaType.parse("image/png")
                        , file);//申明请求体，可以根据实际需要自定义MediaType
                // The key embeds quotes so the part header names the field files and carries the
                // filename: a file abc.jpg gives the key files"; filename="abc.jpg.
                filest.put("files\"; filename=\"" + file.getName(), imageFile);
                LogUtil.e("uploadbusinessLicenseInfo", i + "----" + list.get(i).getName());
            }
            mPresenter.uploadbusinessLicenseInfo(filest);

        } else {
            ToastUtil.showMessage("请先上传图片!", this);
        }
    }

    @Override
    public void showuploadbusinessLicenseInfo(DredgeInfoBean bean) {
        // Code 0 means the upload succeeded: the success screen opens and this page closes. Any
        // other code keeps the page open with a failure toast.
        if (bean.getCode() == 0) {
            //成功了，跳转成功页面
            Intent intent = new Intent(ApplyCapitalTurnoverCompanyActivity.this, ApplyCapitalTurnoverSucceedActivity.class);
            startActivity(intent);
            ToastUtil.showMessage("上传营业执照照片成功!", this);
            finish();
        } else {
            ToastUtil.showMessage("上传营业执照照片失败!", this);
        }
    }

    @Override
    public void uploadbusinessLicenseInfoFail() {
        ToastUtil.showMessage("上传营业执照照片异常!", this);
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }
}
