/*
 * ButterKnife binding for the scan screen that looks up its list and three count views and routes
 * clicks on btn_scan and the title back button to the activity's onClick. The constructor must run
 * before the activity touches those fields. unbind clears the fields and detaches both listeners,
 * and a second unbind call throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class TakeTransportActivity_ViewBinding implements Unbinder {
  private TakeTransportActivity target;

  private View btnScanView;
  private View appTitleLeftBtnView;

  @UiThread
  public TakeTransportActivity_ViewBinding(TakeTransportActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeTransportActivity_ViewBinding(final TakeTransportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, and the quoted text names the
    // field in that message.
    target.recycle_take_transport = Utils.findRequiredViewAsType(source, R.id.recycle_take_transport, "field 'recycle_take_transport'", RecyclerView.class);
    target.tv_transport_order_num = Utils.findRequiredViewAsType(source, R.id.tv_transport_order_num, "field 'tv_transport_order_num'", TextView.class);
    target.tv_transport_num = Utils.findRequiredViewAsType(source, R.id.tv_transport_num, "field 'tv_transport_num'", TextView.class);
    target.tv_transport_take_num = Utils.findRequiredViewAsType(source, R.id.tv_transport_take_num, "field 'tv_transport_take_num'", TextView.class);
    View view;
    // btn_scan is bound only as a click target, so it is kept here to detach its listener later,
    // not assigned to the activity.
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    btnScanView = view;
    // DebouncingOnClickListener guards against rapid repeated taps, so the scan screen is not
    // launched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onClick'");
    appTitleLeftBtnView = view;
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
    TakeTransportActivity target = this.target;
    // target being null means unbind already ran, which makes a second call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_take_transport = null;
    target.tv_transport_order_num = null;
    target.tv_transport_num = null;
    target.tv_transport_take_num = null;

    // Listeners are removed so the views stop referencing the activity after unbinding.
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
  }
}
