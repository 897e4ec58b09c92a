/*
 * Binds the search box and the deliverer list of AssignDelivererActivity to their views by id, and
 * clears those fields again in unbind.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class AssignDelivererActivity_ViewBinding implements Unbinder {
  private AssignDelivererActivity target;

  @UiThread
  public AssignDelivererActivity_ViewBinding(AssignDelivererActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignDelivererActivity_ViewBinding(AssignDelivererActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has a different type.
    target.ed_deliverer = Utils.findRequiredViewAsType(source, R.id.ed_deliverer, "field 'ed_deliverer'", EditText.class);
    target.recycle_deliverer = Utils.findRequiredViewAsType(source, R.id.recycle_deliverer, "field 'recycle_deliverer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignDelivererActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_deliverer = null;
    target.recycle_deliverer = null;
  }
}
