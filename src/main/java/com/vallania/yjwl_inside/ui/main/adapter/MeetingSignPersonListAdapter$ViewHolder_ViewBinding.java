/*
 * Binds the views of one signed-in person row to the fields of
 * MeetingSignPersonListAdapter.ViewHolder and releases them in unbind. Every lookup goes through
 * Utils.findRequiredViewAsType, which throws if the id is missing, and unbind throws if called
 * twice on the same instance.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class MeetingSignPersonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is what the repeated-call check tests.
   */
  private MeetingSignPersonListAdapter.ViewHolder target;

  @UiThread
  public MeetingSignPersonListAdapter$ViewHolder_ViewBinding(MeetingSignPersonListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mNameView = Utils.findRequiredViewAsType(source, R.id.item_meeting_sign_person_name, "field 'mNameView'", TextView.class);
    target.mNumView = Utils.findRequiredViewAsType(source, R.id.item_meeting_sign_person_num, "field 'mNumView'", TextView.class);
    target.mPositionView = Utils.findRequiredViewAsType(source, R.id.item_meeting_sign_person_position, "field 'mPositionView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'mTimeView'", TextView.class);
    // The detail container is bound as a LinearLayout, unlike the other fields, which are text
    // views.
    target.mDetailView = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'mDetailView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingSignPersonListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mNumView = null;
    target.mPositionView = null;
    target.mTimeView = null;
    target.mDetailView = null;
  }
}
