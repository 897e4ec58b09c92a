// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): a modal dialog
// with one NumberPicker per shown field (year, month, day, hour, minute, second; tagged with those
// names), limited to the builder's range; confirm hands the chosen Date to the
// OnTimeSelectListener, cancel runs the cancel listener; both close it. Only show() is called.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] NAMES = {"year", "month", "day", "hour", "minute", "second"};

    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    /** The chosen value of each field; the month counts from 1 as it is shown. */
    private final int[] values = new int[6];

    public TimePickerView(Context context, final OnTimeSelectListener selectListener,
                          final View.OnClickListener cancelListener, boolean[] type,
                          Calendar date, Calendar startDate, Calendar endDate) {
        start = startDate;
        end = endDate;
        Calendar initial = date != null ? date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = initial.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        final Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        final Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (type == null || i >= type.length || !type[i]) continue;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setTag(NAMES[i]);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // A wheel stops at its ends (a value set beyond them is held at the end, not wrapped).
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                    fitToRange();
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        fitToRange();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) cancelListener.onClick(v);
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readWheels();
                fitToRange();
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
                dialog.dismiss();
                if (selectListener != null) selectListener.onTimeSelect(chosen.getTime(), v);
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    private void readWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) values[i] = wheels[i].getValue();
        }
    }

    /**
     * Keeps every field within the range, field by field from the year down: a field is bounded
     * by the start (or end) only while all larger fields equal the start's (or end's).
     */
    private void fitToRange() {
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < 6; i++) {
            int min = natural(i, true);
            int max = natural(i, false);
            if (atStart) min = Math.max(min, start.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (atEnd) max = Math.min(max, end.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (max < min) max = min;
            values[i] = Math.max(min, Math.min(max, values[i]));
            atStart = atStart && values[i] == start.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            atEnd = atEnd && values[i] == end.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                // Narrowing first avoids a value outside the new bounds while they change.
                wheel.setMinValue(Math.min(wheel.getMinValue(), min));
                wheel.setMaxValue(max);
                wheel.setMinValue(min);
                wheel.setValue(values[i]);
            }
        }
    }

    private int natural(int field, boolean min) {
        switch (field) {
            case 0:
                return min ? 1900 : 2100;
            case 1:
                return min ? 1 : 12;
            case 2:
                if (min) return 1;
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return min ? 0 : 23;
            default:
                return min ? 0 : 59;
        }
    }
}
