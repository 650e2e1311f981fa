/*
 * ButterKnife binding for the refund fragment: the constructor finds the RecyclerView and
 * SwipeRefreshLayout in the inflated root and assigns them to the fragment's fields, and unbind
 * clears those fields so the fragment stops holding its views.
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

public class BillingDetailsRefundFragement_ViewBinding implements Unbinder {
  private BillingDetailsRefundFragement target;

  @UiThread
  public BillingDetailsRefundFragement_ViewBinding(BillingDetailsRefundFragement target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingDetailsRefundFragement target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
