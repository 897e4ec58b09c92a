/*
 * Finds the notice list's RecyclerView and SmartRefreshLayout by id in the activity's view tree
 * and stores them in notice_recycleView and notice_refresh_layout. No click handlers are bound, so
 * unbind() only clears these two fields, after marking the binding released.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

/**
 * Connects the activity's annotated fields and click handlers to its layout (ButterKnife's binding,
 * as its processor writes it). A missing or wrongly typed view throws during construction.
 */
public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Either lookup throws IllegalStateException if its id is missing from the layout or holds the
   * wrong widget type.
   */
  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    target.notice_recycleView = Utils.findRequiredViewAsType(source, R.id.notice_recycleView, "field 'notice_recycleView'", RecyclerView.class);
    target.notice_refresh_layout = Utils.findRequiredViewAsType(source, R.id.notice_refresh_layout, "field 'notice_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, a second unbind() throws instead of clearing again.
    this.target = null;

    target.notice_recycleView = null;
    target.notice_refresh_layout = null;
  }
}
