/*
 * Stand-in for CountdownView (not served here): a TextView that shows a remaining time as
 * HH:MM:SS (hours run past 24); start(ms) counts it down once a second until zero, stop() halts
 * it, updateShow(ms) shows a given remaining time and allShowZero() shows 00:00:00.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mEndTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long remain = mEndTime - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                allShowZero();
                return;
            }
            updateShow(remain);
            mHandler.postDelayed(this, Math.min(remain, 1000));
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        allShowZero();
    }

    /** Counts down from millisecond. */
    public void start(long millisecond) {
        stop();
        if (millisecond <= 0) {
            allShowZero();
            return;
        }
        mEndTime = SystemClock.elapsedRealtime() + millisecond;
        mTick.run();
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
    }

    /** Shows the given remaining time; zero or less shows zeros. */
    public void updateShow(long ms) {
        if (ms < 0) {
            ms = 0;
        }
        long seconds = ms / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60));
    }

    public void allShowZero() {
        updateShow(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
