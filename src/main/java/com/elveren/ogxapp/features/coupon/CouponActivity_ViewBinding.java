/*
 * Wires CouponActivity's annotated fields to the views in its layout and connects the ll_redbag
 * click to CouponActivity.onClick, then undoes both in unbind. Each lookup fails at bind time with
 * an exception naming the field if its view is absent or of another type.
 */
package com.elveren.ogxapp.features.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Holds the ll_redbag view so unbind can detach the click listener set on it.
   */
  private View view2131297227;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Binding against the window's decor view searches the whole content set by setContentView,
    // which must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivNotcontent = Utils.findRequiredViewAsType(source, R.id.iv_notcontent, "field 'ivNotcontent'", ImageView.class);
    target.tvNotcontent = Utils.findRequiredViewAsType(source, R.id.tv_notcontent, "field 'tvNotcontent'", TextView.class);
    target.tvNotcontent1 = Utils.findRequiredViewAsType(source, R.id.tv_notcontent1, "field 'tvNotcontent1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    view2131297227 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRecyclerView'", RecyclerView.class);
    target.icNotcontent = Utils.findRequiredView(source, R.id.ic_notcontent, "field 'icNotcontent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.ivNotcontent = null;
    target.tvNotcontent = null;
    target.tvNotcontent1 = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.mRecyclerView = null;
    target.icNotcontent = null;

    // Removing the listener drops its hold on the activity through the captured target.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
  }
}
