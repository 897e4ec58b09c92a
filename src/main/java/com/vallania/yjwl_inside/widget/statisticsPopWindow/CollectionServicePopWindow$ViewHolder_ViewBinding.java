/*
 * Finds each view that the collection-service filter popup's ViewHolder uses inside a source view
 * and stores it in the matching holder field, then sets every field back to null on unbind. The
 * constructor must run on the UI thread. Through ButterKnife's Utils.findRequiredViewAsType, it
 * fails with an exception if any id is missing from the source view or its view has a different
 * type. Only one unbind call is allowed per binding.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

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

public class CollectionServicePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null from then on marks the bindings as cleared.
   */
  private CollectionServicePopWindow.ViewHolder target;

  @UiThread
  public CollectionServicePopWindow$ViewHolder_ViewBinding(CollectionServicePopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field and only appears in the exception message when the lookup
    // fails.
    target.tv_paymentype = Utils.findRequiredViewAsType(source, R.id.tv_paymentype, "field 'tv_paymentype'", TextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    target.organ_select_name = Utils.findRequiredViewAsType(source, R.id.organ_select_name, "field 'organ_select_name'", OrganSelectTextView.class);
    target.pop_start_time = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'pop_start_time'", LoginInputView.class);
    target.pop_end_time = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'pop_end_time'", LoginInputView.class);
    target.pop_waybill_change_orderNo = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_orderNo, "field 'pop_waybill_change_orderNo'", EditText.class);
    target.pop_start_time_collection = Utils.findRequiredViewAsType(source, R.id.pop_start_time_collection, "field 'pop_start_time_collection'", LoginInputView.class);
    target.pop_end_time_collection = Utils.findRequiredViewAsType(source, R.id.pop_end_time_collection, "field 'pop_end_time_collection'", LoginInputView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.tv_company_tag = Utils.findRequiredViewAsType(source, R.id.tv_company_tag, "field 'tv_company_tag'", TextView.class);
    // The field name and the layout id differ here: mBtn is bound from pop_query_btn, and
    // rlOutside below from rl_outside.
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionServicePopWindow.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means a repeated call fails fast even if
    // this one is interrupted.
    this.target = null;

    target.tv_paymentype = null;
    target.tv_company_arrive = null;
    target.organ_select_name = null;
    target.pop_start_time = null;
    target.pop_end_time = null;
    target.pop_waybill_change_orderNo = null;
    target.pop_start_time_collection = null;
    target.pop_end_time_collection = null;
    target.ll_info = null;
    target.ll_all = null;
    target.tv_company_tag = null;
    target.mBtn = null;
    target.rlOutside = null;
  }
}
