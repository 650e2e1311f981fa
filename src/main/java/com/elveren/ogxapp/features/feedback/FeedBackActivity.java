/*
 * Lets the user attach up to three compressed images, taken with the camera or picked from the
 * gallery, to feedback shown in a grid. Tapping the choose-photo icon or the last grid cell opens
 * a bottom dialog. Picking album or camera first requests permissions through AndPermission, and
 * only on grant does permissionListener launch the gallery or camera intent. onActivityResult
 * turns the result into a file path and Luban compresses it. The compressed file is appended to
 * list, which GvAdapter also reads. mTmpFile carries the camera output path across the camera
 * round trip and across activity recreation.
 */
package com.elveren.ogxapp.features.feedback;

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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.DebtapplyDealEditBean;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.OtherUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.setupservices.setupcontent.GvAdapter;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 意见反馈
 */

public class FeedBackActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CustomDialog mCustomDialog2;
    @BindView(R.id.iv_choosephoto)
    ImageView ivChoosephoto;
    @BindView(R.id.grid_view)
    GridView gridView;
    /**
     * Compressed images shown by the grid; the same instance is handed to GvAdapter, so adding
     * here and calling notifyDataSetChanged updates the view.
     */
    private List<File> list = new ArrayList<>();
    private GvAdapter adapter;
    private int int_position = 0;
    private List<DebtapplyDealEditBean> listDebtapplys = new ArrayList<>();
    private File files;

    /**
     * Codes 100 and 200 tell apart the two permission requests in permissionListener. Code 300
     * comes back through onActivityResult from the settings screen. Codes 1 and 2 mark camera and
     * gallery results.
     */
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 100;// 拍照权限请求码
    private static final int REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE = 200;// 读写权限请求码
    private static final int REQUEST_CODE_SETTING = 300;// 设置界面请求码
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM_OK = 2;

    /**
     * The camera writes its photo to this file. The path is saved in onSaveInstanceState and
     * restored in onCreate, so the result can still find the photo if the activity is recreated
     * while the camera is open.
     */
    private File mTmpFile;
    /**
     * Content URI returned by the gallery pick; it is queried for its file path.
     */
    private Uri fileUri;
    private DataLoadingDialog mDataLoadingDialog;

    /**
     * Rationale支持，这里自定义对话框。
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(FeedBackActivity.this)
                    .setTitle(R.string.dialog_permission_title)
                    .setMessage(R.string.dialog_permission_content)
                    .setPositiveButton(R.string.dialog_btn_next, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();// 如果用户同意去设置：resume。
                        }
                    })
                    .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();// 用户拒绝申请权限。
                            finish();
                        }
                    }).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Restores the camera target path saved by onSaveInstanceState, so a REQUEST_CAMERA result
        // after recreation can still compress the photo.
        if (savedInstanceState != null && savedInstanceState.getString("mTmpFile") != null) {
            mTmpFile = new File(savedInstanceState.getString("mTmpFile"));
        }
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar support = getSupportActionBar();
        support.setTitle("");
        support.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("意见反馈");
        mDataLoadingDialog = new DataLoadingDialog(this);
        initData();
    }

    /**
     * The list is cleared before it is bound to the adapter, so the grid starts empty and later
     * shows exactly what compressWithLs adds.
     */
    private void initData() {
        list.clear();
        adapter = new GvAdapter(this, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Only a tap on the last child view opens the picker, and never when that child is
                // at index 3. For example, with three children, tapping index 2 opens the dialog
                // while index 0 or 1 does nothing.
                if (position == parent.getChildCount() - 1 && position != 3) {
                    initPhotoDialog();
                    mCustomDialog2.show();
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

    /**
     * Keeps the camera output path through process or configuration loss; see the restore in
     * onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTmpFile != null) {
            outState.putString("mTmpFile", mTmpFile.getAbsolutePath());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 选择图片dialog
     */

    private void initPhotoDialog() {
        mCustomDialog2 = new CustomDialog(this, 200, 200, R.layout
                .dialog_photo, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog2.setCanceledOnTouchOutside(false);
        mCustomDialog2.findViewById(R.id.tv_dialog_photo).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.tv_dialog_camera).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.dialog_cancle).setOnClickListener(this);
    }

    /**
     * Shared by the ButterKnife-bound choose-photo icon and the dialog options. The dialog is
     * dismissed right after the permission request starts, because the actual pick happens later
     * in permissionListener.
     */
    @OnClick({R.id.iv_choosephoto})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choosephoto:
                initPhotoDialog();
                mCustomDialog2.show();
                break;
            case R.id.tv_dialog_photo:
                // The album path asks only for WRITE_EXTERNAL_STORAGE, under the read-storage code
                // 200. On grant, onSucceed opens the gallery.
                AndPermission.with(this)
                        .requestCode(REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(permissionListener)
                        .rationale(rationaleListener)
                        .start();
                mCustomDialog2.dismiss();
                break;

            case R.id.tv_dialog_camera:
                initPermission();
                mCustomDialog2.dismiss();
                break;

            case R.id.dialog_cancle:
                mCustomDialog2.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 压缩单张图片
     */

    private void compressWithLs(String path) {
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
                        // Caps the grid at three images. With three already in list, a fourth
                        // compressed file is dropped and the user is warned, so list never grows
                        // past three.
                        if (list.size() >= 3) {
                            ToastUtil.showMessage("最多选择三张图片");
                        } else {
                            list.add(file);
                        }
                        adapter.notifyDataSetChanged();
                        LogUtil.e( "压缩成功*****" + list.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDataLoadingDialog.dismiss();
                        LogUtil.e( "压缩失败*****" + e.toString());
                        ToastUtil.showMessage("图片压缩失败!");
                    }
                }).launch();
    }

    /**
     * mkdirs returns false both when the directory already exists and when creation fails. Both
     * branches return the same path, so callers always get it.
     */
    private String getPath() {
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

    /**
     * Opens a picker over external-storage images. The chosen URI comes back to onActivityResult
     * under REQUEST_ALBUM_OK.
     */
    private void onAlbumItemClick() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
        startActivityForResult(intent,REQUEST_ALBUM_OK);
    }


    /**
     * 显示相机
     */
    private void showCamera() {
        // resolveActivity checks that some app can take pictures before a temp file is created.
        // EXTRA_OUTPUT makes the camera write the full image into mTmpFile, so the returned intent
        // data is not needed.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        if (getImageByCamera.resolveActivity(getPackageManager()) != null) {
            mTmpFile = OtherUtils.createFile(getApplicationContext());
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            startActivityForResult(getImageByCamera, REQUEST_CAMERA);
        } else {
            Toast.makeText(getApplicationContext(), "未找到摄像头", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results skip all handling; only RESULT_OK is processed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SETTING:
                    LogUtil.i("PermissionListener", "--------用户从设置回来了");
                    break;
                case REQUEST_CAMERA:
                    // Compresses the file the camera was told to write to through EXTRA_OUTPUT.
                    if (mTmpFile != null) {
                        compressWithLs(mTmpFile.getAbsolutePath());
                    }
                    break;
                case REQUEST_ALBUM_OK:
                    if (data != null) {
                        fileUri = data.getData();
                    }
                    // Maps the gallery content URI to a file path through the MediaStore DATA
                    // column. A missing URI, cursor or column, or an empty result, makes cursor or
                    // column_index fail the check below.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = fileUri == null ? null : managedQuery(fileUri, filePathColumn, null, null, null);
                    int column_index = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
                    // The short-circuit keeps cursor from being dereferenced when column_index is
                    // -1, because -1 is also used for a null cursor.
                    if (column_index < 0 || !cursor.moveToFirst()) {
                        ToastUtil.showMessage("图片读取失败");
                        break;
                    }
                    String imagePath = cursor.getString(column_index);
                    // Some rows have no path in the DATA column. A null here would otherwise build
                    // a File from null.
                    if (imagePath == null) {
                        ToastUtil.showMessage("图片读取失败");
                        break;
                    }
                    File file = new File(imagePath);
                    compressWithLs(file.getAbsolutePath());


                    Log.e("/////////////",file +"*****************"+ fileUri);
                    break;
            }
            // Refreshes the grid at once. Compression finishes asynchronously, and onSuccess
            // refreshes it again when the file is added.
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Routes permission outcomes by request code: a camera grant opens the camera, and a storage
     * grant opens the gallery. The codes must match the ones passed to requestCode in onClick and
     * initPermission.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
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
            // 权限申请失败回调。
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
            if (AndPermission.hasAlwaysDeniedPermission(FeedBackActivity.this, deniedPermissions)) {
                // 第二个参数是REQUEST_CODE_SETTING，在设置回来的时候，你可以在onActivityResult()用来判断是谁的设置页。
                AndPermission.defaultSettingDialog(FeedBackActivity.this, REQUEST_CODE_SETTING)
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
     * Requests CAMERA together with WRITE_EXTERNAL_STORAGE, because the photo is written to an
     * external temp file and then compressed into an external directory.
     */
    private void initPermission() {
        AndPermission
                .with(this)
                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }


}
