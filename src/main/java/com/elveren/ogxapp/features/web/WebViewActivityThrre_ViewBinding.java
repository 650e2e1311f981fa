/*
 * Binds five views of WebViewActivityThrre to its fields and routes clicks on tv_webviewback to
 * the activity's onClick, in ButterKnife's Unbinder form. unbind() nulls the fields and detaches
 * the listener, and it may run only once.
 */
package com.elveren.ogxapp.features.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class WebViewActivityThrre_ViewBinding implements Unbinder {
  private WebViewActivityThrre target;

  /**
   * Kept so unbind() can detach the click listener after the matching target field has been
   * nulled.
   */
  private View tvWebviewbackView;

  @UiThread
  public WebViewActivityThrre_ViewBinding(WebViewActivityThrre target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivityThrre_ViewBinding(final WebViewActivityThrre target, View source) {
    this.target = target;

    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    target.ivToobarShadow = Utils.findRequiredViewAsType(source, R.id.iv_toobar_shadow, "field 'ivToobarShadow'", ImageView.class);
    View view;
    // Found once as a plain View and then cast for the field; that same instance receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_webviewback, "field 'tvWebviewback' and method 'onClick'");
    target.tvWebviewback = Utils.castView(view, R.id.tv_webviewback, "field 'tvWebviewback'", TextView.class);
    tvWebviewbackView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding one to target.onClick.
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
    WebViewActivityThrre target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.pbProgressbar = null;
    target.ivToobarShadow = null;
    target.tvWebviewback = null;

    // Uses the stored view, since target.tvWebviewback was already nulled above.
    tvWebviewbackView.setOnClickListener(null);
    tvWebviewbackView = null;
  }
}
