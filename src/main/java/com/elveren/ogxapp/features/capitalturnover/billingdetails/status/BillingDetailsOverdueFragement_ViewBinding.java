/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields by id from the inflated view,
 * and clears them again on unbind.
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

public class BillingDetailsOverdueFragement_ViewBinding implements Unbinder {
  private BillingDetailsOverdueFragement target;

  @UiThread
  public BillingDetailsOverdueFragement_ViewBinding(BillingDetailsOverdueFragement target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the field name is
    // used in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingDetailsOverdueFragement target = this.target;
    // Nulling target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
