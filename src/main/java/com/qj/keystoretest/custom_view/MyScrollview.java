/*
 * Extends ScrollView to pass every scroll-position change on to one optional ScrollViewListener.
 * The listener is set through setScrollViewListener; with none set, it behaves like a plain
 * ScrollView.
 */
package com.qj.keystoretest.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.qj.keystoretest.interfaces.ScrollViewListener;

/**
 * 滚动时通知ScrollViewListener的ScrollView
 */
public class MyScrollview extends ScrollView {
    /**
     * Null until setScrollViewListener is called; a later call replaces the previous listener.
     */
    private ScrollViewListener scrollViewListener;

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
