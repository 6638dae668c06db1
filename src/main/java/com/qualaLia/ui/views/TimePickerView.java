/*
 * Shows a bottom-anchored dialog with a cancel/confirm bar and five numeric wheels for year,
 * month, day, hour and minute. All five wheels are always built, but only those the Type selects
 * are added to the layout. setTime fills every wheel's range and position from one Calendar and
 * clamps the year to the range. Any wheel selection runs updateDays, which resizes the day wheel
 * to fit the picked month. On confirm, getSelectedTime reads all five wheels into one Date for the
 * listener, so hidden wheels still supply the values setTime last gave them; both buttons then
 * dismiss the dialog.
 */
package com.qualaLia.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom date/time picker (Android-PickerView 2.x API): one wheel per field of the chosen Type;
 * "确定" reports the picked date to the OnTimeSelectListener.
 */
public class TimePickerView {

    /**
     * Each constant decides which wheels go into the row; the mapping is the shown array in the
     * constructor.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    /**
     * FIELDS and LABELS run parallel to the wheels array: index 0 is year through index 4 minute,
     * and getSelectedTime writes wheel i into FIELDS[i].
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] LABELS = {"年", "月", "日", "时", "分"};

    private final Dialog dialog;
    /**
     * All five wheels exist even when hidden, because setTime, updateDays and getSelectedTime
     * index every one of them.
     */
    private final WheelView[] wheels = new WheelView[5];
    /**
     * Holds the last date given to setTime; setRange rebuilds the wheels from it.
     */
    private final Calendar time = Calendar.getInstance();
    /**
     * Inclusive bounds of the year wheel, whose items run from startYear to endYear.
     */
    private int startYear = 1900;
    private int endYear = 2100;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        // Both buttons take weight 1 with zero width, so they split the bar in half; cancel is
        // built with confirm false.
        bar.addView(button(context, "取消", false), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(context, "确定", true), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        // One flag per wheel. HOURS_MINS gives {false, false, false, true, true} and YEAR_MONTH
        // gives {true, true, false, false, false}; the month wheel shows for every type except
        // HOURS_MINS.
        boolean[] shown = {type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH,
                type != Type.HOURS_MINS, type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.MONTH_DAY_HOUR_MIN,
                type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN,
                type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN};
        for (int i = 0; i < 5; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setLabel(LABELS[i]);
            // Every wheel, not just year and month, triggers updateDays; it rebuilds the day wheel
            // only when the length changes.
            wheels[i].setOnItemSelectedListener(index -> updateDays());
            // A hidden wheel is still created and filled, which keeps getSelectedTime's five reads
            // valid.
            if (shown[i]) {
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        root.addView(row);
        dialog.setContentView(root);
        // getWindow can return null, in which case the bottom gravity and full width are skipped.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Must come after the loop, because setTime sets an adapter on every wheel.
        setTime(new Date());
    }

    /**
     * The confirm flag sets both the text alignment and whether a click reports the time before
     * dismissing.
     */
    private TextView button(Context context, String text, final boolean confirm) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(confirm ? Gravity.END : Gravity.START);
        // Converts 12dp to pixels, e.g. 36 px at density 3.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(v -> {
            // With no listener set, confirm only dismisses, the same as cancel.
            if (confirm && listener != null) {
                listener.onTimeSelect(getSelectedTime());
            }
            dialog.dismiss();
        });
        return tv;
    }

    /**
     * Rebuilds every wheel around the stored time. With a range of 2000 to 2010 and a stored year
     * of 2024, the year wheel lands on 2010 while time itself keeps 2024.
     */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        setTime(time.getTime());
    }

    public void setTime(Date date) {
        // A null date means the current moment.
        time.setTime(date == null ? new Date() : date);
        // Clamps the year into the range: with 1900 to 2100, 2024 stays 2024 and 1850 becomes
        // 1900.
        int year = Math.max(startYear, Math.min(endYear, time.get(Calendar.YEAR)));
        int[] min = {startYear, 1, 1, 0, 0};
        // The day wheel's length is the real length of time's month, e.g. 30 for April.
        int[] max = {endYear, 12, time.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59};
        // Calendar months count from 0, so one is added to match the 1 to 12 wheel.
        int[] value = {year, time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)};
        for (int i = 0; i < 5; i++) {
            // NumericAdapter item i is min + i, so the position is value minus min; year 2024 with
            // startYear 1900 is item 124.
            wheels[i].setAdapter(new NumericAdapter(min[i], max[i]));
            wheels[i].setCurrentItem(value[i] - min[i]);
        }
    }

    /**
     * Applies to hidden wheels too.
     */
    public void setCyclic(boolean cyclic) {
        for (WheelView w : wheels) {
            w.setCyclic(cyclic);
        }
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Reads the number under wheel i's center; the cast relies on the wheel holding a
     * NumericAdapter, the only adapter this class sets.
     */
    private int value(int i) {
        return (Integer) wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
    }

    private void updateDays() {
        // Clearing and setting day 1 makes getActualMaximum measure the chosen month without a
        // carried-over day such as 31 rolling into the next month.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, 1);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Keeps the picked day when it still fits, otherwise uses the month's last day, e.g. 31 in
        // a 30-day month becomes 30.
        int day = Math.min(value(2), maxDay);
        // Rebuilds only when the length differs, so moving between months of equal length leaves
        // the day wheel untouched.
        if (wheels[2].getItemsCount() != maxDay) {
            wheels[2].setAdapter(new NumericAdapter(1, maxDay));
            wheels[2].setCurrentItem(day - 1);
        }
    }

    Date getSelectedTime() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds and any field that is not set below.
        c.clear();
        for (int i = 0; i < 5; i++) {
            // The month wheel shows 1 to 12, and Calendar expects 0 to 11.
            c.set(FIELDS[i], i == 1 ? value(i) - 1 : value(i));
        }
        return c.getTime();
    }

    /**
     * Serves the inclusive range min to max: getItemsCount is max - min + 1, getItem(i) is min + i
     * and indexOf reverses it, so 1 to 12 gives 12 items with getItem(0) equal to 1.
     */
    private static class NumericAdapter implements WheelPicAdapter<Integer> {
        private final int min;
        private final int max;

        NumericAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
