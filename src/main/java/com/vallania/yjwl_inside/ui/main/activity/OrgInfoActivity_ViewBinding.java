/*
 * Connects the refresh layout, the RecyclerView, the search EditText and the search bar of
 * OrgInfoActivity by id. The constructor assigns all four fields, and unbind nulls them and can
 * only succeed once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class OrgInfoActivity_ViewBinding implements Unbinder {
  private OrgInfoActivity target;

  @UiThread
  public OrgInfoActivity_ViewBinding(OrgInfoActivity target) {
    // Without an explicit root, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgInfoActivity_ViewBinding(OrgInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different class.
    // The quoted field name identifies which one failed.
    target.refreshlayout_orginfo = Utils.findRequiredViewAsType(source, R.id.refreshlayout_orginfo, "field 'refreshlayout_orginfo'", SmartRefreshLayout.class);
    target.recycle_orginfo = Utils.findRequiredViewAsType(source, R.id.recycle_orginfo, "field 'recycle_orginfo'", RecyclerView.class);
    target.ed_deliverer = Utils.findRequiredViewAsType(source, R.id.ed_deliverer, "field 'ed_deliverer'", EditText.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgInfoActivity target = this.target;
    // After the first unbind, target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout_orginfo = null;
    target.recycle_orginfo = null;
    target.ed_deliverer = null;
    target.ll_search = null;
  }
}
