package com.elveren.ogxapp.common.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a get-code text after a code was sent: the text is off and tells the number the
 * code went to and the seconds left, then turns back on as "重新获取验证码".
 */
public class TimeCountTextViewUtil extends CountDownTimer {

    /**
     * The phone value of a caller that has no number to show.
     */
    private static final String NO_PHONE = "无";

    private final Activity mActivity;
    private final TextView mTextView;
    private final String mPhone;

    /**
     * phone is the number the code was sent to, or "无" when the text shows only the seconds.
     * millisInFuture is the whole wait and countDownInterval the step, e.g. 60000 and 1000.
     */
    public TimeCountTextViewUtil(Activity activity, TextView textView, String phone,
                                 long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.mTextView = textView;
        this.mPhone = phone;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A screen that is closing gets no more updates.
        if (mActivity.isFinishing()) {
            cancel();
            return;
        }
        mTextView.setEnabled(false);
        String seconds = millisUntilFinished / 1000 + "s后重新获取";
        if (mPhone == null || NO_PHONE.equals(mPhone)) {
            mTextView.setText(seconds);
        } else {
            mTextView.setText("验证码已发送至" + mPhone + "，" + seconds);
        }
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setEnabled(true);
    }
}
