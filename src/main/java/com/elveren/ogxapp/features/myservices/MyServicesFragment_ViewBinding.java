package com.elveren.ogxapp.features.myservices;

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
 * Binds the services tab's list, toolbar and title from the fragment's inflated layout. unbind
 * clears them when the fragment's view goes away.
 */
public class MyServicesFragment_ViewBinding implements Unbinder {
  private MyServicesFragment target;

  @UiThread
  public MyServicesFragment_ViewBinding(MyServicesFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, and the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tbToobar = null;
    target.tvTitle = null;
  }
}
