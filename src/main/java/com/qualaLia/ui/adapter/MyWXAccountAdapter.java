package com.qualaLia.ui.adapter;

import java.util.ArrayList;

/**
 * The user's bound WeChat accounts. The screen offers no way to bind one, so the list stays empty.
 */
public class MyWXAccountAdapter extends TextRowAdapter<String> {

    public MyWXAccountAdapter() {
        super(new ArrayList<String>());
    }

    @Override
    void bind(Row row, String account, int position) {
        row.image(null).text(account);
    }
}
