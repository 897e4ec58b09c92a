/*
 * Binds the six view fields of ReturnInfoSmsPopWindow.ViewHolder to views looked up by id in a
 * source view, and later clears them. The constructor fills each field, and unbind() sets them
 * back to null. Each binding can be unbound only once.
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

public class ReturnInfoSmsPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which nulls it so the binding stops referencing the holder.
   */
  private ReturnInfoSmsPopWindow.ViewHolder target;

  @UiThread
  public ReturnInfoSmsPopWindow$ViewHolder_ViewBinding(ReturnInfoSmsPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. The quoted string names the field in the library's error when the
    // id is missing or the view has another type.
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.pop_orderno = Utils.findRequiredViewAsType(source, R.id.pop_orderno, "field 'pop_orderno'", EditText.class);
    target.mTakeCompanyView = Utils.findRequiredViewAsType(source, R.id.pop_take_company_type, "field 'mTakeCompanyView'", TextView.class);
    target.mArriveCompanyView = Utils.findRequiredViewAsType(source, R.id.pop_arrive_company_type, "field 'mArriveCompanyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnInfoSmsPopWindow.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_outside = null;
    target.mQueryBtn = null;
    target.ll_more = null;
    target.pop_orderno = null;
    target.mTakeCompanyView = null;
    target.mArriveCompanyView = null;
  }
}
