/*
 * Binds the route-item ViewHolder. The constructor looks up four required child views in the
 * inflated item and assigns them to the holder's fields, and unbind() sets those fields back to
 * null. A binding can be cleared only once; a second unbind() throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class WaybillInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  private WaybillInfoActivity.ViewHolder target;

  /**
   * Each lookup throws with the quoted field name if the view is missing or is of another type, so
   * the item layout must contain all four ids.
   */
  @UiThread
  public WaybillInfoActivity$ViewHolder_ViewBinding(WaybillInfoActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_router_orderno = Utils.findRequiredViewAsType(source, R.id.tv_router_orderno, "field 'tv_router_orderno'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.ll_router_orderno = Utils.findRequiredViewAsType(source, R.id.ll_router_orderno, "field 'll_router_orderno'", LinearLayout.class);
    target.iv_router_orderno = Utils.findRequiredViewAsType(source, R.id.iv_router_orderno, "field 'iv_router_orderno'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillInfoActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind() fails the check above instead of
    // running a second time.
    this.target = null;

    target.tv_router_orderno = null;
    target.recycle_view = null;
    target.ll_router_orderno = null;
    target.iv_router_orderno = null;
  }
}
