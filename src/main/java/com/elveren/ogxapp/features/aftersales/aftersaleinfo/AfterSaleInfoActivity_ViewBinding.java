/*
 * Connects the AfterSaleInfoActivity fields to the views in its layout. The constructors look up
 * the toolbar, title and RecyclerView by id and cast each one to its field's type. unbind sets
 * those fields back to null.
 */
package com.elveren.ogxapp.features.aftersales.aftersaleinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class AfterSaleInfoActivity_ViewBinding implements Unbinder {
  private AfterSaleInfoActivity target;

  @UiThread
  public AfterSaleInfoActivity_ViewBinding(AfterSaleInfoActivity target) {
    // The window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleInfoActivity_ViewBinding(AfterSaleInfoActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception naming the field when the id is
    // missing or has the wrong type.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_aftrerinfoitemlist, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleInfoActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
  }
}
