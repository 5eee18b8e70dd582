// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with one number wheel per shown date field; only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final boolean[] type;
    private String title;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    /**
     * Shows the fields that setType switched on, starting at the set date (now by default).
     * Hidden fields keep the start value; the picked time is kept inside the range.
     */
    public void show() {
        final Calendar initial = clamp(date != null ? (Calendar) date.clone() : Calendar.getInstance());
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            int value = initial.get(FIELDS[i]);
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    // Only the year wheel follows the range; the month, day and time wheels always
                    // span their full scale, and a pick outside the range is moved to the nearer
                    // bound when OK is tapped, whereas the library narrows those wheels at the
                    // bounding dates.
                    picker.setMinValue(startDate != null ? startDate.get(Calendar.YEAR) : 1900);
                    picker.setMaxValue(endDate != null ? endDate.get(Calendar.YEAR) : 2100);
                    break;
                case Calendar.MONTH:
                    // shown as 1-12
                    picker.setMinValue(1);
                    picker.setMaxValue(12);
                    value++;
                    break;
                case Calendar.DAY_OF_MONTH:
                    picker.setMinValue(1);
                    picker.setMaxValue(initial.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case Calendar.HOUR_OF_DAY:
                    picker.setMinValue(0);
                    picker.setMaxValue(23);
                    break;
                default:
                    picker.setMinValue(0);
                    picker.setMaxValue(59);
                    break;
            }
            picker.setValue(value);
            pickers[i] = picker;
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        NumberPicker.OnValueChangeListener dayRange = (p, oldVal, newVal) -> {
            if (pickers[2] != null) {
                pickers[2].setMaxValue(compose(initial, pickers).getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(dayRange);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(dayRange);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        listener.onTimeSelect(clamp(compose(initial, pickers)).getTime(), null))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static Calendar compose(Calendar initial, NumberPicker[] pickers) {
        Calendar c = (Calendar) initial.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null || FIELDS[i] == Calendar.DAY_OF_MONTH) {
                continue;
            }
            c.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? pickers[i].getValue() - 1 : pickers[i].getValue());
        }
        int day = pickers[2] != null ? pickers[2].getValue() : initial.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (startDate != null && c.before(startDate)) {
            c.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && c.after(endDate)) {
            c.setTimeInMillis(endDate.getTimeInMillis());
        }
        return c;
    }
}
