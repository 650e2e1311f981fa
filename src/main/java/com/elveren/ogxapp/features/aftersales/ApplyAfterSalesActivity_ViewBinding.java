/*
 * Connects ApplyAfterSalesActivity's fields to views from its layout, wires their click handlers,
 * and undoes all of it on unbind. The constructor looks up each view by id and assigns it to the
 * matching activity field. A missing view or one of the wrong type fails with the given field
 * description. The submit button forwards clicks to onClick and the root view forwards clicks to
 * onViewClicked, both through a debouncing listener. unbind clears the fields and listeners and
 * can succeed only once.
 */
package com.elveren.ogxapp.features.aftersales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class ApplyAfterSalesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private ApplyAfterSalesActivity target;

  /**
   * The two views that hold listeners, kept so unbind can remove them.
   */
  private View viewBtAftersaleNext;

  private View viewSource;

  @UiThread
  public ApplyAfterSalesActivity_ViewBinding(ApplyAfterSalesActivity target) {
    // Uses the window's decor view as root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSalesActivity_ViewBinding(final ApplyAfterSalesActivity target, View source) {
    this.target = target;

    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRedbag = Utils.findRequiredViewAsType(source, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lend, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // receive the click listener.
    View view = Utils.findRequiredView(source, R.id.bt_aftersale_next, "field 'btAftersaleNext' and method 'onClick'");
    target.btAftersaleNext = Utils.castView(view, R.id.bt_aftersale_next, "field 'btAftersaleNext'", Button.class);
    viewBtAftersaleNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbHuanhuo = Utils.findRequiredViewAsType(source, R.id.rb_huanhuo, "field 'rbHuanhuo'", RadioButton.class);
    target.rbTuiKuan = Utils.findRequiredViewAsType(source, R.id.rb_tuikuan, "field 'rbTuiKuan'", RadioButton.class);
    target.rBtnGroup = Utils.findRequiredViewAsType(source, R.id.rBtnGroup, "field 'rBtnGroup'", RadioGroup.class);
    target.tvAftersaleOrderid = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_orderid, "field 'tvAftersaleOrderid'", TextView.class);
    target.tvAftersaleOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_ordertime, "field 'tvAftersaleOrdertime'", TextView.class);
    target.flRecycle = Utils.findRequiredViewAsType(source, R.id.fl_recycle, "field 'flRecycle'", FrameLayout.class);
    target.etTuihuoyuanyin = Utils.findRequiredViewAsType(source, R.id.et_tuihuoyuanyin, "field 'etTuihuoyuanyin'", EditText.class);
    target.scLlor = Utils.findRequiredViewAsType(source, R.id.sc_llor, "field 'scLlor'", ScrollView.class);
    target.tvAftersalesName = Utils.findRequiredViewAsType(source, R.id.tv_aftersales_name, "field 'tvAftersalesName'", TextView.class);
    viewSource = source;
    // The root view itself gets a click listener that forwards to onViewClicked.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSalesActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.mRecyclerView = null;
    target.btAftersaleNext = null;
    target.rbHuanhuo = null;
    target.rbTuiKuan = null;
    target.rBtnGroup = null;
    target.tvAftersaleOrderid = null;
    target.tvAftersaleOrdertime = null;
    target.flRecycle = null;
    target.etTuihuoyuanyin = null;
    target.scLlor = null;
    target.tvAftersalesName = null;

    // Removing the listeners stops the views from holding references to the activity.
    viewBtAftersaleNext.setOnClickListener(null);
    viewBtAftersaleNext = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
