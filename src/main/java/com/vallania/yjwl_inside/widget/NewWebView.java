/*
 * A WebView that calls its PlayFinish callback after every draw pass, so callers can react once
 * content has been drawn.
 */
package com.vallania.yjwl_inside.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

//自定义的webview，每次绘制后回调
public class NewWebView  extends WebView {
    PlayFinish playFinish;
    public void setDf(PlayFinish playFinish) {
        this.playFinish = playFinish;
    }
    public NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewWebView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs on every redraw, so setDf must be called before the first draw.
        playFinish.After();
    }
    public interface PlayFinish {
        void After();
    }
}
