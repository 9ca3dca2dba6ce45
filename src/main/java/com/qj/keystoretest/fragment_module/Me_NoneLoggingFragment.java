/*
 * Shows the logged-out profile screen, offering sign-in through the WeChat SDK, sign-in by account
 * through a separate activity, or a return to the lesson tab. initData tints the status bar,
 * registers the SDK client, registers a receiver for change_me.action and attaches click handling.
 * onDestroy unregisters that receiver, so the two calls must stay paired.
 */
package com.qj.keystoretest.fragment_module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.LoggingActivity;
import com.qj.keystoretest.MainActivity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * MeFragment(未登录)
 */

public class Me_NoneLoggingFragment extends BaseFragment implements View.OnClickListener {
    private MainActivity activity;
    private Brodcast bo;
    @Bind(R.id.btn_Wechat)
    Button btn_chat;
    /**
     * Created and registered once in initData; WeChat_Logging relies on it being ready before any
     * click.
     */
    private IWXAPI wxapi;
    @Bind(R.id.btn_phone)
    Button phone;
    @Bind(R.id.back_cha)
    TextView back;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_fragment;
    }


    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.transparent), true);
        }
        WeChat_gradle();//微信注册
        bo = new Brodcast();
        getActivity().registerReceiver(bo, new IntentFilter("change_me.action"));
        btn_chat.setOnClickListener(this);
        phone.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    private void WeChat_gradle() {
        wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Wechat:
                WeChat_Logging();
                break;
            case R.id.btn_phone://账号登陆
                Intent_jump(LoggingActivity.class);
                break;
            case R.id.back_cha:
                // The host is cast to MainActivity here, on click, and asked to switch to the
                // lesson tab using the string form of the choose_lesson id, then to show its
                // navigation.
                activity = (MainActivity) getActivity();
                activity.change(String.valueOf(R.id.choose_lesson));
                activity.navigation_show();
                break;
            default:
                break;
        }
    }

    /**
     * 微信登录，通过第三方微信进行的
     */
    private void WeChat_Logging() {
        // When the WeChat app is missing, the user only gets a toast; otherwise an auth request
        // for the user-info scope is sent through the SDK with the fixed state string.
        boolean wxAppInstalled = wxapi.isWXAppInstalled();
        if (!wxAppInstalled) {
            toast("您当前没有安装微信");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxapi.sendReq(req);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(bo);
    }

    class Brodcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Restores the transparent status bar only above LOLLIPOP_MR1, a narrower range than
            // initData's KitKat check.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.transparent), true);
            }

        }
    }
}
