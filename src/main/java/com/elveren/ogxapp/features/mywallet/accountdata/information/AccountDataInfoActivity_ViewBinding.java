/*
 * Writes AccountDataInfoActivity's seven bound fields from views found under a root view and nulls
 * all seven in unbind(). The one-argument constructor, used when binding the activity, passes the
 * window's decor view as that root; the two-argument one accepts any view that holds these ids.
 */
package com.elveren.ogxapp.features.mywallet.accountdata.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds the toolbar, title and the five detail values of AccountDataInfoActivity.
 */
public class AccountDataInfoActivity_ViewBinding implements Unbinder {
  private AccountDataInfoActivity target;

  /**
   * The decor view is only searched correctly after setContentView has run, so bind after it.
   */
  @UiThread
  public AccountDataInfoActivity_ViewBinding(AccountDataInfoActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDataInfoActivity_ViewBinding(AccountDataInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, and the
    // message quotes the field so the broken binding can be found.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The five detail values are all TextViews, which showtransactionDetailInfo fills with text.
    target.tvAccountdatainfoMoney = Utils.findRequiredViewAsType(source, R.id.tv_accountdatainfo_money, "field 'tvAccountdatainfoMoney'", TextView.class);
    target.tvAccountdatainfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_accountdatainfo_title, "field 'tvAccountdatainfoTitle'", TextView.class);
    target.tvAccountdatainfoTime = Utils.findRequiredViewAsType(source, R.id.tv_accountdatainfo_time, "field 'tvAccountdatainfoTime'", TextView.class);
    target.tvAccountdatainfoOrderid = Utils.findRequiredViewAsType(source, R.id.tv_accountdatainfo_orderid, "field 'tvAccountdatainfoOrderid'", TextView.class);
    target.tvAccountdatainfoBalance = Utils.findRequiredViewAsType(source, R.id.tv_accountdatainfo_balance, "field 'tvAccountdatainfoBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDataInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing the fields means a second unbind() finds null and
    // throws.
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.tvAccountdatainfoMoney = null;
    target.tvAccountdatainfoTitle = null;
    target.tvAccountdatainfoTime = null;
    target.tvAccountdatainfoOrderid = null;
    target.tvAccountdatainfoBalance = null;
  }
}
