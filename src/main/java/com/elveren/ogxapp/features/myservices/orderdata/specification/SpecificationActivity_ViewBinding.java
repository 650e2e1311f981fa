/*
 * Stores SpecificationActivity's toolbar, title, count and area labels and its size list in the
 * activity's fields. It adds no listeners, so unbind() only sets those five fields back to null.
 */
package com.elveren.ogxapp.features.myservices.orderdata.specification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds SpecificationActivity's views by id. unbind() clears them again, and it can run only once.
 */
public class SpecificationActivity_ViewBinding implements Unbinder {
  private SpecificationActivity target;

  @UiThread
  public SpecificationActivity_ViewBinding(SpecificationActivity target) {
    // Looks through the whole window, so it must run after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecificationActivity_ViewBinding(SpecificationActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpecificationCount = Utils.findRequiredViewAsType(source, R.id.tv_specification_count, "field 'tvSpecificationCount'", TextView.class);
    target.tvSpecificationArea = Utils.findRequiredViewAsType(source, R.id.tv_specification_area, "field 'tvSpecificationArea'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_specification, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationActivity target = this.target;
    // The first call clears target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.tvSpecificationCount = null;
    target.tvSpecificationArea = null;
    target.mRecyclerView = null;
  }
}
