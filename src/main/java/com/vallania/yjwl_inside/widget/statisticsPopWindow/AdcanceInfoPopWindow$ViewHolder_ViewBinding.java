/*
 * Fills the six view fields of AdcanceInfoPopWindow.ViewHolder from an inflated layout and later
 * releases them. The constructor looks each id up under source and casts the view to its field's
 * type. unbind then sets every field back to null, so the holder stops referring to the views.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;

public class AdcanceInfoPopWindow$ViewHolder_ViewBinding implements Unbinder {
  private AdcanceInfoPopWindow.ViewHolder target;

  @UiThread
  public AdcanceInfoPopWindow$ViewHolder_ViewBinding(AdcanceInfoPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTimeView'", LoginInputView.class);
    target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTimeView'", LoginInputView.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.pop_ordertype = Utils.findRequiredViewAsType(source, R.id.pop_ordertype, "field 'pop_ordertype'", TextView.class);
    target.pop_orderno = Utils.findRequiredViewAsType(source, R.id.pop_orderno, "field 'pop_orderno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdcanceInfoPopWindow.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTimeView = null;
    target.mEndTimeView = null;
    target.rl_outside = null;
    target.mQueryBtn = null;
    target.pop_ordertype = null;
    target.pop_orderno = null;
  }
}
