/*
 * Connects ForgetPsdActivity's bound fields and its onClick handler to views in a view tree, and
 * undoes that wiring. The constructor looks up each view by ID and assigns it to the activity. The
 * four clickable views are also kept in this object's own fields, and each gets a debounced
 * listener that forwards to target.onClick. unbind clears the activity's fields and removes those
 * listeners. After unbind, target is null, so a second unbind throws.
 */
package com.elveren.ogxapp.features.fogetpsd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class ForgetPsdActivity_ViewBinding implements Unbinder {
    private ForgetPsdActivity target;
    private View view2131296455;
    private View view2131297030;
    private View view2131296456;
    private View view2131297031;

    @UiThread
    public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
        // Uses the window's decor view as the root. The lookups below only succeed after the
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the ID is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etForgetInputphone = Utils.findRequiredViewAsType(source, R.id.et_forget_inputphone, "field 'etForgetInputphone'", EditText.class);
        target.etForgetInputcode = Utils.findRequiredViewAsType(source, R.id.et_forget_inputcode, "field 'etForgetInputcode'", EditText.class);
        // The lookup and the cast are separate steps here because the raw view is needed for both
        // the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.bt_forget_gtcode, "field 'btForgetGtcode' and method 'onClick'");
        target.btForgetGtcode = Utils.castView(view, R.id.bt_forget_gtcode, "field 'btForgetGtcode'", Button.class);
        view2131296455 = view;
        // A DebouncingOnClickListener ignores a tap that comes right after another one, so a quick
        // double tap on a bound view runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_forget_inputpsd = Utils.findRequiredViewAsType(source, R.id.et_forget_inputpsd, "field 'et_forget_inputpsd'", EditText.class);
        target.et_forget_inputpsd2 = Utils.findRequiredViewAsType(source, R.id.et_forget_inputpsd2, "field 'et_forget_inputpsd2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_forget_ok, "field 'bt_forget_ok' and method 'onClick'");
        target.bt_forget_ok = Utils.castView(view, R.id.bt_forget_ok, "field 'bt_forget_ok'", Button.class);
        view2131296456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scelect_hid, "field 'iv_scelect_hid' and method 'onClick'");
        target.iv_scelect_hid = Utils.castView(view, R.id.iv_scelect_hid, "field 'iv_scelect_hid'", ImageView.class);
        view2131297030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scelect_hid1, "field 'iv_scelect_hid1' and method 'onClick'");
        target.iv_scelect_hid1 = Utils.castView(view, R.id.iv_scelect_hid1, "field 'iv_scelect_hid1'", ImageView.class);
        view2131297031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPsdActivity target = this.target;
        // target is cleared first, so a repeated unbind fails here instead of clearing views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbToobar = null;
        target.tvTitle = null;
        target.etForgetInputphone = null;
        target.etForgetInputcode = null;
        target.btForgetGtcode = null;
        target.et_forget_inputpsd = null;
        target.et_forget_inputpsd2 = null;
        target.bt_forget_ok = null;
        target.iv_scelect_hid = null;
        target.iv_scelect_hid1 = null;

        // The listeners are removed through the stored views because the activity's fields were
        // already nulled above.
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131297030.setOnClickListener(null);
        view2131297030 = null;
        view2131296456.setOnClickListener(null);
        view2131296456 = null;
        view2131297031.setOnClickListener(null);
        view2131297031 = null;
    }
}
