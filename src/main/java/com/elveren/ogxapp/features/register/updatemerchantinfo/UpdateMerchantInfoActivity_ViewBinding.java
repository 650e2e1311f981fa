/*
 * Connects UpdateMerchantInfoActivity's annotated fields to views in its layout, routes the OK
 * button's clicks to its onClick, and undoes both in unbind. The one-argument constructor uses the
 * window's decor view as the search root. The two-argument constructor looks up each id and fails
 * if a required view is missing or has the wrong type. unbind clears the fields and the click
 * listener and may be called only once.
 */
package com.elveren.ogxapp.features.register.updatemerchantinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class UpdateMerchantInfoActivity_ViewBinding implements Unbinder {
  private UpdateMerchantInfoActivity target;

  /**
   * Kept so unbind can detach the listener from the same button it was set on.
   */
  private View view2131296543;

  @UiThread
  public UpdateMerchantInfoActivity_ViewBinding(UpdateMerchantInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMerchantInfoActivity_ViewBinding(final UpdateMerchantInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time with the field name in the message if the layout lacks
    // the id, instead of leaving the field null.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUpdateinfoName = Utils.findRequiredViewAsType(source, R.id.tv_updateinfo_name, "field 'tvUpdateinfoName'", EditText.class);
    target.tvUpdateinfoFzrname = Utils.findRequiredViewAsType(source, R.id.tv_updateinfo_fzrname, "field 'tvUpdateinfoFzrname'", EditText.class);
    target.tvUpdateinfoFzrphone = Utils.findRequiredViewAsType(source, R.id.tv_updateinfo_fzrphone, "field 'tvUpdateinfoFzrphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_updateinfo_ok, "field 'btUpdateinfoOk' and method 'onClick'");
    target.btUpdateinfoOk = Utils.castView(view, R.id.bt_updateinfo_ok, "field 'btUpdateinfoOk'", Button.class);
    view2131296543 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another, so a quick double
    // tap on OK triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMerchantInfoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.tvUpdateinfoName = null;
    target.tvUpdateinfoFzrname = null;
    target.tvUpdateinfoFzrphone = null;
    target.btUpdateinfoOk = null;

    view2131296543.setOnClickListener(null);
    view2131296543 = null;
  }
}
