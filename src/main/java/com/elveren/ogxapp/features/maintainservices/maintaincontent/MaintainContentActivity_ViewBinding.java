/*
 * Connects a MaintainContentActivity to its views. The two-argument constructor looks up each
 * required view under a root view, casts it and stores it in the activity's fields. It also puts a
 * debounced click listener on the three LinearLayout rows, and each listener forwards to the
 * activity's onClick. The one-argument constructor uses the activity window's decor view as that
 * root. unbind undoes all of this: it nulls the activity's fields, then removes the listeners from
 * the views kept in this class.
 */
package com.elveren.ogxapp.features.maintainservices.maintaincontent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class MaintainContentActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields this binding fills. unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private MaintainContentActivity target;

  /**
   * The clickable views are kept here so that unbind can still reach them and remove their
   * listeners after the activity's own fields have been cleared.
   */
  private View view2131297227;

  private View view2131297182;

  private View view2131297179;

  @UiThread
  public MaintainContentActivity_ViewBinding(MaintainContentActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainContentActivity_ViewBinding(final MaintainContentActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This uses findRequiredView followed by castView, not findRequiredViewAsType, because the
    // plain View is needed afterwards to attach the listener and keep it for unbind. The
    // description names both the field and the method so that a missing id gives a clear error.
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    view2131297227 = view;
    // Every clickable row goes to the same target.onClick, so the activity has to tell them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.rbShinei = Utils.findRequiredViewAsType(source, R.id.rb_shinei, "field 'rbShinei'", RadioButton.class);
    target.rbShiwai = Utils.findRequiredViewAsType(source, R.id.rb_shiwai, "field 'rbShiwai'", RadioButton.class);
    target.rgHuanjing = Utils.findRequiredViewAsType(source, R.id.rg_huanjing, "field 'rgHuanjing'", RadioGroup.class);
    target.tvMaintainShuliang = Utils.findRequiredViewAsType(source, R.id.tv_maintain_shuliang, "field 'tvMaintainShuliang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_maintain_shuliang, "field 'llMaintainShuliang' and method 'onClick'");
    target.llMaintainShuliang = Utils.castView(view, R.id.ll_maintain_shuliang, "field 'llMaintainShuliang'", LinearLayout.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMaintainGaodu = Utils.findRequiredViewAsType(source, R.id.tv_maintain_gaodu, "field 'tvMaintainGaodu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_maintain_gaodu, "field 'llMaintainGaodu' and method 'onClick'");
    target.llMaintainGaodu = Utils.castView(view, R.id.ll_maintain_gaodu, "field 'llMaintainGaodu'", LinearLayout.class);
    view2131297179 = view;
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
    MaintainContentActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing, because the target has
    // already been released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so a nested or repeated call hits the check above.
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.gridView = null;
    target.rbShinei = null;
    target.rbShiwai = null;
    target.rgHuanjing = null;
    target.tvMaintainShuliang = null;
    target.llMaintainShuliang = null;
    target.tvMaintainGaodu = null;
    target.llMaintainGaodu = null;

    // Removing the listeners breaks the link from each view to its anonymous listener, and that
    // listener holds the activity.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
  }
}
