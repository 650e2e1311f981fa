/*
 * Wires an order-detail activity to its layout: the constructor looks up each required view by id,
 * stores it in a field of the activity, and for seventeen of them also installs a click listener.
 * Every one of those listeners forwards to the single target.onClick, passing the clicked view, so
 * the activity tells them apart by the view it receives. The class keeps its own references to the
 * clickable views so that unbind can later detach their listeners. The constructor must run once
 * the content layout is in place, and unbind may be called at most once.
 */
package com.elveren.ogxapp.features.myservices.orderdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class OrderDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set by the constructor and set to null by
   * unbind, and unbind uses that null to detect a second call.
   */
  private OrderDataActivity target;

  /**
   * Each of these seventeen View fields holds a view that got a click listener. unbind needs them
   * to call setOnClickListener(null). The activity's own fields are already null by that point, so
   * it cannot reach the views through them.
   */
  private View btOrderCancleView;

  private View btOrderPayView;

  private View btOrderReplaceView;

  private View btOrderOkView;

  private View btOrderShareView;

  private View btOrderPingjiaView;

  private View btOrderChongxinfabuView;

  private View btOrderJinduView;

  private View btOrderShensuView;

  private View llMyserviceMessageView;

  private View llMyservicePhoneView;

  private View ivOrderKehuChangView;

  private View tvOrderdataWeixiuMoreView;

  private View llMaintainAddressView;

  private View llOrderdataSetupPhotoView;

  private View llOrderdataSetupGuigeView;

  private View llOrderdataWeixiuPhotoView;

  /**
   * Convenience form that uses the window's decor view as the search root, so every view in the
   * activity's content can be found. Calling it before the layout is set makes the first required
   * lookup fail.
   */
  @UiThread
  public OrderDataActivity_ViewBinding(OrderDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup here is required, so a layout that lacks any
   * listed id, or has it with an incompatible class, stops the constructor with an exception and
   * leaves the activity partly bound.
   */
  @UiThread
  public OrderDataActivity_ViewBinding(final OrderDataActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once and then used three times,
    // for the typed cast into the activity field, for the saved reference used by unbind, and for
    // the listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast together. The quoted description only
    // goes into the error message that names the missing or mistyped field.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For clickable views the lookup is split from the cast so the untyped view can be kept. The
    // description mentions both the field and onClick, so an error points at both uses.
    view = Utils.findRequiredView(source, R.id.bt_order_cancle, "field 'btOrderCancle' and method 'onClick'");
    target.btOrderCancle = Utils.castView(view, R.id.bt_order_cancle, "field 'btOrderCancle'", Button.class);
    btOrderCancleView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking after the previous one, so a fast double tap normally reaches onClick once. Its
    // doClick is the hook that receives each click that gets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, not this.target. The view
        // therefore keeps a path to the activity until unbind replaces the listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_pay, "field 'btOrderPay' and method 'onClick'");
    target.btOrderPay = Utils.castView(view, R.id.bt_order_pay, "field 'btOrderPay'", Button.class);
    btOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_replace, "field 'btOrderReplace' and method 'onClick'");
    target.btOrderReplace = Utils.castView(view, R.id.bt_order_replace, "field 'btOrderReplace'", Button.class);
    btOrderReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_ok, "field 'btOrderOk' and method 'onClick'");
    target.btOrderOk = Utils.castView(view, R.id.bt_order_ok, "field 'btOrderOk'", Button.class);
    btOrderOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_share, "field 'btOrderShare' and method 'onClick'");
    target.btOrderShare = Utils.castView(view, R.id.bt_order_share, "field 'btOrderShare'", Button.class);
    btOrderShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_pingjia, "field 'btOrderPingjia' and method 'onClick'");
    target.btOrderPingjia = Utils.castView(view, R.id.bt_order_pingjia, "field 'btOrderPingjia'", Button.class);
    btOrderPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_chongxinfabu, "field 'btOrderChongxinfabu' and method 'onClick'");
    target.btOrderChongxinfabu = Utils.castView(view, R.id.bt_order_chongxinfabu, "field 'btOrderChongxinfabu'", Button.class);
    btOrderChongxinfabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_jindu, "field 'btOrderJindu' and method 'onClick'");
    target.btOrderJindu = Utils.castView(view, R.id.bt_order_jindu, "field 'btOrderJindu'", Button.class);
    btOrderJinduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_shensu, "field 'btOrderShensu' and method 'onClick'");
    target.btOrderShensu = Utils.castView(view, R.id.bt_order_shensu, "field 'btOrderShensu'", Button.class);
    btOrderShensuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three RecyclerViews are bound to separate fields. The binding only fetches them, and no
    // adapter or layout manager is set here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_orderlist, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_recycle_setup, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.rv_recycle_maintain, "field 'mRecyclerView3'", RecyclerView.class);
    target.tvTraceInfo = Utils.findRequiredViewAsType(source, R.id.tv_traceInfo, "field 'tvTraceInfo'", TextView.class);
    target.tvOrderWorkerName = Utils.findRequiredViewAsType(source, R.id.tv_order_worker_name, "field 'tvOrderWorkerName'", TextView.class);
    target.tvOrderWorkerFen = Utils.findRequiredViewAsType(source, R.id.tv_order_worker_fen, "field 'tvOrderWorkerFen'", TextView.class);
    target.tvOrderWorkerDan = Utils.findRequiredViewAsType(source, R.id.tv_order_worker_dan, "field 'tvOrderWorkerDan'", TextView.class);
    target.tvOrderWorkerAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_worker_address, "field 'tvOrderWorkerAddress'", TextView.class);
    // Not only buttons are clickable: these two LinearLayouts, and later a text view, another
    // layout and three photo/spec rows, send their clicks through the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_myservice_message, "field 'llMyserviceMessage' and method 'onClick'");
    target.llMyserviceMessage = Utils.castView(view, R.id.ll_myservice_message, "field 'llMyserviceMessage'", LinearLayout.class);
    llMyserviceMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myservice_phone, "field 'llMyservicePhone' and method 'onClick'");
    target.llMyservicePhone = Utils.castView(view, R.id.ll_myservice_phone, "field 'llMyservicePhone'", LinearLayout.class);
    llMyservicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWorkerItem = Utils.findRequiredViewAsType(source, R.id.ll_worker_item, "field 'llWorkerItem'", LinearLayout.class);
    // The field is typed as TextView here, and castView fails if the view with this id is not a
    // TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.iv_order_kehu_chang, "field 'ivOrderKehuChang' and method 'onClick'");
    target.ivOrderKehuChang = Utils.castView(view, R.id.iv_order_kehu_chang, "field 'ivOrderKehuChang'", TextView.class);
    ivOrderKehuChangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderdataKehuName = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_kehu_name, "field 'tvOrderdataKehuName'", TextView.class);
    target.tvOrderdataKehuPhone = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_kehu_phone, "field 'tvOrderdataKehuPhone'", TextView.class);
    target.tvOrderdataAnzhuangAddress = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_anzhuang_address, "field 'tvOrderdataAnzhuangAddress'", TextView.class);
    target.llOrderdataAnzhuangAddress = Utils.findRequiredViewAsType(source, R.id.ll_orderdata_anzhuang_address, "field 'llOrderdataAnzhuangAddress'", LinearLayout.class);
    target.tvOrderdataWeixiuCount = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_weixiu_count, "field 'tvOrderdataWeixiuCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_orderdata_weixiu_more, "field 'tvOrderdataWeixiuMore' and method 'onClick'");
    target.tvOrderdataWeixiuMore = Utils.castView(view, R.id.tv_orderdata_weixiu_more, "field 'tvOrderdataWeixiuMore'", TextView.class);
    tvOrderdataWeixiuMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderdataWeixiuAddress = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_weixiu_address, "field 'tvOrderdataWeixiuAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_maintain_address, "field 'llMaintainAddress' and method 'onClick'");
    target.llMaintainAddress = Utils.castView(view, R.id.ll_maintain_address, "field 'llMaintainAddress'", LinearLayout.class);
    llMaintainAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the next clickable view every lookup is display-only. No listener is attached,
    // so none of these views need a saved reference.
    target.tvRenwuType = Utils.findRequiredViewAsType(source, R.id.tv_renwu_type, "field 'tvRenwuType'", TextView.class);
    target.tvOrderdataSetupLeixing = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_setup_leixing, "field 'tvOrderdataSetupLeixing'", TextView.class);
    target.llOrderdataSetupHuanjing = Utils.findRequiredViewAsType(source, R.id.ll_orderdata_setup_huanjing, "field 'llOrderdataSetupHuanjing'", TextView.class);
    target.tvOrderdataSetupGaodu = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_setup_gaodu, "field 'tvOrderdataSetupGaodu'", TextView.class);
    target.tvOrderdataSetupTime = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_setup_time, "field 'tvOrderdataSetupTime'", TextView.class);
    target.tvOrderdataSetupShishang = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_setup_shishang, "field 'tvOrderdataSetupShishang'", TextView.class);
    target.tvOrderdataSetupShijianduan = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_setup_shijianduan, "field 'tvOrderdataSetupShijianduan'", TextView.class);
    target.tvOrderdataWeixiuWenti = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_weixiu_wenti, "field 'tvOrderdataWeixiuWenti'", TextView.class);
    target.tvOrderdataWeixiuLeixing = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_weixiu_leixing, "field 'tvOrderdataWeixiuLeixing'", TextView.class);
    target.tvOrderdataWeixiuFangshi = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_weixiu_fangshi, "field 'tvOrderdataWeixiuFangshi'", TextView.class);
    target.tvOrderdataWeixiuHuanjing = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_weixiu_huanjing, "field 'tvOrderdataWeixiuHuanjing'", TextView.class);
    target.tvOrderdataWeixiuDianshu = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_weixiu_dianshu, "field 'tvOrderdataWeixiuDianshu'", TextView.class);
    target.tvOrderdataWeixiuGaodu = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_weixiu_gaodu, "field 'tvOrderdataWeixiuGaodu'", TextView.class);
    target.tvOrderdataWeixiuTime = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_weixiu_time, "field 'tvOrderdataWeixiuTime'", TextView.class);
    target.tvOrderJixingzhong = Utils.findRequiredViewAsType(source, R.id.tv_order_jixingzhong, "field 'tvOrderJixingzhong'", TextView.class);
    target.ivShangjiaImg = Utils.findRequiredViewAsType(source, R.id.iv_shangjia_img, "field 'ivShangjiaImg'", ImageView.class);
    // Bound as plain View with no cast, so the layout may use any view class for these two ids.
    // The activity can only use View methods on them, such as visibility.
    target.icSetup = Utils.findRequiredView(source, R.id.ic_setup, "field 'icSetup'");
    target.icWeixiu = Utils.findRequiredView(source, R.id.ic_weixiu, "field 'icWeixiu'");
    target.tvOrderBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_order_beizhu, "field 'tvOrderBeizhu'", TextView.class);
    target.tvOrderBianhao = Utils.findRequiredViewAsType(source, R.id.tv_order_bianhao, "field 'tvOrderBianhao'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llOrderBootom = Utils.findRequiredViewAsType(source, R.id.ll_order_bootom, "field 'llOrderBootom'", LinearLayout.class);
    target.tvHomeOrderTag1 = Utils.findRequiredViewAsType(source, R.id.tv_home_order_tag1, "field 'tvHomeOrderTag1'", TextView.class);
    target.tvHomeOrderTag2 = Utils.findRequiredViewAsType(source, R.id.tv_home_order_tag2, "field 'tvHomeOrderTag2'", TextView.class);
    target.tvHomeOrderTag3 = Utils.findRequiredViewAsType(source, R.id.tv_home_order_tag3, "field 'tvHomeOrderTag3'", TextView.class);
    target.tvHomeOrderTag4 = Utils.findRequiredViewAsType(source, R.id.tv_home_order_tag4, "field 'tvHomeOrderTag4'", TextView.class);
    target.llOrderlistCancle = Utils.findRequiredViewAsType(source, R.id.ll_orderlist_cancle, "field 'llOrderlistCancle'", LinearLayout.class);
    target.flOrderlist = Utils.findRequiredViewAsType(source, R.id.fl_orderlist, "field 'flOrderlist'", FrameLayout.class);
    target.tvListviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_listview_title, "field 'tvListviewTitle'", TextView.class);
    target.tvOrderdataYouhuiprice = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_youhuiprice, "field 'tvOrderdataYouhuiprice'", TextView.class);
    target.tvOrderdataOrderprice = Utils.findRequiredViewAsType(source, R.id.tv_orderdata_orderprice, "field 'tvOrderdataOrderprice'", TextView.class);
    // The last three clickable rows follow the same find, cast, save, listen sequence. A new
    // clickable view needs all four steps plus matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_orderdata_setup_photo, "field 'llOrderdataSetupPhoto' and method 'onClick'");
    target.llOrderdataSetupPhoto = Utils.castView(view, R.id.ll_orderdata_setup_photo, "field 'llOrderdataSetupPhoto'", LinearLayout.class);
    llOrderdataSetupPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orderdata_setup_guige, "field 'llOrderdataSetupGuige' and method 'onClick'");
    target.llOrderdataSetupGuige = Utils.castView(view, R.id.ll_orderdata_setup_guige, "field 'llOrderdataSetupGuige'", LinearLayout.class);
    llOrderdataSetupGuigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orderdata_weixiu_photo, "field 'llOrderdataWeixiuPhoto' and method 'onClick'");
    target.llOrderdataWeixiuPhoto = Utils.castView(view, R.id.ll_orderdata_weixiu_photo, "field 'llOrderdataWeixiuPhoto'", LinearLayout.class);
    llOrderdataWeixiuPhotoView = view;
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
    // The target is copied into a local before the field is cleared, so the field nulling below
    // still has an object to write to.
    OrderDataActivity target = this.target;
    // A second unbind finds target already null and throws, instead of failing later on a null
    // view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later call throw at the check above, even if an exception
    // interrupts the rest of this method.
    this.target = null;

    // Every field the constructor assigned is set back to null in the same order. A field added to
    // the constructor without a matching line here keeps its view after unbind.
    target.tbToobar = null;
    target.tvTitle = null;
    target.btOrderCancle = null;
    target.btOrderPay = null;
    target.btOrderReplace = null;
    target.btOrderOk = null;
    target.btOrderShare = null;
    target.btOrderPingjia = null;
    target.btOrderChongxinfabu = null;
    target.btOrderJindu = null;
    target.btOrderShensu = null;
    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.mRecyclerView3 = null;
    target.tvTraceInfo = null;
    target.tvOrderWorkerName = null;
    target.tvOrderWorkerFen = null;
    target.tvOrderWorkerDan = null;
    target.tvOrderWorkerAddress = null;
    target.llMyserviceMessage = null;
    target.llMyservicePhone = null;
    target.llWorkerItem = null;
    target.ivOrderKehuChang = null;
    target.tvOrderdataKehuName = null;
    target.tvOrderdataKehuPhone = null;
    target.tvOrderdataAnzhuangAddress = null;
    target.llOrderdataAnzhuangAddress = null;
    target.tvOrderdataWeixiuCount = null;
    target.tvOrderdataWeixiuMore = null;
    target.tvOrderdataWeixiuAddress = null;
    target.llMaintainAddress = null;
    target.tvRenwuType = null;
    target.tvOrderdataSetupLeixing = null;
    target.llOrderdataSetupHuanjing = null;
    target.tvOrderdataSetupGaodu = null;
    target.tvOrderdataSetupTime = null;
    target.tvOrderdataSetupShishang = null;
    target.tvOrderdataSetupShijianduan = null;
    target.tvOrderdataWeixiuWenti = null;
    target.tvOrderdataWeixiuLeixing = null;
    target.tvOrderdataWeixiuFangshi = null;
    target.tvOrderdataWeixiuHuanjing = null;
    target.tvOrderdataWeixiuDianshu = null;
    target.tvOrderdataWeixiuGaodu = null;
    target.tvOrderdataWeixiuTime = null;
    target.tvOrderJixingzhong = null;
    target.ivShangjiaImg = null;
    target.icSetup = null;
    target.icWeixiu = null;
    target.tvOrderBeizhu = null;
    target.tvOrderBianhao = null;
    target.tvOrderTime = null;
    target.llOrderBootom = null;
    target.tvHomeOrderTag1 = null;
    target.tvHomeOrderTag2 = null;
    target.tvHomeOrderTag3 = null;
    target.tvHomeOrderTag4 = null;
    target.llOrderlistCancle = null;
    target.flOrderlist = null;
    target.tvListviewTitle = null;
    target.tvOrderdataYouhuiprice = null;
    target.tvOrderdataOrderprice = null;
    target.llOrderdataSetupPhoto = null;
    target.llOrderdataSetupGuige = null;
    target.llOrderdataWeixiuPhoto = null;

    // Removing each listener drops the view's reference to the captured activity. The saved view
    // is then cleared too. Calling unbind after a partial constructor would hit a null here,
    // because these fields are only set when their lookup succeeds.
    btOrderCancleView.setOnClickListener(null);
    btOrderCancleView = null;
    btOrderPayView.setOnClickListener(null);
    btOrderPayView = null;
    btOrderReplaceView.setOnClickListener(null);
    btOrderReplaceView = null;
    btOrderOkView.setOnClickListener(null);
    btOrderOkView = null;
    btOrderShareView.setOnClickListener(null);
    btOrderShareView = null;
    btOrderPingjiaView.setOnClickListener(null);
    btOrderPingjiaView = null;
    btOrderChongxinfabuView.setOnClickListener(null);
    btOrderChongxinfabuView = null;
    btOrderJinduView.setOnClickListener(null);
    btOrderJinduView = null;
    btOrderShensuView.setOnClickListener(null);
    btOrderShensuView = null;
    llMyserviceMessageView.setOnClickListener(null);
    llMyserviceMessageView = null;
    llMyservicePhoneView.setOnClickListener(null);
    llMyservicePhoneView = null;
    ivOrderKehuChangView.setOnClickListener(null);
    ivOrderKehuChangView = null;
    tvOrderdataWeixiuMoreView.setOnClickListener(null);
    tvOrderdataWeixiuMoreView = null;
    llMaintainAddressView.setOnClickListener(null);
    llMaintainAddressView = null;
    llOrderdataSetupPhotoView.setOnClickListener(null);
    llOrderdataSetupPhotoView = null;
    llOrderdataSetupGuigeView.setOnClickListener(null);
    llOrderdataSetupGuigeView = null;
    llOrderdataWeixiuPhotoView.setOnClickListener(null);
    llOrderdataWeixiuPhotoView = null;
  }
}
