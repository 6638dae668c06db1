/*
 * Puts a BaseQuickAdapter with a one-line item layout into a RecyclerView inside a Robolectric
 * activity. The list is laid out at a fixed 480 by 800 size. The tests check the bound rows and
 * the position passed to the item click listener. Each row reads "name " plus its item, so rows
 * can be matched back to data.
 */
package com.cyrevan.base.widget.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** List screens show their items through convert and open the tapped item's data position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseQuickAdapterTest {
    private RecyclerView rv;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * A one-element array lets the lambda write the clicked position; -1 means no click yet.
     */
    private final int[] clicked = {-1};

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, "name " + item);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        rv.setAdapter(adapter);
    }

    private void layout() {
        // Measuring and laying out by hand creates the child rows at once, so the children can be
        // read straight after this call.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }

    private String textAt(int child) {
        return ((TextView) rv.getChildAt(child).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void bindsItemsAndReportsClickedPosition() {
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        // addData appends after the items from setNewData, giving a, b and c in that order.
        adapter.addData(Arrays.asList("c"));
        layout();
        assertEquals(3, rv.getChildCount());
        assertEquals("name b", textAt(1));
        assertEquals("name c", textAt(2));
        // Clicking the second row reports position 1, which getItem maps back to b.
        rv.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
        assertEquals("b", adapter.getItem(clicked[0]));
    }

    @Test
    public void headerDoesNotShiftDataPositions() {
        // The header takes the first child row, so data item a is bound to child 1.
        adapter.addHeaderView(new TextView(rv.getContext()));
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        layout();
        assertEquals(3, rv.getChildCount());
        assertEquals("name a", textAt(1));
        // Child 2 shows item b. The listener gets data position 1, not child index 2, so the
        // header does not count.
        rv.getChildAt(2).performClick();
        assertEquals(1, clicked[0]);
    }
}
