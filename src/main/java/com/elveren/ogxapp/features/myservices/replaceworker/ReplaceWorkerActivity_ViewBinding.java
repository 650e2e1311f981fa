package com.elveren.ogxapp.features.myservices.replaceworker;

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
 * Binds the replace-worker screen's title, toolbar and worker list. It is created by
 * ButterKnife.bind(this) in onCreate, after setContentView.
 */
public class ReplaceWorkerActivity_ViewBinding implements Unbinder {
  private ReplaceWorkerActivity target;

  @UiThread
  public ReplaceWorkerActivity_ViewBinding(ReplaceWorkerActivity target) {
    // The decor view is the search root, so the ids must be in the content view already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplaceWorkerActivity_ViewBinding(ReplaceWorkerActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lend, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceWorkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tbToobar = null;
    target.mRecyclerView = null;
  }
}
