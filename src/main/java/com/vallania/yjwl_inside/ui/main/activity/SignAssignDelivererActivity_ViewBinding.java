/*
 * Attaches views from the sign-assign-deliverer layout to fields of the activity and sends clicks
 * on two of them to the activity's onClick. unbind later clears both. The constructor does all
 * lookups and listener setup at once, and unbind must run at most once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class SignAssignDelivererActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs. A null here means the bindings were already cleared.
   */
  private SignAssignDelivererActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view2131297429;

  private View view2131297382;

  @UiThread
  public SignAssignDelivererActivity_ViewBinding(SignAssignDelivererActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignAssignDelivererActivity_ViewBinding(final SignAssignDelivererActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.tv_deliverer_name = Utils.findRequiredViewAsType(source, R.id.tv_deliverer_name, "field 'tv_deliverer_name'", TextView.class);
    target.tv_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tv_ordernum'", TextView.class);
    target.ed_deliverer = Utils.findRequiredViewAsType(source, R.id.ed_deliverer, "field 'ed_deliverer'", EditText.class);
    target.recycle_deliverer = Utils.findRequiredViewAsType(source, R.id.recycle_deliverer, "field 'recycle_deliverer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_choice_deliverer, "method 'onClick'");
    view2131297429 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views forward to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    view2131297382 = view;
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
    SignAssignDelivererActivity target = this.target;
    // target is nulled on the first call, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_deliverer_name = null;
    target.tv_ordernum = null;
    target.ed_deliverer = null;
    target.recycle_deliverer = null;

    // Removing the listener drops the anonymous class's reference back to the activity.
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
  }
}
