/*
 * Connects ReplacePhoneActivity's views to its fields and click handler, and undoes that on
 * unbind. The constructor looks up each view by id under the given root and stores it in the
 * matching activity field. The get-code and confirm views also get a DebouncingOnClickListener
 * that forwards to the activity's onClick. Those two views are kept in fields so that unbind can
 * remove their listeners after clearing the activity fields.
 */
package com.elveren.ogxapp.features.setting.accountsecurity.replacephone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class ReplacePhoneActivity_ViewBinding implements Unbinder {
    private ReplacePhoneActivity target;

    private View view2131298410;
    private View view2131296505;

    @UiThread
    public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target) {
        // With only the activity given, the window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplacePhoneActivity_ViewBinding(final ReplacePhoneActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if the id is missing or the view has another type, so
        // the layout and the field types must agree.
        target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOldphone = Utils.findRequiredViewAsType(source, R.id.tv_oldphone, "field 'tvOldphone'", TextView.class);
        target.etLoginInputphone = Utils.findRequiredViewAsType(source, R.id.et_login_inputphone, "field 'etLoginInputphone'", EditText.class);
        target.etLoginInputcode = Utils.findRequiredViewAsType(source, R.id.et_login_inputcode, "field 'etLoginInputcode'", EditText.class);
        // Looked up first as a plain View so that the same reference is cast into the field and
        // also given the listener.
        view = Utils.findRequiredView(source, R.id.tv_replace_getcode, "field 'tvReplaceGetcode' and method 'onClick'");
        target.tvReplaceGetcode = Utils.castView(view, R.id.tv_replace_getcode, "field 'tvReplaceGetcode'", TextView.class);
        view2131298410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_replace_ok, "field 'btReplaceOk' and method 'onClick'");
        target.btReplaceOk = Utils.castView(view, R.id.bt_replace_ok, "field 'btReplaceOk'", Button.class);
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplacePhoneActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbToobar = null;
        target.tvTitle = null;
        target.tvOldphone = null;
        target.etLoginInputphone = null;
        target.etLoginInputcode = null;
        target.tvReplaceGetcode = null;
        target.btReplaceOk = null;

        // Removing the listeners means the views no longer call back into the released activity.
        view2131298410.setOnClickListener(null);
        view2131298410 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
    }
}
