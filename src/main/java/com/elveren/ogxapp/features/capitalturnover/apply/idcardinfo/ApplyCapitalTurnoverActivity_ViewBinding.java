/*
 * Connects the activity's annotated fields and its next-button click handler to the views in its
 * layout, and later disconnects them. The constructor looks up each view by id under the source
 * view, casts it to the field's type, assigns it to the activity, and gives the next button a
 * click listener that forwards to the activity's onClick. unbind reverses this once: it clears the
 * stored target, nulls every bound field and removes the button listener.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.idcardinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class ApplyCapitalTurnoverActivity_ViewBinding implements Unbinder {
  private ApplyCapitalTurnoverActivity target;

  private View btApplyCapitalyurnoverNextView;

  @UiThread
  public ApplyCapitalTurnoverActivity_ViewBinding(ApplyCapitalTurnoverActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCapitalTurnoverActivity_ViewBinding(final ApplyCapitalTurnoverActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etApplyCapitalyurnoverName = Utils.findRequiredViewAsType(source, R.id.et_apply_capitalyurnover_name, "field 'etApplyCapitalyurnoverName'", EditText.class);
    target.etApplyCapitalyurnoverId = Utils.findRequiredViewAsType(source, R.id.et_apply_capitalyurnover_id, "field 'etApplyCapitalyurnoverId'", EditText.class);
    // The button is fetched as a plain View first so the same reference can be cast into the field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.bt_apply_capitalyurnover_next, "field 'btApplyCapitalyurnoverNext' and method 'onClick'");
    target.btApplyCapitalyurnoverNext = Utils.castView(view, R.id.bt_apply_capitalyurnover_next, "field 'btApplyCapitalyurnoverNext'", Button.class);
    // Kept so unbind can remove the listener after the activity's field is nulled.
    btApplyCapitalyurnoverNextView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a double
    // tap on next triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dialogProgressApply = Utils.findRequiredViewAsType(source, R.id.dialog_progress_apply, "field 'dialogProgressApply'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCapitalTurnoverActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.etApplyCapitalyurnoverName = null;
    target.etApplyCapitalyurnoverId = null;
    target.btApplyCapitalyurnoverNext = null;
    target.dialogProgressApply = null;

    btApplyCapitalyurnoverNextView.setOnClickListener(null);
    btApplyCapitalyurnoverNextView = null;
  }
}
