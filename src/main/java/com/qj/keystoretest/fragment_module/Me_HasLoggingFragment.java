/*
 * Shows the logged-in user's profile screen and routes its menu rows to other activities. initData
 * reads the stored user id and starts two requests, one for the profile and one for the sign-in
 * state, through RetrofitHelper with this fragment as callback. It also wires clicks, scrolling,
 * pull-to-refresh and a broadcast receiver. Every response arrives in onSuccess, onFaild or
 * onError and is told apart by the URL it was sent with. The profile response fills img, nickname,
 * lever, wallet and integral, which later clicks pass on to other screens; the receiver registered
 * in initData is unregistered in onDestroy.
 */
package com.qj.keystoretest.fragment_module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.BuildsActivity;
import com.qj.keystoretest.Has_Buys_Lessons_Activity;
import com.qj.keystoretest.Instead_UserActivity;
import com.qj.keystoretest.MainActivity;
import com.qj.keystoretest.MeInformation_Activity;
import com.qj.keystoretest.Me_GradleDetailsActivity;
import com.qj.keystoretest.Me_RedPacket_Activity;
import com.qj.keystoretest.Message_CenterActivity;
import com.qj.keystoretest.My_ScholarshipActivity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Me_InformationBeans;
import com.qj.keystoretest.ShiTi_Bean.Whether_SingedBean;
import com.qj.keystoretest.SuggestionsActivity;
import com.qj.keystoretest.Usually_QuestionActivity;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.custom_view.RefreshLayout;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.interfaces.ScrollViewListener;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * MeFragment(登录)
 */

