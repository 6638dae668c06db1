/*
 * Adds a grey time line under the header's refresh text; the line stays hidden until setUpdateTime
 * formats a millisecond time as year, month, day, hour and minute in the China locale and shows
 * it.
 */
package com.cyrevan.base.widget.refresh.header;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SinaRefreshView with a second line showing when the list was last updated.
 */
public class SinaDateRefreshView extends SinaRefreshView {
    private final TextView timeText;

    public SinaDateRefreshView(Context context) {
        super(context);
        timeText = new TextView(context);
        timeText.setTextColor(Color.parseColor("#999999"));
        timeText.setVisibility(GONE);
        textColumn.addView(timeText);
    }

    /** Time in milliseconds. */
    public void setUpdateTime(long time) {
        // Each call replaces the text and makes the line visible.
        timeText.setText("最后更新：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time)));
        timeText.setVisibility(VISIBLE);
    }
}
