/*
 * Binds the about screen's toolbar, title, icon, version label, new-version label and three
 * clickable rows into fields of SettingAboutActivity, and sends clicks on the dial, web and
 * new-version rows to its onClick(View). The constructor also keeps each clickable row in a
 * private field of this binding, so unbind() can detach the listeners and clear every bound field.
 * Construct it on the UI thread after the layout is set, and call unbind() only once.
 */
package com.elveren.ogxapp.features.setting.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class SettingAboutActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, so a second unbind() call throws.
   */
  private SettingAboutActivity target;

  /**
   * These three fields keep the clickable rows so that unbind() can remove their listeners.
   */
  private View view2131297252;

  private View view2131297255;

  private View view2131297259;

  @UiThread
  public SettingAboutActivity_ViewBinding(SettingAboutActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAboutActivity_ViewBinding(final SettingAboutActivity target, View source) {
    this.target = target;

    View view;
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.aboutIcon = Utils.findRequiredViewAsType(source, R.id.about_icon, "field 'aboutIcon'", ImageView.class);
    target.aboutVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'aboutVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_dianhua, "field 'llSettingDianhua' and method 'onClick'");
    target.llSettingDianhua = Utils.castView(view, R.id.ll_setting_dianhua, "field 'llSettingDianhua'", LinearLayout.class);
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_web, "field 'llSettingWeb' and method 'onClick'");
    target.llSettingWeb = Utils.castView(view, R.id.ll_setting_web, "field 'llSettingWeb'", LinearLayout.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; the activity only writes the new-version text into it.
    target.tvSettingNewversion = Utils.findRequiredViewAsType(source, R.id.tv_setting_newversion, "field 'tvSettingNewversion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_newversion, "field 'llSettingNewversion' and method 'onClick'");
    target.llSettingNewversion = Utils.castView(view, R.id.ll_setting_newversion, "field 'llSettingNewversion'", LinearLayout.class);
    view2131297255 = view;
    // Each tap on this row sets isClick in the activity and starts an update check; rapid repeat
    // taps are dropped by the debouncing listener.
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
    SettingAboutActivity target = this.target;
    // Reading and clearing the field first makes a second call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.aboutIcon = null;
    target.aboutVersion = null;
    target.llSettingDianhua = null;
    target.llSettingWeb = null;
    target.tvSettingNewversion = null;
    target.llSettingNewversion = null;

    // Removing the listeners stops the views from holding the anonymous listeners that capture the
    // activity.
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
  }
}
