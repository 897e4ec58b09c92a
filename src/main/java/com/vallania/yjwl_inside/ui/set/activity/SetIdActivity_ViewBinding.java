/*
 * Binds SetIdActivity's three view fields by id. It routes taps on the set_id text and on the
 * set_print_btn button to onViewClicked through ButterKnife's debouncing listener. The two
 * clickable views are kept in fields, so unbind can remove their listeners as well as null the
 * activity's fields.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class SetIdActivity_ViewBinding implements Unbinder {
  private SetIdActivity target;

  private View view2131298085;

  private View view2131298093;

  @UiThread
  public SetIdActivity_ViewBinding(SetIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetIdActivity_ViewBinding(final SetIdActivity target, View source) {
    this.target = target;

    View view;
    // set_id is both a field and a click target, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.set_id, "field 'mIdAddrView' and method 'onViewClicked'");
    target.mIdAddrView = Utils.castView(view, R.id.set_id, "field 'mIdAddrView'", TextView.class);
    view2131298085 = view;
    // The debouncing listener lets one click through and drops further clicks until its reset runs
    // on the main thread, so a fast double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdAddrIv = Utils.findRequiredViewAsType(source, R.id.set_id_image, "field 'mIdAddrIv'", ImageView.class);
    target.set_id_clear = Utils.findRequiredViewAsType(source, R.id.set_id_clear, "field 'set_id_clear'", ImageView.class);
    // The save button has no field in the activity, only the click handler, so it is kept here
    // only to allow unbinding.
    view = Utils.findRequiredView(source, R.id.set_print_btn, "method 'onViewClicked'");
    view2131298093 = view;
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
    SetIdActivity target = this.target;
    // Because target is cleared right after this check, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdAddrView = null;
    target.mIdAddrIv = null;
    target.set_id_clear = null;

    // Removing the listeners stops the views from holding the activity through these callbacks.
    view2131298085.setOnClickListener(null);
    view2131298085 = null;
    view2131298093.setOnClickListener(null);
    view2131298093 = null;
  }
}
