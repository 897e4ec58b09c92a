/*
 * Fills every view field of AbnormalTrackingListPopWindow.ViewHolder from an inflated view tree,
 * and later empties them again. The constructor looks up each id under source and casts the view
 * to the field's type, passing a field description that the lookup uses in its error message.
 * unbind first drops the holder reference and then nulls every field. The constructor must run
 * before unbind, and unbind can run only once per instance.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class AbnormalTrackingListPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private AbnormalTrackingListPopWindow.ViewHolder target;

  @UiThread
  public AbnormalTrackingListPopWindow$ViewHolder_ViewBinding(AbnormalTrackingListPopWindow.ViewHolder target,
      View source) {
    // Stored before the lookups so that unbind later clears the same holder the views were written
    // into.
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here instead of
    // leaving a null field for the popup's click listeners to hit later.
    target.mDateBeginView = Utils.findRequiredViewAsType(source, R.id.abnormal_tracking_query_dateBegin, "field 'mDateBeginView'", LoginInputView.class);
    target.mDateEndView = Utils.findRequiredViewAsType(source, R.id.abnormal_tracking_query_dateEnd, "field 'mDateEndView'", LoginInputView.class);
    target.organ_select_scan = Utils.findRequiredViewAsType(source, R.id.organ_select_scan, "field 'organ_select_scan'", OrganSelectTextView.class);
    target.tv_company_scan = Utils.findRequiredViewAsType(source, R.id.tv_company_scan, "field 'tv_company_scan'", TextView.class);
    target.mScanNameView = Utils.findRequiredViewAsType(source, R.id.abnormal_tracking_query_scanName, "field 'mScanNameView'", EditText.class);
    target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.abnormal_tracking_query_orderNo, "field 'mOrderNoView'", EditText.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.abnormal_tracking_query_status, "field 'mStatusView'", TextView.class);
    target.mDisposeNameView = Utils.findRequiredViewAsType(source, R.id.abnormal_tracking_query_disposeName, "field 'mDisposeNameView'", EditText.class);
    target.organ_select_dispose = Utils.findRequiredViewAsType(source, R.id.organ_select_dispose, "field 'organ_select_dispose'", OrganSelectTextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.abnormal_tracking_query_btn, "field 'mBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalTrackingListPopWindow.ViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping the inflated views reachable after
    // unbinding.
    target.mDateBeginView = null;
    target.mDateEndView = null;
    target.organ_select_scan = null;
    target.tv_company_scan = null;
    target.mScanNameView = null;
    target.organ_select_arrive = null;
    target.tv_company_arrive = null;
    target.mOrderNoView = null;
    target.mStatusView = null;
    target.mDisposeNameView = null;
    target.organ_select_dispose = null;
    target.ll_parent = null;
    target.mBtn = null;
    target.rl_outside = null;
  }
}
