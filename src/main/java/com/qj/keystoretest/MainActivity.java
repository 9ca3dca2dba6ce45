/*
 * Hosts the app's bottom-tab screen (lesson choice, study, and a "me" page that differs by login
 * state) plus a floating mini-player bar for audio started elsewhere. Tab clicks pass their view
 * id as a string to change, which swaps fragments through showFragment and recolours the tab texts
 * and icons. Other screens drive the mini-player through Share_utils callbacks (Show_NbListener),
 * EventBus string events and the inner broadcast receiver, which all share the mediaplayer,
 * section lists and icon state. The bar runs in course mode or book mode by controll_tag, which
 * decides which player screen it opens and what its side button does.
 */
package com.qj.keystoretest;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;
import com.qj.keystoretest.ShiTi_Bean.Details_JiangBean;
import com.qj.keystoretest.ShiTi_Bean.IntegralData_Bean;
import com.qj.keystoretest.adapter.FirstRightExpand_Adapter;
import com.qj.keystoretest.call_back.NetEvevt_CallBack;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.call_back.Show_Nb_DialogCallBack;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.fragment_module.Me_HasLoggingFragment;
import com.qj.keystoretest.fragment_module.Me_NoneLoggingFragment;
import com.qj.keystoretest.fragment_module.New_Choose_lessonFragment;
import com.qj.keystoretest.fragment_module.Study_fragment;
import com.qj.keystoretest.utils.DialogUtil;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.qj.keystoretest.utils.Voice_Utils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

import rx.Observable;

public class MainActivity extends BaseActivity implements View.OnClickListener, Show_Nb_DialogCallBack, ICallBackListener, NetEvevt_CallBack {
    @Bind(R.id.choose_lesson)
    LinearLayout choose;
    @Bind(R.id.study)
    LinearLayout study;
    @Bind(R.id.me)
    LinearLayout my;
    @Bind(R.id.me_image)
    ImageView me_image;
    @Bind(R.id.me_texc)
    TextView me_texc;
    @Bind(R.id.choose_lesson_image)
    ImageView choose_lesson_image;
    @Bind(R.id.activity_Show)
    RelativeLayout smallDialog_layout;
    @Bind(R.id.smallDialog_image)
    ImageView smallDialog_image;
    @Bind(R.id.smallDialog_title)
    TextView smallDialog_title;
    @Bind(R.id.smallDialog_name)
    TextView smallDialog_name;
    @Bind(R.id.finish_error)
    ImageView finish_error;
    @Bind(R.id.navigation_linear)
    LinearLayout navigation;
    @Bind(R.id.choose_texc)
    TextView choose_texc;
    @Bind(R.id.study_texc)
    TextView study_texc;
    @Bind(R.id.study_image)
    ImageView study_image;
    @Bind(R.id.parent_layout)
    RelativeLayout parent_layout;
    /**
     * Shown on the "me" tab when the stored "State" flag is false; log_me is used when it is true.
     */
    private Me_NoneLoggingFragment me;
    private Me_HasLoggingFragment log_me;
    private New_Choose_lessonFragment chooseFragment;
    private Study_fragment studyFragment;
    private FragmentManager manager;
    /**
     * Fragment currently shown, hidden by the next showFragment call; null until the first tab is
     * shown.
     */
    private Fragment currentFragment;
    private Handler mHandler;
    /**
     * True for two seconds after the first back press; mHandler clears it so a second press inside
     * that window exits.
     */
    private boolean isExit;
    /**
     * Login flag read from preferences; re-read in onNewIntent so the "me" tab picks the right
     * fragment after a login change.
     */
    private Boolean state;
    private Voice_Utils instance;
    /**
     * True when the mini-player carries a course section, false when it carries a book; set only
     * by Show_NbListener.
     */
    private boolean controll_tag;
    /**
     * True while the mini-player bar has been shown by Show_NbListener, false once the user closes
     * it with the side button.
     */
    private boolean by_user_cancle;
    private String url;
    private String jid;
    private broard bor;
    private String titles;
    /**
     * Intent extra "tag": when true, loadData opens the "me" tab with the navigation bar hidden.
     */
    private boolean tag;
    /**
     * Chapter index of the last section matched by Count_Or_Parent; i_jie holds its index inside
     * that chapter.
     */
    private int i_zhang;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registration order matters for teardown: onDestroy removes the Share_utils callbacks,
        // the EventBus subscription and the receiver added here.
        Permission_Request();
        //权限申请
        Build_hyperlink();
        Register_Broard();
        instance = Voice_Utils.getInstance();
        Share_utils.getInstance().setShow_nb_dialogCallBack(this);
        Share_utils.getInstance().setNetEvevt_callBack(this);
        EventBus.getDefault().register(this);
        // Only acts once chooseFragment exists, because its fragment reference is checked for null
        // before the banner is toggled.
        Connecting_Net();

