/*
 * Video lesson screen that plays one section in a VideoView and keeps the directory, PPT and notes
 * pages in step with that section. The chapter list comes from the screen that opened it. loadData
 * registers this activity as the Share_utils DataList callback and broadcasts a request, and the
 * reply arrives in DataList. The current section, picked by group and child index, drives a
 * course_xq request whose reply feeds the PPT and notes pages, and like and unlike requests share
 * the same listener. The directory page is filled only after both its readiness broadcast and the
 * chapter list have arrived.
 */
package com.qj.keystoretest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;

import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;
import com.qj.keystoretest.ShiTi_Bean.Course_XqBean;
import com.qj.keystoretest.call_back.DataList_Callback;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.fragment_module.Lesson_Dir;
import com.qj.keystoretest.fragment_module.VideoCharactersJoker_Fragment;
import com.qj.keystoretest.fragment_module.VideoPPT_Fragment;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 视频课程：VideoView播放，目录 / PPT / 笔记三页
 */
public class MediaVideo_StudyActivity extends BaseActivity implements DataList_Callback, ICallBackListener {
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.mvideo_view)
    VideoView video_view;
    @Bind(R.id.mvideo_tab)
    TabLayout video_tab;
    private Lesson_Dir dir;
    private VideoPPT_Fragment ppt;
    private VideoCharactersJoker_Fragment joker;
    /**
     * The order must match the tab titles added in initViews, because the tab position indexes
     * this array.
     */
    private Fragment[] pages;
    private String source;
    private String jie;
    private String joker_name;
    private String lesson_id;
    private String cid;
    /**
     * Child index of the playing section inside its group, while parent_line holds the group
     * index; both default to 0 when the intent has no value.
     */
    private int line;
    private int parent_line;
    private boolean dir_ready;   //目录页已要数据
    private List<AllLessons_Details> details;
    private Map<String, List<AllLessons_Details.JieBean>> map;
    private List<String> parentList;
    private Broard bor;

    @Override
    protected int getLayoutResource() {
        return R.layout.mediavideo_study_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent in = getIntent();
        source = in.getStringExtra("source");
        jie = in.getStringExtra("jie");
        line = in.getIntExtra("line", 0);
        parent_line = in.getIntExtra("Parent_line", 0);
        joker_name = in.getStringExtra("joker_name");
        lesson_id = in.getStringExtra("lesson_id");
        show_back(text_title_bar, btn_backward, jie);
        dir = new Lesson_Dir();
        ppt = new VideoPPT_Fragment();
        joker = new VideoCharactersJoker_Fragment();
        pages = new Fragment[]{dir, ppt, joker};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment f : pages) {
            // Every page is added hidden and then only the directory is shown, so exactly one page
            // is visible after commit.
            ft.add(R.id.mvideo_page, f).hide(f);
        }
        ft.show(dir).commit();
        for (String title : new String[]{"目录", "PPT", "笔记"}) {
            video_tab.addTab(video_tab.newTab().setText(title));
        }
        video_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Hides all three pages before showing the one at the tab's position; position 1,
                // for example, leaves only ppt visible.
                for (Fragment f : pages) {
                    ft.hide(f);
                }
                ft.show(pages[tab.getPosition()]).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // MediaController gives the VideoView on-screen play, pause and seek controls.
        video_view.setMediaController(new MediaController(this));
        bor = new Broard();
        // This action signals that the directory page is ready for data; see Broard.
        registerReceiver(bor, new IntentFilter("update_dir_action"));
    }

    @Override
    protected void loadData() {
        // source comes from the intent extra, or from update_playCount when the section changes.
        video_view.setVideoPath(source);
        video_view.start();
        //向来源界面要目录数据
        Share_utils.getInstance().setDataList_callback(this);
        // The callback is registered just above so that the opening screen's reply has somewhere
        // to land. With send_tag "LessonsDirs_voice" the action becomes
        // "LessonsDirs_voiceresult.action".
        sendBroadcast(new Intent(getIntent().getStringExtra("send_tag") + "result.action"));
    }

    @Override
    public void DataList(List<AllLessons_Details.JieBean> list_jie, List<AllLessons_Details> list_Key) {
        // Replaces any earlier list, and the map and parentList are rebuilt from scratch on each
        // call.
        details = list_Key;
        map = new HashMap<>();
        parentList = new ArrayList<>();
        for (AllLessons_Details d : details) {
            parentList.add(d.getTitle());
            // A repeated title appears twice in parentList, but the map keeps the later group's
            // sections.
            map.put(d.getTitle(), d.getJie());
        }
        Current_Data();
        Push_Dir();
    }

    private void Push_Dir() {
        // Either arrival order works: whichever of the readiness broadcast or DataList comes
        // second fills the directory.
        if (dir_ready && details != null) {
            dir.ShiPei_ExpandList(map, parentList, lesson_id);
            dir.loadData(details, joker_name, lesson_id);
            dir.Show_Or_Hides(false);
        }
    }

    //当前小节：标题、PPT与笔记
    private void Current_Data() {
        AllLessons_Details.JieBean bean = details.get(parent_line).getJie().get(line);
        cid = bean.getId();
        jie = bean.getTitle();
        text_title_bar.setText(jie);
        joker.update_HeadDatas(jie, joker_name, bean.getChang());
        Map<String, String> param = new HashMap<>();
        param.put("cid", cid);
        param.put("uid", (String) SharePrenfencesUtil.get(this, "use_id", ""));
        RetrofitHelper helper = RetrofitHelper.getInstance();
        // The reply lands in onSuccess under the course_xq URL.
        helper.sendRequest(helper.getRetrofit().create(RequestServes.class).course_xq(param), this,
                ServerUrlConstants.getcourse_xqUrl(), Course_XqBean.class);
    }

    /**
     * 目录里换一节播放
     */
    public void update_playCount(String url, int child, int group, String joker_name) {
        // Stores the new section's position and name before Current_Data runs, so it picks the
        // matching entry.
        source = url;
        line = child;
        parent_line = group;
        this.joker_name = joker_name;
        video_view.setVideoPath(source);
        video_view.start();
        Current_Data();
    }

    /**
     * 点赞
     */
    public void get_UP(boolean state, String uid, String cid, int posation) {
        // Both public entry points pass the state flag to Send_Up; the flag, not the method
        // called, decides between like and unlike.
        Send_Up(state, uid, cid, posation);
    }

    /**
     * 取消点赞
     */
    public void GetQuup(boolean state, String uid, String cid, int posation) {
        Send_Up(state, uid, cid, posation);
    }

    //true 点赞 up，false 取消 qu_up；num 为笔记在列表中的位置
    private void Send_Up(boolean state, String uid, String cid, int posation) {
        Map<String, String> param = new HashMap<>();
        param.put("uid", uid);
        param.put("cid", cid);
        // The position is sent as text, so 3 becomes "3".
        param.put("num", String.valueOf(posation));
        RetrofitHelper helper = RetrofitHelper.getInstance();
        RequestServes requestSerives = helper.getRetrofit().create(RequestServes.class);
        Observable<root> observable = state ? requestSerives.up(param) : requestSerives.qu_up(param);
        // The endpoint URL also serves as the tag that onSuccess checks, and String.class is the
        // expected payload type.
        helper.sendRequest(observable, this, state ? ServerUrlConstants.getupUrl() : ServerUrlConstants.getqu_upUrl(), String.class);
    }

    @Override
    public void onSuccess(Object data, root r, String url) {
        if (url.equals(ServerUrlConstants.getcourse_xqUrl())) {
            Course_XqBean xq = (Course_XqBean) data;
            ppt.Send_PPT(xq.getWen());
            joker.Send_Characters(xq.getWen(), cid);
            joker.Send_SquaresData(xq.getList(), joker_name);
        } else {
            // Any other URL here is an up or qu_up reply, after which Current_Data requests the
            // section details again.
            Current_Data();
        }
    }

    @Override
    public void onFaild(root r, String url) {
        toast(r.getMessage());
    }

    @Override
    public void onError(String url) {
    }

    @Override
    public void onCompleted(String url) {
    }

    /**
     * Title of the current section, updated by Current_Data.
     */
    public String getJie_name() {
        return jie;
    }

    public String getNames() {
        return joker_name;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver and the shared callback so that later directory replies no longer
        // reach this activity.
        unregisterReceiver(bor);
        Share_utils.getInstance().remove_dataList_callback();
    }

    /**
     * 目录页要数据
     */
    class Broard extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Marks the directory as ready before Push_Dir runs, which still waits for DataList if
            // the list has not arrived yet.
            dir_ready = true;
            Push_Dir();
        }
    }
}
