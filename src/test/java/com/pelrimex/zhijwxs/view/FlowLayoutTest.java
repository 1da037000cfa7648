/*
 * Builds a FlowLayout of six search tags at a fixed 300 px width, measures and lays it out, then
 * checks the rows and row heights it recorded against where the tags ended up. Each row must place
 * its tags one after another with their margins. Rows must stack by their recorded heights.
 */
package com.pelrimex.zhijwxs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrimex.zhijwxs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void searchTagsWrapIntoRowsThatFitTheWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(activity);
        for (String word : new String[]{"都市", "玄幻奇幻", "历史军事", "悬疑灵异", "科幻", "武侠仙侠"}) {
            TextView tag = (TextView) LayoutInflater.from(activity).inflate(R.layout.search_tag, flow, false);
            tag.setText(word);
            flow.addView(tag);
        }
        int width = 300;
        // With an unspecified height, the layout reports the full height of all its rows.
        flow.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, width, flow.getMeasuredHeight());

        // At 300 px the six tags cannot fit in a single row.
        assertTrue(flow.rows.size() > 1);
        int top = 0;
        int heights = 0;
        for (int i = 0; i < flow.rows.size(); i++) {
            int used = 0;
            for (View tag : flow.rows.get(i)) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tag.getLayoutParams();
                assertEquals(top + lp.topMargin, tag.getTop());
                // A tag's left edge is the widths and side margins of the earlier tags in its row
                // plus its own left margin, counted from 0.
                assertEquals(used + lp.leftMargin, tag.getLeft());
                used += tag.getWidth() + lp.leftMargin + lp.rightMargin;
            }
            assertTrue(used <= width);
            top += flow.rowHeights.get(i);
            heights += flow.rowHeights.get(i);
        }
        // The measured height is exactly the sum of the row heights, so no space is added between
        // rows.
        assertEquals(heights, flow.getMeasuredHeight());
    }
}
