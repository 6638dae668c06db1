/*
 * Shows one balance record per row through TextRowAdapter, as text only, with the record date
 * formatted for display.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;

import com.qualaLia.entity.BalanceRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Balance records: what, when and the amount.
 */
public class BalanceDetailsAdapter extends TextRowAdapter<BalanceRecordBean> {

    /**
     * A single formatter shared by every instance; it prints the date down to minutes, with no
     * seconds.
     */
    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public BalanceDetailsAdapter(Context context, List<BalanceRecordBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, BalanceRecordBean item, int position) {
        // image(null) hides the image view. The remark is the first line, the formatted date the
        // second, and String.valueOf turns the amount into the third.
        row.image(null).text(item.getRemark(), DATE.format(new Date(item.getRecordDate())), String.valueOf(item.getAmount()));
    }
}
