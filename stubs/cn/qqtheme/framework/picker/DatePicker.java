// Stand-in for the qqtheme WheelPicker library (not served here): a year/month/day picker dialog built from NumberPickers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity activity;
    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private int year, month, day;
    private boolean cancelOutside = true;
    private int topPadding;
    private CharSequence title = "";
    private TextView titleView;
    private NumberPicker yearWheel, monthWheel, dayWheel;
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        cancelOutside = cancel;
    }

    /**
     * This is ignored here: the wheels below always share the width by weight 1.
     */
    public void setUseWeight(boolean useWeight) {
    }

    /**
     * This is ignored here. Turning the year or month wheel only clamps the other values into the
     * allowed range, whereas the library, when this is set to true, moves the lower wheels back to
     * their first item.
     */
    public void setResetWhileWheel(boolean reset) {
    }

    public void setTopPadding(int px) {
        topPadding = px;
    }

    public void setRangeStart(int y, int m, int d) {
        start = new int[]{y, m, d};
    }

    public void setRangeEnd(int y, int m, int d) {
        end = new int[]{y, m, d};
    }

    public void setSelectedItem(int y, int m, int d) {
        year = y;
        month = m;
        day = d;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public void setTitleText(CharSequence text) {
        title = text;
        if (titleView != null) titleView.setText(text);
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return pad(month);
    }

    public String getSelectedDay() {
        return pad(day);
    }

    private static String pad(int v) {
        return String.format(Locale.US, "%02d", v);
    }

    private static int daysIn(int y, int m) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void clampAndRefresh() {
        int minM = year == start[0] ? start[1] : 1, maxM = year == end[0] ? end[1] : 12;
        month = Math.max(minM, Math.min(maxM, month));
        int minD = year == start[0] && month == start[1] ? start[2] : 1;
        int maxD = year == end[0] && month == end[1] ? end[2] : daysIn(year, month);
        day = Math.max(minD, Math.min(maxD, day));
        monthWheel.setMinValue(minM);
        monthWheel.setMaxValue(maxM);
        monthWheel.setValue(month);
        dayWheel.setMinValue(minD);
        dayWheel.setMaxValue(maxD);
        dayWheel.setValue(day);
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, topPadding, 0, 0);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        root.addView(titleView);
        LinearLayout wheels = new LinearLayout(activity);
        yearWheel = new NumberPicker(activity);
        monthWheel = new NumberPicker(activity);
        dayWheel = new NumberPicker(activity);
        yearWheel.setMinValue(start[0]);
        yearWheel.setMaxValue(end[0]);
        year = Math.max(start[0], Math.min(end[0], year));
        yearWheel.setValue(year);
        clampAndRefresh();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(yearWheel, lp);
        wheels.addView(monthWheel, lp);
        wheels.addView(dayWheel, lp);
        root.addView(wheels);
        yearWheel.setOnValueChangedListener((p, o, v) -> {
            year = v;
            clampAndRefresh();
            if (wheelListener != null) wheelListener.onYearWheeled(v - start[0], getSelectedYear());
        });
        monthWheel.setOnValueChangedListener((p, o, v) -> {
            month = v;
            clampAndRefresh();
            if (wheelListener != null) wheelListener.onMonthWheeled(v - p.getMinValue(), getSelectedMonth());
        });
        dayWheel.setOnValueChangedListener((p, o, v) -> {
            day = v;
            if (wheelListener != null) wheelListener.onDayWheeled(v - p.getMinValue(), getSelectedDay());
        });
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (pickListener != null) pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        });
        root.addView(ok);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }
}
