/*
 * Wires ScanTwoCodeActivity to its layout. The bottom bar, the title text and two untyped views,
 * v_order and v_qr, go into the activity's fields. The back, order and sign views get debounced
 * listeners that all call the activity's onClick with the clicked view. unbind clears the four
 * fields and detaches the three listeners, and a second unbind throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;

/**
 * Connects the activity's annotated fields and click handlers to its layout (ButterKnife's binding,
 * as its processor writes it). A missing or wrongly typed view throws during construction.
 */
public class ScanTwoCodeActivity_ViewBinding implements Unbinder {
  private ScanTwoCodeActivity target;

  /**
   * Held only for unbind, because the activity has no field for the back view.
   */
  private View view_scan_code_back;

  private View view_tv_btn_order;

  private View view_tv_btn_sign;

  @UiThread
  public ScanTwoCodeActivity_ViewBinding(ScanTwoCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanTwoCodeActivity_ViewBinding(final ScanTwoCodeActivity target, View source) {
    this.target = target;

    View view;
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.scan_code_title = Utils.findRequiredViewAsType(source, R.id.scan_code_title, "field 'scan_code_title'", TextView.class);
    // findRequiredView does no type check because the target fields are plain View, so any view
    // with this id fits.
    target.v_order = Utils.findRequiredView(source, R.id.v_order, "field 'v_order'");
    target.v_qr = Utils.findRequiredView(source, R.id.v_qr, "field 'v_qr'");
    view = Utils.findRequiredView(source, R.id.scan_code_back, "method 'onClick'");
    view_scan_code_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so the back view keeps the activity reachable until unbind
        // replaces the listener with null.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_order, "method 'onClick'");
    view_tv_btn_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Order and sign reach the same onClick as back, so the handler has to branch on p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_sign, "method 'onClick'");
    view_tv_btn_sign = view;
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
    ScanTwoCodeActivity target = this.target;
    // Nulling target first makes the binding single-use, and a repeated unbind stops here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bottom = null;
    target.scan_code_title = null;
    target.v_order = null;
    target.v_qr = null;
    // The listener has to be removed through the binding's own reference, because the activity has
    // no field for this view.
    view_scan_code_back.setOnClickListener(null);
    view_scan_code_back = null;
    view_tv_btn_order.setOnClickListener(null);
    view_tv_btn_order = null;
    view_tv_btn_sign.setOnClickListener(null);
    view_tv_btn_sign = null;
  }
}
