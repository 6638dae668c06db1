/*
 * Builds the list of selectable timestamps once from the builder's range and step. It shows that
 * list in two side-by-side wheels that share one adapter, with a label between them. The first
 * wheel starts at the earliest slot and the second at the latest. On confirm, the listener
 * receives the time under each wheel, read back from the shared slot list. The Builder collects
 * context, display type, listener, step, range and whether the end is included, and create
 * attaches a PickerDialog.
 */
package com.qualaLia.widget.timeselector;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaLia.ui.views.WheelPicAdapter;
import com.qualaLia.ui.views.WheelView;

import org.jaaksi.pickerview.picker.BasePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Picks a pair of times ("from" and "to") within a date range, in steps of timeMinuteOffset minutes,
 * shown in a PickerDialog; confirming reports both to the OnTimeSelectListener.
 */
public class TimeSelectPicker extends BasePicker {

    public interface OnTimeSelectListener {
        void onTimeSelect(TimeSelectPicker picker, Date date, Date dateStart);
    }

    private final OnTimeSelectListener listener;
    /**
     * Epoch milliseconds of each selectable time, filled in the constructor and read by both
     * wheels.
     */
    private final List<Long> slots = new ArrayList<>();
    private final WheelView first;
    private final WheelView second;

    private TimeSelectPicker(Builder b) {
        super(b.context);
        listener = b.listener;
        // Converts minutes to milliseconds. The builder keeps the step at 1 or more, so the loop
        // below always advances.
        long step = b.minuteOffset * 60000L;
        // Example: start 09:00, end 10:00 and a 30-minute step give 09:00 and 09:30, plus 10:00
        // when the end is included. The list is empty if end is before start, or equal to it and
        // not included.
        for (long t = b.start; b.containsEndDate ? t <= b.end : t < b.end; t += step) {
            slots.add(t);
        }
        // Type 2 shows only hour and minute; any other type also shows the date.
        final SimpleDateFormat format = new SimpleDateFormat(b.type == 2 ? "HH:mm" : "yyyy-MM-dd HH:mm", Locale.CHINA);
        WheelPicAdapter<String> adapter = new WheelPicAdapter<String>() {
            @Override
            public int getItemsCount() {
                return slots.size();
            }

            @Override
            public String getItem(int index) {
                return format.format(new Date(slots.get(index)));
            }

            @Override
            public int indexOf(String o) {
                return -1;
            }
        };
        first = wheel(adapter, 0);
        TextView to = new TextView(mContext);
        to.setText("至");
        to.setGravity(Gravity.CENTER);
        mPickerContainer.addView(to);
        // With an empty slot list the start index is clamped to 0 rather than -1.
        second = wheel(adapter, Math.max(0, slots.size() - 1));
    }

    private WheelView wheel(WheelPicAdapter<String> adapter, int position) {
        WheelView w = new WheelView(mContext);
        w.setCyclic(false);
        w.setAdapter(adapter);
        w.setCurrentItem(position);
        mPickerContainer.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return w;
    }

    private Date at(WheelView w) {
        // With no slots it returns the current time instead of indexing into an empty list.
        return slots.isEmpty() ? new Date() : new Date(slots.get(w.getCurrentItem()));
    }

    /** The first ("from") time. */
    public Date getSelectedDates() {
        return at(first);
    }

    /** The second ("to") time. */
    public Date getSelectedDatesstart() {
        return at(second);
    }

    @Override
    public void onConfirm() {
        if (listener != null) {
            // Dates are passed in wheel order: the first wheel's time as date and the second
            // wheel's as dateStart.
            listener.onTimeSelect(this, getSelectedDates(), getSelectedDatesstart());
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private boolean containsEndDate;
        private int minuteOffset = 1;
        private long start;
        private long end;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setContainsEndDate(boolean containsEndDate) {
            this.containsEndDate = containsEndDate;
            return this;
        }

        public Builder setTimeMinuteOffset(int minuteOffset) {
            // Values below 1, zero and negatives included, become 1 so the slot loop cannot stall
            // or run backwards.
            this.minuteOffset = Math.max(1, minuteOffset);
            return this;
        }

        /**
         * Both bounds are epoch milliseconds, compared directly with the slot values.
         */
        public Builder setRangDate(long start, long end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimeSelectPicker create() {
            TimeSelectPicker picker = new TimeSelectPicker(this);
            // The PickerDialog attached here gives every picker made through create a dialog to
            // show in.
            picker.setPickerDialog(new PickerDialog());
            return picker;
        }
    }
}
