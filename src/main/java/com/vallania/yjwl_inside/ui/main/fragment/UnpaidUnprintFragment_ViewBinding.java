/*
 * Wires an UnpaidUnprintFragment to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the fragment. It also attaches a debouncing click listener to seven
 * views, and each of them forwards to the fragment's single onClick, so that method must tell the
 * views apart by the View it receives. The seven clicked views are also kept in this object so
 * unbind can detach their listeners after nulling the fragment's fields, and unbind works only
 * once.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class UnpaidUnprintFragment_ViewBinding implements Unbinder {
  private UnpaidUnprintFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the six View fields
   * below.
   */
  private View tvBtnAllView;

  private View tvBtnChoiceView;

  private View btnUnpaidPayView;

  private View btnUnpaidCancelView;

  private View tvBatchUnpaidView;

  private View tvBatchOpenErrorView;

  private View rlCheckallView;

  /**
   * Must run on the UI thread with source holding every id below; a missing or wrongly typed view
   * makes the lookup throw, which stops binding partway with some fields already set.
   */
  @UiThread
  public UnpaidUnprintFragment_ViewBinding(final UnpaidUnprintFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_order_extract, "field 'mRecycle'", RecyclerView.class);
    target.recycle_order_choice = Utils.findRequiredViewAsType(source, R.id.recycle_order_choice, "field 'recycle_order_choice'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearchView'", EditText.class);
    // The description names both the field and the method, so an error about a missing view
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.tv_btn_all, "field 'tv_btn_all' and method 'onClick'");
    target.tv_btn_all = Utils.castView(view, R.id.tv_btn_all, "field 'tv_btn_all'", TextView.class);
    tvBtnAllView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_choice, "field 'tv_btn_choice' and method 'onClick'");
    target.tv_btn_choice = Utils.castView(view, R.id.tv_btn_choice, "field 'tv_btn_choice'", TextView.class);
    tvBtnChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views are stored for the fragment to read or update but get no click handling
    // here.
    target.tv_total_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_total_ordernum, "field 'tv_total_ordernum'", TextView.class);
    target.tv_total_orderfee = Utils.findRequiredViewAsType(source, R.id.tv_total_orderfee, "field 'tv_total_orderfee'", TextView.class);
    target.checkbox_all = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkbox_all'", CheckBox.class);
    target.rl_checkall_layout = Utils.findRequiredViewAsType(source, R.id.rl_checkall_layout, "field 'rl_checkall_layout'", RelativeLayout.class);
    target.waybill_input_total_cv = Utils.findRequiredViewAsType(source, R.id.waybill_input_total_cv, "field 'waybill_input_total_cv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_unpaid_pay, "field 'btn_unpaid_pay' and method 'onClick'");
    target.btn_unpaid_pay = Utils.castView(view, R.id.btn_unpaid_pay, "field 'btn_unpaid_pay'", Button.class);
    btnUnpaidPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unpaid_cancel, "field 'btn_unpaid_cancel' and method 'onClick'");
    target.btn_unpaid_cancel = Utils.castView(view, R.id.btn_unpaid_cancel, "field 'btn_unpaid_cancel'", Button.class);
    btnUnpaidCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound for this view: the fragment holds no field for it, so the binding's
    // own field is its only reference here.
    view = Utils.findRequiredView(source, R.id.tv_batch_unpaid, "method 'onClick'");
    tvBatchUnpaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_open_error, "method 'onClick'");
    tvBatchOpenErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_checkall is a separate id from rl_checkall_layout bound above; clicks are taken from this
    // one.
    view = Utils.findRequiredView(source, R.id.rl_checkall, "method 'onClick'");
    rlCheckallView = view;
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
    UnpaidUnprintFragment target = this.target;
    // Clears the fragment's view fields first so it stops holding views of a destroyed layout,
    // then removes each click listener, since those listeners hold the fragment as well.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshlayout = null;
    target.mRecycle = null;
    target.recycle_order_choice = null;
    target.mSearchView = null;
    target.tv_btn_all = null;
    target.tv_btn_choice = null;
    target.tv_total_ordernum = null;
    target.tv_total_orderfee = null;
    target.checkbox_all = null;
    target.rl_checkall_layout = null;
    target.waybill_input_total_cv = null;
    target.btn_unpaid_pay = null;
    target.btn_unpaid_cancel = null;

    // Detaching the listener breaks the view-to-fragment reference the anonymous listener created;
    // nulling the field then drops this object's reference to the view.
    tvBtnAllView.setOnClickListener(null);
    tvBtnAllView = null;
    tvBtnChoiceView.setOnClickListener(null);
    tvBtnChoiceView = null;
    btnUnpaidPayView.setOnClickListener(null);
    btnUnpaidPayView = null;
    btnUnpaidCancelView.setOnClickListener(null);
    btnUnpaidCancelView = null;
    tvBatchUnpaidView.setOnClickListener(null);
    tvBatchUnpaidView = null;
    tvBatchOpenErrorView.setOnClickListener(null);
    tvBatchOpenErrorView = null;
    rlCheckallView.setOnClickListener(null);
    rlCheckallView = null;
  }
}
