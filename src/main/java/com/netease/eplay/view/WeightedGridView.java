/*
 * Lays children out row by row, one per cell, in a grid whose column and row edges come from
 * cumulative end arrays. onMeasure fixes the view's size and measures each child to exactly its
 * cell. onLayout walks the same cells again to place the children. One cell may span several
 * columns.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按权重排的网格：子 view 依次填入各格；列宽、行高按给定的累计结束位置分配，
 * 高度不定时按总宽高之比定高
 */
public class WeightedGridView extends ViewGroup {

    private int rows = 1, cols = 1;
    /**
     * Cumulative ends: colEnds needs at least cols entries and rowEnds at least rows, because each
     * cell reads the entry for its far edge.
     */
    private int[] colEnds = {1}, rowEnds = {1};
    /**
     * -1 means no cell spans.
     */
    private int spanRow = -1, spanCol = -1, span = 1;

    public WeightedGridView(Context context) {
        super(context);
    }

    public WeightedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setGrid(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
        requestLayout();
    }

    public void setGridEndPositions(int[] colEnds, int[] rowEnds) {
        this.colEnds = colEnds;
        this.rowEnds = rowEnds;
        requestLayout();
    }

    /** 第 row 行第 col 格横跨 span 列 */
    public void setSpecialGridColSpan(int row, int col, int span) {
        this.spanRow = row;
        this.spanCol = col;
        this.span = span;
        requestLayout();
    }

    private int edge(int[] ends, int index, int size) {
        // Example: colEnds {1, 3} with width 300 gives 0 for index 0, 100 for index 1 and 300 for
        // index 2.
        return index == 0 ? 0 : size * ends[index - 1] / ends[ends.length - 1];
    }

    /** 依次量出或摆放每个子 view 的格子 */
    private void forEachCell(int width, int height, boolean layout) {
        int row = 0, col = 0;
        // The loop stops once all rows are filled, so children past the last cell are neither
        // measured nor placed.
        for (int i = 0; i < getChildCount() && row < rows; i++) {
            int colSpan = (row == spanRow && col == spanCol) ? span : 1;
            // Math.min keeps a span from running past the last column.
            int l = edge(colEnds, col, width), r = edge(colEnds, Math.min(col + colSpan, cols), width);
            int t = edge(rowEnds, row, height), b = edge(rowEnds, row + 1, height);
            View child = getChildAt(i);
            if (layout) {
                child.layout(l, t, r, b);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
            }
            // A spanning cell uses up its columns, so the next child starts after it.
            col += colSpan;
            if (col >= cols) {
                col = 0;
                row++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height, the height follows the width by the total row and column
        // weights: colEnds {1, 3} and rowEnds {2} with width 300 give 200.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : width * rowEnds[rowEnds.length - 1] / colEnds[colEnds.length - 1];
        forEachCell(width, height, false);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the view's own size, because child positions are relative to this view.
        forEachCell(r - l, b - t, true);
    }
}
