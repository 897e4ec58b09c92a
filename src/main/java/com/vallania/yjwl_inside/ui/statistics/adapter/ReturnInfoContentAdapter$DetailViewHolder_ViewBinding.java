/*
 * Connects a ReturnInfoContentAdapter.DetailViewHolder to its row views through ButterKnife. The
 * constructor looks up each id under the source view and stores the result in the matching holder
 * field, and unbind later drops those references. The two calls are meant to run in that order,
 * with unbind called only once.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class ReturnInfoContentAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private ReturnInfoContentAdapter.DetailViewHolder target;

  @UiThread
  public ReturnInfoContentAdapter$DetailViewHolder_ViewBinding(
      ReturnInfoContentAdapter.DetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the source view, so the layout must contain every id listed here. The quoted field name
    // is used only in that message.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_item_return_content_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_item_return_content_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_item_return_content_3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_item_return_content_4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_item_return_content_5, "field 'mTv5'", TextView.class);
    target.tv_item_return_content_type = Utils.findRequiredViewAsType(source, R.id.tv_item_return_content_type, "field 'tv_item_return_content_type'", TextView.class);
    // This one is stored as a plain View, so no type check or cast is made.
    target.v_item_return_content_type = Utils.findRequiredView(source, R.id.v_item_return_content_type, "field 'v_item_return_content_type'");
    target.mTv7 = Utils.findRequiredViewAsType(source, R.id.tv_item_return_content_7, "field 'mTv7'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv_item_return_content_6, "field 'mTv6'", TextView.class);
    target.mTv8 = Utils.findRequiredViewAsType(source, R.id.tv_item_return_content_8, "field 'mTv8'", TextView.class);
    target.mTv9 = Utils.findRequiredViewAsType(source, R.id.tv_item_return_content_9, "field 'mTv9'", TextView.class);
    target.mTv11 = Utils.findRequiredViewAsType(source, R.id.tv_item_return_content_11, "field 'mTv11'", TextView.class);
    target.mTv12 = Utils.findRequiredViewAsType(source, R.id.tv_item_return_content_12, "field 'mTv12'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnInfoContentAdapter.DetailViewHolder target = this.target;
    // A second unbind finds target already null and fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first leaves this binding unusable from here on, before the holder
    // fields themselves are nulled.
    this.target = null;

    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.tv_item_return_content_type = null;
    target.v_item_return_content_type = null;
    target.mTv7 = null;
    target.mTv6 = null;
    target.mTv8 = null;
    target.mTv9 = null;
    target.mTv11 = null;
    target.mTv12 = null;
  }
}
