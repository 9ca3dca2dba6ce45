// Stand-in for the cjj MaterialRefreshLayout library (not served by any registry): pull down to refresh, pull up at the bottom to load more.
package com.cjj;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Pull-down uses the platform SwipeRefreshLayout spinner, unlike the library, which draws its own
 * wave header and a load-more footer.
 */
public class MaterialRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean loadingMore;
    private float downY;
    private View target;

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaterialRefreshListener(final MaterialRefreshListener listener) {
        this.listener = listener;
        setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh() {
                listener.onRefresh(MaterialRefreshLayout.this);
            }
        });
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        target = child;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && loadMore && !loadingMore && listener != null
                && downY - ev.getY() > touchSlop && !target.canScrollVertically(1)) {
            loadingMore = true;
            listener.onRefreshLoadMore(this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
