/*
 * Connects BigCustomerBalanceCreateActivity's eight view fields to its layout and sends clicks on
 * the create button and the branch view to the activity's onViewClicked through debouncing
 * listeners. unbind runs once: it nulls those fields, removes both listeners and drops the kept
 * views.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BigCustomerBalanceCreateActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes a second unbind throw.
   */
  private BigCustomerBalanceCreateActivity target;

  /**
   * Both view fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view2131297571;

  private View view2131296369;

  @UiThread
  public BigCustomerBalanceCreateActivity_ViewBinding(BigCustomerBalanceCreateActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCustomerBalanceCreateActivity_ViewBinding(final BigCustomerBalanceCreateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or the view is not an EditText, naming the field in
    // the message.
    target.mCustomerAccount = Utils.findRequiredViewAsType(source, R.id.balance_create_customer_account, "field 'mCustomerAccount'", EditText.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.balance_create_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCreateName = Utils.findRequiredViewAsType(source, R.id.balance_create_name, "field 'mCreateName'", TextView.class);
    target.mCreateOrgan = Utils.findRequiredViewAsType(source, R.id.balance_create_organ, "field 'mCreateOrgan'", TextView.class);
    // Found untyped first because this one view fills mCreateBtn and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.meeting_sign_create_btn, "field 'mCreateBtn' and method 'onViewClicked'");
    target.mCreateBtn = Utils.castView(view, R.id.meeting_sign_create_btn, "field 'mCreateBtn'", Button.class);
    view2131297571 = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a double tap on create sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, matching the field's type; it is only shown or hidden.
    target.mCustomerAccountView = Utils.findRequiredView(source, R.id.balance_create_customer_account_view, "field 'mCustomerAccountView'");
    target.mCustomerNameRl = Utils.findRequiredViewAsType(source, R.id.balance_create_customer_name_rl, "field 'mCustomerNameRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.balance_create_company_type, "field 'mTakeCompanyView' and method 'onViewClicked'");
    target.mTakeCompanyView = Utils.castView(view, R.id.balance_create_company_type, "field 'mTakeCompanyView'", TextView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigCustomerBalanceCreateActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs later must not
    // touch them.
    target.mCustomerAccount = null;
    target.mCustomerName = null;
    target.mCreateName = null;
    target.mCreateOrgan = null;
    target.mCreateBtn = null;
    target.mCustomerAccountView = null;
    target.mCustomerNameRl = null;
    target.mTakeCompanyView = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view2131297571.setOnClickListener(null);
    view2131297571 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
