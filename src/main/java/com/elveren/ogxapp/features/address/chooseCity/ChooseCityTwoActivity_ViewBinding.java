/*
 * Fills the five view fields of the second-level city screen from its layout and clears them on
 * unbind. One constructor starts its search from the activity's window decor view, and the other
 * from a root view passed in. The target is dropped on unbind, so unbinding works only once.
 */
package com.elveren.ogxapp.features.address.chooseCity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class ChooseCityTwoActivity_ViewBinding implements Unbinder {
  private ChooseCityTwoActivity target;

  @UiThread
  public ChooseCityTwoActivity_ViewBinding(ChooseCityTwoActivity target) {
    // The decor view is used as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityTwoActivity_ViewBinding(ChooseCityTwoActivity target, View source) {
    this.target = target;

    // Each id must resolve to a view of the stated type, or the lookup throws with the quoted
    // field name in its message.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRedbag = Utils.findRequiredViewAsType(source, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lend, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityTwoActivity target = this.target;
    // A repeated unbind sees the null target and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.mRecyclerView = null;
  }
}
