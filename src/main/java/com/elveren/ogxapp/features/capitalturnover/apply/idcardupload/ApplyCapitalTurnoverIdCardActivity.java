/*
 * Collects photos of both sides of an identity card, checks each one through remote OCR and face
 * detection, then uploads the pair and hands off to the camera screen. Tapping either card image
 * records the side in isZheng and opens a bottom dialog. The album or camera choice first passes a
 * runtime permission request, and its success callback starts the picker or the camera for a
 * result. onActivityResult compresses the returned image, which is stored as fileOne or fileTwo
 * and sent for OCR; a portrait-side result that reads as the front is then sent for face detection
 * to obtain face_token. The Next button needs both files and sends them as one multipart upload; a
 * zero result code starts ApplyCapitalTurnoverCameraActivity with face_token and closes this
 * screen.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.idcardupload;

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
import com.elveren.ogxapp.common.bean.ogx.FaceDetectBean;
import com.elveren.ogxapp.common.bean.ogx.FaceOcridCardBean;
import com.elveren.ogxapp.common.config.Constants;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.OtherUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.capitalturnover.apply.faceupload.ApplyCapitalTurnoverCameraActivity;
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
 * Acts as the click listener for its own views and for the photo dialog's rows, and as the view
 * that the presenter reports back to.
 */
public class ApplyCapitalTurnoverIdCardActivity extends AppCompatActivity implements View.OnClickListener, ApplyCapitalTurnoverIdCardContract.View {


