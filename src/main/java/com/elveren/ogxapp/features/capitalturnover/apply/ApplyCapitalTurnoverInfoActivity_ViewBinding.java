/*
 * Wires ApplyCapitalTurnoverInfoActivity to its layout: finds each annotated view by id and
 * assigns it to the matching activity field. It also attaches debounced click listeners to the
 * four clickable views, and each listener forwards to onViewClicked. The clickable views are kept
 * in fields so unbind can detach their listeners and clear every reference. Binding happens once
 * in the constructor; unbind may be called only once afterwards.
 */
package com.elveren.ogxapp.features.capitalturnover.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class ApplyCapitalTurnoverInfoActivity_ViewBinding implements Unbinder {
  private ApplyCapitalTurnoverInfoActivity target;

  private View diquView;
  private View guanxiView;
  private View nextView;
  private View guanxi2View;

  @UiThread
  public ApplyCapitalTurnoverInfoActivity_ViewBinding(ApplyCapitalTurnoverInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCapitalTurnoverInfoActivity_ViewBinding(final ApplyCapitalTurnoverInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or wrong view type throws at bind time, and the message
    // names the field.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivApplyCapitalyurnoverinfoLoadding = Utils.findRequiredViewAsType(source, R.id.iv_apply_capitalyurnoverinfo_loadding, "field 'ivApplyCapitalyurnoverinfoLoadding'", ImageView.class);
    target.tvApplyCapitalyurnoverinfoDiqu = Utils.findRequiredViewAsType(source, R.id.tv_apply_capitalyurnoverinfo_diqu, "field 'tvApplyCapitalyurnoverinfoDiqu'", TextView.class);
    // Views that have both a field and a click handler are found untyped first, then cast, so the
    // same View can also receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_apply_capitalyurnoverinfo_diqu, "field 'llApplyCapitalyurnoverinfoDiqu' and method 'onViewClicked'");
    target.llApplyCapitalyurnoverinfoDiqu = Utils.castView(view, R.id.ll_apply_capitalyurnoverinfo_diqu, "field 'llApplyCapitalyurnoverinfoDiqu'", LinearLayout.class);
    // Kept so unbind can remove this listener later.
    diquView = view;
    // Debounced clicks forward to the activity's single dispatcher, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etApplyCapitalyurnoverinfoAddress = Utils.findRequiredViewAsType(source, R.id.et_apply_capitalyurnoverinfo_address, "field 'etApplyCapitalyurnoverinfoAddress'", EditText.class);
    target.tvApplyCapitalyurnoverinfoGuanxi = Utils.findRequiredViewAsType(source, R.id.tv_apply_capitalyurnoverinfo_guanxi, "field 'tvApplyCapitalyurnoverinfoGuanxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_capitalyurnoverinfo_guanxi, "field 'llApplyCapitalyurnoverinfoGuanxi' and method 'onViewClicked'");
    target.llApplyCapitalyurnoverinfoGuanxi = Utils.castView(view, R.id.ll_apply_capitalyurnoverinfo_guanxi, "field 'llApplyCapitalyurnoverinfoGuanxi'", LinearLayout.class);
    guanxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etApplyCapitalyurnoverinfoName2 = Utils.findRequiredViewAsType(source, R.id.et_apply_capitalyurnoverinfo_name2, "field 'etApplyCapitalyurnoverinfoName2'", EditText.class);
    target.etApplyCapitalyurnoverinfoPhone2 = Utils.findRequiredViewAsType(source, R.id.et_apply_capitalyurnoverinfo_phone2, "field 'etApplyCapitalyurnoverinfoPhone2'", EditText.class);
    target.etApplyCapitalyurnoverinfoName = Utils.findRequiredViewAsType(source, R.id.et_apply_capitalyurnoverinfo_name, "field 'etApplyCapitalyurnoverinfoName'", EditText.class);
    target.etApplyCapitalyurnoverinfoPhone = Utils.findRequiredViewAsType(source, R.id.et_apply_capitalyurnoverinfo_phone, "field 'etApplyCapitalyurnoverinfoPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_apply_capitalyurnoverinfo_next, "field 'btApplyCapitalyurnoverinfoNext' and method 'onViewClicked'");
    target.btApplyCapitalyurnoverinfoNext = Utils.castView(view, R.id.bt_apply_capitalyurnoverinfo_next, "field 'btApplyCapitalyurnoverinfoNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyCapitalyurnoverinfoGuanxi2 = Utils.findRequiredViewAsType(source, R.id.tv_apply_capitalyurnoverinfo_guanxi2, "field 'tvApplyCapitalyurnoverinfoGuanxi2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_capitalyurnoverinfo_guanxi2, "field 'llApplyCapitalyurnoverinfoGuanxi2' and method 'onViewClicked'");
    target.llApplyCapitalyurnoverinfoGuanxi2 = Utils.castView(view, R.id.ll_apply_capitalyurnoverinfo_guanxi2, "field 'llApplyCapitalyurnoverinfoGuanxi2'", LinearLayout.class);
    guanxi2View = view;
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
    ApplyCapitalTurnoverInfoActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer points at the activity while fields are being reset.
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.ivApplyCapitalyurnoverinfoLoadding = null;
    target.tvApplyCapitalyurnoverinfoDiqu = null;
    target.llApplyCapitalyurnoverinfoDiqu = null;
    target.etApplyCapitalyurnoverinfoAddress = null;
    target.tvApplyCapitalyurnoverinfoGuanxi = null;
    target.llApplyCapitalyurnoverinfoGuanxi = null;
    target.etApplyCapitalyurnoverinfoName2 = null;
    target.etApplyCapitalyurnoverinfoPhone2 = null;
    target.etApplyCapitalyurnoverinfoName = null;
    target.etApplyCapitalyurnoverinfoPhone = null;
    target.btApplyCapitalyurnoverinfoNext = null;
    target.tvApplyCapitalyurnoverinfoGuanxi2 = null;
    target.llApplyCapitalyurnoverinfoGuanxi2 = null;

    // Detaching the listeners removes the anonymous classes' hold on the activity through the
    // captured target.
    diquView.setOnClickListener(null);
    diquView = null;
    guanxiView.setOnClickListener(null);
    guanxiView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    guanxi2View.setOnClickListener(null);
    guanxi2View = null;
  }
}
