/*
 * Connects the six view fields of CollectionSettlePopWindow.ViewHolder to views inside an inflated
 * layout, and clears them again on unbind. The constructor looks up each view by id under the
 * given root and casts it to the field's type. unbind drops the holder reference before nulling
 * the fields, so a second unbind call throws instead of passing silently.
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
import com.vallania.yjwl_inside.widget.LoginInputView;

public class CollectionSettlePopWindow$ViewHolder_ViewBinding implements Unbinder {
  private CollectionSettlePopWindow.ViewHolder target;

  @UiThread
  public CollectionSettlePopWindow$ViewHolder_ViewBinding(CollectionSettlePopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws when the id is missing or the view
    // has another type, and the quoted text names the field in that error.
    target.pop_start_time_settle = Utils.findRequiredViewAsType(source, R.id.pop_start_time_settle, "field 'pop_start_time_settle'", LoginInputView.class);
    target.pop_end_time_settle = Utils.findRequiredViewAsType(source, R.id.pop_end_time_settle, "field 'pop_end_time_settle'", LoginInputView.class);
    target.mOutCompanyView = Utils.findRequiredViewAsType(source, R.id.pop_out_company_type, "field 'mOutCompanyView'", TextView.class);
    target.mInCompanyView = Utils.findRequiredViewAsType(source, R.id.pop_in_company_type, "field 'mInCompanyView'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionSettlePopWindow.ViewHolder target = this.target;
    // This check relies on target being cleared on the next line, so only the first unbind call
    // gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pop_start_time_settle = null;
    target.pop_end_time_settle = null;
    target.mOutCompanyView = null;
    target.mInCompanyView = null;
    target.mBtn = null;
    target.rlOutside = null;
  }
}
