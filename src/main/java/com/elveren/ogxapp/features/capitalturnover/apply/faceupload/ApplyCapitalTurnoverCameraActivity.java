/*
 * Runs the face check of the capital turnover application. A camera screen takes a photo, and
 * Luban compresses it. The presenter then sends the photo to a face-comparison endpoint together
 * with either a stored face token or a face URL. When the returned confidence is at least 75, the
 * same compressed file is uploaded as the user's portrait and the company upload screen opens. The
 * presenter reports back through the View callbacks on the main thread; an error message, a low
 * score or a request failure rebinds the camera and takes another picture. The compressed file
 * kept in fileOne is shared by the compare and upload steps and is deleted in onDestroy.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.faceupload;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.DebtapplyDealEditBean;
import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;
import com.elveren.ogxapp.common.bean.ogx.FaceCompareBean;
import com.elveren.ogxapp.common.config.Constants;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.capitalturnover.apply.companyupload.ApplyCapitalTurnoverCompanyActivity;
import com.elveren.ogxapp.takephoto.CameraManager;
import com.elveren.ogxapp.takephoto.album.AlbumHelper;
import com.elveren.ogxapp.takephoto.widget.SquareCameraContainer;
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
 * Description: Simple use of Android Camera
 */
public class ApplyCapitalTurnoverCameraActivity extends AppCompatActivity implements ApplyCapitalTurnoverCameraContract.View{

    public static final String TAG = "ApplyCapitalTurnoverCameraActivity";
    private SquareCameraContainer mCameraContainer;
    private CameraManager mCameraManager;
    private TextView m_tvFlashLight;
    private TextView m_tvCameraDireation;
    /**
     * Counts down on each postTakePhoto call. Starting from 2, the first call leaves 1 and the
     * second reaches 0, which finishes the activity with RESULT_OK. A call that takes it below 0
     * resets it to 2, and rest() also puts it back to 2.
     */
    private int mFinishCount = 2;
    private ImageButton m_ibRecentPic;
    private File mTmpFile;
    private DataLoadingDialog mDataLoadingDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    private Handler handler=new Handler();
    /**
     * The presenter keeps this activity as its View for every callback, and its subscriptions are
     * disposed in onDestroy.
     */
    private ApplyCapitalTurnoverCameraPresenter mPresenter = new ApplyCapitalTurnoverCameraPresenter(this);
    private List<File> list = new ArrayList<>();
    private int int_position = 0;
    private List<DebtapplyDealEditBean> listDebtapplys = new ArrayList<>();

    /**
     * Holds the upload parts. Each key is shaped like "files\"; filename=\"name", so the part name
     * also carries the file's name.
     */
    Map<String, RequestBody> filest = new HashMap<>();
    /**
     * Holds the single comparison part, keyed in the same style as filest but under image_file2.
     */
    Map<String, RequestBody> filestFace = new HashMap<>();
    private File fileOne, files;
    /**
     * Chooses which reference the comparison sends. When true, face_token is sent; otherwise
     * face_url is sent, which stays "" if the intent carried no extras.
     */
    private boolean isToken;
    private String face_token, face_url = "";

    RequestOptions options;

