/*
 * Butter Knife binding for ChangePhoneActivity. It fills six view fields from the source view: the
 * toolbar, the title, two rows, the phone input and the OK button. The two rows and the button
 * also get debouncing listeners that all call the activity's single onClick, which must tell them
 * apart by view id. Each view with a listener is also kept in a field of this object, so unbind
 * can detach it.
 */
package com.elveren.ogxapp.features.changephone;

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
 * Binds ChangePhoneActivity's views by id and sends clicks on the two rows and the OK button to
 * target.onClick. unbind() reverses this, and it can run only once.
 */
public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them after nulling those fields.
   */
  private View llChangePhoneView;

  private View llChangePsdView;

  private View btChangeOkView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The decor view is the search root, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has the wrong type; the quoted text
    // names the field in that message.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and onClick, because this view is bound and also
    // listened to.
    view = Utils.findRequiredView(source, R.id.ll_change_phone, "field 'llChangePhone' and method 'onClick'");
    target.llChangePhone = Utils.castView(view, R.id.ll_change_phone, "field 'llChangePhone'", LinearLayout.class);
    llChangePhoneView = view;
    // All three listeners call the same onClick, so the activity chooses the action by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone input only fills a field and gets no listener.
    target.etInputphonenumber = Utils.findRequiredViewAsType(source, R.id.et_inputphonenumber, "field 'etInputphonenumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_change_psd, "field 'llChangePsd' and method 'onClick'");
    target.llChangePsd = Utils.castView(view, R.id.ll_change_psd, "field 'llChangePsd'", LinearLayout.class);
    llChangePsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_ok, "field 'btChangeOk' and method 'onClick'");
    target.btChangeOk = Utils.castView(view, R.id.bt_change_ok, "field 'btChangeOk'", Button.class);
    btChangeOkView = view;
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
    ChangePhoneActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llChangePhone = null;
    target.etInputphonenumber = null;
    target.llChangePsd = null;
    target.btChangeOk = null;

    // Removing the listeners means the views no longer hold the activity through target.
    llChangePhoneView.setOnClickListener(null);
    llChangePhoneView = null;
    llChangePsdView.setOnClickListener(null);
    llChangePsdView = null;
    btChangeOkView.setOnClickListener(null);
    btChangeOkView = null;
  }
}
