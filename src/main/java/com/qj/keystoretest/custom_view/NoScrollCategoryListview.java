/*
 * A ListView that measures itself tall enough to show all its rows, so it can sit inside a
 * ScrollView without scrolling on its own.
 */
package com.qj.keystoretest.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的ListView：在ScrollView中显示全部条目
 */
public class NoScrollCategoryListview extends ListView {

    public NoScrollCategoryListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with this very large size lets the list take its full content height; the shift
        // keeps the size clear of the two mode bits of a MeasureSpec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
