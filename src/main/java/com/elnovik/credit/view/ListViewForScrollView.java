/*
 * A ListView that measures all of its rows and reports their combined height, so inside a
 * ScrollView it shows every row and leaves the scrolling to its parent.
 */
package com.elnovik.credit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewForScrollView extends ListView {

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As in GridViewInScrollView: AT_MOST with the largest size measures every row, so the
        // list takes its full height inside a ScrollView.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Only the height spec is replaced; the width spec from the parent passes through
        // unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
