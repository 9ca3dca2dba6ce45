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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.oragee.banners.BannerView;
import com.qj.keystoretest.All_LessonsActivity;
import com.qj.keystoretest.All_ListeningLessons_Activity;
import com.qj.keystoretest.FreeLesson_detailsActivity;
import com.qj.keystoretest.Hotsearch_Activity;
import com.qj.keystoretest.ListingSource_DetailsActivity;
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
import com.qj.keystoretest.ShiTi_Bean.Day_ListenerBooks_Bean;
import com.qj.keystoretest.ShiTi_Bean.Details_JiangBean;
import com.qj.keystoretest.ShiTi_Bean.Flash_Bean;
import com.qj.keystoretest.ShiTi_Bean.Hot_ListingBooksBean;
import com.qj.keystoretest.ShiTi_Bean.MainKindsLesson_Bean;
import com.qj.keystoretest.ShiTi_Bean.Me_InformationBeans;
import com.qj.keystoretest.adapter.Grid_ThreeAdapter;
import com.qj.keystoretest.adapter.Listener_Hot_BooksAdapter;
import com.qj.keystoretest.adapter.Listener_books_DayAdapter;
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
 * 选课，，必选数据，再选择性加载其他数据
 */
public class New_Choose_lessonFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener,ICallBackListener ,ScrollViewListener{
    /**
     * Reused for every banner image created in AddPictureResource, so after the loop it refers to
     * the last ImageView built.
     */
    private ImageView pictureView;
    @Bind(R.id.home_search_ibs)
    ImageButton home;
    /**
     * Holds one ImageView per entry of urllist, in the same order, and is handed to the carousel
     * in Select_Carousel.
     */
    private List<View> imas;
    @Bind(R.id.girding)
    NoScrollCategoryGridView grid;
    /**
     * img and text are paired by index for the three grid cells, and onItemClick handles
     * R.id.girding positions 0, 1 and 2 in this same order.
     */
    private int[] img = {R.drawable.hot, R.drawable.all, R.drawable.teacher};
    private String[] text = {"听书", "课程", "商城"};
    private Grid_ThreeAdapter gridada;
    private List<String> urllist;
    @Bind(R.id.carousel_image_views)
    BannerView carousel;
    @Bind(R.id.gird_hot_books)
    NoScrollCategoryGridView gird_hot_books;
    @Bind(R.id.lis_book_day)
    NoScrollCategoryListview lis_book_day;
    @Bind(R.id.lising_table)
    NoScrollCategoryListview lis_table;
    @Bind(R.id.lis_videoing)
    NoScrollCategoryListview lis_video;
    /**
     * Filled by the daily-books response; onItemClick uses the adapter's item id as the index into
     * it.
     */
    private List<Day_ListenerBooks_Bean> list;
    private Listener_books_DayAdapter ada;
    /**
     * Filled by the hot-books response; the hot-books grid has no header, so a click position
     * indexes it directly.
     */
    private List<Hot_ListingBooksBean> hot_list;
    private Listener_Hot_BooksAdapter ada_hotbooks;
    @Bind(R.id.main_toprefeshing)
    RefreshLayout main;
    @Bind(R.id.choose_scrollViews)
    MyScrollview scros;
    @Bind(R.id.internet_connect)
    RelativeLayout internet_connect;
    @Bind(R.id.query_all_book)
    TextView all_book;
    //区分传过来的tag
    private String tag;
    /**
     * tag1 is the audio counterpart of tag. RegisterBroard sets both, and both are passed to the
     * player activities as send_tag. Each receiver listens for its tag with "result.action"
     * appended.
     */
    private String tag1;
    /**
     * Course id of the last tapped video row. The ge branch of onSuccess and Get_Course_Geng both
     * read it, and it stays set after the chain ends.
     */
    private String jid;
    private Broard_Receive broad;
    private Receive_Broard broads;
    /**
     * True when the tapped recommended lesson's file contains "mp3". It is sent to
     * FreeLesson_detailsActivity as import_state.
     */
    private   boolean state;
    /**
     * Chapters from the lesson-details response, after Change_State has run. Both receivers hand
     * it out together with jie.
     */
    private List<AllLessons_Details> detailses;
    /**
     * Count_OrParent resets lessonIndex and parentIndex to 0 on every details response and sets
     * them to the section and chapter that hold file, so they stay 0,0 when nothing matches.
     */
    private int lessonIndex ;
    private int parentIndex;
    private List<AllLessons_Details.JieBean> jie;
    /**
     * File path of the tapped video row; Count_OrParent looks for it among the sections of
     * detailses.
     */
    private String file;
    private String video_url;
    @Bind(R.id.hot_books_text)
    RelativeLayout hot_books_text;
    /**
     * Recommended lessons shown in lis_table. That list has a header view, so click positions are
     * shifted by one relative to this list.
     */
    private List<MainKindsLesson_Bean.JiangBean> jiang;
    private   String id  ;
    /**
     * Courses shown in lis_video, indexed by the raw click position.
     */
    private List<MainKindsLesson_Bean.CourseBean> course;

