/*
 * Connects ApplyAfterSalesDetailActivity's annotated fields to layout views, wires its click
 * handlers, and undoes all of it in unbind. Each id is looked up under a root view and cast to the
 * field's type. Two listeners are installed: one on the progress row calling onClick, one on the
 * root calling onViewClicked. Both views are kept so unbind can remove those listeners.
 */
package com.elveren.ogxapp.features.aftersales.aftersalesdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 *
 * 退货售后详情
 * 
 */
public class ApplyAfterSalesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private ApplyAfterSalesDetailActivity target;

  /**
   * The progress row, kept only so unbind can detach its listener.
   */
  private View view2131297096;

  private View viewSource;

  @UiThread
  public ApplyAfterSalesDetailActivity_ViewBinding(ApplyAfterSalesDetailActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window, content
    // view included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSalesDetailActivity_ViewBinding(final ApplyAfterSalesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRedbag = Utils.findRequiredViewAsType(source, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvAftersaleStatus = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_status, "field 'tvAftersaleStatus'", TextView.class);
    target.tvShoporderdataExpress1 = Utils.findRequiredViewAsType(source, R.id.tv_shoporderdata_express1, "field 'tvShoporderdataExpress1'", TextView.class);
    target.tvShoporderdataExpress2 = Utils.findRequiredViewAsType(source, R.id.tv_shoporderdata_express2, "field 'tvShoporderdataExpress2'", TextView.class);
    target.llOrderdataExpressage = Utils.findRequiredViewAsType(source, R.id.ll_orderdata_expressage, "field 'llOrderdataExpressage'", LinearLayout.class);
    target.tvAftersaleOrderid = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_orderid, "field 'tvAftersaleOrderid'", TextView.class);
    target.tvAftersaleOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_ordertime, "field 'tvAftersaleOrdertime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lend, "field 'mRecyclerView'", RecyclerView.class);
    target.flRecycle = Utils.findRequiredViewAsType(source, R.id.fl_recycle, "field 'flRecycle'", FrameLayout.class);
    target.scLlor = Utils.findRequiredViewAsType(source, R.id.sc_llor, "field 'scLlor'", ScrollView.class);
    // This view backs both a field and a click method, so it is looked up once, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_aftersale_jindu, "field 'llAftersaleJindu' and method 'onClick'");
    target.llAftersaleJindu = Utils.castView(view, R.id.ll_aftersale_jindu, "field 'llAftersaleJindu'", LinearLayout.class);
    view2131297096 = view;
    // DebouncingOnClickListener ignores a click that arrives straight after another, so a quick
    // double tap opens the progress screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAfterTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_after_tuikuan, "field 'tvAfterTuikuan'", TextView.class);
    target.tvAfterTuikuanType = Utils.findRequiredViewAsType(source, R.id.tv_after_tuikuan_type, "field 'tvAfterTuikuanType'", TextView.class);
    target.tvAfterTuikuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_after_tuikuan_price, "field 'tvAfterTuikuanPrice'", TextView.class);
    target.llAfterTuikuan = Utils.findRequiredViewAsType(source, R.id.ll_after_tuikuan, "field 'llAfterTuikuan'", LinearLayout.class);
    target.tvAfterdetailType = Utils.findRequiredViewAsType(source, R.id.tv_afterdetail_type, "field 'tvAfterdetailType'", TextView.class);
    viewSource = source;
    // The root gets its own listener for onViewClicked; it fires only for touches that no child
    // with its own listener has taken.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSalesDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding views after unbind.
    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.tvAftersaleStatus = null;
    target.tvShoporderdataExpress1 = null;
    target.tvShoporderdataExpress2 = null;
    target.llOrderdataExpressage = null;
    target.tvAftersaleOrderid = null;
    target.tvAftersaleOrdertime = null;
    target.mRecyclerView = null;
    target.flRecycle = null;
    target.scLlor = null;
    target.llAftersaleJindu = null;
    target.tvAfterTuikuan = null;
    target.tvAfterTuikuanType = null;
    target.tvAfterTuikuanPrice = null;
    target.llAfterTuikuan = null;
    target.tvAfterdetailType = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
