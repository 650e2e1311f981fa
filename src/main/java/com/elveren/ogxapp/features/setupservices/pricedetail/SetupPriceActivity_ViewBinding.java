/*
 * Connects SetupPriceActivity's annotated fields to the views in its layout and routes their
 * clicks to its onClick. The constructor looks up each id under the source view, casts it to the
 * field's type and assigns it. For the two clickable views it also keeps the view and attaches a
 * debouncing listener that calls target.onClick. unbind reverses this exactly once: it clears the
 * target reference, each field and the stored views after detaching their listeners, and a second
 * call throws.
 */
package com.elveren.ogxapp.features.setupservices.pricedetail;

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

public class SetupPriceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there is how a repeated unbind is detected.
   */
  private SetupPriceActivity target;

  /**
   * Kept apart from the target's field so unbind can detach the listener after the target's own
   * reference has been cleared.
   */
  private View llRedbagView;

  private View tvSetuppriceZhiyiView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, as
   * onCreate does before binding.
   */
  @UiThread
  public SetupPriceActivity_ViewBinding(SetupPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupPriceActivity_ViewBinding(final SetupPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looks the view up once and casts it separately, because the same instance is both assigned
    // to the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    llRedbagView = view;
    // The debouncing listener filters rapid repeated clicks so a quick double tap reaches onClick
    // once; both clickable views share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    // Same lookup-then-cast pattern as ll_redbag, because this view also needs both a field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_setupprice_zhiyi, "field 'tvSetuppriceZhiyi' and method 'onClick'");
    target.tvSetuppriceZhiyi = Utils.castView(view, R.id.tv_setupprice_zhiyi, "field 'tvSetuppriceZhiyi'", TextView.class);
    tvSetuppriceZhiyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are display-only, so each needs just a typed lookup and no stored
    // reference.
    target.tvSetuppriceQibu = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_qibu, "field 'tvSetuppriceQibu'", TextView.class);
    target.tvSetuppriceCity = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_city, "field 'tvSetuppriceCity'", TextView.class);
    target.tvSetuppriceCity1 = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_city1, "field 'tvSetuppriceCity1'", TextView.class);
    target.tvSetuppriceMianji = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_mianji, "field 'tvSetuppriceMianji'", TextView.class);
    target.tvSetuppriceMianji1 = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_mianji1, "field 'tvSetuppriceMianji1'", TextView.class);
    target.tvSetuppriceHuanjing = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_huanjing, "field 'tvSetuppriceHuanjing'", TextView.class);
    target.tvSetuppriceGaodu = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_gaodu, "field 'tvSetuppriceGaodu'", TextView.class);
    target.tvSetuppriceGaodu1 = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_gaodu1, "field 'tvSetuppriceGaodu1'", TextView.class);
    target.tvSetuppriceShijian = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_shijian, "field 'tvSetuppriceShijian'", TextView.class);
    target.tvSetuppriceGanxiefei = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_ganxiefei, "field 'tvSetuppriceGanxiefei'", TextView.class);
    target.tvSetuppriceFeiyong = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_feiyong, "field 'tvSetuppriceFeiyong'", TextView.class);
    target.tvSetuppriceShichang = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_shichang, "field 'tvSetuppriceShichang'", TextView.class);
    target.tvSetuppriceYouhuiquanNo = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_youhuiquan_no, "field 'tvSetuppriceYouhuiquanNo'", TextView.class);
    target.tvSetuppriceYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_setupprice_youhuiquan, "field 'tvSetuppriceYouhuiquan'", TextView.class);
    target.llSetuppriceYouhuiquan = Utils.findRequiredViewAsType(source, R.id.ll_setupprice_youhuiquan, "field 'llSetuppriceYouhuiquan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupPriceActivity target = this.target;
    // The first call clears target, so a repeat call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.tvSetuppriceZhiyi = null;
    target.tvSetuppriceQibu = null;
    target.tvSetuppriceCity = null;
    target.tvSetuppriceCity1 = null;
    target.tvSetuppriceMianji = null;
    target.tvSetuppriceMianji1 = null;
    target.tvSetuppriceHuanjing = null;
    target.tvSetuppriceGaodu = null;
    target.tvSetuppriceGaodu1 = null;
    target.tvSetuppriceShijian = null;
    target.tvSetuppriceGanxiefei = null;
    target.tvSetuppriceFeiyong = null;
    target.tvSetuppriceShichang = null;
    target.tvSetuppriceYouhuiquanNo = null;
    target.tvSetuppriceYouhuiquan = null;
    target.llSetuppriceYouhuiquan = null;

    // The listeners are removed because each anonymous listener captures target and would
    // otherwise keep the activity reachable through the views.
    llRedbagView.setOnClickListener(null);
    llRedbagView = null;
    tvSetuppriceZhiyiView.setOnClickListener(null);
    tvSetuppriceZhiyiView = null;
  }
}
