/*
 * Turns a dp spacing into pixels once and gives every item the same inset on all four sides.
 * Neighbours then sit a full spacing apart, and the grid's outer edge gets half of it.
 */
package com.ixlerel.dev392513.app949110;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Keeps the given spacing between a grid's cells: half of it on each side of every cell.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
    private final int halfSpacing;

    public SpacingItemDecoration(Context context, float dp)
    {
        // Cut toward zero: 4 dp at density 1 is 4 px, giving 2 px on each side and a 4 px gap
        // between cells.
        halfSpacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
