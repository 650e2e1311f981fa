/*
 * Fills AppealActivity's annotated view fields from a view tree, routes the submit button's clicks
 * to its onClick, and reverses all of this in unbind. A binding is made per activity instance
 * after setContentView, and unbind may run only once.
 */
package com.elveren.ogxapp.features.myservices.appeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  private View view2131296415;

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent or the view has a different type, so a layout change
    // that drops a view fails at bind time rather than later.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbAppeal1 = Utils.findRequiredViewAsType(source, R.id.rb_appeal1, "field 'rbAppeal1'", RadioButton.class);
    target.rbAppeal2 = Utils.findRequiredViewAsType(source, R.id.rb_appeal2, "field 'rbAppeal2'", RadioButton.class);
    target.rbAppeal3 = Utils.findRequiredViewAsType(source, R.id.rb_appeal3, "field 'rbAppeal3'", RadioButton.class);
    target.rbAppeal4 = Utils.findRequiredViewAsType(source, R.id.rb_appeal4, "field 'rbAppeal4'", RadioButton.class);
    target.rbAppeal5 = Utils.findRequiredViewAsType(source, R.id.rb_appeal5, "field 'rbAppeal5'", RadioButton.class);
    target.rgAppeal = Utils.findRequiredViewAsType(source, R.id.rg_appeal, "field 'rgAppeal'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.bt_appeal_tijiao, "field 'btAppealTijiao' and method 'onClick'");
    target.btAppealTijiao = Utils.castView(view, R.id.bt_appeal_tijiao, "field 'btAppealTijiao'", Button.class);
    // Kept so unbind can detach the listener from the same button.
    view2131296415 = view;
    // The debouncing listener drops taps that arrive before the next frame after a handled one,
    // which limits double submits of a complaint.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAppealDesc = Utils.findRequiredViewAsType(source, R.id.tv_appeal_desc, "field 'tvAppealDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.rbAppeal1 = null;
    target.rbAppeal2 = null;
    target.rbAppeal3 = null;
    target.rbAppeal4 = null;
    target.rbAppeal5 = null;
    target.rgAppeal = null;
    target.btAppealTijiao = null;
    target.tvAppealDesc = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
