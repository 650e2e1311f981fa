/*
 * Binds the settings screen's toolbar, title and nine clickable rows from a view hierarchy into
 * fields of SettingActivity, and sends every row click to the activity's single onClick(View). The
 * constructor looks up each view by resource id. It also keeps each clickable row in a private
 * field of this binding, so that unbind() can later detach the listeners and clear both the
 * activity's fields and its own. Construct it on the UI thread after the activity's layout is set,
 * and call unbind() only once.
 */
package com.elveren.ogxapp.features.setting;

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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, and that is how a second
   * unbind() call is detected.
   */
  private SettingActivity target;

  /**
   * These fields hold private references to the nine clickable rows, one for each listener set in
   * the constructor, so unbind() can remove exactly those listeners.
   */
  private View view2131297227;

  private View view2131297257;

  private View view2131297256;

  private View view2131297253;

  private View view2131297250;

  private View view2131297248;

  private View view2131297251;

  private View view2131297249;

  private View view2131297260;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    view2131297227 = view;
    // The debouncing listener drops rapid repeat clicks. doClick passes the clicked view on, and
    // the activity's onClick tells the nine rows apart only by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining rows repeat the same find, cast, keep and listen steps. A new row needs all
    // four steps plus matching lines in unbind().
    view = Utils.findRequiredView(source, R.id.ll_setting_tuijian, "field 'llSettingTuijian' and method 'onClick'");
    target.llSettingTuijian = Utils.castView(view, R.id.ll_setting_tuijian, "field 'llSettingTuijian'", LinearLayout.class);
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_pingfen, "field 'llSettingPingfen' and method 'onClick'");
    target.llSettingPingfen = Utils.castView(view, R.id.ll_setting_pingfen, "field 'llSettingPingfen'", LinearLayout.class);
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_exit, "field 'llSettingExit' and method 'onClick'");
    target.llSettingExit = Utils.castView(view, R.id.ll_setting_exit, "field 'llSettingExit'", LinearLayout.class);
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_anquan, "field 'llSettingAnquan' and method 'onClick'");
    target.llSettingAnquan = Utils.castView(view, R.id.ll_setting_anquan, "field 'llSettingAnquan'", LinearLayout.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_about, "field 'llSettingAbout' and method 'onClick'");
    target.llSettingAbout = Utils.castView(view, R.id.ll_setting_about, "field 'llSettingAbout'", LinearLayout.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_clear, "field 'llSettingClear' and method 'onClick'");
    target.llSettingClear = Utils.castView(view, R.id.ll_setting_clear, "field 'llSettingClear'", LinearLayout.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_address, "field 'llSettingAddress' and method 'onClick'");
    target.llSettingAddress = Utils.castView(view, R.id.ll_setting_address, "field 'llSettingAddress'", LinearLayout.class);
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_xieyi, "field 'llSettingXieyi' and method 'onClick'");
    target.llSettingXieyi = Utils.castView(view, R.id.ll_setting_xieyi, "field 'llSettingXieyi'", LinearLayout.class);
    view2131297260 = view;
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
    SettingActivity target = this.target;
    // Reading the field into a local and clearing it before any other work makes a second call
    // fail at once rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of the old hierarchy.
    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.llSettingTuijian = null;
    target.llSettingPingfen = null;
    target.llSettingExit = null;
    target.llSettingAnquan = null;
    target.llSettingAbout = null;
    target.llSettingClear = null;
    target.llSettingAddress = null;
    target.llSettingXieyi = null;

    // Listeners are removed before the kept references are cleared, so the views stop holding the
    // anonymous listeners, which capture the activity.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
  }
}