    private static final int REQUEST_CODE_PERMISSION_CAMERA = 100;
    private static final int REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE = 200;
    private static final int REQUEST_CODE_SETTING = 300;
    AlbumHelper helper;
    private Uri fileUri;
    private static final int REQUEST_CAMERA = 0x01;//相机的requestCode
    private static final int REQUEST_ALBUM_OK = 0x02;//相册的requestCode
    /**
     * Holds the latest comparison score, which showpostCompareInfo checks against 75.
     */
    private float confidence = 0.0f;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        mCameraManager = CameraManager.getInstance(this);
        mDataLoadingDialog = new DataLoadingDialog(this);
        helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());
        // Without extras, isToken stays false, so the URL path is used with an empty face_url.
        Bundle bd = this.getIntent().getExtras();
        if (null != bd) {
            isToken = bd.getBoolean("istoken");
            if (isToken) {
                face_token = bd.getString("face_token");
            } else {
                face_url = bd.getString("face_url");
            }
        }
        initView();
    }

    // 父类方法，重写点击事件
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.mipmap.icon_with_back));
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("申请周转易");


        m_tvFlashLight = (TextView) findViewById(R.id.tv_flashlight);
        m_tvCameraDireation = (TextView) findViewById(R.id.tv_camera_direction);
        mCameraContainer = (SquareCameraContainer) findViewById(R.id.cameraContainer);
        m_ibRecentPic = (ImageButton) findViewById(R.id.ib_recentpic);

        // Below API 23, permissions are granted at install time, so the camera is bound at once.
        // From API 23 on, binding waits for permissionListener.onSucceed.
        if (Build.VERSION.SDK_INT < 23) {
            initData();
            initListener();
        } else {
            //检查拍照权限
            initPermission();

        }
    }

    /**
     * Binds the flash and direction views to the camera manager and the container to this
     * activity. It runs again after each failed comparison, before the retake.
     */
    private void initData() {
        mCameraManager.bindOptionMenuView(m_tvFlashLight, m_tvCameraDireation);
        mCameraContainer.bindActivity(this);
    }

    /**
     * Wires the switch button only when the manager reports that the camera can be switched. After
     * each switch the button is unclickable for 500 ms, so taps within that window cannot start
     * another switch.
     */
    void initListener() {
        if (mCameraManager.canSwitch()) {
            m_tvCameraDireation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_tvCameraDireation.setClickable(false);
                    mCameraContainer.switchCamera();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            m_tvCameraDireation.setClickable(true);
                        }
                    },500);

                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mCameraContainer != null) {
            mCameraContainer.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCameraContainer != null) {
            mCameraContainer.onStop();
        }

    }

    /**
     * Disposes pending requests so that no callback reaches this destroyed activity. It then
     * removes the compressed photo and releases the camera.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dispose();
        if (fileOne != null) {
            fileOne.delete();
        }
        mCameraManager.unbinding();
        mCameraManager.releaseActivityCamera();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void rest() {
        this.mFinishCount = 2;
    }

    public void onExitClicked(View v) {
        this.onBackPressed();
    }

    /**
     * The loading dialog shown here is dismissed in postTakePhoto only when a captured bitmap is
     * present.
     */
    public void onTakePhotoClicked(View v) {
       mDataLoadingDialog.show();
        mCameraContainer.takePicture();
    }

    /**
     * Reads the captured bitmap and its file path from the application singleton. Only a non-null
     * bitmap leads to compression of the file at that path; otherwise the dialog stays up.
     */
    public void postTakePhoto() {
        mFinishCount--;
        if (mFinishCount < 0) {
            this.mFinishCount = 2;
        }
        // finish() does not return from this method, so the bitmap read below is still compressed
        // on the finishing call.
        if (mFinishCount == 0) {
            setResult(RESULT_OK);
            finish();
        }
        Bitmap bm = BaseApplication.getInstance().getCameraBitmap();
        String fileName = BaseApplication.getInstance().getmAbsolutePath();

        if (bm != null) {
            mDataLoadingDialog.dismiss();
            compressWithLs(fileName);
        }

    }

    /**
     * 压缩单张图片 Listener 方式
     */
    private void compressWithLs(String path) {
        // Files under 100 KB are left uncompressed, and output is written to the cache directory
        // from getPath. On success, the result becomes fileOne and the comparison request starts
        // at once.
        Luban.with(this)
                .load(path)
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
                        fileOne = file;
                        //调用人脸对比
                        postCompareInfo();
                        LogUtil.e("压缩成功*****" + list.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDataLoadingDialog.dismiss();
                        LogUtil.e("压缩失败*****" + e.toString());
                        ToastUtil.showMessage("图片压缩失败!", ApplyCapitalTurnoverCameraActivity.this);
                    }
                }).launch();
    }

    /**
     * mkdirs returns false both when the directory already exists and when creation fails, and the
     * same path is returned either way.
     */
    private String getPath() {
        String path = getCacheDir() + "/mdjrupload/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * 检查权限
     */
    private void initPermission() {
        // Camera and write-storage access are requested together under
        // REQUEST_CODE_PERMISSION_CAMERA, so success binds the camera through the first case of
        // onSucceed.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                // 这样避免用户勾选不再提示，导致以后无法申请权限。
                .rationale(rationaleListener)
                .start();
    }

    /**
     * The positive button resumes the pending request. The negative button cancels it and closes
     * the screen, since the camera cannot be used without it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 这里使用自定义对话框
            AlertDialog.newBuilder(ApplyCapitalTurnoverCameraActivity.this)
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
     * Handles the outcome of initPermission's request.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 申请成功。
            switch (requestCode) {
                // This is the only path that binds the camera on API 23 and above.
                case REQUEST_CODE_PERMISSION_CAMERA: {
                    initData();
                    initListener();
                    LogUtil.e("PermissionListener", "--------获取拍照权限成功");
                    break;
                }
                case REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE: {
                    LogUtil.e("PermissionListener", "--------获取手机读写权限成功");
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 申请失败。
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
            // 用户选择了“始终拒绝”申请的权限时，提示去设置中开启，取消则关闭页面。
            if (AndPermission.hasAlwaysDeniedPermission(ApplyCapitalTurnoverCameraActivity.this, deniedPermissions)) {
                // Opens a dialog leading to the system settings under REQUEST_CODE_SETTING.
                // Cancelling it closes this screen.
                AndPermission.defaultSettingDialog(ApplyCapitalTurnoverCameraActivity.this, REQUEST_CODE_SETTING)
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
    public void postCompareInfo() {

        if (null != fileOne) {

            if (filestFace != null) {
                filestFace.clear();
            }
            filestFace.put("image_file2\"; filename=\"" + fileOne.getName(), RequestBody.create(MediaType.parse("image/png"), fileOne));
            if (isToken) {
                mPresenter.postCompareInfo(Constants.FACEPP_API_KEY, Constants.FACEPP_API_SECRET, face_token, filestFace);
            } else {
                mPresenter.postCompareUrlInfo(Constants.FACEPP_API_KEY, Constants.FACEPP_API_SECRET, face_url, filestFace);
            }

        } else {
            ToastUtil.showMessage("请重新选择图片!", this);
        }

    }

    @Override
    public void showpostCompareInfo(FaceCompareBean obj) {
        if (null != obj.getError_message()) {
            initData();
            mCameraContainer.takePicture();
            ToastUtil.showMessage("身份识别失败,请重试!", this);
        } else {

            confidence = obj.getConfidence();
            //confidence大于等于75视为识别成功，继续上传认证照片
            if (confidence >= 75.0) {
                uploadheadportraitInfo();
            } else {
                //身份识别失败，重新拍照
                initData();
                mCameraContainer.takePicture();
                ToastUtil.showMessage("身份识别失败,请重试!", this);
            }


        }
    }

    @Override
    public void postCompareInfoFail() {
        //身份识别异常，重新拍照
        initData();
        mCameraContainer.takePicture();
        ToastUtil.showMessage("身份识别异常,请重试!", this);
    }

    @Override
    public void uploadheadportraitInfo() {
        if (list != null) {
            if (list.size() > 0) {
                list.clear();
                filest.clear();
            }
            list.add(fileOne);
        }

        if (list == null || list.size() == 0) {
            ToastUtil.showMessage("请先上传图片!", this);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            //遍历
            File people = new File(list.get(i).getPath());
            //往集合中添加数据
            filest.put("files\"; filename=\"" + people.getName(), RequestBody.create(MediaType.parse("image/png"), people));
        }

        mPresenter.uploadheadportraitInfo(filest);
    }

    @Override
    public void showuploadheadportraitInfo(DredgeInfoBean obj) {
        // Code 0 counts as success: it opens the company upload screen and closes this one. Any
        // other code only shows a toast, and the user stays here.
        if (obj.getCode() == 0) {
            startActivity(new Intent(ApplyCapitalTurnoverCameraActivity.this,ApplyCapitalTurnoverCompanyActivity.class));
            ToastUtil.showMessage("上传认证照片成功!", ApplyCapitalTurnoverCameraActivity.this);
            finish();
        } else {
            ToastUtil.showMessage("上传认证照片失败!", this);
        }
    }

    @Override
    public void uploadheadportraitInfoFail() {
        ToastUtil.showMessage("上传认证照片异常!", ApplyCapitalTurnoverCameraActivity.this);
    }

    /**
     * The presenter calls this before each request; hideLoading is called when the result or error
     * arrives.
     */
    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }
}
