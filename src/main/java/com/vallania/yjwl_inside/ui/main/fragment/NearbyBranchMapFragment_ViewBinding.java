/*
 * Wires a NearbyBranchMapFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields with the expected type. It also attaches click
 * listeners that forward to the fragment's onViewClicked or onClick. The binding keeps the target
 * and the three clicked views so that unbind can later null the fragment's fields and detach those
 * listeners. Unbind may run only once per binding.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.vallania.yjwl_inside.R;

public class NearbyBranchMapFragment_ViewBinding implements Unbinder {
  private NearbyBranchMapFragment target;

  /**
   * Kept only so unbind can remove their listeners; the phone and send-order views also live in
   * fragment fields, but the location image has no fragment field.
   */
  private View sendOrderClickView;
  private View phoneClickView;
  private View nearbyLocationImgClickView;

  @UiThread
  public NearbyBranchMapFragment_ViewBinding(final NearbyBranchMapFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. A layout change that drops or retypes one of these views therefore fails here, at
    // bind time, rather than later through a null field.
    target.nearby_branch_mapview = Utils.findRequiredViewAsType(source, R.id.nearby_branch_mapview, "field 'nearby_branch_mapview'", TextureMapView.class);
    target.mBranchMapView = Utils.findRequiredViewAsType(source, R.id.tv_branch_map, "field 'mBranchMapView'", TextView.class);
    target.mDistanceView = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceView'", TextView.class);
    target.mBranchAddrView = Utils.findRequiredViewAsType(source, R.id.tv_branch_addr, "field 'mBranchAddrView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_order, "field 'mSendOrderView' and method 'onViewClicked'");
    target.mSendOrderView = Utils.castView(view, R.id.tv_send_order, "field 'mSendOrderView'", TextView.class);
    sendOrderClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // Send-order calls the no-argument onViewClicked, while the phone and location views both go
    // to onClick(View) and are told apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mPhoneView' and method 'onClick'");
    target.mPhoneView = Utils.castView(view, R.id.tv_phone, "field 'mPhoneView'", TextView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDatailView = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'mDatailView'", LinearLayout.class);
    // Only a listener is bound here; the view is not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.nearby_location_img, "method 'onClick'");
    nearbyLocationImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyBranchMapFragment target = this.target;
    // A second unbind on the same binding throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearby_branch_mapview = null;
    target.mBranchMapView = null;
    target.mDistanceView = null;
    target.mBranchAddrView = null;
    target.mSendOrderView = null;
    target.mNameView = null;
    target.mPhoneView = null;
    target.mDatailView = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // capture the fragment.
    sendOrderClickView.setOnClickListener(null);
    sendOrderClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    nearbyLocationImgClickView.setOnClickListener(null);
    nearbyLocationImgClickView = null;
  }
}
