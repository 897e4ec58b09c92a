/*
 * Binds the views of one meeting card to the fields of MeetingSignListAdapter.ViewHolder and
 * releases them again in unbind. Each id is looked up with Utils.findRequiredViewAsType, which
 * throws if the layout lacks it. unbind works once per instance and throws on any later call.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class MeetingSignListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null afterwards marks the bindings as cleared.
   */
  private MeetingSignListAdapter.ViewHolder target;

  @UiThread
  public MeetingSignListAdapter$ViewHolder_ViewBinding(MeetingSignListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_meeting_title, "field 'mTitleView'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.tv_meeting_status, "field 'mStatusView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'mTimeView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.tv_meeting_address, "field 'mAddressView'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.tv_meeting_content, "field 'mContentView'", TextView.class);
    target.tv_meeting_org = Utils.findRequiredViewAsType(source, R.id.tv_meeting_org, "field 'tv_meeting_org'", TextView.class);
    target.mFineView = Utils.findRequiredViewAsType(source, R.id.tv_meeting_fine, "field 'mFineView'", TextView.class);
    // The details control is looked up by its own id but bound as a TextView, so the layout view
    // under that id must be a TextView.
    target.mDetailsView = Utils.findRequiredViewAsType(source, R.id.tl_meeting_tv_details, "field 'mDetailsView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field before clearing the views makes a repeated unbind fail at the check.
    MeetingSignListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mStatusView = null;
    target.mTimeView = null;
    target.mAddressView = null;
    target.mContentView = null;
    target.tv_meeting_org = null;
    target.mFineView = null;
    target.mDetailsView = null;
  }
}
