package com.elveren.ogxapp.common.utils;

import android.app.Dialog;
import android.content.Context;

import com.elveren.ogxapp.R;

/**
 * Small "loading" box shown while a request runs; the screen dismisses it when the answer comes.
 * A touch outside does not close it, the back key does.
 */
public class DataLoadingDialog extends Dialog {

    public DataLoadingDialog(Context context) {
        super(context, R.style.Theme_dialog);
        setContentView(R.layout.dialog_data_loading);
        setCanceledOnTouchOutside(false);
    }
}
