/*
 * Binds the views of BillingDetailsNotPaidFragement: the constructor finds the list and the
 * refresh layout in the inflated view and assigns them to the fragment's fields, and unbind clears
 * them.
 */
package com.elveren.ogxapp.features.capitalturnover.billingdetails.status;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class BillingDetailsNotPaidFragement_ViewBinding implements Unbinder {
  private BillingDetailsNotPaidFragement target;

  @UiThread
  public BillingDetailsNotPaidFragement_ViewBinding(BillingDetailsNotPaidFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingDetailsNotPaidFragement target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
