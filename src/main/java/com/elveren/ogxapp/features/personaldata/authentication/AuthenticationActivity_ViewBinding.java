/*
 * Looks up AuthenticationActivity's bound views under a root view and stores each in its activity
 * field. A debounced listener goes only on the submit button and forwards clicks to the activity's
 * onClick. unbind() clears target first, nulls the seven fields and then detaches that listener,
 * so it cannot run twice.
 */
package com.elveren.ogxapp.features.personaldata.authentication;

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
 * Binds AuthenticationActivity's views and sends clicks on the submit button to target.onClick.
 * unbind() reverses this and may run only once.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind().
   */
  private AuthenticationActivity target;

  /**
   * Kept so unbind() can remove the click listener after the activity's field has been cleared.
   */
  private View btRenzhengView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Searches the window's decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // llRedbag and tvRightTitle are bound but get no listener here.
    target.llRedbag = Utils.findRequiredViewAsType(source, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.etAuthName = Utils.findRequiredViewAsType(source, R.id.et_auth_name, "field 'etAuthName'", EditText.class);
    target.etAuthSfz = Utils.findRequiredViewAsType(source, R.id.et_auth_sfz, "field 'etAuthSfz'", EditText.class);
    // Looked up as a plain View so the same reference serves the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.bt_renzheng, "field 'btRenzheng' and method 'onClick'");
    target.btRenzheng = Utils.castView(view, R.id.bt_renzheng, "field 'btRenzheng'", Button.class);
    btRenzhengView = view;
    // Debounced so a quick double tap on submit reaches onClick once.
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
    AuthenticationActivity target = this.target;
    // The null check turns a repeated unbind() into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.etAuthName = null;
    target.etAuthSfz = null;
    target.btRenzheng = null;

    // Detaching stops late clicks from reaching an activity whose fields are now null.
    btRenzhengView.setOnClickListener(null);
    btRenzhengView = null;
  }
}
