/*
 * Fills the abnormal-tracking screen's refresh layout, list, total-count label and that label's
 * row into the activity's fields. It also routes taps on the title's left button and right text to
 * onViewClicked. Every lookup happens once in the constructor, so the layout must already be
 * inflated. unbind reverses each assignment and listener, and a second call throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

/**
 * Connects the activity's annotated fields and click handlers to its layout (ButterKnife's binding,
 * as its processor writes it). A missing or wrongly typed view throws during construction.
 */
public class AbnormalTrackingListActivity_ViewBinding implements Unbinder {
  /**
   * Also marks whether the binding is live: unbind sets it to null, so a later call can detect
   * that the bindings are already cleared.
   */
  private AbnormalTrackingListActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view, so
   * without this handle the listener would stay on the view.
   */
  private View view_app_title_left_btn;

  private View view_app_title_right_txt;

  @UiThread
  public AbnormalTrackingListActivity_ViewBinding(AbnormalTrackingListActivity target) {
    // The search covers the whole window's decor view, so setContentView must have run first, or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalTrackingListActivity_ViewBinding(final AbnormalTrackingListActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_abnormal_tracking_list, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_abnormal_tracking, "field 'mRecycle'", RecyclerView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.ll_total_num = Utils.findRequiredViewAsType(source, R.id.ll_total_num, "field 'll_total_num'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind removes it. The debounce ignores a second tap that arrives before the reset
    // posted by the first tap.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalTrackingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above instead of
    // calling setOnClickListener on the nulled view handles.
    this.target = null;

    target.mRefreshlayout = null;
    target.mRecycle = null;
    target.tv_total_num = null;
    target.ll_total_num = null;
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_app_title_right_txt.setOnClickListener(null);
    view_app_title_right_txt = null;
  }
}
