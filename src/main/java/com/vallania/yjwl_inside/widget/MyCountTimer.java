/*
 * Counts down on a TextView such as a resend-code button. Each tick disables it and shows the
 * remaining seconds followed by a suffix, and the finish restores its text and enables it again.
 * Most constructors chain to MyCountTimer(TextView), so they get 60 seconds at 1-second ticks and
 * the default end string. Colors and resources left at 0 count as unset and are skipped.
 */
package com.vallania.yjwl_inside.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;

public class MyCountTimer extends CountDownTimer {

    /**
     * The default length in milliseconds, so 60 seconds.
     */
    public static final int TIME_COUNT = 60000;

    private TextView btn;
    private int endStrRid;
    private int normalColor;
    private int timingColor;
    private int timingBgColor;
    private int endResId;
    /**
     * The suffix appended after the seconds on each tick. Constructors that take onTickTv replace
     * it.
     */
    private String onTickTv = "后重试";

    public MyCountTimer(long millisInFuture, long countDownInterval, TextView btn, int endStrRid) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        this.endStrRid = endStrRid;
    }

    public MyCountTimer(TextView btn) {
        super(TIME_COUNT, 1000);
        this.btn = btn;
        this.endStrRid = R.string.txt_getMsgCode_validate;
    }

    public MyCountTimer(TextView btn, int endStrRid) {
        super(TIME_COUNT, 1000);
        this.btn = btn;
        this.endStrRid = endStrRid;
    }

    public MyCountTimer(TextView tv_varify, int normalColor, int timingColor, int endResId) {
        this(tv_varify);
        this.normalColor = normalColor;
        this.timingColor = timingColor;
        this.endResId = endResId;
    }

    public MyCountTimer(TextView tv_varify, int normalColor, int timingColor, String onTickTv, int endResId, int timingBgColor) {
        this(tv_varify);
        this.normalColor = normalColor;
        this.timingColor = timingColor;
        this.endResId = endResId;
        this.timingBgColor = timingBgColor;
        this.onTickTv = onTickTv;
    }

    public MyCountTimer(TextView tv_varify, int normalColor, int timingColor) {
        this(tv_varify);
        this.normalColor = normalColor;
        this.timingColor = timingColor;
    }

    public MyCountTimer(TextView tv_varify, int normalColor, int timingColor, String onTickTv) {
        this(tv_varify);
        this.normalColor = normalColor;
        this.timingColor = timingColor;
        this.onTickTv = onTickTv;
    }
    /**
     * 计时完毕时的执行
     */
    @Override
    public void onFinish() {
        if (normalColor != 0)
            btn.setTextColor(normalColor);
        btn.setText(endStrRid);
        btn.setEnabled(true);
        // Only constructors that pass endResId set a background here; otherwise the background set
        // during ticking stays.
        if(endResId != 0) {

            btn.setBackgroundResource(endResId);
        }
    }

    /**
     * 计时过程执行
     */
    @Override
    public void onTick(long millisUntilFinished) {
        if (timingColor != 0)
            btn.setTextColor(timingColor);
        // The value is passed as a background resource ID, not as a color value.
        if (timingBgColor != 0)
            btn.setBackgroundResource(timingBgColor);
        btn.setEnabled(false);
        // Integer division truncates. For example, 59400 ms shows "59s" followed by the suffix.
        btn.setText(millisUntilFinished / 1000 + "s"+onTickTv);
    }
}
