/*
 * Connects ApplyReWorkerActivity's annotated fields to views under a root view and routes the
 * choose-photo image's clicks to target.onClick. unbind reverses the bindings: it nulls the fields
 * and detaches the click listener, and it may be called only once.
 */
package com.elveren.ogxapp.features.myservices.applyreworker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class ApplyReWorkerActivity_ViewBinding implements Unbinder {
  private ApplyReWorkerActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the target fields are cleared.
   */
  private View view2131296994;

  @UiThread
  public ApplyReWorkerActivity_ViewBinding(ApplyReWorkerActivity target) {
    // Uses the window's decor view as root, so every id is looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReWorkerActivity_ViewBinding(final ApplyReWorkerActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws when the id is missing, so a layout without any of these views fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.iv_choosephoto, "field 'ivChoosephoto' and method 'onClick'");
    target.ivChoosephoto = Utils.castView(view, R.id.iv_choosephoto, "field 'ivChoosephoto'", ImageView.class);
    view2131296994 = view;
    // The debouncing listener suppresses repeated clicks in quick succession before calling
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.rbAppeal1 = Utils.findRequiredViewAsType(source, R.id.rb_appeal1, "field 'rbAppeal1'", RadioButton.class);
    target.rbAppeal2 = Utils.findRequiredViewAsType(source, R.id.rb_appeal2, "field 'rbAppeal2'", RadioButton.class);
    target.rbAppeal3 = Utils.findRequiredViewAsType(source, R.id.rb_appeal3, "field 'rbAppeal3'", RadioButton.class);
    target.rgAppeal = Utils.findRequiredViewAsType(source, R.id.rg_appeal, "field 'rgAppeal'", RadioGroup.class);
    target.btAppealTijiao = Utils.findRequiredViewAsType(source, R.id.bt_appeal_tijiao, "field 'btAppealTijiao'", Button.class);
    target.etWorkerDesc = Utils.findRequiredViewAsType(source, R.id.et_worker_desc, "field 'etWorkerDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyReWorkerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.ivChoosephoto = null;
    target.gridView = null;
    target.rbAppeal1 = null;
    target.rbAppeal2 = null;
    target.rbAppeal3 = null;
    target.rgAppeal = null;
    target.btAppealTijiao = null;
    target.etWorkerDesc = null;

    // Detaching the listener drops the reference the anonymous listener holds to the activity.
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}
