/*
 * Binds the popup's ViewHolder fields to the views found under a source view, and releases them
 * again. The constructor looks up each id under source and casts it to the field's type. unbind
 * clears the same eight fields and works only once per binding, because it sets target to null.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class BigAccountDetailPopWindow$ViewHolder_ViewBinding implements Unbinder {
  private BigAccountDetailPopWindow.ViewHolder target;

  @UiThread
  public BigAccountDetailPopWindow$ViewHolder_ViewBinding(BigAccountDetailPopWindow.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. Utils.findRequiredViewAsType throws when the id is absent or the
    // view has another type, and the quoted field name goes into that error message.
    target.pop_org_take = Utils.findRequiredViewAsType(source, R.id.pop_org_take, "field 'pop_org_take'", OrganSelectTextView.class);
    target.pop_org_arrive = Utils.findRequiredViewAsType(source, R.id.pop_org_arrive, "field 'pop_org_arrive'", OrganSelectTextView.class);
    target.ll_org = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'll_org'", LinearLayout.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.check_void = Utils.findRequiredViewAsType(source, R.id.check_void, "field 'check_void'", CheckBox.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.rl_void = Utils.findRequiredViewAsType(source, R.id.rl_void, "field 'rl_void'", RelativeLayout.class);
    target.ed_orderno = Utils.findRequiredViewAsType(source, R.id.ed_orderno, "field 'ed_orderno'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigAccountDetailPopWindow.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so double release is reported
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference the holder keeps to the inflated views. Its fields are null after
    // this, so any later use of the holder must rebind first.
    target.pop_org_take = null;
    target.pop_org_arrive = null;
    target.ll_org = null;
    target.mQueryBtn = null;
    target.check_void = null;
    target.rl_outside = null;
    target.rl_void = null;
    target.ed_orderno = null;
  }
}
