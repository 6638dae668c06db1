/*
 * Builds a StateLayout around one content view, with a listener that counts refresh and login
 * clicks. onlyVisible asserts that exactly one child is visible and returns it. allText flattens
 * the text of that child so each state can be recognised by its wording. The tests switch between
 * states and click the error and login panels.
 */
package com.cyrevan.base.widget.statelayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Screens swap their content for loading, empty, error and login panels and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StateLayoutTest {
    private StateLayout layout;
    private View content;
    private int refreshes;
    private int logins;

    @Before
    public void setUp() {
        layout = new StateLayout(RuntimeEnvironment.getApplication(), null);
        content = new TextView(layout.getContext());
        // The content view is added as an ordinary child; showContentView must bring this same
        // instance back.
        layout.addView(content);
        layout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            public void refreshClick() {
                refreshes++;
            }

            public void loginClick() {
                logins++;
            }
        });
    }

    private View onlyVisible() {
        View shown = null;
        int visible = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown = layout.getChildAt(i);
                visible++;
            }
        }
        // Fails if two panels, or none, are visible at once.
        assertEquals(1, visible);
        return shown;
    }

    /**
     * Joins TextView texts depth first, buttons included. A view that is neither a TextView nor a
     * ViewGroup adds nothing.
     */
    private static String allText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(allText(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void showsOneStateAtATime() {
        layout.showLoadingView("正在加载...");
        assertEquals("正在加载...", allText(onlyVisible()));
        layout.showEmptyView();
        // With no text given, the empty panel shows its default wording.
        assertEquals("暂无数据", allText(onlyVisible()));
        layout.showContentView();
        assertSame(content, onlyVisible());
    }

    @Test
    public void errorRetriesAndLoginAsksLogin() {
        layout.showErrorView();
        View error = onlyVisible();
        // The whole error panel is the click target for a retry.
        error.performClick();
        assertEquals(1, refreshes);
        layout.showLoginView();
        ViewGroup login = (ViewGroup) onlyVisible();
        // Clicks every Button directly inside the login panel; the assertion then expects
        // loginClick to have run exactly once.
        for (int i = 0; i < login.getChildCount(); i++) {
            if (login.getChildAt(i) instanceof Button) {
                login.getChildAt(i).performClick();
            }
        }
        assertEquals(1, logins);
    }
}
