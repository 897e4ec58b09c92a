/*
 * Binds the meeting sign list: the SmartRefreshLayout and RecyclerView go into mRefreshView and
 * mRecycleView, and three controls get debounced click listeners. The title back button and
 * tv_query pass the tapped view to onViewClicked(View), while meeting_sign_create calls the
 * no-argument onViewClicked(), so the activity needs both overloads. unbind() nulls the two fields
 * and detaches all three listeners.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

/**
 * Connects the activity's annotated fields and click handlers to its layout (ButterKnife's binding,
 * as its processor writes it). A missing or wrongly typed view throws during construction.
 */
public class MeetingSignListActivity_ViewBinding implements Unbinder {
  private MeetingSignListActivity target;

  private View view_app_title_left_btn;

  private View view_tv_query;

  /**
   * Stored only for unbind(); the activity has no field for the create control.
   */
  private View view_meeting_sign_create;

  @UiThread
  public MeetingSignListActivity_ViewBinding(MeetingSignListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, so if mRefreshView's id is missing the exception fires before
   * mRecycleView or any listener is set, leaving the activity partly bound.
   */
  @UiThread
  public MeetingSignListActivity_ViewBinding(final MeetingSignListActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.meeting_sign_refresh_layout, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.meeting_sign_recycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onViewClicked'");
    view_tv_query = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_sign_create, "method 'onViewClicked'");
    view_meeting_sign_create = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the parameterless overload and ignores p0, so that handler gets no view to
        // inspect.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingSignListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat unbind() fails the check above.
    this.target = null;

    target.mRefreshView = null;
    target.mRecycleView = null;
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_tv_query.setOnClickListener(null);
    view_tv_query = null;
    view_meeting_sign_create.setOnClickListener(null);
    view_meeting_sign_create = null;
  }
}
