/*
 * Binds the setup-services screen's views to fields on SetupServicesActivity, wires eight of them
 * to the activity's single onClick handler, and undoes all of it in unbind. The constructor looks
 * each view up by id under a root view and assigns the fields in a fixed order. It keeps every
 * clickable view in a private field so its listener can be removed later. unbind must run once,
 * after binding, and clears both the activity's fields and the installed listeners; a second call
 * throws.
 */
package com.elveren.ogxapp.features.setupservices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Implements Butter Knife's Unbinder so the owning screen can release every binding through one
 * unbind call.
 */
public class SetupServicesActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private SetupServicesActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind can detach it without
     * another lookup; they are not read anywhere else.
     */
    private View redbagClickView;
    private View stepAddressClickView;
    private View stepContentClickView;
    private View stepTimeClickView;
    private View setupPriceClickView;
    private View clickMoreClickView;
    private View choosePhoneClickView;
    private View okClickView;

    @UiThread
    public SetupServicesActivity_ViewBinding(SetupServicesActivity activity) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set and contain every bound id when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SetupServicesActivity_ViewBinding(final SetupServicesActivity target, View source) {
        // Stored first because unbind depends on it being non-null.
        this.target = target;

        // Reused for every view that needs both a typed field and a click listener.
        View view;
        // A missing id or a view of another class makes Butter Knife throw here, with the quoted
        // description in the message; fields assigned earlier in this constructor stay set.
        target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Looked up untyped first so the same instance can be cast into the field and also kept
        // for removing the listener.
        view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
        target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
        redbagClickView = view;
        // The debouncing listener ignores a further click until it re-enables itself on the next
        // main-thread pass, so a double tap fires onClick once. Every listener here forwards to
        // the same target.onClick, which must tell the views apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The anonymous listener captures target, so this view keeps the activity
                // reachable until unbind removes the listener.
                target.onClick(clickedView);
            }
        });
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_step_address, "field 'llStepAddress' and method 'onClick'");
        target.llStepAddress = Utils.castView(view, R.id.ll_step_address, "field 'llStepAddress'", LinearLayout.class);
        stepAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_step_content, "field 'llStepContent' and method 'onClick'");
        target.llStepContent = Utils.castView(view, R.id.ll_step_content, "field 'llStepContent'", LinearLayout.class);
        stepContentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_step_time, "field 'llStepTime' and method 'onClick'");
        target.llStepTime = Utils.castView(view, R.id.ll_step_time, "field 'llStepTime'", LinearLayout.class);
        stepTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Although this is a TextView, it is clickable and shares the same handler as the layout
        // rows.
        view = Utils.findRequiredView(source, R.id.tv_setp_price, "field 'tvSetpPrice' and method 'onClick'");
        target.tvSetpPrice = Utils.castView(view, R.id.tv_setp_price, "field 'tvSetpPrice'", TextView.class);
        setupPriceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_click_more, "field 'llClickMore' and method 'onClick'");
        target.llClickMore = Utils.castView(view, R.id.ll_click_more, "field 'llClickMore'", LinearLayout.class);
        clickMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views looked up with findRequiredViewAsType get no listener, so unbind only nulls their
        // fields.
        target.tvClickMoreText = Utils.findRequiredViewAsType(source, R.id.tv_click_more_text, "field 'tvClickMoreText'", TextView.class);
        target.llShowMore = Utils.findRequiredViewAsType(source, R.id.ll_show_more, "field 'llShowMore'", LinearLayout.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
        target.ivLoadMore = Utils.findRequiredViewAsType(source, R.id.iv_load_more, "field 'ivLoadMore'", ImageView.class);
        target.etSetupserviceName = Utils.findRequiredViewAsType(source, R.id.et_setupservice_name, "field 'etSetupserviceName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_phone, "field 'llChoosePhone' and method 'onClick'");
        target.llChoosePhone = Utils.castView(view, R.id.ll_choose_phone, "field 'llChoosePhone'", LinearLayout.class);
        choosePhoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etSetupservicePhone = Utils.findRequiredViewAsType(source, R.id.et_setupservice_phone, "field 'etSetupservicePhone'", EditText.class);
        // The confirm button also goes through target.onClick rather than a method of its own.
        view = Utils.findRequiredView(source, R.id.bt_setupservice_ok, "field 'btSetupserviceOk' and method 'onClick'");
        target.btSetupserviceOk = Utils.castView(view, R.id.bt_setupservice_ok, "field 'btSetupserviceOk'", Button.class);
        okClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Both radio buttons are bound separately from their group, so the activity can read
        // either button's checked state or the group's selection.
        target.rbSetupType1 = Utils.findRequiredViewAsType(source, R.id.rb_setup_type1, "field 'rbSetupType1'", RadioButton.class);
        target.rbSetupType2 = Utils.findRequiredViewAsType(source, R.id.rb_setup_type2, "field 'rbSetupType2'", RadioButton.class);
        target.rgSetupType = Utils.findRequiredViewAsType(source, R.id.rg_setup_type, "field 'rgSetupType'", RadioGroup.class);
        target.tvStepAddress = Utils.findRequiredViewAsType(source, R.id.tv_step_address, "field 'tvStepAddress'", TextView.class);
        target.tvStepContent = Utils.findRequiredViewAsType(source, R.id.tv_step_content, "field 'tvStepContent'", TextView.class);
        target.tvStepTime = Utils.findRequiredViewAsType(source, R.id.tv_step_time, "field 'tvStepTime'", TextView.class);
        target.tvSetupservicePrice = Utils.findRequiredViewAsType(source, R.id.tv_setupservice_price, "field 'tvSetupservicePrice'", TextView.class);
        target.tvSetupservicePrice2 = Utils.findRequiredViewAsType(source, R.id.tv_setupservice_price2, "field 'tvSetupservicePrice2'", TextView.class);
        target.etExprrid = Utils.findRequiredViewAsType(source, R.id.et_exprrid, "field 'etExprrid'", EditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetupServicesActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call fails
        // here before reaching the already-nulled click views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call is caught by the check above.
        this.target = null;

        // After this the activity's view fields are null, so the activity must not touch them once
        // unbind has run.
        target.tbToobar = null;
        target.tvTitle = null;
        target.llRedbag = null;
        target.tvRightTitle = null;
        target.llStepAddress = null;
        target.llStepContent = null;
        target.llStepTime = null;
        target.tvSetpPrice = null;
        target.llClickMore = null;
        target.tvClickMoreText = null;
        target.llShowMore = null;
        target.tvLoadMore = null;
        target.ivLoadMore = null;
        target.etSetupserviceName = null;
        target.llChoosePhone = null;
        target.etSetupservicePhone = null;
        target.btSetupserviceOk = null;
        target.rbSetupType1 = null;
        target.rbSetupType2 = null;
        target.rgSetupType = null;
        target.tvStepAddress = null;
        target.tvStepContent = null;
        target.tvStepTime = null;
        target.tvSetupservicePrice = null;
        target.tvSetupservicePrice2 = null;
        target.etExprrid = null;
        target.etNote = null;

        // Removing each listener drops the anonymous class's reference to the activity; the view
        // is then nulled so this binding holds no views either.
        redbagClickView.setOnClickListener(null);
        redbagClickView = null;
        stepAddressClickView.setOnClickListener(null);
        stepAddressClickView = null;
        stepContentClickView.setOnClickListener(null);
        stepContentClickView = null;
        stepTimeClickView.setOnClickListener(null);
        stepTimeClickView = null;
        setupPriceClickView.setOnClickListener(null);
        setupPriceClickView = null;
        clickMoreClickView.setOnClickListener(null);
        clickMoreClickView = null;
        choosePhoneClickView.setOnClickListener(null);
        choosePhoneClickView = null;
        okClickView.setOnClickListener(null);
        okClickView = null;
    }
}
