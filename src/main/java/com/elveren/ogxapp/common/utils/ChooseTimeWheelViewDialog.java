/*
 * Shows two scrolling wheels side by side in a dialog anchored to the bottom of the screen: one
 * lists date strings taken from DateMDEBean items, the other lists the 24 hours. The constructor
 * inflates the layout into a separate styled Dialog held in mDialog and then fills both wheels.
 * showDateChooseDialog and dismissDialog act on that inner dialog and do nothing off the main
 * thread or once the Activity is finishing. OK closes the dialog and reports both current indexes
 * to DateChooseInterface.getDateTime; cancel only closes it.
 */
package com.elveren.ogxapp.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.DateMDEBean;
import com.elveren.ogxapp.common.widget.wheelview.OnWheelChangedListener;
import com.elveren.ogxapp.common.widget.wheelview.OnWheelScrollListener;
import com.elveren.ogxapp.common.widget.wheelview.WheelView;
import com.elveren.ogxapp.common.widget.wheelview.adapter.ArrayWheelAdapter;
import com.elveren.ogxapp.common.widget.wheelview.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class ChooseTimeWheelViewDialog extends Dialog implements
        View.OnClickListener {
    /**
     * Applied to both wheels through setCyclic. When true, each wheel wraps from its last entry
     * back to its first.
     */
    private boolean isRecyc = true;
    private Context mContext;
    /**
     * This is the dialog that actually appears on screen, since it holds the inflated layout and
     * style. The outer Dialog that this class extends only routes clicks and dismissal.
     */
    private Dialog mDialog;
    private DateChooseInterface dateChooseInterface;
    private WheelView wl_start_year;
    private WheelView wv_time;
    private TextView mCancle;
    private TextView mOk;
    private ArrayList<DateMDEBean> arry_bankname = new ArrayList<>();
    /**
     * The labels for the first wheel, in the same order as the DateMDEBean list, so a wheel index
     * is also an index into that list.
     */
    private ArrayList<String> arryTime = new ArrayList<>();
    /**
     * The labels for the hour wheel. initBankCard fills it with 24 entries.
     */
    private ArrayList<String> arryTimeHour = new ArrayList<>();
    private int nowBankId = 0;
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 14;
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
        }
    };

    /**
     * The context is later cast to Activity in show and dismiss, so it must be an Activity.
     * initView must run first because initBankCard uses both wheels that it looks up.
     */
    public ChooseTimeWheelViewDialog(Context context,
                                     DateChooseInterface dateChooseInterface, ArrayList<DateMDEBean> arry_bankname,
                                     boolean isRecyc) {
        super(context);
        this.mContext = context;
        this.dateChooseInterface = dateChooseInterface;
        this.arry_bankname = arry_bankname;
        this.isRecyc = isRecyc;
        mDialog = new Dialog(context, R.style.dialog);
        initView();
        initData();

    }

    private void initData() {
        initBankCard();
    }

    private void initBankCard() {
        // Copies each bean's date string in list order. For example, beans with dates X and Y give
        // wheel entries X, Y at indexes 0 and 1.
        for (int i = 0; i < arry_bankname.size(); i++) {
            arryTime.add(arry_bankname.get(i).getDateStr());
            LogUtil.e("initBankCard: " + arry_bankname.get(i).getDateStr());
        }
        // Each label is the hour number followed by 时, so index i always stands for hour i. For
        // example, stopping on 15时 reports 15.
        for (int i = 0; i < 24; i++) {
            arryTimeHour.add(i + "时");
        }

        final String[] array = arryTime.toArray(new String[arryTime.size()]);
        final String[] arrayHour = arryTimeHour.toArray(new String[arryTimeHour.size()]);
        Log.e("----","----"+arryTime.toArray());
        ArrayWheelAdapter<String> adapter0 = new ArrayWheelAdapter<>(
                getContext(), array);

        ArrayWheelAdapter<String> adapterTime = new ArrayWheelAdapter<>(
                getContext(), arrayHour);
        Arrays.asList(array);
        wl_start_year.setViewAdapter(adapter0);
        wv_time.setViewAdapter(adapterTime);
        // Both wheels use MAX_TEXT_SIZE (18) for their text.
        adapter0.setTextSize(MAX_TEXT_SIZE);
        adapterTime.setTextSize(MAX_TEXT_SIZE);
        wl_start_year.setCyclic(isRecyc);
        wv_time.setCyclic(isRecyc);
        // Both wheels start at index 0, so OK without scrolling reports (0, 0).
        wl_start_year.setCurrentItem(0);
        wv_time.setCurrentItem(0);

        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String s = array[newValue];
            }
        });
        wv_time.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String s = arrayHour[newValue];
            }
        });
    }

    /**
     * Matches on text. The adapter view whose trimmed text equals currentItemText gets size 20 in
     * black, and every other view gets MIN_TEXT_SIZE in the parsed color. For example, texts 3时,
     * 4时, 5时 with currentItemText 4时 show 4时 at size 20 and the other two at size 14.
     */
    private void setTextViewSize(String currentItemText, NumericWheelAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String textvCurrentItemText;
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            textvCurrentItemText = textView.getText().toString().trim();
            if (currentItemText.equals(textvCurrentItemText)) {
                textView.setTextSize(20);
                textView.setTextColor(Color.BLACK);
            } else {
                textView.setTextSize(MIN_TEXT_SIZE);
                textView.setTextColor(Color.parseColor("#FF585858"));
            }
        }
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_choosetime, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // Clears the window's default padding. With MATCH_PARENT width, WRAP_CONTENT height and
        // BOTTOM gravity, the dialog spans the full screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        wl_start_year = (WheelView) view.findViewById(R.id.year_wv);
        wv_time = (WheelView) view.findViewById(R.id.wv_time);
        mCancle = (TextView) view.findViewById(R.id.tv_dialog_cancle);
        mOk = (TextView) view.findViewById(R.id.tv_dialog_ok);
        mCancle.setOnClickListener(this);
        mOk.setOnClickListener(this);
    }

    /**
     * Writes str onto the tv_dialog_cancle view found in initView.
     */
    public void setDateDialogTitle(String str) {
        mCancle.setText(str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancle:
                dismissDialog();
                break;
            case R.id.tv_dialog_ok:
                // Dismisses first and then reports the date index followed by the hour index. The
                // callback runs even if dismissDialog returned early.
                dismissDialog();
                dateChooseInterface.getDateTime(wl_start_year.getCurrentItem(), wv_time.getCurrentItem());
                break;
        }
    }

    private void dismissDialog() {
        // A call from any other thread returns silently.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            // Skips dismissal while the Activity is finishing. The cast throws if the context is
            // not an Activity.
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                mDialog.dismiss();
                // Also dismisses the outer Dialog, so both objects end up dismissed.
                ChooseTimeWheelViewDialog.this.dismiss();
            }
        }
    }

    public void showDateChooseDialog() {
        // Showing works only on the main thread and only while the Activity is not finishing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            if (mDialog != null) {
                mDialog.show();
                return;
            } else {
                if (mDialog == null) {
                    return;
                }
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.show();
            }
        }
    }

    /**
     * Receives the date wheel index first and the hour wheel index (0 to 23) second.
     */
    public interface DateChooseInterface {
        void getDateTime(int n_year, int n_month);
    }
}
