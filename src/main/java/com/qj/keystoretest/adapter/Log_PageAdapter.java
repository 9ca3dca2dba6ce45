/*
 * Serves a fixed list of fragments to a ViewPager by position, with the page count equal to the
 * list size.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 登录页面的两个Fragment
 */
public class Log_PageAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    /**
     * The context argument is not stored; only the fragment list is kept, by reference.
     */
    public Log_PageAdapter(FragmentManager fm, Context context, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws, so the pager must never ask for more pages than
        // getCount reports.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
