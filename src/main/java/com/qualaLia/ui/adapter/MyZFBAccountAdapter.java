package com.qualaLia.ui.adapter;

import java.util.ArrayList;

/**
 * The user's bound Alipay accounts. The screen offers no way to bind one, so the list stays empty.
 */
public class MyZFBAccountAdapter extends TextRowAdapter<String> {

    public MyZFBAccountAdapter() {
        super(new ArrayList<String>());
    }

    @Override
    void bind(Row row, String account, int position) {
        row.image(null).text(account);
    }
}
