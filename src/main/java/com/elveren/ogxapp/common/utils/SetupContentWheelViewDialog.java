package com.elveren.ogxapp.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.widget.wheelview.WheelView;
import com.elveren.ogxapp.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

/**
 * Bottom-sheet picker over one list of strings, with cancel and OK. The visible window is the
 * inner mDialog, built with R.style.dialog.
 */
public class SetupContentWheelViewDialog extends Dialog implements
        View.OnClickListener {
    private boolean isRecyc;
    private Context mContext;
    private Dialog mDialog;
    private DateChooseInterface dateChooseInterface;
    private WheelView wl_start_year;
    private TextView mCancle;
    private TextView mOk;
    private ArrayList<String> arry_content = new ArrayList<>();
    private final int MAX_TEXT_SIZE = 18;

    /**
     * The context must be an Activity, because the show and dismiss paths cast it. isRecyc makes
     * the wheel wrap around from the last entry to the first.
     */
    public SetupContentWheelViewDialog(Context context,
                                       DateChooseInterface dateChooseInterface, ArrayList<String> arry_content,
                                       boolean isRecyc) {
        super(context);
        this.mContext = context;
        this.dateChooseInterface = dateChooseInterface;
        this.arry_content = arry_content;
        this.isRecyc = isRecyc;
        mDialog = new Dialog(context, R.style.dialog);
        // The views must exist before initData fills the wheel.
        initView();
        initData();
    }

    private void initData() {
        String[] array = arry_content.toArray(new String[arry_content.size()]);
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getContext(), array);
        wl_start_year.setViewAdapter(adapter);
        adapter.setTextSize(MAX_TEXT_SIZE);
        wl_start_year.setCyclic(isRecyc);
        // Starts on the first entry, so OK without scrolling reports 0.
        wl_start_year.setCurrentItem(0);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_setupcontent, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // Zero padding, full width and bottom gravity anchor the sheet to the bottom edge.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancle:
                dismissDialog();
                break;
            case R.id.tv_dialog_ok:
                // Dismisses first, then reports the selected position in the constructor's list.
                dismissDialog();
                dateChooseInterface.getDateTime(wl_start_year.getCurrentItem());
                break;
        }
    }

    private void dismissDialog() {
        // Off the main thread this returns without touching the window.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            // A finishing Activity is skipped, so no dismiss reaches a window being torn down.
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                mDialog.dismiss();
                SetupContentWheelViewDialog.this.dismiss();
            }
        }
    }

    /**
     * Shows mDialog on the main thread while the Activity is not finishing. Otherwise it does
     * nothing.
     */
    public void showDateChooseDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (mContext != null && !((Activity) mContext).isFinishing() && mDialog != null) {
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
        }
    }

    /**
     * Receives the 0-based position of the chosen entry in the constructor's list.
     */
    public interface DateChooseInterface {
        void getDateTime(int position);
    }
}
