/*
 * Extends ExpandableListView with fade animations and a measuring rule. expandGroupWithAnimation
 * expands at once and fades the new child rows in from a posted task, so the rows created by the
 * expansion can be found. collapseGroupWithAnimation fades the visible child rows out first and
 * collapses the group only after the same delay. The nested adapter sends child views and counts
 * to its abstract getReal methods.
 */
package com.qj.keystoretest.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组展开、收起时带淡入淡出动画的ExpandableListView；放在ScrollView中时显示全部条目
 */
public class AnimatedExpandableListView extends ExpandableListView {
    /**
     * Fade length in milliseconds, used for both fade directions and for the collapse delay.
     */
    private static final int DURATION = 200;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ScrollView parent measures with UNSPECIFIED height, which would show only one row.
        // Switching to AT_MOST with a huge bound makes the list measure and take the full height
        // of all rows. The value is shifted right by 2 because MeasureSpec keeps its mode in the
        // top two bits, so the size must stay below 2^30.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean expandGroupWithAnimation(final int groupPos) {
        // Returns expandGroup's result, which is false when the group was already expanded.
        boolean expanded = expandGroup(groupPos);
        post(new Runnable() {
            public void run() {
                // Only rows on screen start transparent and fade in; if none are visible, nothing
                // animates.
                for (View child : visibleChildren(groupPos)) {
                    child.setAlpha(0);
                    child.animate().alpha(1).setDuration(DURATION);
                }
            }
        });
        return expanded;
    }

    public boolean collapseGroupWithAnimation(final int groupPos) {
        final List<View> children = visibleChildren(groupPos);
        // With no visible children, for example when the group is already collapsed or scrolled
        // off screen, the collapse happens at once and returns its own result.
        if (children.isEmpty()) {
            return collapseGroup(groupPos);
        }
        for (View child : children) {
            child.animate().alpha(0).setDuration(DURATION);
        }
        // The real collapse waits DURATION ms so the fade can finish. Alpha is restored first
        // because these views will be recycled for other rows, which would otherwise appear
        // invisible.
        postDelayed(new Runnable() {
            public void run() {
                for (View child : children) {
                    child.animate().cancel();
                    child.setAlpha(1);
                }
                collapseGroup(groupPos);
            }
        }, DURATION);
        // Returns true before the collapse has actually happened.
        return true;
    }

    private List<View> visibleChildren(int groupPos) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // The child view at index i sits at flat position firstVisible + i; with first visible
            // position 5, view index 2 is flat position 7. That position is then unpacked into
            // group and child parts.
            long packed = getExpandableListPosition(getFirstVisiblePosition() + i);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD && getPackedPositionGroup(packed) == groupPos) {
                children.add(getChildAt(i));
            }
        }
        return children;
    }

    /**
     * 子条目的视图和数量由getRealChildView、getRealChildrenCount提供
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        /**
         * Forwards to getRealChildView, so subclasses supply their child rows there instead.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        /**
         * Forwards to getRealChildrenCount, so subclasses implement that instead of
         * getChildrenCount.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
