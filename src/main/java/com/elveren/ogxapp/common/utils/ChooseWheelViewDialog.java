/*
 * Lets the user pick one entry from a list of strings on a single scrolling wheel inside a styled
 * dialog, and reports the chosen index to a callback. The constructor inflates the layout into a
 * separate Dialog held in mDialog and fills the wheel with the strings in list order. The sure
 * button closes the dialog and passes the current index to DateChooseInterface.getDateTime; the
 * close icon only closes it. Showing and dismissing act on the inner dialog and do nothing off the
 * main thread or once the Activity is finishing.
 */
package com.elveren.ogxapp.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.BindBankListBean;
import com.elveren.ogxapp.common.widget.wheelview.OnWheelChangedListener;
import com.elveren.ogxapp.common.widget.wheelview.OnWheelScrollListener;
import com.elveren.ogxapp.common.widget.wheelview.WheelView;
import com.elveren.ogxapp.common.widget.wheelview.adapter.ArrayWheelAdapter;
import com.elveren.ogxapp.common.widget.wheelview.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class ChooseWheelViewDialog extends Dialog implements
        View.OnClickListener {
    /**
     * Passed to setCyclic. When true, the wheel wraps from the last entry back to the first.
     */
    private boolean isRecyc = true;
    private Context mContext;
    /**
     * This is the dialog that actually appears on screen, holding the inflated layout and style.
     * The outer Dialog that this class extends only routes clicks and dismissal.
     */
    private Dialog mDialog;
    private DateChooseInterface dateChooseInterface;
    private WheelView wl_start_year;
    private TextView mTitleTextView;
    private Button mSureButton;
    private ImageView mCloseDialog;
    private ArrayList<BindBankListBean.BankListBean> arry_bankcard = new ArrayList<>();
    /**
     * The constructor replaces this with its argument. Its order fixes what the reported index
     * means.
     */
    private ArrayList<String> arry_bankname = new ArrayList<>();
    private int nowBankId = 0;
    private String mBankStr;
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
     * initView must run first because initBankCard uses the wheel it finds.
     */
    public ChooseWheelViewDialog(Context context,
                                 DateChooseInterface dateChooseInterface, ArrayList<String> arry_bankname,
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

        // The array keeps the list's order. For example, the list [A, B, C] with the wheel stopped
        // on C reports index 2.
        final String[] array = arry_bankname.toArray(new String[arry_bankname.size()]);
        Log.e("----", "----" + arry_bankname.toArray());
        ArrayWheelAdapter<String> adapter0 = new ArrayWheelAdapter<String>(
                getContext(), array);
        Arrays.asList(array);
        wl_start_year.setViewAdapter(adapter0);
        adapter0.setTextSize(18);
        wl_start_year.setCyclic(isRecyc);
        // The wheel starts on the first entry, so confirming without scrolling reports 0.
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
     * text are both highlighted.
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
                R.layout.item_choosebank, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // Pads 100 pixels on the left and right of the window decor, so with MATCH_PARENT width
        // the content stops short of both screen edges. No gravity is set, so the window keeps its
        // default placement.
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        wl_start_year = (WheelView) view.findViewById(R.id.year_wv);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);
        mSureButton = (Button) view.findViewById(R.id.bt_dilog_yhk);
        mCloseDialog = (ImageView) view.findViewById(R.id.iv_popo_close);

        mSureButton.setOnClickListener(this);
        mCloseDialog.setOnClickListener(this);
    }

    /**
     * Writes str onto the title_tv view found in initView.
     */
    public void setDateDialogTitle(String str) {
        mTitleTextView.setText(str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dilog_yhk:
                // Dismisses first and then reports the wheel index. The callback runs even if
                // dismissDialog returned early.
                dismissDialog();
                dateChooseInterface.getDateTime(wl_start_year.getCurrentItem());
                break;
            case R.id.iv_popo_close:
                dismissDialog();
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
                ChooseWheelViewDialog.this.dismiss();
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
     * Receives the wheel index of the chosen entry, which is an index into the list given to the
     * constructor.
     */
    public interface DateChooseInterface {
        void getDateTime(int n_bank_id);
    }
}
