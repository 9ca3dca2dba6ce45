/*
 * Background audio player shared by book listening and course audio, using one MediaPlayer that
 * outlives the screens that start it. onStartCommand reads the track and labels from the Intent.
 * If the same URL is already loaded, it hands the existing player over through EventBus; otherwise
 * it resets the player and prepares the new source asynchronously. onPrepared starts playback,
 * broadcasts play.action and posts the player. Track completion, pauses from screens and section
 * picks from the mini player come back through Share_utils callbacks registered in onCreate. A
 * sleep timer counts down once per second and pauses playback at zero.
 */
package com.qj.keystoretest.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;

import com.qj.keystoretest.call_back.First_PlayData_CallBack;
import com.qj.keystoretest.call_back.Player_Callback;
import com.qj.keystoretest.call_back.Share_utils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 音频播放服务：听书（tag=false）与课程音频（tag=true）共用一个MediaPlayer，
 * 界面关闭后继续播放，主界面的小播放器控制它
 */
public class Me_Services extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, Player_Callback, First_PlayData_CallBack {
    /**
     * Created on the first play and reused afterwards; it is reset before each new source and
     * released only in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * URL of the loaded source, compared in onStartCommand to avoid reloading the same audio.
     */
    private String URLS;
    private String dir;
    private String jie;
    private String image_url;
    /**
     * false for book listening, true for course audio; onPrepared uses it to decide whether the
     * service shows the mini player itself.
     */
    private boolean tag;
    private Timer timer;
    /**
     * Seconds left on the sleep timer, decremented on the Timer thread.
     */
    private int recLen;
    //true：没有定时在走
    private boolean play_coontroll = true;
    /**
     * Created on the thread that builds the service, normally the main thread, so timer ticks run
     * Timing there.
     */
    private Handler handler = new Handler();

    /**
     * Binder given to bound clients so they can reach this service instance directly.
     */
    public class binds extends Binder {
        public Me_Services getService() {
            return Me_Services.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //主界面小播放器的播放/暂停 与 选节播放
        Share_utils.getInstance().setPlaycallback(this);
        Share_utils.getInstance().setFirst_playData_callBack(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is made per bind, and every one returns the same service.
        return new binds();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("URLS");
        dir = intent.getStringExtra("dir");
        jie = intent.getStringExtra("jie");
        tag = intent.getBooleanExtra("tag", false);
        image_url = intent.getStringExtra("image_url");
        // With the same URL and an existing player, nothing is reloaded and playback keeps its
        // position.
        if (mediaPlayer != null && url.equals(URLS)) {
            //同一个音频：把播放器交给新打开的界面
            EventBus.getDefault().post(mediaPlayer);
        } else {
            Play_Source(url);
        }
        // START_NOT_STICKY means that if the process is killed, the service is not recreated with
        // a null Intent.
        return START_NOT_STICKY;
    }

    private void Play_Source(String url) {
        URLS = url;
        // The prepared listener is set once, when the player is created.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
        } else {
            // reset returns a used player to the idle state, so setDataSource can be called again.
            mediaPlayer.reset();
        }
        //听书页面收到播放器后换成它自己的
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(url);
            // Prepares asynchronously, so playback starts in onPrepared rather than here. On an
            // IOException the trace is printed and the player is left unprepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        sendBroadcast(new Intent("play.action"));
        // Posts the player itself so open screens can attach their controls to it.
        EventBus.getDefault().post(mp);
        //听书显示主界面的小播放器，课程音频由播放页面带上目录数据显示
        if (!tag && Share_utils.getInstance().getShow_nb_dialogCallBack() != null) {
            Share_utils.getInstance().getShow_nb_dialogCallBack().Show_NbListener(image_url, URLS, dir, false, null,
                    mp, 0, jie, dir, null, null, null);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The end of a track is reported as a pause (false).
        ContinuePlayer(false);
    }

    //界面暂停或继续播放后通知各界面
    @Override
    public void ContinuePlayer(boolean IsCompete) {
        // true broadcasts play.action and false broadcasts pause.action; every call also posts
        // play_pause.action.
        sendBroadcast(new Intent(IsCompete ? "play.action" : "pause.action"));
        EventBus.getDefault().post("play_pause.action");
    }

    //小播放器的小节列表里选了一节
    @Override
    public void FirstDataListener(String url, String title, String beantitle, int i_zhang, int i_jie, String name, String key) {
        dir = title;
        jie = beantitle;
        // Sections picked from the mini player list are course audio, so tag becomes true and
        // onPrepared will not show the mini player again.
        tag = true;
        Play_Source(url);
        // Posts the chosen section index as an Integer event.
        EventBus.getDefault().post(i_jie);
    }

    /**
     * 定时关闭
     *
     * @param seconds 倒计时秒数
     */
    public void timer_tasking(Context context, int seconds, AlertDialog dialog) {
        // Cancels a running countdown so only one timer ticks at a time.
        if (timer != null) {
            timer.cancel();
        }
        dialog.dismiss();
        recLen = seconds;
        // false marks a countdown as running; calling setPlay_coontroll(true) from outside makes
        // later ticks return without doing anything.
        play_coontroll = false;
        timer = new Timer();
        // The first tick comes after one second, then one every second. For example, seconds=90
        // gives left values 89, 88 and so on, reaching 0 about 90 seconds later.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                final int left = --recLen;
                // Timing runs on the handler's thread, so the UI callback and player calls happen
                // there rather than on the Timer thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Timing(left);
                    }
                });
            }
        }, 1000, 1000);
    }

    private void Timing(int left) {
        if (play_coontroll) {
            return;
        }
        if (left > 0) {
            if (Share_utils.getInstance().getTimingCall_back() != null) {
                // Formats the remaining time as minutes:seconds, for example 125 becomes 02:05.
                Share_utils.getInstance().getTimingCall_back().timing_Listener(String.format("%02d:%02d", left / 60, left % 60));
            }
            return;
        }
        // At zero the service stops ticking, marks no countdown as running, pauses playback and
        // notifies the listeners.
        timer.cancel();
        play_coontroll = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        sendBroadcast(new Intent("pause.action"));
        if (Share_utils.getInstance().getTimingComplete_back() != null) {
            Share_utils.getInstance().getTimingComplete_back().timing_CompleteListener();
        }
    }

    public Timer getTimer() {
        return timer;
    }

    public void setPlay_coontroll(boolean play_coontroll) {
        this.play_coontroll = play_coontroll;
    }

    public MediaPlayer getmMediaPlayer() {
        return mediaPlayer;
    }

    public String getURLS() {
        return URLS;
    }

    public String getJie() {
        return jie;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Unregisters from Share_utils so the singleton no longer calls into a destroyed service.
        Share_utils.getInstance().remove_playcallback();
        Share_utils.getInstance().remove_first_playData_callBack();
    }
}
