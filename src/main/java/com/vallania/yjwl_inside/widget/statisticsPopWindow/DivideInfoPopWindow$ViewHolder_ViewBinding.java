/*
 * Fills the seven view fields of DivideInfoPopWindow.ViewHolder by looking up each id under a
 * source view, and unbind later sets all of them back to null. The constructor has to run before
 * unbind, and unbind can succeed only once for each binding.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class DivideInfoPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the holder's fields. Setting it to null marks this binding
   * as used up.
   */
  private DivideInfoPopWindow.ViewHolder target;

  @UiThread
  public DivideInfoPopWindow$ViewHolder_ViewBinding(DivideInfoPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type. The quoted string names the field in that error.
    target.advance_query_orderNo = Utils.findRequiredViewAsType(source, R.id.advance_query_orderNo, "field 'advance_query_orderNo'", EditText.class);
    target.organ_select_take = Utils.findRequiredViewAsType(source, R.id.organ_select_take, "field 'organ_select_take'", OrganSelectTextView.class);
    target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.rl_take = Utils.findRequiredViewAsType(source, R.id.rl_take, "field 'rl_take'", RelativeLayout.class);
    target.rl_arrive = Utils.findRequiredViewAsType(source, R.id.rl_arrive, "field 'rl_arrive'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DivideInfoPopWindow.ViewHolder target = this.target;
    // A second unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the holder from keeping the inflated layout alive.
    target.advance_query_orderNo = null;
    target.organ_select_take = null;
    target.organ_select_arrive = null;
    target.mQueryBtn = null;
    target.rl_outside = null;
    target.rl_take = null;
    target.rl_arrive = null;
  }
}
