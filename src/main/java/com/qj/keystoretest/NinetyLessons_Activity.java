/*
 * Shows a lesson page with a collapsible header, a three-tab strip tied to a pager of lesson
 * fragments, a title bar and a buy bar. onCreate hides the action bar, inflates and binds the
 * layout, then initViews attaches click listeners, adds tabs, builds the fragment list and
 * adapter, and installs a scroll listener. Scrolling the ScrollableLayout pushes the tab strip
 * down and shows the title text only when the header is fully collapsed. The public methods
 * getonScroll, linear_show and linear_hide let other code hide the header or toggle the buy bar.
 * Share and buy clicks open DialogUtil dialogs whose callbacks show toasts or dismiss the dialog.
 */
package com.qj.keystoretest;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.qj.keystoretest.fragment_module.WeChat_AllLessonsFragment;
import com.qj.keystoretest.fragment_module.WeChat_LessonsDetails_Fragment;
import com.qj.keystoretest.fragment_module.WeChat_TeacherInformation_Fragment;
import com.qj.keystoretest.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class NinetyLessons_Activity extends SwipeBackActivity implements View.OnClickListener {

    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.vp)
    ViewPager vp;

    @Bind(R.id.scrollablelayout)
    ScrollableLayout scrollablelayout;
    @Bind(R.id.title_layout)  //title 布局
            RelativeLayout title;
    @Bind(R.id.title_bar_content)  //title 的分享
            ImageView titleBarContent;
    @Bind(R.id.title_bar_back)   //title的 返回
            ImageView back_to;

    @Bind(R.id.header_title)
    RelativeLayout headerTitle;
    /**
     * These animations are attached to headerTitle in getonScroll whenever it is hidden or shown.
     */
    TranslateAnimation mShowAction;//activity上方的toolbar ，平移显示隐藏动画
    TranslateAnimation mHiddenAction;
    @Bind(R.id.title_bar_title)
    TextView titleBarTitle; //标题文本，滑动隐藏

    @Bind(R.id.linear_buys)  //布局的显示隐藏
            LinearLayout buys; //购买按钮布局
    @Bind(R.id.wechat_buyyears)
    Button buyyears;   //直接购买
    /**
     * Holds the share dialog so its own callback can dismiss it on type 3; the field is read
     * inside the callback after showSendBuddyDialog has returned and assigned it.
     */
    private AlertDialog dialog;
    /**
     * Holds the buy dialog so its callback can dismiss it on type 1.
     */
    private AlertDialog dialogs;


    /**
     * The order must match fragmentList, because getPageTitle looks up the title by the same
     * position the adapter uses for the fragment.
     */
    private String[] titles = {"全部课程", "讲师信息", "课程介绍"};  //Tab的Title 数据数组
    List<Fragment> fragmentList = new ArrayList<>();  //Tab 的 Fragment
    ViewPagerAdapter adapterVP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        setContentView(R.layout.ninetylessons_activity);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // initViews has to run after ButterKnife.bind, since every view it touches is a bound
        // field.
        initViews(savedInstanceState);
    }

    protected void loadData() {
    }


    protected void initViews(Bundle savedInstanceState) {
        // These calls replace the debouncing listeners the view binder attached to the same two
        // views, so their clicks are handled by onClick.
        titleBarContent.setOnClickListener(this);
        back_to.setOnClickListener(this);

        buyyears.setOnClickListener(this);

        // setupWithViewPager in initFragment repopulates the tabs from the adapter's page titles,
        // which come from the same titles array.
        initTabLayout();  //Tab 初始化

        initFragment();  //Fragment 初始化

        initOnClickScroll();   //滑动监听
    }

    public void linear_show() {
        buys.setVisibility(View.VISIBLE);
    }

    public void linear_hide() {
        buys.setVisibility(View.GONE);
    }

    private void initOnClickScroll() {
        scrollablelayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // currentY runs from 0 (header fully open) to maxY (fully collapsed); only
                // alphaTop changes the layout, while alpha, alpha2 and alpha3 only appear in the
                // log line.
                float alpha = ((float) maxY - currentY) * 255;
                float alpha2 = (((float) maxY - currentY) / maxY) * 150;
                float alphaBottom = (((float) maxY - currentY) / maxY) * 250;
                float alpha3 = ((float) currentY / maxY) * 130;

                // Example: with maxY 300, currentY 150 gives 150 / 300 * 150 = 75, so the tab
                // strip gets a 75 px top margin; at currentY 300 the margin reaches 150.
                float alphaTop = ((float) currentY / maxY) * 150; // tab 向下偏移
                // New layout params are built on every scroll event, replacing the tab's width,
                // height and margins together.
                LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lpp.setMargins(0, (int) alphaTop, 0, 0);
                tab.setTabMode(TabLayout.MODE_FIXED);
                tab.setLayoutParams(lpp);
                // The title text appears only at full collapse; any smaller offset clears it
                // again.
                if (currentY == maxY) {
                    titleBarTitle.setText("微信公众号运营90篇");
                } else if (currentY < maxY) {
                    titleBarTitle.setText("");
                }
                // Nothing in this listener hides the title layout, it only makes it visible again
                // once the header is no longer fully collapsed.
                if (currentY < maxY) {
                    title.setVisibility(View.VISIBLE);
                }

                Log.e("aaa======", currentY + "    ,alpha:" + alpha + "     ,alpha2:" + alpha2 + "  ,alpha3:" + alpha3 + "    ,alphaTop:" + alphaTop);
            }
        });
    }

    private void initFragment() {  //Fragment 显示
        WeChat_AllLessonsFragment allLessons = new WeChat_AllLessonsFragment();
        WeChat_TeacherInformation_Fragment teach = new WeChat_TeacherInformation_Fragment();
        WeChat_LessonsDetails_Fragment wechat = new WeChat_LessonsDetails_Fragment();
        fragmentList.add(allLessons);
        fragmentList.add(teach);
        fragmentList.add(wechat);
        //适配
        adapterVP = new ViewPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapterVP);
        //关联
        tab.setupWithViewPager(vp);
    }

    /**
     * Offsets between 450 and 700 change nothing, so the header keeps its last state; for example
     * 800 hides it, 500 keeps it hidden and 400 shows it again.
     */
    public void getonScroll(int y) {  //Activity 判断Fragment 的滑动事件
        Log.e("activity======I:", "i:" + y);
        if (y > 700) {
            headerTitle.setAnimation(mHiddenAction);
            headerTitle.setVisibility(View.GONE);
        }
        if (y < 450) {
            headerTitle.setAnimation(mShowAction);
            headerTitle.setVisibility(View.VISIBLE);
        }
    }

    private void initTabLayout() {
        for (int i = 0; i < titles.length; i++) {
            tab.addTab(tab.newTab().setText(titles[i]));
        }
    }

    /**
     * Because initViews later sets this activity as the click listener of both views, their clicks
     * go through onClick rather than here.
     */
    @OnClick({R.id.title_bar_back, R.id.title_bar_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:

                toast("66");
                break;

            case R.id.title_bar_content:
                break;
        }
    }

    /**
     * Reads the outer fragmentList and titles directly, so both must be filled before the adapter
     * is set on the pager.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter only asks for a fragment when none for that position is already
            // held by the fragment manager, so these instances are reused.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows fragmentList, so titles needs at least as many entries or
            // getPageTitle goes out of range.
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }


    //View  的点击事件，不需要添加注解
    @Override
    public void onClick(View v) {
        // Back closes the activity, the share icon opens the share dialog and the buy button opens
        // the purchase dialog; other ids are ignored.
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.title_bar_content:
                dilog_create(this);
                break;
            case R.id.wechat_buyyears:
                dilog_create_buy(this);
                break;
        }
    }

    private void dilog_create(Activity con) {
        dialog = DialogUtil.showSendBuddyDialog(con, false, null, new DialogUtil.OnCallSendBuddyDialog() {

            @Override
            public void Onclick(int type) {

                // Type 1 and 2 only show a toast for the chosen share target, type 3 closes the
                // dialog, and any other value does nothing.
                switch (type) {
                    case 1:
                        toast("微信好友");
                        break;

                    case 2:
                        toast("朋友圈");
                        break;

                    case 3:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    private void dilog_create_buy(Activity con) {
        dialogs = DialogUtil.showSendBuyYearDialog(con, null, new DialogUtil.OnCallInputData() {

            @Override
            public void inputData(int type, boolean data) {
                // Type 1 closes the dialog and type 2 only shows a toast; the data flag is not
                // read.
                switch (type) {
                    case 1:
                        dialogs.dismiss();
                        break;
                    case 2:
                        toast("确认支付");
                        break;
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls every bound view field, so no view is used past
        // this point.
        ButterKnife.unbind(this);
    }
}
