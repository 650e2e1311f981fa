/*
 * Wires WithdrawActivity's layout into its fields and its click handling. The two-argument
 * constructor looks up each view by id under a given root and assigns it to the activity's field.
 * It attaches debounced listeners to the bank-card row and the confirm button, and both call the
 * activity's onClick with the clicked view. unbind() nulls every field it set and detaches those
 * two listeners, clearing target first so a second call throws IllegalStateException.
 */
package com.elveren.ogxapp.features.mywallet.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds WithdrawActivity's views and sends clicks on the bank-card row and the confirm button to
 * target.onClick. unbind() may run only once per binding.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null value here to detect a repeated
   * call.
   */
  private WithdrawActivity target;

  /**
   * The clickable views are kept here so unbind() can remove their listeners after the target's
   * fields are cleared.
   */
  private View llWithdrawBankcardView;

  /**
   * The confirm button, held for the same reason as the bank-card row.
   */
  private View btWithdrawOkView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the Utils lookups throw, with a message built
   * from the quoted description string.
   */
  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found as a plain View first so the same reference can be cast into the typed field and also
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_bankcard, "field 'llWithdrawBankcard' and method 'onClick'");
    target.llWithdrawBankcard = Utils.castView(view, R.id.ll_withdraw_bankcard, "field 'llWithdrawBankcard'", LinearLayout.class);
    llWithdrawBankcardView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after
    // this one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which tells them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.tvWithdrawBankname = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bankname, "field 'tvWithdrawBankname'", TextView.class);
    target.tvWithdrawBankcard = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bankcard, "field 'tvWithdrawBankcard'", TextView.class);
    target.etWithdrawPrice = Utils.findRequiredViewAsType(source, R.id.et_withdraw_price, "field 'etWithdrawPrice'", EditText.class);
    target.tvWithdrawYue = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_yue, "field 'tvWithdrawYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_withdraw_ok, "field 'btWithdrawOk' and method 'onClick'");
    target.btWithdrawOk = Utils.castView(view, R.id.bt_withdraw_ok, "field 'btWithdrawOk'", Button.class);
    btWithdrawOkView = view;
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
    WithdrawActivity target = this.target;
    // Because target is cleared just below, any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llWithdrawBankcard = null;
    target.tvWithdrawBankname = null;
    target.tvWithdrawBankcard = null;
    target.etWithdrawPrice = null;
    target.tvWithdrawYue = null;
    target.btWithdrawOk = null;

    // Removing the listeners keeps a late click from calling onClick on an activity whose view
    // fields are now null.
    llWithdrawBankcardView.setOnClickListener(null);
    llWithdrawBankcardView = null;
    btWithdrawOkView.setOnClickListener(null);
    btWithdrawOkView = null;
  }
}
