/*
 * Looks up the refresh layout and recycler view of SetMyEvaluateActivity by id, assigns them to
 * its fields, and nulls them on unbind. Each lookup throws if its id is missing or the view has
 * another type. The one-argument constructor searches the activity's window decor view.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class SetMyEvaluateActivity_ViewBinding implements Unbinder {
  private SetMyEvaluateActivity target;

  @UiThread
  public SetMyEvaluateActivity_ViewBinding(SetMyEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMyEvaluateActivity_ViewBinding(SetMyEvaluateActivity target, View source) {
    this.target = target;

    target.refresh_evaluate = Utils.findRequiredViewAsType(source, R.id.refresh_evaluate, "field 'refresh_evaluate'", SmartRefreshLayout.class);
    target.recycler_evaluate = Utils.findRequiredViewAsType(source, R.id.recycler_evaluate, "field 'recycler_evaluate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMyEvaluateActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_evaluate = null;
    target.recycler_evaluate = null;
  }
}
