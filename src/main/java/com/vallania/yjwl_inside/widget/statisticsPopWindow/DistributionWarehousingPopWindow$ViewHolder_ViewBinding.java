/*
 * Binds the eight views of the pop window's ViewHolder from an inflated layout and releases them
 * again. The constructor fills each field by its id, and unbind() nulls the same fields, so the
 * two lists must stay in step whenever a view is added or removed.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class DistributionWarehousingPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind() sets this to null, which is how a second unbind()
   * call is detected.
   */
  private DistributionWarehousingPopWindow.ViewHolder target;

  /**
   * Runs on the UI thread; source is the inflated root that every id below is looked up in.
   */
  @UiThread
  public DistributionWarehousingPopWindow$ViewHolder_ViewBinding(DistributionWarehousingPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mSelTimeView = Utils.findRequiredViewAsType(source, R.id.pop_distribution_warehousing_selTime, "field 'mSelTimeView'", TextView.class);
    target.mIntoOrgView = Utils.findRequiredViewAsType(source, R.id.pop_distribution_warehousing_intoOrg, "field 'mIntoOrgView'", TextView.class);
    target.mIntoOrgImageView = Utils.findRequiredViewAsType(source, R.id.pop_distribution_warehousing_intoOrg_view, "field 'mIntoOrgImageView'", ImageView.class);
    target.mEndInfoTimeView = Utils.findRequiredViewAsType(source, R.id.pop_distribution_warehousing_endInfoTime, "field 'mEndInfoTimeView'", TextView.class);
    target.mRouterTypeCodeView = Utils.findRequiredViewAsType(source, R.id.pop_distribution_warehousing_routerTypeCode, "field 'mRouterTypeCodeView'", TextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_distribution_warehousing_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
    target.organ_select_out = Utils.findRequiredViewAsType(source, R.id.organ_select_out, "field 'organ_select_out'", OrganSelectTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionWarehousingPopWindow.ViewHolder target = this.target;
    // A second unbind() finds the reference already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelTimeView = null;
    target.mIntoOrgView = null;
    target.mIntoOrgImageView = null;
    target.mEndInfoTimeView = null;
    target.mRouterTypeCodeView = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
    target.organ_select_out = null;
  }
}
