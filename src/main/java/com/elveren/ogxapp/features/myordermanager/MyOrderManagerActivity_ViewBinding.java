/*
 * Binds the order-manager activity's toolbar, title text, tab layout and view pager fields from a
 * view tree, and clears them again when unbinding.
 */
package com.elveren.ogxapp.features.myordermanager;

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

public class MyOrderManagerActivity_ViewBinding implements Unbinder {
  private MyOrderManagerActivity target;

  @UiThread
  public MyOrderManagerActivity_ViewBinding(MyOrderManagerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderManagerActivity_ViewBinding(MyOrderManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent, so a layout missing
    // any of these four views fails here.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tl6 = Utils.findRequiredViewAsType(source, R.id.tl_6, "field 'tl6'", CommonTabLayout.class);
    target.vp1 = Utils.findRequiredViewAsType(source, R.id.vp_1, "field 'vp1'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call hit the check above and throw.
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.tl6 = null;
    target.vp1 = null;
  }
}
