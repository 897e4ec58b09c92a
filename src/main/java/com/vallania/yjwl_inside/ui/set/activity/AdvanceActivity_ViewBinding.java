/*
 * Binds AdvanceActivity to its layout: it stores the money text, the two recharge buttons and the
 * title's right text in the activity, and routes clicks from five views to onViewClicked through
 * debouncing listeners. The one-argument constructor binds against the window's decor view. unbind
 * nulls the four fields and detaches all five listeners.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;
import android.widget.Button;
import android.widget.TextView;

/**
 * Binds AdvanceActivity's views and sends its clicks to onViewClicked.
 */
public class AdvanceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked there so that unbinding twice throws.
   */
  private AdvanceActivity target;

  /**
   * Each view_ field keeps one clicked view so that unbind can remove its listener.
   */
  private View view_advance_balance_recharge;

  private View view_advance_recharge;

  private View view_app_title_right_txt;

  private View view_app_title_left_btn;

  private View view_advance_info;

  /**
   * Uses the decor view as the root, so the content view must already be set; otherwise the
   * required lookups throw.
   */
  @UiThread
  public AdvanceActivity_ViewBinding(AdvanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceActivity_ViewBinding(final AdvanceActivity target, View source) {
    this.target = target;

    View view;
    // Field only; the money text has no click handler.
    target.mMoneyView = Utils.findRequiredViewAsType(source, R.id.advance_money, "field 'mMoneyView'", TextView.class);
    // Must be a Button, or castView throws; it is stored and made clickable.
    view = Utils.findRequiredView(source, R.id.advance_balance_recharge, "field 'mBalanceRecharge' and method 'onViewClicked'");
    target.mBalanceRecharge = Utils.castView(view, R.id.advance_balance_recharge, "field 'mBalanceRecharge'", Button.class);
    view_advance_balance_recharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advance_recharge, "field 'mRecharge' and method 'onViewClicked'");
    target.mRecharge = Utils.castView(view, R.id.advance_recharge, "field 'mRecharge'", Button.class);
    view_advance_recharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_right_txt, "field 'app_title_right_txt' and method 'onViewClicked'");
    target.app_title_right_txt = Utils.castView(view, R.id.app_title_right_txt, "field 'app_title_right_txt'", TextView.class);
    view_app_title_right_txt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title's left button and the info row are click-only: they have no field in the activity.
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five handlers share onViewClicked, which must switch on the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advance_info, "method 'onViewClicked'");
    view_advance_info = view;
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
    AdvanceActivity target = this.target;
    // A second unbind throws rather than touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyView = null;
    target.mBalanceRecharge = null;
    target.mRecharge = null;
    target.app_title_right_txt = null;
    // Listeners are cleared so that views outliving the activity no longer call into it.
    view_advance_balance_recharge.setOnClickListener(null);
    view_advance_balance_recharge = null;
    view_advance_recharge.setOnClickListener(null);
    view_advance_recharge = null;
    view_app_title_right_txt.setOnClickListener(null);
    view_app_title_right_txt = null;
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_advance_info.setOnClickListener(null);
    view_advance_info = null;
  }
}
