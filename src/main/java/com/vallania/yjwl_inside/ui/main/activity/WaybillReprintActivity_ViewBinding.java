/*
 * Binds WaybillReprintActivity's views and clicks. The constructor finds each required view under
 * the source view, assigns it to the matching activity field, and routes four clickable views to
 * onViewClicked through debouncing listeners. unbind undoes both steps and can run only once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class WaybillReprintActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings already cleared.
   */
  private WaybillReprintActivity target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View titleRightView;
  private View checkAllRlView;
  private View clientRlView;
  private View stubRlView;

  @UiThread
  public WaybillReprintActivity_ViewBinding(WaybillReprintActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillReprintActivity_ViewBinding(final WaybillReprintActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.waybill_reprint_rv, "field 'mRecycle'", RecyclerView.class);
    target.mCheckAllCk = Utils.findRequiredViewAsType(source, R.id.waybill_reprint_check_all_ck, "field 'mCheckAllCk'", CheckBox.class);
    target.mClientCk = Utils.findRequiredViewAsType(source, R.id.waybill_reprint_client_ck, "field 'mClientCk'", CheckBox.class);
    target.waybill_reprint_stub_ck = Utils.findRequiredViewAsType(source, R.id.waybill_reprint_stub_ck, "field 'waybill_reprint_stub_ck'", CheckBox.class);
    // The title text is both a field and a click target, so it is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.app_title_right_txt, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.app_title_right_txt, "field 'mRightTv'", TextView.class);
    titleRightView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStartView = Utils.findRequiredViewAsType(source, R.id.waybill_reprint_start, "field 'mStartView'", EditText.class);
    target.mEndView = Utils.findRequiredViewAsType(source, R.id.waybill_reprint_end, "field 'mEndView'", EditText.class);
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.waybill_reprint_orderNo, "field 'mOrderNoView'", EditText.class);
    // The three row views get only a click listener; none is stored in an activity field.
    view = Utils.findRequiredView(source, R.id.waybill_reprint_check_all_rl, "method 'onViewClicked'");
    checkAllRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waybill_reprint_client_rl, "method 'onViewClicked'");
    clientRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waybill_reprint_stub_rl, "method 'onViewClicked'");
    stubRlView = view;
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
    WaybillReprintActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mCheckAllCk = null;
    target.mClientCk = null;
    target.waybill_reprint_stub_ck = null;
    target.mRightTv = null;
    target.mStartView = null;
    target.mEndView = null;
    target.mOrderNoView = null;

    // Removing the listeners drops their references to target, so the activity is not kept alive
    // through its views.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    checkAllRlView.setOnClickListener(null);
    checkAllRlView = null;
    clientRlView.setOnClickListener(null);
    clientRlView = null;
    stubRlView.setOnClickListener(null);
    stubRlView = null;
  }
}
