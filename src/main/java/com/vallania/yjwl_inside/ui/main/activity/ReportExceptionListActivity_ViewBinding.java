/*
 * Binds the report exception list: mRecycle, mRefreshlayout and ll_add are looked up by id and
 * assigned to the activity. The title back button, the title right text and btn_add each get a
 * debounced listener that forwards the tapped view to onViewClicked(View). The bound click views
 * live only in this binding, so unbind() can clear the activity's three fields first and still
 * detach all three listeners afterwards.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

/**
 * Connects the activity's annotated fields and click handlers to its layout (ButterKnife's binding,
 * as its processor writes it). A missing or wrongly typed view throws during construction.
 */
public class ReportExceptionListActivity_ViewBinding implements Unbinder {
  private ReportExceptionListActivity target;

  private View view_app_title_left_btn;

  private View view_app_title_right_txt;

  private View view_btn_add;

  @UiThread
  public ReportExceptionListActivity_ViewBinding(ReportExceptionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must be given the root that contains every id used below; the one-argument constructor
   * supplies the window's decor view.
   */
  @UiThread
  public ReportExceptionListActivity_ViewBinding(final ReportExceptionListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycle'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    // ll_add is stored but gets no listener here; the add click comes from btn_add, a different
    // id.
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_right_txt, "method 'onViewClicked'");
    view_app_title_right_txt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view_btn_add = view;
    // A second tap before the main thread re-enables the shared debounce flag is ignored, on this
    // view or on any other debounced one.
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
    ReportExceptionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clean-up, so calling unbind() again throws rather than dereferencing
    // cleared views.
    this.target = null;

    target.mRecycle = null;
    target.mRefreshlayout = null;
    target.ll_add = null;
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_app_title_right_txt.setOnClickListener(null);
    view_app_title_right_txt = null;
    view_btn_add.setOnClickListener(null);
    view_btn_add = null;
  }
}
