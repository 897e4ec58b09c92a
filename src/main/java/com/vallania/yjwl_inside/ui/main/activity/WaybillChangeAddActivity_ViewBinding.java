/*
 * Wires WaybillChangeAddActivity to its layout. The order-number and apply-reason edit texts, the
 * hint text and a MyImgListView are stored in the activity's fields. The change-add button and the
 * scan view get debounced listeners that both call onViewClicked with the clicked view. unbind
 * clears the four fields and detaches both listeners.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyImgListView;

/**
 * Binds the views and click handlers of WaybillChangeAddActivity, as ButterKnife does at run time. unbind() reverses
 * it and may run only once.
 */
public class WaybillChangeAddActivity_ViewBinding implements Unbinder {
  private WaybillChangeAddActivity target;

  /**
   * These two references exist only so unbind can detach the listeners, because the activity has
   * no fields for these views.
   */
  private View view_change_add_btn;
  private View view_waybill_query_scan;

  @UiThread
  public WaybillChangeAddActivity_ViewBinding(WaybillChangeAddActivity target) {
    // The decor view is searched, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillChangeAddActivity_ViewBinding(final WaybillChangeAddActivity target, View source) {
    this.target = target;

    View view;
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.waybill_change_add_orderNo, "field 'mOrderNoView'", EditText.class);
    target.mReasonView = Utils.findRequiredViewAsType(source, R.id.waybill_change_add_applyReason, "field 'mReasonView'", EditText.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // The cast fails at construction if the layout holds any class other than MyImgListView under
    // this id.
    target.my_upload_img = Utils.findRequiredViewAsType(source, R.id.my_upload_img, "field 'my_upload_img'", MyImgListView.class);
    view = Utils.findRequiredView(source, R.id.change_add_btn, "method 'onViewClicked'");
    view_change_add_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so the button keeps the activity reachable until unbind
        // sets its listener to null.
        target.onViewClicked(p0);
      }
    });
    // Both clickable views share one handler, so onViewClicked must branch on the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.waybill_query_scan, "method 'onViewClicked'");
    view_waybill_query_scan = view;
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
    WaybillChangeAddActivity target = this.target;
    // Only one unbind per binding is allowed, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNoView = null;
    target.mReasonView = null;
    target.tv_hint = null;
    target.my_upload_img = null;

    view_change_add_btn.setOnClickListener(null);
    view_change_add_btn = null;
    view_waybill_query_scan.setOnClickListener(null);
    view_waybill_query_scan = null;
  }
}
