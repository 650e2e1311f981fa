/*
 * Connects DealDataActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, casts it and stores it in the activity's field. It also puts
 * debouncing listeners on the two buttons that forward to the activity's onClick. unbind undoes
 * all of this, clearing the fields and detaching the listeners, and it may run only once per
 * binding.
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

public class DealDataActivity_ViewBinding implements Unbinder {
  private DealDataActivity target;

  /**
   * The two button views are kept here so that unbind can detach their listeners even after the
   * activity's fields are nulled.
   */
  private View view2131296493;

  private View view2131296492;

  @UiThread
  public DealDataActivity_ViewBinding(DealDataActivity target) {
    // With no explicit source view, the window's decor view serves as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealDataActivity_ViewBinding(final DealDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has the wrong type; the string names
    // the field for that error message.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", android.support.v7.widget.Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayprice = Utils.findRequiredViewAsType(source, R.id.tv_payprice, "field 'tvPayprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay_ok, "field 'btPayOk' and method 'onClick'");
    target.btPayOk = Utils.castView(view, R.id.bt_pay_ok, "field 'btPayOk'", Button.class);
    view2131296493 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before calling
    // doClick, which hands the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay_home, "field 'btPayHome' and method 'onClick'");
    target.btPayHome = Utils.castView(view, R.id.bt_pay_home, "field 'btPayHome'", Button.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDealPay = Utils.findRequiredViewAsType(source, R.id.tv_deal_pay, "field 'tvDealPay'", TextView.class);
    target.tvDealAnzhuang1 = Utils.findRequiredViewAsType(source, R.id.tv_deal_anzhuang1, "field 'tvDealAnzhuang1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealDataActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer holds a reference to the activity.
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.tvPayprice = null;
    target.btPayOk = null;
    target.btPayHome = null;
    target.tvDealPay = null;
    target.tvDealAnzhuang1 = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
