/*
 * Binds the repayment details activity's view fields to views found under a root view, and routes
 * clicks on three of them to the activity's onClick. The constructor fills each field with a
 * required lookup, so a missing id or a view of the wrong type fails there, not later on first
 * use. The three clickable views are kept in their own fields so that unbind, which must be called
 * once after binding, can remove their listeners after the activity's fields are cleared.
 */
package com.elveren.ogxapp.features.capitalturnover.repaymentdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class RepaymentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private RepaymentDetailsActivity target;

  /**
   * Each of these three fields keeps one clickable view so its listener can still be removed after
   * the activity's own field for it has been set to null.
   */
  private View view2131297227;

  private View view2131296550;

  private View view2131298409;

  @UiThread
  public RepaymentDetailsActivity_ViewBinding(RepaymentDetailsActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentDetailsActivity_ViewBinding(final RepaymentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    // The lookup and the cast are split here so the raw view can also be stored for unbinding; the
    // text names both the field and the method and is used only in the failure message.
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    view2131297227 = view;
    // The debouncing listener ignores a repeated tap that arrives before the first one has been
    // handled, so onClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, so the activity must tell the views apart by
        // the id of v.
        target.onClick(v);
      }
    });
    target.tvRepaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_repayment_money, "field 'tvRepaymentMoney'", TextView.class);
    target.tvRepaymentDay = Utils.findRequiredViewAsType(source, R.id.tv_repayment_day, "field 'tvRepaymentDay'", TextView.class);
    target.tvRepaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_repayment_title, "field 'tvRepaymentTitle'", TextView.class);
    target.tvRepaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_repayment_status, "field 'tvRepaymentStatus'", TextView.class);
    target.tvRepaymentOrderid = Utils.findRequiredViewAsType(source, R.id.tv_repayment_orderid, "field 'tvRepaymentOrderid'", TextView.class);
    target.tvRepaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_repayment_time, "field 'tvRepaymentTime'", TextView.class);
    target.tvRepaymentRetype = Utils.findRequiredViewAsType(source, R.id.tv_repayment_retype, "field 'tvRepaymentRetype'", TextView.class);
    target.tvRepaymentHuankuanfaqitime = Utils.findRequiredViewAsType(source, R.id.tv_repayment_huankuanfaqitime, "field 'tvRepaymentHuankuanfaqitime'", TextView.class);
    target.tvRepaymentLiushuiid = Utils.findRequiredViewAsType(source, R.id.tv_repayment_liushuiid, "field 'tvRepaymentLiushuiid'", TextView.class);
    target.llRepaymentOk = Utils.findRequiredViewAsType(source, R.id.ll_repayment_ok, "field 'llRepaymentOk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_workerwithdrawdata_ok, "field 'btWorkerwithdrawdataOk' and method 'onClick'");
    target.btWorkerwithdrawdataOk = Utils.castView(view, R.id.bt_workerwithdrawdata_ok, "field 'btWorkerwithdrawdataOk'", Button.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repaymentdetails_look, "field 'tvRepaymentdetailsLook' and method 'onClick'");
    target.tvRepaymentdetailsLook = Utils.castView(view, R.id.tv_repaymentdetails_look, "field 'tvRepaymentdetailsLook'", TextView.class);
    view2131298409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_separate, "field 'mRecyclerView'", RecyclerView.class);
    target.llRepaymentSeparate = Utils.findRequiredViewAsType(source, R.id.ll_repayment_separate, "field 'llRepaymentSeparate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing twice.
    RepaymentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.llRedbag = null;
    target.tvRepaymentMoney = null;
    target.tvRepaymentDay = null;
    target.tvRepaymentTitle = null;
    target.tvRepaymentStatus = null;
    target.tvRepaymentOrderid = null;
    target.tvRepaymentTime = null;
    target.tvRepaymentRetype = null;
    target.tvRepaymentHuankuanfaqitime = null;
    target.tvRepaymentLiushuiid = null;
    target.llRepaymentOk = null;
    target.btWorkerwithdrawdataOk = null;
    target.tvRepaymentdetailsLook = null;
    target.mRecyclerView = null;
    target.llRepaymentSeparate = null;

    // The anonymous listeners capture target, so leaving them set would keep the activity
    // reachable from its views.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131298409.setOnClickListener(null);
    view2131298409 = null;
  }
}
