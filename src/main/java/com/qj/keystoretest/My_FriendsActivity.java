/*
 * Team screen with three tabs over a ViewPager, one fragment for each agent level. onCreate binds
 * the views and sets the title. initViews then builds the tabs, the fragments with their pager
 * adapter, and the tab styling, in that order. titles and fragmentList are shared by index:
 * position 0 is OneLevel_FriendFragment with "一级代理", and the adapter reads both at the same
 * position.
 */
package com.qj.keystoretest;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.fragment_module.OneLevel_FriendFragment;
import com.qj.keystoretest.fragment_module.ThreeLevel_FriendFragment;
import com.qj.keystoretest.fragment_module.TwoLevel_FriendFragment;

import java.util.ArrayList;
import java.util.List;

/*
* 我的朋友
* */

public class My_FriendsActivity extends SwipeBackActivity {
    @Bind(R.id.friends_tab)
    TabLayout friends_tab;
    @Bind(R.id.friends_pager)
    ViewPager friends_pager;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    private ViewPagerAdapter adapterVP;
    private OneLevel_FriendFragment one;
    private TwoLevel_FriendFragment two;
    private ThreeLevel_FriendFragment three;
    /**
     * The number of titles must match the size of fragmentList, because getPageTitle indexes this
     * array with the pager position.
     */
    private String[] titles = {"一级代理", "二级代理", "三级代理"};
    /**
     * Filled once in initFragment; ViewPagerAdapter reads it for both the page count and the
     * pages.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_friends_activity);
        //先判断安卓版本是否是4.4或以上版本
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //如果4.4以上版本让状态栏变色
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        ButterKnife.bind(this);
        show_back(text_title_bar, btn_backward, "我的团队");
        initViews(savedInstanceState);
    }

    protected void initViews(Bundle savedInstanceState) {
        initTabLayout();
        initFragment();
        initOnClickScroll();
    }

    protected void loadData() {

    }

    private void initTabLayout() {//在ViewPager前面创建TabLayout里面的滑动部分
        //就是添加子标签
        for (int i = 0; i < titles.length; i++) {
            // These tabs are replaced later, when setupWithViewPager in initFragment rebuilds the
            // tabs from the adapter's page titles.
            friends_tab.addTab(friends_tab.newTab().setText(titles[i]));
        }
    }

    //实现fragment
    private void initFragment() {
        one = new OneLevel_FriendFragment();
        two = new TwoLevel_FriendFragment();
        three = new ThreeLevel_FriendFragment();
        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        // The activity's support FragmentManager is given to the adapter, so the pages' fragments
        // are managed by this activity.
        adapterVP = new ViewPagerAdapter(getSupportFragmentManager());
        friends_pager.setAdapter(adapterVP);
        // Links tab taps and page swipes in both directions and takes tab texts from getPageTitle.
        friends_tab.setupWithViewPager(friends_pager);
    }

    //实现滑动效果的一些属性
    private void initOnClickScroll() {
        //tab栏宽度占满,高度自适应
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // MODE_FIXED splits the width evenly among the three tabs instead of letting them scroll.
        friends_tab.setTabMode(TabLayout.MODE_FIXED);
        // The first colour is for unselected tab text, the second for the selected tab.
        friends_tab.setTabTextColors(getResources().getColor(R.color.shenHui), getResources().getColor(R.color.shen_green));
        friends_tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.shen_green));
        friends_tab.setLayoutParams(lp);//通过代码添加tab的属性
    }

    //写适配器调用Fragment
    class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter asks for a position only when it does not already hold that
         * fragment. Positions 0 to 2 return one, two and three.
         */
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
