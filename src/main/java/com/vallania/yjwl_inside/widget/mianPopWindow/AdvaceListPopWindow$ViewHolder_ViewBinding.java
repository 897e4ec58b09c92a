/*
 * Wires each field of AdvaceListPopWindow.ViewHolder to the view with the matching id in the
 * inflated source layout, and clears those fields again on unbind. ButterKnife.bind runs this
 * constructor when the holder is created. unbind may be called once, after which the binding holds
 * no target.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;

public class AdvaceListPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can null the same holder's fields; the first unbind sets it to null.
   */
  private AdvaceListPopWindow.ViewHolder target;

  @UiThread
  public AdvaceListPopWindow$ViewHolder_ViewBinding(AdvaceListPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent from source or the view has
    // another type, so a layout missing any of these seven ids fails here, at construction.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.advance_query_status, "field 'mStatusView'", TextView.class);
    target.mDateBeginView = Utils.findRequiredViewAsType(source, R.id.advance_query_dateBegin, "field 'mDateBeginView'", LoginInputView.class);
    target.mDateEndView = Utils.findRequiredViewAsType(source, R.id.advance_query_dateEnd, "field 'mDateEndView'", LoginInputView.class);
    target.mProposerView = Utils.findRequiredViewAsType(source, R.id.advance_query_proposer, "field 'mProposerView'", TextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.waybill_query_btn, "field 'mQueryBtn'", Button.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvaceListPopWindow.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusView = null;
    target.mDateBeginView = null;
    target.mDateEndView = null;
    target.mProposerView = null;
    target.mQueryBtn = null;
    target.ll_parent = null;
    target.rl_outside = null;
  }
}
