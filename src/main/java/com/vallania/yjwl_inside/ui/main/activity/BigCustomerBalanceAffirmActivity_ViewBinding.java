/*
 * Connects BigCustomerBalanceAffirmActivity's fields to the views in its layout and sends clicks
 * from five of those views to the activity's onViewClicked. The constructor finds each required
 * view under the source root and casts it to the field's type. For each clickable view it also
 * keeps the view in a private field and attaches a debouncing click listener. unbind reverses all
 * of this and may run only once: it nulls the activity's view fields, removes each listener and
 * drops the kept views.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class BigCustomerBalanceAffirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is also the check that stops a second unbind.
   */
  private BigCustomerBalanceAffirmActivity target;

  /**
   * This field and the four like it keep the clickable views so that unbind can remove their
   * listeners without looking the views up again.
   */
  private View view2131296415;

  private View view2131296436;

  private View view2131296423;

  private View view2131296410;

  private View view2131296424;

  @UiThread
  public BigCustomerBalanceAffirmActivity_ViewBinding(BigCustomerBalanceAffirmActivity target) {
    // Uses the window's decor view as the search root, so a view can be found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCustomerBalanceAffirmActivity_ViewBinding(final BigCustomerBalanceAffirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has the wrong
    // type, and the quoted text names the field in that error, so a layout change fails here at
    // bind time and not later with a null field.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.mNo = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_no, "field 'mNo'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_status, "field 'mStatus'", TextView.class);
    target.mCustomerAccount = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_customer_account, "field 'mCustomerAccount'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCreateName = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_create_name, "field 'mCreateName'", TextView.class);
    target.mCreateOrgan = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_create_organ, "field 'mCreateOrgan'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_create_time, "field 'mCreateTime'", TextView.class);
    target.mSingular = Utils.findRequiredViewAsType(source, R.id.bc_balance_singular, "field 'mSingular'", TextView.class);
    target.mTotalFee = Utils.findRequiredViewAsType(source, R.id.bc_balance_total_fee, "field 'mTotalFee'", TextView.class);
    // Clickable views are found untyped and then cast separately, because the same view object
    // both fills the field and receives the listener; the description names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.bc_balance_no_data, "field 'mNoData' and method 'onViewClicked'");
    target.mNoData = Utils.castView(view, R.id.bc_balance_no_data, "field 'mNoData'", LinearLayout.class);
    view2131296415 = view;
    // The debouncing listener ignores further clicks that arrive before the main thread has
    // finished handling the first, so a double tap on a button runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onViewClicked, which must tell them apart by the
        // view it is given, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mTakeCompanyView = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_takeCompany, "field 'mTakeCompanyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bc_balance_waybill_add, "field 'mWaybillAdd' and method 'onViewClicked'");
    target.mWaybillAdd = Utils.castView(view, R.id.bc_balance_waybill_add, "field 'mWaybillAdd'", TextView.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bc_balance_save, "field 'mSave' and method 'onViewClicked'");
    target.mSave = Utils.castView(view, R.id.bc_balance_save, "field 'mSave'", Button.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderLl = Utils.findRequiredViewAsType(source, R.id.home_orderNo_search_ll, "field 'mOrderLl'", LinearLayout.class);
    target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.balance_waybill_no, "field 'mOrderTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bc_balance_delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.bc_balance_delete, "field 'mDelete'", Button.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bc_balance_settle, "field 'bc_balance_settle' and method 'onViewClicked'");
    target.bc_balance_settle = Utils.castView(view, R.id.bc_balance_settle, "field 'bc_balance_settle'", Button.class);
    view2131296424 = view;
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
    BigCustomerBalanceAffirmActivity target = this.target;
    // A second unbind fails loudly here and does not silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call trips the guard above.
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not touch them.
    target.recycle = null;
    target.refreshlayout = null;
    target.mNo = null;
    target.mStatus = null;
    target.mCustomerAccount = null;
    target.mCustomerName = null;
    target.mCreateName = null;
    target.mCreateOrgan = null;
    target.mCreateTime = null;
    target.mSingular = null;
    target.mTotalFee = null;
    target.mNoData = null;
    target.mTakeCompanyView = null;
    target.mWaybillAdd = null;
    target.mSave = null;
    target.mOrderLl = null;
    target.mOrderTv = null;
    target.mDelete = null;
    target.bc_balance_settle = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping the activity reachable.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
