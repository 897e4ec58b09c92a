/*
 * Butter Knife binding for DePartSureActivity. The constructor finds each bound view in the source
 * view and assigns it to the matching activity field. It then attaches debouncing click listeners
 * to the depart button and the scan icon, both forwarding to the activity's onClick. unbind
 * reverses this, nulling the fields and detaching both listeners, and may run only once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.SlideRecyclerView;

public class DePartSureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private DePartSureActivity target;

  /**
   * Kept only so unbind can remove the depart button's listener; the next field does the same for
   * the scan icon.
   */
  private View view2131296462;

  private View view2131297363;

  @UiThread
  public DePartSureActivity_ViewBinding(DePartSureActivity target) {
    // With no source given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DePartSureActivity_ViewBinding(final DePartSureActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these views fails at binding time. The quoted field text feeds that error message.
    target.recycle_departsure = Utils.findRequiredViewAsType(source, R.id.recycle_departsure, "field 'recycle_departsure'", SlideRecyclerView.class);
    target.tv_depart_sure_install_num = Utils.findRequiredViewAsType(source, R.id.tv_depart_sure_install_num, "field 'tv_depart_sure_install_num'", TextView.class);
    target.tv_depart_sure_install_order_num = Utils.findRequiredViewAsType(source, R.id.tv_depart_sure_install_order_num, "field 'tv_depart_sure_install_order_num'", TextView.class);
    target.tv_depart_sure_install_weight = Utils.findRequiredViewAsType(source, R.id.tv_depart_sure_install_weight, "field 'tv_depart_sure_install_weight'", TextView.class);
    target.tv_depart_sure_install_piece = Utils.findRequiredViewAsType(source, R.id.tv_depart_sure_install_piece, "field 'tv_depart_sure_install_piece'", TextView.class);
    target.tv_depart_sure_install_order_piece_num = Utils.findRequiredViewAsType(source, R.id.tv_depart_sure_install_order_piece_num, "field 'tv_depart_sure_install_order_piece_num'", TextView.class);
    target.tv_depart_sure_install_volume = Utils.findRequiredViewAsType(source, R.id.tv_depart_sure_install_volume, "field 'tv_depart_sure_install_volume'", TextView.class);
    target.edit_waybill_no = Utils.findRequiredViewAsType(source, R.id.edit_waybill_no, "field 'edit_waybill_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_depart, "field 'btn_depart' and method 'onClick'");
    target.btn_depart = Utils.castView(view, R.id.btn_depart, "field 'btn_depart'", Button.class);
    view2131296462 = view;
    // Debouncing ignores a click that arrives right after another, so a double tap does not open
    // two departure dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item_text_header = Utils.findRequiredViewAsType(source, R.id.item_text_header, "field 'item_text_header'", TextView.class);
    target.checkbox_header = Utils.findRequiredViewAsType(source, R.id.checkbox_header, "field 'checkbox_header'", CheckBox.class);
    target.item_header_load = Utils.findRequiredViewAsType(source, R.id.item_header_load, "field 'item_header_load'", TextView.class);
    // The scan icon has no field; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.iv_depart_sure_scan, "method 'onClick'");
    view2131297363 = view;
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
    DePartSureActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.recycle_departsure = null;
    target.tv_depart_sure_install_num = null;
    target.tv_depart_sure_install_order_num = null;
    target.tv_depart_sure_install_weight = null;
    target.tv_depart_sure_install_piece = null;
    target.tv_depart_sure_install_order_piece_num = null;
    target.tv_depart_sure_install_volume = null;
    target.edit_waybill_no = null;
    target.btn_depart = null;
    target.item_text_header = null;
    target.checkbox_header = null;
    target.item_header_load = null;

    // Detaches the forwarding listeners so clicks no longer reach the unbound activity.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
  }
}
