/*
 * Lets the user attach up to three compressed photos and pick a type, then sends the photos as
 * multipart parts through ApplyReWorkerPresenter. Tapping the choose-photo image or the grid's
 * trailing add cell opens a bottom dialog. Album or camera choices first request runtime
 * permissions through AndPermission, and only a granted request launches the picker or camera
 * intent. onActivityResult resolves a file path and hands it to Luban, whose success callback
 * appends the file to the list the grid adapter shares. finishTaskInfo and
 * finishMaintaintaskDianInfo turn that list into the filest map for the presenter, and the show…,
 * …Fail and loading methods are the ApplyReWorkerContract.View callbacks.
 */
package com.elveren.ogxapp.features.myservices.applyreworker;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.DebtapplyDealEditBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.OtherUtils;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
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
 * 申请返工单
 */

public class ApplyReWorkerActivity extends AppCompatActivity implements ApplyReWorkerContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * View fields are filled by ButterKnife.bind in onCreate, so they are null until that call
     * returns.
     */
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_choosephoto)
    ImageView ivChoosephoto;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.rb_appeal1)
    RadioButton rbAppeal1;
    @BindView(R.id.rb_appeal2)
    RadioButton rbAppeal2;
    @BindView(R.id.rb_appeal3)
    RadioButton rbAppeal3;
    @BindView(R.id.rg_appeal)
    RadioGroup rgAppeal;
    @BindView(R.id.bt_appeal_tijiao)
    Button btAppealTijiao;
    @BindView(R.id.et_worker_desc)
    EditText etWorkerDesc;

    /**
     * Rebuilt on every initPhotoDialog call, so each dismiss in onClick acts on the most recently
     * shown instance.
     */
    private CustomDialog mCustomDialog2;
    /**
     * Keeps the last album Uri; an album result with null data leaves the earlier Uri in place and
     * it is queried again.
     */
    private Uri fileUri;
    private File files;

    private ApplyReWorkerAdapter adapter;

    /**
     * The same list instance is held by the adapter, which reads it and removes from it directly;
     * compressWithLs keeps it at three files or fewer.
     */
    private List<File> list = new ArrayList<>();
    private int int_position = 0;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM_OK = 2;
    private File mTmpFile;
    private DataLoadingDialog mDataLoadingDialog;
    private List<DebtapplyDealEditBean> listDebtapplys = new ArrayList<>();
    /**
     * Built in the field initializer with this view, before onCreate runs, and disposed in
     * onDestroy.
     */
    private ApplyReWorkerPresenter mPresenter = new ApplyReWorkerPresenter(this);
    /**
     * Part map sent by both upload methods. Keys embed the file name, so a file with the same name
     * replaces an earlier entry. Entries are never removed between submissions.
     */
    Map<String, RequestBody> filest = new HashMap<>();
    /**
     * taskId feeds updateLogo; weixiuId, read from the "taskId_is" extra, feeds
     * finishMaintaintaskDianInfo; type follows the radio group.
     */
    private String taskId;
    private String weixiuId;
    private int noFinishDian;
    private String type;
    private String taskCost;
    private String taskType;

    /**
     * setContentView must come before ButterKnife.bind, and bind before initView and initData,
     * because both use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_reworker);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 设置控件参数
     */
    private void initView() {
        // The toolbar is installed first, so getSupportActionBar returns it rather than null.
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        mDataLoadingDialog = new DataLoadingDialog(this);
        rgAppeal.setOnCheckedChangeListener(this);
        // Without extras, taskId, weixiuId, taskCost and taskType stay null and the title is left
        // as the layout sets it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            weixiuId = bundle.getString("taskId_is");
            taskId = bundle.getString("taskId");
            taskCost = bundle.getString("taskCost");
            // Takes the last character of taskId, e.g. "A1021" gives "1". Without taskId, the
            // passed taskType extra is used; a given taskId must be at least one character long.
            taskType = taskId != null ? taskId.substring(taskId.length() - 1, taskId.length()) : bundle.getString("taskType");
            tvTitle.setText("申请返工");
        }
        // Defaults to "1", matching the first radio option, because onCheckedChanged only fires on
        // a change.
        type = "1";

    }

    /**
     * 设置数据
     */
    private void initData() {
        // The list is emptied before the adapter wraps it, so the grid starts with only the add
        // cell.
        list.clear();
        adapter = new ApplyReWorkerAdapter(this, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The adapter always shows one cell after the images, so the last child is the add
            // cell. Position 3 means three images are already present; the adapter hides that
            // cell, so taps on it are ignored. Example: with two images there are three cells;
            // tapping position 2 opens the dialog, while positions 0 and 1 do nothing.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断是否是拍照按钮
                if (position == parent.getChildCount() - 1 && position != 3) {
                    initPhotoDialog();
                    mCustomDialog2.show();
                }

            }
        });

    }

    /**
     * The toolbar home arrow closes the screen; the superclass result is still returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home://返回键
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
     * Releases the presenter together with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dispose();
    }

    /**
     * An empty list only shows a toast and sends nothing. Otherwise each file becomes an image/png
     * part under the "files" name, whatever its real format, and the whole map goes to updateLogo
     * with taskId.
     */
    @Override
    public void finishTaskInfo() {
        if (list == null || list.size() == 0) {
            ToastUtil.showMessage("请先上传图片!", this);
        } else {
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i).getPath());
                // If the key is used as a form-data part name, the embedded quote closes the name
                // and adds a filename attribute, e.g. files"; filename="a.jpg.
                filest.put("files\"; filename=\"" + file.getName(), RequestBody.create(MediaType
                        .parse("image/png"), file));
            }
            mPresenter.updateLogo(taskId, filest);
        }
    }

    /**
     * Code 0 counts as success: when taskType is "1", a new instance of this screen is started
     * with only taskCost and taskType extras, and this one is finished. That new instance has no
     * taskId, so its taskType comes from the "taskType" extra, e.g. "1". Code -1 opens phone
     * login. The server message is toasted in every case.
     */
    @Override
    public void showfinishTaskInfo(WechatBean data) {
        if (data.getCode() == 0) {
            Bundle bundle=new Bundle();
            bundle.putString("taskCost",taskCost);
            bundle.putString("taskType",taskType);
            if(taskType.equals("1")) {
                Intent intent=new Intent(this, ApplyReWorkerActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                SendAnalyticsUtil.onTouchButton(this, "安装任务-上传图片成功");
            }
            finish();
        }else if(data.getCode()==-1){
            startActivity(new Intent(this, LoginPhoneActivity.class));
        }
        ToastUtil.showMessage(data.getMsg() + "", this);
    }

    @Override
    public void finishTaskInfoFail() {
        ToastUtil.showMessage("完成订单失败!", this);
    }

    /**
     * Same steps as finishTaskInfo, but the parts are named "imgs" and are sent with weixiuId.
     */
    @Override
    public void finishMaintaintaskDianInfo() {

        if (list == null || list.size() == 0) {
            ToastUtil.showMessage("请先上传图片!", this);
        } else {
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i).getPath());
                filest.put("imgs\"; filename=\"" + file.getName(), RequestBody.create(MediaType
                        .parse("image/png"), file));
            }
            mPresenter.finishMaintaintaskDianInfo(weixiuId, filest);
        }
    }


    @Override
    public void showfinishMaintaintaskDianInfo(WechatBean data) {

        ToastUtil.showMessage(data.getMsg() + "", this);
    }

    @Override
    public void finishMaintaintaskDianInfoFail() {
        ToastUtil.showMessage("完成订单失败!", this);
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }


    /**
     * A new dialog is built on every call. Its three items use this activity as listener, so their
     * clicks reach the onClick switch.
     */
    private void initPhotoDialog() {
        mCustomDialog2 = new CustomDialog(this, 200, 200, R.layout.dialog_photo, R.style.Theme_dialog, Gravity
                .BOTTOM);
        mCustomDialog2.setCanceledOnTouchOutside(false); //外部点击取消
        TextView tv_photo = (TextView) mCustomDialog2.findViewById(R.id.tv_dialog_photo);
        TextView tv_camera = (TextView) mCustomDialog2.findViewById(R.id.tv_dialog_camera);
        TextView dialog_cancle = (TextView) mCustomDialog2.findViewById(R.id.dialog_cancle);
        tv_photo.setOnClickListener(this);
        tv_camera.setOnClickListener(this);
        dialog_cancle.setOnClickListener(this);
    }

    /**
     * Handles both the bound choose-photo image and the dialog items. The album item requests only
     * WRITE_EXTERNAL_STORAGE, under the read-storage request code. Each dialog is dismissed at
     * once, while the permission result arrives later in permissionListener.
     */
    @Override
    @OnClick(R.id.iv_choosephoto)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choosephoto:
                initPhotoDialog();
                mCustomDialog2.show();
                break;

            case R.id.tv_dialog_photo://选择相册
                AndPermission.with(this)
                        .requestCode(REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(permissionListener)
                        .rationale(rationaleListener)
                        .start();
                mCustomDialog2.dismiss();
                break;

            case R.id.tv_dialog_camera://拍摄照片
                initPermission();
                mCustomDialog2.dismiss();
                break;

            case R.id.dialog_cancle:
                mCustomDialog2.dismiss();
                break;
        }

    }

    /**
     * 通过Luban压缩图片
     *
     * @param path
     */
    private void compressWithLs(String path) {
        // Luban writes its output into getPath(), and images under the ignoreBy size of 100 KB are
        // not compressed. The callbacks bracket the work with the loading dialog. A result that
        // arrives when three files are already held is dropped with a toast, and the grid is
        // refreshed either way.
        Luban.with(this)
                .load(path)                     //传人我们拍照或者相册选取的图片path
                .ignoreBy(100)                  //忽略不压缩的图片大小
                .setTargetDir(getPath())        //设置压缩后的文件路径
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        mDataLoadingDialog.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        mDataLoadingDialog.dismiss();
                        if (list.size() >= 3) {
                            ToastUtil.showMessage("最多选择三张图片");
                        } else {
                            list.add(file);
                        }
                        adapter.notifyDataSetChanged();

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

    /**
     * 获取指定目录
     *
     * @return
     */
    private String getPath() {
        // mkdirs returns false both when the folder already exists and when it cannot be created;
        // both branches return the same path, so callers always receive it.
        String path = Environment.getExternalStorageDirectory() + "/mdjrupload" + "/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Reached only from permissionListener after the camera request is granted.
     */
    private void onCameraItemClick() {

        showCamera();

    }

    private void onAlbumItemClick() {
        // The picked image's Uri comes back under REQUEST_ALBUM_OK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM_OK);
    }


    /**
     * 选择相机
     */
    private void showCamera() {
        // Only continues when some app can handle capture. mTmpFile is kept so onActivityResult
        // can compress it, because with EXTRA_OUTPUT the camera writes to that file instead of
        // returning data.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            mTmpFile = OtherUtils.createFile(getApplicationContext());
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getApplicationContext(), "未找到摄像头", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * REQUEST_CODE_SETTING is used for the settings dialog opened after a permanent denial. The
     * other two codes tell permissionListener whether to open the camera (100) or the album (200).
     */
    private static final int REQUEST_CODE_SETTING = 300;
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 100; //申请拍照权限
    private static final int REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE = 200;      //申请SD读写权限

    /**
     * 获取图片返回结果，根据不同的标记去做不同的操作
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled camera or picker skips every case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA://拍摄的图片

                    // Uses the file that showCamera created before launching the camera.
                    compressWithLs(mTmpFile.getAbsolutePath());
                    break;

                case REQUEST_ALBUM_OK://打开相册获取图片

                    if (data != null) {
                        fileUri = data.getData();
                    }
                    // 获取图片路径
                    String[] projection = {MediaStore.Images.Media.DATA};
                    if (fileUri == null) {
                        break;
                    }
                    // Reads the DATA column for the picked Uri. A missing Uri, a null cursor or an
                    // empty cursor each stop processing without compressing anything.
                    Cursor cursor = managedQuery(fileUri, projection, null, null, null);
                    if (cursor == null) {
                        break;
                    }
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String imagePath = cursor.moveToFirst() ? cursor.getString(column_index) : null;
                    if (imagePath == null) {
                        break;
                    }
                    final File file = new File(imagePath);

                    compressWithLs(file.getAbsolutePath());

                    Log.e("/////////////", file + "*****************" + fileUri);
                    break;

                case REQUEST_CODE_SETTING:
                    LogUtil.i("PermissionListener", "--------用户从设置回来了");
                    break;
            }
            // Runs right after compression has only started; the new file is shown by the notify
            // in compressWithLs.onSuccess.
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (R.id.rb_appeal1 == id) {
            type = "1";
        } else if (R.id.rb_appeal2 == id) {
            type = "2";
        } else if (R.id.rb_appeal3 == id) {
            type = "3";
        }
    }

    /**
     * 初始化权限
     */
    private void initPermission() {
        //动态请求权限
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * 设置权限失败时 显示自定义的内容
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        // Called when AndPermission needs a rationale. Next resumes the pending request; Cancel
        // cancels it and also closes the screen.
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(ApplyReWorkerActivity.this)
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
                    })
                    .show();
        }
    };

    /**
     * 权限申请的回调
     */
    private PermissionListener permissionListener = new PermissionListener() {
        // Dispatches on the request code: 100 opens the camera and 200 opens the album picker.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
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

        // Each denial is only logged. A permanent denial also shows the settings dialog.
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
            /**
             * 失败后的回调，可用来提示用户什么
             */
            if (AndPermission.hasAlwaysDeniedPermission(ApplyReWorkerActivity.this, deniedPermissions)) {
                // Positive opens system settings, whose result returns as REQUEST_CODE_SETTING and
                // is only logged; negative closes the screen.
                AndPermission.defaultSettingDialog(ApplyReWorkerActivity.this, REQUEST_CODE_SETTING)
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

}
