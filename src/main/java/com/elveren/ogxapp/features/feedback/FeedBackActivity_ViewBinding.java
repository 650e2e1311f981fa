/*
 * Looks up FeedBackActivity's toolbar, title, choose-photo image and grid by id and stores them in
 * its fields. Clicks on the image are sent to target.onClick. The one-argument constructor takes
 * the window's decor view as root, so it works only after the content view is set. unbind nulls
 * the four fields and then detaches the listener through the saved view.
 */
package com.elveren.ogxapp.features.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds FeedBackActivity's views and sends clicks on the choose-photo image to target.onClick.
 * unbind() reverses this and may run only once.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Held apart from the target's field so the listener can still be removed after that field is
   * nulled.
   */
  private View ivChoosephotoView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View and then cast, so the same object serves both as the field and as
    // the listener's host. A missing id or a wrong type throws here.
    view = Utils.findRequiredView(source, R.id.iv_choosephoto, "field 'ivChoosephoto' and method 'onClick'");
    target.ivChoosephoto = Utils.castView(view, R.id.iv_choosephoto, "field 'ivChoosephoto'", ImageView.class);
    ivChoosephotoView = view;
    // The debouncing listener drops a click that repeats before its reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid is bound after the click hookup, but the order does not matter because each lookup
    // reads a different id.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // target is read into a local and nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.ivChoosephoto = null;
    target.gridView = null;

    ivChoosephotoView.setOnClickListener(null);
    ivChoosephotoView = null;
  }
}
