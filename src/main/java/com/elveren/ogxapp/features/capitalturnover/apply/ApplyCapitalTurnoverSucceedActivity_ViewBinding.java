/*
 * Binds ApplyCapitalTurnoverSucceedActivity's toolbar, title and confirm button, and routes
 * debounced taps on the button to the activity's onViewClicked. unbind clears these fields and the
 * stored listener view, and it may run only once.
 */
package com.elveren.ogxapp.features.capitalturnover.apply;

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

public class ApplyCapitalTurnoverSucceedActivity_ViewBinding implements Unbinder {
  private ApplyCapitalTurnoverSucceedActivity target;

  private View okView;

  @UiThread
  public ApplyCapitalTurnoverSucceedActivity_ViewBinding(ApplyCapitalTurnoverSucceedActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCapitalTurnoverSucceedActivity_ViewBinding(
      final ApplyCapitalTurnoverSucceedActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Required lookup: a missing or mistyped view fails at bind time with this field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.bt_apply_ok, "field 'btApplyOk' and method 'onViewClicked'");
    target.btApplyOk = Utils.castView(view, R.id.bt_apply_ok, "field 'btApplyOk'", Button.class);
    okView = view;
    // Debounced so quick repeated taps do not reach onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCapitalTurnoverSucceedActivity target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.btApplyOk = null;

    // Removes the listener that captures the activity, then drops the view reference.
    okView.setOnClickListener(null);
    okView = null;
  }
}
