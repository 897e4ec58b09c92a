/*
 * Links BigCustomerInfoStatisticsActivity's mytablayout_not_takedelivery table to mTableLayout and
 * sends taps on the title's right text and left button to onClick through debouncing listeners.
 * unbind() nulls the table field and removes both listeners. After it runs, neither the activity
 * nor its views are tied to this binding.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class BigCustomerInfoStatisticsActivity_ViewBinding implements Unbinder {
  private BigCustomerInfoStatisticsActivity target;

  private View appTitleRightTxtView;

  private View appTitleLeftBtnView;

  @UiThread
  public BigCustomerInfoStatisticsActivity_ViewBinding(BigCustomerInfoStatisticsActivity target) {
    // Delegates with the window's decor view as the root, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCustomerInfoStatisticsActivity_ViewBinding(final BigCustomerInfoStatisticsActivity target, View source) {
    this.target = target;

    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mytablayout_not_takedelivery, "field 'mTableLayout'", MyStatisticsTableLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.app_title_right_txt, "method 'onClick'");
    appTitleRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If the layout lacks app_title_left_btn, this throws even though the right text is already
    // wired, and the half-built binding is never returned.
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onClick'");
    appTitleLeftBtnView = view;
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
    BigCustomerInfoStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableLayout = null;

    appTitleRightTxtView.setOnClickListener(null);
    appTitleRightTxtView = null;
    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
  }
}
