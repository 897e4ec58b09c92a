/*
 * ButterKnife view binding for CheckArrivalActivity. The constructor looks up each bound view by
 * id under the root view, casts it and stores it in the matching activity field. It sends clicks
 * on the scan button to the activity's onClick. unbind reverses this a single time: it clears
 * those fields and detaches the click listener.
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

public class CheckArrivalActivity_ViewBinding implements Unbinder {
  private CheckArrivalActivity target;

  private View view2131296456;

  @UiThread
  public CheckArrivalActivity_ViewBinding(CheckArrivalActivity target) {
    // With no root view given, the activity window's decor view is used, so every id in the
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckArrivalActivity_ViewBinding(final CheckArrivalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.refreshlayout_carnumlist = Utils.findRequiredViewAsType(source, R.id.refreshlayout_carnumlist, "field 'refreshlayout_carnumlist'", SmartRefreshLayout.class);
    target.check_recycler = Utils.findRequiredViewAsType(source, R.id.check_recycler, "field 'check_recycler'", RecyclerView.class);
    target.tv_repertory_order_num = Utils.findRequiredViewAsType(source, R.id.tv_repertory_order_num, "field 'tv_repertory_order_num'", TextView.class);
    target.tv_repertory_num = Utils.findRequiredViewAsType(source, R.id.tv_repertory_num, "field 'tv_repertory_num'", TextView.class);
    target.tv_check_order_num = Utils.findRequiredViewAsType(source, R.id.tv_check_order_num, "field 'tv_check_order_num'", TextView.class);
    target.tv_check_num = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tv_check_num'", TextView.class);
    target.app_title_right_txt = Utils.findRequiredViewAsType(source, R.id.app_title_right_txt, "field 'app_title_right_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_scan, "method 'onClick'");
    // The button is kept so unbind can remove its click listener later.
    view2131296456 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the scanner a
    // single time.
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
    CheckArrivalActivity target = this.target;
    // target doubles as a one-time guard: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout_carnumlist = null;
    target.check_recycler = null;
    target.tv_repertory_order_num = null;
    target.tv_repertory_num = null;
    target.tv_check_order_num = null;
    target.tv_check_num = null;
    target.app_title_right_txt = null;

    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
