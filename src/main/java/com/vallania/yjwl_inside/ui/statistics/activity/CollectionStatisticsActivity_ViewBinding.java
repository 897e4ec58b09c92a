/*
 * Connects CollectionStatisticsActivity to its layout. The constructor looks up each annotated
 * field's view, with the window's decor view as the root when none is given. It also attaches
 * debounced click listeners that forward three views to the activity's onViewClicked. The three
 * clickable views are stored here only so that unbind can remove their listeners. unbind clears
 * the activity's fields and the listeners, and it may be called only once.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class CollectionStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CollectionStatisticsActivity target;

  private View view2131297430;

  private View view2131297431;

  private View view2131296356;

  @UiThread
  public CollectionStatisticsActivity_ViewBinding(CollectionStatisticsActivity target) {
    // Searches the whole window, so every bound id must exist somewhere in the activity's current
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionStatisticsActivity_ViewBinding(final CollectionStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing or of the
    // wrong type, so layout changes surface here.
    target.tv_collection_statistice = Utils.findRequiredViewAsType(source, R.id.tv_collection_statistice, "field 'tv_collection_statistice'", TextView.class);
    target.v_collection_statistice = Utils.findRequiredView(source, R.id.v_collection_statistice, "field 'v_collection_statistice'");
    target.tv_collection_statistice_batch = Utils.findRequiredViewAsType(source, R.id.tv_collection_statistice_batch, "field 'tv_collection_statistice_batch'", TextView.class);
    target.v_collection_statistice_batch = Utils.findRequiredView(source, R.id.v_collection_statistice_batch, "field 'v_collection_statistice_batch'");
    target.tv_btn_collection_filtrate = Utils.findRequiredViewAsType(source, R.id.tv_btn_collection_filtrate, "field 'tv_btn_collection_filtrate'", TextView.class);
    target.tv_btn_collection_filtrate_batch = Utils.findRequiredViewAsType(source, R.id.tv_btn_collection_filtrate_batch, "field 'tv_btn_collection_filtrate_batch'", TextView.class);
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    view = Utils.findRequiredView(source, R.id.ll_collection_statistice, "method 'onViewClicked'");
    view2131297430 = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that come in quick succession,
    // so a double tap cannot switch tabs or call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection_statistice_batch, "method 'onViewClicked'");
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view2131296356 = view;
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
    CollectionStatisticsActivity target = this.target;
    // A second call throws instead of failing on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_collection_statistice = null;
    target.v_collection_statistice = null;
    target.tv_collection_statistice_batch = null;
    target.v_collection_statistice_batch = null;
    target.tv_btn_collection_filtrate = null;
    target.tv_btn_collection_filtrate_batch = null;
    target.v_top = null;

    // Removing the listeners drops their references to the activity through target, so the views
    // no longer keep it alive.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
