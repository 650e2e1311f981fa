/*
 * Fills NewActivityActivity's toolbar, title and list fields from its layout and clears them again
 * on unbind(). No listeners are attached.
 */
package com.elveren.ogxapp.features.newmessage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds the activity-centre screen's toolbar, title and list. unbind() may run only once.
 */
public class NewActivityActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is how a repeated call is detected.
     */
    private NewActivityActivity target;

    @UiThread
    public NewActivityActivity_ViewBinding(NewActivityActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewActivityActivity_ViewBinding(NewActivityActivity target, View source) {
        this.target = target;

        target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The list field is bound to the id rv_lend; a layout without that id makes this lookup
        // throw.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lend, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewActivityActivity target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbToobar = null;
        target.tvTitle = null;
        target.mRecyclerView = null;
    }
}
