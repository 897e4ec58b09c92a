/*
 * Connects a WaybillReturnApplyActivity to its layout. The constructor finds four EditText fields
 * and a Button by resource id and stores them in the activity's fields. Clicks on the apply button
 * and on the scan view both go to the activity's onViewClicked through debouncing listeners. This
 * object keeps its own references to those two clickable views so that unbind can detach their
 * listeners; unbind may run only once, and after it the activity's view fields are null.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class WaybillReturnApplyActivity_ViewBinding implements Unbinder {
  private WaybillReturnApplyActivity target;

  private View reverseApplyBtnView;
  private View reverseApplyScanView;

  @UiThread
  public WaybillReturnApplyActivity_ViewBinding(WaybillReturnApplyActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillReturnApplyActivity_ViewBinding(final WaybillReturnApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.reverse_apply_orderNo, "field 'mOrderNoView'", EditText.class);
    target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.reverse_apply_remark, "field 'mRemarkView'", EditText.class);
    target.reverse_apply_link = Utils.findRequiredViewAsType(source, R.id.reverse_apply_link, "field 'reverse_apply_link'", EditText.class);
    target.reverse_apply_link_phone = Utils.findRequiredViewAsType(source, R.id.reverse_apply_link_phone, "field 'reverse_apply_link_phone'", EditText.class);
    // The description string is only used in the error raised when the id is absent from the
    // layout; a missing view fails here instead of yielding null.
    view = Utils.findRequiredView(source, R.id.reverse_apply_btn, "field 'mBtnView' and method 'onViewClicked'");
    target.mBtnView = Utils.castView(view, R.id.reverse_apply_btn, "field 'mBtnView'", Button.class);
    reverseApplyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scan view has no field on the activity, so it is only looked up for its click listener
    // and never cast.
    view = Utils.findRequiredView(source, R.id.reverse_apply_scan, "method 'onViewClicked'");
    reverseApplyScanView = view;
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
    WaybillReturnApplyActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNoView = null;
    target.mRemarkView = null;
    target.reverse_apply_link = null;
    target.reverse_apply_link_phone = null;
    target.mBtnView = null;

    // Listeners are removed through this object's own references, because the activity's mBtnView
    // is already null here and the scan view was never stored on the activity.
    reverseApplyBtnView.setOnClickListener(null);
    reverseApplyBtnView = null;
    reverseApplyScanView.setOnClickListener(null);
    reverseApplyScanView = null;
  }
}
