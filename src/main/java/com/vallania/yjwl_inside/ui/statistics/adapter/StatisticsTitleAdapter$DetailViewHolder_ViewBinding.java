/*
 * Finds each view that DetailViewHolder needs in the row view by its resource id, casts it to the
 * field's type and stores it in the holder; unbind later sets those fields back to null. The
 * constructor must run before unbind, and unbind works only once, because a second call finds
 * target null and throws.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class StatisticsTitleAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private StatisticsTitleAdapter.DetailViewHolder target;

  @UiThread
  public StatisticsTitleAdapter$DetailViewHolder_ViewBinding(
      StatisticsTitleAdapter.DetailViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is not found under source or the view has another type. The
    // string names the field in that error.
    target.tv_item_arrival_title_ll = Utils.findRequiredViewAsType(source, R.id.tv_item_arrival_title_ll, "field 'tv_item_arrival_title_ll'", LinearLayout.class);
    target.tv_item_arrival_title = Utils.findRequiredViewAsType(source, R.id.tv_item_arrival_title, "field 'tv_item_arrival_title'", TextView.class);
    target.tv_item_arrival_paixu = Utils.findRequiredViewAsType(source, R.id.tv_item_arrival_paixu, "field 'tv_item_arrival_paixu'", ImageView.class);
    target.tv_item_arrival_question = Utils.findRequiredViewAsType(source, R.id.tv_item_arrival_question, "field 'tv_item_arrival_question'", ImageView.class);
    // v_line is a plain View, so it is looked up without a type check.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsTitleAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails the check above.
    this.target = null;

    target.tv_item_arrival_title_ll = null;
    target.tv_item_arrival_title = null;
    target.tv_item_arrival_paixu = null;
    target.tv_item_arrival_question = null;
    target.v_line = null;
  }
}
