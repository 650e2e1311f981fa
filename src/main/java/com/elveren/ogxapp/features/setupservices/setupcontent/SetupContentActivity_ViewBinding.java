/*
 * Wires the setup-content screen's views into SetupContentActivity fields and sends clicks on
 * eight of them to the activity's onClick. The constructor looks up each view by id under a root
 * view and assigns it to the matching activity field. It also keeps each clickable view in its own
 * field. unbind later nulls the activity fields and detaches those listeners, so it must run
 * exactly once, after binding.
 */
package com.elveren.ogxapp.features.setupservices.setupcontent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class SetupContentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the binding as cleared.
   */
  private SetupContentActivity target;

  /**
   * The eight view fields keep the clickable views so that unbind can clear their listeners after
   * the activity's own fields have been nulled.
   */
  private View view2131297227;

  private View view2131297266;

  private View view2131297281;

  private View view2131297263;

  private View view2131297264;

  private View view2131297265;

  private View view2131297037;

  private View view2131297262;

  @UiThread
  public SetupContentActivity_ViewBinding(SetupContentActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupContentActivity_ViewBinding(final SetupContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing under source or the view has a different type. A layout change therefore fails here
    // at bind time rather than later.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For clickable views the lookup and the cast are split, so the plain View can be kept in its
    // own field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    view2131297227 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All eight listeners
    // call the same activity onClick, passing the clicked view v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.rbSetupcontentShinei = Utils.findRequiredViewAsType(source, R.id.rb_setupcontent_shinei, "field 'rbSetupcontentShinei'", RadioButton.class);
    target.rbSetupcontentShiwai = Utils.findRequiredViewAsType(source, R.id.rb_setupcontent_shiwai, "field 'rbSetupcontentShiwai'", RadioButton.class);
    target.rgSetupcontentHuanjing = Utils.findRequiredViewAsType(source, R.id.rg_setupcontent_huanjing, "field 'rgSetupcontentHuanjing'", RadioGroup.class);
    target.tvSetupcontentShuliang = Utils.findRequiredViewAsType(source, R.id.tv_setupcontent_shuliang, "field 'tvSetupcontentShuliang'", TextView.class);
    // Here, as for gaodu, shichang, shijianduan and ganxiefei, a TextView field sits beside a
    // clickable LinearLayout field, and only the layout gets a listener.
    view = Utils.findRequiredView(source, R.id.ll_setupcontent_shuliang, "field 'llSetupcontentShuliang' and method 'onClick'");
    target.llSetupcontentShuliang = Utils.castView(view, R.id.ll_setupcontent_shuliang, "field 'llSetupcontentShuliang'", LinearLayout.class);
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSetupcontentMianji = Utils.findRequiredViewAsType(source, R.id.et_setupcontent_mianji, "field 'etSetupcontentMianji'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_step_content, "field 'llStepContent' and method 'onClick'");
    target.llStepContent = Utils.castView(view, R.id.ll_step_content, "field 'llStepContent'", LinearLayout.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSetupcontentGaodu = Utils.findRequiredViewAsType(source, R.id.tv_setupcontent_gaodu, "field 'tvSetupcontentGaodu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setupcontent_gaodu, "field 'llSetupcontentGaodu' and method 'onClick'");
    target.llSetupcontentGaodu = Utils.castView(view, R.id.ll_setupcontent_gaodu, "field 'llSetupcontentGaodu'", LinearLayout.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSetupcontentShichang = Utils.findRequiredViewAsType(source, R.id.tv_setupcontent_shichang, "field 'tvSetupcontentShichang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setupcontent_shichang, "field 'llSetupcontentShichang' and method 'onClick'");
    target.llSetupcontentShichang = Utils.castView(view, R.id.ll_setupcontent_shichang, "field 'llSetupcontentShichang'", LinearLayout.class);
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSetupcontentShijianduan = Utils.findRequiredViewAsType(source, R.id.tv_setupcontent_shijianduan, "field 'tvSetupcontentShijianduan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setupcontent_shijianduan, "field 'llSetupcontentShijianduan' and method 'onClick'");
    target.llSetupcontentShijianduan = Utils.castView(view, R.id.ll_setupcontent_shijianduan, "field 'llSetupcontentShijianduan'", LinearLayout.class);
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the other clickable views, this one is cast to ImageView, so castView checks for that
    // type.
    view = Utils.findRequiredView(source, R.id.iv_setupcontent_addimg, "field 'ivSetupcontentAddimg' and method 'onClick'");
    target.ivSetupcontentAddimg = Utils.castView(view, R.id.iv_setupcontent_addimg, "field 'ivSetupcontentAddimg'", ImageView.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No listener is set on gridView here, so it is not among the views whose listeners unbind
    // detaches.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.ll_setupcontent_ganxiefei, "field 'llSetupcontentGanxiefei' and method 'onClick'");
    target.llSetupcontentGanxiefei = Utils.castView(view, R.id.ll_setupcontent_ganxiefei, "field 'llSetupcontentGanxiefei'", LinearLayout.class);
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSetupcontentGanxiefei = Utils.findRequiredViewAsType(source, R.id.tv_setupcontent_ganxiefei, "field 'tvSetupcontentGanxiefei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled up front, so any later call reaches the exception above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the view tree can be
    // collected even if the activity object outlives it.
    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.rbSetupcontentShinei = null;
    target.rbSetupcontentShiwai = null;
    target.rgSetupcontentHuanjing = null;
    target.tvSetupcontentShuliang = null;
    target.llSetupcontentShuliang = null;
    target.etSetupcontentMianji = null;
    target.llStepContent = null;
    target.tvSetupcontentGaodu = null;
    target.llSetupcontentGaodu = null;
    target.tvSetupcontentShichang = null;
    target.llSetupcontentShichang = null;
    target.tvSetupcontentShijianduan = null;
    target.llSetupcontentShijianduan = null;
    target.ivSetupcontentAddimg = null;
    target.gridView = null;
    target.llSetupcontentGanxiefei = null;
    target.tvSetupcontentGanxiefei = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures the activity; the field is then nulled.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    // After this last listener is removed, the binding holds no views and no activity.
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
  }
}
