/*
 * Connects ApplyCapitalTurnoverIdCardActivity to its layout. The constructor looks up the toolbar,
 * the title, two image views, the next button and a progress bar by id, and assigns each one to
 * the activity's fields. It attaches debounced click listeners to the two images and the button,
 * and all three forward to the activity's single onClick. The three clickable views are also kept
 * here so that unbind can later null the activity's fields and detach those listeners. unbind may
 * run only once per binding.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.idcardupload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class ApplyCapitalTurnoverIdCardActivity_ViewBinding implements Unbinder {
  private ApplyCapitalTurnoverIdCardActivity target;

  private View ivCard1ClickView;
  private View ivCard2ClickView;
  private View nextClickView;

  @UiThread
  public ApplyCapitalTurnoverIdCardActivity_ViewBinding(ApplyCapitalTurnoverIdCardActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's content; call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCapitalTurnoverIdCardActivity_ViewBinding(final ApplyCapitalTurnoverIdCardActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change that drops one of these ids fails here rather than later with a null field.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_apply_capitalyurnoveridcard_1, "field 'ivApplyCapitalyurnoveridcard1' and method 'onClick'");
    target.ivApplyCapitalyurnoveridcard1 = Utils.castView(view, R.id.iv_apply_capitalyurnoveridcard_1, "field 'ivApplyCapitalyurnoveridcard1'", ImageView.class);
    ivCard1ClickView = view;
    // All three listeners call the same target.onClick, so the activity must tell the image clicks
    // and the button click apart by the clicked view's id; debouncing keeps a quick double tap
    // from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apply_capitalyurnoveridcard_2, "field 'ivApplyCapitalyurnoveridcard2' and method 'onClick'");
    target.ivApplyCapitalyurnoveridcard2 = Utils.castView(view, R.id.iv_apply_capitalyurnoveridcard_2, "field 'ivApplyCapitalyurnoveridcard2'", ImageView.class);
    ivCard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply_capitalyurnoveridcard_next, "field 'btApplyCapitalyurnoveridcardNext' and method 'onClick'");
    target.btApplyCapitalyurnoveridcardNext = Utils.castView(view, R.id.bt_apply_capitalyurnoveridcard_next, "field 'btApplyCapitalyurnoveridcardNext'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dialogProgressApply = Utils.findRequiredViewAsType(source, R.id.dialog_progress_apply, "field 'dialogProgressApply'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCapitalTurnoverIdCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the exception above.
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.ivApplyCapitalyurnoveridcard1 = null;
    target.ivApplyCapitalyurnoveridcard2 = null;
    target.btApplyCapitalyurnoveridcardNext = null;
    target.dialogProgressApply = null;

    // The listeners are removed because each anonymous listener holds the activity, which would
    // otherwise stay reachable through these views.
    ivCard1ClickView.setOnClickListener(null);
    ivCard1ClickView = null;
    ivCard2ClickView.setOnClickListener(null);
    ivCard2ClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
