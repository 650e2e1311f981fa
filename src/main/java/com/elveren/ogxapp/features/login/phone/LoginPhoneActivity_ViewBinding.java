/*
 * Wires LoginPhoneActivity to its layout. The constructor finds each view by id and stores it in
 * the activity's field. It also keeps the clickable views in this object's own fields, because
 * unbind() still needs them after it has nulled the activity's fields. Construction must come
 * after the layout is set and before the activity reads its fields. unbind() undoes both the field
 * stores and the listeners.
 */
package com.elveren.ogxapp.features.login.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds LoginPhoneActivity's views by id and sends clicks on the six clickable views to
 * target.onClick. unbind() reverses this, and it can run only once.
 */
public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  /**
   * Kept apart from target.llLoginPwd so unbind() can still detach the listener after the
   * activity's field is set to null. The other five ...View fields work the same way.
   */
  private View llLoginPwdView;

  private View tvXieyiView;

  private View btLoginPhoneView;

  private View tvLoginGetcodeView;

  private View tvLoginPwdView;

  private View llCheckXieyiView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Binds against the window's decor view, so ids are searched through the whole window. The
    // content layout must already be set, or each required lookup throws IllegalStateException
    // naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view isn't a LinearLayout. The
    // quoted text only names the field in that message.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_login_pwd, "field 'llLoginPwd' and method 'onClick'");
    // castView checks the type of the view already found, so one lookup serves both the field and
    // the listener below.
    target.llLoginPwd = Utils.castView(view, R.id.ll_login_pwd, "field 'llLoginPwd'", LinearLayout.class);
    llLoginPwdView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks until the main thread runs the
    // re-enable step it posts, across every such listener. So a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so the clicked view p0 is the only thing that
        // tells the taps apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_phone, "field 'btLoginPhone' and method 'onClick'");
    target.btLoginPhone = Utils.castView(view, R.id.bt_login_phone, "field 'btLoginPhone'", Button.class);
    btLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLoginInputphone = Utils.findRequiredViewAsType(source, R.id.et_login_inputphone, "field 'etLoginInputphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_getcode, "field 'tvLoginGetcode' and method 'onClick'");
    // The view with id tv_login_getcode is cast to Button, so the layout must declare it as a
    // Button or a subclass, whatever the field name suggests.
    target.tvLoginGetcode = Utils.castView(view, R.id.tv_login_getcode, "field 'tvLoginGetcode'", Button.class);
    tvLoginGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLoginInputcode = Utils.findRequiredViewAsType(source, R.id.et_login_inputcode, "field 'etLoginInputcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'tvLoginPwd' and method 'onClick'");
    target.tvLoginPwd = Utils.castView(view, R.id.tv_login_pwd, "field 'tvLoginPwd'", TextView.class);
    tvLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_xieyi, "field 'llCheckXieyi' and method 'onClick'");
    target.llCheckXieyi = Utils.castView(view, R.id.ll_check_xieyi, "field 'llCheckXieyi'", LinearLayout.class);
    llCheckXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.ivToobarShadow = Utils.findRequiredViewAsType(source, R.id.iv_toobar_shadow, "field 'ivToobarShadow'", ImageView.class);
    target.cbCheckXieyi = Utils.findRequiredViewAsType(source, R.id.cb_check_xieyi, "field 'cbCheckXieyi'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the old view tree.
    target.llLogin = null;
    target.llLoginPwd = null;
    target.tvXieyi = null;
    target.btLoginPhone = null;
    target.etLoginInputphone = null;
    target.tvLoginGetcode = null;
    target.etLoginInputcode = null;
    target.tvLoginPwd = null;
    target.llCheckXieyi = null;
    target.tvTitle = null;
    target.tbToobar = null;
    target.ivToobarShadow = null;
    target.cbCheckXieyi = null;

    // Each anonymous listener captured target, so removing it stops the view from keeping the
    // activity reachable.
    llLoginPwdView.setOnClickListener(null);
    llLoginPwdView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    btLoginPhoneView.setOnClickListener(null);
    btLoginPhoneView = null;
    tvLoginGetcodeView.setOnClickListener(null);
    tvLoginGetcodeView = null;
    tvLoginPwdView.setOnClickListener(null);
    tvLoginPwdView = null;
    llCheckXieyiView.setOnClickListener(null);
    llCheckXieyiView = null;
  }
}
