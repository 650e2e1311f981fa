/*
 * Binds ShopOrderDataActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id, stores it in one of the activity's 29 view fields, and gives eleven of them
 * a debounced click listener. Each listener forwards to the activity's single onViewClicked(View).
 * The binder keeps its own references to those eleven clickable views so unbind can detach their
 * listeners later. unbind reverses the constructor: it drops the target, nulls every bound field
 * and every listener, and may run only once per binder.
 */
package com.elveren.ogxapp.features.myservices.orderdata.shoporderdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class ShopOrderDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind call is
   * detected.
   */
  private ShopOrderDataActivity target;

  /**
   * Each …ClickView field keeps the view that got a listener, so unbind can remove it. Together
   * they mirror the eleven listeners set in the constructor.
   */
  private View replaceClickView;

  private View tuikuanClickView;

  private View huanhuoClickView;

  private View shaidanClickView;

  private View pingjiaClickView;

  private View quxiaoClickView;

  private View yaoqingClickView;

  private View fukuanClickView;

  private View wuliuClickView;

  private View expressageClickView;

  private View shouhouClickView;

  @UiThread
  public ShopOrderDataActivity_ViewBinding(ShopOrderDataActivity target) {
    // Binds against the window's decor view, so lookups search the activity's whole view tree. It
    // must run after the content view is set, or the required ids will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderDataActivity_ViewBinding(final ShopOrderDataActivity target, View source) {
    // Stored before any lookup so unbind can later reach the same activity.
    this.target = target;

    // Reused for each clickable view. It holds the raw View long enough to cast it into the field,
    // keep it for unbind and attach the listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view has another type. A layout missing any of these ids therefore fails at bind
    // time, not at first use.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_orderlist, "field 'mRecyclerView'", RecyclerView.class);
    target.ivOrderKehuChang = Utils.findRequiredViewAsType(source, R.id.iv_order_kehu_chang, "field 'ivOrderKehuChang'", TextView.class);
    target.tvShoporderdataKehuPhone = Utils.findRequiredViewAsType(source, R.id.tv_shoporderdata_kehu_phone, "field 'tvShoporderdataKehuPhone'", TextView.class);
    target.tvShoporderdataKehuAddress = Utils.findRequiredViewAsType(source, R.id.tv_shoporderdata_kehu_address, "field 'tvShoporderdataKehuAddress'", TextView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.rv_orderitemlist, "field 'mRecyclerView1'", RecyclerView.class);
    target.tvShoporderdataPeice = Utils.findRequiredViewAsType(source, R.id.tv_shoporderdata_peice, "field 'tvShoporderdataPeice'", TextView.class);
    target.tvShoporderdataExpress = Utils.findRequiredViewAsType(source, R.id.tv_shoporderdata_express, "field 'tvShoporderdataExpress'", TextView.class);
    target.tvShoporderdataLiuyan = Utils.findRequiredViewAsType(source, R.id.tv_shoporderdata_liuyan, "field 'tvShoporderdataLiuyan'", TextView.class);
    target.tvShoporderdataBianhao = Utils.findRequiredViewAsType(source, R.id.tv_shoporderdata_bianhao, "field 'tvShoporderdataBianhao'", TextView.class);
    target.tvShoporderdataTime = Utils.findRequiredViewAsType(source, R.id.tv_shoporderdata_time, "field 'tvShoporderdataTime'", TextView.class);
    // findRequiredView returns a plain View, so the same object can be cast into the typed field
    // and also given a listener. The description string appears only in the exception text.
    view = Utils.findRequiredView(source, R.id.bt_shoporder_replace, "field 'btShoporderReplace' and method 'onViewClicked'");
    target.btShoporderReplace = Utils.castView(view, R.id.bt_shoporder_replace, "field 'btShoporderReplace'", Button.class);
    replaceClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onViewClicked, so the activity must tell them
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shoporder_tuikuan, "field 'btShoporderTuikuan' and method 'onViewClicked'");
    target.btShoporderTuikuan = Utils.castView(view, R.id.bt_shoporder_tuikuan, "field 'btShoporderTuikuan'", Button.class);
    tuikuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shoporder_huanhuo, "field 'btShoporderHuanhuo' and method 'onViewClicked'");
    target.btShoporderHuanhuo = Utils.castView(view, R.id.bt_shoporder_huanhuo, "field 'btShoporderHuanhuo'", Button.class);
    huanhuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shoporder_shaidan, "field 'btShoporderShaidan' and method 'onViewClicked'");
    target.btShoporderShaidan = Utils.castView(view, R.id.bt_shoporder_shaidan, "field 'btShoporderShaidan'", Button.class);
    shaidanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shoporder_pingjia, "field 'btShoporderPingjia' and method 'onViewClicked'");
    target.btShoporderPingjia = Utils.castView(view, R.id.bt_shoporder_pingjia, "field 'btShoporderPingjia'", Button.class);
    pingjiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shoporder_quxiao, "field 'btShoporderQuxiao' and method 'onViewClicked'");
    target.btShoporderQuxiao = Utils.castView(view, R.id.bt_shoporder_quxiao, "field 'btShoporderQuxiao'", Button.class);
    quxiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shoporder_yaoqing, "field 'btShoporderYaoqing' and method 'onViewClicked'");
    target.btShoporderYaoqing = Utils.castView(view, R.id.bt_shoporder_yaoqing, "field 'btShoporderYaoqing'", Button.class);
    yaoqingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shoporder_fukuan, "field 'btShoporderFukuan' and method 'onViewClicked'");
    target.btShoporderFukuan = Utils.castView(view, R.id.bt_shoporder_fukuan, "field 'btShoporderFukuan'", Button.class);
    fukuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shoporder_wuliu, "field 'btShoporderWuliu' and method 'onViewClicked'");
    target.btShoporderWuliu = Utils.castView(view, R.id.bt_shoporder_wuliu, "field 'btShoporderWuliu'", Button.class);
    wuliuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This click target is a LinearLayout, not a Button, so taps anywhere on the row reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_orderdata_expressage, "field 'llOrderdataExpressage' and method 'onViewClicked'");
    target.llOrderdataExpressage = Utils.castView(view, R.id.ll_orderdata_expressage, "field 'llOrderdataExpressage'", LinearLayout.class);
    expressageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views are bound without listeners; only the activity's fields are set.
    target.llShoporderBottom = Utils.findRequiredViewAsType(source, R.id.ll_shoporder_bottom, "field 'llShoporderBottom'", LinearLayout.class);
    target.llOrderlistCancle = Utils.findRequiredViewAsType(source, R.id.ll_orderlist_cancle, "field 'llOrderlistCancle'", LinearLayout.class);
    target.tvOrderlistCancle = Utils.findRequiredViewAsType(source, R.id.tv_shoporder_cancle, "field 'tvOrderlistCancle'", TextView.class);
    target.flOrderlist = Utils.findRequiredViewAsType(source, R.id.fl_orderlist, "field 'flOrderlist'", FrameLayout.class);
    target.tvShoporderdataExpress1 = Utils.findRequiredViewAsType(source, R.id.tv_shoporderdata_express1, "field 'tvShoporderdataExpress1'", TextView.class);
    target.tvShoporderdataExpress2 = Utils.findRequiredViewAsType(source, R.id.tv_shoporderdata_express2, "field 'tvShoporderdataExpress2'", TextView.class);
    // Bound after the plain views, but like the buttons above it gets a listener and a stored
    // click view.
    view = Utils.findRequiredView(source, R.id.bt_shoporder_shouhou, "field 'btShoporderShouhou' and method 'onViewClicked'");
    target.btShoporderShouhou = Utils.castView(view, R.id.bt_shoporder_shouhou, "field 'btShoporderShouhou'", Button.class);
    shouhouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderDataActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder holds no reference to the activity from here on.
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any activity code that
    // reads them after unbind sees null.
    target.tbToobar = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.ivOrderKehuChang = null;
    target.tvShoporderdataKehuPhone = null;
    target.tvShoporderdataKehuAddress = null;
    target.mRecyclerView1 = null;
    target.tvShoporderdataPeice = null;
    target.tvShoporderdataExpress = null;
    target.tvShoporderdataLiuyan = null;
    target.tvShoporderdataBianhao = null;
    target.tvShoporderdataTime = null;
    target.btShoporderReplace = null;
    target.btShoporderTuikuan = null;
    target.btShoporderHuanhuo = null;
    target.btShoporderShaidan = null;
    target.btShoporderPingjia = null;
    target.btShoporderQuxiao = null;
    target.btShoporderYaoqing = null;
    target.btShoporderFukuan = null;
    target.btShoporderWuliu = null;
    target.llOrderdataExpressage = null;
    target.llShoporderBottom = null;
    target.llOrderlistCancle = null;
    target.tvOrderlistCancle = null;
    target.flOrderlist = null;
    target.tvShoporderdataExpress1 = null;
    target.tvShoporderdataExpress2 = null;
    target.btShoporderShouhou = null;

    // Each anonymous listener captures the target activity. Removing the listeners before dropping
    // the views stops the views from keeping the activity reachable.
    replaceClickView.setOnClickListener(null);
    replaceClickView = null;
    tuikuanClickView.setOnClickListener(null);
    tuikuanClickView = null;
    huanhuoClickView.setOnClickListener(null);
    huanhuoClickView = null;
    shaidanClickView.setOnClickListener(null);
    shaidanClickView = null;
    pingjiaClickView.setOnClickListener(null);
    pingjiaClickView = null;
    quxiaoClickView.setOnClickListener(null);
    quxiaoClickView = null;
    yaoqingClickView.setOnClickListener(null);
    yaoqingClickView = null;
    fukuanClickView.setOnClickListener(null);
    fukuanClickView = null;
    wuliuClickView.setOnClickListener(null);
    wuliuClickView = null;
    expressageClickView.setOnClickListener(null);
    expressageClickView = null;
    shouhouClickView.setOnClickListener(null);
    shouhouClickView = null;
  }
}
