/*
 * Spaces the cells of a RecyclerView grid and paints the gaps. getItemOffsets splits
 * horizontalSpan across the columns so each cell gets the same total side padding, and adds
 * verticalSpan under each row; onDraw calls the same method so it paints exactly those gaps. All
 * settings come through Builder.
 */
package com.qualaLia.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of a given colour between the cells of a grid list: horizontalSpan between columns,
 * verticalSpan between rows, and under the last row only when showLastLine is set.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final float verticalSpan;
    private final float horizontalSpan;
    private final boolean showLastLine;

    private GridItemDecoration(Builder b) {
        paint.setColor(b.color);
        verticalSpan = b.verticalSpan;
        horizontalSpan = b.horizontalSpan;
        showLastLine = b.showLastLine;
    }

    /**
     * Any layout manager other than GridLayoutManager, or none at all, counts as one column, which
     * leaves the left and right offsets at 0.
     */
    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int n = spanCount(parent);
        int pos = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A view with no adapter position reports a negative one, and its offsets are left as they
        // came in.
        if (pos < 0) {
            return;
        }
        int col = pos % n;
        outRect.left = (int) (col * horizontalSpan / n);
        // With horizontalSpan 30 and n 3, columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10,
        // 0, so each cell gives up 20 and every gap between neighbours adds up to 30.
        outRect.right = (int) (horizontalSpan - (col + 1) * horizontalSpan / n);
        // Compares row indexes: with 7 items and n 3, (7-1)/3 is 2, so only position 6 is on the
        // last row.
        boolean lastRow = pos / n == (count - 1) / n;
        outRect.bottom = lastRow && !showLastLine ? 0 : (int) verticalSpan;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect r = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(r, child, parent, state);
            // The bottom strip is widened by both side offsets so it also fills the corners where
            // the gaps meet.
            c.drawRect(child.getLeft() - r.left, child.getBottom(), child.getRight() + r.right, child.getBottom() + r.bottom, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + r.right, child.getBottom(), paint);
            c.drawRect(child.getLeft() - r.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
        }
    }

    public static class Builder {
        private int color;
        private float verticalSpan;
        private float horizontalSpan;
        /**
         * The gap under the last row is kept unless this is turned off; the colour and both spans
         * start at 0.
         */
        private boolean showLastLine = true;

        public Builder(Context context) {
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setVerticalSpan(float verticalSpan) {
            this.verticalSpan = verticalSpan;
            return this;
        }

        public Builder setHorizontalSpan(float horizontalSpan) {
            this.horizontalSpan = horizontalSpan;
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
