/*
 * Looks up CollectActivity's five views by id in a root view and stores them in the activity's
 * fields. The one-argument constructor takes the window's decor view as that root, so it can only
 * work after setContentView has run.
 */
package com.elveren.ogxapp.features.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds CollectActivity's toolbar, title and empty-state views. unbind() clears them and may run only once.
 */
public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class. A layout change that drops one of these ids therefore fails at bind time rather than
    // later.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivNotcontent = Utils.findRequiredViewAsType(source, R.id.iv_notcontent, "field 'ivNotcontent'", ImageView.class);
    target.tvNotcontent = Utils.findRequiredViewAsType(source, R.id.tv_notcontent, "field 'tvNotcontent'", TextView.class);
    target.tvNotcontent1 = Utils.findRequiredViewAsType(source, R.id.tv_notcontent1, "field 'tvNotcontent1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // The target is copied into a local and the field is nulled before the views are cleared, so a
    // second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.ivNotcontent = null;
    target.tvNotcontent = null;
    target.tvNotcontent1 = null;
  }
}
