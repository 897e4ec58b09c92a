/*
 * Looks up the three views of ErrorOrderActivity by id in a given root view, assigns them to its
 * fields and clears them again on unbind.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class ErrorOrderActivity_ViewBinding implements Unbinder {
  private ErrorOrderActivity target;

  @UiThread
  public ErrorOrderActivity_ViewBinding(ErrorOrderActivity target) {
    // Binds against the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorOrderActivity_ViewBinding(ErrorOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_order_extract, "field 'mRecycle'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearchView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorOrderActivity target = this.target;
    // Unbinding works only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshlayout = null;
    target.mRecycle = null;
    target.mSearchView = null;
  }
}
