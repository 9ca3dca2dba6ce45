/*
 * Shows the login screen as a pager of two fragment pages, with a matching title strip and an
 * indicator line that follows the finger. onCreate binds the views, then initViews builds the
 * fragment list, then loadData attaches the adapter and the title strip, both of which need that
 * list. Every touch on the screen also updates the indicator line before normal dispatch.
 */
package com.qj.keystoretest;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.adapter.Log_PageAdapter;
import com.qj.keystoretest.custom_view.DynamicLine;
import com.qj.keystoretest.custom_view.ViewPagerTitle;
import com.qj.keystoretest.fragment_module.Message_logg_Fragment;
import com.qj.keystoretest.fragment_module.UserPassWord_logg_Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页面
 */
public class LoggingActivity extends SwipeBackActivity {

    @Bind(R.id.view_pager)
    ViewPager pager;
    @Bind(R.id.viewpager)
    ViewPagerTitle title;
    @Bind(R.id.dynamicLine)
    DynamicLine dynamicLine;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.log_relatives)
    RelativeLayout log_relatives;

    /**
     * Raw screen x of the last press and of the current finger position, both passed to the
     * indicator line.
     */
    private float startX;
    private float stopX;

    List<Fragment> list;
    private UserPassWord_logg_Fragment logg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logging_activity);
        ButterKnife.bind(this);
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.right_greens),true);
        }
        initViews(savedInstanceState);
        loadData();
    }

    protected void initViews(Bundle savedInstanceState) {
        show_back(text_title_bar, btn_backward, "手机快速登录");

        // The list order sets the page order and must match the two title labels given in
        // loadData.
        list = new ArrayList<>();
        Message_logg_Fragment log = new Message_logg_Fragment();
        logg = new UserPassWord_logg_Fragment();
        list.add(log);
        list.add(logg);
    }

    protected void loadData() {
        Log_PageAdapter ada = new Log_PageAdapter(getSupportFragmentManager(), this, list);
        pager.setAdapter(ada);
        //设置viewpagertitle页面
        title.initData(new String[]{"手机注册", "账号密码登录"}, pager,0);
        pager.setCurrentItem(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_DOWN has no break and falls into ACTION_MOVE, so a press sets both ends to the
        // same x. For example, a press at 100 and then a move to 160 calls updateView(100, 100)
        // and then updateView(100, 160). Other actions are ignored, and the event is always passed
        // on to super so child views still receive it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getRawX();
            case MotionEvent.ACTION_MOVE:
                stopX = ev.getRawX();
                dynamicLine.updateView(startX, stopX);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
