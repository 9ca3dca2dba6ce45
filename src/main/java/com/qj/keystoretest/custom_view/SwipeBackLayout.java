/*
 * Wraps an Activity's content so that a rightward drag starting near the left edge slides the
 * content, and past a third of the width finishes the Activity. attachToActivity must run after
 * the content exists, because it moves the decor view's first child into this layout.
 * onInterceptTouchEvent decides from the down point and the drag direction whether to take the
 * gesture. onTouchEvent then moves the content and, on release, animates it out or back.
 */
package com.qj.keystoretest.custom_view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 右滑关闭界面：从屏幕左边缘向右滑过三分之一宽度时关闭Activity
 */
public class SwipeBackLayout extends FrameLayout {
    private static final int DURATION = 200;
    private final int edge;
    private final int touchSlop;
    private Activity activity;
    private View content;
    private boolean fromEdge;
    private float downX;
    private float downY;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Width of the edge zone is 24dp in pixels, for example 72px at density 3.
        edge = (int) (24 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 把Activity的内容移到本布局中
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view's first child is taken out of the decor and added here, and this layout
        // then goes into the decor, so the original content now lives inside this layout.
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // Only a down inside the edge zone can start a swipe.
            fromEdge = downX < edge;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            // The gesture is taken only when the horizontal move passes the touch slop and is
            // larger than the vertical move. For example, dx=30 with dy=10 intercepts, while dx=30
            // with dy=40 leaves the gesture to the children.
            return fromEdge && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!fromEdge) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0 so the content never moves left of its resting place.
                content.setTranslationX(Math.max(0, ev.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // For example, a width of 1080 needs more than 360px of travel to close the
                // Activity.
                if (content.getTranslationX() > getWidth() / 3f) {
                    content.animate().translationX(getWidth()).setDuration(DURATION).withEndAction(new Runnable() {
                        public void run() {
                            activity.finish();
                            // Passing 0, 0 turns off the window exit animation, because the
                            // content has already slid off screen.
                            activity.overridePendingTransition(0, 0);
                        }
                    });
                } else {
                    content.animate().translationX(0).setDuration(DURATION);
                }
                break;
        }
        return true;
    }
}
