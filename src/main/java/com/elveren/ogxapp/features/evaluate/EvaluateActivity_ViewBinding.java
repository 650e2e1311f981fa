/*
 * Looks up EvaluateActivity's six views by id and stores them in its fields. Only the submit
 * button gets a listener, and that listener forwards to target.onClick. The one-argument
 * constructor takes the window's decor view as root, so the content view must already be set.
 */
package com.elveren.ogxapp.features.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds EvaluateActivity's views by id and sends clicks on the submit button to target.onClick.
 * unbind() reverses this, and it can run only once.
 */
public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Kept separately so that unbind can still remove the listener after the target's fields are
   * nulled.
   */
  private View btEvaluateSubmitView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbEvaluateLevel = Utils.findRequiredViewAsType(source, R.id.rb_evaluate_level, "field 'rbEvaluateLevel'", RatingBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_option, "field 'mRecyclerView'", RecyclerView.class);
    target.etEvaluateDescribe = Utils.findRequiredViewAsType(source, R.id.et_evaluate_describe, "field 'etEvaluateDescribe'", EditText.class);
    // The view is fetched untyped because it serves both as the Button field and as the listener's
    // host. castView then checks its type and throws on a mismatch.
    view = Utils.findRequiredView(source, R.id.bt_evaluate_submit, "field 'btEvaluateSubmit' and method 'onClick'");
    target.btEvaluateSubmit = Utils.castView(view, R.id.bt_evaluate_submit, "field 'btEvaluateSubmit'", Button.class);
    btEvaluateSubmitView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted reset
    // runs, so a quick double tap does not reach onClick twice.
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
    EvaluateActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.rbEvaluateLevel = null;
    target.mRecyclerView = null;
    target.etEvaluateDescribe = null;
    target.btEvaluateSubmit = null;

    // Removing the listener drops its reference to the activity.
    btEvaluateSubmitView.setOnClickListener(null);
    btEvaluateSubmitView = null;
  }
}
