/*
 * The grid always has five cells, one for each name in NAMES. Each cell's state text comes from
 * one of three sources, chosen by position. The setters store those sources and redraw, and
 * tapping any cell except the first opens the matching certification form.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;

import com.garrefen.router.JumpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's certifications, one grid cell each: membership, then the shop-keeper, worker and
 * expert states (in that order, as setData gets them), then the rider state. A certification cell opens its form.
 */
public class MyCertificationAdapter extends TextRowAdapter<String> {

    /**
     * Positions here are fixed: 0 is membership, 1 to 3 take their states from setData, and the
     * last one is the rider.
     */
    private static final String[] NAMES = {"会员", "店主认证", "工人认证", "专家认证", "小哥认证"};
    /**
     * Copied from setData, so later changes to the caller's list have no effect until setData is
     * called again.
     */
    private final List<String> states = new ArrayList<>();
    private boolean member;
    private int riderStatus;

    /**
     * The data list is filled from NAMES alone, so getCount is always 5 whatever states arrive.
     */
    public MyCertificationAdapter(Context context) {
        super(new ArrayList<String>());
        data.addAll(Arrays.asList(NAMES));
    }

    /**
     * The list must follow the order shop keeper, worker, expert: the first entry fills position
     * 1.
     */
    public void setData(List<String> states) {
        this.states.clear();
        this.states.addAll(states);
        notifyDataSetChanged();
    }

    public void setMember(boolean member) {
        this.member = member;
        notifyDataSetChanged();
    }

    public void setRiderStatus(int riderStatus) {
        this.riderStatus = riderStatus;
        notifyDataSetChanged();
    }

    @Override
    boolean isCell() {
        return true;
    }

    @Override
    void bind(Row row, String name, int position) {
        String state;
        if (position == 0) {
            state = member ? "已开通" : "未开通";
        } else if (position == NAMES.length - 1) {
            // Status 0, 1 and 2 map to not certified, under review and approved; any other value,
            // 3 or -1 for example, shows the failed label.
            state = riderStatus == 0 ? "未认证" : riderStatus == 1 ? "审核中" : riderStatus == 2 ? "审核通过" : "审核失败";
        } else {
            // The cell at position 2 reads states index 1. A shorter list, or none set yet, leaves
            // the state blank instead of throwing.
            state = position - 1 < states.size() ? states.get(position - 1) : "";
        }
        row.image(null).text(name, state);
        // Position 0 gets a null listener, so a recycled cell does not keep the listener of a
        // certification cell. The lambda captures this bind's position.
        row.setOnClickListener(position == 0 ? null : v -> {
            Context c = v.getContext();
            // Positions 1, 2 and 3 open the shop keeper, worker and expert forms; only position 4
            // reaches the final else, which opens the rider form.
            if (position == 1) JumpUtils.Companion.startMerchantAuth(c);
            else if (position == 2) JumpUtils.Companion.startWokerAuth(c);
            else if (position == 3) JumpUtils.Companion.startExpertAuth(c);
            else JumpUtils.Companion.startRiderAuth(c);
        });
    }
}
