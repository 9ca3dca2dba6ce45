/*
 * Shows a course's lesson directory as an animated expandable list inside a scroll view, opens the
 * audio or video study screen for a tapped lesson, and fetches the course's pre-download lessons.
 * initData sets up the callbacks, registers with EventBus and a receiver for "Should.action", and
 * starts the request. The public ShiPei_ExpandList fills the list and loadData wires its clicks.
 * The request result is stored by onSuccess, and the receiver later passes it with the activity's
 * count to the Share_utils callback. Bus events refresh the adapter's play indicator, and
 * onDestroy removes the registrations.
 */
package com.qj.keystoretest.fragment_module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.qj.keystoretest.FreeLesson_detailsActivity;
import com.qj.keystoretest.MediaVideo_StudyActivity;
import com.qj.keystoretest.MediaVoice_StudyActivity;
import com.qj.keystoretest.NoneDownLoad_Activity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;
import com.qj.keystoretest.ShiTi_Bean.NoneDownLoad_Bean;
import com.qj.keystoretest.TextQuestion_Activity;
import com.qj.keystoretest.adapter.MyExpandableListViewAdapter;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.call_back.TextView_CallBack;
import com.qj.keystoretest.custom_view.AnimatedExpandableListView;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.interfaces.ScrollViewListener;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

import rx.Observable;

public class LessonsDirs_Fragment extends BaseFragment implements ScrollViewListener, View.OnClickListener,TextView_CallBack,ICallBackListener {

    private String   use_id;
    private FreeLesson_detailsActivity activity;
    /**
     * Children of the group whose lesson was last opened; exposed through getJie and null until a
     * lesson is opened.
     */
    private List<AllLessons_Details.JieBean> jie;
    private MyExpandableListViewAdapter     ada;
    private String                          cid;
    private String cid_title;
    private String extra;
    /**
     * Result of the pre-download request; it stays null until onSuccess runs and is passed on
     * unchanged by the receiver.
     */
    private List<NoneDownLoad_Bean>  downLoadBeen;
    private List<NoneDownLoad_Bean> list;
    private  MyBroard bor;
    @Bind(R.id.Expand_freelist)
    AnimatedExpandableListView freelist;
    @Bind(R.id.scrolls_free)
    MyScrollview               scrolls;
    @Bind(R.id.update_current)
    TextView                   current;
    @Bind(R.id.down_loads)
    TextView                   loads;
    @Bind(R.id.None_Updates)
    LinearLayout               none_updates;  //预加载的课程
    @Override
    protected int getLayoutResource() {
        return R.layout.lessondirs_fragment;
    }

    /**
     * Order matters here: activity must be set before ISCOMING_UPDATE and getExtra are called on
     * it, and extra must be read before GetNoneData uses it.
     */
    @Override
    protected void initData() {
        Share_utils.getInstance().setTextView_callBack(this);
         // Casts the host to FreeLesson_detailsActivity, so hosting this fragment in any other
         // activity throws ClassCastException here.
         activity=(FreeLesson_detailsActivity)getActivity();
        use_id= (String) SharePrenfencesUtil.get(getActivity(),"use_id","");
        none_updates.setOnClickListener(this);
        EventBus.getDefault().register(this);
        activity.ISCOMING_UPDATE();  //是否有课程需要预加载
        extra= activity.getExtra();
        bor=new MyBroard();
        //未通知之前 要先注册广播
        getActivity().registerReceiver(bor,new IntentFilter("Should.action"));

        //使用当前专业课的id请求预下载的课程地址
         GetNoneData(extra);
    }

