package com.elveren.ogxapp.features.myordermanager.status;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class MyOrderManagerPaymentFragement_ViewBinding implements Unbinder {
  private MyOrderManagerPaymentFragement target;

  @UiThread
  public MyOrderManagerPaymentFragement_ViewBinding(MyOrderManagerPaymentFragement target, View source) {
    this.target = target;

    // ButterKnife throws if either view is missing from the layout or has a different type. This
    // names the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderManagerPaymentFragement target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
