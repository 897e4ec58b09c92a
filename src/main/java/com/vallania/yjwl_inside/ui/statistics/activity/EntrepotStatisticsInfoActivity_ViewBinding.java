/*
 * Connects the activity's table field to its view in a layout and clears it on unbind. The
 * one-argument constructor searches the activity's decor view.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class EntrepotStatisticsInfoActivity_ViewBinding implements Unbinder {
  private EntrepotStatisticsInfoActivity target;

  @UiThread
  public EntrepotStatisticsInfoActivity_ViewBinding(EntrepotStatisticsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrepotStatisticsInfoActivity_ViewBinding(EntrepotStatisticsInfoActivity target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a
    // MyStatisticsTableLayout.
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mytablayout_entrepot_info, "field 'mTableLayout'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrepotStatisticsInfoActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableLayout = null;
  }
}
