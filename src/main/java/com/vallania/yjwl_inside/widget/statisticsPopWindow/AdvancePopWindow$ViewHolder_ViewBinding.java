/*
 * ButterKnife view binding for AdvancePopWindow.ViewHolder. The constructor looks up four required
 * views in the inflated popup layout by id and stores them in the holder's fields. unbind() later
 * nulls those fields and drops the holder reference.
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
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class AdvancePopWindow$ViewHolder_ViewBinding implements Unbinder {
  private AdvancePopWindow.ViewHolder target;

  @UiThread
  public AdvancePopWindow$ViewHolder_ViewBinding(AdvancePopWindow.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view has another type.
    // The quoted field description is only used in that failure message.
    target.mCompanyTakeView = Utils.findRequiredViewAsType(source, R.id.pop_advance_company_take, "field 'mCompanyTakeView'", TextView.class);
    target.organ_select_name = Utils.findRequiredViewAsType(source, R.id.organ_select_name, "field 'organ_select_name'", OrganSelectTextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_advance_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancePopWindow.ViewHolder target = this.target;
    // A second unbind() throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyTakeView = null;
    target.organ_select_name = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
  }
}
