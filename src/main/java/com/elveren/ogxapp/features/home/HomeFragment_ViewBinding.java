/*
 * Looks up the home tab's eight views by id in the fragment's root view and stores them in its
 * fields. ll_address and ll_toobar_message each get a debouncing listener, and both listeners call
 * the same target.onClick. That method therefore has to tell the two apart by view id. unbind
 * nulls all eight fields and then removes both listeners through the two saved views.
 */
package com.elveren.ogxapp.features.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds the home tab's toolbar views and list, and the clicks on ll_address and
 * ll_toobar_message. unbind() may run only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These two are kept apart from the target's fields so that their listeners can still be
     * removed after unbind has nulled those fields.
     */
    private View llAddressView;
    private View llToobarMessageView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Fetched untyped and then cast to LinearLayout. A missing id or a different class throws
        // here, at bind time.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The tapped view is passed on so that onClick can switch on its id.
                target.onClick(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivToobarMessage = Utils.findRequiredViewAsType(source, R.id.iv_toobar_message, "field 'ivToobarMessage'", ImageView.class);
        target.tvToobarMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_toobar_message_count, "field 'tvToobarMessageCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_toobar_message, "field 'llToobarMessage' and method 'onClick'");
        // This one is cast to RelativeLayout, so the layout element and the field's type must stay
        // matched.
        target.llToobarMessage = Utils.castView(view, R.id.ll_toobar_message, "field 'llToobarMessage'", RelativeLayout.class);
        llToobarMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The list is bound under the id rv.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // target is copied into a local and nulled first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbToobar = null;
        target.tvTitle = null;
        target.llAddress = null;
        target.tvName = null;
        target.ivToobarMessage = null;
        target.tvToobarMessageCount = null;
        target.llToobarMessage = null;
        target.mRecyclerView = null;

        // Detaching the listeners drops their references to the fragment.
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llToobarMessageView.setOnClickListener(null);
        llToobarMessageView = null;
    }
}
