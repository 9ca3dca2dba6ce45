/*
 * Course details screen that builds the chapter directory from two server replies and switches
 * between a directory page and an introduction page. A bottom controller mirrors an audio player
 * held by a bound service. loadData sends both requests, and onSuccess stores whichever reply
 * arrives. Push_Dirs fills the directory fragment only once both replies and the fragment's
 * ISCOMING_UPDATE call are in, in any order. The service connection supplies the MediaPlayer read
 * by Show_Dilog, the play button and Push_Dirs, and a broadcast receiver answers playback screens
 * that request directory data through a Share_utils callback.
 */
package com.qj.keystoretest;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;
import com.qj.keystoretest.ShiTi_Bean.Details_JiangBean;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.fragment_module.LessonsDirs_Fragment;
import com.qj.keystoretest.fragment_module.LessonsPresent_Fragment;
import com.qj.keystoretest.services.Me_Services;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * 课程详情：目录与介绍两页，底部是正在播放的音频的控制器
 */
public class FreeLesson_detailsActivity extends BaseActivity implements ICallBackListener {
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.details_image)
    ImageView details_image;
    @Bind(R.id.details_brief)
    TextView details_brief;
    @Bind(R.id.details_num)
    TextView details_num;
    @Bind(R.id.details_tab)
    TabLayout details_tab;
    @Bind(R.id.details_dilog)
    LinearLayout dilog;   //播放控制器
    @Bind(R.id.dilog_title)
    TextView dilog_title;
    @Bind(R.id.dilog_play)
    ImageView dilog_play;
    /**
     * dirs and present share the details_page container, and only one of them is shown at a time.
     */
    private LessonsDirs_Fragment dirs;
    private LessonsPresent_Fragment present;
    private String extra;
    private boolean jump_where;   //true 音频
    private boolean is_coming;   //目录页已就绪
    /**
     * Starts true, so the bottom bar counts as hidden until Show_Dilog finds a player.
     */
    private boolean whether_hide_bottom = true;
    /**
     * The updated-section count, taken from the course_geng reply and used in the directory's
     * "已更新" label.
     */
    private String count;
    private List<AllLessons_Details> details;
    private Details_JiangBean jiangBean;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; while it is null,
     * getmMediaPlayer and getAbsolute_path return null.
     */
    private Me_Services service;
    private Broard bor;
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder b) {
            // Binders of any other type are ignored, which leaves service null and the controller
            // hidden.
            if (b instanceof Me_Services.binds) {
                service = ((Me_Services.binds) b).getService();
                // Refreshes the controller as soon as the player becomes reachable, because
                // onResume may already have run while service was still null.
                Show_Dilog();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.freelesson_details_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent in = getIntent();
        extra = in.getStringExtra("import_id");
        jump_where = in.getBooleanExtra("import_state", false);
        show_back(text_title_bar, btn_backward, in.getStringExtra("share_title"));
        details_brief.setText(in.getStringExtra("share_brief"));
        // get() on the extras accepts the count whatever its stored type; a value of 30 shows as
        // "30人已学".
        details_num.setText(in.getExtras().get("share_num") + "人已学");
        Glide.with(this).load("http://203.0.113.1/" + in.getStringExtra("share_path"))
                .placeholder(R.drawable.default_picture).error(R.drawable.default_picture).into(details_image);
        dirs = new LessonsDirs_Fragment();
        present = new LessonsPresent_Fragment();
        // Both pages are added to the same container in one transaction with the introduction
        // hidden, so the directory page shows first.
        getSupportFragmentManager().beginTransaction().add(R.id.details_page, dirs)
                .add(R.id.details_page, present).hide(present).commit();
        details_tab.addTab(details_tab.newTab().setText("目录"));
        details_tab.addTab(details_tab.newTab().setText("介绍"));
        details_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the directory and hides the introduction; any other position
                // does the reverse.
                boolean first = tab.getPosition() == 0;
                getSupportFragmentManager().beginTransaction().show(first ? dirs : present).hide(first ? present : dirs).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        dilog_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the player if it is playing and starts it otherwise. It then reports the
                // resulting state to the shared play callback and redraws the controller icon.
                MediaPlayer mp = getmMediaPlayer();
                if (mp.isPlaying()) {
                    mp.pause();
                } else {
                    mp.start();
                }
                Share_utils.getInstance().getPlaycallback().ContinuePlayer(mp.isPlaying());
                Show_Dilog();
            }
        });
        //正在播放的音频（没有在播放时不创建服务）
        bindService(new Intent(this, Me_Services.class), conn, 0);
        bor = new Broard();
        // These two actions match the send_tag + "result.action" broadcast that the video screen
        // sends; for example, send_tag "LessonsDirs_voice" yields
        // "LessonsDirs_voiceresult.action".
        IntentFilter filter = new IntentFilter("LessonsDirs_voiceresult.action");
        filter.addAction("LessonsDirs_actionresult.action");
        registerReceiver(bor, filter);
    }

    @Override
    protected void loadData() {
        RetrofitHelper helper = RetrofitHelper.getInstance();
        Retrofit retrofit = helper.getRetrofit();
        Map<String, String> param = new HashMap<>();
        param.put("jid", extra);
        // uid defaults to an empty string when no user id is stored.
        param.put("uid", (String) SharePrenfencesUtil.get(this, "use_id", ""));
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        // Both requests share this activity as listener, and onSuccess tells the replies apart by
        // the URL passed here.
        helper.sendRequest(requestSerives.course_lie(param), this, ServerUrlConstants.getcourse_lieUrl(), AllLessons_Details.class);
        helper.sendRequest(requestSerives.course_geng(param), this, ServerUrlConstants.getcourse_gengUrl(), Details_JiangBean.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Show_Dilog();
    }

    private void Show_Dilog() {
        MediaPlayer mp = getmMediaPlayer();
        // A null player, whether from no service connection or from a service without a player,
        // hides the controller.
        whether_hide_bottom = mp == null;
        dilog.setVisibility(mp == null ? View.GONE : View.VISIBLE);
        if (mp != null) {
            // service is non-null here because mp was obtained through it.
            dilog_title.setText(service.getJie());
            dilog_play.setImageResource(mp.isPlaying() ? R.drawable.pause_right : R.drawable.play_right);
        }
    }

    /**
     * 目录页初始化时调用：数据到了就填进目录
     */
    public void ISCOMING_UPDATE() {
        is_coming = true;
        Push_Dirs();
    }

    private void Push_Dirs() {
        // Returns until the directory page is ready and both replies have arrived. The three calls
        // that lead here can therefore come in any order: the first call that finds all three
        // fills the page, and later calls refill it.
        if (!is_coming || details == null || jiangBean == null) {
            return;
        }
        // Chapter titles become group keys. A repeated title appears twice in parentList, but the
        // map keeps only the later chapter's sections.
        Map<String, List<AllLessons_Details.JieBean>> map = new HashMap<>();
        List<String> parentList = new ArrayList<>();
        for (AllLessons_Details d : details) {
            parentList.add(d.getTitle());
            map.put(d.getTitle(), d.getJie());
        }
        Details_JiangBean.JiangBean jiang = jiangBean.getJiang();
        dirs.ShiPei_ExpandList(map, parentList, extra, getmMediaPlayer(), getAbsolute_path());
        dirs.loadData(details, jump_where, jiang.getName(), jiang.getTitle(), extra);
        // With count "5" and a chapter total of 20, the label reads "已更新5/20节".
        dirs.getCurrent().setText("已更新" + count + "/" + jiangBean.getZhang().getShu() + "节");
    }

    @Override
    public void onSuccess(Object data, root r, String url) {
        // Any URL other than the list URL is treated as the course_geng reply.
        if (url.equals(ServerUrlConstants.getcourse_lieUrl())) {
            details = (List<AllLessons_Details>) data;
        } else {
            jiangBean = (Details_JiangBean) data;
            // count is stored before Push_Dirs runs, so the label has it.
            count = jiangBean.getZhang().getCount();
        }
        Push_Dirs();
    }

    @Override
    public void onFaild(root r, String url) {
        // Only the server message is shown; onError and onCompleted do nothing.
        toast(r.getMessage());
    }

    @Override
    public void onError(String url) {
    }

    @Override
    public void onCompleted(String url) {
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Reflects the last Show_Dilog result: true when no player was found.
     */
    public boolean isWhether_hide_bottom() {
        return whether_hide_bottom;
    }

    //1 为全屏播放，此界面没有全屏播放
    public int getTag() {
        // Always 0 on this screen.
        return 0;
    }

    public View getDilog() {
        return dilog;
    }

    public String getCount() {
        return count;
    }

    public MediaPlayer getmMediaPlayer() {
        return service == null ? null : service.getmMediaPlayer();
    }

    public String getAbsolute_path() {
        return service == null ? null : service.getURLS();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bindService and registerReceiver calls made unconditionally in initViews.
        unbindService(conn);
        unregisterReceiver(bor);
    }

    /**
     * 播放页面要目录数据：回传点击的那一章与全部章节
     */
    class Broard extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replies with the directory fragment's current sections and the full chapter list;
            // details is still null if the list reply has not arrived.
            Share_utils.getInstance().getDataList_callback().DataList(dirs.getJie(), details);
        }
    }
}
