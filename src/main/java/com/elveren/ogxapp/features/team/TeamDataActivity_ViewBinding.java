/*
 * The constructor looks up each required view by id under source and writes it into the activity's
 * package-visible fields. unbind clears its own target before clearing those fields.
 */
package com.elveren.ogxapp.features.team;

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
 * Binds the team screen's toolbar, title and task list. unbind() may run only once.
 */
public class TeamDataActivity_ViewBinding implements Unbinder {
    private TeamDataActivity target;

    @UiThread
    public TeamDataActivity_ViewBinding(TeamDataActivity target) {
        // Searches from the decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamDataActivity_ViewBinding(TeamDataActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamDataActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call reaches the check above.
        this.target = null;

        target.tbToobar = null;
        target.tvTitle = null;
        target.mRecyclerView = null;
    }
}