    /**
     * 当前要播放的小节
     */
    private AllLessons_Details.JieBean  bean;
    private String  title;
    private String  name;
    /**
     * Audio flag for the final player launch, set by Get_IntentStatus from the selected section's
     * file.
     */
    private boolean status;
    private  Main_VideoAdapter main_videoAdapter;
    /**
     * Holds "0" or "1". It is "0" only when a logged-in user's getLever is not "1", and
     * Change_State then sets every section's state to "1". Guests always get "1".
     */
    private    String  importantTag ;
    /**
     * Result of Return_Tag: 1 for free, 2 for priced, 3 when the lesson's state is "1".
     */
    private int  tagType;
    private  Main_ListAdapter main_listAdapter;
    /**
     * Only set for tagType 2; for the other types it is null when sent as import_price.
     */
    private String price;
    @Override
    protected int getLayoutResource() {
        return R.layout.new_choose_lesson;
    }


    /**
     * Created anew on each video-row tap and dismissed when a player starts, or in onFaild or
     * onError.
     */
    private SpotsDialog  mDialog;
    private  String use_id;
    /**
     * Read in initData and read again when a change_choose.action broadcast arrives, so a video
     * tap uses the latest login values.
     */
    private boolean logging_state;
    private  MainActivity  activity;
    private String  urls;


