/*
 * Shows a list of free lessons and, when one is tapped, opens a voice or video player for it.
 * onCreate registers two broadcast receivers and requests the list. Every network reply returns
 * through onSuccess, which picks its branch by comparing the request URL. A tap starts a chain of
 * requests: user info if logged in, then the lesson's section list, then its details. Each step is
 * started from the previous step's branch. Fields such as jid, file, importantTag, line,
 * parent_line and bean carry state between these asynchronous steps.
 */
package com.qj.keystoretest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;
import com.qj.keystoretest.ShiTi_Bean.Details_JiangBean;
import com.qj.keystoretest.ShiTi_Bean.FreeKinds_Lessons;
import com.qj.keystoretest.ShiTi_Bean.Me_InformationBeans;
import com.qj.keystoretest.adapter.FreeLessons_Adapter;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.custom_view.RefreshLayout;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 免费课程
 */
public class FreeLessons_Activity extends SwipeBackActivity implements ICallBackListener {
    @Bind(R.id.freeLesson_list)
    ListView freeLesson;
    @Bind(R.id.refresh)
    RefreshLayout refresh;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.empty_show)
    LinearLayout empty_show;
    @Bind(R.id.free_relatives)
    RelativeLayout free_relatives;
    /**
     * Action prefixes for the two receivers. The matching prefix is also passed to the player as
     * send_tag.
     */
    private String video_tag;
    private String voice_tag;
    /**
     * Read once in onCreate from the "State" preference, defaulting to false. It decides whether a
     * tap first fetches user info.
     */
    private boolean logging_state;
    /**
     * Holds "0" or "1", set before each section-list request. Change_State reads it when the reply
     * arrives.
     */
    private String importantTag;
    private String use_id;
    private SpotsDialog mDialog;
    private View footer;
    private List<FreeKinds_Lessons> free_list;
    /**
     * jid and file come from the tapped lesson. jid is sent in both detail requests, and file is
     * used to find the matching section.
     */
    private String jid;
    private String file;
    private String video_url;
    private String title;
    private boolean state;
    private String name;
    private List<AllLessons_Details.JieBean> jie;
    private List<AllLessons_Details> detailses;
    private Receive_Broard broads;
    private Broard_Receive broad;
    private FreeLessons_Adapter list_adapter;
    private SpotsDialog mDialog1;
    /**
     * Group index (parent_line) and section index within that group (line) of the chosen section.
     * Count_OrParent resets both to 0, so the first section is used when nothing matches.
     */
    private int line = 0;
    private int parent_line = 0;
    /**
     * Section at parent_line and line. It is read again when the details reply arrives, for its
     * file and title.
     */
    private AllLessons_Details.JieBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freelessons_activity);
        ButterKnife.bind(this);
        // Stays on screen until the list request succeeds, fails or errors.
        mDialog1 = new SpotsDialog(this, R.style.Custom);
        mDialog1.show();
        // The status bar is only tinted on versions newer than KITKAT.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        show_back(text_title_bar, btn_backward, "免费课程");
        // The get helper returns Object, so these casts depend on the type stored under each key.
        // use_id falls back to "" when never saved.
        logging_state = (boolean) SharePrenfencesUtil.get(FreeLessons_Activity.this, "State", false);
        use_id = (String) SharePrenfencesUtil.get(FreeLessons_Activity.this, "use_id", "");
        // Receivers are registered before any request, and onDestroy unregisters both.
        RegisterBroard();
        Get_FreeLessons();
        initViews(savedInstanceState);
    }


    /**
     * Requests the lesson list; the reply lands in the getkeUrl branch of onSuccess.
     * Pull-to-refresh calls this again.
     */
    private void Get_FreeLessons() {
        /** Retrofit+Rxjava联网请求 */
        //第一步：实例化RetrofitHelper类的单例模式
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        //2.获取Retrofit对象
        Retrofit retrofit = retrofitHelper.getRetrofit();
        //3.第三步：创建接口
        Map<String, String> options = new HashMap<String, String>();
        // Both values are fixed, so a refresh reloads the same first page rather than paging on.
        options.put("page", "1");
        options.put("kid", "1");
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        //4.获取被观察者对象
        Observable<root> observable = requestSerives.ke(options);
        //5.交给RetrofitHelper
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getkeUrl(), FreeKinds_Lessons.class);
    }

    /**
     * Registers broad for "frees_actionresult.action" and broads for "frees_voiceresult.action";
     * both receivers behave the same way.
     */
    private void RegisterBroard() {
        //注册广播
        broad = new Broard_Receive();
        broads = new Receive_Broard();
        //定义一个接受者的匹配
        video_tag = "frees_action";
        voice_tag = "frees_voice";
        //(一)注册广播
        registerReceiver(broad,        //广播接收者对象，用来接收意图以及做出响应
                new IntentFilter(video_tag + "result.action"));   //定义一个过滤器：过滤具有该动作的意图
        registerReceiver(broads,//广播接收者对象，用来接收意图以及做出响应
                new IntentFilter(voice_tag + "result.action"));   //定义一个过滤器：过滤具有该动作的意图
    }


    /**
     * The footer is inflated with no parent and is only attached to the list while the
     * bottom-loading view is shown.
     */
    protected void initViews(Bundle savedInstanceState) {
        refresh_Listener();
        freeLesson.setVerticalScrollBarEnabled(false);
        //下拉加载的View对象
        footer = LayoutInflater.from(this).inflate(R.layout.listview_footer, null, false);
    }


    /**
     * Requests the user's info by use_id; its reply sets importantTag and then requests the
     * section list.
     */
    private void GetGeMessage() {
/** Retrofit+Rxjava联网请求 */
        //第一步：实例化RetrofitHelper类的单例模式
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        //2.获取Retrofit对象
        Retrofit retrofit = retrofitHelper.getRetrofit();
        //3.第三步：创建接口
        Map<String, String> options = new HashMap<String, String>();
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        //4.获取被观察者对象
        Observable<root> observable = requestSerives.ge(options);
        //5.交给RetrofitHelper
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getgeUrl(), Me_InformationBeans.class);
    }

    //下拉刷新和底部加载更多监听
    private void refresh_Listener() {
        //下拉刷新设置
        // 颜色
        refresh.setColorSchemeColors(getResources().getColor(R.color.green), getResources().getColor(R.color.red), getResources().getColor(R.color.yellow));
        // 接口，传入上下文，对setOnRefreshListener 事件进行实例化
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                //延时处理
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Get_FreeLessons();
                        refresh.setRefreshing(false);
                    }
                }, 500);
            }
        });

        //底部加载更多设置
        refresh.setListen(new RefreshLayout.MySendListener() {
            // There is no further page to fetch: after 500 ms this hides the loading view and
            // shows a toast.
            public void load() {
                refresh.postDelayed(new Runnable() {
                    public void run() {
                        refresh.setloadingview(false);
                        toast("木有啦，别拉了");
                    }
                }, 500);
            }

            public void loadingview(boolean a) {
                // 下拉到底部的View
                if (a) {
                    // Removing first keeps the footer from being added twice. Selecting position
                    // getCount scrolls the list down to it.
                    freeLesson.removeFooterView(footer);
                    freeLesson.addFooterView(footer);
                    freeLesson.setSelection(freeLesson.getCount());
                } else
                    freeLesson.removeFooterView(footer);
            }
        });
    }

    /**
     * Called from onSuccess each time the list loads, replacing the previous listener. The
     * position indexes free_list, the same list given to the adapter.
     */
    protected void loadData() {
        /** 免费课程类别的详情 */
        freeLesson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FreeKinds_Lessons lessons = free_list.get(position);
                jid = lessons.getJid();
                file = lessons.getFile();
                // A new dialog for each tap. It is dismissed before a player starts, or in onFaild
                // or onError.
                mDialog = new SpotsDialog(FreeLessons_Activity.this, R.style.Custom);
                mDialog.show();
                // Logged-in users get importantTag from the user-info reply. Everyone else gets
                // "1" and goes straight to the section request.
                if (logging_state) {
                    //确定用户的权限
                    GetGeMessage();
                } else {
                    //如果没有登录过，直接进到这一步
                    importantTag = "1";
                    Get_LessonDetailsFromHttp(jid);
                }
            }
        });
    }

    /**
     * Requests the section groups of lesson jid; the reply lands in the course_lie branch of
     * onSuccess.
     */
    private void Get_LessonDetailsFromHttp(String jid) {
        /** Retrofit+Rxjava联网请求 */
        //第一步：实例化RetrofitHelper类的单例模式
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        //2.获取Retrofit对象
        Retrofit retrofit = retrofitHelper.getRetrofit();
        //3.第三步：创建接口
        Map<String, String> options = new HashMap<String, String>();
        options.put("jid", jid);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        //4.获取被观察者对象
        Observable<root> observable = requestSerives.course_lie(options);
        //5.交给RetrofitHelper
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getcourse_lieUrl(), AllLessons_Details.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super releases the view references. The receivers must be unregistered
        // here because they were registered in onCreate.
        ButterKnife.unbind(this);//解绑
        //注销广播
        unregisterReceiver(broad);
        unregisterReceiver(broads);

    }

    /**
     * data has already been parsed into the class passed to sendRequest, so each branch's cast
     * must match the request that used that URL.
     */
    @Override
    public void onSuccess(Object data, root roots, String url) {
        //用于展示免费课程类别
        if (url.equals(ServerUrlConstants.getkeUrl())) {
            refresh.setVisibility(View.VISIBLE);    //设置刷新界面
            empty_show.setVisibility(View.GONE);
            // Every list reply builds a fresh adapter and resets the click listener.
            free_list = (List<FreeKinds_Lessons>) data;
            list_adapter = new FreeLessons_Adapter(FreeLessons_Activity.this, free_list);
            freeLesson.setAdapter(list_adapter);
            loadData();
            if (mDialog1 != null && mDialog1.isShowing()) {
                mDialog1.dismiss();
            }

        }
        /**获取免费课程详情*/
        else if (url.equals(ServerUrlConstants.getcourse_lieUrl())) {
            detailses = (List<AllLessons_Details>) data;
            Change_State();//字段state是用来做对权限的判断
            Count_OrParent();//对具体的音频视频进行评定
            bean = detailses.get(parent_line).getJie().get(line);
            jie = detailses.get(parent_line).getJie();
            // Third request in the chain; its reply opens the player.
            Get_Course_Geng();

        }
        /**获取个人信息 */
        else if (url.equals(ServerUrlConstants.getgeUrl())) {
            Me_InformationBeans bean = (Me_InformationBeans) data;
            // A lever of exactly "1" gives importantTag "1"; any other value gives "0". Both
            // branches then request the same section list.
            if (!bean.getLever().equals("1")) {
                //若该用户的权限不是１时，无权限观看高级课程
                importantTag = "0";
                Get_LessonDetailsFromHttp(jid);
            } else {
                importantTag = "1";
                Get_LessonDetailsFromHttp(jid);
            }

        }
        /**获取课程的详情*/
        else if (url.equals(ServerUrlConstants.getcourse_gengUrl())) {
            /** 传递跳转页面的数据 */
            Details_JiangBean bean1 = (Details_JiangBean) data;
            // The file comes from the chosen section, not from the tapped lesson. The playback URL
            // is a fixed host prefix plus this file.
            String file = this.bean.getFile();
            video_url = "http://203.0.113.10/" + file;  //跳转的URL
            name = bean1.getJiang().getName();
            title = bean1.getJiang().getTitle();
            // Sets state; true sends the user to the voice player, false to the video player.
            Get_IntentState(file);  //根据跳转来判断数据区分
            if (state) {
                // Only the voice player gets the section title ("jie") and the lesson title
                // ("dir"). It receives jid as user_jid, while the video player receives it as
                // lesson_id.
                Intent in = new Intent(FreeLessons_Activity.this, MediaVoice_StudyActivity.class);
                in.putExtra("source", video_url);
                in.putExtra("dir", title);
                in.putExtra("jie", this.bean.getTitle());
                in.putExtra("line", line);
                in.putExtra("Parent_line", parent_line);
                in.putExtra("joker_name", name);
                in.putExtra("send_tag", voice_tag);
                in.putExtra("user_jid", jid);
                //保持浮动学习播放位置的缓存
                SharePrenfencesUtil.put(FreeLessons_Activity.this, jid + "play_current", line);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                startActivity(in);
            } else {
                Intent ins = new Intent(FreeLessons_Activity.this, MediaVideo_StudyActivity.class);
                ins.putExtra("source", video_url);
                ins.putExtra("line", line);
                ins.putExtra("Parent_line", parent_line);
                ins.putExtra("joker_name", name);
                ins.putExtra("send_tag", video_tag);
                ins.putExtra("lesson_id", jid);
                //保持浮动学习播放位置的缓存
                SharePrenfencesUtil.put(FreeLessons_Activity.this, jid + "play_current", line);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                startActivity(ins);
            }
        }

    }

    /**
     * When importantTag is "0", sets the state of every section in every group to "1". This
     * changes the list objects in place, which bean, jie and both receivers later share.
     */
    private void Change_State() {
        if (importantTag.equals("0")) {
            for (int i = 0; i < detailses.size(); i++) {
                List<AllLessons_Details.JieBean> been = detailses.get(i).getJie();
                for (int j = 0; j < been.size(); j++) {
                    //修改状态
                    been.get(j).setState("1");
                }
            }
        }
    }

    /**
     * Scans groups in order and stops at the first section whose file equals the tapped lesson's
     * file. A null file or no match leaves both indexes at 0.
     */
    private void Count_OrParent() {
        line = 0;
        parent_line = 0;
        for (int j1 = 0; j1 < detailses.size(); j1++) {
            List<AllLessons_Details.JieBean> jie = detailses.get(j1).getJie();
            for (int j = 0; j < jie.size(); j++) {
                if (file != null && file.equals(jie.get(j).getFile())) {
                    line = j;
                    parent_line = j1;
                    return;
                }
            }
        }
    }

    /**
     * 根据跳转来判断数据区分
     */
    private void Get_IntentState(String file) {
        // contains on a null file throws, which is caught here, so state becomes false and the
        // video player is used. Example: "a/b.mp3" gives true.
        try {
            state = file.contains("mp3");   //是否为mp3音频
        } catch (Exception e) {
            Log.e("free", "文件不存在无法识别，抛出异常，但是成功跳转");
            state = false;
        }

    }

    /**
     * 获得课程详情
     */
    private void Get_Course_Geng() {
        /** Retrofit+Rxjava联网请求 */
        //第一步：实例化RetrofitHelper类的单例模式
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        //2.获取Retrofit对象
        Retrofit retrofit = retrofitHelper.getRetrofit();
        //3.第三步：创建接口
        Map<String, String> options = new HashMap<String, String>();
        // Same jid as the section request that came before it.
        options.put("jid", jid);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        //4.获取被观察者对象
        Observable<root> observable = requestSerives.course_geng(options);
        //5.交给RetrofitHelper
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getcourse_gengUrl(), Details_JiangBean.class);
    }

    /**
     * Runs for any failed request, including the detail requests after a tap. It hides the list,
     * shows the empty view, toasts the server message and closes both dialogs.
     */
    @Override
    public void onFaild(root root, String url) {
        refresh.setVisibility(View.GONE);
        empty_show.setVisibility(View.VISIBLE);
        toast(root.getMessage());
        if (mDialog1 != null && mDialog1.isShowing()) {
            mDialog1.dismiss();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    /**
     * 若网络连接失败
     */
    @Override
    public void onError(String url) {
        if (url.equals(ServerUrlConstants.getgouUrl())) {
            Log.e("error", "get_gouUrl");
        }
        // On a network error the list stays as it was; only the dialogs are closed.
        if (mDialog1 != null && mDialog1.isShowing()) {
            mDialog1.dismiss();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * 下面注册的第一个广播
     */
    class Broard_Receive extends BroadcastReceiver {

        /**
         * Both receivers pass the jie and detailses of the last section reply to the callback held
         * by Share_utils. Before any tap these are still null.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //（三）发送数据给接受者
            Share_utils.getInstance().getDataList_callback().DataList(jie, detailses);
        }
    }

    /**
     * 下面注册的第二个广播
     */
    class Receive_Broard extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //（三）发送数据给接受者
            Share_utils.getInstance().getDataList_callback().DataList(jie, detailses);
        }
    }

}
