/*
 * Connects the four views that NoticeWebViewActivity uses: a web view, a bar progress indicator,
 * its surrounding layout and a circular progress view. The constructor looks each one up by id
 * under a root view and stores it in the activity's fields, and unbind later sets those fields
 * back to null.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.CircularProgressView;

public class NoticeWebViewActivity_ViewBinding implements Unbinder {
  private NoticeWebViewActivity target;

  @UiThread
  public NoticeWebViewActivity_ViewBinding(NoticeWebViewActivity target) {
    // The window's decor view is used as the root, so the lookup covers the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeWebViewActivity_ViewBinding(NoticeWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.webView_notice = Utils.findRequiredViewAsType(source, R.id.webView_notice, "field 'webView_notice'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.circularprogressview = Utils.findRequiredViewAsType(source, R.id.circularprogressview, "field 'circularprogressview'", CircularProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeWebViewActivity target = this.target;
    // Clearing target before the fields are nulled makes a second unbind call throw instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView_notice = null;
    target.progressBar = null;
    target.ll_progress = null;
    target.circularprogressview = null;
  }
}
