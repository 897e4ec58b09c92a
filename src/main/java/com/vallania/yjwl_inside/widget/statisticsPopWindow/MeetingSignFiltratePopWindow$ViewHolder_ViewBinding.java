/*
 * Binds each view field of the filter pop-up's view holder to its view in an inflated layout and
 * later clears those fields. The constructor looks up six views by id, each checked against the
 * field's type, and unbind sets the same six fields back to null. unbind works only once per
 * binding: a second call finds the target already cleared and throws.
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
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class MeetingSignFiltratePopWindow$ViewHolder_ViewBinding implements Unbinder {
  private MeetingSignFiltratePopWindow.ViewHolder target;

  @UiThread
  public MeetingSignFiltratePopWindow$ViewHolder_ViewBinding(
      MeetingSignFiltratePopWindow.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that failure message.
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTime'", LoginInputView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTime'", LoginInputView.class);
    target.pop_org = Utils.findRequiredViewAsType(source, R.id.pop_org, "field 'pop_org'", OrganSelectTextView.class);
    target.pop_finance_type_pay = Utils.findRequiredViewAsType(source, R.id.pop_finance_type_pay, "field 'pop_finance_type_pay'", TextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingSignFiltratePopWindow.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields is what makes any later unbind call hit the
    // IllegalStateException above.
    this.target = null;

    target.mStartTime = null;
    target.mEndTime = null;
    target.pop_org = null;
    target.pop_finance_type_pay = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
  }
}
