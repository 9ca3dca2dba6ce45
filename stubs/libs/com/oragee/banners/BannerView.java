// Stand-in for the oragee banners library's BannerView (not served by any registry): pages through the given views, looping on a timer.
package com.oragee.banners;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class BannerView extends FrameLayout {
    private static final int DELAY = 3000;
    private final ViewPager pager;
    private boolean loop;
    private final Runnable next = new Runnable() {
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 0) pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            postDelayed(this, DELAY);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewList(final List<View> views) {
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return views.size();
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void startLoop(boolean loop) {
        this.loop = loop;
        removeCallbacks(next);
        if (loop) postDelayed(next, DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop(loop);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
