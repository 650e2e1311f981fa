/*
 * Finds six views of the task info layout under a root view and writes them into the activity's
 * fields, and unbind() later nulls the same six fields and forgets the activity.
 */
package com.elveren.ogxapp.features.myservices.orderdata.taskinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

/**
 * Binds TaskInfoActivity's views by id. unbind() clears them again, and it can run only once.
 */
public class TaskInfoActivity_ViewBinding implements Unbinder {
  private TaskInfoActivity target;

  @UiThread
  public TaskInfoActivity_ViewBinding(TaskInfoActivity target) {
    // The window's decor view is the search root, so setContentView must already have run, or
    // every lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskInfoActivity_ViewBinding(TaskInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view is not of the
    // given class, and the message quotes the field text passed here.
    target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTaskinfoLightbox = Utils.findRequiredViewAsType(source, R.id.ll_taskinfo_lightbox, "field 'llTaskinfoLightbox'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_taskinfo_lightbox, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.rv_taskinfo_img, "field 'mRecyclerView1'", RecyclerView.class);
    target.tvTaskinfoImgEmpty = Utils.findRequiredViewAsType(source, R.id.tv_taskinfo_img_empty, "field 'tvTaskinfoImgEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskInfoActivity target = this.target;
    // Reading target into a local and nulling this.target before clearing the fields makes a
    // second unbind() fail here, not later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToobar = null;
    target.tvTitle = null;
    target.llTaskinfoLightbox = null;
    target.mRecyclerView = null;
    target.mRecyclerView1 = null;
    target.tvTaskinfoImgEmpty = null;
  }
}
