/*
 * Connects ShopAddressActivity's annotated fields to the views in its layout and routes clicks on
 * the city row and the save button to onViewClicked. The constructor looks up each view by
 * resource id and checks its type. unbind clears those fields, detaches the listeners and refuses
 * a second call. The activity's ButterKnife.bind call reaches this class, and an Unbinder like
 * this one is what undoes it.
 */
package com.elveren.ogxapp.features.address.shopaddress.addaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * target is null after unbind, and the constructor sets it once.
 */
public class ShopAddressActivity_ViewBinding implements Unbinder {
  private ShopAddressActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners even after the
   * activity fields are cleared.
   */
  private View llAddressCityView;
  private View btAddressSaveView;

  @UiThread
  public ShopAddressActivity_ViewBinding(ShopAddressActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so setContentView
    // must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddressActivity_ViewBinding(final ShopAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRedbag = Utils.findRequiredViewAsType(source, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.etInputAddressName = Utils.findRequiredViewAsType(source, R.id.et_input_address_name, "field 'etInputAddressName'", EditText.class);
    target.etInputAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_input_address_phone, "field 'etInputAddressPhone'", EditText.class);
    target.tvAddressCity = Utils.findRequiredViewAsType(source, R.id.tv_address_city, "field 'tvAddressCity'", TextView.class);
    // Both views share one handler; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_address_city, "field 'llAddressCity' and method 'onViewClicked'");
    target.llAddressCity = Utils.castView(view, R.id.ll_address_city, "field 'llAddressCity'", LinearLayout.class);
    llAddressCityView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. One tap on save
    // therefore does not start two requests through the validation chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInputAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_input_address_detail, "field 'etInputAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_address_save, "field 'btAddressSave' and method 'onViewClicked'");
    target.btAddressSave = Utils.castView(view, R.id.bt_address_save, "field 'btAddressSave'", Button.class);
    btAddressSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddressActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.etInputAddressName = null;
    target.etInputAddressPhone = null;
    target.tvAddressCity = null;
    target.llAddressCity = null;
    target.etInputAddressDetail = null;
    target.btAddressSave = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous handlers.
    llAddressCityView.setOnClickListener(null);
    llAddressCityView = null;
    btAddressSaveView.setOnClickListener(null);
    btAddressSaveView = null;
  }
}
