/*
 * Binds the meeting detail screen's views onto MeetingSignInfoActivity fields and routes six
 * clickable views to its single onViewClicked(View) handler. The constructor looks up each view by
 * id in the source hierarchy, casts it, stores it in the target field and, for clickable views,
 * keeps a private reference so the listener can be detached later. unbind must run at most once:
 * it nulls every bound field on the target, removes each click listener, and a second call throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class MeetingSignInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MeetingSignInfoActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners after the target
   * fields are cleared.
   */
  private View cancelView;
  private View updateView;
  private View endView;
  private View recordView;
  private View scanView;
  private View codeView;

  @UiThread
  public MeetingSignInfoActivity_ViewBinding(MeetingSignInfoActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingSignInfoActivity_ViewBinding(final MeetingSignInfoActivity target, View source) {
    this.target = target;

    // Throws an exception naming this field if the id is missing from the layout or the view is
    // not a TextView, so the layout and the field types must stay in step.
    target.mPopulationView = Utils.findRequiredViewAsType(source, R.id.meeting_sign_info_population, "field 'mPopulationView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_meeting_title, "field 'mTitleView'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.tv_meeting_status, "field 'mStatusView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'mTimeView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.tv_meeting_address, "field 'mAddressView'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.tv_meeting_content, "field 'mContentView'", TextView.class);
    target.tv_meeting_org = Utils.findRequiredViewAsType(source, R.id.tv_meeting_org, "field 'tv_meeting_org'", TextView.class);
    // The found view stays in the local variable for casting, storing and listener setup, and the
    // same pattern repeats for each clickable view.
    View view = Utils.findRequiredView(source, R.id.tv_meeting_cancel, "field 'mCancelView' and method 'onViewClicked'");
    target.mCancelView = Utils.castView(view, R.id.tv_meeting_cancel, "field 'mCancelView'", TextView.class);
    cancelView = view;
    // The debouncing listener drops rapid repeat clicks; all six views call the same handler,
    // which tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meeting_update, "field 'mUpdateView' and method 'onViewClicked'");
    target.mUpdateView = Utils.castView(view, R.id.tv_meeting_update, "field 'mUpdateView'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meeting_end, "field 'mEndView' and method 'onViewClicked'");
    target.mEndView = Utils.castView(view, R.id.tv_meeting_end, "field 'mEndView'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_sign_info_record, "field 'mRecordView' and method 'onViewClicked'");
    target.mRecordView = Utils.castView(view, R.id.meeting_sign_info_record, "field 'mRecordView'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_sign_info_scan, "field 'mScanView' and method 'onViewClicked'");
    // The scan view is the only clickable view cast to ImageView; the other clickable views are
    // TextViews.
    target.mScanView = Utils.castView(view, R.id.meeting_sign_info_scan, "field 'mScanView'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meeting_code, "field 'mCodeView' and method 'onViewClicked'");
    target.mCodeView = Utils.castView(view, R.id.tv_meeting_code, "field 'mCodeView'", TextView.class);
    codeView = view;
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
    MeetingSignInfoActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopulationView = null;
    target.mTitleView = null;
    target.mStatusView = null;
    target.mTimeView = null;
    target.mAddressView = null;
    target.mContentView = null;
    target.tv_meeting_org = null;
    target.mCancelView = null;
    target.mUpdateView = null;
    target.mEndView = null;
    target.mRecordView = null;
    target.mScanView = null;
    target.mCodeView = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    endView.setOnClickListener(null);
    endView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    codeView.setOnClickListener(null);
    codeView = null;
  }
}
