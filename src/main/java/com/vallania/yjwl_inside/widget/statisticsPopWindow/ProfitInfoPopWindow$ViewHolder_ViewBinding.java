/*
 * Binds the four views of a ProfitInfoPopWindow.ViewHolder by resource id when constructed, and
 * unbind() later clears those fields and drops the target, so a binding can be cleared only once.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class ProfitInfoPopWindow$ViewHolder_ViewBinding implements Unbinder {
  private ProfitInfoPopWindow.ViewHolder target;

  @UiThread
  public ProfitInfoPopWindow$ViewHolder_ViewBinding(ProfitInfoPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's required-view helper, which fails at bind time if the
    // id is absent from source or the view has a different type.
    target.waybill_query_orderNo = Utils.findRequiredViewAsType(source, R.id.waybill_query_orderNo, "field 'waybill_query_orderNo'", EditText.class);
    target.organselect_arrive = Utils.findRequiredViewAsType(source, R.id.organselect_arrive, "field 'organselect_arrive'", OrganSelectTextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitInfoPopWindow.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind() reaches this check
    // and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waybill_query_orderNo = null;
    target.organselect_arrive = null;
    target.mQueryBtn = null;
    target.rl_outside = null;
  }
}
