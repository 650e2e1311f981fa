/*
 * Connects the activity's views to its fields by id when constructed and routes taps on the save
 * area to target.onClick through a debouncing listener. unbind nulls every bound field and removes
 * that click listener, and it may run only once.
 */
package com.elveren.ogxapp.features.address.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.elveren.ogxapp.R;

public class MapChooseAddress1Activity_ViewBinding implements Unbinder {
  private MapChooseAddress1Activity target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View llRedbagView;

  @UiThread
  public MapChooseAddress1Activity_ViewBinding(MapChooseAddress1Activity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapChooseAddress1Activity_ViewBinding(final MapChooseAddress1Activity target,
      View source) {
    this.target = target;

    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Looked up once for both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    llRedbagView = view;
    // Passes clicks through butterknife's debouncing listener, which drops rapid repeat clicks, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.rvMaplist = Utils.findRequiredViewAsType(source, R.id.rv_maplist, "field 'rvMaplist'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.near_address_list = Utils.findRequiredViewAsType(source, R.id.near_address_list, "field 'near_address_list'", ListView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapChooseAddress1Activity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.rvMaplist = null;
    target.mMapView = null;
    target.near_address_list = null;
    target.search_et = null;

    // Removes the listener so the view no longer holds a reference back to the activity.
    llRedbagView.setOnClickListener(null);
    llRedbagView = null;
  }
}
