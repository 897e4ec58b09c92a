/*
 * Fills the five view fields of BatchSignHistoryInfoActivity by looking up their IDs under a root
 * view, and unbind sets those fields back to null. Binding runs once in the constructor, and
 * unbind may run only once after that.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class BatchSignHistoryInfoActivity_ViewBinding implements Unbinder {
  private BatchSignHistoryInfoActivity target;

  @UiThread
  public BatchSignHistoryInfoActivity_ViewBinding(BatchSignHistoryInfoActivity target) {
    // With no root given, the window's decor view is used, so every view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchSignHistoryInfoActivity_ViewBinding(BatchSignHistoryInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup is a required one: a missing ID or a view of another type throws, and the
    // message names the field.
    target.refreshlayout_history_batch_sign_info = Utils.findRequiredViewAsType(source, R.id.refreshlayout_history_batch_sign_info, "field 'refreshlayout_history_batch_sign_info'", SmartRefreshLayout.class);
    target.recycle_history_batch_sign_info = Utils.findRequiredViewAsType(source, R.id.recycle_history_batch_sign_info, "field 'recycle_history_batch_sign_info'", RecyclerView.class);
    target.tv_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tv_ordernum'", TextView.class);
    target.tv_price_total = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchSignHistoryInfoActivity target = this.target;
    // A second unbind throws instead of quietly clearing again. The target is nulled before its
    // fields so this binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout_history_batch_sign_info = null;
    target.recycle_history_batch_sign_info = null;
    target.tv_ordernum = null;
    target.tv_price_total = null;
    target.edit_search = null;
  }
}
