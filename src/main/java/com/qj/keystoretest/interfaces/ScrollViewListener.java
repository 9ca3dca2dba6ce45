/*
 * Callback that MyScrollview invokes with itself plus the new and old scroll offsets.
 */
package com.qj.keystoretest.interfaces;

import com.qj.keystoretest.custom_view.MyScrollview;

public interface ScrollViewListener {
    void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy);
}
