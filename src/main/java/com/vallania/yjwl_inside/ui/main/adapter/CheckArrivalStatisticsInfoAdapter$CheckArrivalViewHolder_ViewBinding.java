/*
 * Connects a CheckArrivalViewHolder's view fields to the views inside one inflated item layout,
 * and disconnects them again. The constructor looks up each id under source and assigns the result
 * to the matching holder field. unbind clears the same twelve fields and may run only once per
 * binding instance.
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

public class CheckArrivalStatisticsInfoAdapter$CheckArrivalViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private CheckArrivalStatisticsInfoAdapter.CheckArrivalViewHolder target;

  @UiThread
  public CheckArrivalStatisticsInfoAdapter$CheckArrivalViewHolder_ViewBinding(CheckArrivalStatisticsInfoAdapter.CheckArrivalViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing under
    // source or the view is not of the given class, so the item layout must contain every one of
    // these ids.
    target.tv_item_orderno = Utils.findRequiredViewAsType(source, R.id.tv_item_orderno, "field 'tv_item_orderno'", TextView.class);
    target.tv_item_date = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tv_item_date'", TextView.class);
    target.tv_item_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tv_item_goods_name'", TextView.class);
    target.tv_item_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_num, "field 'tv_item_goods_num'", TextView.class);
    target.tv_item_arrival_num = Utils.findRequiredViewAsType(source, R.id.tv_item_arrival_num, "field 'tv_item_arrival_num'", TextView.class);
    target.tv_item_check_num = Utils.findRequiredViewAsType(source, R.id.tv_item_check_num, "field 'tv_item_check_num'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_last = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'll_last'", LinearLayout.class);
    // Looked up without a type check because the field is a plain View.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.tv_receivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable, "field 'tv_receivable'", TextView.class);
    target.tv_receivename = Utils.findRequiredViewAsType(source, R.id.tv_receivename, "field 'tv_receivename'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckArrivalStatisticsInfoAdapter.CheckArrivalViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item views once the binding is
    // released.
    target.tv_item_orderno = null;
    target.tv_item_date = null;
    target.tv_item_goods_name = null;
    target.tv_item_goods_num = null;
    target.tv_item_arrival_num = null;
    target.tv_item_check_num = null;
    target.tv_tag = null;
    target.ll_bottom = null;
    target.ll_last = null;
    target.v_line = null;
    target.tv_receivable = null;
    target.tv_receivename = null;
  }
}
