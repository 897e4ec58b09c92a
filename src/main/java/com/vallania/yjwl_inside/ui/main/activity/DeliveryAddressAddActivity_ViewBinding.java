/*
 * Connects DeliveryAddressAddActivity's annotated fields to views under a root view and routes its
 * submit and back buttons to onViewClicked. The constructor looks up each view by id, and the
 * required-view helpers throw when a view is missing or has the wrong type. It then attaches
 * debounced click listeners that pass the clicked view on. unbind reverses this exactly once: it
 * clears the activity's view fields and removes both listeners, and a second call throws.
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

public class DeliveryAddressAddActivity_ViewBinding implements Unbinder {
  private DeliveryAddressAddActivity target;

  /**
   * Kept so unbind can remove the submit button's click listener.
   */
  private View view2131296580;

  /**
   * The back button has no field in the activity; this reference exists only so unbind can remove
   * its listener.
   */
  private View view2131296356;

  @UiThread
  public DeliveryAddressAddActivity_ViewBinding(DeliveryAddressAddActivity target) {
    // With only the activity given, the window's decor view becomes the root, so lookups cover the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryAddressAddActivity_ViewBinding(final DeliveryAddressAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.delivery_address_add_address, "field 'mAddressView'", EditText.class);
    target.mAddressTagView = Utils.findRequiredViewAsType(source, R.id.delivery_address_add_address_tag, "field 'mAddressTagView'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.delivery_address_add_phone, "field 'mPhoneView'", EditText.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.delivery_address_add_name, "field 'mNameView'", EditText.class);
    target.mCreatorView = Utils.findRequiredViewAsType(source, R.id.delivery_address_add_creator, "field 'mCreatorView'", TextView.class);
    target.mCreatorOrgView = Utils.findRequiredViewAsType(source, R.id.delivery_address_add_creatorOrg, "field 'mCreatorOrgView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.app_title_txt, "field 'mTitleView'", TextView.class);
    target.delivery_address_add_department = Utils.findRequiredViewAsType(source, R.id.delivery_address_add_department, "field 'delivery_address_add_department'", TextView.class);
    // One lookup serves both the mAddView field and the click binding, because castView reuses the
    // view already found.
    view = Utils.findRequiredView(source, R.id.delivery_address_list_add, "field 'mAddView' and method 'onViewClicked'");
    target.mAddView = Utils.castView(view, R.id.delivery_address_list_add, "field 'mAddView'", Button.class);
    view2131296580 = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view2131296356 = view;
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
    DeliveryAddressAddActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressView = null;
    target.mAddressTagView = null;
    target.mPhoneView = null;
    target.mNameView = null;
    target.mCreatorView = null;
    target.mCreatorOrgView = null;
    target.mTitleView = null;
    target.delivery_address_add_department = null;
    target.mAddView = null;

    // Removing the listeners drops their references to the activity.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
