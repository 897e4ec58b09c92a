/*
 * Fills ShowBigImgActivity's image field with a PhotoView and its pbLoadLocal field with a
 * ProgressBar, and forwards taps on the title's left button to btnClick.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.photoview.PhotoView;

/**
 * Binds the views and click handlers of ShowBigImgActivity, as ButterKnife does at run time. unbind() reverses
 * it and may run only once.
 */
public class ShowBigImgActivity_ViewBinding implements Unbinder {
  private ShowBigImgActivity target;

  private View view_app_title_left_btn;

  @UiThread
  public ShowBigImgActivity_ViewBinding(ShowBigImgActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowBigImgActivity_ViewBinding(final ShowBigImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given field text, when the
    // id is absent or the view is not a PhotoView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
    target.pbLoadLocal = Utils.findRequiredViewAsType(source, R.id.pb_load_local, "field 'pbLoadLocal'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'btnClick'");
    view_app_title_left_btn = view;
    // The anonymous listener captures target, which is why unbind() must detach it to release the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowBigImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.pbLoadLocal = null;

    // The constructor either set this field or threw, so it is non-null on the first unbind() and
    // needs no null check.
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
  }
}
