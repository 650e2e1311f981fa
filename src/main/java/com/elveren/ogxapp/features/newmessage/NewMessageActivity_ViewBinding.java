/*
 * Binds NewMessageActivity's views: the constructor finds the toolbar, title, clickable row and
 * container in a source view, assigns them to the activity's fields, and sends the row's clicks to
 * the activity's onClick. unbind undoes this by nulling those fields and removing the click
 * listener, and it can succeed only once per binding.
 */
package com.elveren.ogxapp.features.newmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class NewMessageActivity_ViewBinding implements Unbinder {
    private NewMessageActivity target;

    private View llMessageActivityView;

    @UiThread
    public NewMessageActivity_ViewBinding(NewMessageActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the activity's
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMessageActivity_ViewBinding(final NewMessageActivity target, View source) {
        this.target = target;

        target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The row view is kept in a field so that unbind can remove the listener that is set on it
        // below.
        view = Utils.findRequiredView(source, R.id.ll_message_activity, "field 'llMessageActivity' and method 'onClick'");
        target.llMessageActivity = Utils.castView(view, R.id.ll_message_activity, "field 'llMessageActivity'", LinearLayout.class);
        llMessageActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llRongContainer = Utils.findRequiredViewAsType(source, R.id.ll_rong_container, "field 'llRongContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMessageActivity target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbToobar = null;
        target.tvTitle = null;
        target.llMessageActivity = null;
        target.llRongContainer = null;

        llMessageActivityView.setOnClickListener(null);
        llMessageActivityView = null;
    }
}
