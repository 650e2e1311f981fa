/*
 * Shows a list of banks on one scrolling wheel inside a dialog anchored to the bottom of the
 * screen, and reports the chosen position to a callback. The constructor inflates the layout into
 * a separate styled Dialog held in mDialog. It then fills the wheel with bank names in list order,
 * so a wheel index is also an index into the list passed in. showDateChooseDialog and
 * dismissDialog act on that inner dialog and do nothing off the main thread or once the Activity
 * is finishing. OK closes the dialog and passes the current wheel index to
 * DateChooseInterface.getDateTime; cancel only closes it.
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
import com.elveren.ogxapp.common.bean.ogx.BankListBean;
import com.elveren.ogxapp.common.widget.wheelview.OnWheelChangedListener;
import com.elveren.ogxapp.common.widget.wheelview.OnWheelScrollListener;
import com.elveren.ogxapp.common.widget.wheelview.WheelView;
import com.elveren.ogxapp.common.widget.wheelview.adapter.ArrayWheelAdapter;
import com.elveren.ogxapp.common.widget.wheelview.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class BankListWheelViewDialog extends Dialog implements
        View.OnClickListener {
    /**
     * Passed to setCyclic. When true, the wheel wraps from the last name back to the first.
     */
    private boolean isRecyc = true;
    private Context mContext;
    /**
     * This is the dialog that actually appears on screen, since it holds the inflated layout and
     * the dialog style. The outer Dialog that this class extends only routes clicks and dismissal.
     */
    private Dialog mDialog;
    private DateChooseInterface dateChooseInterface;
    private WheelView wl_start_year;
    private TextView mCancle;
    private TextView mOk;
    /**
     * The constructor replaces this with its argument. The order of this list fixes what the index
     * sent to the callback means.
     */
    private ArrayList<BankListBean.ListBean> arry_bankcard = new ArrayList<>();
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
     * initView must run before initData because initBankCard uses the wheel that initView looks
     * up.
     */
    public BankListWheelViewDialog(Context context,
                                   DateChooseInterface dateChooseInterface, ArrayList<BankListBean.ListBean> arry_bankname,
                                   boolean isRecyc) {
        super(context);
        this.mContext = context;
        this.dateChooseInterface = dateChooseInterface;
        this.arry_bankcard = arry_bankname;
        this.isRecyc = isRecyc;
        mDialog = new Dialog(context, R.style.dialog);
        initView();
        initData();

    }

    private void initData() {
        initBankCard();
    }

    private void initBankCard() {

        // The wheel shows the bank names, at the same positions as the banks in arry_bankcard.
        final String[] array = new String[arry_bankcard.size()];
        // For example, banks A, B, C give the array {A, B, C}. Stopping the wheel on B leaves
        // index 1, which is what OK reports.
        for (int i = 0; i < array.length; i++) {
            array[i] = arry_bankcard.get(i).getBankName();
        }
        Log.e("----","----"+arry_bankcard.toArray());
        ArrayWheelAdapter<String> adapter0 = new ArrayWheelAdapter<String>(
                getContext(), array);
        Arrays.asList(array);
        wl_start_year.setViewAdapter(adapter0);
        adapter0.setTextSize(18);
        wl_start_year.setCyclic(isRecyc);
        // The wheel starts on the first bank, so pressing OK without scrolling reports 0.
        wl_start_year.setCurrentItem(0);

        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String s = array[newValue];
            }
        });
    }

    /**
     * Matches on text. The adapter view whose trimmed text equals currentItemText gets size 20 in
     * black, and every other view gets MIN_TEXT_SIZE in the parsed color. Two views with the same
     * text are both highlighted. For example, texts 4, 5, 6 with currentItemText 5 show 5 at size
     * 20 and 4 and 6 at size 14.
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
                R.layout.dialog_setupcontent, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // Clears the window's default padding. Together with MATCH_PARENT width, WRAP_CONTENT
        // height and BOTTOM gravity, the dialog spans the full screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        wl_start_year = (WheelView) view.findViewById(R.id.year_wv);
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
                // Dismisses first and then reports. The callback runs even when dismissDialog
                // returned early, for example while the Activity is finishing.
                dismissDialog();
                dateChooseInterface.getDateTime(wl_start_year.getCurrentItem());
                break;
        }
    }

    private void dismissDialog() {
        // A call from any other thread returns silently without closing anything.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            // Skips dismissal while the Activity is finishing. The cast throws if the context is
            // not an Activity.
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                mDialog.dismiss();
                // Also dismisses the outer Dialog, so both objects end up dismissed.
                BankListWheelViewDialog.this.dismiss();
            }
        }
    }

    public void showDateChooseDialog() {
        // Showing works only from the main thread, and only while the Activity is not finishing.
        // Otherwise the call does nothing.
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
     * Callback that receives the wheel index of the chosen bank, which is an index into the list
     * given to the constructor.
     */
    public interface DateChooseInterface {
        void getDateTime(int n_bank_id);
    }
}
