/*
 * Binds the client-sign screen: the refresh layout, the sign list and the assign button go into
 * activity fields. Taps on the two title views, the scan-sign button and the assign button all go
 * to onViewClicked, which gets the tapped view as its argument. The assign button id is looked up
 * both as a typed Button field and for its listener. The constructor does all binding; unbind
 * reverses it once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

/**
 * Binds the sign list, its refresh layout and the assign button, and sends clicks on the title buttons, scan-sign and assign to onViewClicked.
 */
public class ClientSignActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; the check in unbind relies on it.
   */
  private ClientSignActivity target;

  private View appTitleLeftBtnView;
  private View appTitleRightTxtView;
  /**
   * The scan-sign button exists only as a click source, so only this handle lets unbind detach it.
   */
  private View btnScanSignView;
  /**
   * Same view as target.btn_assign_deliverer, kept separately because unbind nulls the activity
   * field before removing listeners.
   */
  private View btnAssignDelivererView;

  @UiThread
  public ClientSignActivity_ViewBinding(ClientSignActivity target) {
    // Searches the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientSignActivity_ViewBinding(final ClientSignActivity target, View source) {
    this.target = target;

    target.refreshlayout_clientsign = Utils.findRequiredViewAsType(source, R.id.refreshlayout_clientsign, "field 'refreshlayout_clientsign'", SmartRefreshLayout.class);
    target.recycle_clientsign = Utils.findRequiredViewAsType(source, R.id.recycle_clientsign, "field 'recycle_clientsign'", RecyclerView.class);
    // Typed as Button so the activity can use it directly; the same id is looked up again below
    // only for the click.
    target.btn_assign_deliverer = Utils.findRequiredViewAsType(source, R.id.btn_assign_deliverer, "field 'btn_assign_deliverer'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    appTitleLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_right_txt, "method 'onViewClicked'");
    appTitleRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan_sign, "method 'onViewClicked'");
    btnScanSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assign_deliverer, "method 'onViewClicked'");
    btnAssignDelivererView = view;
    // The listener captures target, so the view holds the activity until unbind. A second tap
    // before the previous tap's debounce reset is dropped.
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
    ClientSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails at the check rather than on the nulled handles.
    this.target = null;

    target.refreshlayout_clientsign = null;
    target.recycle_clientsign = null;
    target.btn_assign_deliverer = null;

    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
    appTitleRightTxtView.setOnClickListener(null);
    appTitleRightTxtView = null;
    btnScanSignView.setOnClickListener(null);
    btnScanSignView = null;
    // Detaching removes the view's path back to the activity; nulling only the handle would leave
    // the listener in place.
    btnAssignDelivererView.setOnClickListener(null);
    btnAssignDelivererView = null;
  }
}
