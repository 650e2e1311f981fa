/*
 * Attaches ChangePersonalDataActivity's five view fields to the inflated layout. It routes
 * debounced clicks on the OK button to the activity's onClick, where the entry is validated and
 * sent. unbind() clears target, nulls those fields and detaches the listener, and it throws if
 * called again.
 */
package com.elveren.ogxapp.features.personaldata.changeinfo;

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
 * Binds ChangePersonalDataActivity's views and sends clicks on the OK button to target.onClick.
 * unbind() reverses this and may run only once.
 */
public class ChangePersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards marks the binding as used.
   */
  private ChangePersonalDataActivity target;

  private View btChangeinfoOkView;

  @UiThread
  public ChangePersonalDataActivity_ViewBinding(ChangePersonalDataActivity target) {
    // Looks under the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePersonalDataActivity_ViewBinding(final ChangePersonalDataActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvChangeinfoName = Utils.findRequiredViewAsType(source, R.id.tv_changeinfo_name, "field 'tvChangeinfoName'", TextView.class);
    // etChangeinfo must be bound before initView, which sets its hint and, for the phone field,
    // its input type.
    target.etChangeinfo = Utils.findRequiredViewAsType(source, R.id.et_changeinfo, "field 'etChangeinfo'", EditText.class);
    // Found as a plain View so one reference serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.bt_changeinfo_ok, "field 'btChangeinfoOk' and method 'onClick'");
    target.btChangeinfoOk = Utils.castView(view, R.id.bt_changeinfo_ok, "field 'btChangeinfoOk'", Button.class);
    btChangeinfoOkView = view;
    // The debouncer lets one tap through and ignores repeats until the main thread re-enables it,
    // so a double tap on OK sends one update.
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
    ChangePersonalDataActivity target = this.target;
    // Throws on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.tvChangeinfoName = null;
    target.etChangeinfo = null;
    target.btChangeinfoOk = null;

    // A click after unbind() would otherwise reach onClick, which reads etChangeinfo, now null.
    btChangeinfoOkView.setOnClickListener(null);
    btChangeinfoOkView = null;
  }
}
