/*
 * Looks up LoginActivity's eleven views by id and stores them in its fields. Seven of them are
 * wired to their own debouncing listener, and each of those listeners calls the same
 * target.onClick. Because every click lands in that single method, it has to branch on the view's
 * id. unbind nulls the fields first and then removes each listener through its saved view.
 */
package com.elveren.ogxapp.features.login;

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
 * Binds LoginActivity's views by id and sends clicks on the seven clickable views to
 * target.onClick. unbind() reverses this, and it can run only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One saved view per clickable id. Each is held apart from the target's fields so unbind can
   * still reach its listener after those fields are nulled.
   */
  private View btLoginView;

  private View ivScelectHidView;

  private View btRegisterView;

  private View tvForgetPwdView;

  private View tvPhonenumberView;

  private View tvRegisterView;

  private View tvFgpsdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched untyped, cast to its field's class, saved and given a
    // listener. A missing id or a wrong class throws at bind time.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap on login does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields take no clicks and are only bound.
    target.etInputname = Utils.findRequiredViewAsType(source, R.id.et_inputname, "field 'etInputname'", EditText.class);
    target.etInputpsd = Utils.findRequiredViewAsType(source, R.id.et_inputpsd, "field 'etInputpsd'", EditText.class);
    // This click goes to the shared onClick like the others. The message string only names the
    // field in the error thrown for a missing id.
    view = Utils.findRequiredView(source, R.id.iv_scelect_hid, "field 'iv_scelect_hid' and method 'onClick'");
    target.iv_scelect_hid = Utils.castView(view, R.id.iv_scelect_hid, "field 'iv_scelect_hid'", ImageView.class);
    ivScelectHidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
    btRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups are mixed in among the clickable ones. The order does not matter because each
    // reads a different id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phonenumber, "field 'tv_phonenumber' and method 'onClick'");
    target.tv_phonenumber = Utils.castView(view, R.id.tv_phonenumber, "field 'tv_phonenumber'", TextView.class);
    tvPhonenumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fgpsd, "field 'tvFgpsd' and method 'onClick'");
    target.tvFgpsd = Utils.castView(view, R.id.tv_fgpsd, "field 'tvFgpsd'", TextView.class);
    tvFgpsdView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are nulled, including the four that have no listener.
    target.btLogin = null;
    target.etInputname = null;
    target.etInputpsd = null;
    target.iv_scelect_hid = null;
    target.btRegister = null;
    target.tvForgetPwd = null;
    target.tvTitle = null;
    target.tv_phonenumber = null;
    target.tbToobar = null;
    target.tvRegister = null;
    target.tvFgpsd = null;

    // Each listener is removed through its saved view because the target's fields are already
    // null. This drops the listeners' references to the activity.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    ivScelectHidView.setOnClickListener(null);
    ivScelectHidView = null;
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvPhonenumberView.setOnClickListener(null);
    tvPhonenumberView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvFgpsdView.setOnClickListener(null);
    tvFgpsdView = null;
  }
}
