/*
 * Binds the four views that CheckArrivalScanOrderNumActivity reads through @BindView, and clears
 * them on unbind. The one-argument constructor uses the window's decor view as the lookup root.
 * Each lookup is required and cast to the field's type, and it fails if the id is missing. unbind
 * may run only once.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class CheckArrivalScanOrderNumActivity_ViewBinding implements Unbinder {
  private CheckArrivalScanOrderNumActivity target;

  @UiThread
  public CheckArrivalScanOrderNumActivity_ViewBinding(CheckArrivalScanOrderNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckArrivalScanOrderNumActivity_ViewBinding(CheckArrivalScanOrderNumActivity target,
      View source) {
    this.target = target;

    target.refresh_layout_scan_ordernum = Utils.findRequiredViewAsType(source, R.id.refresh_layout_scan_ordernum, "field 'refresh_layout_scan_ordernum'", SmartRefreshLayout.class);
    target.recycleView_scan_ordernum = Utils.findRequiredViewAsType(source, R.id.recycleView_scan_ordernum, "field 'recycleView_scan_ordernum'", RecyclerView.class);
    target.tv_check_num = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tv_check_num'", TextView.class);
    target.home_orderNo = Utils.findRequiredViewAsType(source, R.id.home_orderNo, "field 'home_orderNo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckArrivalScanOrderNumActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.refresh_layout_scan_ordernum = null;
    target.recycleView_scan_ordernum = null;
    target.tv_check_num = null;
    target.home_orderNo = null;
  }
}
