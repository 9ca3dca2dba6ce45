/*
 * Builds a row of equal-width text tabs for a ViewPager. initData creates one TextView per title,
 * and clicking a tab moves the pager to that index. A page-change listener recolors the tabs,
 * using colorPrimary for the selected one and shenHui for the rest. Calling initData again
 * rebuilds the tabs, and each call registers its own page-change listener.
 */
package com.qj.keystoretest.custom_view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qj.keystoretest.R;

/**
 * ViewPager的标题栏：点击标题切换页面，选中的标题跟随页面变色
 */
public class ViewPagerTitle extends LinearLayout {

    public ViewPagerTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initData(String[] titles, final ViewPager pager, int defaultIndex) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Copied into a final local so that each anonymous click listener keeps its own index.
            final int index = i;
            title.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Colors the starting tab right away, because onPageSelected only fires on later page
        // changes.
        select(defaultIndex);
    }

    private void select(int position) {
        // Child indexes match page indexes, since initData adds one TextView per title in order.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.colorPrimary : R.color.shenHui));
        }
    }
}
