/*
 * Binds the toolbar, title, progress bar and XWebView of WebViewActivityTwo by id. unbind nulls
 * them again.
 */
package com.elveren.ogxapp.features.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.view.XWebView;

/**
 * Each view is required: a missing id or wrong type throws during construction. unbind may run
 * only once, because a second call finds target null and throws.
 */
public class WebViewActivityTwo_ViewBinding implements Unbinder {
  private WebViewActivityTwo target;

  @UiThread
  public WebViewActivityTwo_ViewBinding(WebViewActivityTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivityTwo_ViewBinding(WebViewActivityTwo target, View source) {
    this.target = target;

    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    target.vWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'vWebView'", XWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivityTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.pbProgressbar = null;
    target.vWebView = null;
  }
}
