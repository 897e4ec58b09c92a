/*
 * Connects AdvanceInfoDetailActivity's annotated fields to views in its layout using ButterKnife's
 * Unbinder contract. A constructor finds each required view by id under a source view, defaulting
 * to the window's decor view, and assigns it to the matching activity field. unbind clears the
 * same fields and the stored target, so it can run only once per binding.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class AdvanceInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, and that null marks the binding as
   * spent.
   */
  private AdvanceInfoDetailActivity target;

  @UiThread
  public AdvanceInfoDetailActivity_ViewBinding(AdvanceInfoDetailActivity target) {
    // Uses the whole window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceInfoDetailActivity_ViewBinding(AdvanceInfoDetailActivity target, View source) {
    // Stored before the lookups so unbind can later reach the same activity.
    this.target = target;

    // Each lookup is required: a missing view or one of another type makes ButterKnife's helper
    // fail instead of leaving the field null. The string names the field in that error.
    target.tv_advancedetail_type = Utils.findRequiredViewAsType(source, R.id.tv_advancedetail_type, "field 'tv_advancedetail_type'", TextView.class);
    target.tv_advancedetail_fright = Utils.findRequiredViewAsType(source, R.id.tv_advancedetail_fright, "field 'tv_advancedetail_fright'", TextView.class);
    target.rl_advancedetail_reason = Utils.findRequiredViewAsType(source, R.id.rl_advancedetail_reason, "field 'rl_advancedetail_reason'", RelativeLayout.class);
    target.tv_return_reason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tv_return_reason'", TextView.class);
    target.rl_advancedetail_outtradeno = Utils.findRequiredViewAsType(source, R.id.rl_advancedetail_outtradeno, "field 'rl_advancedetail_outtradeno'", RelativeLayout.class);
    target.tv_advancedetail_outtradeno = Utils.findRequiredViewAsType(source, R.id.tv_advancedetail_outtradeno, "field 'tv_advancedetail_outtradeno'", TextView.class);
    target.rl_advancedetail_orderno = Utils.findRequiredViewAsType(source, R.id.rl_advancedetail_orderno, "field 'rl_advancedetail_orderno'", RelativeLayout.class);
    target.tv_advancedetail_orderno = Utils.findRequiredViewAsType(source, R.id.tv_advancedetail_orderno, "field 'tv_advancedetail_orderno'", TextView.class);
    target.tv_advancedetail_time = Utils.findRequiredViewAsType(source, R.id.tv_advancedetail_time, "field 'tv_advancedetail_time'", TextView.class);
    target.tv_advancedetail_name = Utils.findRequiredViewAsType(source, R.id.tv_advancedetail_name, "field 'tv_advancedetail_name'", TextView.class);
    // The list container and its RecyclerView are bound like the rest, even though the activity
    // may keep the container hidden.
    target.ll_advancedetail_list = Utils.findRequiredViewAsType(source, R.id.ll_advancedetail_list, "field 'll_advancedetail_list'", LinearLayout.class);
    target.recycler_advancedetail = Utils.findRequiredViewAsType(source, R.id.recycler_advancedetail, "field 'recycler_advancedetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be cleared before the views are released.
    AdvanceInfoDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; the set matches the
    // constructor's assignments one for one.
    target.tv_advancedetail_type = null;
    target.tv_advancedetail_fright = null;
    target.rl_advancedetail_reason = null;
    target.tv_return_reason = null;
    target.rl_advancedetail_outtradeno = null;
    target.tv_advancedetail_outtradeno = null;
    target.rl_advancedetail_orderno = null;
    target.tv_advancedetail_orderno = null;
    target.tv_advancedetail_time = null;
    target.tv_advancedetail_name = null;
    target.ll_advancedetail_list = null;
    target.recycler_advancedetail = null;
  }
}