    @BindView(R.id.iv_apply_capitalyurnoveridcard_1)
    ImageView ivApplyCapitalyurnoveridcard1;
    @BindView(R.id.iv_apply_capitalyurnoveridcard_2)
    ImageView ivApplyCapitalyurnoveridcard2;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_apply_capitalyurnoveridcard_next)
    Button btApplyCapitalyurnoveridcardNext;
    @BindView(R.id.dialog_progress_apply)
    ProgressBar dialogProgressApply;

    /**
     * Created with this activity as its view, so presenter results arrive through the show, Fail
     * and loading methods below.
     */
    private ApplyCapitalTurnoverIdCardPresenter mPresenter = new ApplyCapitalTurnoverIdCardPresenter(this);
    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Camera output target set in showCamera and read back under REQUEST_CAMERA in
     * onActivityResult, so both must refer to the same capture.
     */
    private File mTmpFile;
    private File files;

    /**
     * Holds the two card files in upload order, portrait side then emblem side; refilled on each
     * Next tap.
     */
    private List<File> list = new ArrayList<>();
    private int int_position = 0;
    private List<DebtapplyDealEditBean> listDebtapplys = new ArrayList<>();
    /**
     * Multipart parts for the final upload, keyed by file name; entries stay between attempts
     * until the Next handler clears them.
     */
    Map<String, RequestBody> filest = new HashMap<>();
    /**
     * Parts for OCR and face detection of the portrait side; cleared before each request so only
     * the current file is sent.
     */
    Map<String, RequestBody> filestFace = new HashMap<>();
    /**
     * Parts for OCR of the emblem side, kept apart from filestFace so each side builds its own
     * request.
     */
    Map<String, RequestBody> filestFaceTwo = new HashMap<>();
    /**
     * Compressed portrait-side image; set to null whenever a check rejects it or a request fails,
     * which makes the Next button refuse to continue.
     */
    private File fileOne;
    /**
     * Compressed emblem-side image, with the same null-on-rejection rule as fileOne.
     */
    private File fileTwo;
    /**
     * Side being worked on: 0 for the portrait side, 1 for the emblem side. It is set on each card
     * tap and read again when compression and OCR results arrive, so it must still name the tapped
     * side when they come back.
     */
    private int isZheng = 0;
    private CustomDialog mCustomDialog2;
    private Uri fileUri;
    /**
     * Token of the first face found by detection, passed to the camera screen after a successful
     * upload; it stays null if detection never succeeded.
     */
    private String face_token;

    /**
     * The request codes are distinct so onActivityResult and the permission listener can tell
     * camera, album, permission and settings returns apart.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM_OK = 2;
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 100;
    private static final int REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE = 200;
    private static final int REQUEST_CODE_SETTING = 300;

    RequestOptions options;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_capitalturnoveridcard);
        // Views must be bound after setContentView and before initView, which dereferences the
        // bound toolbar and title.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        //添加toolbar
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar title is emptied; the visible title comes from tvTitle.
        actionBar.setTitle("");
        actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.mipmap.icon_with_back));
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("申请周转易");
        mDataLoadingDialog = new DataLoadingDialog(this);


        // Configures center cropping, a placeholder and error image, high priority and no disk
        // caching for Glide loads.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_header1)
                .error(R.mipmap.icon_header1)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);


    }

    private void initData() {
        dialogProgressApply.setProgress(60);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the call still falls through to the superclass.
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
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dispose();       //注销请求
    }

    /**
     * Also receives clicks from the photo dialog's rows, because initPhotoDialog registers this
     * activity as their listener.
     */
    @OnClick({R.id.iv_apply_capitalyurnoveridcard_1, R.id.iv_apply_capitalyurnoveridcard_2, R.id.bt_apply_capitalyurnoveridcard_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_apply_capitalyurnoveridcard_1:
                // The side is recorded before the dialog opens; every later callback in the chain
                // reads it to decide which file and image to update.
                isZheng = 0;
                // A fresh dialog is built on each tap, so mCustomDialog2 is non-null only after a
                // card image has been tapped.
                initPhotoDialog();
                mCustomDialog2.show();

                break;
            case R.id.iv_apply_capitalyurnoveridcard_2:
                isZheng = 1;
                initPhotoDialog();
                mCustomDialog2.show();
                break;

            case R.id.bt_apply_capitalyurnoveridcard_next:
                // Both sides must have passed OCR; any rejection or failure leaves the matching
                // file null, so the user stays on this screen.
                if (fileOne == null) {
                    ToastUtil.showMessage("请上传身份证人像面!", this);
                    return;
                }
                if (fileTwo == null) {
                    ToastUtil.showMessage("请上传身份证国徽面!", this);
                    return;
                }
                // Clearing filest together with list keeps a previous attempt's parts from being
                // sent again next to the new ones.
                if (list != null) {
                    if (list.size() > 0) {
                        list.clear();
                        filest.clear();
                    }
                    list.add(fileOne);
                    list.add(fileTwo);
                }
                uploadIDCardInfo();
                break;
            case R.id.tv_dialog_photo:
                // The album needs storage access only, and the listener opens the picker on
                // success. The dialog closes right away, whatever the permission outcome.
                AndPermission.with(this)
                        .requestCode(REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(permissionListener)
                        .rationale(rationaleListener)
                        .start();
                mCustomDialog2.dismiss();
                break;
            case R.id.tv_dialog_camera:

                // The camera needs both camera and storage access; on success the listener runs
                // showCamera.
                initPermission();
                mCustomDialog2.dismiss();
                break;
            case R.id.dialog_cancle:
                mCustomDialog2.dismiss();
                break;

        }
    }

    /**
     * Sends the portrait-side file for face detection. It is called from showOcridcardInfo once
     * OCR reports a front side, so it reuses filestFace after clearing it.
     */
    @Override
    public void postDetectInfo() {
        if (fileOne != null) {
            if (filestFace != null) {
                filestFace.clear();
            }
            // The key closes the quoted field name and appends a filename attribute, so a part
            // header built from it carries the file's name as well as the field name.
            filestFace.put("image_file" + "\"; filename=\"" + fileOne.getName(), RequestBody.create(MediaType.parse("image/png"), fileOne));
            mPresenter.postDetectInfo(Constants.FACEPP_API_KEY, Constants.FACEPP_API_SECRET, filestFace);
        } else {

            ToastUtil.showMessage("请重新选择图片!", this);
        }

    }

    /**
     * Accepts the portrait side only when detection returns no error message and at least one
     * face, and keeps the first face's token. Any other outcome drops fileOne and restores the
     * placeholder, so the side must be chosen again.
     */
    @Override
    public void showpostDetectInfo(FaceDetectBean faceDetectBean) {

        if (faceDetectBean.getError_message() != null) {

            fileOne = null;
            ToastUtil.showMessage("请上传正确的身份证人像面!", this);
            Glide.with(this)
                    .load(R.mipmap.icon_applyzzy_idcard1)
                    .into(ivApplyCapitalyurnoveridcard1);

        } else {
            if (faceDetectBean.getFaces() != null && faceDetectBean.getFaces().size() > 0) {
                face_token = faceDetectBean.getFaces().get(0).getFace_token();

                Glide.with(this)
                        .load(fileOne)
                        .into(ivApplyCapitalyurnoveridcard1);


            } else {

                fileOne = null;
                ToastUtil.showMessage("请上传正确的身份证人像面!", this);
                Glide.with(this)
                        .load(R.mipmap.icon_applyzzy_idcard1)
                        .into(ivApplyCapitalyurnoveridcard1);
            }
        }


    }

    /**
     * Only the portrait file is dropped here; the image view keeps what it was showing.
     */
    @Override
    public void postDetectInfoFail() {
        fileOne = null;
        ToastUtil.showMessage("上传身份证出现异常!", this);
    }

    /**
     * Sends the side that isZheng names for OCR, each side with its own map. It runs from the
     * compressor's success callback right after the new file is stored.
     */
    @Override
    public void postOcridcardInfo() {
        if (isZheng == 0) {            //人像面
            if (fileOne != null) {
                if (filestFace != null) {
                    filestFace.clear();
                }
                filestFace.put("image_file" + "\"; filename=\"" + fileOne.getName(), RequestBody.create(MediaType.parse("image/png"), fileOne));

                mPresenter.postOcridcardInfo(Constants.FACEPP_API_KEY, Constants.FACEPP_API_SECRET, filestFace, 1);

            } else {

                ToastUtil.showMessage("请重新拍摄身份证人像面!", this);
            }

        } else {

            if (fileTwo != null) {
                if (filestFaceTwo != null) {
                    filestFaceTwo.clear();
                }
                filestFaceTwo.put("image_file" + "\"; filename=\"" + fileTwo.getName(), RequestBody.create(MediaType.parse("image/png"), fileTwo));
                mPresenter.postOcridcardInfo(Constants.FACEPP_API_KEY, Constants.FACEPP_API_SECRET, filestFaceTwo, 1);

            } else {
                ToastUtil.showMessage("请重新拍摄身份证国徽面!", this);
            }

        }
    }

    /**
     * Judges an OCR result for the side in isZheng. An error message or an empty card list rejects
     * it; otherwise the first card's side must read front for the portrait side or back for the
     * emblem side. A matching front goes on to face detection and is shown, a matching back is
     * simply shown, and each rejection nulls the file and restores that side's placeholder.
     */
    @Override
    public void showOcridcardInfo(FaceOcridCardBean faceOcridCardBean) {

        if (faceOcridCardBean.getError_message() != null) {
            if (isZheng == 0) { //人像面
                fileOne = null;
                ToastUtil.showMessage("请上传正确的身份证人像面!", this);
                Glide.with(this)
                        .load(R.mipmap.icon_applyzzy_idcard1)
                        .into(ivApplyCapitalyurnoveridcard1);
            } else {

                fileTwo = null;
                ToastUtil.showMessage("请上传正确的身份证国徽面!", this);
                Glide.with(this)
                        .load(R.mipmap.icon_applyzzy_idcard2)
                        .into(ivApplyCapitalyurnoveridcard2);
            }
        } else {

            if (faceOcridCardBean.getCards() != null && faceOcridCardBean.getCards().size() > 0) {
                String side = faceOcridCardBean.getCards().get(0).getSide();
                if (isZheng == 0) { //人像面
                    if (side.equals("front")) {
                        // Face detection runs only for the portrait side, and its callback may
                        // still reject fileOne after it has been displayed here.
                        postDetectInfo();

                        Glide.with(this)
                                .load(fileOne)
                                .into(ivApplyCapitalyurnoveridcard1);

                    } else {
                        fileOne = null;
                        ToastUtil.showMessage("请上传正确的身份证人像面!", this);
                        Glide.with(this)
                                .load(R.mipmap.icon_applyzzy_idcard1)
                                .into(ivApplyCapitalyurnoveridcard1);
                    }

                } else {

                    if (side.equals("back")) {
                        Glide.with(this)
                                .load(fileTwo)
                                .into(ivApplyCapitalyurnoveridcard2);

                    } else {
                        fileTwo = null;
                        ToastUtil.showMessage("请上传正确的身份证国徽面!", this);
                        Glide.with(this)
                                .load(R.mipmap.icon_applyzzy_idcard2)
                                .into(ivApplyCapitalyurnoveridcard2);
                    }
                }
            } else {

                if (isZheng == 0) { //人像面
                    fileOne = null;
                    ToastUtil.showMessage("请上传正确的身份证人像面!", this);
                    Glide.with(this)
                            .load(R.mipmap.icon_applyzzy_idcard1)
                            .into(ivApplyCapitalyurnoveridcard1);

                } else {
                    fileTwo = null;
                    ToastUtil.showMessage("请上传正确的身份证国徽面!", this);
                    Glide.with(this)
                            .load(R.mipmap.icon_applyzzy_idcard2)
                            .into(ivApplyCapitalyurnoveridcard2);

                }

            }
        }
    }

    /**
     * Drops the file of the side in isZheng so Next cannot go ahead with an unchecked image.
     */
    @Override
    public void postOcridcardInfoFail() {
        if (isZheng == 0) { //人像面
            fileOne = null;
        } else {
            fileTwo = null;
        }
        ToastUtil.showMessage("上传身份证出现异常!", this);
    }

    /**
     * Builds one multipart map from list and hands it to the presenter as a single request. It is
     * reached only through Next, which fills list with both files first.
     */
    @Override
    public void uploadIDCardInfo() {

        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                // Each part is keyed by file name, so two files sharing a name would leave a
                // single entry in filest.
                File file = new File(list.get(i).getPath());
                filest.put("files" + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                LogUtil.e("uploadIDCardInfo",i+"----"+list.get(i).getName());
            }
        } else {
            ToastUtil.showMessage("请先上传图片!", this);
            return;
        }

        mPresenter.uploadIDCardInfo(filest);

    }

    /**
     * A code of 0 counts as success: face_token and an istoken flag go to the camera screen, and
     * this activity finishes so back navigation skips it. Any other code only shows a failure
     * toast and keeps the screen open.
     */
    @Override
    public void showuploadIDCardInfo(DredgeInfoBean dredgeInfoBean) {

        if (dredgeInfoBean.getCode() == 0) {

            Bundle bundle = new Bundle();
            bundle.putBoolean("istoken", true);
            bundle.putString("face_token", face_token);
            Intent intent = new Intent(this, ApplyCapitalTurnoverCameraActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

            ToastUtil.showMessage("上传身份证照片成功!", this);
            finish();
        } else {

            ToastUtil.showMessage("上传身份证照片失败!", this);
        }

    }

    @Override
    public void uploadIDCardfoFail() {
        ToastUtil.showMessage("上传身份证照片异常!", this);

    }

    /**
     * Driven by the presenter around its requests; the same dialog is also shown during
     * compression.
     */
    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    /**
     * Built with this activity as the listener for all three rows, which routes them into onClick;
     * touches outside do not close it.
     */
    private void initPhotoDialog() {
        mCustomDialog2 = new CustomDialog(this, 200, 200, R.layout.dialog_photo, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog2.setCanceledOnTouchOutside(false);
        mCustomDialog2.findViewById(R.id.tv_dialog_photo).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.tv_dialog_camera).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.dialog_cancle).setOnClickListener(this);

    }


    /**
     * Compresses the picked or captured image into the directory from getPath; with ignoreBy(100),
     * Luban leaves files of about 100 KB or less uncompressed. On success the result replaces the
     * file of the side in isZheng and OCR starts at once. On error nothing is stored, so any
     * earlier file for that side stays.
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
                        if (isZheng == 0) {
                            fileOne = null;
                            fileOne = file;
                            postOcridcardInfo();

                        } else {
                            fileTwo = null;
                            fileTwo = file;
                            postOcridcardInfo();
                        }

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

    /**
     * Returns the same path whether mkdirs created the directory or it already existed; a failed
     * mkdirs is not reported here.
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
     * The result comes back in onActivityResult under REQUEST_ALBUM_OK as a content Uri.
     */
    private void onAlbumItemClick() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, REQUEST_ALBUM_OK);
    }

    /**
     * 调用摄像头
     */
    private void showCamera() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Launches only when some activity can handle the capture intent; otherwise mTmpFile is
        // left as it was.
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            mTmpFile = OtherUtils.createFile(getApplicationContext());
            // The camera app writes the full image to this file instead of returning it in the
            // result intent, which is why REQUEST_CAMERA reads mTmpFile.
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            startActivityForResult(takePhotoIntent, REQUEST_CAMERA);
        } else {
            ToastUtil.showMessage("未找到摄像头", this);
        }
    }

    /**
     * 调用相册或者摄像头后返回图片路径
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so a previous file for the side stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Returning from the settings screen is only logged; the user must tap the action
                // again to retry.
                case REQUEST_CODE_SETTING:
                    LogUtil.i("PermissionListener", "--------用户从设置回来了");
                    break;
                case REQUEST_CAMERA:
                    compressWithLs(mTmpFile.getAbsolutePath());
                    break;
                case REQUEST_ALBUM_OK:
                    // Each missing piece along the way (no Uri, no cursor row, no path) ends with
                    // a retry prompt instead of compressing.
                    fileUri = data != null ? data.getData() : null;
                    if (fileUri == null) {
                        ToastUtil.showMessage("请重新选择图片!", this);
                        break;
                    }
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // Resolves the content Uri to a file path through the media DATA column;
                    // managedQuery ties the cursor to this activity's lifecycle.
                    Cursor cursor = managedQuery(fileUri, filePathColumn,
                            null, null, null);
                    if (cursor == null || !cursor.moveToFirst()) {
                        ToastUtil.showMessage("请重新选择图片!", this);
                        break;
                    }
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String MyPath = cursor.getString(columnIndex);
                    if (MyPath == null) {
                        ToastUtil.showMessage("请重新选择图片!", this);
                        break;
                    }
                    File file = new File(MyPath);
                    compressWithLs(file.getAbsolutePath());

                    Log.e("/////////////", file + "*****************" + fileUri);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shown when the system asks for a rationale before requesting again: continuing resumes the
     * request, while cancelling stops it and closes the screen.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(ApplyCapitalTurnoverIdCardActivity.this)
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
     * Uses REQUEST_CODE_PERMISSION_CAMERA so the shared listener opens the camera on success.
     */
    private void initPermission() {

        AndPermission.with(ApplyCapitalTurnoverIdCardActivity.this)
                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * 回调监听
     */
    private PermissionListener permissionListener = new PermissionListener() {
        // Shared by both permission requests; the request code picks the action to start.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            switch (requestCode) {
                // The camera request opens the camera and the storage request opens the album.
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

        // Both kinds of denial are only logged. When a permission is permanently denied, a dialog
        // offers the system settings screen under REQUEST_CODE_SETTING, and cancelling it closes
        // this activity.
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
            if (AndPermission.hasAlwaysDeniedPermission(ApplyCapitalTurnoverIdCardActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(ApplyCapitalTurnoverIdCardActivity.this, REQUEST_CODE_SETTING)
                        .setTitle(R.string.dialog_permission_error)
                        .setMessage(R.string.dialog_permission_error_content)
                        .setPositiveButton(R.string.dialog_permission_set)
                        .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            }
        }
    };


}
