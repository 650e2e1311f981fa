package com.elveren.ogxapp.features.address.shopaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds the address list screen's views by id and routes clicks on ll_redbag and
 * bt_shopaddress_add (the two ids of its @OnClick) to onClick. Every lookup is required, so a
 * layout lacking any of these ids throws when binding.
 */
public class ShopAddressManagerActivity_ViewBinding implements Unbinder {
  private ShopAddressManagerActivity target;

  private View view2131297227;

  private View view2131296517;

  @UiThread
  public ShopAddressManagerActivity_ViewBinding(ShopAddressManagerActivity target) {
    // Uses the window's decor view as root, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddressManagerActivity_ViewBinding(final ShopAddressManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    // Kept so unbind can detach this click listener.
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_shopaddress_add, "field 'btShopaddressAdd' and method 'onClick'");
    target.btShopaddressAdd = Utils.castView(view, R.id.bt_shopaddress_add, "field 'btShopaddressAdd'", Button.class);
    view2131296517 = view;
    // Debouncing drops rapid repeat clicks, so one tap cannot open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddressManagerActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.mRecyclerView = null;
    target.btShopaddressAdd = null;

    // Clearing the listeners drops their reference to the activity.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
  }
}
