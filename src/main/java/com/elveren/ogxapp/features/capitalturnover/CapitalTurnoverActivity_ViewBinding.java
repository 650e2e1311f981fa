/*
 * Butter Knife binding for CapitalTurnoverActivity. The constructor looks up the toolbar, title,
 * progress bar, protocol checkbox and apply button by id and stores them in the activity's fields.
 * It also attaches a debouncing click listener that forwards to onClick. unbind reverses these
 * steps and may run only once.
 */
package com.elveren.ogxapp.features.capitalturnover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds the capital-turnover entry screen and routes clicks on the apply button to onClick.
 */
public class CapitalTurnoverActivity_ViewBinding implements Unbinder {
  private CapitalTurnoverActivity target;

  /**
   * Kept apart from the activity's field, so unbind can still detach the listener after nulling
   * that field.
   */
  private View btCapitalturnoverApplyView;

  @UiThread
  public CapitalTurnoverActivity_ViewBinding(CapitalTurnoverActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalTurnoverActivity_ViewBinding(final CapitalTurnoverActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.dialogProgressApply = Utils.findRequiredViewAsType(source, R.id.dialog_progress_apply, "field 'dialogProgressApply'", ProgressBar.class);
    target.cbCapitalturnoverXieyi = Utils.findRequiredViewAsType(source, R.id.cb_capitalturnover_xieyi, "field 'cbCapitalturnoverXieyi'", CheckBox.class);
    // Fetched as a plain View first, because the same view both fills the field and carries the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bt_capitalturnover_apply, "field 'btCapitalturnoverApply' and method 'onClick'");
    target.btCapitalturnoverApply = Utils.castView(view, R.id.bt_capitalturnover_apply, "field 'btCapitalturnoverApply'", Button.class);
    btCapitalturnoverApplyView = view;
    // Butter Knife's debouncing listener ignores a rapid repeat click, so one tap sends a single
    // agreement request.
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
    CapitalTurnoverActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.dialogProgressApply = null;
    target.cbCapitalturnoverXieyi = null;
    target.btCapitalturnoverApply = null;

    // Removing the listener drops its reference to the activity.
    btCapitalturnoverApplyView.setOnClickListener(null);
    btCapitalturnoverApplyView = null;
  }
}
