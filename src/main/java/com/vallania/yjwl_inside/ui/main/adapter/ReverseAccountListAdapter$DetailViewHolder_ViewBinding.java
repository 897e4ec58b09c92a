/*
 * Fills the eleven view fields of a ReverseAccountListAdapter.DetailViewHolder from one inflated
 * row, and clears them again on unbind. Each lookup finds the view by id in source and checks its
 * class, and fails with an error naming the field if either check fails. unbind may run only once;
 * a second call throws because target is already null.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class ReverseAccountListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests for this null value to reject a repeat
   * call.
   */
  private ReverseAccountListAdapter.DetailViewHolder target;

  @UiThread
  public ReverseAccountListAdapter$DetailViewHolder_ViewBinding(
      ReverseAccountListAdapter.DetailViewHolder target, View source) {
    this.target = target;

    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.tv_item_orderNo, "field 'mOrderNoView'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.tv_item_status, "field 'mStatusView'", TextView.class);
    target.mApplyOrgView = Utils.findRequiredViewAsType(source, R.id.tv_item_applyOrg, "field 'mApplyOrgView'", TextView.class);
    target.mApplyTimeView = Utils.findRequiredViewAsType(source, R.id.tv_item_apply_time, "field 'mApplyTimeView'", TextView.class);
    target.mApplyReasonView = Utils.findRequiredViewAsType(source, R.id.tv_time_apply_reason, "field 'mApplyReasonView'", TextView.class);
    target.mAnotherView = Utils.findRequiredViewAsType(source, R.id.tv_item_another, "field 'mAnotherView'", TextView.class);
    target.mAnotherTagView = Utils.findRequiredViewAsType(source, R.id.tv_time_another_tag, "field 'mAnotherTagView'", TextView.class);
    // The three button fields and mBtnLl are looked up like the text fields, so the row layout
    // must contain all of them, even when the adapter hides them.
    target.tv_btn_cancel = Utils.findRequiredViewAsType(source, R.id.tv_btn_cancel, "field 'tv_btn_cancel'", TextView.class);
    target.tv_btn_turndown = Utils.findRequiredViewAsType(source, R.id.tv_btn_turndown, "field 'tv_btn_turndown'", TextView.class);
    target.tv_btn_check = Utils.findRequiredViewAsType(source, R.id.tv_btn_check, "field 'tv_btn_check'", TextView.class);
    target.mBtnLl = Utils.findRequiredViewAsType(source, R.id.reverse_item_btn_ll, "field 'mBtnLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReverseAccountListAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mOrderNoView = null;
    target.mStatusView = null;
    target.mApplyOrgView = null;
    target.mApplyTimeView = null;
    target.mApplyReasonView = null;
    target.mAnotherView = null;
    target.mAnotherTagView = null;
    target.tv_btn_cancel = null;
    target.tv_btn_turndown = null;
    target.tv_btn_check = null;
    target.mBtnLl = null;
  }
}
