/*
 * Adds pull-up loading to SwipeRefreshLayout. dispatchTouchEvent records where a gesture starts.
 * When a move goes upward by more than the touch slop while the list cannot scroll further down,
 * it sets the loading state through setloadingview and calls the listener's load. The caller
 * clears the state with setloadingview(false), which lets the next pull-up through.
 */
package com.qj.keystoretest.custom_view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 下拉刷新，列表到底部后上拉时通过MySendListener加载更多
 */
public class RefreshLayout extends SwipeRefreshLayout {
    /**
     * System touch slop in pixels; an upward drag shorter than this is ignored.
     */
    private final int touchSlop;
    private MySendListener listener;
    /**
     * Blocks repeated load calls, both within one gesture and until the caller clears it.
     */
    private boolean loading;
    private float downY;
    private View target;

    public interface MySendListener {
        void load();

        void loadingview(boolean a);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListen(MySendListener listener) {
        this.listener = listener;
    }

    public void setloadingview(boolean loading) {
        this.loading = loading;
        listener.loadingview(loading);
    }

    //刷新的圆圈在构造时先加入，之后加入的是列表
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Each added child replaces target, so the last child added is the one checked for
        // reaching the bottom.
        target = child;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Upward distance is measured from here. For example, a down at y=500 and a move to
            // y=470 give 30, which triggers loading if the slop is smaller.
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && listener != null && !loading && !isRefreshing()
                && downY - ev.getY() > touchSlop && !target.canScrollVertically(1)) {
            //上拉且列表已到底部
            setloadingview(true);
            listener.load();
        }
        // The event is always passed on, so pull-to-refresh and list scrolling still work.
        return super.dispatchTouchEvent(ev);
    }
}
