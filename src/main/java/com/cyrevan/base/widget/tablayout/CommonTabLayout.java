/*
 * Builds a row of equal-width tabs from a list of CustomTabEntity and keeps the selected one
 * styled. setTabData rebuilds every tab view, then updateTabStyles applies icons and title colours
 * based on currentTab. A tap selects the tab and calls onTabSelect, or calls onTabReselect when
 * the tab is already current. Badges are MsgView children shown and hidden by position.
 * updateTabStyles and getMsgView find views by fixed child indexes, so the layout built in
 * setTabData must keep that order.
 */
package com.cyrevan.base.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevan.base.widget.tablayout.listener.CustomTabEntity;
import com.cyrevan.base.widget.tablayout.listener.OnTabSelectListener;
import com.cyrevan.base.widget.tablayout.widget.MsgView;

import java.util.ArrayList;

/**
 * Row of equal tabs (icon over title, with an unread badge) without a ViewPager of its own: a tap
 * selects the tab and tells the listener, which switches the page.
 */
public class CommonTabLayout extends FrameLayout {
    private final LinearLayout tabsContainer;
    /**
     * Own copy of the entries, filled by setTabData; its indexes match the tab views in
     * tabsContainer.
     */
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;
    private final int textSelectColor = Color.parseColor("#1AB324");
    private final int textUnselectColor = Color.parseColor("#888888");

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntities);
        tabsContainer.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < this.tabEntities.size(); i++) {
            // Each tab is a frame whose child 0 is the column (icon at 0, title at 1) and whose
            // child 1 is the badge; updateTabStyles and getMsgView rely on these indexes.
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            column.addView(icon);
            TextView title = new TextView(getContext());
            title.setText(this.tabEntities.get(i).getTabTitle());
            column.addView(title);
            tab.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(GONE);
            // Badge 16 dp high at the top centre, pushed right by a 16 dp left margin so it sits
            // right of centre; at density 2 both values are 32 px.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density),
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.leftMargin = (int) (16 * density);
            tab.addView(msg, lp);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on another tab restyles first, then tells the listener; a tap on the
                    // selected tab only reports a reselect.
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally; for example, four tabs on 1080 px get
            // 270 px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Keeps the selection inside a shorter list: with currentTab 3 and two new entries it
        // falls back to 0. An empty list also sets 0, and then no tab exists.
        if (currentTab >= this.tabEntities.size()) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LinearLayout column = (LinearLayout) ((FrameLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            ImageView icon = (ImageView) column.getChildAt(0);
            // An icon id of 0 hides the icon, leaving only the title.
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(GONE);
            }
            ((TextView) column.getChildAt(1)).setTextColor(selected ? textSelectColor : textUnselectColor);
            tabsContainer.getChildAt(i).setSelected(selected);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Selects a tab without telling the listener. */
    public void setCurrentTab(int currentTab) {
        // There is no range check here: an index that matches no tab leaves every tab unselected.
        this.currentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private MsgView getMsgView(int position) {
        return (MsgView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    /** Shows the unread count on a tab; 0 or less shows a plain dot. */
    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        // An empty text gives the plain dot form; any positive count is shown as digits.
        msg.setText(num > 0 ? String.valueOf(num) : "");
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }
}
