/*
 * Stores five views of DealDataTwoActivity in the activity's fields. It keeps the two button views
 * itself so their listeners can be removed in unbind(), which works once.
 */
package com.elveren.ogxapp.features.myservices.dealdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * ButterKnife binding for DealDataTwoActivity. It looks up each field by id in activity_dealdata
 * and routes both buttons to target.onClick.
 */
public class DealDataTwoActivity_ViewBinding implements Unbinder {
  private DealDataTwoActivity target;

  private View btPayOkView;

  private View btPayHomeView;

  @UiThread
  public DealDataTwoActivity_ViewBinding(DealDataTwoActivity target) {
    // Searches the whole window, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealDataTwoActivity_ViewBinding(final DealDataTwoActivity target, View source) {
    this.target = target;

    View view;
    // The Toolbar is the support library class, so the layout must use that class or the lookup
    // throws.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", android.support.v7.widget.Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayprice = Utils.findRequiredViewAsType(source, R.id.tv_payprice, "field 'tvPayprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay_ok, "field 'btPayOk' and method 'onClick'");
    target.btPayOk = Utils.castView(view, R.id.bt_pay_ok, "field 'btPayOk'", Button.class);
    btPayOkView = view;
    // The debouncing listener drops clicks until the main thread runs the re-enable step it posts,
    // so a double tap on a pay button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay_home, "field 'btPayHome' and method 'onClick'");
    target.btPayHome = Utils.castView(view, R.id.bt_pay_home, "field 'btPayHome'", Button.class);
    btPayHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealDataTwoActivity target = this.target;
    // The first call clears target, so any later call throws here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.tvPayprice = null;
    target.btPayOk = null;
    target.btPayHome = null;

    // Each listener captured target, so detaching it stops the button from keeping the activity
    // reachable.
    btPayOkView.setOnClickListener(null);
    btPayOkView = null;
    btPayHomeView.setOnClickListener(null);
    btPayHomeView = null;
  }
}
