/*
 * Drives the home course screen: a banner carousel, a four-entry shortcut grid, a lesson list and
 * a course list, all filled from server replies. initData sends the banner request and the
 * lesson-list request, and every reply returns through onSuccess, which tells requests apart by
 * comparing methodName with ServerUrlConstants URLs. Tapping a course chains requests: user info
 * if logged in, then the chapter list, then course details, and finally a voice or video player
 * opens. Fields such as jid, file, importantTag, detailses, jie and bean carry state between those
 * steps. Two broadcast receivers, registered in initData and unregistered in onDestroy, hand the
 * current jie and detailses to a Share_utils callback.
 */
package com.qj.keystoretest.fragment_module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.oragee.banners.BannerView;
import com.qj.keystoretest.All_LessonsActivity;
import com.qj.keystoretest.FreeLesson_detailsActivity;
import com.qj.keystoretest.FreeLessons_Activity;
import com.qj.keystoretest.HotSell_Activity;
import com.qj.keystoretest.Hotsearch_Activity;
import com.qj.keystoretest.MainActivity;
import com.qj.keystoretest.MediaVideo_StudyActivity;
import com.qj.keystoretest.MediaVoice_StudyActivity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;
import com.qj.keystoretest.ShiTi_Bean.Details_JiangBean;
import com.qj.keystoretest.ShiTi_Bean.Flash_Bean;
import com.qj.keystoretest.ShiTi_Bean.MainKindsLesson_Bean;
import com.qj.keystoretest.ShiTi_Bean.Me_InformationBeans;
import com.qj.keystoretest.adapter.Grid_ThreeAdapter;
import com.qj.keystoretest.adapter.Main_ListAdapter;
import com.qj.keystoretest.adapter.Main_VideoAdapter;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.custom_view.NoScrollCategoryGridView;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.custom_view.RefreshLayout;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.interfaces.ScrollViewListener;
import com.qj.keystoretest.live_moudle.FakeServer;
import com.qj.keystoretest.live_moudle.HttpUtil;
import com.qj.keystoretest.live_moudle.LiveKit;
import com.qj.keystoretest.live_moudle.LiveModeActivity;
import com.qj.keystoretest.live_moudle.Live_CameraActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import dmax.dialog.SpotsDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Acts as its own item-click, click, network-callback and scroll listener, so those methods
 * dispatch by view id or by request URL.
 */
public class Choose_lessonFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, ICallBackListener, ScrollViewListener {


    @Bind(R.id.carousel_image_view)
    BannerView carousel;
    @Bind(R.id.gird)
    NoScrollCategoryGridView grid;
    @Bind(R.id.lis_table)
    NoScrollCategoryListview lis_table;
    @Bind(R.id.lis_video)
    NoScrollCategoryListview lis_video;
    @Bind(R.id.main_toprefesh)
    RefreshLayout main;
    @Bind(R.id.choose_scrollView)
    MyScrollview scros;
    @Bind(R.id.home_search_ib)
    ImageButton home;
    private Main_ListAdapter main_listAdapter;
    private Main_VideoAdapter main_videoAdapter;
    private Grid_ThreeAdapter gridada;
    /**
     * Set from the latest shou_jiang reply and indexed by row position in onItemClick. They stay
     * null until that reply arrives.
     */
    private List<MainKindsLesson_Bean.JiangBean> jiang;
    private List<MainKindsLesson_Bean.CourseBean> course;
    /**
     * Identifier of the tapped course. It is sent as "jid" in the chapter and detail requests,
     * forms part of the SharedPreferences key, and is passed to the player.
     */
    private String jid;
    /**
     * Banner picture URLs, and the ImageViews built from them, one per URL in the same order.
     */
    private List<String> urllist;
    private List<View> imas;
    private ImageView imageView;
    /**
     * Parallel arrays indexed by grid position, and positions 0 to 3 match the cases in
     * onItemClick. Reordering one of them requires reordering the other and the switch.
     */
    private int[] img = {R.drawable.frees, R.drawable.hot, R.drawable.teacher, R.drawable.all};
    private String[] text = {"免费课程", "热门畅销", "商城","全部课程"};
    /**
     * Chapter groups from the course_lie reply, each holding a jie list of sections.
     */
    private List<AllLessons_Details> detailses;
    /**
     * File of the tapped course, which Count_OrParent matches against section files.
     */
    private String file;
    private SpotsDialog mDialog;
    /**
     * Section index within a group and group index of the section to play; both reset to 0 on
     * every chapter reply.
     */
    private int jieIndex = 0;
    private int parentIndex = 0;
    private MainActivity activity;
    /**
     * True when the chosen section's file contains "mp3", which selects the voice player over the
     * video player.
     */
    private boolean status;
    private String video_url;
    private String name;
    private String title;
    /**
     * 1, 2 or 3 as computed by Return_Tag.
     */
    private int tagType;
    private String price;
    private Broard_Receive broad;
    private Receive_Broard broads;
    /**
     * Prefixes for the receivers' actions. They are also passed to the players as "send_tag": tag
     * goes to the video player and tag1 to the voice player.
     */
    private String tag;
    private String tag1;
    /**
     * Section picked by Count_OrParent, whose file becomes the play URL.
     */
    private AllLessons_Details.JieBean bean;
    private boolean logging_state;
    private String use_id;
    private boolean state;
    private List<AllLessons_Details.JieBean> jie;
    private String id;
    /**
     * "0" or "1". "0" makes Change_State mark every section's state "1" before playback starts.
     */
    private String importantTag;
    private static final String TAG = "LiveAppLog";
    private String urls;

