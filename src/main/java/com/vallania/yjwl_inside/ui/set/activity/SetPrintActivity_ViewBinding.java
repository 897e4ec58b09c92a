/*
 * Binds SetPrintActivity to its layout for Butter Knife: the constructor finds each view by id,
 * stores it in the activity's field and attaches debouncing click listeners that forward to
 * onViewClicked. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. unbind reverses every step, nulls the activity's view fields and
 * throws if it is called twice.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class SetPrintActivity_ViewBinding implements Unbinder {
  private SetPrintActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewSetPrintOrder;
  private View viewSetPrintLabel;
  private View viewSetPrintType;
  private View viewSetPrintBtn;

  @UiThread
  public SetPrintActivity_ViewBinding(SetPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPrintActivity_ViewBinding(final SetPrintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, with the description string
    // naming the field and method involved.
    view = Utils.findRequiredView(source, R.id.set_print_order, "field 'mPrintOrderView' and method 'onViewClicked'");
    target.mPrintOrderView = Utils.castView(view, R.id.set_print_order, "field 'mPrintOrderView'", TextView.class);
    viewSetPrintOrder = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_print_label, "field 'mPrintLabelView' and method 'onViewClicked'");
    target.mPrintLabelView = Utils.castView(view, R.id.set_print_label, "field 'mPrintLabelView'", TextView.class);
    viewSetPrintLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPrintOrderIv = Utils.findRequiredViewAsType(source, R.id.set_print_order_image, "field 'mPrintOrderIv'", ImageView.class);
    target.mPrintLabelIv = Utils.findRequiredViewAsType(source, R.id.set_print_label_image, "field 'mPrintLabelIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_print_type, "field 'mTypeView' and method 'onViewClicked'");
    target.mTypeView = Utils.castView(view, R.id.set_print_type, "field 'mTypeView'", TextView.class);
    viewSetPrintType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTypeIv = Utils.findRequiredViewAsType(source, R.id.set_print_type_image, "field 'mTypeIv'", ImageView.class);
    target.mOrderEt = Utils.findRequiredViewAsType(source, R.id.set_print_order_et, "field 'mOrderEt'", EditText.class);
    target.mLabelEt = Utils.findRequiredViewAsType(source, R.id.set_print_label_et, "field 'mLabelEt'", EditText.class);
    target.set_print_order_et_clear = Utils.findRequiredViewAsType(source, R.id.set_print_order_et_clear, "field 'set_print_order_et_clear'", ImageView.class);
    target.set_print_label_et_clear = Utils.findRequiredViewAsType(source, R.id.set_print_label_et_clear, "field 'set_print_label_et_clear'", ImageView.class);
    // The save button has no field, only a click handler, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.set_print_btn, "method 'onViewClicked'");
    viewSetPrintBtn = view;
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
    SetPrintActivity target = this.target;
    // target is set to null below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrintOrderView = null;
    target.mPrintLabelView = null;
    target.mPrintOrderIv = null;
    target.mPrintLabelIv = null;
    target.mTypeView = null;
    target.mTypeIv = null;
    target.mOrderEt = null;
    target.mLabelEt = null;
    target.set_print_order_et_clear = null;
    target.set_print_label_et_clear = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewSetPrintOrder.setOnClickListener(null);
    viewSetPrintOrder = null;
    viewSetPrintLabel.setOnClickListener(null);
    viewSetPrintLabel = null;
    viewSetPrintType.setOnClickListener(null);
    viewSetPrintType = null;
    viewSetPrintBtn.setOnClickListener(null);
    viewSetPrintBtn = null;
  }
}
