/*
 * Binds the filter pop-up's views to a DivideSettlePopWindow.ViewHolder and releases them again.
 * The constructor looks up each required view by id in the source view and stores it in the
 * matching holder field. unbind clears those fields so the holder no longer refers to the views,
 * and it may run only once per binding.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DivideSettlePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as released.
   */
  private DivideSettlePopWindow.ViewHolder target;

  @UiThread
  public DivideSettlePopWindow$ViewHolder_ViewBinding(DivideSettlePopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTimeView'", TextView.class);
    target.mOutCompanyView = Utils.findRequiredViewAsType(source, R.id.pop_out_company_type, "field 'mOutCompanyView'", TextView.class);
    target.mInCompanyView = Utils.findRequiredViewAsType(source, R.id.pop_in_company_type, "field 'mInCompanyView'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DivideSettlePopWindow.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTimeView = null;
    target.mOutCompanyView = null;
    target.mInCompanyView = null;
    target.mBtn = null;
    target.rlOutside = null;
  }
}
