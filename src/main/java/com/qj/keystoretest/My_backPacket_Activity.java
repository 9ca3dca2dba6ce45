/*
 * Wallet screen built on BaseActivity. getLayoutResource supplies the layout, and initViews tints
 * the status bar, sets the title and back button through show_back, and registers both rows for
 * clicks. onClick opens the recharge screen, and loadData has no work to do here.
 */
package com.qj.keystoretest;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.father_activity.BaseActivity;

public class My_backPacket_Activity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.recharge_dollar)
    RelativeLayout recharge_dollar;
    @Bind(R.id.bind_bank_cards)
    RelativeLayout bind_bank_cards;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward_bar;

    @Override
    protected int getLayoutResource() {
        return R.layout.my_backpacket_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        // The status bar is tinted only above KITKAT; older versions keep their default bar and,
        // unlike the scholarship screen, do not go fullscreen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);

        }
        show_back(text_title_bar,btn_backward_bar,"我的钱包");
        recharge_dollar.setOnClickListener(this);
        bind_bank_cards.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onClick(View view)
    {
        // Only the recharge row has a case; a click from bind_bank_cards reaches default and
        // nothing happens.
        switch (view.getId()){
            case R.id.recharge_dollar:
                Intent_jump(Recharge_Center_Activity.class);
                break;
            default:
                break;
        }

    }
}
