/*
 * Shows the interaction messages screen, which here sets up only a title bar with a back button.
 */
package com.qj.keystoretest;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;

/**
 * 用户互动消息
 */
public class Interaction_MessageActivity extends SwipeBackActivity {

    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interaction_message_activity);
        // Tints the status bar only on versions above KitKat.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.right_greens),true);
        }
        // Binding must come before show_back, which receives the bound title view and button.
        ButterKnife.bind(this);
        show_back(text_title_bar, btn_backward, "互动消息");
    }

    /**
     * 初始化控件
     */
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * 数据初始化
     */
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the screen is destroyed.
        ButterKnife.unbind(this);
    }
}
