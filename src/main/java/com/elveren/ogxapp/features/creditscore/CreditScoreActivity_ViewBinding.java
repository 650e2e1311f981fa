/*
 * Looks up each annotated field of CreditScoreActivity in its layout and routes ll_redbag clicks
 * to CreditScoreActivity.onClick; unbind reverses all of it. A lookup fails at bind time with a
 * message naming any field whose view is missing or of the wrong type.
 */
package com.elveren.ogxapp.features.creditscore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class CreditScoreActivity_ViewBinding implements Unbinder {
  private CreditScoreActivity target;

  /**
   * Holds the ll_redbag view so unbind can remove its click listener.
   */
  private View view2131297227;

  @UiThread
  public CreditScoreActivity_ViewBinding(CreditScoreActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditScoreActivity_ViewBinding(final CreditScoreActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    // One lookup serves both the field and the click hookup, and castView checks that the found
    // view is a LinearLayout.
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCreditscoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_creditscore_title, "field 'tvCreditscoreTitle'", TextView.class);
    target.tvCreditscoreScore = Utils.findRequiredViewAsType(source, R.id.tv_creditscore_score, "field 'tvCreditscoreScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditScoreActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.llRedbag = null;
    target.tvCreditscoreTitle = null;
    target.tvCreditscoreScore = null;

    // Detaching the listener releases the activity reference captured inside it.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
  }
}
