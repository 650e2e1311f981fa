/*
 * Binds the activity's annotated view fields and its save-button click handler to views found by
 * id, and undoes that binding. The one-argument constructor uses the window's decor view as the
 * lookup root and delegates to the two-argument one, which does the lookups. unbind then nulls the
 * same fields and detaches the click listener.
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

public class MapChooseAddressActivity_ViewBinding implements Unbinder {
  private MapChooseAddressActivity target;

  /**
   * Holds the ll_redbag view so that unbind can remove the listener attached in the constructor.
   */
  private View view7f0903cb;

  @UiThread
  public MapChooseAddressActivity_ViewBinding(MapChooseAddressActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapChooseAddressActivity_ViewBinding(final MapChooseAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and these fields must stay in step.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    view7f0903cb = view;
    // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so one
    // tap doesn't save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    MapChooseAddressActivity target = this.target;
    // A second unbind throws because target has already been cleared.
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

    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
  }
}
