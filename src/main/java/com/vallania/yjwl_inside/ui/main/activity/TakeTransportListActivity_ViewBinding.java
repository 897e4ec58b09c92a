/*
 * ButterKnife binding for the transport list screen. It looks up eight view fields, wires the two
 * date fields and btn_scan to the activity's onClick, and undoes all of this in unbind. The date
 * fields are both fields and click targets, so each is found once with findRequiredView, cast to
 * LoginInputView, and given a listener. The constructor must finish before the activity's initView
 * uses these fields, and a second unbind call throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;

public class TakeTransportListActivity_ViewBinding implements Unbinder {
  private TakeTransportListActivity target;

  private View waybillQueryDateBeginView;
  private View waybillQueryDateEndView;
  private View btnScanView;

  @UiThread
  public TakeTransportListActivity_ViewBinding(TakeTransportListActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeTransportListActivity_ViewBinding(final TakeTransportListActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or has the wrong type; the quoted text names
    // the field in that error.
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.recycle_take_transport = Utils.findRequiredViewAsType(source, R.id.recycle_take_transport, "field 'recycle_take_transport'", RecyclerView.class);
    View view;
    // The description names both the field and the method, since this view serves both.
    view = Utils.findRequiredView(source, R.id.waybill_query_dateBegin, "field 'waybill_query_dateBegin' and method 'onClick'");
    // castView checks that the view found under this id really is a LoginInputView before
    // assigning it.
    target.waybill_query_dateBegin = Utils.castView(view, R.id.waybill_query_dateBegin, "field 'waybill_query_dateBegin'", LoginInputView.class);
    waybillQueryDateBeginView = view;
    // Debounced clicks open the begin date picker through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waybill_query_dateEnd, "field 'waybill_query_dateEnd' and method 'onClick'");
    target.waybill_query_dateEnd = Utils.castView(view, R.id.waybill_query_dateEnd, "field 'waybill_query_dateEnd'", LoginInputView.class);
    waybillQueryDateEndView = view;
    // Same wiring for the end date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditText with id home_orderNo is the activity's search box.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.home_orderNo, "field 'mSearchView'", EditText.class);
    target.tv_takesportlist_order_num = Utils.findRequiredViewAsType(source, R.id.tv_takesportlist_order_num, "field 'tv_takesportlist_order_num'", TextView.class);
    target.tv_takesportlist_num = Utils.findRequiredViewAsType(source, R.id.tv_takesportlist_num, "field 'tv_takesportlist_num'", TextView.class);
    target.tv_takesportlist_arrive_num = Utils.findRequiredViewAsType(source, R.id.tv_takesportlist_arrive_num, "field 'tv_takesportlist_arrive_num'", TextView.class);
    // btn_scan is only a click target, so it is kept here just to detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    btnScanView = view;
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
    TakeTransportListActivity target = this.target;
    // A null target means unbind already ran; the exception stops the same cleanup from running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mRefreshlayout = null;
    target.recycle_take_transport = null;
    target.waybill_query_dateBegin = null;
    target.waybill_query_dateEnd = null;
    target.mSearchView = null;
    target.tv_takesportlist_order_num = null;
    target.tv_takesportlist_num = null;
    target.tv_takesportlist_arrive_num = null;

    // Each listener is removed so the views no longer reference the activity, and the stored view
    // is then released.
    waybillQueryDateBeginView.setOnClickListener(null);
    waybillQueryDateBeginView = null;
    waybillQueryDateEndView.setOnClickListener(null);
    waybillQueryDateEndView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
