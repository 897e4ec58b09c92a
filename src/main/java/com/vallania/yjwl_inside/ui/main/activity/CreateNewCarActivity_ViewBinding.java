/*
 * Binds the new-vehicle form: the two type labels, the plate, driver name and driver phone inputs,
 * and the create button go into activity fields. Taps on the vehicle-type row, the card-type row
 * and the create button go to onClick. The create button id is looked up twice, once as a typed
 * field and once for its listener. The constructor does all of this; unbind undoes it once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

/**
 * Binds the vehicle form, and sends clicks on the two type rows and the create button to onClick.
 */
public class CreateNewCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then rejects any later call.
   */
  private CreateNewCarActivity target;

  /**
   * The two type rows are bound only for clicks; the activity gets the text views inside the form,
   * not these rows, so only these handles reach them.
   */
  private View rlCarTypeView;
  private View rlCarCardTypeView;
  private View btnCreateView;

  @UiThread
  public CreateNewCarActivity_ViewBinding(CreateNewCarActivity target) {
    // Searches the decor view; the form layout must be inflated before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNewCarActivity_ViewBinding(final CreateNewCarActivity target, View source) {
    this.target = target;

    target.tv_car_card_type = Utils.findRequiredViewAsType(source, R.id.tv_car_card_type, "field 'tv_car_card_type'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.ed_car_plateno = Utils.findRequiredViewAsType(source, R.id.ed_car_plateno, "field 'ed_car_plateno'", EditText.class);
    target.ed_car_driver_name = Utils.findRequiredViewAsType(source, R.id.ed_car_driver_name, "field 'ed_car_driver_name'", EditText.class);
    target.ed_car_driver_phone = Utils.findRequiredViewAsType(source, R.id.ed_car_driver_phone, "field 'ed_car_driver_phone'", EditText.class);
    // Stored typed as Button for the activity; found again below for the click listener.
    target.btn_create = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btn_create'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'onClick'");
    rlCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_card_type, "method 'onClick'");
    rlCarCardTypeView = view;
    // The listener captures target, so the row keeps the activity reachable until unbind. A tap
    // before the previous tap's debounce reset is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    btnCreateView = view;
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
    CreateNewCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields and views, so a repeated call stops at the check above.
    this.target = null;

    target.tv_car_card_type = null;
    target.tv_car_type = null;
    target.ed_car_plateno = null;
    target.ed_car_driver_name = null;
    target.ed_car_driver_phone = null;
    target.btn_create = null;

    rlCarTypeView.setOnClickListener(null);
    rlCarTypeView = null;
    rlCarCardTypeView.setOnClickListener(null);
    rlCarCardTypeView = null;
    // btn_create was nulled on the activity above; this separate handle is what lets its listener
    // still be removed.
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
