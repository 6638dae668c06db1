package com.qualaLia.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaLia.utils.LanHanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters that have no item layout of their own: each row is built in code
 * (an optional image and up to three lines of text) and bind() fills it from the item.
 */
abstract class TextRowAdapter<T> extends BaseAdapter {

    protected List<T> data;

    TextRowAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Grid cells put the image above the centred text; list rows put it on the left. */
    boolean isCell() {
        return false;
    }

    abstract void bind(Row row, T item, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext(), isCell());
        bind(row, getItem(position), position);
        return row;
    }

    static final class Row extends LinearLayout {
        final ImageView image;
        final TextView[] lines = new TextView[3];

        Row(Context context, boolean cell) {
            super(context);
            float dp = context.getResources().getDisplayMetrics().density;
            int pad = (int) (10 * dp);
            setPadding(pad, pad, pad, pad);
            setOrientation(cell ? VERTICAL : HORIZONTAL);
            setGravity(cell ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = (int) ((cell ? 48 : 72) * dp);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(0, 0, cell ? 0 : pad, cell ? pad / 2 : 0);
            addView(image, lp);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setGravity(cell ? Gravity.CENTER_HORIZONTAL : Gravity.START);
            for (int i = 0; i < lines.length; i++) {
                lines[i] = new TextView(context);
                lines[i].setTextSize(i == 0 ? 15 : 13);
                lines[i].setTextColor(i == 0 ? Color.BLACK : Color.GRAY);
                texts.addView(lines[i]);
            }
            addView(texts, new LayoutParams(cell ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, cell ? 0 : 1));
        }

        /** Shows the image at url, or hides the image when url is null. */
        Row image(String url) {
            image.setVisibility(url == null ? GONE : VISIBLE);
            if (url != null) {
                LanHanUtils.loadImg(url, image);
            }
            return this;
        }

        /** Sets the text lines in order; a null line is hidden. */
        Row text(CharSequence... texts) {
            for (int i = 0; i < lines.length; i++) {
                CharSequence t = i < texts.length ? texts[i] : null;
                lines[i].setVisibility(t == null ? GONE : VISIBLE);
                lines[i].setText(t);
            }
            return this;
        }
    }
}
