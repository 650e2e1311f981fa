/*
 * Connects AccountDataActivity's five view fields to its layout under ButterKnife's Unbinder
 * contract. No click handlers are attached here, because the activity registers its own listeners.
 * The swipe refresh layout is not bound here either; the activity finds it itself. unbind sets the
 * same five fields to null and works only once, because the target is cleared before anything
 * else.
 */
package com.elveren.ogxapp.features.mywallet.accountdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class AccountDataActivity_ViewBinding implements Unbinder {
  private AccountDataActivity target;

  @UiThread
  public AccountDataActivity_ViewBinding(AccountDataActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDataActivity_ViewBinding(AccountDataActivity target, View source) {
    this.target = target;

    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRedbag = Utils.findRequiredViewAsType(source, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    // The list field is bound to the rv_lend id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lend, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.mRecyclerView = null;
  }
}
