/*
 * Butter Knife binding for ChangePhoneNewActivity. It assigns the toolbar, title, phone text, code
 * input and both buttons from the source view. Each button gets a debouncing listener that calls
 * the activity's onClick, where the view id picks between asking for a code and confirming. The
 * two button views are also kept in this object, so unbind can detach their listeners after
 * clearing the activity's fields and target.
 */
package com.elveren.ogxapp.features.changephone.newphone;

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

/**
 * Binds ChangePhoneNewActivity's views by id and sends clicks on the get-code and OK buttons to
 * target.onClick. unbind() reverses this once.
 */
public class ChangePhoneNewActivity_ViewBinding implements Unbinder {
  private ChangePhoneNewActivity target;

  /**
   * Kept apart from the activity's fields, so unbind can reach the view after those fields are
   * nulled.
   */
  private View btNewphoneGetcodeView;

  private View btNewphoneOkView;

  @UiThread
  public ChangePhoneNewActivity_ViewBinding(ChangePhoneNewActivity target) {
    // The decor view is the search root, so the content view must be set before this binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNewActivity_ViewBinding(final ChangePhoneNewActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is missing or is not of the given type.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNewphonePhone = Utils.findRequiredViewAsType(source, R.id.tv_newphone_phone, "field 'tvNewphonePhone'", TextView.class);
    target.etNewphoneInputcode = Utils.findRequiredViewAsType(source, R.id.et_newphone_inputcode, "field 'etNewphoneInputcode'", EditText.class);
    // Fetched as a plain View first, because it serves both as the field value and as the host of
    // the listener.
    view = Utils.findRequiredView(source, R.id.bt_newphone_getcode, "field 'btNewphoneGetcode' and method 'onClick'");
    target.btNewphoneGetcode = Utils.castView(view, R.id.bt_newphone_getcode, "field 'btNewphoneGetcode'", Button.class);
    btNewphoneGetcodeView = view;
    // Debounced, so a quick second tap is dropped and one tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_newphone_ok, "field 'btNewphoneOk' and method 'onClick'");
    target.btNewphoneOk = Utils.castView(view, R.id.bt_newphone_ok, "field 'btNewphoneOk'", Button.class);
    btNewphoneOkView = view;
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
    ChangePhoneNewActivity target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.tvNewphonePhone = null;
    target.etNewphoneInputcode = null;
    target.btNewphoneGetcode = null;
    target.btNewphoneOk = null;

    // Detaching the listeners breaks their link back to the activity.
    btNewphoneGetcodeView.setOnClickListener(null);
    btNewphoneGetcodeView = null;
    btNewphoneOkView.setOnClickListener(null);
    btNewphoneOkView = null;
  }
}
