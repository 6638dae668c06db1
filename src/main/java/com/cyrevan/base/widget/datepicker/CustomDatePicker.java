/*
 * Builds a dialog of NumberPicker wheels for picking a date, and optionally hour and minute,
 * between a start and an end time given as "yyyy-MM-dd HH:mm" strings. The constructor parses both
 * bounds. showSpecificTime and setIsLoop only take effect if called before show, since show reads
 * those flags while building the wheels. On confirm, the wheel values go into a Calendar, are
 * clamped to the bounds and are handed to the ResultHandler in the same format.
 */
package com.cyrevan.base.widget.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dialog of year, month, day (and, with showSpecificTime, hour and minute) wheels between a start
 * and an end time ("yyyy-MM-dd HH:mm"); confirming hands the picked time, kept within those
 * bounds, to the ResultHandler in the same format.
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private boolean specificTime;
    /**
     * Default true: each wheel wraps from its last value back to its first.
     */
    private boolean loop = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        startCalendar.setTime(parse(startDate));
        endCalendar.setTime(parse(endDate));
    }

    private static Date parse(String time) {
        try {
            // A new formatter per call; malformed text becomes an IllegalArgumentException
            // carrying the text.
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    public void showSpecificTime(boolean show) {
        this.specificTime = show;
    }

    public void setIsLoop(boolean isLoop) {
        this.loop = isLoop;
    }

    /** Opens the dialog at the given time. */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(parse(time));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker year = wheel(row, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR),
                selected.get(Calendar.YEAR));
        final NumberPicker month = wheel(row, 1, 12, selected.get(Calendar.MONTH) + 1);
        // The day range starts from the days in the selected month, e.g. 29 for February of a leap
        // year; the listener below keeps it in step with later year or month changes.
        final NumberPicker day = wheel(row, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
        final NumberPicker hour = wheel(row, 0, 23, selected.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minute = wheel(row, 0, 59, selected.get(Calendar.MINUTE));
        // All five wheels are built and the time ones are then dropped, so hour and minute still
        // exist for the confirm handler to reference.
        if (!specificTime) {
            row.removeView(hour);
            row.removeView(minute);
        }
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                // Setting day 1 keeps the Calendar from rolling into the next month, as it would
                // if today's day, say 31, were kept on a 30-day month before getActualMaximum.
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(dayRange);
        month.setOnValueChangedListener(dayRange);
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar c = Calendar.getInstance();
                        // clear() zeroes seconds and milliseconds so the comparison with the
                        // parsed bounds does not pick up the current time.
                        c.clear();
                        c.set(year.getValue(), month.getValue() - 1, day.getValue(),
                                specificTime ? hour.getValue() : 0, specificTime ? minute.getValue() : 0);
                        // A pick before the start or after the end is replaced by that bound, so
                        // the handler only gets times within them.
                        if (c.before(startCalendar)) {
                            c = startCalendar;
                        } else if (c.after(endCalendar)) {
                            c = endCalendar;
                        }
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(c.getTime()));
                    }
                })
                .show();
    }

    private NumberPicker wheel(LinearLayout row, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The initial value is clamped into min..max, e.g. a selected year before the start year
        // shows the start year.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(loop);
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
