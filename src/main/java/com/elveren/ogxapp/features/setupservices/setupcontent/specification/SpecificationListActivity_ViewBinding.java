/*
 * Connects SpecificationListActivity's annotated fields to views in its layout and routes clicks
 * on the save and add-spec views to its onClick. The one-argument constructor uses the window's
 * decor view as the search root, and the two-argument one does the lookups. unbind reverses this:
 * it clears the fields and both click listeners, and it may be called only once.
 */
package com.elveren.ogxapp.features.setupservices.setupcontent.specification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class SpecificationListActivity_ViewBinding implements Unbinder {
    private SpecificationListActivity target;

    private View view2131297227;
    private View view2131296413;

    @UiThread
    public SpecificationListActivity_ViewBinding(SpecificationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecificationListActivity_ViewBinding(final SpecificationListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the named
        // class; the string names the field for that error message.
        target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
        target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
        // The clicked view is kept so that unbind can remove its listener later.
        view2131297227 = view;
        // DebouncingOnClickListener passes a click on to onClick and drops further clicks that
        // arrive before it resets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lend, "field 'mRecyclerView'", RecyclerView.class);
        target.llAddressTip = Utils.findRequiredViewAsType(source, R.id.ll_address_tip, "field 'llAddressTip'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_addressmanager_save, "field 'btAddressmanagerSave' and method 'onClick'");
        target.btAddressmanagerSave = Utils.castView(view, R.id.bt_addressmanager_save, "field 'btAddressmanagerSave'", Button.class);
        view2131296413 = view;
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
        SpecificationListActivity target = this.target;
        // A second call throws, since the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbToobar = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.llRedbag = null;
        target.mRecyclerView = null;
        target.llAddressTip = null;
        target.btAddressmanagerSave = null;

        // Clearing the listeners stops later clicks from reaching an activity whose fields are now
        // null.
        view2131297227.setOnClickListener(null);
        view2131297227 = null;
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
    }
}
