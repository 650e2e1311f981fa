/*
 * Finds ten wallet views under a root view and writes them into the activity's fields. Four of
 * them, two LinearLayouts, a Button and a TextView, also get a debounced listener that passes the
 * clicked view to target.onClick, so that one method must tell them apart by view id. unbind()
 * nulls the ten fields first and then detaches the four listeners.
 */
package com.elveren.ogxapp.features.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds MyWalletActivity's views and sends clicks on the account-detail, withdraw, bank-card and
 * explanation views to target.onClick. unbind() may run only once per binding.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Each *View field keeps a clickable view so unbind() can remove its listener after the target's
   * fields are cleared.
   */
  private View llRedbagView;

  /**
   * The withdraw button, kept so unbind() can detach its listener.
   */
  private View btWalletTixianView;

  private View tvWallShuomingView;

  private View llWalletView;

  /**
   * The decor view is the search root, so setContentView must have run before ButterKnife creates
   * this binding.
   */
  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the four anonymous listeners below capture it.
   */
  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // A clickable view is first found as a plain View, so the listener is set on the same object
    // that castView then stores with its type in the activity.
    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the onClick method, so a missing id reports both
    // uses in the exception.
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    // castView throws if the view found under ll_redbag is not a LinearLayout.
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    llRedbagView = view;
    // DebouncingOnClickListener ignores clicks that come before its re-enable has been posted to
    // the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onClick reads its id to choose what to do.
        target.onClick(p0);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvWalletYue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_yue, "field 'tvWalletYue'", TextView.class);
    target.tvWalletTixian = Utils.findRequiredViewAsType(source, R.id.tv_wallet_tixian, "field 'tvWalletTixian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_wallet_tixian, "field 'btWalletTixian' and method 'onClick'");
    target.btWalletTixian = Utils.castView(view, R.id.bt_wallet_tixian, "field 'btWalletTixian'", Button.class);
    btWalletTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wall_shuoming, "field 'tvWallShuoming' and method 'onClick'");
    target.tvWallShuoming = Utils.castView(view, R.id.tv_wall_shuoming, "field 'tvWallShuoming'", TextView.class);
    tvWallShuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onClick'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWalletShuliang = Utils.findRequiredViewAsType(source, R.id.ll_wallet_shuliang, "field 'llWalletShuliang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a second call throw here instead of reaching the already
    // nulled View fields below.
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.tvWalletYue = null;
    target.tvWalletTixian = null;
    target.btWalletTixian = null;
    target.tvWallShuoming = null;
    target.llWallet = null;
    target.llWalletShuliang = null;

    // Setting the listener to null breaks the listener's hold on target, in case the view outlives
    // this binding.
    llRedbagView.setOnClickListener(null);
    llRedbagView = null;
    btWalletTixianView.setOnClickListener(null);
    btWalletTixianView = null;
    tvWallShuomingView.setOnClickListener(null);
    tvWallShuomingView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
  }
}
