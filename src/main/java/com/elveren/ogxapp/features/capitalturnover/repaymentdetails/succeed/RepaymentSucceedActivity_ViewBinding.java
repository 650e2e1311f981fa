/*
 * Connects RepaymentSucceedActivity to its layout. The constructor finds each annotated view and
 * casts it into the activity's field. It also sets click listeners on the two buttons that forward
 * to the activity's onClick. unbind reverses this by nulling the fields and listeners, and it can
 * run only once.
 */
package com.elveren.ogxapp.features.capitalturnover.repaymentdetails.succeed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class RepaymentSucceedActivity_ViewBinding implements Unbinder {
  private RepaymentSucceedActivity target;

  private View btPayOkView;
  private View btPayHomeView;

  @UiThread
  public RepaymentSucceedActivity_ViewBinding(RepaymentSucceedActivity target) {
    // With no source given, views are searched under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentSucceedActivity_ViewBinding(final RepaymentSucceedActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This is a required lookup: a missing id throws, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.bt_repayment_ok, "field 'btPayOk' and method 'onClick'");
    target.btPayOk = Utils.castView(view, R.id.bt_repayment_ok, "field 'btPayOk'", Button.class);
    // Kept so unbind can remove the listener later.
    btPayOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_repayment_home, "field 'btPayHome' and method 'onClick'");
    target.btPayHome = Utils.castView(view, R.id.bt_repayment_home, "field 'btPayHome'", Button.class);
    btPayHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDealAnzhuang1 = Utils.findRequiredViewAsType(source, R.id.tv_repayment_anzhuang1, "field 'tvDealAnzhuang1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentSucceedActivity target = this.target;
    // target is cleared on the first call, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.btPayOk = null;
    target.btPayHome = null;
    target.tvDealAnzhuang1 = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    btPayOkView.setOnClickListener(null);
    btPayOkView = null;
    btPayHomeView.setOnClickListener(null);
    btPayHomeView = null;
  }
}
