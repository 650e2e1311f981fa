/*
 * Wires the activity's bound fields and click method to views found under a root view. The
 * constructor looks up each id, casts the view to the field's type and fails if the view is
 * absent. Clicks on the licence image and the next button are routed to target.onClick through a
 * debouncing listener. unbind undoes this once: it clears the target, the view fields and both
 * click listeners, and a second call throws.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.companyupload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class ApplyCapitalTurnoverCompanyActivity_ViewBinding implements Unbinder {
  private ApplyCapitalTurnoverCompanyActivity target;

  private View ivApplyCapitalyurnovercompanyView;
  private View btApplyCapitalyurncompanyNextView;

  @UiThread
  public ApplyCapitalTurnoverCompanyActivity_ViewBinding(ApplyCapitalTurnoverCompanyActivity target) {
    // For an activity, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCapitalTurnoverCompanyActivity_ViewBinding(final ApplyCapitalTurnoverCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.dialogProgressApply = Utils.findRequiredViewAsType(source, R.id.dialog_progress_apply, "field 'dialogProgressApply'", ProgressBar.class);
    // The descriptive string names the field and method, and it appears in the error when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_apply_capitalyurnovercompany, "field 'ivApplyCapitalyurnovercompany' and method 'onClick'");
    target.ivApplyCapitalyurnovercompany = Utils.castView(view, R.id.iv_apply_capitalyurnovercompany, "field 'ivApplyCapitalyurnovercompany'", ImageView.class);
    ivApplyCapitalyurnovercompanyView = view;
    // A debouncing listener suppresses rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply_capitalyurncompany_next, "field 'btApplyCapitalyurncompanyNext' and method 'onClick'");
    target.btApplyCapitalyurncompanyNext = Utils.castView(view, R.id.bt_apply_capitalyurncompany_next, "field 'btApplyCapitalyurncompanyNext'", Button.class);
    btApplyCapitalyurncompanyNextView = view;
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
    ApplyCapitalTurnoverCompanyActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.dialogProgressApply = null;
    target.ivApplyCapitalyurnovercompany = null;
    target.btApplyCapitalyurncompanyNext = null;

    // The view references are kept separately so the listeners can still be removed after the
    // target's fields are nulled.
    ivApplyCapitalyurnovercompanyView.setOnClickListener(null);
    ivApplyCapitalyurnovercompanyView = null;
    btApplyCapitalyurncompanyNextView.setOnClickListener(null);
    btApplyCapitalyurncompanyNextView = null;
  }
}