    @Override
    protected void initData() {
        // Only applies on API levels above 19.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.transparent), true);
        }
        // The cast requires the host to be MainActivity; onScrollChanged reads the stored
        // reference.
        activity=(MainActivity) getActivity();
        // The receivers registered here are unregistered in onDestroy, which keeps registration
        // and release paired over the fragment's life.
        RegisterBroard();
        logging_state = (boolean) SharePrenfencesUtil.get(getActivity(), "State", false);
        use_id = (String) SharePrenfencesUtil.get(getActivity(), "use_id", "");
        //创建tex_view
        Create_Tex_view();
        // The four requests are independent. Their responses can arrive in any order, and each
        // fills only its own view.
        Get_Shou_Listenerbooks();
        Get_Shou_Hotbooks();
        Get_ShouJiang();
        Getflash_image();
        initRollPagerViewDate();
        gridada = new Grid_ThreeAdapter(getActivity(), img, text);
        grid.setAdapter(gridada);
        scros.setScrollViewListener(this);
        grid.setOnItemClickListener(this);
        lis_book_day.setOnItemClickListener(this);
        lis_table.setOnItemClickListener(this);
        lis_video.setOnItemClickListener(this);
        all_book.setOnClickListener(this);
        internet_connect.setOnClickListener(this);
    }

    /**
     * 查询所有新版热门听书
     *
     */
    private void Get_Shou_Hotbooks() {
        // Sends an empty parameter map. The response is parsed into Hot_ListingBooksBean and
        // routed back by gethot_bookUrl.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance ();
        Retrofit  retrofit=retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        //完成二次封装的具体操作 查询
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.hot_book(options);
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.gethot_bookUrl(), Hot_ListingBooksBean.class);
    }
    /**
     * 查询所有新版每日听书
     */
    private void Get_Shou_Listenerbooks() {
        //完成二次封装的具体操作 查询
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance ();
        Retrofit retrofit=retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        //完成二次封装的具体操作 查询
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.listen_book(options);
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.getlisten_bookUrl(), Day_ListenerBooks_Bean.class);
    }

    /*
    * 注册广播
    * */
    private void RegisterBroard() {
        broad=new Broard_Receive();
        broads=new Receive_Broard();
        tag="choose_action";
        tag1="choose_voice";
        // With tag "choose_action" the registered action is "choose_actionresult.action";
        // Broard_Receive checks the same concatenation.
        getActivity().registerReceiver(broad,new IntentFilter(tag+"result.action"));
        //一次注册多个广播
        IntentFilter in=new IntentFilter();
        in.addAction(tag1+"result.action");
        // The second receiver also takes change_choose.action, which refreshes the status bar and
        // the cached login values.
        in.addAction("change_choose.action");
        getActivity().registerReceiver(broads,in);
    }
    /**
     * 查询所有首页推荐
     */
    private void Get_ShouJiang() {
        //完成二次封装的具体操作 查询
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance ();
        Retrofit retrofit=retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        //完成二次封装的具体操作 查询
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.shou_jiang(options);
        // The MainKindsLesson_Bean response carries both the jiang and course lists, which
        // onSuccess binds to lis_table and lis_video.
        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.getshou_jiangUrl(), MainKindsLesson_Bean.class);
    }
    /**
     * 获取轮播图片
     */
    private void Getflash_image() {
        //完成二次封装的具体操作 查询
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance ();
        Retrofit retrofit=retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        //完成二次封装的具体操作 查询
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.flash(options);
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.getflashUrl(), Flash_Bean.class);
    }
    /**
     * 为轮播图创建图片控件
     *
     */
    private void AddPictureResource() {
        // Rebuilt from scratch on each banner response, so a refresh replaces the previous images
        // rather than appending to them.
        imas = new ArrayList<>();
        for (int i = 0; i < urllist.size(); i++) {
            pictureView = new ImageView(getActivity());
            pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
            //自己写的方法
            httoImg(getActivity(), pictureView, urllist.get(i));
            imas.add(pictureView);
            final int finalI = i;
            pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (finalI) {
                        default:
                            break;
                    }

                }
            });

        }


    }

    /**
     * 网络访问图片显示
     *
     * @param context
     * @param imageView
     * @param imageUrl
     */
    public void httoImg(Context context, ImageView imageView, String imageUrl) {
        Glide.with(context).load(imageUrl).error(R.drawable.default_picture).into(imageView);
    }
    /**
     * 默认位置到顶部
     * 设置刷新监听
     * 设置搜索按钮点击事件
     * */
    private void initRollPagerViewDate() {
        //设置刷新控件
        //设置下拉刷新控件颜色
        Refersh_Listener();
        home.setOnClickListener(this);
        scros.setVerticalScrollBarEnabled(false);
        Scroll_Run();
    }
    //滚动运行，当进入发现此页面时
    private void Scroll_Run() {
        // Posting defers the scroll until after layout, so fullScroll works on measured content.
        // The null check guards the case where the view field is cleared before the runnable runs.
        scros.post(new Runnable() {
            @Override
            public void run() {
                if(scros!=null)
                scros.fullScroll(View.FOCUS_UP);//改变滚动条的位置
            }
        });
    }
    /*
    * 下拉刷新监听
    * */
    private void Refersh_Listener() {
        main.setColorSchemeColors(getResources().getColor(R.color.green), getResources().getColor(R.color.red), getResources().getColor(R.color.yellow));        //设置进度条颜色
        main.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //设置刷新内容
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Getflash_image();
                        Get_Shou_Listenerbooks();
                        Get_Shou_Hotbooks();
                        Get_ShouJiang();
                        //设置更新状态 是否下拉
                        if (main != null)
                            main.setRefreshing(false);
                    }
                }, 600);
            }
        });
    }

    /**
     * 全部展开的各大模块和通知跳转
     *
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            // Position 0 opens all listening lessons, 1 opens all lessons, and 2 only shows a
            // toast.
            case R.id.girding:
                switch (i) {
                    case 0:
                        Intent_jump(All_ListeningLessons_Activity.class);
                        break;
                    case 1:
                        Intent_jump(All_LessonsActivity.class);
                        break;
                    case 2:
                        //商城
                        toast_center("本模块暂未开放,敬请期待！");
                        break;
                }
                break;
            case  R.id.lis_book_day:
                // Subtracts the header count. For example, with one header a tap at position 1
                // gives real 0, and a tap on the header itself gives -1 and is ignored.
                int  real = i - lis_book_day.getHeaderViewsCount();
                if (real < 0 || real >= list.size())
                    return;
                // The entry is chosen by the adapter's item id. When headers are present,
                // HeaderViewListAdapter forwards getItemId with the position shifted by the header
                // count.
                long itemId =  adapterView.getAdapter().getItemId(i);
                Day_ListenerBooks_Bean booksBean = list.get((int) itemId);
                Intent  in=new Intent(getActivity(), ListingSource_DetailsActivity.class);
                in.putExtra("book_id",booksBean.getId());
                startActivity(in);
                break;
            case R.id.lising_table:
                // The same header adjustment and bounds check as for the daily-books list, applied
                // here to jiang.
                int   realPosition = i - lis_table.getHeaderViewsCount();
                if (realPosition < 0 || realPosition >= jiang.size())
                    return;
                int   itemPosition = (int) adapterView.getAdapter().getItemId(i);
                MainKindsLesson_Bean.JiangBean  jiangBean = jiang.get(itemPosition);
                id = jiangBean.getId();
                // tagType, state and price are all computed before the extras are filled, because
                // each is sent with the intent.
                tagType = Return_Tag(jiangBean);
                Get_IntentState(itemPosition);
                Intent  ins=new Intent(getActivity(), FreeLesson_detailsActivity.class);
                if (tagType == 2) {
                    price = jiangBean.getPrice();
                } else {
                    price = null;
                }
                ins.putExtra("share_title",jiangBean.getTitle());
                ins.putExtra("share_num",jiangBean.getNum());
                ins.putExtra("share_path",jiangBean.getLie_tou());
                ins.putExtra("share_brief",jiangBean.getBrief());
                ins.putExtra("tag","choose_lesson");
                ins.putExtra("import_id",id);
                ins.putExtra("import_i1",tagType);
                ins.putExtra("import_state",state);
                ins.putExtra("import_price",price);
                startActivity(ins);
                break;
            case R.id.lis_videoing:
                // No header is added to lis_video, so the click position i indexes course
                // directly.
                jid = course.get(i).getJid();
                file = course.get(i).getFile();
                // The dialog stays up across the whole request chain until a player starts or a
                // request fails.
                mDialog = new SpotsDialog(getActivity(), R.style.Custom);
                mDialog.show();
                // A logged-in user first fetches profile data to decide importantTag; a guest
                // skips that step with importantTag "1".
                if (logging_state) {
                    GetGeMessage();
                }else{
                    importantTag = "1";
                    Get_LessonDetailsFromHttp(jid);
                }
                break;

        }

    }

    /**
     * Builds a fixed user, requests a token for it, connects LiveKit with that token and, only on
     * a successful connection, stores the user and opens LiveModeActivity with url as "live_url".
     */
    private void fakeLogin(final String url) {
        urls = "http://203.0.113.10//Public/upfile/20171021144206880210.jpg";
        final UserInfo user = FakeServer.getLoginUser("168801","演示用户",urls);
        FakeServer.getToken(user, new HttpUtil.OnResponse() {
            @Override
            public void onResponse(int code, String body) {
                // Any status other than 200 shows the response body as a toast and stops.
                if (code != 200) {
                    toast(body);
                    return;
                }
                String token;
                try {
                    // Expects a JSON body with a "token" string; a parse failure shows a toast and
                    // stops before connecting.
                    token = new JSONObject(body).getString("token");
                } catch (final JSONException e) {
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
                        intent.putExtra("live_url",url);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.e(TAG, "connect onError = " + errorCode);
                    }
                });
            }
        });
    }


    private static final String TAG = "LiveAppLog";

    private void build_live() {
        // Configures the camera stream with bitrate bounds from 500 to 800, 600 as both the
        // initial and best bitrate, and 30 frames per second, then opens Live_CameraActivity with
        // that builder.
        Live_CameraActivity.RequestBuilder builder = new Live_CameraActivity.RequestBuilder()
                .bestBitrate(600)
                .cameraFacing(1)
                .dx(14)
                .dy(14)
                .site(1)
                .rtmpUrl("rtmp://video-center-bj.alivecdn.com/playzhan/test?vhost=live.example&auth_key=AUTH_KEY_PLACEHOLDER")
                .videoResolution(5)
                .portrait(false)
                .minBitrate(500)
                .maxBitrate(800)
                .frameRate(30)
                .initBitrate(600);
        Live_CameraActivity.startActivity(getActivity(), builder);
    }
    /**
     * 查询所有个人信息，有无未来宝贝
     *
     */
    private void GetGeMessage() {
        // Sends uid=use_id. The ge branch of onSuccess sets importantTag from the result and then
        // requests the lesson details.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance ();
        Retrofit  retrofit=retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid",use_id);
        RequestServes  requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.ge(options);
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.getgeUrl(), Me_InformationBeans.class);
    }
    /**
     * 课程量详情
     *
     */
    private void Get_LessonDetailsFromHttp(String jid) {
        // Sends jid. The response is routed to the course_lie branch of onSuccess, which picks the
        // section and then calls Get_Course_Geng.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance ();
        Retrofit retrofit=retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("jid",jid);
        RequestServes  requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.course_lie(options);
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.getcourse_lieUrl(), AllLessons_Details.class);
    }
    /**
     * 设置状态
     * state 为 1 时返回 3
     * 没有价格返回 1（免费）
     * 有价格返回 2（收费）
     */
    private int Return_Tag(MainKindsLesson_Bean.JiangBean lessons) {
        int  tag;
        // The state is checked before the price. For example, state "1" with price "9.9" gives 3,
        // state "0" with an empty price gives 1, and state "0" with price "9.9" gives 2. getState
        // must not be null.
        if (lessons.getState().equals("1")) {
            tag = 3;
        } else {
            if (TextUtils.isEmpty(lessons.getPrice())) {
                tag = 1;
            } else {
                //收费
                tag = 2;
            }
        }
        return tag;
    }
    /**
     * 判断是否是  mp3 类型 进行跳转音频还是视频页面
     *
     * @param i
     */
    //状态true 代表音频
    private void Get_IntentState(int i) {
        try {
            // A substring test: a file "a/b.mp3" gives true. A null file throws inside the try, is
            // caught, and sets state to false, so the video page is used.
            state = jiang.get(i).getFile().contains("mp3");
        } catch (Exception e) {
            Log.e("choose", "文件不存在无法识别，抛出异常，但是成功跳转");
            state = false;
        }
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_search_ibs:
                Intent_jump(Hotsearch_Activity.class);
                break;
            case R.id.internet_connect:
                // Opens the system wireless settings screen through its action string.
                Intent  intent = new Intent("android.settings.WIRELESS_SETTINGS");//设置打开网络
                startActivity(intent);
                break;
            case R.id.query_all_book:
                Intent_jump(All_ListeningLessons_Activity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object data, root r, String url) {
        if (url.equals(ServerUrlConstants.getflashUrl())) {
            List<Flash_Bean>   li=(List<Flash_Bean>) data;
            urllist = new ArrayList<>();
            // An empty list leaves urllist and imas empty, so the carousel is given no views.
            for (int i = 0; i < li.size(); i++) {
                Flash_Bean  flash_bean = li.get(i);
                String  pic = flash_bean.getPic();
                String  urls = "http://203.0.113.10" + "/" + pic;
                urllist.add(urls);
            }
            AddPictureResource();
            Select_Carousel();
        }else if(url.equals(ServerUrlConstants.getshou_jiangUrl())){
            MainKindsLesson_Bean bean=(MainKindsLesson_Bean) data;
            jiang = bean.getJiang();
            course = bean.getCourse();
            main_listAdapter = new Main_ListAdapter(getActivity(), jiang);
            main_videoAdapter = new Main_VideoAdapter(getActivity(), course);
            lis_table.setAdapter(main_listAdapter);
            lis_video.setAdapter(main_videoAdapter);
        }else if(url.equals(ServerUrlConstants.getcourse_lieUrl())){
            //课程量详情
            detailses = (List<AllLessons_Details>) data;
            //设置状态
            Change_State();
            Count_OrParent();
            // When file is not found the indexes stay 0,0 and the first section of the first
            // chapter is played. At least one chapter with one section is needed.
            bean = detailses.get(parentIndex).getJie().get(lessonIndex);
            jie = detailses.get(parentIndex).getJie();
            Get_Course_Geng();
        }else if(url.equals(ServerUrlConstants.getgeUrl())){
            Me_InformationBeans beans=(Me_InformationBeans) data;
            // Any getLever value other than "1" gives importantTag "0". Both branches then request
            // the details for the same jid.
            if (!beans.getLever().equals("1")) {
                importantTag = "0";
                Get_LessonDetailsFromHttp(jid);
            } else {
                importantTag = "1";
                Get_LessonDetailsFromHttp(jid);
            }
        }else if(url.equals(ServerUrlConstants.getcourse_gengUrl())){
            Details_JiangBean  jiangBean=(Details_JiangBean) data;
            //判断音频视频
            String file = bean.getFile();
            video_url = "http://203.0.113.10" + "/" + file;
            name = jiangBean.getJiang().getName();
            title = jiangBean.getJiang().getTitle();
            //true 是音频 进音频页面
            Get_IntentStatus(file);
            if (status) {
                Intent in=new Intent(getActivity(), MediaVoice_StudyActivity.class);
                in.putExtra("source",video_url);
                in.putExtra("dir",title);
                in.putExtra("jie",bean.getTitle());
                //行数
                in.putExtra("line",lessonIndex);
                //父级的位置 parent
                in.putExtra("Parent_line",parentIndex);
                in.putExtra("joker_name", name);
                // The audio page gets tag1 while the video page gets tag. The id key also differs
                // ("user_jid" here, "lesson_id" below), and only the audio page gets "dir".
                in.putExtra("send_tag", tag1);
                //传递id进去
                in.putExtra("user_jid", jid);
                //音频 传递id，还有播放到的进度，下次进来可以直接跳转过去播放
                SharePrenfencesUtil.put(getActivity(), jid + "play_current", lessonIndex);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                startActivity(in);
            }else {
                Intent ins=new Intent(getActivity(), MediaVideo_StudyActivity.class );
                ins.putExtra("source", video_url);
                ins.putExtra("jie", bean.getTitle());
                //行数
                ins.putExtra("line", lessonIndex);
                //父级的位置 parent
                ins.putExtra("Parent_line", parentIndex);
                ins.putExtra("joker_name",name);
                ins.putExtra("send_tag",tag);
                //传递id进去
                ins.putExtra("lesson_id", jid);
                //传递id，还有播放到的进度，下次进来可以直接跳转过去播放
                SharePrenfencesUtil.put(getActivity(), jid + "play_current", lessonIndex);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                startActivity(ins);
            }
        }else if(url.equals(ServerUrlConstants.getlisten_bookUrl())){
            list = (List<Day_ListenerBooks_Bean>) data;
            ada = new Listener_books_DayAdapter(list, getActivity());
            lis_book_day.setAdapter(ada);
        }else if(url.equals(ServerUrlConstants.gethot_bookUrl())){
            hot_list = (List<Hot_ListingBooksBean>) data;
            ada_hotbooks = new Listener_Hot_BooksAdapter(hot_list,getActivity());
            gird_hot_books.setAdapter(ada_hotbooks);
            // The hot-books heading becomes visible only once hot books have arrived.
            hot_books_text.setVisibility(View.VISIBLE);
            gird_hot_books_Listener();
        }
    }

    private void query_hot_book_Listener(TextView query_hot_book) {
        query_hot_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent_jump(All_ListeningLessons_Activity.class);
            }
        });
    }

    private void gird_hot_books_Listener() {
        // The listener is set again on every hot-books response; position i indexes hot_list
        // directly because the grid has no header.
        gird_hot_books.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent  in=new Intent(getActivity(), ListingSource_DetailsActivity.class);
                in.putExtra("book_id",hot_list.get(i).getId());
                startActivity(in);
            }
        });
    }
    private void Create_Tex_view() {
        // The layout_head_two header goes on lis_table and layout_head_one on lis_book_day; only
        // the second has a link to all listening lessons.
        View  view1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head_two, null, true);
        lis_table.addHeaderView(view1);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head_one, null, true);
        TextView query_hot_book = (TextView) view.findViewById(R.id.query_hot_book);
        query_hot_book_Listener(query_hot_book);
        lis_book_day.addHeaderView(view);
    }


    /**
     * 更多课程 进行匹配，是否付费，权限，扣费
     *
     */
    private void Get_Course_Geng() {
        // Reads the jid field rather than a parameter. The response is routed to the course_geng
        // branch of onSuccess, which launches the player.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance ();
        Retrofit retrofit=retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("jid",jid);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.course_geng(options);
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.getcourse_gengUrl(), Details_JiangBean.class);
    }
    //importantTag 为 0 时，所有小节状态统一设为 1
    private void Change_State() {
        // Only for importantTag "0": every section of every chapter gets state "1". With "1" the
        // server values are kept.
        if (importantTag.equals("0")) {
            for (int i = 0; i < detailses.size(); i++) {
                List<AllLessons_Details.JieBean>  been = detailses.get(i).getJie();
                for (int j = 0; j < been.size(); j++) {
                    been.get(j).setState("1");
                }
            }
        }
    }
    /**
     * 判断是否是  mp3 类型 进行跳转音频还是视频页面
     *
     */
    //状态true 代表音频
    private void Get_IntentStatus(String file) {
        try {
            // Same mp3 substring rule as Get_IntentState. A null file is caught and gives false,
            // and the caught case shows a toast instead of logging.
            status = file.contains("mp3");
        } catch (Exception e) {
            toast("文件不存在无法识别，抛出异常，但是成功跳转");
            status = false;
        }

    }

    /**
     * 遍历查找当前文件所在的小节和父级位置
     *
     */
    private void Count_OrParent() {
        // The search is chapter-major and stops at the first section whose file equals the field
        // file. For example, a match at detailses[1].jie[2] gives parentIndex 1 and lessonIndex 2.
        lessonIndex = 0;
        parentIndex = 0;
        for (int j1 = 0; j1 < detailses.size(); j1++) {
            List<AllLessons_Details.JieBean>  jie = detailses.get(j1).getJie();
            for (int j = 0; j < jie.size(); j++) {
                if (file != null && file.equals(jie.get(j).getFile())) {
                    //行
                    lessonIndex = j;
                    //父
                    parentIndex = j1;
                    return;
                }
            }
        }
    }

    /**
     * 执行轮播图滚动
     */
    private void Select_Carousel() {
        //设置滚动图片
        carousel.setViewList(imas);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The fade duration call needs API 16 or higher.
            carousel.setScrollBarFadeDuration(8000);
        }
    }
    @Override
    public void onFaild(root r, String url) {
        // Only the banner and recommended-lesson requests show an error toast. The dialog is
        // dismissed for any failed request.
        if (url.equals(ServerUrlConstants.getflashUrl())) {
            ErrorToast(r);
        }else if(url.equals(ServerUrlConstants.getshou_jiangUrl())){
            ErrorToast(r);
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
    @Override
    public void onCompleted(String url) {

    }
    @Override
    public void onError(String url) {
        // A transport error also closes the loading dialog so the screen is not left blocked.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
    public RelativeLayout getInternet_connect() {
        // Exposes the no-network layout so the host can change its visibility.
        return internet_connect;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both receivers registered in initData; RegisterBroard must have run before this
        // point.
        getActivity().unregisterReceiver(broad);
        getActivity().unregisterReceiver(broads);
    }

    //设置透明状态栏
    public void Build_Status() {
        // Only applies on API 23 and above, unlike initData, which uses API 20 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.transparent), true);

        }
    }

    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
        if (activity.isBy_user_cancle()) {

        }
    }


    public void updataAllData() {
        // Sends the same four requests as pull-to-refresh, without the delay and without touching
        // the spinner.
        Getflash_image();
        Get_Shou_Listenerbooks();
        Get_Shou_Hotbooks();
        Get_ShouJiang();
    }

    /**
     * 音频广播和状态栏广播接收
     *
     */
    class Receive_Broard extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the login values from preferences, so the next video tap decides between the
            // user-info request and the guest path from fresh values.
            if (intent.getAction().equals("change_choose.action")) {
                Build_Status();
                logging_state = (boolean) SharePrenfencesUtil.get(getActivity(), "State", false);
                use_id = (String) SharePrenfencesUtil.get(getActivity(), "use_id", "");
            }else if (intent.getAction().equals(tag1 + "result.action")) {
                // Passes the current jie and detailses to the Share_utils callback; both are null
                // until a lesson-details response has arrived.
                Share_utils.getInstance().getDataList_callback().DataList(jie, detailses);
            }
        }
    }


    /*
    * 视频监听
    * */
    class  Broard_Receive extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            //视频
            if (intent.getAction().equals(tag+"result.action")) {
                // Handles the video page's action with the same data hand-off as the audio
                // receiver.
                Share_utils.getInstance().getDataList_callback().DataList(jie, detailses);
            }
        }
    }

}
