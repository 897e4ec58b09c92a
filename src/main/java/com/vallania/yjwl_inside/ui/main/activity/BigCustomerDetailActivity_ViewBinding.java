/*
 * Connects BigCustomerDetailActivity's annotated fields to views found by id and sends clicks to
 * its onClick, using Butter Knife's helpers. The constructor looks up each required view under the
 * source view, which is the window's decor view when only the activity is given, and a missing
 * view makes the lookup throw with the quoted field description. The four clickable views get
 * DebouncingOnClickListener wrappers and are kept here so unbind can detach them. unbind clears
 * the target's fields and the listeners, and a second call throws IllegalStateException.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BigCustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null and uses that null to detect a
   * repeated unbind.
   */
  private BigCustomerDetailActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove the listeners.
   */
  private View btnBigUnfreezeView;
  private View btnBigShopView;
  private View btnBigChangeView;
  private View appTitleLeftBtnView;

  @UiThread
  public BigCustomerDetailActivity_ViewBinding(BigCustomerDetailActivity target) {
    // Binds against the whole window, so every id must be present in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCustomerDetailActivity_ViewBinding(final BigCustomerDetailActivity target,
      View source) {
    this.target = target;

    target.ll_btn_bottom = Utils.findRequiredViewAsType(source, R.id.ll_btn_bottom, "field 'll_btn_bottom'", LinearLayout.class);
    // Each button is looked up once and used both as a field and as a click source; the
    // description names both, so a missing view reports which binding failed.
    View view = Utils.findRequiredView(source, R.id.btn_big_change, "field 'btn_big_change' and method 'onClick'");
    target.btn_big_change = Utils.castView(view, R.id.btn_big_change, "field 'btn_big_change'", Button.class);
    btnBigChangeView = view;
    // Repeat clicks are suppressed until the current click has been handled, so a quick double tap
    // starts one screen or dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_big_shop, "field 'btn_big_shop' and method 'onClick'");
    target.btn_big_shop = Utils.castView(view, R.id.btn_big_shop, "field 'btn_big_shop'", Button.class);
    btnBigShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_big_unfreeze, "field 'btn_big_unfreeze' and method 'onClick'");
    target.btn_big_unfreeze = Utils.castView(view, R.id.btn_big_unfreeze, "field 'btn_big_unfreeze'", Button.class);
    btnBigUnfreezeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Display-only TextViews are bound without listeners.
    target.tv_big_customer_no = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_no, "field 'tv_big_customer_no'", TextView.class);
    target.tv_big_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_name, "field 'tv_big_customer_name'", TextView.class);
    target.tv_big_customer_idcard = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_idcard, "field 'tv_big_customer_idcard'", TextView.class);
    target.tv_big_customer_status = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_status, "field 'tv_big_customer_status'", TextView.class);
    target.tv_big_customer_org = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_org, "field 'tv_big_customer_org'", TextView.class);
    target.tv_big_customer_limit = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_limit, "field 'tv_big_customer_limit'", TextView.class);
    target.tv_big_customer_blance = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_blance, "field 'tv_big_customer_blance'", TextView.class);
    target.tv_big_customer_used = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_used, "field 'tv_big_customer_used'", TextView.class);
    target.tv_big_customer_billing_restrict = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_billing_restrict, "field 'tv_big_customer_billing_restrict'", TextView.class);
    target.tv_big_customer_settle_cycle = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_settle_cycle, "field 'tv_big_customer_settle_cycle'", TextView.class);
    target.tv_big_customer_settle_date = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_settle_date, "field 'tv_big_customer_settle_date'", TextView.class);
    target.tv_big_customer_monthly = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_monthly, "field 'tv_big_customer_monthly'", TextView.class);
    target.tv_big_customer_receiptpay = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_receiptpay, "field 'tv_big_customer_receiptpay'", TextView.class);
    target.tv_big_customer_nonservicecharge = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_nonservicecharge, "field 'tv_big_customer_nonservicecharge'", TextView.class);
    target.tv_big_customer_collectproportion = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_collectproportion, "field 'tv_big_customer_collectproportion'", TextView.class);
    target.tv_big_customer_addr = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_addr, "field 'tv_big_customer_addr'", TextView.class);
    target.tv_big_customer_creater = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_creater, "field 'tv_big_customer_creater'", TextView.class);
    target.tv_big_customer_createtime = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_createtime, "field 'tv_big_customer_createtime'", TextView.class);
    target.tv_big_customer_modifier = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_modifier, "field 'tv_big_customer_modifier'", TextView.class);
    target.tv_big_customer_modifietime = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_modifietime, "field 'tv_big_customer_modifietime'", TextView.class);
    // The back button has no field in the activity, so only its view is kept here for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onClick'");
    appTitleLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Runs once per binding; calling it again finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    BigCustomerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second call fails at the null check above
    // without touching the views.
    this.target = null;

    target.ll_btn_bottom = null;
    target.btn_big_change = null;
    target.btn_big_shop = null;
    target.btn_big_unfreeze = null;
    target.tv_big_customer_no = null;
    target.tv_big_customer_name = null;
    target.tv_big_customer_idcard = null;
    target.tv_big_customer_status = null;
    target.tv_big_customer_org = null;
    target.tv_big_customer_limit = null;
    target.tv_big_customer_blance = null;
    target.tv_big_customer_used = null;
    target.tv_big_customer_billing_restrict = null;
    target.tv_big_customer_settle_cycle = null;
    target.tv_big_customer_settle_date = null;
    target.tv_big_customer_monthly = null;
    target.tv_big_customer_receiptpay = null;
    target.tv_big_customer_nonservicecharge = null;
    target.tv_big_customer_collectproportion = null;
    target.tv_big_customer_addr = null;
    target.tv_big_customer_creater = null;
    target.tv_big_customer_createtime = null;
    target.tv_big_customer_modifier = null;
    target.tv_big_customer_modifietime = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
    btnBigChangeView.setOnClickListener(null);
    btnBigChangeView = null;
    btnBigShopView.setOnClickListener(null);
    btnBigShopView = null;
    btnBigUnfreezeView.setOnClickListener(null);
    btnBigUnfreezeView = null;
    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
  }
}
