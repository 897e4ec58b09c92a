/*
 * Wires SignScanActivity to its layout. It stores six views in the activity's fields: the history
 * text, the order-number input, the two counters, the bottom text and the recycler view. It then
 * attaches debounced listeners to six clickable views, each forwarding the clicked view to the
 * activity's onClick. tv_btn_history_sign is both a field and a click source, so it is looked up
 * twice and both lookups return the same view. unbind clears the fields first, then detaches every
 * listener and nulls the binding's references.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

/**
 * Binds the scanned list, its counters and the input, and sends clicks on back, sign, cancel, scan, history and refresh to onClick.
 */
public class SignScanActivity_ViewBinding implements Unbinder {
  private SignScanActivity target;

  /**
   * Each of these six fields holds a clicked view only so unbind can detach its listener. Only the
   * history one is also reachable through an activity field.
   */
  private View appTitleLeftBtnView;
  private View tvBtnSignView;
  private View tvBtnCancelView;
  private View ivScanView;
  private View tvBtnHistorySignView;
  private View tvBtnRefreshView;

  @UiThread
  public SignScanActivity_ViewBinding(SignScanActivity target) {
    // Looks up ids in the decor view, so it must run after setContentView, or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignScanActivity_ViewBinding(final SignScanActivity target, View source) {
    this.target = target;

    // Typed as TextView for the field. The same view is found again below as a plain View to
    // receive its click listener.
    target.tv_btn_history_sign = Utils.findRequiredViewAsType(source, R.id.tv_btn_history_sign, "field 'tv_btn_history_sign'", TextView.class);
    target.ed_orderno = Utils.findRequiredViewAsType(source, R.id.ed_orderno, "field 'ed_orderno'", EditText.class);
    target.tv_unload_num = Utils.findRequiredViewAsType(source, R.id.tv_unload_num, "field 'tv_unload_num'", TextView.class);
    target.tv_install_piece = Utils.findRequiredViewAsType(source, R.id.tv_install_piece, "field 'tv_install_piece'", TextView.class);
    target.tv_bottom_text = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tv_bottom_text'", TextView.class);
    // The cast fails at construction if the layout holds a different class under this id.
    target.recycle_clientsign = Utils.findRequiredViewAsType(source, R.id.recycle_clientsign, "field 'recycle_clientsign'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onClick'");
    appTitleLeftBtnView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this handler, so onClick tells them apart by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_sign, "method 'onClick'");
    tvBtnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onClick'");
    tvBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the same view stored in target.tv_btn_history_sign. Keeping it here lets unbind
    // detach its listener even after the field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_btn_history_sign, "method 'onClick'");
    tvBtnHistorySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_refresh, "method 'onClick'");
    tvBtnRefreshView = view;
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
    SignScanActivity target = this.target;
    // A second unbind throws here, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_btn_history_sign = null;
    target.ed_orderno = null;
    target.tv_unload_num = null;
    target.tv_install_piece = null;
    target.tv_bottom_text = null;
    target.recycle_clientsign = null;

    // The listeners are detached after the fields are nulled. This still works because it goes
    // through the binding's own references, not the activity's fields.
    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
    tvBtnSignView.setOnClickListener(null);
    tvBtnSignView = null;
    tvBtnCancelView.setOnClickListener(null);
    tvBtnCancelView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvBtnHistorySignView.setOnClickListener(null);
    tvBtnHistorySignView = null;
    tvBtnRefreshView.setOnClickListener(null);
    tvBtnRefreshView = null;
  }
}