        state = Get_State();
        tag = getIntent().getBooleanExtra("tag", false);
        manager = getSupportFragmentManager();
        choose.setOnClickListener(this);
        study.setOnClickListener(this);
        my.setOnClickListener(this);
        finish_error_Listener();
        smallDialog_image_Listener();
        smallDialog_layout_Listener();
        // The four fragments are created here but not shown; loadData or a tab click picks one
        // through change.
        Fragment_Requestion(savedInstanceState);
    }

    /**
     * Creates one instance of each tab fragment; showFragment reuses them, adding each to the
     * container on first use and only showing it afterwards.
     */
    private void Fragment_Requestion(Bundle savedInstanceState) {
        log_me = new Me_HasLoggingFragment();
        chooseFragment = new New_Choose_lessonFragment();
        studyFragment = new Study_fragment();
        me = new Me_NoneLoggingFragment();
    }

    /**
     * Shows the fragment's no-network view when isNetConnect reports no connection and hides it
     * otherwise; onNetChange keeps it current afterwards.
     */
    private void Connecting_Net() {
        boolean netConnect = isNetConnect();
        if (chooseFragment != null) {
            if (netConnect) {
                chooseFragment.getInternet_connect().setVisibility(View.GONE);
            } else {
                chooseFragment.getInternet_connect().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the base request with empty options; the reply comes back through onSuccess, which
     * only logs it because its URL is not the course URL.
     */
    private void Build_hyperlink() {
        RetrofitHelper mRetrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = mRetrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.base(options);
        mRetrofitHelper.sendRequest(observable, this, ServerUrlConstants.getbaseUrl(), IntegralData_Bean.class);
    }

    public RelativeLayout getSmallDialog_layout() {
        return smallDialog_layout;
    }

    public boolean isBy_user_cancle() {
        return by_user_cancle;
    }

    /**
     * Course mode opens the section player for the section whose title matches the bar's title;
     * book mode reopens the book player with the data saved by Show_NbListener.
     */
    private void smallDialog_layout_Listener() {
        smallDialog_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (controll_tag) {
                    // The bar's title is the key: it is compared with each section title in
                    // wright_list, so a title not in that list starts nothing.
                    str = smallDialog_title.getText().toString();

                    Intent in = new Intent(MainActivity.this, MediaVoice_StudyActivity.class);

                    if (jiangBean != null) {
                        // jiangBean arrives asynchronously from Get_Course_Geng; until onSuccess
                        // stores it, titles keeps its previous value, which may be null.
                        titles = jiangBean.getJiang().getTitle();
                    }
                    for (int m = 0; m < wright_list.size(); m++) {
                        AllLessons_Details.JieBean jieBean = wright_list.get(m);
                        String title1 = jieBean.getTitle();
                        if (title1.equals(str)) {
                            jieBeans = wright_list.get(m);
                            String file = jieBeans.getFile();
                            url = "http://203.0.113.10/" + file;
                            //获取下标
                            Count_Or_Parent(jieBeans);
                            String name = smallDialog_name.getText().toString();
                            in.putExtra("source", url);
                            in.putExtra("dir", titles);
                            in.putExtra("jie", str);
                            in.putExtra("line", i_jie);
                            in.putExtra("Parent_line", i_zhang);
                            in.putExtra("joker_name", name);
                            in.putExtra("send_tag", "PlayerMain_action");
                            in.putExtra("user_jid", jid);
                            startActivity(in);
                            // Stops at the first matching title so only one player activity is
                            // started.
                            break;
                        }
                    }
                } else {
                    Intent in = new Intent(MainActivity.this, Playing_Books_Activity.class);
                    in.putExtra("file", urls);
                    in.putExtra("title", title_major);
                    in.putExtra("content", brief);
                    in.putExtra("photo_path", image_urls);
                    startActivity(in);
                }
            }
        });
    }

    /**
     * Receives plain strings on the main thread: "play_pause.action" is ignored, "pause" switches
     * the bar to its paused icons, and any other string is taken as the new section title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Get_Titles(String str) {
        if (str.equals("play_pause.action")) {

        } else if (str.equals("pause")) {
            smallDialog_image.setImageResource(R.drawable.play_right);
            finish_error.setImageResource(R.drawable.error);
        } else {
            smallDialog_title.setText(str);
        }
    }

    /**
     * Asks for course details for the current jid; onSuccess matches the reply by URL and keeps it
     * in jiangBean, which later supplies the chapter title.
     */
    private void Get_Course_Geng() {
        RetrofitHelper mRetrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = mRetrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("jid", jid);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.course_geng(options);
        mRetrofitHelper.sendRequest(observable, this, ServerUrlConstants.getcourse_gengUrl(), Details_JiangBean.class);
    }

    /**
     * Both play.action and pause.action only change icons once mediaplayer has been set;
     * update_main.ui falls to the receiver's last branch.
     */
    private void Register_Broard() {
        bor = new broard();
        IntentFilter filter = new IntentFilter();
        filter.addAction("play.action");
        filter.addAction("pause.action");
        filter.addAction("PlayerMain_actionresult.action");
        filter.addAction("update_main.ui");
        registerReceiver(bor, filter);
    }

    /**
     * Toggles playback on the shared player and tells the playing fragment through the Share_utils
     * play callback; needs mediaplayer set by Show_NbListener first.
     */
    private void smallDialog_image_Listener() {
        smallDialog_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (instance.isplay(mediaplayer)) {
                    mediaplayer.pause();
                    // play_right with error is the paused look; pause_right with kuozhan is the
                    // playing look, matching Show_NbListener and the receiver.
                    smallDialog_image.setImageResource(R.drawable.play_right);
                    finish_error.setImageResource(R.drawable.error);
                    //回调Fragment
                    Share_utils.getInstance().getPlaycallback().ContinuePlayer(false);
                } else {
                    mediaplayer.start();
                    smallDialog_image.setImageResource(R.drawable.pause_right);
                    finish_error.setImageResource(R.drawable.kuozhan);
                    Share_utils.getInstance().getPlaycallback().ContinuePlayer(true);
                }
            }
        });
    }

    /**
     * While audio plays, the side button opens the section list in course mode and does nothing in
     * book mode; while paused it hides the bar and clears by_user_cancle.
     */
    private void finish_error_Listener() {
        finish_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (instance.isplay(mediaplayer)) {
                    if (controll_tag) {
                        showWindowDialog();
                    }
                } else {
                    by_user_cancle = false;
                    //设置消失
                    smallDialog_layout.setVisibility(View.GONE);
                }
            }


        });
    }

    /**
     * Lists wright_list with the current title passed to the adapter; a tap updates the bar, saves
     * the section index under jid + "play_current", and hands the section to the first-play
     * callback with "FirstLocation_action".
     */
    private void showWindowDialog() {
        FirstRightExpand_Adapter groupAdapter = new FirstRightExpand_Adapter(this, wright_list, smallDialog_title.getText().toString());
        showFirstList = DialogUtil.showFirstList(this, new DialogUtil.ItemClickListener() {
            @Override
            public void ItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes wright_list directly, since the adapter is built from that same
                // list.
                AllLessons_Details.JieBean jieBean = wright_list.get(position);
                String files = jieBean.getFile();

                String url = "http://203.0.113.10/" + files;
                Count_Or_Parent(jieBean);
                // Null when the course details have not arrived yet, so the callback then receives
                // a null chapter title.
                String title = jiangBean != null ? jiangBean.getJiang().getTitle() : null;
                String beantitle = jieBean.getTitle();
                String name = jieBean.getName();
                smallDialog_title.setText(beantitle);
                smallDialog_name.setText(name);
                //记录最新数据下标
                SharePrenfencesUtil.put(MainActivity.this, jid + "play_current", i_jie);
                //回调第一次点击接口
                Share_utils.getInstance().getFirst_playData_callBack().FirstDataListener(url, title, beantitle, i_zhang, i_jie, name, "FirstLocation_action");
                showFirstList.dismiss();
            }
        }, groupAdapter);

    }

    /**
     * Finds a section by title in the chapter tree: list gives chapter keys in order and map gives
     * each chapter's sections. The break ends only the inner loop, so the search goes on through
     * later chapters; e.g. with chapters [A, B] and the title at A[2] and B[0], the result is
     * i_zhang 1 and i_jie 0. With no match the indices keep their old values.
     */
    private void Count_Or_Parent(AllLessons_Details.JieBean jieBean) {
        for (int i = 0; i < list.size(); i++) {
            List<AllLessons_Details.JieBean> been = map.get(list.get(i));
            for (int z = 0; z < been.size(); z++) {
                String title1 = jieBean.getTitle();
                if (title1.equals(been.get(z).getTitle())) {
                    i_zhang = i;
                    i_jie = z;
                    break;
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Collects CAMERA and WRITE_EXTERNAL_STORAGE when not yet granted on Android 6.0 and later.
     */
    private void Get_Permisson() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permission = null;

            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (permission == null) {
                    permission = new ArrayList<String>();
                }
                permission.add(Manifest.permission.CAMERA);
            }
            //文件读写权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (permission == null) {
                    permission = new ArrayList<String>();
                }
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Requests the permissions under code 100; the outcome comes back through
     * onRequestPermissionsResult to listener, and a rationale dialog is shown when the library
     * asks for one.
     */
    public void Permission_Request() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(MainActivity.this, rationale).show();
                    }
                }).send();
    }

    /**
     * Success only logs for code 100; on failure the settings dialog appears only when some denial
     * is permanent, so a plain denial shows nothing.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            if (requestCode == 100) {
                Log.e("Main_Activity", "权限申请成功");
            }

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, deniedPermissions)) {
                // 用自定义的提示语。
                AndPermission.defaultSettingDialog(MainActivity.this, 100)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Routes the system result to the AndPermission library, which calls listener's onSucceed
        // or onFailed.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    private Boolean Get_State() {
        // Reads the "State" preference with false as the default.
        return (Boolean) SharePrenfencesUtil.get(this, "State", false);
    }

    /**
     * With tag true, change(me) may show the navigation bar for a logged-in user, but
     * navigation_hide runs afterwards, so the bar always ends hidden in that case.
     */
    @Override
    protected void loadData() {
        //判断是我的还是主界面的多态处理
        if (tag) {
            change(String.valueOf(R.id.me));
            navigation_hide();
        } else {
            change(String.valueOf(R.id.choose_lesson));
            navigation_show();
        }
        // Recreated on each call, including from onNewIntent, so exit always posts to the current
        // handler; exit needs this to have run once.
        handle();
    }

    public void showFragment(Fragment fragment) {
        // 开启Fragment事务
        FragmentTransaction ft = manager.beginTransaction();

        // 先隐藏的当前的Fragment
        hideFragment(ft);

        // 然后再判断新的fragment是否已经添加，没有添加的话进行添加，添加过则显示
        if (!fragment.isAdded()) {
            // Adds the fragment to the page_module container only the first time, which keeps each
            // fragment's state across tab switches.
            ft.add(R.id.page_module, fragment);
        } else {
            ft.show(fragment);
        }

        // 完成事务
        // 这里注意下，最后要将新显示的Fragment赋值给currentFrgment，用于下次和新的Fragment做对比
        currentFragment = fragment;
        ft.commit();
    }


    public void hideFragment(FragmentTransaction ft) {
        // 如果currentFragment不为空的时候，将它隐藏起来
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
    }

    private void handle() {

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                isExit = false;
            }
        };
    }

    /**
     * Takes a view id as a decimal string and parses it back to an int; a string that is not a
     * number throws NumberFormatException, and an id other than the three tabs does nothing.
     */
    public void change(String tab) {

        int i = Integer.parseInt(tab);
        switch (i) {
            case R.id.choose_lesson:
                showFragment(chooseFragment);
                choose_text();
                // Each tab broadcasts its own change action so other receivers can learn which tab
                // is now shown.
                sendBroadcast(new Intent("change_choose.action"));
                break;
            case R.id.study:
                showFragment(studyFragment);
                study_text();
                sendBroadcast(new Intent("change_study.action"));
                break;
            case R.id.me:
                // For a logged-in user the "me" tab keeps the navigation bar; the not-logged-in
                // page hides it.
                if (state) {
                    showFragment(log_me);
                    navigation_show();
                    me_text();
                    sendBroadcast(new Intent("change_log_me.action"));
                } else {
                    showFragment(me);
                    navigation_hide();
                    me_text();
                    sendBroadcast(new Intent("change_me.action"));
                }
                break;
            default:
                break;
        }
    }

    private void navigation_hide() {
        navigation.setVisibility(View.GONE);
    }

    public void navigation_show() {
        navigation.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here and routed to exit, so the default back handling
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //当事件是按下键盘返回键则退出程序
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reuses this activity for a new intent by refreshing the login flag and tag, then re-running
     * tab selection.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        state = Get_State();
        tag = intent.getBooleanExtra("tag", false);
        loadData();
    }

    /*
    * 退出程序
    * */
    private void exit() {
        // First press sets isExit and schedules a message after 2000 ms that clears it; a second
        // press inside that window opens the home screen and ends the process.
        if (!isExit) {
            isExit = true;
            toast_center("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            System.exit(0);
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab's view id doubles as the key in change, so the click handler needs no mapping.
        change(String.valueOf(view.getId()));
    }


    /**
     * Each tab method sets its own text green and the other two grey, and swaps the three icons to
     * match.
     */
    private void me_text() {
        me_texc.setTextColor(getResources().getColor(R.color.right_greens));
        study_texc.setTextColor(getResources().getColor(R.color.shenHui));
        choose_texc.setTextColor(getResources().getColor(R.color.shenHui));
        me_image.setImageResource(R.drawable.my);

        choose_lesson_image.setImageResource(R.drawable.choose_empty);

        study_image.setImageResource(R.drawable.study);
    }

    private void study_text() {
        study_texc.setTextColor(getResources().getColor(R.color.right_greens));
        choose_texc.setTextColor(getResources().getColor(R.color.shenHui));
        me_texc.setTextColor(getResources().getColor(R.color.shenHui));

        study_image.setImageResource(R.drawable.study_empty);
        choose_lesson_image.setImageResource(R.drawable.choose_empty);
        me_image.setImageResource(R.drawable.my_empty);
    }

    private void choose_text() {
        choose_texc.setTextColor(getResources().getColor(R.color.right_greens));
        study_texc.setTextColor(getResources().getColor(R.color.shenHui));
        me_texc.setTextColor(getResources().getColor(R.color.shenHui));
        choose_lesson_image.setImageResource(R.drawable.choose);
        study_image.setImageResource(R.drawable.study);
        me_image.setImageResource(R.drawable.my_empty);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Share_utils.getInstance().remove_show_nb_dialogCallBack();
        Share_utils.getInstance().remove_netEvevt_callBack();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(bor);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent on every start, so listeners learn each time this screen comes to the foreground.
        sendBroadcast(new Intent("com.shows.action"));
    }


    /**
     * Shared player handed over by Show_NbListener; null until then, which is why the receiver
     * checks it before changing icons.
     */
    private MediaPlayer mediaplayer;
    private List<String> list;
    /**
     * Chapter key to its sections, paired with list for order; both come from Show_NbListener and
     * are walked by Wright_DataGet and Count_Or_Parent.
     */
    private Map<String, List<AllLessons_Details.JieBean>> map;
    private String urls;
    private String brief;
    private String str;
    private Details_JiangBean jiangBean;
    private AllLessons_Details.JieBean jieBeans;
    private String title_major;
    private String image_urls;
    /**
     * Full course data kept only to re-post on EventBus when PlayerMain_actionresult.action
     * arrives.
     */
    private List<AllLessons_Details> parent_data;


    @Override
    public void Show_NbListener(String image_url, String url, String dirs, Boolean tags, String jids, MediaPlayer media,
                                int type, String skt, String str, Map<String, List<AllLessons_Details.JieBean>> dataset, List<String> parentList, List<AllLessons_Details> parent_datalist) {
        mediaplayer = media;
        map = dataset;
        list = parentList;
        parent_data = parent_datalist;
        jid = jids;
        controll_tag = tags;
        image_urls = image_url;
        urls = url;
        brief = dirs;
        title_major = skt;

        if (controll_tag) {
            //请求数据
            Get_Course_Geng();
            //拿到状态为1的小节
            Wright_DataGet();
        } else {
            Log.e("MainActivity", "听书small_dialog");
        }

        if (type == 0) {
            smallDialog_image.setImageResource(R.drawable.pause_right);
            finish_error.setImageResource(R.drawable.kuozhan);
        } else {
            smallDialog_image.setImageResource(R.drawable.play_right);
            finish_error.setImageResource(R.drawable.error);
        }
        // The bar's title shows skt, the same value saved as title_major for book mode, while the
        // name line shows str.
        by_user_cancle = true;
        smallDialog_title.setText(skt);
        smallDialog_name.setText(str);
        smallDialog_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds wright_list in chapter then section order, keeping only sections whose state is
     * "1"; every key in list must map to a non-null list in map.
     */
    private void Wright_DataGet() {
        wright_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<AllLessons_Details.JieBean> jieBeen = map.get(list.get(i));
            for (int z = 0; z < jieBeen.size(); z++) {
                AllLessons_Details.JieBean jieBean = jieBeen.get(z);
                if (jieBean.getState().equals("1")) {
                    wright_list.add(jieBean);
                }
            }
        }
    }

    private List<AllLessons_Details.JieBean> wright_list;
    /**
     * wright_list is the filtered section list that both the bar's click handler and
     * showWindowDialog index into.
     */
    private List<AllLessons_Details.JieBean> jie;
    /**
     * Section index inside chapter i_zhang, set by Count_Or_Parent and saved to preferences by
     * showWindowDialog.
     */
    private int i_jie;
    private AlertDialog showFirstList;

    @Override
    public void onSuccess(Object data, root r, String url) {
        // Replies are told apart by URL: only the course-details reply is kept; the base request's
        // reply is only logged.
        if (url.equals(ServerUrlConstants.getcourse_gengUrl())) {
            jiangBean = (Details_JiangBean) data;
        } else {
            Log.e("超链接", "is Success");
        }
    }

    @Override
    public void onFaild(root r, String url) {
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

    }

    /**
     * Mirrors play state sent by other components on the bar's icons and forwards the course data
     * on PlayerMain_actionresult.action.
     */
    class broard extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("play.action") && mediaplayer != null) {
                smallDialog_image.setImageResource(R.drawable.pause_right);
                finish_error.setImageResource(R.drawable.kuozhan);
            } else if (intent.getAction().equals("pause.action") && mediaplayer != null) {
                smallDialog_image.setImageResource(R.drawable.play_right);
                finish_error.setImageResource(R.drawable.error);
            } else if (intent.getAction().equals("PlayerMain_actionresult.action")) {
                try {
                    // Posts the stored course list, which can be null if Show_NbListener has not
                    // run; any exception from posting is caught and logged.
                    EventBus.getDefault().post(parent_data);
                } catch (Exception e) {
                    Log.e("Not", "If Exception Change Address");
                }
            } else {
                // Only update_main.ui reaches this branch, and it changes the play icon without
                // touching the side button.
                smallDialog_image.setImageResource(R.drawable.play_right);
            }

        }
    }


    @Override
    public void onNetChange(int netMobile) {
        if (chooseFragment != null) {
            if (netMobile == -1) {//无网络
                chooseFragment.getInternet_connect().setVisibility(View.VISIBLE);
            } else {
                chooseFragment.getInternet_connect().setVisibility(View.GONE);
                chooseFragment.updataAllData();
            }
        }
    }

}
