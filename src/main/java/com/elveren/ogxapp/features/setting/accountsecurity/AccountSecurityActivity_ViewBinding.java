/*
 * Assigns each view field of AccountSecurityActivity from a root view. It connects the phone row,
 * the password row and the password button to the activity's onClick through debouncing listeners,
 * and keeps those three views for later. The one-argument constructor takes the window's decor
 * view as the root, so it works only after setContentView. unbind refuses a second call, nulls all
 * thirteen fields and removes the three listeners.
 */
package com.elveren.ogxapp.features.setting.accountsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Binds AccountSecurityActivity's views and sends clicks on the phone row, the password row and
 * the password button to target.onClick. unbind() reverses this and may run only once.
 */
public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private AccountSecurityActivity target;

  /**
   * Held only so that unbind can detach its listener; the other two View fields serve the same
   * purpose.
   */
  private View llSecurityPhoneView;

  private View llSecurityPasswordView;

  private View btSecurityPasswordView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    // Holds each clickable view between lookup, cast and listener setup.
    View view;
    // Each required lookup fails with the quoted field name when the id is absent or the view is
    // of another type.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found as a plain View first because it needs both the typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.ll_security_phone, "field 'llSecurityPhone' and method 'onClick'");
    target.llSecurityPhone = Utils.castView(view, R.id.ll_security_phone, "field 'llSecurityPhone'", LinearLayout.class);
    llSecurityPhoneView = view;
    // Clicks pass through the debouncing listener, which drops rapid repeats, and then onClick
    // picks the branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSecurityPhone = Utils.findRequiredViewAsType(source, R.id.tv_security_phone, "field 'tvSecurityPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_security_password, "field 'llSecurityPassword' and method 'onClick'");
    target.llSecurityPassword = Utils.castView(view, R.id.ll_security_password, "field 'llSecurityPassword'", LinearLayout.class);
    llSecurityPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text views and input fields below have no listener; the activity only reads or changes
    // them.
    target.tvSecurityPassword = Utils.findRequiredViewAsType(source, R.id.tv_security_password, "field 'tvSecurityPassword'", TextView.class);
    target.llSecurityPasswordinput = Utils.findRequiredViewAsType(source, R.id.ll_security_passwordinput, "field 'llSecurityPasswordinput'", LinearLayout.class);
    target.llSecurityOldpassword = Utils.findRequiredViewAsType(source, R.id.ll_security_oldpassword, "field 'llSecurityOldpassword'", LinearLayout.class);
    target.etSecurityOldpassword = Utils.findRequiredViewAsType(source, R.id.et_security_oldpassword, "field 'etSecurityOldpassword'", EditText.class);
    target.etSecurityNewpassword = Utils.findRequiredViewAsType(source, R.id.et_security_newpassword, "field 'etSecurityNewpassword'", EditText.class);
    target.etSecurityConfirmpassword = Utils.findRequiredViewAsType(source, R.id.et_security_confirmpassword, "field 'etSecurityConfirmpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_security_password, "field 'btSecurityPassword' and method 'onClick'");
    target.btSecurityPassword = Utils.castView(view, R.id.bt_security_password, "field 'btSecurityPassword'", Button.class);
    btSecurityPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; the activity sets its layout manager and adapter in initView, after binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_devicemanager, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // Checked before anything is cleared, so a second call throws without touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llSecurityPhone = null;
    target.tvSecurityPhone = null;
    target.llSecurityPassword = null;
    target.tvSecurityPassword = null;
    target.llSecurityPasswordinput = null;
    target.llSecurityOldpassword = null;
    target.etSecurityOldpassword = null;
    target.etSecurityNewpassword = null;
    target.etSecurityConfirmpassword = null;
    target.btSecurityPassword = null;
    target.mRecyclerView = null;

    // Uses the stored views, because the activity's matching fields were set to null just above.
    llSecurityPhoneView.setOnClickListener(null);
    llSecurityPhoneView = null;
    llSecurityPasswordView.setOnClickListener(null);
    llSecurityPasswordView = null;
    btSecurityPasswordView.setOnClickListener(null);
    btSecurityPasswordView = null;
  }
}
