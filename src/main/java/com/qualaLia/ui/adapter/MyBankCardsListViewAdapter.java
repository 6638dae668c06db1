/*
 * Shows each bank card as a text-only row through TextRowAdapter.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;

import com.qualaLia.entity.BankCardBean;

import java.util.List;

/**
 * Bank cards: bank and card number.
 */
public class MyBankCardsListViewAdapter extends TextRowAdapter<BankCardBean> {

    public MyBankCardsListViewAdapter(Context context, List<BankCardBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, BankCardBean item, int position) {
        // The opening bank is the first line and the card number the second, shown exactly as
        // stored.
        row.image(null).text(item.getOpenBank(), item.getBankCardNo());
    }
}
