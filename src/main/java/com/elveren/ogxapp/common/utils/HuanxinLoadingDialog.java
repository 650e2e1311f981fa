package com.elveren.ogxapp.common.utils;

import android.app.Dialog;
import android.content.Context;

import com.elveren.ogxapp.R;

/**
 * The animated box shown while the login and phone-binding screens sign in; their handlers show
 * and dismiss it. A touch outside does not close it, the back key does.
 */
public class HuanxinLoadingDialog extends Dialog {

    public HuanxinLoadingDialog(Context context) {
        super(context, R.style.Theme_dialog);
        setContentView(R.layout.dialog_huanxin_loading);
        setCanceledOnTouchOutside(false);
    }
}
