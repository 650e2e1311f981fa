package com.elveren.ogxapp.features.shopmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.utils.XWebViewOnScrollUtils;

/**
 * Connects a ShopMallFragment to the views of its inflated layout. The constructor finds each view
 * by id under the given root and stores it in the fragment's fields. unbind drops those references
 * again, so the fragment no longer holds the layout. One binding object serves one bind and unbind
 * cycle, and unbind may run only once.
 */
public class ShopMallFragment_ViewBinding implements Unbinder {
  private ShopMallFragment target;

  @UiThread
  public ShopMallFragment_ViewBinding(ShopMallFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source, so every
    // id here must exist in the layout the fragment inflates.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.vWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'vWebView'", XWebViewOnScrollUtils.class);
    target.vProgress = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'vProgress'", ProgressBar.class);
    target.ivToobarShadow = Utils.findRequiredViewAsType(source, R.id.iv_toobar_shadow, "field 'ivToobarShadow'", ImageView.class);
    target.ivToobarShadow1 = Utils.findRequiredViewAsType(source, R.id.iv_toobar_shadow1, "field 'ivToobarShadow1'", ImageView.class);
    target.ic_httperror = Utils.findRequiredView(source, R.id.ic_httperror, "field 'ic_httperror'");
    target.ivHttpenull = Utils.findRequiredViewAsType(source, R.id.iv_httpenull, "field 'ivHttpenull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMallFragment target = this.target;
    // A second unbind call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tbToobar = null;
    target.vWebView = null;
    target.vProgress = null;
    target.ivToobarShadow = null;
    target.ivToobarShadow1 = null;
    target.ic_httperror = null;
    target.ivHttpenull = null;
  }
}
