/*
 * Binds and releases the seven text views of a ReturnRebateInfoContentAdapter.DetailViewHolder.
 * The constructor finds each view by id in the inflated row and stores it in the matching holder
 * field. unbind later sets those fields back to null, and it can run only once per binding.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.CustomTextView;

public class ReturnRebateInfoContentAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private ReturnRebateInfoContentAdapter.DetailViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not a CustomTextView. The
   * quoted field name appears in that error message.
   */
  @UiThread
  public ReturnRebateInfoContentAdapter$DetailViewHolder_ViewBinding(
      ReturnRebateInfoContentAdapter.DetailViewHolder target, View source) {
    this.target = target;

    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_rebate_content_1, "field 'mContent1View'", CustomTextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_rebate_content_2, "field 'mContent2View'", CustomTextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_rebate_content_3, "field 'mContent3View'", CustomTextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_rebate_content_4, "field 'mContent4View'", CustomTextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_rebate_content_5, "field 'mContent5View'", CustomTextView.class);
    target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_rebate_content_6, "field 'mContent6View'", CustomTextView.class);
    target.mContent7View = Utils.findRequiredViewAsType(source, R.id.item_rebate_content_7, "field 'mContent7View'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind call throw the IllegalStateException
    // instead of quietly nulling the fields again.
    ReturnRebateInfoContentAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
    target.mContent6View = null;
    target.mContent7View = null;
  }
}
