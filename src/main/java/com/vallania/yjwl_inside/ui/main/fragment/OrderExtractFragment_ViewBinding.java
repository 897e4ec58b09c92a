/*
 * Binds the four view fields of an OrderExtractFragment to its layout by id and clears them on
 * unbind. No click listeners are set here, because the fragment registers its own in code.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class OrderExtractFragment_ViewBinding implements Unbinder {
  private OrderExtractFragment target;

  @UiThread
  public OrderExtractFragment_ViewBinding(OrderExtractFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type throws when the binding is created, so the fragment's setup
    // code can use these fields without null checks.
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_order_extract, "field 'mRecycle'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearchView'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExtractFragment target = this.target;
    // Unbind works only once; the cleared target makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshlayout = null;
    target.mRecycle = null;
    target.mSearchView = null;
    target.iv_clear = null;
  }
}
