/*
 * Binds BillingDetailsManagerActivity's toolbar, title, tab layout and pager to its fields by id.
 * The views are looked up from the window's decor view unless another root is given. unbind nulls
 * those fields once and throws if it is called again.
 */
package com.elveren.ogxapp.features.capitalturnover.billingdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.elveren.ogxapp.R;

public class BillingDetailsManagerActivity_ViewBinding implements Unbinder {
  private BillingDetailsManagerActivity target;

  @UiThread
  public BillingDetailsManagerActivity_ViewBinding(BillingDetailsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingDetailsManagerActivity_ViewBinding(BillingDetailsManagerActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, so
    // renaming an id in the layout fails at bind time.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tl6 = Utils.findRequiredViewAsType(source, R.id.tl_6, "field 'tl6'", CommonTabLayout.class);
    target.vp1 = Utils.findRequiredViewAsType(source, R.id.vp_1, "field 'vp1'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingDetailsManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw above.
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.tl6 = null;
    target.vp1 = null;
  }
}
