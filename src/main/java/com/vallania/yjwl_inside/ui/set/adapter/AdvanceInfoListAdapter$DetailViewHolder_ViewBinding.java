/*
 * Fills the five TextView fields of AdvanceInfoListAdapter.DetailViewHolder from the item view
 * when constructed, and sets them back to null in unbind. A lookup fails with an exception naming
 * the field if the id is missing from source or the view there is not a TextView.
 */
package com.vallania.yjwl_inside.ui.set.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class AdvanceInfoListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; cleared by unbind, which is what marks the binding as spent.
   */
  private AdvanceInfoListAdapter.DetailViewHolder target;

  @UiThread
  public AdvanceInfoListAdapter$DetailViewHolder_ViewBinding(
      AdvanceInfoListAdapter.DetailViewHolder target, View source) {
    this.target = target;

    target.tv_advanceinfo_type = Utils.findRequiredViewAsType(source, R.id.tv_advanceinfo_type, "field 'tv_advanceinfo_type'", TextView.class);
    target.tv_advanceinfo_name = Utils.findRequiredViewAsType(source, R.id.tv_advanceinfo_name, "field 'tv_advanceinfo_name'", TextView.class);
    target.tv_advanceinfo_time = Utils.findRequiredViewAsType(source, R.id.tv_advanceinfo_time, "field 'tv_advanceinfo_time'", TextView.class);
    target.tv_advanceinfo_fright = Utils.findRequiredViewAsType(source, R.id.tv_advanceinfo_fright, "field 'tv_advanceinfo_fright'", TextView.class);
    target.tv_advanceinfo_balance = Utils.findRequiredViewAsType(source, R.id.tv_advanceinfo_balance, "field 'tv_advanceinfo_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceInfoListAdapter.DetailViewHolder target = this.target;
    // Throwing on a null target makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_advanceinfo_type = null;
    target.tv_advanceinfo_name = null;
    target.tv_advanceinfo_time = null;
    target.tv_advanceinfo_fright = null;
    target.tv_advanceinfo_balance = null;
  }
}
