/*
 * Links the activity's annotated view fields to views found in a layout and routes ll_redbag
 * clicks to the activity's onClick. Each lookup goes through the required-view helpers, so a
 * missing view or one of the wrong type raises an error instead of leaving a null field. unbind
 * reverses the work: it clears every field and the click listener. It may be called once; a second
 * call throws.
 */
package com.elveren.ogxapp.features.capitalturnover.repaymentdetails.separaterepyment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class SeparateRepaymentDetailsActivity_ViewBinding implements Unbinder {
  private SeparateRepaymentDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener from the ll_redbag view.
   */
  private View view7f0903cb;

  @UiThread
  public SeparateRepaymentDetailsActivity_ViewBinding(SeparateRepaymentDetailsActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // filled it, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeparateRepaymentDetailsActivity_ViewBinding(final SeparateRepaymentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    // Fetched and cast in two steps because the same view also receives a click listener.
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    view7f0903cb = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSeparaterepaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_separaterepayment_money, "field 'tvSeparaterepaymentMoney'", TextView.class);
    target.tvSeparaterepaymentDay = Utils.findRequiredViewAsType(source, R.id.tv_separaterepayment_day, "field 'tvSeparaterepaymentDay'", TextView.class);
    target.tvSeparaterepaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_separaterepayment_title, "field 'tvSeparaterepaymentTitle'", TextView.class);
    target.tvSeparaterepaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_separaterepayment_status, "field 'tvSeparaterepaymentStatus'", TextView.class);
    target.tvSeparaterepaymentOrderid = Utils.findRequiredViewAsType(source, R.id.tv_separaterepayment_orderid, "field 'tvSeparaterepaymentOrderid'", TextView.class);
    target.tvSeparaterepaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_separaterepayment_time, "field 'tvSeparaterepaymentTime'", TextView.class);
    target.tvSeparaterepaymentRetype = Utils.findRequiredViewAsType(source, R.id.tv_separaterepayment_retype, "field 'tvSeparaterepaymentRetype'", TextView.class);
    target.tvSeparaterepaymentHuankuanfaqitime = Utils.findRequiredViewAsType(source, R.id.tv_separaterepayment_huankuanfaqitime, "field 'tvSeparaterepaymentHuankuanfaqitime'", TextView.class);
    target.tvSeparaterepaymentLiushuiid = Utils.findRequiredViewAsType(source, R.id.tv_separaterepayment_liushuiid, "field 'tvSeparaterepaymentLiushuiid'", TextView.class);
    target.llRepaymentOk = Utils.findRequiredViewAsType(source, R.id.ll_repayment_ok, "field 'llRepaymentOk'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeparateRepaymentDetailsActivity target = this.target;
    // Clearing target first marks the binding as spent; this check makes any repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.llRedbag = null;
    target.tvSeparaterepaymentMoney = null;
    target.tvSeparaterepaymentDay = null;
    target.tvSeparaterepaymentTitle = null;
    target.tvSeparaterepaymentStatus = null;
    target.tvSeparaterepaymentOrderid = null;
    target.tvSeparaterepaymentTime = null;
    target.tvSeparaterepaymentRetype = null;
    target.tvSeparaterepaymentHuankuanfaqitime = null;
    target.tvSeparaterepaymentLiushuiid = null;
    target.llRepaymentOk = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
  }
}
