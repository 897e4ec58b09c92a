/*
 * Fills the two TextView fields of AdvanceInfoDetailListAdapter.DetailViewHolder from the item
 * view when constructed, and nulls them in unbind. Each lookup fails with an exception naming the
 * field if its id is absent or is not a TextView.
 */
package com.vallania.yjwl_inside.ui.set.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class AdvanceInfoDetailListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private AdvanceInfoDetailListAdapter.DetailViewHolder target;

  @UiThread
  public AdvanceInfoDetailListAdapter$DetailViewHolder_ViewBinding(
      AdvanceInfoDetailListAdapter.DetailViewHolder target, View source) {
    this.target = target;

    target.tv_advancedetail_orderno = Utils.findRequiredViewAsType(source, R.id.tv_advancedetail_orderno, "field 'tv_advancedetail_orderno'", TextView.class);
    target.tv_advanceinfo_fright = Utils.findRequiredViewAsType(source, R.id.tv_advanceinfo_fright, "field 'tv_advanceinfo_fright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceInfoDetailListAdapter.DetailViewHolder target = this.target;
    // target is null after the first unbind, so a repeated call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_advancedetail_orderno = null;
    target.tv_advanceinfo_fright = null;
  }
}