    /**
     * Group position i and child position i1 index straight into details and its getJie list, so
     * details must be in the same order as the adapter's groups. jump_where picks audio (true) or
     * video (false), and dream, title and lesson_id are only forwarded as extras.
     */
    public void loadData(final List<AllLessons_Details> details, final boolean jump_where, final String dream, final String title, final String lesson_id) {

        freelist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                AllLessons_Details.JieBean childs=details.get(i).getJie().get(i1);
                String state = childs.getState();
                // A child whose state is "0" only gets the toast; none of the fields below change
                // and no screen opens.
                if(state.equals("0")){
                    toast_center("暂时没有权限，请购买后重试");
                }else{
                    jie=details.get(i).getJie();
                    String file = childs.getFile();  //视频播放的网址
                    // Appends the child's relative file path to a fixed server base to build the
                    // playback url.
                    String url="http://203.0.113.10/"+file;
                    cid=childs.getId();
                    cid_title=childs.getTitle();  //某个课程下面的具体课程名称 比如1.1 1.2 之类的
                    if(jump_where){
                        Intent in=new Intent(getActivity(), MediaVoice_StudyActivity.class);
                        in.putExtra("source",url);
                        in.putExtra("dir",title);
                        in.putExtra("jie",cid_title);
                        // line is the child position and Parent_line the group position, so the
                        // player can locate the lesson in the same directory.
                        in.putExtra("line",i1);
                        in.putExtra("Parent_line",i);
                        in.putExtra("joker_name",dream);  //具体目录部分内容 第一章：高频英语词汇
                        in.putExtra("send_tag","LessonsDirs_voice");
                        in.putExtra("user_jid",lesson_id);
                        // Stores the child position under a per-lesson key. For example, lesson_id
                        // "12" gives the key "12play_current".
                        SharePrenfencesUtil.put(getActivity(),lesson_id+"play_current",i1);
                        startActivity(in);
                    }else{
                        // The video branch differs from the audio one: it has no "dir" extra, puts
                        // the id under "lesson_id" instead of "user_jid", and uses its own
                        // send_tag.
                        Intent ins=new Intent(getActivity(), MediaVideo_StudyActivity.class);
                        ins.putExtra("source",url);
                        ins.putExtra("jie",cid_title);
                        ins.putExtra("line",i1);  //需要的子 point
                        ins.putExtra("Parent_line",i);
                        ins.putExtra("joker_name",dream);  //具体目录部分内容 第一章：高频英语词汇
                        ins.putExtra("send_tag","LessonsDirs_action");
                        ins.putExtra("lesson_id",lesson_id);
                        SharePrenfencesUtil.put(getActivity(),lesson_id+"play_current",i1);
                        startActivity(ins);
                    }
                }
                return false;
            }
        });

        scrolls.setVerticalScrollBarEnabled(false);
        //消失播放控制器
        scrolls.setScrollViewListener(this);
        // Places the group indicator between 60 and 20 px from the right edge. On a 1080 px wide
        // display the bounds are 1020 to 1060.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        freelist.setIndicatorBounds(width - 60, width - 20);

        // Returning true consumes the click so the default toggle does not also run; the animated
        // expand or collapse takes its place.
        freelist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                if(freelist.isGroupExpanded(i)){
                    freelist.collapseGroupWithAnimation(i);
                }else{
                    freelist.expandGroupWithAnimation(i);
                }
                return true;
            }
        });

    }

    /**
     * A positive scroll delta hides the activity's bottom control and a negative one shows it. For
     * example, oldy 100 and y 140 give +40, which hides it. Nothing changes when y equals oldy,
     * when whether_hide_bottom is set, or when the tag is 1.
     */
    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
        if(!activity.isWhether_hide_bottom()){  //是否隐藏
        if((y-oldy)>0){
            if(activity.getTag()!=1){ //并非处于全屏播放状态
            activity.getDilog().setVisibility(View.GONE);

            }
        }else if((y - oldy) < 0){
            if(activity.getTag()!=1){ //并非处于全屏播放状态
            activity.getDilog().setVisibility(View.VISIBLE);

            }
        }
        }
    }




    /**
     * Only None_Updates has this listener, so only that id is handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.None_Updates:
                Intent in=new Intent(getActivity(),NoneDownLoad_Activity.class);
                startActivity(in);
                break;
        }
    }

    /**
     * Builds a course_wei call with the course id under "jid" and hands it to the helper with
     * NoneDownLoad_Bean as the result type. The outcome comes back through the ICallBackListener
     * methods below, and only onSuccess stores anything.
     */
    private void GetNoneData(String data) {
        RetrofitHelper helper = RetrofitHelper.getInstance();

        Retrofit retrofit = helper.getRetrofit();
        Map<String, String> param = new HashMap<String, String>();
        param.put("jid", data);   //预下载的课程地址
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.course_wei(param);
        helper.sendRequest(observable,this, ServerUrlConstants.getcourse_weiUrl(),
                NoneDownLoad_Bean.class);
    }



    /**
     * Builds a new adapter on every call and expands each group without animation, so the list
     * starts fully open. The media player and path are passed to the adapter as given.
     */
    public void ShiPei_ExpandList(Map<String, List<AllLessons_Details.JieBean>> dataset, List<String> parentList, String lesson_id, MediaPlayer mMedia, String absolute_path) {

        ada = new MyExpandableListViewAdapter(dataset, parentList, getActivity(),true,lesson_id,mMedia,absolute_path);
        freelist.setAdapter(ada);

        for (int i = 0; i < ada.getGroupCount(); i++) {
            freelist.expandGroup(i);
        }
    }

    /**
     * Any Integer event other than -1 refreshes the adapter with the activity's current player and
     * path. Events that arrive before ShiPei_ExpandList has run are dropped because ada is still
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(  Integer data) {

        if (data != -1) {
            if(ada!=null){  //播放状态切换 GIF
                ada.setDataing(activity.getmMediaPlayer(),activity.getAbsolute_path());
                ada.notifyDataSetChanged();
            }

        }
    }
    /**
     * Only the string "play_pause.action" triggers a redraw; any other String posted on the bus is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGIF_Updating( String flag) {
        if(flag.equals("play_pause.action")){
            if(ada!=null){  //播放状态切换 GIF
                ada.notifyDataSetChanged();
            }
        }
    }


    public List<AllLessons_Details.JieBean> getJie() {
        return jie;
    }

    public TextView getCurrent() {
        return current;
    }

    /**
     * Reached through Share_utils, where initData registered this fragment; it opens the text
     * question screen for the given id.
     */
    @Override
    public void ComeTextListener(String data, TextView view) {
        //跳转到文本界面
        Intent in=new Intent(getActivity(),TextQuestion_Activity.class);
        in.putExtra("_id",data);
        startActivity(in);
    }

    /**
     * Removes each registration made in initData: the Share_utils callback, the broadcast receiver
     * and the EventBus subscription.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Share_utils.getInstance().remove_textView_callBack();
        getActivity().unregisterReceiver(bor);
        EventBus.getDefault().unregister(this);
    }

    /**
     * On "Should.action", passes downLoadBeen and the activity's count to the Share_utils
     * none-update callback. An empty count skips the call, and a non-empty count must be a decimal
     * integer for parseInt.
     */
    class  MyBroard extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //预下载的数据还原
            list = new ArrayList<>();
            String count =  activity.getCount();
            if (!TextUtils.isEmpty(count)) {
                int right_count = Integer.parseInt(count);
                Share_utils.getInstance().getNone_update_callBack().UpdatesDataCallback(downLoadBeen,right_count);
            }

        }
    }

    /**
     * The unchecked cast assumes the helper delivers a List of NoneDownLoad_Bean for the request
     * made in GetNoneData.
     */
    @Override
    public void onSuccess(Object result, root response, String url) {

        downLoadBeen = (List<NoneDownLoad_Bean>)result;
    }

    /**
     * Failure, completion and error leave downLoadBeen unchanged.
     */
    @Override
    public void onFaild(root response, String url) {

    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

    }

    public TextView getLoads() {
        return loads;
    }



}
