/*
 * Binds the four views of a sub-order row holder and clears them again. The constructor looks up
 * each id in the source view and stores the result in the holder's fields, and ButterKnife throws
 * if a required view is missing. unbind nulls those fields and the stored target, so each binding
 * can be cleared only once.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class SubOrderListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private SubOrderListAdapter.DetailViewHolder target;

  @UiThread
  public SubOrderListAdapter$DetailViewHolder_ViewBinding(SubOrderListAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    target.tv_item_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_item_sub_name, "field 'tv_item_sub_name'", TextView.class);
    target.tv_item_sub_status = Utils.findRequiredViewAsType(source, R.id.tv_item_sub_status, "field 'tv_item_sub_status'", TextView.class);
    target.tv_item_sub_orderno = Utils.findRequiredViewAsType(source, R.id.tv_item_sub_orderno, "field 'tv_item_sub_orderno'", TextView.class);
    // The divider is looked up without a type check because the holder declares it as a plain
    // View.
    target.tv_item_sub_line = Utils.findRequiredView(source, R.id.tv_item_sub_line, "field 'tv_item_sub_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubOrderListAdapter.DetailViewHolder target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_sub_name = null;
    target.tv_item_sub_status = null;
    target.tv_item_sub_orderno = null;
    target.tv_item_sub_line = null;
  }
}
