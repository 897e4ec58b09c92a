/*
 * Butter Knife binding for MyEvaluateAdapter's row holder. The constructor finds the icon and the
 * two text views in the row view and assigns them to the holder's fields; it fails if an id is
 * missing or has the wrong type. unbind nulls those fields again.
 */
package com.vallania.yjwl_inside.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class MyEvaluateAdapter$EvaluateViewHolder_ViewBinding implements Unbinder {
  private MyEvaluateAdapter.EvaluateViewHolder target;

  @UiThread
  public MyEvaluateAdapter$EvaluateViewHolder_ViewBinding(MyEvaluateAdapter.EvaluateViewHolder target, View source) {
    this.target = target;

    target.iv_item_evaluate = Utils.findRequiredViewAsType(source, R.id.iv_item_evaluate, "field 'iv_item_evaluate'", ImageView.class);
    target.tv_item_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_item_evaluate, "field 'tv_item_evaluate'", TextView.class);
    target.tv_item_evaluate_time = Utils.findRequiredViewAsType(source, R.id.tv_item_evaluate_time, "field 'tv_item_evaluate_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateAdapter.EvaluateViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failed or repeated call cannot touch a
    // released holder.
    this.target = null;

    target.iv_item_evaluate = null;
    target.tv_item_evaluate = null;
    target.tv_item_evaluate_time = null;
  }
}
