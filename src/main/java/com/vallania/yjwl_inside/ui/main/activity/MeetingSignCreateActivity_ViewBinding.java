/*
 * Connects MeetingSignCreateActivity's annotated view fields and its click handler to the views
 * found under a root view. The constructor looks up each required view, casts it into the matching
 * field, and gives the begin-time, end-time and submit views a DebouncingOnClickListener that
 * forwards to onViewClicked. Those three views are also kept here so that unbind can detach their
 * listeners. unbind works once: it clears the activity's fields and listeners, and any later call
 * throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class MeetingSignCreateActivity_ViewBinding implements Unbinder {
  private MeetingSignCreateActivity target;

  private View view2131297569;

  private View view2131297573;

  private View view2131297571;

  @UiThread
  public MeetingSignCreateActivity_ViewBinding(MeetingSignCreateActivity target) {
    // The window's decor view is the root, so the layout must already be set. A required view that
    // cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingSignCreateActivity_ViewBinding(final MeetingSignCreateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.meeting_sign_create_name, "field 'mNameView'", EditText.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.meeting_sign_create_address, "field 'mAddressView'", EditText.class);
    // The description names both the field and the handler, so an error for a missing view says
    // which bindings needed it.
    view = Utils.findRequiredView(source, R.id.meeting_sign_create_begin_time, "field 'mBeginTimeView' and method 'onViewClicked'");
    target.mBeginTimeView = Utils.castView(view, R.id.meeting_sign_create_begin_time, "field 'mBeginTimeView'", TextView.class);
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_sign_create_end_time, "field 'mEndTimeView' and method 'onViewClicked'");
    target.mEndTimeView = Utils.castView(view, R.id.meeting_sign_create_end_time, "field 'mEndTimeView'", TextView.class);
    view2131297573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.meeting_sign_create_content, "field 'mContentView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.meeting_sign_create_btn, "method 'onViewClicked'");
    view2131297571 = view;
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
    MeetingSignCreateActivity target = this.target;
    // Nulling target first is what makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mAddressView = null;
    target.mBeginTimeView = null;
    target.mEndTimeView = null;
    target.mContentView = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297573.setOnClickListener(null);
    view2131297573 = null;
    view2131297571.setOnClickListener(null);
    view2131297571 = null;
  }
}
