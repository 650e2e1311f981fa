package com.elveren.ogxapp.takephoto;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Drives the phone camera (android.hardware.Camera) for the face photo screen: which camera is
 * used (the front one when the phone has one), the flash mode, and the one Camera object the
 * screen holds while it is shown. The flash and direction texts of the screen are bound here so
 * they always show the current state.
 */
public class CameraManager {

    private static CameraManager mInstance;

    /**
     * The flash modes the flash text steps through, and the words it shows for them.
     */
    private static final String[] FLASH_MODES = {Camera.Parameters.FLASH_MODE_AUTO,
            Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF};
    private static final String[] FLASH_TEXTS = {"闪光灯:自动", "闪光灯:打开", "闪光灯:关闭"};

    private final Context mContext;
    private Camera mActivityCamera;
    private int mCameraId;
    private int mFlashIndex = 0;
    private TextView m_tvFlashLight;
    private TextView m_tvCameraDireation;

    private CameraManager(Context context) {
        mContext = context;
        mCameraId = findFrontCameraId();
    }

    public static synchronized CameraManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CameraManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * The front camera's id, or 0 (the first camera) when the phone has no front camera.
     */
    private int findFrontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    /**
     * True when the phone has more than one camera to switch between.
     */
    public boolean canSwitch() {
        return Camera.getNumberOfCameras() > 1;
    }

    /**
     * The info of the camera in use. A camera the phone does not describe counts as a back camera
     * mounted at 90 degrees, as phone back cameras are.
     */
    public Camera.CameraInfo getCameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        if (mCameraId < Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(mCameraId, info);
        } else {
            info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            info.orientation = 90;
        }
        return info;
    }

    public boolean isFrontCamera() {
        return getCameraInfo().facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Opens the camera in use for the screen, or returns the one already open.
     */
    public Camera openCamera() {
        if (mActivityCamera == null) {
            mActivityCamera = Camera.open(mCameraId);
            Camera.Parameters parameters = mActivityCamera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mActivityCamera.setParameters(parameters);
            applyFlashMode();
        }
        return mActivityCamera;
    }

    public Camera getActivityCamera() {
        return mActivityCamera;
    }

    /**
     * Moves to the next camera. The open camera is released; the caller opens the new one.
     */
    public void switchCamera() {
        releaseActivityCamera();
        mCameraId = (mCameraId + 1) % Math.max(Camera.getNumberOfCameras(), 1);
        updateOptionMenuView();
    }

    /**
     * Sets the chosen flash mode on the open camera, when that camera has it (front cameras
     * mostly have no flash).
     */
    private void applyFlashMode() {
        if (mActivityCamera == null) {
            return;
        }
        Camera.Parameters parameters = mActivityCamera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(FLASH_MODES[mFlashIndex])) {
            parameters.setFlashMode(FLASH_MODES[mFlashIndex]);
            mActivityCamera.setParameters(parameters);
        }
    }

    /**
     * Binds the flash and direction texts of the screen. A click on the flash text steps to the
     * next flash mode; the direction text only shows which camera is in use, its click is set by
     * the screen.
     */
    public void bindOptionMenuView(TextView flashLight, TextView cameraDireation) {
        m_tvFlashLight = flashLight;
        m_tvCameraDireation = cameraDireation;
        m_tvFlashLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlashIndex = (mFlashIndex + 1) % FLASH_MODES.length;
                applyFlashMode();
                updateOptionMenuView();
            }
        });
        updateOptionMenuView();
    }

    private void updateOptionMenuView() {
        if (m_tvFlashLight != null) {
            m_tvFlashLight.setText(FLASH_TEXTS[mFlashIndex]);
        }
        if (m_tvCameraDireation != null) {
            m_tvCameraDireation.setText(isFrontCamera() ? "前置摄像头" : "后置摄像头");
        }
    }

    /**
     * Lets go of the screen's texts, so the manager keeps no view of a closed screen.
     */
    public void unbinding() {
        if (m_tvFlashLight != null) {
            m_tvFlashLight.setOnClickListener(null);
        }
        m_tvFlashLight = null;
        m_tvCameraDireation = null;
    }

    /**
     * Stops the preview and releases the screen's camera, so other apps can use it.
     */
    public void releaseActivityCamera() {
        if (mActivityCamera != null) {
            mActivityCamera.stopPreview();
            mActivityCamera.release();
            mActivityCamera = null;
        }
    }
}
