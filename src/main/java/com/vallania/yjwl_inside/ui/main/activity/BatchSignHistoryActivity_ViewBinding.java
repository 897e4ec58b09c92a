/*
 * Binds the batch-sign history list, its refresh layout and the title's right text, then sends
 * taps on the title's left button and right text to onClick. The right text id is looked up twice,
 * once as a typed field and once for its listener. All lookups run in the constructor; unbind
 * undoes them, and a second call throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

/**
 * Binds the history list, its refresh layout and the title-right filter button, and sends clicks on the title buttons to onClick.
 */
public class BatchSignHistoryActivity_ViewBinding implements Unbinder {
  private BatchSignHistoryActivity target;

  /**
   * These handles exist so unbind can detach listeners independently of the activity's fields,
   * which it nulls separately.
   */
  private View appTitleLeftBtnView;
  private View appTitleRightTxtView;

  @UiThread
  public BatchSignHistoryActivity_ViewBinding(BatchSignHistoryActivity target) {
    // Searches the window's decor view; the layout must already be set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchSignHistoryActivity_ViewBinding(final BatchSignHistoryActivity target, View source) {
    this.target = target;

    // Stored as a TextView for the activity's own use; the same id is found again below only to
    // attach the click listener.
    target.app_title_right_txt = Utils.findRequiredViewAsType(source, R.id.app_title_right_txt, "field 'app_title_right_txt'", TextView.class);
    target.recycle_history_batch_sign = Utils.findRequiredViewAsType(source, R.id.recycle_history_batch_sign, "field 'recycle_history_batch_sign'", RecyclerView.class);
    target.refreshlayout_history_batch_sign = Utils.findRequiredViewAsType(source, R.id.refreshlayout_history_batch_sign, "field 'refreshlayout_history_batch_sign'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onClick'");
    appTitleLeftBtnView = view;
    // Captures target, so the view references the activity until unbind; the debounce ignores a
    // second tap that arrives before the first tap's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_right_txt, "method 'onClick'");
    appTitleRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchSignHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the views are touched, so a repeated call stops at the check above.
    this.target = null;

    target.app_title_right_txt = null;
    target.recycle_history_batch_sign = null;
    target.refreshlayout_history_batch_sign = null;

    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
    appTitleRightTxtView.setOnClickListener(null);
    appTitleRightTxtView = null;
  }
}
