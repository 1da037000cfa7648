/*
 * Places child views left to right and wraps to a new row when the next child, with its horizontal
 * margins, would not fit in the width inside the padding. onMeasure measures every child and adds
 * up row widths and heights to size the view. onLayout repeats the same wrapping from the measured
 * sizes, storing the rows and their heights in rows and rowHeights before placing each child.
 * Children must carry MarginLayoutParams.
 */
package com.pelrimex.zhijwxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Rebuilt on every onLayout; row i is placed using rowHeights.get(i), so after a layout pass
     * both lists have the same length.
     */
    public ArrayList<List<View>> rows = new ArrayList<>();
    public ArrayList<Integer> rowHeights = new ArrayList();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // 根据排列后的布局结果(viewWidth,rowCount,rowHeights)来重新layout
        rows.clear();
        rowHeights.clear();
        int viewWidth = getWidth();
        int rowWidth = 0;
        int rowHeight = 0;
        List<View> row = new ArrayList<>();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // A child added in code with plain ViewGroup.LayoutParams fails this cast with
            // ClassCastException.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // With an inner width of 300, a row already 250 wide and a child 60 wide including
            // margins, 310 > 300, so the row is saved and the child starts a new one. A first
            // child wider than the inner width also wraps, which saves an empty row of height 0
            // before it.
            if (rowWidth + childWidth + lp.leftMargin + lp.rightMargin >viewWidth - getPaddingLeft() - getPaddingRight()) { // 如果即将放置的view宽度超过最大宽度,则折行
                // 保存当前行
                rowHeights.add(rowHeight);
                rows.add(row);

                rowWidth = 0;
                rowHeight = lp.topMargin+ childHeight + lp.bottomMargin;
                row = new ArrayList();
            }
            rowWidth += childWidth + lp.leftMargin + lp.rightMargin;
            rowHeight = Math.max(rowHeight, childHeight + lp.topMargin + lp.bottomMargin);
            row.add(child);
        }
        // 别忘了最后一行
        rowHeights.add(rowHeight);
        // The last row is always added, so with no children rows holds one empty row of height 0.
        rows.add(row);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            row = rows.get(i);
            rowHeight = rowHeights.get(i);
            for (int j = 0; j < row.size(); j++) {
                View child = (View) row.get(j);
                // GONE children are skipped only here; the grouping loop above still counts their
                // measured width toward the row.
                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();
            // Rows stack by their tallest child plus vertical margins, with no extra spacing
            // between rows.
            top += rowHeight;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 父容器建议的宽高
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int viewWidth = 0;
        int flowWidth = 0; // measure过程中最宽一行的宽度
        int flowHeight = 0; // measure过程中子View累加的高度

        int lineViewHeight = 0; // measure过程中当前行的高度
        int lineViewWidth = 0; // measure过程中当前行子View累加的宽度

        //遍历所有子View
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int cWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // With an UNSPECIFIED width nothing wraps, so every child stays on one row. For
            // example, children 100, 120 and 90 wide at an inner width of 250: the first two make
            // 220, and the third makes 310 > 250, so flowWidth becomes 220 and the new line starts
            // at 90.
            if (modeWidth != MeasureSpec.UNSPECIFIED && lineViewWidth + cWidth >sizeWidth - getPaddingLeft() - getPaddingRight()) { // 如果即将放置的view宽度超过最大宽度
                flowWidth = Math.max(flowWidth, lineViewWidth);
                lineViewWidth = cWidth;
                flowHeight = flowHeight + lineViewHeight;// 累加高度

                lineViewHeight = cHeight;
            } else {
                lineViewWidth += cWidth; // 累加行宽
                lineViewHeight = Math.max(lineViewHeight, cHeight); // 选择行高
            }
            // The final row is only folded in at the last child; with no children the loop never
            // runs, and the size is just the padding unless a mode is EXACTLY.
            if (i == cCount - 1) {
                flowWidth = Math.max(lineViewWidth, flowWidth);
                flowHeight = flowHeight + lineViewHeight;
            }
        }

        // AT_MOST and UNSPECIFIED both report the widest row plus horizontal padding.
        if (modeWidth == MeasureSpec.EXACTLY) {
            viewWidth = sizeWidth;
        } else {
            viewWidth = flowWidth + getPaddingLeft() + getPaddingRight();
        }

        if (modeHeight == MeasureSpec.EXACTLY) {
            // 直接指定
            flowHeight = sizeHeight;
        } else {
            flowHeight = flowHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(viewWidth, flowHeight);

    }

    /**
     * Lets layout_margin attributes from XML reach the MarginLayoutParams casts in onMeasure and
     * onLayout.
     */
    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
