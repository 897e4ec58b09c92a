/*
 * Connects each view field of AdvaceListAdapter.ViewHolder to its view inside one list item, and
 * later clears those fields. The constructor looks up every id under the source view and writes
 * the result straight into the holder, so the holder's fields are only usable after construction.
 * unbind sets the same fields back to null and can succeed only once per binding.
 */
package com.vallania.yjwl_inside.ui.set.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyImgListView;

public class AdvaceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private AdvaceListAdapter.ViewHolder target;

  @UiThread
  public AdvaceListAdapter$ViewHolder_ViewBinding(AdvaceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent under source or the view
    // is not of the given class; the quoted text names the field in that error.
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.advance_list_amount, "field 'mAmountView'", TextView.class);
    target.mApplyStatusStrView = Utils.findRequiredViewAsType(source, R.id.advance_list_applyStatusStr, "field 'mApplyStatusStrView'", TextView.class);
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.advance_list_img, "field 'mImgView'", MyImgListView.class);
    target.mApplyRemarkView = Utils.findRequiredViewAsType(source, R.id.advance_list_applyRemark, "field 'mApplyRemarkView'", TextView.class);
    target.mCreatorView = Utils.findRequiredViewAsType(source, R.id.advance_list_creator, "field 'mCreatorView'", TextView.class);
    target.mCreateTimeView = Utils.findRequiredViewAsType(source, R.id.advance_list_createTime, "field 'mCreateTimeView'", TextView.class);
    target.mRechargeOrgNameView = Utils.findRequiredViewAsType(source, R.id.advance_list_rechargeOrgName, "field 'mRechargeOrgNameView'", TextView.class);
    // Looked up without a class check, so any View at this id is accepted.
    target.mReviewerViewView = Utils.findRequiredView(source, R.id.advance_list_reviewer_view, "field 'mReviewerViewView'");
    target.mReviewerView = Utils.findRequiredViewAsType(source, R.id.advance_list_reviewer, "field 'mReviewerView'", TextView.class);
    target.mReviewerLl = Utils.findRequiredViewAsType(source, R.id.advance_list_reviewer_ll, "field 'mReviewerLl'", LinearLayout.class);
    target.mReviewTimeView = Utils.findRequiredViewAsType(source, R.id.advance_list_reviewTime, "field 'mReviewTimeView'", TextView.class);
    target.mReviewTimeLl = Utils.findRequiredViewAsType(source, R.id.advance_list_reviewTime_ll, "field 'mReviewTimeLl'", LinearLayout.class);
    target.mReviewRemarkView = Utils.findRequiredViewAsType(source, R.id.advance_list_reviewRemark, "field 'mReviewRemarkView'", TextView.class);
    target.mReviewRemarkLl = Utils.findRequiredViewAsType(source, R.id.advance_list_reviewRemark_ll, "field 'mReviewRemarkLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvaceListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item's views.
    target.mAmountView = null;
    target.mApplyStatusStrView = null;
    target.mImgView = null;
    target.mApplyRemarkView = null;
    target.mCreatorView = null;
    target.mCreateTimeView = null;
    target.mRechargeOrgNameView = null;
    target.mReviewerViewView = null;
    target.mReviewerView = null;
    target.mReviewerLl = null;
    target.mReviewTimeView = null;
    target.mReviewTimeLl = null;
    target.mReviewRemarkView = null;
    target.mReviewRemarkLl = null;
  }
}
