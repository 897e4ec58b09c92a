/*
 * Connects the filter popup's ViewHolder to its inflated layout. The constructor looks up ten
 * views by resource id and stores each one, typed, in the matching holder field. unbind() later
 * sets those fields back to null. Between the two calls the binding keeps a reference to the
 * holder, and that reference lets unbind() succeed only once.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class BigManagerFiltratePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here; it is set to null by unbind(), which is how a
   * repeated unbind is detected.
   */
  private BigManagerFiltratePopWindow.ViewHolder target;

  @UiThread
  public BigManagerFiltratePopWindow$ViewHolder_ViewBinding(BigManagerFiltratePopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing from source;
    // the quoted field name is used in that failure's message.
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.pop_big_initiate_mode = Utils.findRequiredViewAsType(source, R.id.pop_big_initiate_mode, "field 'pop_big_initiate_mode'", TextView.class);
    target.pop_bigcustomer_no = Utils.findRequiredViewAsType(source, R.id.pop_bigcustomer_no, "field 'pop_bigcustomer_no'", EditText.class);
    target.pop_bigcustomer_name = Utils.findRequiredViewAsType(source, R.id.pop_bigcustomer_name, "field 'pop_bigcustomer_name'", EditText.class);
    target.pop_bigcustomer_creater = Utils.findRequiredViewAsType(source, R.id.pop_bigcustomer_creater, "field 'pop_bigcustomer_creater'", EditText.class);
    // The two date fields are looked up by the ids pop_start_time and pop_end_time, which differ
    // from their field names mStartTime and mEndTime.
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTime'", LoginInputView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTime'", LoginInputView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
    target.organ_select_take = Utils.findRequiredViewAsType(source, R.id.organ_select_take, "field 'organ_select_take'", OrganSelectTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigManagerFiltratePopWindow.ViewHolder target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before releasing the fields marks the binding as used even if
    // a later step fails.
    this.target = null;

    target.tv_company = null;
    target.pop_big_initiate_mode = null;
    target.pop_bigcustomer_no = null;
    target.pop_bigcustomer_name = null;
    target.pop_bigcustomer_creater = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
    target.organ_select_take = null;
  }
}
