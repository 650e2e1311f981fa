package com.elveren.ogxapp.features.capitalturnover.apply.faceupload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds the title and the toolbar of the face camera screen. The camera views themselves are
 * looked up by the activity with findViewById.
 */
public class ApplyCapitalTurnoverCameraActivity_ViewBinding implements Unbinder {
  private ApplyCapitalTurnoverCameraActivity target;

  @UiThread
  public ApplyCapitalTurnoverCameraActivity_ViewBinding(ApplyCapitalTurnoverCameraActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCapitalTurnoverCameraActivity_ViewBinding(ApplyCapitalTurnoverCameraActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCapitalTurnoverCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tbToobar = null;
  }
}