    @Override
    protected int getLayoutResource() {
        return R.layout.choose_lesson;
    }

    @Override
    protected void initData() {
        // Status bar tinting is applied only above KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.transparent), true);
        }
        activity = (MainActivity) getActivity();
        RegisterBroard();
        logging_state = (boolean) SharePrenfencesUtil.get(getActivity(), "State", false);
        use_id = (String) SharePrenfencesUtil.get(getActivity(), "use_id", "");
        Get_ShouJiang();
        urllist = new ArrayList<String>();
        imas = new ArrayList<View>();
        Getflash_image();
        initRollPagerViewDate();
        gridada = new Grid_ThreeAdapter(getActivity(), img, text);
        grid.setAdapter(gridada);
        scros.setScrollViewListener(this);
        grid.setOnItemClickListener(this);
        lis_table.setOnItemClickListener(this);
        lis_video.setOnItemClickListener(this);
    }

    /**
     * The filters listen for "choose_actionresult.action" and "choose_voiceresult.action", formed
     * by appending "result.action" to each prefix.
     */
    private void RegisterBroard() {
        broad = new Broard_Receive();
        broads = new Receive_Broard();
        tag = "choose_action";
        tag1 = "choose_voice";
        getActivity().registerReceiver(broad, new IntentFilter(tag + "result.action"));
        getActivity().registerReceiver(broads, new IntentFilter(tag1 + "result.action"));
    }

    /**
     * Sends the lesson-list request with no options. RetrofitHelper reports the result to this
     * fragment with the shou_jiang URL as methodName, which is how onSuccess routes it.
     * Pull-to-refresh also calls this method.
     */
    private void Get_ShouJiang() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.shou_jiang(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getshou_jiangUrl(), MainKindsLesson_Bean.class);
    }

    /**
     * Same pattern for the banner pictures. The reply is routed by the flash URL.
     */
    private void Getflash_image() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.flash(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getflashUrl(), Flash_Bean.class);
    }

    /**
     * Builds one full-size ImageView per collected URL, loads the picture through Glide, and
     * appends the view to imas, which Select_Carousel hands to the banner.
     */
    private void AddPictureResource() {
        for (int i = 0; i < urllist.size(); i++) {
            imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            httoImg(getActivity(), imageView, urllist.get(i));
            imas.add(imageView);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (finalI) {
                        case 0:
                        break;
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Glide shows default_picture in place of any image that fails to load.
     */
    public void httoImg(Context context, ImageView imageView, String imageUrl) {
        Glide.with(context).load(imageUrl).error(R.drawable.default_picture).into(imageView);
    }

    /**
     * Wires pull-to-refresh and the search button, hides the scrollbar, and scrolls to the top.
     */
    private void initRollPagerViewDate() {
        Refersh_Listener();
        home.setOnClickListener(this);
        scros.setVerticalScrollBarEnabled(false);
        Scroll_Run();
    }

    /**
     * Posting defers the scroll until the view has been laid out. The null check covers scros
     * being cleared by unbind before the runnable runs.
     */
    private void Scroll_Run() {
        scros.post(new Runnable() {
            @Override
            public void run() {
                if (scros != null) {
                    scros.fullScroll(View.FOCUS_UP);
                }
            }
        });
    }

    /**
     * After a 600 ms delay the lesson lists are requested again and the spinner is stopped right
     * after sending, not when the reply arrives. The null check covers the layout being unbound
     * during that delay.
     */
    private void Refersh_Listener() {
        main.setColorSchemeColors(getResources().getColor(R.color.green), getResources().getColor(R.color.red), getResources().getColor(R.color.yellow));
        main.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Get_ShouJiang();
                        if (main != null) {
                            main.setRefreshing(false);
                        }
                    }
                }, 600);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the id of the list or grid that was tapped.
        switch (parent.getId()) {
            case R.id.gird:
                switch (position) {
                    case 0:
                        Intent_jump(FreeLessons_Activity.class);
                        break;
                    case 1:
                        Intent_jump(HotSell_Activity.class);
                        break;
                    // This grid entry only shows a toast and opens nothing.
                    case 2:
                        toast_center("本模块暂未开放,敬请期待！");
                        break;
                    case 3:
                        Intent_jump(All_LessonsActivity.class);
                        break;
                }
                break;
            // Opens the lesson detail screen. For example, state "1" gives tagType 3; otherwise an
            // empty price gives 1, and a price such as "99" gives 2. The price extra is sent only
            // for tagType 2 and is null otherwise.
            case R.id.lis_table:
                MainKindsLesson_Bean.JiangBean lessons = jiang.get(position);
                this.id = lessons.getId();
                tagType = Return_Tag(lessons);
                Get_IntentState(position);
                Intent in = new Intent(getActivity(), FreeLesson_detailsActivity.class);
                if (tagType == 2) {
                    price = lessons.getPrice();
                } else {
                    price = null;
                }
                in.putExtra("share_title", lessons.getTitle());
                in.putExtra("share_num", lessons.getNum());
                in.putExtra("share_path", lessons.getLie_tou());
                in.putExtra("share_brief", lessons.getBrief());
                in.putExtra("tag", "choose_lesson");
                in.putExtra("import_id", this.id);
                in.putExtra("import_i1", tagType);
                in.putExtra("import_state", state);
                in.putExtra("import_price", price);
                startActivity(in);
                break;
            // Saves jid and file for the chained requests and shows a loading dialog. The dialog
            // is dismissed when the player opens, or on onFaild or onError. A logged-in user's
            // level decides importantTag; a logged-out user gets "1" at once.
            case R.id.lis_video:
                jid = course.get(position).getJid();
                file = course.get(position).getFile();
                mDialog = new SpotsDialog(getActivity(), R.style.Custom);
                mDialog.show();
                if (logging_state) {
                    GetGeMessage();
                } else {
                    importantTag = "1";
                    Get_LessonDetailsFromHttp(jid);
                }
                break;
        }
    }

    private void fakeLogin(final String url) {
        urls = "http://203.0.113.10//Public/upfile/20171021144206880210.jpg";
        final UserInfo user=FakeServer.getLoginUser("168801","演示用户",urls);
        FakeServer.getToken(user, new HttpUtil.OnResponse() {
            @Override
            public void onResponse(int code, String body) {
                if (code != 200) {
                    toast(body);
                } else {
                    String token;
                    try {
                        token = new JSONObject(body).getString("token");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toast("Token 解析失败!");
                        return;
                    }

                    LiveKit.connect(token, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            Log.e(TAG, "connect onTokenIncorrect");
                        }

                        @Override
                        public void onSuccess(String userId) {
                            Log.e(TAG, "connect onSuccess");
                            LiveKit.setCurrentUser(user);
                            Intent intent = new Intent(getActivity(), LiveModeActivity.class);
                            intent.putExtra("live_url", url);
                            startActivity(intent);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.e(TAG, "connect onError = " + errorCode);
                        }
                    });
                }
            }
        });
    }

    private void build_live(){
        Live_CameraActivity.RequestBuilder builder= new Live_CameraActivity.RequestBuilder()
                .bestBitrate(600)
                .cameraFacing(1)
                .dx(14)
                .dy(14)
                .site(1)
                .rtmpUrl("rtmp://video-center-bj.alivecdn.com/playapp/test?vhost=live.example&auth_key=YOUR_AUTH_KEY")
                .videoResolution(5)
                .portrait(false)
                .minBitrate(500)
                .maxBitrate(800)
                .frameRate(30)
                .initBitrate(600);
        Live_CameraActivity.startActivity(getActivity(),builder);
    }


    /**
     * Requests the user's info with uid set to use_id. The getge branch of onSuccess then picks
     * importantTag and requests the chapter list.
     */
    private void GetGeMessage() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.ge(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getgeUrl(), Me_InformationBeans.class);
    }

    /**
     * The parameter id shadows the field id and is sent under the key "jid".
     */
    private void Get_LessonDetailsFromHttp(String id) {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("jid", id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.course_lie(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getcourse_lieUrl(), AllLessons_Details.class);
    }

    private int Return_Tag(MainKindsLesson_Bean.JiangBean lessons) {
        // Example: state "1" returns 3 whatever the price. State "0" with price "" returns 1, and
        // with "50" returns 2.
        Boolean state = lessons.getState().equals("1");
        return state ? 3 : TextUtils.isEmpty(lessons.getPrice()) ? 1 : 2;
    }

    /**
     * Any exception here, such as a lesson with no file, sets state to false. The tap still goes
     * on to open the detail screen.
     */
    private void Get_IntentState(int position) {
        try {
            state = jiang.get(position).getFile().contains("mp3");
        } catch (Exception e) {
            Log.e("choose", "文件不存在无法识别，抛出异常，但是成功跳转");
            state = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the search button is registered with this listener.
        switch (v.getId()) {
            case R.id.home_search_ib:
                Intent_jump(Hotsearch_Activity.class);
                break;
        }
    }

    @Override
    public void onSuccess(Object r, root root, String methodName) {
        // Each picture path is prefixed with the server base address, and then the views are built
        // and the banner loop starts.
        if (methodName.equals(ServerUrlConstants.getflashUrl())) {
            List li = (List) r;
            for (int i = 0; i < li.size(); i++) {
                Flash_Bean flash_bean = (Flash_Bean) li.get(i);
                String pic = flash_bean.getPic();
                String urls = "http://203.0.113.10/" + pic;
                urllist.add(urls);
            }
            AddPictureResource();
            Select_Carousel();
        } else if (methodName.equals(ServerUrlConstants.getshou_jiangUrl())) {
            MainKindsLesson_Bean bean = (MainKindsLesson_Bean) r;
            jiang = bean.getJiang();
            course = bean.getCourse();
            main_listAdapter = new Main_ListAdapter(getActivity(), jiang);
            main_videoAdapter = new Main_VideoAdapter(getActivity(), course);
            lis_table.setAdapter(main_listAdapter);
            lis_video.setAdapter(main_videoAdapter);
        } else if (methodName.equals(ServerUrlConstants.getcourse_lieUrl())) {
            detailses = (List<AllLessons_Details>) r;
            Change_State();
            Count_OrParent();
            bean = detailses.get(parentIndex).getJie().get(jieIndex);
            jie = detailses.get(parentIndex).getJie();
            Get_Course_Geng();
        } else if (methodName.equals(ServerUrlConstants.getgeUrl())) {
            Me_InformationBeans beans = (Me_InformationBeans) r;
            if (!beans.getLever().equals("1")) {
                importantTag = "0";
                Get_LessonDetailsFromHttp(jid);
            } else {
                importantTag = "1";
                Get_LessonDetailsFromHttp(jid);
            }
        } else if (methodName.equals(ServerUrlConstants.getcourse_gengUrl())) {
            Details_JiangBean jiangBean = (Details_JiangBean) r;
            String file = bean.getFile();
            video_url = "http://203.0.113.10/" + file;
            name = jiangBean.getJiang().getName();
            title = jiangBean.getJiang().getTitle();
            Get_IntentStatus(file);
            if (status) {
                Intent in = new Intent(getActivity(), MediaVoice_StudyActivity.class);
                in.putExtra("source", video_url);
                in.putExtra("dir", title);
                in.putExtra("jie", bean.getTitle());
                in.putExtra("line", jieIndex);
                in.putExtra("Parent_line", parentIndex);
                in.putExtra("joker_name", name);
                in.putExtra("send_tag", tag1);
                in.putExtra("user_jid", jid);
                SharePrenfencesUtil.put(getActivity(), jid + "play_current", jieIndex);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                startActivity(in);
            } else {
                Intent ins = new Intent(getActivity(), MediaVideo_StudyActivity.class);
                ins.putExtra("source", video_url);
                ins.putExtra("line", jieIndex);
                ins.putExtra("Parent_line", parentIndex);
                ins.putExtra("joker_name", name);
                ins.putExtra("send_tag", tag);
                ins.putExtra("lesson_id", jid);
                SharePrenfencesUtil.put(getActivity(), jid + "play_current", jieIndex);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                startActivity(ins);
            }
        }
    }

    /**
     * Uses the field jid, so it must run after onItemClick has set it.
     */
    private void Get_Course_Geng() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("jid", jid);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.course_geng(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getcourse_gengUrl(), Details_JiangBean.class);
    }

    /**
     * Changes the section objects in detailses in place, so jie and the lists handed to receivers
     * see the new states.
     */
    private void Change_State() {
        if (importantTag.equals("0")) {
            for (int i = 0; i < detailses.size(); i++) {
                List<AllLessons_Details.JieBean> been = detailses.get(i).getJie();
                for (int j = 0; j < been.size(); j++) {
                    been.get(j).setState("1");
                }
            }
        }
    }

    /**
     * A null file throws inside the try. The catch then shows a toast and sets status to false,
     * which routes to the video player.
     */
    private void Get_IntentStatus(String file) {
        try {
            status = file.contains("mp3");
        } catch (Exception e) {
            toast("文件不存在无法识别，抛出异常，但是成功跳转");
            status = false;
        }
    }

    /**
     * Resets both indexes first, so when no section matches, the first section of the first group
     * is used. Groups are scanned in order and the scan stops at the first match. For example, a
     * match at position 2 of group 1 gives parentIndex 1 and jieIndex 2. A null file never
     * matches.
     */
    private void Count_OrParent() {
        jieIndex = 0;
        parentIndex = 0;
        for (int j = 0; j < detailses.size(); j++) {
            List<AllLessons_Details.JieBean> jie = detailses.get(j).getJie();
            for (int m = 0; m < jie.size(); m++) {
                if (file != null && file.equals(jie.get(m).getFile())) {
                    jieIndex = m;
                    parentIndex = j;
                    return;
                }
            }
        }
    }

    /**
     * Sets the banner's views and starts looping. The fade duration is set only on Jelly Bean and
     * later.
     */
    private void Select_Carousel() {
        carousel.setViewList(imas);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            carousel.setScrollBarFadeDuration(8000);
        }
        carousel.startLoop(true);
    }

    @Override
    public void onFaild(root root, String methodName) {
        if (methodName.equals(ServerUrlConstants.getflashUrl())) {
            ErrorToast(root); //轮播图错误提示
        } else if (methodName.equals(ServerUrlConstants.getshou_jiangUrl())) {
            ErrorToast(root);
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onCompleted(String methodName) {

    }

    @Override
    public void onError(String methodName) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(broad);
        getActivity().unregisterReceiver(broads);
    }

    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
        boolean by_user_cancle = activity.isBy_user_cancle();
        if (by_user_cancle) {
            RelativeLayout dialogLayout = activity.getSmallDialog_layout();
            if (y - oldy > 0) {
                dialogLayout.setVisibility(View.GONE);
            } else if (y - oldy < 0) {
                dialogLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passes the current jie and detailses to the Share_utils callback. Both are null until a
     * chapter reply has arrived.
     */
    class Receive_Broard extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Share_utils
                    .getInstance()
                    .getDataList_callback()
                    .DataList(jie, detailses);
        }
    }

    /**
     * Does the same as Receive_Broard, but is registered for the "choose_action" prefix instead of
     * "choose_voice".
     */
    class Broard_Receive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Share_utils
                    .getInstance()
                    .getDataList_callback()
                    .DataList(jie, detailses);
        }
    }
}
