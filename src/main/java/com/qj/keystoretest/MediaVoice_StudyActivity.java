/*
 * Plays one audio lesson section and shows its PPT text and notes. It hands the audio URL to
 * Me_Services, then gets the directory list (through the DataList callback or an EventBus List
 * post) and the MediaPlayer (an EventBus post) as they arrive. Each time the list or the section
 * changes, Current_Data picks the section by parent_line and line and loads its PPT text and notes
 * with course_xq for the two tab fragments. Successful network replies all arrive in onSuccess and
 * are told apart by their URL string. The play.action and pause.action broadcasts swap the play
 * icon, and update_dirVoice_action pushes the loaded data to the directory screen.
 */
package com.qj.keystoretest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;
import com.qj.keystoretest.ShiTi_Bean.Course_XqBean;
import com.qj.keystoretest.ShiTi_Bean.Details_JiangBean;
import com.qj.keystoretest.call_back.DataList_Callback;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.fragment_module.Characters_jokerFragment;
import com.qj.keystoretest.fragment_module.PPT_Fragment;
import com.qj.keystoretest.services.Me_Services;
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

/**
 * 音频课程：播放交给Me_Services，页面显示PPT文字与笔记
 */
public class MediaVoice_StudyActivity extends BaseActivity implements View.OnClickListener, DataList_Callback, ICallBackListener {
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.mv_dir)
    TextView mv_dir;
    @Bind(R.id.mv_head)
    LinearLayout mv_head;
    @Bind(R.id.mv_jie)
    TextView mv_jie;
    @Bind(R.id.mv_name)
    TextView mv_name;
    @Bind(R.id.mv_tab)
    TabLayout mv_tab;
    @Bind(R.id.mv_seek)
    SeekBar mv_seek;
    @Bind(R.id.mv_start)
    TextView mv_start;
    @Bind(R.id.mv_play)
    ImageView mv_play;
    @Bind(R.id.mv_end)
    TextView mv_end;
    /**
     * Both fragments live in mv_page together, and tab switches only show and hide them, so each
     * keeps its state.
     */
    private PPT_Fragment ppt;
    private Characters_jokerFragment joker;
    private String source;
    private String dir;
    private String jie;
    private String joker_name;
    private String jid;
    /**
     * Id of the current section. Current_Data sets it, and it is sent as cid to course_xq and
     * passed to the notes fragment.
     */
    private String cid;
    /**
     * Index of the current section inside the chapter chosen by parent_line. Both indexes default
     * to 0 when the Intent lacks them.
     */
    private int line;
    /**
     * Index of the current chapter inside details.
     */
    private int parent_line;
    private List<AllLessons_Details> details;
    /**
     * Maps each chapter title to its sections and is built together with parentList in
     * onData_list. Both stay null until the directory list arrives, and Show_Nb checks for that
     * through map.
     */
    private Map<String, List<AllLessons_Details.JieBean>> map;
    private List<String> parentList;
    /**
     * Reply of course_geng. Broard only forwards it to the directory screen.
     */
    private Details_JiangBean jiangBean;
    /**
     * Set only by onData_media. It stays null until the service posts its player, which onClick
     * and the seek listener check for.
     */
    private MediaPlayer mediaPlayer;
    private Broard bor;
    private Handler handler = new Handler();
    /**
     * Re-posts itself every 1000 ms for as long as it is queued, even while paused, but only
     * refreshes the times and the bar while playing with a known duration. Example: max 100,
     * position 30000 ms and duration 120000 ms give 100 * 30000 / 120000 = 25.
     */
    private Runnable progress = new Runnable() {
        @Override
        public void run() {
            int duration = mediaPlayer.getDuration();
            if (mediaPlayer.isPlaying() && duration > 0) {
                mv_start.setText(Time(mediaPlayer.getCurrentPosition()));
                mv_end.setText(Time(duration));
                mv_seek.setProgress(mv_seek.getMax() * mediaPlayer.getCurrentPosition() / duration);
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.mediavoice_study_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //片段初始化时读标题，先取数据
        Intent_Data();
        // Both fragments share the mv_page container. joker starts hidden so PPT is visible, which
        // matches tab 0, added first below.
        ppt = new PPT_Fragment();
        joker = new Characters_jokerFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.mv_page, ppt)
                .add(R.id.mv_page, joker).hide(joker).commit();
        mv_tab.addTab(mv_tab.newTab().setText("PPT"));
        mv_tab.addTab(mv_tab.newTab().setText("笔记"));
        mv_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows PPT, and any other position shows the notes fragment.
                boolean first = tab.getPosition() == 0;
                getSupportFragmentManager().beginTransaction().show(first ? ppt : joker).hide(first ? joker : ppt).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mv_dir.setOnClickListener(this);
        mv_play.setOnClickListener(this);
        mv_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                    // Maps the bar back to milliseconds: duration 120000 ms with progress 25 of
                    // max 100 gives 30000 ms.
                    mediaPlayer.seekTo(mediaPlayer.getDuration() * seekBar.getProgress() / seekBar.getMax());
                }
            }
        });
        // Released in onDestroy. The two @Subscribe methods receive the directory list and the
        // MediaPlayer.
        EventBus.getDefault().register(this);
        bor = new Broard();
        // These three actions are the ones Broard tells apart.
        IntentFilter filter = new IntentFilter("update_dirVoice_action");
        filter.addAction("play.action");
        filter.addAction("pause.action");
        registerReceiver(bor, filter);
    }

    /**
     * Reads the audio URL, titles, indexes and user_jid from the current Intent and puts the
     * titles on screen. onNewIntent calls it again after setIntent.
     */
    private void Intent_Data() {
        Intent in = getIntent();
        source = in.getStringExtra("source");
        dir = in.getStringExtra("dir");
        jie = in.getStringExtra("jie");
        line = in.getIntExtra("line", 0);
        parent_line = in.getIntExtra("Parent_line", 0);
        joker_name = in.getStringExtra("joker_name");
        jid = in.getStringExtra("user_jid");
        show_back(text_title_bar, btn_backward, dir);
        mv_jie.setText(jie);
        mv_name.setText(joker_name);
    }

    @Override
    protected void loadData() {
        // Starts playback first, then asks course_geng for this jid's data; onSuccess keeps the
        // reply as jiangBean.
        Start_Play();
        RetrofitHelper helper = RetrofitHelper.getInstance();
        Map<String, String> param = new HashMap<>();
        param.put("jid", jid);
        RequestServes requestSerives = helper.getRetrofit().create(RequestServes.class);
        helper.sendRequest(requestSerives.course_geng(param), this, ServerUrlConstants.getcourse_gengUrl(), Details_JiangBean.class);
    }

    /**
     * 播放并向来源界面要目录数据（DataList回调或EventBus回传）
     */
    private void Start_Play() {
        Intent in = new Intent(this, Me_Services.class);
        in.putExtra("URLS", source);
        in.putExtra("dir", dir);
        in.putExtra("jie", jie);
        in.putExtra("tag", true);
        startService(in);
        // The DataList callback is set before the request broadcast goes out.
        Share_utils.getInstance().setDataList_callback(this);
        // The action name is the send_tag extra followed by result.action.
        sendBroadcast(new Intent(getIntent().getStringExtra("send_tag") + "result.action"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Must come first, because Intent_Data and Start_Play read getIntent().
        setIntent(intent);
        Intent_Data();
        Start_Play();
        // If the directory list is already held, the new section is shown now; otherwise
        // onData_list does it when the list arrives.
        if (details != null) {
            Current_Data();
        }
    }

    @Override
    public void DataList(List<AllLessons_Details.JieBean> list_jie, List<AllLessons_Details> list_Key) {
        onData_list(list_Key);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData_list(List<AllLessons_Details> list) {
        details = list;
        map = new HashMap<>();
        parentList = new ArrayList<>();
        // A repeated chapter title appears twice in parentList, but map keeps only the sections of
        // the last one.
        for (AllLessons_Details d : details) {
            parentList.add(d.getTitle());
            map.put(d.getTitle(), d.getJie());
        }
        Current_Data();
    }

    //当前小节：头部、PPT与笔记
    private void Current_Data() {
        AllLessons_Details.JieBean bean = details.get(parent_line).getJie().get(line);
        cid = bean.getId();
        joker.headData(jie, joker_name, bean.getChang());
        // Get_Xq fills the fragments asynchronously, and Show_Nb only acts once mediaPlayer is
        // also set.
        Get_Xq();
        Show_Nb();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData_media(MediaPlayer mp) {
        mediaPlayer = mp;
        mv_play.setImageResource(R.drawable.book_play);
        // removeCallbacks first, so a new player never leaves two copies of progress queued.
        handler.removeCallbacks(progress);
        handler.post(progress);
        //通知目录刷新当前播放
        EventBus.getDefault().post(line);
        Show_Nb();
    }

    //主界面的小播放器
    private void Show_Nb() {
        // Needs the player, the directory map and a registered mini-player callback, and skips the
        // update if any is missing. That is why both onData_media and Current_Data call it.
        if (mediaPlayer == null || map == null || Share_utils.getInstance().getShow_nb_dialogCallBack() == null) {
            return;
        }
        // Passes 0 while playing and 1 while paused.
        Share_utils.getInstance().getShow_nb_dialogCallBack().Show_NbListener(null, source, dir, true, jid,
                mediaPlayer, mediaPlayer.isPlaying() ? 0 : 1, jie, joker_name, map, parentList, details);
    }

    private void Get_Xq() {
        Map<String, String> param = new HashMap<>();
        param.put("cid", cid);
        // uid comes from saved preferences under use_id, with an empty string when unset.
        param.put("uid", (String) SharePrenfencesUtil.get(this, "use_id", ""));
        RetrofitHelper helper = RetrofitHelper.getInstance();
        helper.sendRequest(helper.getRetrofit().create(RequestServes.class).course_xq(param), this,
                ServerUrlConstants.getcourse_xqUrl(), Course_XqBean.class);
    }

    /**
     * 点赞
     */
    public void get_UP(boolean state, String uid, String cid, int posation) {
        // Same body as GetQuup: only state decides between up and qu_up in Send_Up.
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
        param.put("num", String.valueOf(posation));
        RetrofitHelper helper = RetrofitHelper.getInstance();
        RequestServes requestSerives = helper.getRetrofit().create(RequestServes.class);
        Observable<root> observable = state ? requestSerives.up(param) : requestSerives.qu_up(param);
        // String.class makes RetrofitHelper pass the data through unparsed, and the success reply
        // reaches the last branch of onSuccess.
        helper.sendRequest(observable, this, state ? ServerUrlConstants.getupUrl() : ServerUrlConstants.getqu_upUrl(), String.class);
    }

    @Override
    public void onSuccess(Object data, root r, String url) {
        // Replies are matched by the URL given to sendRequest. up and qu_up replies fall through
        // to the last branch.
        if (url.equals(ServerUrlConstants.getcourse_gengUrl())) {
            jiangBean = (Details_JiangBean) data;
        } else if (url.equals(ServerUrlConstants.getcourse_xqUrl())) {
            Course_XqBean xq = (Course_XqBean) data;
            ppt.Send_PPT(xq.getWen());
            joker.Send_Characters(xq.getWen(), cid);
            joker.Send_SquaresData(xq.getList(), joker_name);
        } else {
            // After a like or unlike, course_xq is requested again for the same cid, so the notes
            // list is reloaded.
            Get_Xq();
        }
    }

    @Override
    public void onFaild(root r, String url) {
        // Only non-200 statuses arrive here. onError and onCompleted do nothing in this class.
        toast(r.getMessage());
    }

    @Override
    public void onError(String url) {
    }

    @Override
    public void onCompleted(String url) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mv_dir:
                startActivity(new Intent(this, Player_locationActivity.class));
                break;
            case R.id.mv_play:
                // Taps before the service has posted a player are ignored.
                if (mediaPlayer == null) {
                    break;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                // Reports the state after the toggle, so true means playback has just resumed.
                Share_utils.getInstance().getPlaycallback().ContinuePlayer(mediaPlayer.isPlaying());
                break;
        }
    }

    public void hide() {
        mv_head.setVisibility(View.GONE);
    }

    public void show() {
        mv_head.setVisibility(View.VISIBLE);
    }

    /**
     * getTitles and getNames return what Intent_Data last read, so both change after onNewIntent.
     */
    public String getTitles() {
        return jie;
    }

    public String getNames() {
        return joker_name;
    }

    private String Time(int ms) {
        // Minutes are not wrapped at 60: 125000 ms gives 2 and 125 % 60 = 5, so "02:05", and
        // 3600000 ms gives "60:00".
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing progress stops its self-repost. The other calls undo the registrations from
        // initViews and Start_Play.
        handler.removeCallbacks(progress);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(bor);
        Share_utils.getInstance().remove_dataList_callback();
    }

    class Broard extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // play.action and pause.action only swap the icon. The remaining action,
            // update_dirVoice_action, answers the directory screen, but only once jiangBean and
            // details are both loaded.
            if (action.equals("play.action")) {
                mv_play.setImageResource(R.drawable.book_play);
            } else if (action.equals("pause.action")) {
                mv_play.setImageResource(R.drawable.book_pause);
            } else if (jiangBean != null && details != null) {
                //目录页要数据
                Share_utils.getInstance().getVoice_dirDataCallBack().Voice_DirListener(jiangBean, jid, map, parentList,
                        details, joker_name, jid);
            }
        }
    }
}
