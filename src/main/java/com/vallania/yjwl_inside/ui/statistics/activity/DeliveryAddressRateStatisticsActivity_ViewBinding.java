/*
 * Links DeliveryAddressRateStatisticsActivity to its views. mTableLayout comes from
 * layout_sign_rate, while the left title button and the right title text each get a debounced
 * listener that passes the tapped view to target.onViewClicked. The lookups are required ones, so
 * a missing id or a wrong type fails in the constructor. unbind nulls target before anything else,
 * which makes a second call throw.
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

/**
 * Binds the views and click handlers that DeliveryAddressRateStatisticsActivity declares with @BindView and @OnClick.
 */
public class DeliveryAddressRateStatisticsActivity_ViewBinding implements Unbinder {
  private DeliveryAddressRateStatisticsActivity target;

  private View view_app_title_left_btn;

  private View view_app_title_right_txt;

  @UiThread
  public DeliveryAddressRateStatisticsActivity_ViewBinding(DeliveryAddressRateStatisticsActivity target) {
    // Uses the decor view as the root, which holds the content only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryAddressRateStatisticsActivity_ViewBinding(final DeliveryAddressRateStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.layout_sign_rate, "field 'mTableLayout'", MyStatisticsTableLayout.class);
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons reach the same method, and the passed view is the only way it tells them apart.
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
    DeliveryAddressRateStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableLayout = null;
    // Detaching each listener stops the views from referencing the activity they forward to.
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_app_title_right_txt.setOnClickListener(null);
    view_app_title_right_txt = null;
  }
}
