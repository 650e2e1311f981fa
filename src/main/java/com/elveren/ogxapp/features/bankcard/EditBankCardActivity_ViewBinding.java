/*
 * Assigns each of the activity's nine bound views from the given root using required lookups,
 * which throw when an id is absent or the view is not of the expected class. The bank row and
 * confirm button also get listeners that forward to target.onClick, and unbind nulls the fields
 * before detaching those two listeners.
 */
package com.elveren.ogxapp.features.bankcard;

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
 * Binds EditBankCardActivity's views and sends clicks on the bank row and the confirm button to
 * target.onClick. unbind() may run only once per binding.
 */
public class EditBankCardActivity_ViewBinding implements Unbinder {
  private EditBankCardActivity target;

  /**
   * The clickable views are kept here so unbind() can remove their listeners after the target's
   * fields are cleared.
   */
  private View llEditbankcardBankView;

  private View btEditbankcardOkView;

  @UiThread
  public EditBankCardActivity_ViewBinding(EditBankCardActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBankCardActivity_ViewBinding(final EditBankCardActivity target, View source) {
    this.target = target;

    // One local serves both clickable views, which are looked up untyped first so the same view
    // can carry the listener and be cast for the field.
    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etEditbankcardName = Utils.findRequiredViewAsType(source, R.id.et_editbankcard_name, "field 'etEditbankcardName'", EditText.class);
    target.etEditbankcardIdcard = Utils.findRequiredViewAsType(source, R.id.et_editbankcard_idcard, "field 'etEditbankcardIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_editbankcard_bank, "field 'llEditbankcardBank' and method 'onClick'");
    target.llEditbankcardBank = Utils.castView(view, R.id.ll_editbankcard_bank, "field 'llEditbankcardBank'", LinearLayout.class);
    llEditbankcardBankView = view;
    // Debouncing ignores a click that arrives before the previous one has been let through and
    // reset, so a quick double tap on the bank row opens one wheel dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEditbankcardBank = Utils.findRequiredViewAsType(source, R.id.tv_editbankcard_bank, "field 'tvEditbankcardBank'", TextView.class);
    target.etEditbankcardCardno = Utils.findRequiredViewAsType(source, R.id.et_editbankcard_cardno, "field 'etEditbankcardCardno'", EditText.class);
    target.etEditbankcardPhone = Utils.findRequiredViewAsType(source, R.id.et_editbankcard_phone, "field 'etEditbankcardPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_editbankcard_ok, "field 'btEditbankcardOk' and method 'onClick'");
    target.btEditbankcardOk = Utils.castView(view, R.id.bt_editbankcard_ok, "field 'btEditbankcardOk'", Button.class);
    btEditbankcardOkView = view;
    // Same forwarding for the confirm button; the activity's onClick tells the two apart by view
    // id.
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
    EditBankCardActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.etEditbankcardName = null;
    target.etEditbankcardIdcard = null;
    target.llEditbankcardBank = null;
    target.tvEditbankcardBank = null;
    target.etEditbankcardCardno = null;
    target.etEditbankcardPhone = null;
    target.btEditbankcardOk = null;

    // The anonymous listeners capture target, so removing them is what releases the activity from
    // these two views.
    llEditbankcardBankView.setOnClickListener(null);
    llEditbankcardBankView = null;
    btEditbankcardOkView.setOnClickListener(null);
    btEditbankcardOkView = null;
  }
}
