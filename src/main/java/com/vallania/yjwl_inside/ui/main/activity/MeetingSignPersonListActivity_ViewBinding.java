/*
 * Binds the refresh layout and recycler view of MeetingSignPersonListActivity by id and clears
 * them again on unbind. A lookup throws if its id is missing or the view has another type; unbind
 * may run once, and a second call throws because target is already null.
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

public class MeetingSignPersonListActivity_ViewBinding implements Unbinder {
  private MeetingSignPersonListActivity target;

  @UiThread
  public MeetingSignPersonListActivity_ViewBinding(MeetingSignPersonListActivity target) {
    // Looks up both views under the window's decor view, which covers the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingSignPersonListActivity_ViewBinding(MeetingSignPersonListActivity target,
      View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.meeting_sign_refresh_layout, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.meeting_sign_recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingSignPersonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecycleView = null;
  }
}
