/*
 * Binds each field of ReturnInfoPopWindow.ViewHolder to its view in the inflated popup layout, and
 * clears those fields again on unbind. The constructor looks up seven views by resource id in the
 * source view and assigns them to the holder. unbind nulls the same seven fields and works once
 * per binding: a second call finds the stored target already cleared and throws.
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

public class ReturnInfoPopWindow$ViewHolder_ViewBinding implements Unbinder {
  private ReturnInfoPopWindow.ViewHolder target;

  @UiThread
  public ReturnInfoPopWindow$ViewHolder_ViewBinding(ReturnInfoPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has another type,
    // and the quoted field name goes into that failure message.
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.pop_orderno = Utils.findRequiredViewAsType(source, R.id.pop_orderno, "field 'pop_orderno'", EditText.class);
    target.pop_ordertype = Utils.findRequiredViewAsType(source, R.id.pop_ordertype, "field 'pop_ordertype'", TextView.class);
    target.mTakeCompanyView = Utils.findRequiredViewAsType(source, R.id.pop_take_company_type, "field 'mTakeCompanyView'", TextView.class);
    target.mArriveCompanyView = Utils.findRequiredViewAsType(source, R.id.pop_arrive_company_type, "field 'mArriveCompanyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnInfoPopWindow.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind trips the check above instead
    // of touching the holder again.
    this.target = null;

    target.rl_outside = null;
    target.mQueryBtn = null;
    target.ll_more = null;
    target.pop_orderno = null;
    target.pop_ordertype = null;
    target.mTakeCompanyView = null;
    target.mArriveCompanyView = null;
  }
}
