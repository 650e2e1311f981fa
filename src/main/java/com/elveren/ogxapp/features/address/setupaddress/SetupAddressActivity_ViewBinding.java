/*
 * Connects SetupAddressActivity's fields to the views in its layout and sends clicks on the save,
 * region and street rows to the activity's onClick. The one-argument constructor searches from the
 * activity window's decor view. Each required lookup fails with a message naming the field if the
 * id is missing or the view has the wrong type. unbind nulls every field and removes the three
 * click listeners, and it may run only once.
 */
package com.elveren.ogxapp.features.address.setupaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class SetupAddressActivity_ViewBinding implements Unbinder {
  private SetupAddressActivity target;

  /**
   * These references are kept only so unbind can detach the click listeners later.
   */
  private View llRedbagView;
  private View llStepAddressView;
  private View llStepAddressJiedaoView;

  @UiThread
  public SetupAddressActivity_ViewBinding(SetupAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupAddressActivity_ViewBinding(final SetupAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view is both stored in a field and given a listener, so its lookup message names the
    // field and onClick.
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    llRedbagView = view;
    // A debouncing listener, so a quick repeat tap does not run onClick twice, for example a
    // second save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_step_address, "field 'llStepAddress' and method 'onClick'");
    target.llStepAddress = Utils.castView(view, R.id.ll_step_address, "field 'llStepAddress'", LinearLayout.class);
    llStepAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_step_address_jiedao, "field 'llStepAddressJiedao' and method 'onClick'");
    target.llStepAddressJiedao = Utils.castView(view, R.id.ll_step_address_jiedao, "field 'llStepAddressJiedao'", LinearLayout.class);
    llStepAddressJiedaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etStepAddressMenmian = Utils.findRequiredViewAsType(source, R.id.et_step_address_menmian, "field 'etStepAddressMenmian'", EditText.class);
    target.tvStepAddressShengshiqu = Utils.findRequiredViewAsType(source, R.id.tv_step_address_shengshiqu, "field 'tvStepAddressShengshiqu'", TextView.class);
    target.tvStepAddressJiedao = Utils.findRequiredViewAsType(source, R.id.tv_step_address_jiedao, "field 'tvStepAddressJiedao'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_address_history, "field 'mRecyclerView'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupAddressActivity target = this.target;
    // Clearing `target` first makes a second call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.llStepAddress = null;
    target.llStepAddressJiedao = null;
    target.etStepAddressMenmian = null;
    target.tvStepAddressShengshiqu = null;
    target.tvStepAddressJiedao = null;
    target.mRecyclerView = null;
    target.scrollview = null;

    // Removes the listeners that forward to the activity, so these views no longer refer to it.
    llRedbagView.setOnClickListener(null);
    llRedbagView = null;
    llStepAddressView.setOnClickListener(null);
    llStepAddressView = null;
    llStepAddressJiedaoView.setOnClickListener(null);
    llStepAddressJiedaoView = null;
  }
}
