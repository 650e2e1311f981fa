/*
 * Connects the activity's annotated fields to views in its layout by id and routes clicks on
 * ll_redbag to the activity's onClick. The one-argument constructor uses the window's decor view
 * as the search root; the two-argument one does the lookups, each failing with an exception if the
 * id is missing or the view has the wrong type. unbind reverses this by nulling every bound field
 * and removing the click listener.
 */
package com.elveren.ogxapp.features.capitalturnover.dredge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.utils.ObservableScrollView;

public class DredgeCapitalTurnoverInfoActivity_ViewBinding implements Unbinder {
  private DredgeCapitalTurnoverInfoActivity target;

  /**
   * Kept so unbind can still remove the click listener after llRedbag on the activity has been
   * nulled.
   */
  private View llRedbagView;

  @UiThread
  public DredgeCapitalTurnoverInfoActivity_ViewBinding(DredgeCapitalTurnoverInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DredgeCapitalTurnoverInfoActivity_ViewBinding(final DredgeCapitalTurnoverInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    llRedbagView = view;
    // Passes clicks through a debouncing listener before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dredge, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.rv_dredge1, "field 'mRecyclerView1'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DredgeCapitalTurnoverInfoActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.llRedbag = null;
    target.mRecyclerView = null;
    target.mRecyclerView1 = null;
    target.scrollview = null;

    llRedbagView.setOnClickListener(null);
    llRedbagView = null;
  }
}
