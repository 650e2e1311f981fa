/*
 * Connects VerificationCodeActivity's view fields to the views in its layout and sends taps on the
 * next button to its onClick, following ButterKnife's Unbinder contract. The constructor looks up
 * each required view by id and stores it on the activity. The button view is also kept in
 * view7f090120 so that unbind can detach its listener. unbind clears the target reference before
 * anything else, so it works once and a second call throws.
 */
package com.elveren.ogxapp.features.myservices.verificationcode;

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

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View view7f090120;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has a
    // different type.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etVerificationInputcode = Utils.findRequiredViewAsType(source, R.id.et_verification_inputcode, "field 'etVerificationInputcode'", EditText.class);
    target.tvVerificationGetcode = Utils.findRequiredViewAsType(source, R.id.tv_verification_getcode, "field 'tvVerificationGetcode'", TextView.class);
    // The button is looked up as a plain View first because it is needed twice: cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.bt_verification_next, "field 'btVerificationNext' and method 'onClick'");
    target.btVerificationNext = Utils.castView(view, R.id.bt_verification_next, "field 'btVerificationNext'", Button.class);
    view7f090120 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before doClick passes the tap to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.etVerificationInputcode = null;
    target.tvVerificationGetcode = null;
    target.btVerificationNext = null;

    // Removing the listener drops the button's hold on the anonymous listener, which references
    // the activity.
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
  }
}
