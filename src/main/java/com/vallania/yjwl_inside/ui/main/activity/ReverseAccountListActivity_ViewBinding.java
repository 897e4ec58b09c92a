/*
 * Wires ReverseAccountListActivity to its layout. The constructor finds the tab layout, the view
 * pager and the linear layout by id and stores them in the activity's fields. It then gives the
 * back button, the reverse-account button and the query text debounced click listeners, and each
 * listener passes the clicked view to the activity's single onClick. unbind clears the three
 * fields, detaches the three listeners and drops this binding's own view references.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;

/**
 * Connects the activity's annotated fields and click handlers to its layout (ButterKnife's binding,
 * as its processor writes it). A missing or wrongly typed view throws during construction.
 */
public class ReverseAccountListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the only flag that the binding is
   * still live.
   */
  private ReverseAccountListActivity target;

  /**
   * Kept only so unbind can remove the listener, because the activity holds no field for this
   * view.
   */
  private View view_app_title_left_btn;

  private View view_btn_reverseaccount;

  private View view_tv_query;

  @UiThread
  public ReverseAccountListActivity_ViewBinding(ReverseAccountListActivity target) {
    // Searches the window's whole view tree, so the activity's content view must already be set,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReverseAccountListActivity_ViewBinding(final ReverseAccountListActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view in turn; its value is copied into the
    // matching field before it is overwritten.
    View view;
    target.tablayout_reverseaccount = Utils.findRequiredViewAsType(source, R.id.tablayout_reverseaccount, "field 'tablayout_reverseaccount'", TabLayout.class);
    target.viewpager_reverseaccount = Utils.findRequiredViewAsType(source, R.id.viewpager_reverseaccount, "field 'viewpager_reverseaccount'", ViewPager.class);
    target.ll_reverseaccount = Utils.findRequiredViewAsType(source, R.id.ll_reverseaccount, "field 'll_reverseaccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onClick'");
    view_app_title_left_btn = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable. The debouncing base class drops a further click that comes before the
    // main thread runs its next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views reach the same onClick with the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reverseaccount, "method 'onClick'");
    view_btn_reverseaccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    view_tv_query = view;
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
    ReverseAccountListActivity target = this.target;
    // target is nulled before anything else is cleared. A second call therefore fails here, not on
    // the view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout_reverseaccount = null;
    target.viewpager_reverseaccount = null;
    target.ll_reverseaccount = null;
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_btn_reverseaccount.setOnClickListener(null);
    view_btn_reverseaccount = null;
    view_tv_query.setOnClickListener(null);
    view_tv_query = null;
  }
}
