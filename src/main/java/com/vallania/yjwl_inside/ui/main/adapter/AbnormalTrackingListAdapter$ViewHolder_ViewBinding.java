/*
 * Looks up each view of an abnormal tracking list row by its resource id and stores it in the
 * matching field of the adapter's ViewHolder, then clears those fields again on unbind. The
 * constructor fills all ten fields at once. Unbind can then run only once, because it nulls the
 * stored target and a second call finds it missing.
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
import com.vallania.yjwl_inside.widget.CustomTextView;

public class AbnormalTrackingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are being filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private AbnormalTrackingListAdapter.ViewHolder target;

  @UiThread
  public AbnormalTrackingListAdapter$ViewHolder_ViewBinding(
      AbnormalTrackingListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view for a required id and casts the view to the field's type;
    // the quoted field name labels the error raised when the id is absent or the view has another
    // type.
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.item_abnormal_tracking_orderNo, "field 'mOrderNoView'", CustomTextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.item_abnormal_tracking_status, "field 'mStatusView'", TextView.class);
    target.mCreateTimeView = Utils.findRequiredViewAsType(source, R.id.item_abnormal_tracking_createTime, "field 'mCreateTimeView'", TextView.class);
    target.mOrganView = Utils.findRequiredViewAsType(source, R.id.item_abnormal_tracking_organ, "field 'mOrganView'", TextView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.item_abnormal_tracking_name, "field 'mNameView'", TextView.class);
    target.mArriveOrganView = Utils.findRequiredViewAsType(source, R.id.item_abnormal_tracking_arrive_organ, "field 'mArriveOrganView'", TextView.class);
    target.mDealNameLl = Utils.findRequiredViewAsType(source, R.id.item_abnormal_deal_name_ll, "field 'mDealNameLl'", LinearLayout.class);
    target.mDealNameView = Utils.findRequiredViewAsType(source, R.id.item_abnormal_deal_name, "field 'mDealNameView'", TextView.class);
    target.mArriveNameView = Utils.findRequiredViewAsType(source, R.id.item_abnormal_tracking_arrive_name, "field 'mArriveNameView'", TextView.class);
    target.mBtnView = Utils.findRequiredViewAsType(source, R.id.item_abnormal_tracking_btn, "field 'mBtnView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalTrackingListAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mOrderNoView = null;
    target.mStatusView = null;
    target.mCreateTimeView = null;
    target.mOrganView = null;
    target.mNameView = null;
    target.mArriveOrganView = null;
    target.mDealNameLl = null;
    target.mDealNameView = null;
    target.mArriveNameView = null;
    target.mBtnView = null;
  }
}
