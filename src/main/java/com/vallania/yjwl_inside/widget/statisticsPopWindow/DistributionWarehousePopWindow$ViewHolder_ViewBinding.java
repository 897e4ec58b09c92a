/*
 * Binds the views of the distribution warehouse filter popup's ViewHolder and clears them again.
 * The constructor looks up each required view in the inflated layout by its id and stores it, cast
 * to the expected widget type, in the matching holder field. unbind() later nulls the same fields
 * and drops the holder. It can succeed only once per binding.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class DistributionWarehousePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind(), which is how a second unbind is
   * detected.
   */
  private DistributionWarehousePopWindow.ViewHolder target;

  /**
   * source is the inflated popup layout. A view that is missing or of the wrong type makes
   * findRequiredViewAsType throw, and the quoted field name in the message identifies which
   * binding failed.
   */
  @UiThread
  public DistributionWarehousePopWindow$ViewHolder_ViewBinding(
      DistributionWarehousePopWindow.ViewHolder target, View source) {
    this.target = target;

    target.mSelTimeView = Utils.findRequiredViewAsType(source, R.id.pop_distribution_warehouse_selTime, "field 'mSelTimeView'", TextView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.ll_more1 = Utils.findRequiredViewAsType(source, R.id.ll_more1, "field 'll_more1'", LinearLayout.class);
    target.mOutOrgView = Utils.findRequiredViewAsType(source, R.id.pop_distribution_warehouse_outOrg, "field 'mOutOrgView'", TextView.class);
    target.mOutOrgImageView = Utils.findRequiredViewAsType(source, R.id.pop_distribution_warehouse_outOrg_iv, "field 'mOutOrgImageView'", ImageView.class);
    target.mEndInfoTimeView = Utils.findRequiredViewAsType(source, R.id.pop_distribution_warehouse_endInfoTime, "field 'mEndInfoTimeView'", TextView.class);
    target.mRouterTypeCodeView = Utils.findRequiredViewAsType(source, R.id.pop_distribution_warehouse_routerTypeCode, "field 'mRouterTypeCodeView'", TextView.class);
    target.mCompanyTakeView = Utils.findRequiredViewAsType(source, R.id.pop_distribution_warehouse_company_take, "field 'mCompanyTakeView'", TextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_distribution_warehouse_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
    target.organ_select_into = Utils.findRequiredViewAsType(source, R.id.organ_select_into, "field 'organ_select_into'", OrganSelectTextView.class);
    target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
  }

  /**
   * Nulls every bound field so the holder stops referencing the popup's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DistributionWarehousePopWindow.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelTimeView = null;
    target.ll_more = null;
    target.ll_more1 = null;
    target.mOutOrgView = null;
    target.mOutOrgImageView = null;
    target.mEndInfoTimeView = null;
    target.mRouterTypeCodeView = null;
    target.mCompanyTakeView = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
    target.organ_select_into = null;
    target.organ_select_arrive = null;
  }
}
