/*
 * Connects MaintainServicesActivity's layout to its fields with ButterKnife helpers and sends
 * clicks on nine of those views to the activity's single onClick method. The constructor looks up
 * every view by id and assigns it, failing on the first id that is missing or has the wrong type.
 * unbind reverses this: it clears the activity's fields, removes the click listeners and drops its
 * own references. Call it once, after the views are no longer needed.
 */
package com.elveren.ogxapp.features.maintainservices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Lifecycle: constructing binds everything at once, and unbind is the only way to release it.
 */
public class MaintainServicesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private MaintainServicesActivity target;

  /**
   * The nine views given click listeners are kept separately from the activity's fields so unbind
   * can detach their listeners even after those fields have been nulled.
   */
  private View redbagClickView;
  private View clickMoreClickView;
  private View maintainAddressClickView;
  private View maintainContentClickView;
  private View maintainTimeClickView;
  private View maintainPriceTextClickView;
  private View maintainPriceLayoutClickView;
  private View fabuClickView;
  private View choosePhoneClickView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below throw.
   */
  @UiThread
  public MaintainServicesActivity_ViewBinding(MaintainServicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id is looked up under; target is final so the anonymous
   * listeners can capture it.
   */
  @UiThread
  public MaintainServicesActivity_ViewBinding(final MaintainServicesActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view: it is needed both for the typed cast and for
    // attaching the listener.
    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view is
    // not of the given class, so a layout change surfaces here rather than as a later
    // NullPointerException.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up untyped first because the same view also receives the click listener; castView
    // then checks it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_redbag, "field 'llRedbag' and method 'onClick'");
    target.llRedbag = Utils.castView(view, R.id.ll_redbag, "field 'llRedbag'", LinearLayout.class);
    redbagClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick, so a double
    // tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views route to the same handler, so the activity has to tell them
        // apart by the id of p0.
        target.onClick(p0);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    target.ivLoadMore = Utils.findRequiredViewAsType(source, R.id.iv_load_more, "field 'ivLoadMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_click_more, "field 'llClickMore' and method 'onClick'");
    target.llClickMore = Utils.castView(view, R.id.ll_click_more, "field 'llClickMore'", LinearLayout.class);
    clickMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClickMoreText = Utils.findRequiredViewAsType(source, R.id.tv_click_more_text, "field 'tvClickMoreText'", TextView.class);
    // llShowMore is bound without a listener; only llClickMore and the other eight views listed
    // above react to clicks.
    target.llShowMore = Utils.findRequiredViewAsType(source, R.id.ll_show_more, "field 'llShowMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_maintain_address, "field 'llMaintainAddress' and method 'onClick'");
    target.llMaintainAddress = Utils.castView(view, R.id.ll_maintain_address, "field 'llMaintainAddress'", LinearLayout.class);
    maintainAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_maintain_content, "field 'llMaintainContent' and method 'onClick'");
    target.llMaintainContent = Utils.castView(view, R.id.ll_maintain_content, "field 'llMaintainContent'", LinearLayout.class);
    maintainContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_maintain_time, "field 'llMaintainTime' and method 'onClick'");
    target.llMaintainTime = Utils.castView(view, R.id.ll_maintain_time, "field 'llMaintainTime'", LinearLayout.class);
    maintainTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the price TextView and its enclosing price layout are clickable and share onClick, so a
    // tap can arrive with either id.
    view = Utils.findRequiredView(source, R.id.tv_maintain_price, "field 'tvMaintainPrice' and method 'onClick'");
    target.tvMaintainPrice = Utils.castView(view, R.id.tv_maintain_price, "field 'tvMaintainPrice'", TextView.class);
    maintainPriceTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_maintain_price, "field 'llMaintainPrice' and method 'onClick'");
    target.llMaintainPrice = Utils.castView(view, R.id.ll_maintain_price, "field 'llMaintainPrice'", LinearLayout.class);
    maintainPriceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Button is bound through the same path as the clickable layouts, with its click also
    // going to onClick.
    view = Utils.findRequiredView(source, R.id.bt_maintain_fabu, "field 'btMaintainFabu' and method 'onClick'");
    target.btMaintainFabu = Utils.castView(view, R.id.bt_maintain_fabu, "field 'btMaintainFabu'", Button.class);
    fabuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_phone, "field 'llChoosePhone' and method 'onClick'");
    target.llChoosePhone = Utils.castView(view, R.id.ll_choose_phone, "field 'llChoosePhone'", LinearLayout.class);
    choosePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMaintainName = Utils.findRequiredViewAsType(source, R.id.et_maintain_name, "field 'etMaintainName'", EditText.class);
    target.etMaintainPhone = Utils.findRequiredViewAsType(source, R.id.et_maintain_phone, "field 'etMaintainPhone'", EditText.class);
    // These four are bound as CheckBox and rgWenti as a LinearLayout, so the layout must declare
    // exactly these widget types or the type check throws.
    target.rbDinyuan = Utils.findRequiredViewAsType(source, R.id.rb_dinyuan, "field 'rbDinyuan'", CheckBox.class);
    target.rbJixiang = Utils.findRequiredViewAsType(source, R.id.rb_jixiang, "field 'rbJixiang'", CheckBox.class);
    target.rbJiexian = Utils.findRequiredViewAsType(source, R.id.rb_jiexian, "field 'rbJiexian'", CheckBox.class);
    target.rbQita = Utils.findRequiredViewAsType(source, R.id.rb_qita, "field 'rbQita'", CheckBox.class);
    target.rgWenti = Utils.findRequiredViewAsType(source, R.id.rg_wenti, "field 'rgWenti'", LinearLayout.class);
    // Despite the tv prefix, expressid and note are bound as EditText and must be editable fields
    // in the layout.
    target.tvMaintainsExpressid = Utils.findRequiredViewAsType(source, R.id.tv_maintains_expressid, "field 'tvMaintainsExpressid'", EditText.class);
    target.tvMaintainsNote = Utils.findRequiredViewAsType(source, R.id.tv_maintains_note, "field 'tvMaintainsNote'", EditText.class);
    target.rbTypeDengxiang = Utils.findRequiredViewAsType(source, R.id.rb_type_dengxiang, "field 'rbTypeDengxiang'", RadioButton.class);
    target.rbTypeTianhua = Utils.findRequiredViewAsType(source, R.id.rb_type_tianhua, "field 'rbTypeTianhua'", RadioButton.class);
    // The two RadioGroups each hold a pair of RadioButtons bound above them; no listener is
    // attached here, so any selection handling is the activity's own.
    target.rgWeixiutype = Utils.findRequiredViewAsType(source, R.id.rg_weixiutype, "field 'rgWeixiutype'", RadioGroup.class);
    target.rbDandian = Utils.findRequiredViewAsType(source, R.id.rb_dandian, "field 'rbDandian'", RadioButton.class);
    target.rbQuanbu = Utils.findRequiredViewAsType(source, R.id.rb_quanbu, "field 'rbQuanbu'", RadioButton.class);
    target.rgWeixiutype1 = Utils.findRequiredViewAsType(source, R.id.rg_weixiutype1, "field 'rgWeixiutype1'", RadioGroup.class);
    target.tvMaintainAddress = Utils.findRequiredViewAsType(source, R.id.tv_maintain_address, "field 'tvMaintainAddress'", TextView.class);
    target.tvMaintainContent = Utils.findRequiredViewAsType(source, R.id.tv_maintain_content, "field 'tvMaintainContent'", TextView.class);
    target.tvMaintainTime = Utils.findRequiredViewAsType(source, R.id.tv_maintain_time, "field 'tvMaintainTime'", TextView.class);
    target.tvMaintainPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_maintain_price1, "field 'tvMaintainPrice1'", TextView.class);
    // The last of the required lookups; nothing is attached to these five text views.
    target.tvMaintainPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_maintain_price2, "field 'tvMaintainPrice2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainServicesActivity target = this.target;
    // A second unbind finds target already null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referring to the activity even if a later
    // step throws.
    this.target = null;

    // Nulling every bound field leaves the activity holding no references to the old views.
    target.tbToobar = null;
    target.tvTitle = null;
    target.llRedbag = null;
    target.tvRightTitle = null;
    target.tvLoadMore = null;
    target.ivLoadMore = null;
    target.llClickMore = null;
    target.tvClickMoreText = null;
    target.llShowMore = null;
    target.llMaintainAddress = null;
    target.llMaintainContent = null;
    target.llMaintainTime = null;
    target.tvMaintainPrice = null;
    target.llMaintainPrice = null;
    target.btMaintainFabu = null;
    target.llChoosePhone = null;
    target.etMaintainName = null;
    target.etMaintainPhone = null;
    target.rbDinyuan = null;
    target.rbJixiang = null;
    target.rbJiexian = null;
    target.rbQita = null;
    target.rgWenti = null;
    target.tvMaintainsExpressid = null;
    target.tvMaintainsNote = null;
    target.rbTypeDengxiang = null;
    target.rbTypeTianhua = null;
    target.rgWeixiutype = null;
    target.rbDandian = null;
    target.rbQuanbu = null;
    target.rgWeixiutype1 = null;
    target.tvMaintainAddress = null;
    target.tvMaintainContent = null;
    target.tvMaintainTime = null;
    target.tvMaintainPrice1 = null;
    target.tvMaintainPrice2 = null;

    // Each listener captures target, so removing it stops the views from calling back into the
    // activity after unbind.
    redbagClickView.setOnClickListener(null);
    redbagClickView = null;
    clickMoreClickView.setOnClickListener(null);
    clickMoreClickView = null;
    maintainAddressClickView.setOnClickListener(null);
    maintainAddressClickView = null;
    maintainContentClickView.setOnClickListener(null);
    maintainContentClickView = null;
    maintainTimeClickView.setOnClickListener(null);
    maintainTimeClickView = null;
    maintainPriceTextClickView.setOnClickListener(null);
    maintainPriceTextClickView = null;
    maintainPriceLayoutClickView.setOnClickListener(null);
    maintainPriceLayoutClickView = null;
    fabuClickView.setOnClickListener(null);
    fabuClickView = null;
    choosePhoneClickView.setOnClickListener(null);
    choosePhoneClickView = null;
  }
}
