/*
 * Connects WithdrawDataActivity's fields to its layout. The constructor finds each required view
 * by id under source and stores it in the matching activity field. It wraps the done button's
 * clicks in a debounced listener that forwards them to the activity's onClick. unbind() clears the
 * target reference, nulls the seven view fields and then detaches the listener.
 */
package com.elveren.ogxapp.features.mywallet.withdraw.data;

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

/**
 * Binds WithdrawDataActivity's views and sends clicks on the done button to target.onClick.
 * unbind() may run only once per binding.
 */
public class WithdrawDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here marks the binding as already used.
   */
  private WithdrawDataActivity target;

  /**
   * Kept so unbind() can remove the listener after the target's fields are cleared.
   */
  private View btWorkerwithdrawdataOkView;

  @UiThread
  public WithdrawDataActivity_ViewBinding(WithdrawDataActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, naming the quoted field,
   * so a layout mismatch fails at bind time rather than as a null later.
   */
  @UiThread
  public WithdrawDataActivity_ViewBinding(final WithdrawDataActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWithdrawdataBankname = Utils.findRequiredViewAsType(source, R.id.tv_withdrawdata_bankname, "field 'tvWithdrawdataBankname'", TextView.class);
    target.tvWithdrawdataCardno = Utils.findRequiredViewAsType(source, R.id.tv_withdrawdata_cardno, "field 'tvWithdrawdataCardno'", TextView.class);
    target.tvWithdrawdataPrice = Utils.findRequiredViewAsType(source, R.id.tv_withdrawdata_price, "field 'tvWithdrawdataPrice'", TextView.class);
    target.tvWithdrawdataShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_withdrawdata_shouxufei, "field 'tvWithdrawdataShouxufei'", TextView.class);
    // Found as a plain View so one reference serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.bt_workerwithdrawdata_ok, "field 'btWorkerwithdrawdataOk' and method 'onClick'");
    target.btWorkerwithdrawdataOk = Utils.castView(view, R.id.bt_workerwithdrawdata_ok, "field 'btWorkerwithdrawdataOk'", Button.class);
    btWorkerwithdrawdataOkView = view;
    // The debouncer lets one click through and ignores others until the main thread re-enables it,
    // so a double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick checks the id, so only this button's id leads to finish().
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDataActivity target = this.target;
    // Nulling target before the clearing steps makes any repeated call stop here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled before the listener is removed, so no bound view stays
    // referenced through the target.
    target.tbToobar = null;
    target.tvTitle = null;
    target.tvWithdrawdataBankname = null;
    target.tvWithdrawdataCardno = null;
    target.tvWithdrawdataPrice = null;
    target.tvWithdrawdataShouxufei = null;
    target.btWorkerwithdrawdataOk = null;

    // Removing the listener keeps a click after unbind() from reaching an activity whose view
    // fields are null.
    btWorkerwithdrawdataOkView.setOnClickListener(null);
    btWorkerwithdrawdataOkView = null;
  }
}
