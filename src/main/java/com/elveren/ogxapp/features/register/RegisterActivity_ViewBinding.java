/*
 * Fills RegisterActivity's view fields from a root view and connects four clickable views to its
 * onClick. Those four views are kept so that their listeners can be removed later. The
 * one-argument constructor uses the window's decor view as the root, so it must run after
 * setContentView. unbind nulls every field it set and detaches each listener.
 */
package com.elveren.ogxapp.features.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds RegisterActivity's views by id and sends clicks on the get-code button, the register
 * button and the two show-password icons to target.onClick. unbind() reverses this once.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  private RegisterActivity target;

  /**
   * Kept only so that unbind can remove its click listener; the other three View fields serve the
   * same purpose.
   */
  private View btRegisterGetcodeView;

  private View ivScelectHidView;

  private View ivScelectHid1View;

  private View btRegisterOkView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up as a plain View, then cast for the field and
    // given a listener.
    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRegisterInputphone = Utils.findRequiredViewAsType(source, R.id.et_register_inputphone, "field 'etRegisterInputphone'", EditText.class);
    target.etRegisterInputcode = Utils.findRequiredViewAsType(source, R.id.et_register_inputcode, "field 'etRegisterInputcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_register_getcode, "field 'btRegisterGetcode' and method 'onClick'");
    target.btRegisterGetcode = Utils.castView(view, R.id.bt_register_getcode, "field 'btRegisterGetcode'", Button.class);
    btRegisterGetcodeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view on, and
    // onClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRegisterInputpsd = Utils.findRequiredViewAsType(source, R.id.et_register_inputpsd, "field 'etRegisterInputpsd'", EditText.class);
    target.etRegisterInputpsd2 = Utils.findRequiredViewAsType(source, R.id.et_register_inputpsd2, "field 'etRegisterInputpsd2'", EditText.class);
    // The first eye icon; it shares target.onClick with the two buttons.
    view = Utils.findRequiredView(source, R.id.iv_scelect_hid, "field 'iv_scelect_hid' and method 'onClick'");
    target.iv_scelect_hid = Utils.castView(view, R.id.iv_scelect_hid, "field 'iv_scelect_hid'", ImageView.class);
    ivScelectHidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scelect_hid1, "field 'iv_scelect_hid1' and method 'onClick'");
    target.iv_scelect_hid1 = Utils.castView(view, R.id.iv_scelect_hid1, "field 'iv_scelect_hid1'", ImageView.class);
    ivScelectHid1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The register button; like the other three clickable views, it calls the same onClick.
    view = Utils.findRequiredView(source, R.id.bt_register_ok, "field 'btRegisterOk' and method 'onClick'");
    target.btRegisterOk = Utils.castView(view, R.id.bt_register_ok, "field 'btRegisterOk'", Button.class);
    btRegisterOkView = view;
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
    RegisterActivity target = this.target;
    // Checked before anything is cleared, so a second call changes nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as cleared even if a later step throws.
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.etRegisterInputphone = null;
    target.etRegisterInputcode = null;
    target.btRegisterGetcode = null;
    target.etRegisterInputpsd = null;
    target.etRegisterInputpsd2 = null;
    target.iv_scelect_hid = null;
    target.iv_scelect_hid1 = null;
    target.btRegisterOk = null;

    // Listeners are removed through the stored views, since the activity's fields were already
    // nulled above.
    btRegisterGetcodeView.setOnClickListener(null);
    btRegisterGetcodeView = null;
    ivScelectHidView.setOnClickListener(null);
    ivScelectHidView = null;
    ivScelectHid1View.setOnClickListener(null);
    ivScelectHid1View = null;
    btRegisterOkView.setOnClickListener(null);
    btRegisterOkView = null;
  }
}
