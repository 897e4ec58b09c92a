/*
 * Connects a TakeGoodsInfoPopWindow.ViewHolder to the views of an inflated popup layout, and later
 * releases them. The constructor looks up each view by its resource id in the source view, casts
 * it to its widget type and writes it into the matching holder field. unbind() reverses this by
 * nulling every field. An instance is created by the ButterKnife.bind call in the holder's
 * constructor, and unbind may run only once afterwards.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class TakeGoodsInfoPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null in unbind, which is how a second unbind is detected.
   */
  private TakeGoodsInfoPopWindow.ViewHolder target;

  @UiThread
  public TakeGoodsInfoPopWindow$ViewHolder_ViewBinding(TakeGoodsInfoPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent. Both
    // layouts the popup can inflate must therefore contain all thirteen ids, including those in
    // sections that are hidden.
    target.organselect_take = Utils.findRequiredViewAsType(source, R.id.organselect_take, "field 'organselect_take'", OrganSelectTextView.class);
    target.organselect_arrive = Utils.findRequiredViewAsType(source, R.id.organselect_arrive, "field 'organselect_arrive'", OrganSelectTextView.class);
    target.pop_change_name_org = Utils.findRequiredViewAsType(source, R.id.pop_change_name_org, "field 'pop_change_name_org'", EditText.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.ll_more_freight = Utils.findRequiredViewAsType(source, R.id.ll_more_freight, "field 'll_more_freight'", LinearLayout.class);
    target.ll_more_freight_1 = Utils.findRequiredViewAsType(source, R.id.ll_more_freight_1, "field 'll_more_freight_1'", LinearLayout.class);
    target.ed_orderno = Utils.findRequiredViewAsType(source, R.id.ed_orderno, "field 'ed_orderno'", EditText.class);
    target.pop_shipname = Utils.findRequiredViewAsType(source, R.id.pop_shipname, "field 'pop_shipname'", EditText.class);
    target.pop_shipphone = Utils.findRequiredViewAsType(source, R.id.pop_shipphone, "field 'pop_shipphone'", EditText.class);
    target.pop_receivename = Utils.findRequiredViewAsType(source, R.id.pop_receivename, "field 'pop_receivename'", EditText.class);
    target.pop_receivephone = Utils.findRequiredViewAsType(source, R.id.pop_receivephone, "field 'pop_receivephone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeGoodsInfoPopWindow.ViewHolder target = this.target;
    // this.target is cleared before the fields are nulled, so any repeated unbind reaches this
    // exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the holder from holding on to the popup's view tree after
    // unbinding.
    target.organselect_take = null;
    target.organselect_arrive = null;
    target.pop_change_name_org = null;
    target.rl_outside = null;
    target.mQueryBtn = null;
    target.ll_more = null;
    target.ll_more_freight = null;
    target.ll_more_freight_1 = null;
    target.ed_orderno = null;
    target.pop_shipname = null;
    target.pop_shipphone = null;
    target.pop_receivename = null;
    target.pop_receivephone = null;
  }
}
