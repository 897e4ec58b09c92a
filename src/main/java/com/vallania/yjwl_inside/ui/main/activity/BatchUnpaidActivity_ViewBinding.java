/*
 * Binds BatchUnpaidActivity's refresh layout and RecyclerView fields to views looked up by id, and
 * clears them again in unbind. The one-argument constructor searches the activity window's decor
 * view, so the activity's content must already be set when it runs.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class BatchUnpaidActivity_ViewBinding implements Unbinder {
  private BatchUnpaidActivity target;

  @UiThread
  public BatchUnpaidActivity_ViewBinding(BatchUnpaidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchUnpaidActivity_ViewBinding(BatchUnpaidActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or has
    // another view type.
    target.refreshlayout_batch_unpaid = Utils.findRequiredViewAsType(source, R.id.refreshlayout_batch_unpaid, "field 'refreshlayout_batch_unpaid'", SmartRefreshLayout.class);
    target.recycle_batch_unpaid = Utils.findRequiredViewAsType(source, R.id.recycle_batch_unpaid, "field 'recycle_batch_unpaid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchUnpaidActivity target = this.target;
    // Each binding can be cleared only once, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout_batch_unpaid = null;
    target.recycle_batch_unpaid = null;
  }
}
