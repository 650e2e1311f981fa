/*
 * Looks up GallerFragment's toolbar and title inside the root view that the fragment passes in,
 * and unbind sets both fields back to null.
 */
package com.elveren.ogxapp.features.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds GallerFragment's toolbar and title. unbind() clears them and may run only once.
 */
public class GallerFragment_ViewBinding implements Unbinder {
  private GallerFragment target;

  /**
   * This is the only constructor because a fragment has no window of its own, so the caller has to
   * supply the root.
   */
  @UiThread
  public GallerFragment_ViewBinding(GallerFragment target, View source) {
    this.target = target;

    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first makes any later unbind throw.
    GallerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
  }
}
