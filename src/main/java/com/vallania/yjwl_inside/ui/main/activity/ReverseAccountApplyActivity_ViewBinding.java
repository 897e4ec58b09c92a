/*
 * Binds the reverse account apply form: the EditTexts reverse_apply_orderNo and
 * reverse_apply_remark become mOrderNoView and mRemarkView. The apply button is stored as
 * reverse_apply_btn and made clickable, and reverse_apply_scan is clickable only. Both clicks
 * reach onViewClicked(View) through debouncing listeners, which keeps a fast double tap on the
 * apply button from firing twice.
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

/**
 * Connects the activity's annotated fields and click handlers to its layout (ButterKnife's binding,
 * as its processor writes it). A missing or wrongly typed view throws during construction.
 */
public class ReverseAccountApplyActivity_ViewBinding implements Unbinder {
  private ReverseAccountApplyActivity target;

  private View view_reverse_apply_btn;

  private View view_reverse_apply_scan;

  @UiThread
  public ReverseAccountApplyActivity_ViewBinding(ReverseAccountApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReverseAccountApplyActivity_ViewBinding(final ReverseAccountApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.reverse_apply_orderNo, "field 'mOrderNoView'", EditText.class);
    target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.reverse_apply_remark, "field 'mRemarkView'", EditText.class);
    // Found once and then cast to Button, so the field and the click listener share one view. A
    // non-Button under this id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.reverse_apply_btn, "field 'reverse_apply_btn' and method 'onViewClicked'");
    target.reverse_apply_btn = Utils.castView(view, R.id.reverse_apply_btn, "field 'reverse_apply_btn'", Button.class);
    view_reverse_apply_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scan control is stored only in view_reverse_apply_scan, for unbind().
    view = Utils.findRequiredView(source, R.id.reverse_apply_scan, "method 'onViewClicked'");
    view_reverse_apply_scan = view;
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
    ReverseAccountApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNoView = null;
    target.mRemarkView = null;
    // The button field is cleared along with the others before its listener is removed through
    // this binding's own reference.
    target.reverse_apply_btn = null;
    view_reverse_apply_btn.setOnClickListener(null);
    view_reverse_apply_btn = null;
    view_reverse_apply_scan.setOnClickListener(null);
    view_reverse_apply_scan = null;
  }
}
