/*
 * Connects the activity's @BindView fields to views found under a root view, and sends clicks on
 * the next button and the resend text to its onClick. The one-argument constructor uses the
 * activity window's decor view as that root. unbind clears every field and listener and can run
 * only once.
 */
package com.elveren.ogxapp.features.register.bindphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class RegisterBindPhoneActivity_ViewBinding implements Unbinder {
  private RegisterBindPhoneActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296426;

  private View view2131298004;

  @UiThread
  public RegisterBindPhoneActivity_ViewBinding(RegisterBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterBindPhoneActivity_ViewBinding(final RegisterBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_bindphone_next, "field 'btBindphoneNext' and method 'onClick'");
    target.btBindphoneNext = Utils.castView(view, R.id.bt_bindphone_next, "field 'btBindphoneNext'", Button.class);
    view2131296426 = view;
    // DebouncingOnClickListener filters out repeated clicks that come back to back, so a double
    // tap does not start two captcha flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBindphone = Utils.findRequiredViewAsType(source, R.id.ll_bindphone, "field 'llBindphone'", ScrollView.class);
    target.llInputcode = Utils.findRequiredViewAsType(source, R.id.ll_inputcode, "field 'llInputcode'", LinearLayout.class);
    target.etBindphoneInputphone = Utils.findRequiredViewAsType(source, R.id.et_bindphone_inputphone, "field 'etBindphoneInputphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bindphone_message, "field 'tvBindphoneMessage' and method 'onClick'");
    target.tvBindphoneMessage = Utils.castView(view, R.id.tv_bindphone_message, "field 'tvBindphoneMessage'", TextView.class);
    view2131298004 = view;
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
    RegisterBindPhoneActivity target = this.target;
    // target doubles as the bound flag; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.btBindphoneNext = null;
    target.llBindphone = null;
    target.llInputcode = null;
    target.etBindphoneInputphone = null;
    target.tvBindphoneMessage = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131298004.setOnClickListener(null);
    view2131298004 = null;
  }
}
