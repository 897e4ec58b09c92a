/*
 * Binds AdvanceBalanceRechargeActivity to its layout: it stores the balance text, the amount
 * input, the apply button and the "all" text, and routes clicks from the last two to
 * onViewClicked. unbind nulls the four fields and detaches both listeners.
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
import com.vallania.yjwl_inside.widget.DecimalEditText;

/**
 * Binds AdvanceBalanceRechargeActivity's views and sends its clicks to onViewClicked.
 */
public class AdvanceBalanceRechargeActivity_ViewBinding implements Unbinder {
  private AdvanceBalanceRechargeActivity target;

  /**
   * Held only so that unbind can clear this button's listener.
   */
  private View view_advance_apply_btn;

  private View view_advance_all_txt;

  /**
   * Binds against the window's decor view, which must already contain the layout.
   */
  @UiThread
  public AdvanceBalanceRechargeActivity_ViewBinding(AdvanceBalanceRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceBalanceRechargeActivity_ViewBinding(final AdvanceBalanceRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Field only; the balance text gets no click handler.
    target.mBalanceView = Utils.findRequiredViewAsType(source, R.id.advance_balance_txt, "field 'mBalanceView'", TextView.class);
    // The amount input must be a DecimalEditText; any other class makes castView throw.
    target.mNumView = Utils.findRequiredViewAsType(source, R.id.advance_num_edit, "field 'mNumView'", DecimalEditText.class);
    // The apply button is stored in mBtn and also made clickable through a debouncing listener.
    view = Utils.findRequiredView(source, R.id.advance_apply_btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.advance_apply_btn, "field 'mBtn'", Button.class);
    view_advance_apply_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The "all" text is stored and made clickable; onViewClicked tells it from the button by the
    // id of p0.
    view = Utils.findRequiredView(source, R.id.advance_all_txt, "field 'mAdvanceAllView' and method 'onViewClicked'");
    target.mAdvanceAllView = Utils.castView(view, R.id.advance_all_txt, "field 'mAdvanceAllView'", TextView.class);
    view_advance_all_txt = view;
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
    AdvanceBalanceRechargeActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceView = null;
    target.mNumView = null;
    target.mBtn = null;
    target.mAdvanceAllView = null;
    // Both listeners are detached before their views are released.
    view_advance_apply_btn.setOnClickListener(null);
    view_advance_apply_btn = null;
    view_advance_all_txt.setOnClickListener(null);
    view_advance_all_txt = null;
  }
}
