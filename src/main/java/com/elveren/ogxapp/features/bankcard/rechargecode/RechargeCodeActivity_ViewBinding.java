/*
 * Fills the seven view fields of RechargeCodeActivity from the given root, failing with an
 * exception if an id is missing or of the wrong class. tvRechargecodeGetcode is a separate
 * TextView from the btRechargecodeGetcode button. Only the two buttons get listeners, both routed
 * to the same onClick, which must tell them apart by id.
 */
package com.elveren.ogxapp.features.bankcard.rechargecode;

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
 * Binds RechargeCodeActivity's views and sends clicks on the get-code and submit buttons to
 * target.onClick. unbind() may run only once per binding.
 */
public class RechargeCodeActivity_ViewBinding implements Unbinder {
  private RechargeCodeActivity target;

  /**
   * The two clickable buttons are kept here so unbind() can remove their listeners after the
   * target's fields are cleared.
   */
  private View btRechargecodeGetcodeView;

  private View btGetbankNetView;

  @UiThread
  public RechargeCodeActivity_ViewBinding(RechargeCodeActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCodeActivity_ViewBinding(final RechargeCodeActivity target, View source) {
    this.target = target;

    // One local serves both clickable lookups.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRechargecodeGetcode = Utils.findRequiredViewAsType(source, R.id.tv_rechargecode_getcode, "field 'tvRechargecodeGetcode'", TextView.class);
    // Looked up untyped first so the same view can be stored for unbind and cast for the field.
    view = Utils.findRequiredView(source, R.id.bt_rechargecode_getcode, "field 'btRechargecodeGetcode' and method 'onClick'");
    target.btRechargecodeGetcode = Utils.castView(view, R.id.bt_rechargecode_getcode, "field 'btRechargecodeGetcode'", Button.class);
    btRechargecodeGetcodeView = view;
    // Debouncing lets one click through and drops a rapid second, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.etRechargecodeInputcode = Utils.findRequiredViewAsType(source, R.id.et_rechargecode_inputcode, "field 'etRechargecodeInputcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_getbank_net, "field 'btGetbankNet' and method 'onClick'");
    target.btGetbankNet = Utils.castView(view, R.id.bt_getbank_net, "field 'btGetbankNet'", Button.class);
    btGetbankNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCodephone = Utils.findRequiredViewAsType(source, R.id.tv_codephone, "field 'tvCodephone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCodeActivity target = this.target;
    // A null target means unbind already ran, so it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRechargecodeGetcode = null;
    target.btRechargecodeGetcode = null;
    target.tbToobar = null;
    target.etRechargecodeInputcode = null;
    target.btGetbankNet = null;
    target.tvCodephone = null;

    // Fields are cleared first, then listeners removed; the listeners capture target, so leaving
    // them set would keep the activity reachable from the buttons.
    btRechargecodeGetcodeView.setOnClickListener(null);
    btRechargecodeGetcodeView = null;
    btGetbankNetView.setOnClickListener(null);
    btGetbankNetView = null;
  }
}