public class Me_HasLoggingFragment extends BaseFragment implements View.OnClickListener, ICallBackListener, ScrollViewListener {
    /**
     * Receiver registered in Register_Board and unregistered in onDestroy; both calls must use
     * this same instance.
     */
    private Brord bo;
    private MainActivity activity;
    @Bind(R.id.myName_haslog)
    TextView my;
    @Bind(R.id.btn_image_haslog)
    LinearLayout btn;
    @Bind(R.id.my_scholarship)
    RelativeLayout scholar;
    @Bind(R.id.message_center)
    RelativeLayout mess;
    @Bind(R.id.often_question)
    LinearLayout often;
    @Bind(R.id.Suggestions)
    RelativeLayout sugg;
    @Bind(R.id.builds)
    RelativeLayout build;
    @Bind(R.id.Round_image_mes)
    CircleImageView image_me;
    @Bind(R.id.btn_signed)
    Button btn_signed;
    @Bind(R.id.instead_center)
    RelativeLayout instead_center;
    @Bind(R.id.me_gradle)
    RelativeLayout me_gradle;
    @Bind(R.id.red_packet)
    RelativeLayout red_packet;
    @Bind(R.id.scroll_hasLog)
    MyScrollview scroll_hasLog;
    @Bind(R.id.coming_code)
    TextView coming_code;
   @Bind(R.id.me_level)
    TextView me_level;
    /**
     * Copied from the latest profile response and null until it arrives; lever and integral feed
     * the agency-center and grade clicks.
     */
    private String img, pid, nickname, wallet,lever,integral;
    private String use_id, use_nickname;
    /**
     * Avatar decoded from a local file by the receiver, held so onDestroy can recycle it.
     */
    private Bitmap bitmap;
    /**
     * Local file path of an avatar changed on this device; once set, it takes precedence over the
     * server path img in the personal-info click.
     */
    private String images;
    @Bind(R.id.has_logging_Refresh)
    RefreshLayout Refresh;
    @Bind(R.id.me_buy_dirs)
    RelativeLayout me_buy_dirs;
    @Override
    protected int getLayoutResource() {
        return R.layout.me_haslogging_fragment;
    }

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.right_greens), true);
        }
        activity = (MainActivity) getActivity();
        // The id and name are read before any request is built, since every request puts use_id in
        // its uid parameter; the empty default is sent as-is when nothing is stored.
        use_id = (String) SharePrenfencesUtil.get(getActivity(), "use_id", "");
        use_nickname = (String) SharePrenfencesUtil.get(getActivity(), "use_name", "");
        Refersh_Listener();
        Register_Board();
        Log.e("TAG-Has.Logging", "您当前的用户id是" + use_id);
        // Both requests are only started here; their results come back later through the callbacks
        // and are told apart by URL, so their completion order does not matter.
        Me_InformationHttp();
        Whether_Singed();
        scroll_hasLog.setVerticalScrollBarEnabled(false);
        scroll_hasLog.setScrollViewListener(this);
        btn.setOnClickListener(this);
        scholar.setOnClickListener(this);
        mess.setOnClickListener(this);
        often.setOnClickListener(this);
        sugg.setOnClickListener(this);
        build.setOnClickListener(this);
        btn_signed.setOnClickListener(this);
        instead_center.setOnClickListener(this);
        me_gradle.setOnClickListener(this);
        red_packet.setOnClickListener(this);
        me_buy_dirs.setOnClickListener(this);
    }


    /**
     * 注册一个广播接收者，用于更新状态栏颜色和头像
     */
    private void Register_Board() {
        // The filter takes two actions, and Brord tests only for the first; anything else it
        // receives is treated as an avatar update.
        bo = new Brord();
        IntentFilter in = new IntentFilter();
        in.addAction("change_log_me.action");
        in.addAction("should_update_image.action");
        getActivity().registerReceiver(bo, in);
    }

    /**
     * 下拉数据刷新
     */
    private void Refersh_Listener() {
        Refresh.setColorSchemeColors(getResources().getColor(R.color.green),
                getResources().getColor(R.color.red), getResources().getColor(R.color.yellow));
        Refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 600 ms delay the profile is requested again and the spinner is stopped
                // at once, so it hides before the response arrives; the sign-in state is not
                // re-requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Me_InformationHttp();
                        Refresh.setRefreshing(false);
                    }
                }, 600);
            }
        });
    }

    /**
     * 请求数据
     */
    private void Me_InformationHttp() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.ge(options);
        // The URL passed here is what onSuccess compares to pick its branch, and the bean class is
        // the type the result comes back as in data.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getgeUrl(), Me_InformationBeans.class);

    }

    /**
     * 请求数据，用于设置是否签到
     */
    private void Whether_Singed() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.cha_qian(options);
        // The result lands in the cha_qian branch of onSuccess, which sets the sign-in button's
        // label and enabled state.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getcha_qianUrl(), Whether_SingedBean.class);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 更新视图
     */
    public void updateNames() {
        // An empty nickname is skipped, leaving the previous text; an empty img falls back to the
        // default picture.
        if (my != null && !TextUtils.isEmpty(nickname)) {
            my.setText(nickname);
        }
        if (TextUtils.isEmpty(img)) {
            image_me.setImageResource(R.drawable.default_picture);
        } else {
            // A URL containing the WeChat avatar host is already absolute and is loaded unchanged;
            // any other value is treated as a relative path and prefixed with the fixed server
            // base.
            if (img.contains("wx.qlogo.cn")) {
                httoImg(getActivity(), image_me, img);
            } else {
                httoImg(getActivity(), image_me, "http://203.0.113.54/" + img);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_image_haslog://个人中心信息
                Intent jump = new Intent(getActivity(), MeInformation_Activity.class);
                // If the avatar was changed locally (images set by the receiver), the local path
                // goes with image_tag false. Otherwise the server path img goes with image_tag
                // true, and it is still null before the profile loads.
                if (TextUtils.isEmpty(images)) {
                    jump.putExtra("me_images", img);
                    jump.putExtra("image_tag", true);
                } else {
                    jump.putExtra("me_images", images);
                    jump.putExtra("image_tag", false);

                }
                jump.putExtra("me_nicknames", nickname);
                startActivity(jump);
                break;
            case R.id.my_scholarship:
                Intent intent = new Intent(getActivity(), My_ScholarshipActivity.class);
                startActivity(intent);
                break;
            case R.id.message_center:
                Intent_jump(Message_CenterActivity.class);
                break;
            case R.id.often_question:
                Intent_jump(Usually_QuestionActivity.class);
                break;
            case R.id.Suggestions:
                Intent_jump(SuggestionsActivity.class);
                break;
            case R.id.builds:
                Intent_jump(BuildsActivity.class);//版本信息
                break;
            // The button is disabled before the response comes back; onFaild and onError for the
            // sign-in URL re-enable it and restore its label.
            case R.id.btn_signed://签到
                Btn_Signed();
                btn_signed.setText("已签到");
                btn_signed.setEnabled(false);
                break;
            case R.id.instead_center://代理中心
                try {
                    // Lever "1" only gets a toast. Before the profile loads, lever is null, so
                    // equals throws and the catch only logs, and no screen opens.
                    if(lever.equals("1")){
                        toast_center("抱歉,您还不是会员");
                    }else {
                        Intent in = new Intent(getActivity(), Instead_UserActivity.class);
                        in.putExtra("money", wallet);
                        in.putExtra("me_images", img);
                        in.putExtra("me_nicknames", nickname);
                        startActivity(in);
                    }
                } catch (Exception e) {
                    Log.e("None_Socket", "无网络连接，或者获取不到数据");
                }
                break;
            case R.id.me_gradle:
                Intent tent = new Intent(getActivity(), Me_GradleDetailsActivity.class);
                // Passes the integral string from the profile, or null if it has not loaded yet.
                tent.putExtra("gradle", integral);
                startActivity(tent);
                break;
            case R.id.red_packet:
                Intent_jump(Me_RedPacket_Activity.class);//红包专区
                break;
            case R.id.me_buy_dirs:
                Intent_jump(Has_Buys_Lessons_Activity.class);//已购列表
                break;
            default:
                break;
        }
    }

    /**
     * 请求网络，进行签到
     */
    private void Btn_Signed() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.qian(options);
        // No bean class is given because onSuccess for this URL only shows a toast and never reads
        // data.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getqianUrl(), null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes Register_Board's registration, then frees the avatar bitmap decoded by the
        // receiver, if any.
        getActivity().unregisterReceiver(bo);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public void onSuccess(Object data, root r, String url) {
        if (ServerUrlConstants.getqianUrl().equals(url)) {
            toast("您已经签到成功");
        } else if (ServerUrlConstants.getcha_qianUrl().equals(url)) {
            Whether_SingedBean signedBean = (Whether_SingedBean) data;
            // Qian "1" marks the user as already signed in, so the button shows 已签到 and is
            // disabled; any other value re-enables it.
            if (signedBean.getQian().equals("1")) {
                btn_signed.setText("已签到");
                btn_signed.setEnabled(false);
            } else {
                btn_signed.setText("签到");
                btn_signed.setEnabled(true);

            }
        } else if (ServerUrlConstants.getgeUrl().equals(url)) {
            // Stores the profile fields and calls updateNames to redraw the name and avatar;
            // wallet and integral are only read by later clicks.
            Me_InformationBeans beans = (Me_InformationBeans) data;
            pid = beans.getId();
            // The invite code shown is the profile's id; for example, id 1024 shows 我的邀请码:1024.
            coming_code.setText("我的邀请码:" + pid);
            lever=beans.getLever();
           Text_Level(lever);
            img = beans.getImg();
            nickname = beans.getNickname();
            updateNames();
            wallet = beans.getWallet();
            integral= beans.getIntegral();
        }

    }

    /**
     * 标注等级
     */
    private void Text_Level(String lever){
        // Maps level codes to labels; for example, "3" becomes (课代表). Codes outside 1–5 and 10
        // leave the previous label untouched.
        switch (lever) {
            case "1":
                me_level.setText("(普通用户)");
                break;
            case "2":
                me_level.setText("(会员)");
                break;
            case "3":
                me_level.setText("(课代表)");
                break;
            case "4":
                me_level.setText("(班主任)");
                break;
            case "5":
                me_level.setText("(合伙人)");
                break;
            case "10":
                me_level.setText("(联合创始人)");
                break;
            default:
                break;

        }
        }

    @Override
    public void onFaild(root r, String url) {
        // Server-side refusals show the server's message; only the sign-in case restores the
        // button, and a refused cha_qian check shows nothing.
        if (ServerUrlConstants.getqianUrl().equals(url)) {
            toast(r.getMessage());
            btn_signed.setText("签到");
            btn_signed.setEnabled(true);
        } else if (ServerUrlConstants.getgeUrl().equals(url)) {
            toast(r.getMessage());
        }
    }

    @Override
    public void onCompleted(String url) {
    }

    @Override
    public void onError(String url) {
        // Transport errors are silent except for sign-in, whose button is reset so the user can
        // retry.
        if (ServerUrlConstants.getqianUrl().equals(url)) {
            btn_signed.setText("签到");
            btn_signed.setEnabled(true);
        }
    }

    /**
     * 图片加载
     *
     * @param context   上下文
     * @param imageView ImageView控件
     * @param imageUrl  图片地址
     */
    public void httoImg(Context context, ImageView imageView, String imageUrl) {
        // Picasso shows the default picture while loading and on failure, and fit() scales the
        // image to the view's measured size.
        Picasso.with(context).load(imageUrl).error(R.drawable.default_picture).placeholder(R.drawable.default_picture).fit().into(imageView);
    }

    class Brord extends BroadcastReceiver { //用于更新状态栏颜色或重新设置头像
        @Override
        public void onReceive(Context context, Intent intent) {
            // change_log_me.action only re-tints the status bar, and only above LOLLIPOP_MR1; the
            // other registered action carries a file path in update_images.
            if (intent.getAction().equals("change_log_me.action")) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.right_greens), true);
                }
            } else {
                images = intent.getStringExtra("update_images");
                // The path is decoded straight into the avatar view and kept in images, so the
                // personal-info click forwards the local file instead of the server path.
                bitmap = BitmapFactory.decodeFile(images);
                image_me.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 滚动监听，向下滚动隐藏小弹窗，向上滚动显示
     */
    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
        // Acts only when the host's isBy_user_cancle returns true. A positive change hides the
        // host's small dialog layout; for example, oldy 100 to y 140 gives 40 and hides it. A
        // negative change shows it, and zero changes nothing.
        if (activity.isBy_user_cancle()) {
            if (y - oldy > 0) {
                activity.getSmallDialog_layout().setVisibility(View.GONE);
            } else if (y - oldy < 0) {
                activity.getSmallDialog_layout().setVisibility(View.VISIBLE);
            }
        }

    }
}
