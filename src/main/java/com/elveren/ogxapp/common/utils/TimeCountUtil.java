package com.elveren.ogxapp.common.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown on a get-code button after a code was sent: the button is off and shows the seconds
 * left, then turns back on as "重新获取验证码".
 */
public class TimeCountUtil extends CountDownTimer {

    private final Activity mActivity;
    private final Button mButton;

    /**
     * millisInFuture is the whole wait and countDownInterval the step, e.g. 60000 and 1000 for a
     * one-minute wait counted in seconds.
     */
    public TimeCountUtil(Activity activity, Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A screen that is closing gets no more updates.
        if (mActivity.isFinishing()) {
            cancel();
            return;
        }
        mButton.setEnabled(false);
        mButton.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取验证码");
        mButton.setEnabled(true);
    }
}
