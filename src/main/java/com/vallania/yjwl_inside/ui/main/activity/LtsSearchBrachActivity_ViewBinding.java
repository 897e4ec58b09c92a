/*
 * Butter Knife binding for LtsSearchBrachActivity: the constructor looks up the search box,
 * refresh layout and list by id and stores them in the activity's fields. It also routes clicks on
 * the title's left button to the activity's onClick through a debouncing listener. unbind reverses
 * all of this, and a second call throws because the target has already been cleared.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class LtsSearchBrachActivity_ViewBinding implements Unbinder {
  private LtsSearchBrachActivity target;

  private View appTitleLeftBtnView;

  @UiThread
  public LtsSearchBrachActivity_ViewBinding(LtsSearchBrachActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LtsSearchBrachActivity_ViewBinding(final LtsSearchBrachActivity target, View source) {
    this.target = target;

    View view;
    target.edit_btn_search = Utils.findRequiredViewAsType(source, R.id.edit_btn_search, "field 'edit_btn_search'", EditText.class);
    target.brach_search_refresh_layout = Utils.findRequiredViewAsType(source, R.id.brach_search_refresh_layout, "field 'brach_search_refresh_layout'", SmartRefreshLayout.class);
    target.recycler_search_brach = Utils.findRequiredViewAsType(source, R.id.recycler_search_brach, "field 'recycler_search_brach'", RecyclerView.class);
    // Kept in a field so unbind can detach the listener later.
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
    LtsSearchBrachActivity target = this.target;
    // The target is nulled first, which is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_btn_search = null;
    target.brach_search_refresh_layout = null;
    target.recycler_search_brach = null;

    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
  }
}
