/*
 * Connects the fragment's annotated fields to views in its inflated layout and sends clicks on the
 * area and building views to onViewClicked. The constructor looks up each required view by id,
 * throwing if one is missing or has the wrong type. It keeps references to the two clickable views
 * so that unbind can detach their listeners. unbind nulls every bound field and listener and works
 * only once, because a second call throws.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class PickUpOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PickUpOrderListFragment target;

  private View view2131297686;

  private View view2131297685;

  @UiThread
  public PickUpOrderListFragment_ViewBinding(final PickUpOrderListFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycle'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearchView'", EditText.class);
    target.mSortView = Utils.findRequiredViewAsType(source, R.id.pick_up_sort, "field 'mSortView'", TextView.class);
    target.mNumView = Utils.findRequiredViewAsType(source, R.id.pick_up_num_tv, "field 'mNumView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pick_up_area_tv, "field 'mAreaView' and method 'onViewClicked'");
    target.mAreaView = Utils.castView(view, R.id.pick_up_area_tv, "field 'mAreaView'", TextView.class);
    view2131297685 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not build
    // two pop-ups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_up_building_tv, "field 'mBuildingView' and method 'onViewClicked'");
    target.mBuildingView = Utils.castView(view, R.id.pick_up_building_tv, "field 'mBuildingView'", TextView.class);
    view2131297686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpOrderListFragment target = this.target;
    // Throws on a second call because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshlayout = null;
    target.mRecycle = null;
    target.mSearchView = null;
    target.mSortView = null;
    target.mNumView = null;
    target.mAreaView = null;
    target.mBuildingView = null;

    // Listeners are removed from the kept views so that they no longer reference the fragment
    // after unbinding.
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
  }
}
