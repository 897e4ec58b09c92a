/*
 * Wires the eleven TextView fields of a SignRateStatisticsAdapter row holder to the views of that
 * row, and later clears them again. The constructor looks up each view by its id inside the source
 * view and stores it in the matching holder field. unbind sets every field back to null and drops
 * the holder reference, so each binding object can be unbound only once.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class SignRateStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SignRateStatisticsAdapter.ViewHolder target;

  @UiThread
  public SignRateStatisticsAdapter$ViewHolder_ViewBinding(SignRateStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not a TextView, and
    // the error names the field from the quoted description. A row layout that lacks any of the
    // eleven ids therefore makes row creation fail.
    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_sign_rate_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_sign_rate_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_sign_rate_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_sign_rate_content4, "field 'mContent4View'", TextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_sign_rate_content5, "field 'mContent5View'", TextView.class);
    target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_sign_rate_content6, "field 'mContent6View'", TextView.class);
    target.mContent7View = Utils.findRequiredViewAsType(source, R.id.item_sign_rate_content7, "field 'mContent7View'", TextView.class);
    target.mContent8View = Utils.findRequiredViewAsType(source, R.id.item_sign_rate_content8, "field 'mContent8View'", TextView.class);
    target.mContent9View = Utils.findRequiredViewAsType(source, R.id.item_sign_rate_content9, "field 'mContent9View'", TextView.class);
    target.mContent10View = Utils.findRequiredViewAsType(source, R.id.item_sign_rate_content10, "field 'mContent10View'", TextView.class);
    target.mContent11View = Utils.findRequiredViewAsType(source, R.id.item_sign_rate_content11, "field 'mContent11View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRateStatisticsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
    target.mContent6View = null;
    target.mContent7View = null;
    target.mContent8View = null;
    target.mContent9View = null;
    target.mContent10View = null;
    target.mContent11View = null;
  }
}
