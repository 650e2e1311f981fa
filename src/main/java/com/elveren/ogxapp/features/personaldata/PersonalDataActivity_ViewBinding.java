/*
 * Connects PersonalDataActivity's fields to the views in its layout through Butter Knife, and
 * sends taps on seven row containers to the activity's single onClick(View) handler. The
 * constructor looks up each view by resource id and stores it on the target. For each clickable
 * row it also keeps the raw view in a private field, so that unbind can remove that row's listener
 * later. unbind reverses the work: it nulls every target field, then detaches and drops each saved
 * row view. A binding can be unbound only once after it is constructed.
 */
package com.elveren.ogxapp.features.personaldata;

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

/**
 * The activity is held only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  /**
   * These seven row views are kept beside the typed target fields so unbind can still clear their
   * click listeners after it has nulled the activity's fields.
   */
  private View llPersonalShangbiaoView;

  private View llPersonalNameView;

  private View llPersonalYewuView;

  private View llPersonalDiquView;

  private View llPersonalXingmingView;

  private View llPersonalPhoneView;

  private View llPersonalRenzhengView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content; bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    // view is reused for each clickable row: it is looked up untyped first so the same reference
    // can be cast for the field, saved for unbind and given a listener.
    View view;
    // Each required lookup throws if the id is missing from source, and the quoted text names the
    // field in that error; a view of the wrong class fails at the cast instead.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRedbag = Utils.findRequiredViewAsType(source, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.ivPersonalShangbiao = Utils.findRequiredViewAsType(source, R.id.iv_personal_shangbiao, "field 'ivPersonalShangbiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_shangbiao, "field 'llPersonalShangbiao' and method 'onClick'");
    target.llPersonalShangbiao = Utils.castView(view, R.id.ll_personal_shangbiao, "field 'llPersonalShangbiao'", LinearLayout.class);
    llPersonalShangbiaoView = view;
    // The anonymous listener captures target, so the row keeps the activity reachable until unbind
    // removes the listener. The debouncing base drops repeat taps that arrive before it re-enables
    // clicks. Every row forwards to the same target.onClick, which must tell the rows apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_name, "field 'llPersonalName' and method 'onClick'");
    target.llPersonalName = Utils.castView(view, R.id.ll_personal_name, "field 'llPersonalName'", LinearLayout.class);
    llPersonalNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPersonalYewu = Utils.findRequiredViewAsType(source, R.id.tv_personal_yewu, "field 'tvPersonalYewu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_yewu, "field 'llPersonalYewu' and method 'onClick'");
    target.llPersonalYewu = Utils.castView(view, R.id.ll_personal_yewu, "field 'llPersonalYewu'", LinearLayout.class);
    llPersonalYewuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPersonalDiqu = Utils.findRequiredViewAsType(source, R.id.tv_personal_diqu, "field 'tvPersonalDiqu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_diqu, "field 'llPersonalDiqu' and method 'onClick'");
    target.llPersonalDiqu = Utils.castView(view, R.id.ll_personal_diqu, "field 'llPersonalDiqu'", LinearLayout.class);
    llPersonalDiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPersonalXingming = Utils.findRequiredViewAsType(source, R.id.tv_personal_xingming, "field 'tvPersonalXingming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_xingming, "field 'llPersonalXingming' and method 'onClick'");
    target.llPersonalXingming = Utils.castView(view, R.id.ll_personal_xingming, "field 'llPersonalXingming'", LinearLayout.class);
    llPersonalXingmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPersonalPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_phone, "field 'tvPersonalPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_phone, "field 'llPersonalPhone' and method 'onClick'");
    target.llPersonalPhone = Utils.castView(view, R.id.ll_personal_phone, "field 'llPersonalPhone'", LinearLayout.class);
    llPersonalPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPersonalRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_personal_renzheng, "field 'tvPersonalRenzheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_renzheng, "field 'llPersonalRenzheng' and method 'onClick'");
    target.llPersonalRenzheng = Utils.castView(view, R.id.ll_personal_renzheng, "field 'llPersonalRenzheng'", LinearLayout.class);
    llPersonalRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing this.target first means a second unbind hits the null check and throws
    // instead of touching released views.
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be collected even if the activity object outlives
    // its layout.
    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.ivPersonalShangbiao = null;
    target.llPersonalShangbiao = null;
    target.tvPersonalName = null;
    target.llPersonalName = null;
    target.tvPersonalYewu = null;
    target.llPersonalYewu = null;
    target.tvPersonalDiqu = null;
    target.llPersonalDiqu = null;
    target.tvPersonalXingming = null;
    target.llPersonalXingming = null;
    target.tvPersonalPhone = null;
    target.llPersonalPhone = null;
    target.tvPersonalRenzheng = null;
    target.llPersonalRenzheng = null;

    // Listeners are removed through the saved views because the target's matching fields were just
    // nulled; removing them drops each captured activity reference.
    llPersonalShangbiaoView.setOnClickListener(null);
    llPersonalShangbiaoView = null;
    llPersonalNameView.setOnClickListener(null);
    llPersonalNameView = null;
    llPersonalYewuView.setOnClickListener(null);
    llPersonalYewuView = null;
    llPersonalDiquView.setOnClickListener(null);
    llPersonalDiquView = null;
    llPersonalXingmingView.setOnClickListener(null);
    llPersonalXingmingView = null;
    llPersonalPhoneView.setOnClickListener(null);
    llPersonalPhoneView = null;
    llPersonalRenzhengView.setOnClickListener(null);
    llPersonalRenzhengView = null;
  }
}
