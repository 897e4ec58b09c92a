/*
 * Connects the @BindView fields of UpdateDialog to views in source, and sends clicks on the cancel
 * and ok buttons to cancel() and doUpdate(). Both clicks go through DebouncingOnClickListener,
 * which drops clicks that arrive in quick succession. The two button views are kept in fields so
 * unbind() can remove their listeners. unbind() also sets every bound field to null and throws
 * IllegalStateException on a second call.
 */
package com.vallania.yjwl_inside.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.numberprogressbar.NumberProgressBar;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View view2131299208;

  private View view2131299210;

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.updateDesc = Utils.findRequiredViewAsType(source, R.id.update_desc, "field 'updateDesc'", TextView.class);
    // update_cancel serves both as the updateCancelBtn field and as the trigger for cancel(), so
    // one lookup covers both.
    view = Utils.findRequiredView(source, R.id.update_cancel, "field 'updateCancelBtn' and method 'cancel'");
    target.updateCancelBtn = view;
    view2131299208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.updateVLine = Utils.findRequiredView(source, R.id.update_vertical_line, "field 'updateVLine'");
    target.progress_layout = Utils.findRequiredView(source, R.id.progress_layout, "field 'progress_layout'");
    target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.update_progress, "field 'mProgressbar'", NumberProgressBar.class);
    // update_ok has no field in UpdateDialog; only its listener needs it, and view2131299210 holds
    // it.
    view = Utils.findRequiredView(source, R.id.update_ok, "method 'doUpdate'");
    view2131299210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateDesc = null;
    target.updateCancelBtn = null;
    target.updateVLine = null;
    target.progress_layout = null;
    target.bottom_layout = null;
    target.mProgressbar = null;

    // Removing the listeners means the views no longer hold the target captured in those anonymous
    // classes.
    view2131299208.setOnClickListener(null);
    view2131299208 = null;
    view2131299210.setOnClickListener(null);
    view2131299210 = null;
  }
}
