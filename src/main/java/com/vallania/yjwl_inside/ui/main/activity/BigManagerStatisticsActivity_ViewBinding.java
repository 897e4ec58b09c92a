/*
 * Binds the big-manager statistics list screen: the create bar, the refresh layout and the list go
 * into activity fields. The title back button, the create button and the title right text all call
 * onViewClicked with the tapped view. Note that the list field is filled from the
 * recycle_big_manager id, not from an id matching its own name. The constructor does every lookup
 * at once, and unbind reverses them a single time.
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
public class BigManagerStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BigManagerStatisticsActivity target;

  private View view_app_title_left_btn;

  /**
   * Only the listener needs this view, so the binding keeps the handle for unbind rather than
   * storing it on the activity.
   */
  private View view_btn_create;

  private View view_app_title_right_txt;

  @UiThread
  public BigManagerStatisticsActivity_ViewBinding(BigManagerStatisticsActivity target) {
    // The decor view is the search root, so the layout must be inflated before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigManagerStatisticsActivity_ViewBinding(final BigManagerStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.ll_btn_create = Utils.findRequiredViewAsType(source, R.id.ll_btn_create, "field 'll_btn_create'", LinearLayout.class);
    target.refreshlayout_big_manager = Utils.findRequiredViewAsType(source, R.id.refreshlayout_big_manager, "field 'refreshlayout_big_manager'", SmartRefreshLayout.class);
    // The id passed is recycle_big_manager; renaming either the field or the layout id means
    // updating this line, or the lookup or the compile fails.
    target.recycle_bigmanager_rechange = Utils.findRequiredViewAsType(source, R.id.recycle_big_manager, "field 'recycle_bigmanager_rechange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onViewClicked'");
    view_btn_create = view;
    // Captures target, so the view holds the activity until unbind. A tap arriving before the
    // debounce reset from the previous tap is dropped.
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
    BigManagerStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Done before clearing fields, so a second unbind throws at the check instead of failing on
    // null handles.
    this.target = null;

    target.ll_btn_create = null;
    target.refreshlayout_big_manager = null;
    // After this, the activity's list field is null, so code that runs after unbind must not touch
    // it.
    target.recycle_bigmanager_rechange = null;
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_btn_create.setOnClickListener(null);
    view_btn_create = null;
    view_app_title_right_txt.setOnClickListener(null);
    view_app_title_right_txt = null;
  }
}
