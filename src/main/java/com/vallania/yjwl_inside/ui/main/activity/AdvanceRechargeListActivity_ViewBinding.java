/*
 * Binds the advance-recharge list screen: the refresh layout, the list and the recharge bar go
 * into activity fields. Three views, the title back button, the title right text and the apply
 * button, all call onViewClicked, which receives the tapped view as its only way to tell them
 * apart. All binding happens in the constructor, and unbind undoes it exactly once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

/**
 * Connects the activity's annotated fields and click handlers to its layout (ButterKnife's binding,
 * as its processor writes it). A missing or wrongly typed view throws during construction.
 */
public class AdvanceRechargeListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there relies on this field to reject a second call.
   */
  private AdvanceRechargeListActivity target;

  private View view_app_title_left_btn;

  private View view_app_title_right_txt;

  /**
   * The apply button is looked up only to attach a listener; no activity field holds it, so this
   * handle is the only way unbind can reach it.
   */
  private View view_btn_apply;

  @UiThread
  public AdvanceRechargeListActivity_ViewBinding(AdvanceRechargeListActivity target) {
    // The decor view is searched, so the content layout must be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceRechargeListActivity_ViewBinding(final AdvanceRechargeListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshlayout_advance_rechange = Utils.findRequiredViewAsType(source, R.id.refreshlayout_advance_rechange, "field 'refreshlayout_advance_rechange'", SmartRefreshLayout.class);
    target.recycle_advance_rechange = Utils.findRequiredViewAsType(source, R.id.recycle_advance_rechange, "field 'recycle_advance_rechange'", RecyclerView.class);
    // This bar is stored only as a field; no listener is attached to it here, and taps are handled
    // through the views bound below.
    target.ll_btn_rechange = Utils.findRequiredViewAsType(source, R.id.ll_btn_rechange, "field 'll_btn_rechange'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_right_txt, "method 'onViewClicked'");
    view_app_title_right_txt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    view_btn_apply = view;
    // Shares one handler with the two title views. The listener holds the activity through the
    // captured target until unbind clears it from the view.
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
    AdvanceRechargeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated call throw at the check above.
    this.target = null;

    target.refreshlayout_advance_rechange = null;
    target.recycle_advance_rechange = null;
    target.ll_btn_rechange = null;
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_app_title_right_txt.setOnClickListener(null);
    view_app_title_right_txt = null;
    // Detaching matters because the listener object captures the activity; clearing the field
    // alone would leave that reference on the view.
    view_btn_apply.setOnClickListener(null);
    view_btn_apply = null;
  }
}
