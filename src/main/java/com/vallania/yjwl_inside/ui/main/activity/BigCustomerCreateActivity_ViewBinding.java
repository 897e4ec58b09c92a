/*
 * Connects BigCustomerCreateActivity's annotated fields to the views of its layout and sends
 * commit button clicks to target.onClick, then reverses all of it in unbind. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set when
 * it runs. Each lookup is required: a missing view or one of the wrong type fails at bind time
 * with a message naming the field or method. Clicks pass through DebouncingOnClickListener, which
 * drops rapid repeated taps, so one tap cannot submit the form twice.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class BigCustomerCreateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private BigCustomerCreateActivity target;

  /**
   * The commit button is kept so unbind can detach its click listener.
   */
  private View view2131296454;

  @UiThread
  public BigCustomerCreateActivity_ViewBinding(BigCustomerCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCustomerCreateActivity_ViewBinding(final BigCustomerCreateActivity target,
      View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so no type check applies to this one.
    target.app_bottom_line = Utils.findRequiredView(source, R.id.app_bottom_line, "field 'app_bottom_line'");
    target.ll_query_user = Utils.findRequiredViewAsType(source, R.id.ll_query_user, "field 'll_query_user'", LinearLayout.class);
    target.ed_big_query_user = Utils.findRequiredViewAsType(source, R.id.ed_big_query_user, "field 'ed_big_query_user'", EditText.class);
    target.ed_big_customer_no = Utils.findRequiredViewAsType(source, R.id.ed_big_customer_no, "field 'ed_big_customer_no'", EditText.class);
    target.ed_big_customer_name = Utils.findRequiredViewAsType(source, R.id.ed_big_customer_name, "field 'ed_big_customer_name'", EditText.class);
    target.ed_big_customer_idcard = Utils.findRequiredViewAsType(source, R.id.ed_big_customer_idcard, "field 'ed_big_customer_idcard'", EditText.class);
    target.ed_big_customer_addr = Utils.findRequiredViewAsType(source, R.id.ed_big_customer_addr, "field 'ed_big_customer_addr'", EditText.class);
    target.tv_big_customer_takeorg = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_takeorg, "field 'tv_big_customer_takeorg'", OrganSelectTextView.class);
    target.ed_big_customer_settle_cycle = Utils.findRequiredViewAsType(source, R.id.ed_big_customer_settle_cycle, "field 'ed_big_customer_settle_cycle'", EditText.class);
    target.ed_big_customer_settle_date = Utils.findRequiredViewAsType(source, R.id.ed_big_customer_settle_date, "field 'ed_big_customer_settle_date'", EditText.class);
    target.checkbox_monthly = Utils.findRequiredViewAsType(source, R.id.checkbox_monthly, "field 'checkbox_monthly'", CheckBox.class);
    target.checkbox_receiptpay = Utils.findRequiredViewAsType(source, R.id.checkbox_receiptpay, "field 'checkbox_receiptpay'", CheckBox.class);
    target.checkbox_nonservicecharge = Utils.findRequiredViewAsType(source, R.id.checkbox_nonservicecharge, "field 'checkbox_nonservicecharge'", CheckBox.class);
    target.checkbox_start = Utils.findRequiredViewAsType(source, R.id.checkbox_start, "field 'checkbox_start'", CheckBox.class);
    target.ed_big_customer_limit = Utils.findRequiredViewAsType(source, R.id.ed_big_customer_limit, "field 'ed_big_customer_limit'", EditText.class);
    target.checkbox_unlimited = Utils.findRequiredViewAsType(source, R.id.checkbox_unlimited, "field 'checkbox_unlimited'", CheckBox.class);
    target.ll_big_customer_collectproportion = Utils.findRequiredViewAsType(source, R.id.ll_big_customer_collectproportion, "field 'll_big_customer_collectproportion'", LinearLayout.class);
    target.ed_big_customer_collectproportion = Utils.findRequiredViewAsType(source, R.id.ed_big_customer_collectproportion, "field 'ed_big_customer_collectproportion'", EditText.class);
    // The description names the handler method so a missing button is reported against onClick.
    view = Utils.findRequiredView(source, R.id.btn_bigcustomer_commit, "method 'onClick'");
    view2131296454 = view;
    // The listener calls back into the target, so it must be removed in unbind to stop clicks
    // reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigCustomerCreateActivity target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer refers to its views once unbound.
    target.app_bottom_line = null;
    target.ll_query_user = null;
    target.ed_big_query_user = null;
    target.ed_big_customer_no = null;
    target.ed_big_customer_name = null;
    target.ed_big_customer_idcard = null;
    target.ed_big_customer_addr = null;
    target.tv_big_customer_takeorg = null;
    target.ed_big_customer_settle_cycle = null;
    target.ed_big_customer_settle_date = null;
    target.checkbox_monthly = null;
    target.checkbox_receiptpay = null;
    target.checkbox_nonservicecharge = null;
    target.checkbox_start = null;
    target.ed_big_customer_limit = null;
    target.checkbox_unlimited = null;
    target.ll_big_customer_collectproportion = null;
    target.ed_big_customer_collectproportion = null;

    // Detaching the listener drops the button's reference back to this binding and its target.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
