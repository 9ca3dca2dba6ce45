/*
 * Screen with a tap-to-expand text section, a share image, a product list and a pull-to-refresh
 * wrapper. onCreate hides the action bar, sets the layout, binds views, then runs initViews.
 * loadData has an empty body. Pulling to refresh only stops the spinner after a short delay.
 * Tapping the header toggles the hidden section, and tapping the image hands off to a shared
 * callback.
 */
package com.qj.keystoretest;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qj.keystoretest.ShiTi_Bean.Lessons_Bean;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.custom_view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class peopleperfect_suggestActivity extends SwipeBackActivity implements View.OnClickListener {
    @Bind(R.id.top_bottom)
    TextView top;
    @Bind(R.id.gone_content)
    TextView gone;
    @Bind(R.id.people_shares_image)
    ImageView peop;
    @Bind(R.id.people_productions)
    NoScrollCategoryListview pro;
    @Bind(R.id.scroll_hide)
    ScrollView scroll;
    @Bind(R.id.top_boom_refresh)
    RefreshLayout refresh;
    /**
     * True while the gone section is visible; each tap on top flips it.
     */
    private boolean state = false;
    private View footer;
    private List<Lessons_Bean> li;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the action bar before the layout is set.
        initVariables();
        setContentView(R.layout.peopleperfect_suggest_activity);
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        loadData();
    }

    protected void initVariables() {
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.hide();
    }

    protected void initViews(Bundle savedInstanceState) {
        refresh_Listener();
        scroll.setVerticalScrollBarEnabled(false);
        top.setOnClickListener(this);
        peop.setOnClickListener(this);
        footer = LayoutInflater.from(this).inflate(R.layout.listview_footer, null, false);
        li = new ArrayList<>();
        // The loop runs for i = 0 and i = 1, so li ends up with two identical entries.
        for (int i = 0; i <= 1; i++) {
            Lessons_Bean lesson = new Lessons_Bean("营销策划 工作指南", R.mipmap.bannertwo, "李华 系统学习营销策划岗位的关键工作", "更新至34节", "39056人已学", "¥298");
            li.add(lesson);
        }
    }

    private void refresh_Listener() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.green), getResources().getColor(R.color.red), getResources().getColor(R.color.yellow));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 100 ms the spinner is cleared; nothing is reloaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh.setRefreshing(false);
                    }
                }, 100);
            }
        });
    }

    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bottom:
                // Switches the arrow glyph and the visibility of gone together, so the arrow
                // always matches the section's state.
                if (!state) {
                    top.setText("︿");
                    gone.setVisibility(View.VISIBLE);
                    state = true;
                } else {
                    top.setText("﹀");
                    gone.setVisibility(View.GONE);
                    state = false;
                }
                break;
            case R.id.people_shares_image:
                // Passes this activity and the tag "share" to the callback held by the Share_utils
                // singleton.
                Share_utils.getInstance().getOnCallbback().changestate(this, "share");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the six bound view fields after the superclass has been destroyed.
        ButterKnife.unbind(this);
    }

}
