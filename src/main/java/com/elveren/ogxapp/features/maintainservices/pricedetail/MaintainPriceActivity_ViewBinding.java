/*
 * Connects a MaintainPriceActivity to its views. The two-argument constructor finds each required
 * view under a root view, casts it to the field's type and stores it in the activity. Two of those
 * views, llRedbag and tvMaintainZhiyi, also get debounced listeners that forward clicks to the
 * activity's onClick. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls every field it set and removes both listeners, and it may run only once per
 * binding.
 */
package com.elveren.ogxapp.features.maintainservices.pricedetail;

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

public class MaintainPriceActivity_ViewBinding implements Unbinder {
  /**
   * This is the bound activity. unbind sets it to null, which marks the binding as cleared.
   */
  private MaintainPriceActivity target;

  /**
   * The clickable views are held here as well as in the activity, so unbind can still reach them
   * after it has nulled the activity's fields.
   */
  private View view2131297227;

  private View view2131298237;

  @UiThread
  public MaintainPriceActivity_ViewBinding(MaintainPriceActivity target) {
    // The decor view contains the whole content layout, so every id below can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainPriceActivity_ViewBinding(final MaintainPriceActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView fails if the id is missing from the layout. The description string is what
    // appears in that failure.
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    view2131297227 = view;
    // Clicks on llRedbag reach MaintainPriceActivity.onClick through this listener, and the
    // activity chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    // tvMaintainZhiyi is wired to onClick in the same way. It is stored both as the activity field
    // and in this class so that its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_maintain_zhiyi, "field 'tvMaintainZhiyi' and method 'onClick'");
    target.tvMaintainZhiyi = Utils.castView(view, R.id.tv_maintain_zhiyi, "field 'tvMaintainZhiyi'", TextView.class);
    view2131298237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only display data, so they are bound directly by type and get no
    // listener.
    target.tvMaintainQibu = Utils.findRequiredViewAsType(source, R.id.tv_maintain_qibu, "field 'tvMaintainQibu'", TextView.class);
    target.tvMaintainCity = Utils.findRequiredViewAsType(source, R.id.tv_maintain_city, "field 'tvMaintainCity'", TextView.class);
    target.tvMaintainCity1 = Utils.findRequiredViewAsType(source, R.id.tv_maintain_city1, "field 'tvMaintainCity1'", TextView.class);
    target.tvMaintainWeixiu = Utils.findRequiredViewAsType(source, R.id.tv_maintain_weixiu, "field 'tvMaintainWeixiu'", TextView.class);
    target.tvMaintainWeixiu1 = Utils.findRequiredViewAsType(source, R.id.tv_maintain_weixiu1, "field 'tvMaintainWeixiu1'", TextView.class);
    target.tvMaintainGanxie = Utils.findRequiredViewAsType(source, R.id.tv_maintain_ganxie, "field 'tvMaintainGanxie'", TextView.class);
    target.tvMaintainFeiyong = Utils.findRequiredViewAsType(source, R.id.tv_maintain_feiyong, "field 'tvMaintainFeiyong'", TextView.class);
    target.tvMaintainShijian = Utils.findRequiredViewAsType(source, R.id.tv_maintain_shijian, "field 'tvMaintainShijian'", TextView.class);
    target.tvMaintainGaodu = Utils.findRequiredViewAsType(source, R.id.tv_maintain_gaodu, "field 'tvMaintainGaodu'", TextView.class);
    target.tvMaintainGaodu1 = Utils.findRequiredViewAsType(source, R.id.tv_maintain_gaodu1, "field 'tvMaintainGaodu1'", TextView.class);
    target.tvMatainpriceYouhuiquanNo = Utils.findRequiredViewAsType(source, R.id.tv_matainprice_youhuiquan_no, "field 'tvMatainpriceYouhuiquanNo'", TextView.class);
    target.tvMatainpriceYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_matainprice_youhuiquan, "field 'tvMatainpriceYouhuiquan'", TextView.class);
    target.llMatainpriceYouhuiquan = Utils.findRequiredViewAsType(source, R.id.ll_matainprice_youhuiquan, "field 'llMatainpriceYouhuiquan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainPriceActivity target = this.target;
    // A second unbind throws IllegalStateException, because the target was cleared by the first
    // call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity even while cleanup runs.
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.tvMaintainZhiyi = null;
    target.tvMaintainQibu = null;
    target.tvMaintainCity = null;
    target.tvMaintainCity1 = null;
    target.tvMaintainWeixiu = null;
    target.tvMaintainWeixiu1 = null;
    target.tvMaintainGanxie = null;
    target.tvMaintainFeiyong = null;
    target.tvMaintainShijian = null;
    target.tvMaintainGaodu = null;
    target.tvMaintainGaodu1 = null;
    target.tvMatainpriceYouhuiquanNo = null;
    target.tvMatainpriceYouhuiquan = null;
    target.llMatainpriceYouhuiquan = null;

    // Each listener is removed before its view reference is dropped. Otherwise the view would keep
    // the anonymous listener, and through it the activity, alive.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131298237.setOnClickListener(null);
    view2131298237 = null;
  }
}
