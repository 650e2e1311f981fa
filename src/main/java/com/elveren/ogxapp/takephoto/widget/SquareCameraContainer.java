package com.elveren.ogxapp.takephoto.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.OtherUtils;
import com.elveren.ogxapp.features.capitalturnover.apply.faceupload.ApplyCapitalTurnoverCameraActivity;
import com.elveren.ogxapp.takephoto.CameraManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A square camera preview. It shows the preview of CameraManager's camera while its screen is
 * started and bound, and takes square pictures: each picture is turned upright, cut to the middle
 * square, saved as a JPEG file and handed to BaseApplication (setCameraBitmap and
 * setmAbsolutePath) before the screen's postTakePhoto is called.
 */
public class SquareCameraContainer extends FrameLayout implements SurfaceHolder.Callback {

    private CameraManager mCameraManager;
    private SurfaceView mSurfaceView;
    private ApplyCapitalTurnoverCameraActivity mActivity;
    private boolean mStarted;
    private boolean mSurfaceReady;
    /**
     * The camera whose preview runs now; null when no preview runs.
     */
    private Camera mPreviewCamera;
    /**
     * True from takePicture until the picture arrives; the camera takes one picture at a time.
     */
    private boolean mTaking;

    public SquareCameraContainer(Context context) {
        this(context, null);
    }

    public SquareCameraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCameraManager = CameraManager.getInstance(context);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * As high as it is wide.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }

    /**
     * Binds the screen that gets the pictures. A started container shows the preview from now on.
     */
    public void bindActivity(ApplyCapitalTurnoverCameraActivity activity) {
        mActivity = activity;
        if (mStarted) {
            startPreview();
        }
    }

    public void onStart() {
        mStarted = true;
        if (mActivity != null) {
            startPreview();
        }
    }

    public void onStop() {
        mStarted = false;
        mPreviewCamera = null;
        mTaking = false;
        mCameraManager.releaseActivityCamera();
    }

    /**
     * Changes to the other camera and shows its preview.
     */
    public void switchCamera() {
        mPreviewCamera = null;
        mTaking = false;
        mCameraManager.switchCamera();
        if (mStarted && mActivity != null) {
            startPreview();
        }
    }

    public void takePicture() {
        if (mTaking) {
            return;
        }
        Camera camera = startPreview();
        mTaking = true;
        camera.takePicture(null, null, mPictureCallback);
    }

    /**
     * Opens the camera if needed and starts its preview, on the surface once it exists.
     */
    private Camera startPreview() {
        Camera camera = mCameraManager.openCamera();
        if (mPreviewCamera != camera) {
            camera.setDisplayOrientation(getDisplayOrientation());
            if (mSurfaceReady) {
                setPreviewDisplay(camera);
            }
            camera.startPreview();
            mPreviewCamera = camera;
        }
        return camera;
    }

    private void setPreviewDisplay(Camera camera) {
        try {
            camera.setPreviewDisplay(mSurfaceView.getHolder());
        } catch (IOException e) {
            LogUtil.e("SquareCameraContainer", "预览失败:" + e.toString());
        }
    }

    /**
     * The screen's rotation in degrees (0, 90, 180 or 270).
     */
    private int getDisplayRotation() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * How far the preview is turned so it shows upright; a front camera's preview is mirrored.
     */
    private int getDisplayOrientation() {
        Camera.CameraInfo info = mCameraManager.getCameraInfo();
        int degrees = getDisplayRotation();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * How far a picture is turned so it stands upright. The display's rotation turns the opposite
     * way to the device, so a front camera adds it and a back camera takes it away.
     */
    private int getPictureRotation() {
        Camera.CameraInfo info = mCameraManager.getCameraInfo();
        int degrees = getDisplayRotation();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        Camera camera = mCameraManager.getActivityCamera();
        if (camera != null && camera == mPreviewCamera) {
            camera.stopPreview();
            setPreviewDisplay(camera);
            camera.startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
    }

    private Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            mTaking = false;
            // Taking a picture stops the preview; it runs again for the next picture.
            mPreviewCamera = null;
            Bitmap bitmap = null;
            String path = null;
            if (data != null) {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            if (bitmap != null) {
                bitmap = toUprightSquare(bitmap);
                File file = OtherUtils.createFile(getContext());
                if (savePicture(bitmap, file)) {
                    path = file.getAbsolutePath();
                }
            } else {
                LogUtil.e("SquareCameraContainer", "拍照失败: 图片无法解码");
            }
            BaseApplication.getInstance().setCameraBitmap(bitmap);
            BaseApplication.getInstance().setmAbsolutePath(path);
            if (mStarted) {
                startPreview();
            }
            if (mActivity != null) {
                mActivity.postTakePhoto();
            }
        }
    };

    /**
     * Turns the picture upright and cuts out its middle square.
     */
    private Bitmap toUprightSquare(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Matrix matrix = new Matrix();
        matrix.postRotate(getPictureRotation());
        return Bitmap.createBitmap(source, x, y, size, size, matrix, true);
    }

    private boolean savePicture(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return true;
        } catch (IOException e) {
            LogUtil.e("SquareCameraContainer", "保存照片失败:" + e.toString());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtil.e("SquareCameraContainer", "保存照片失败:" + e.toString());
                }
            }
        }
    }
}
