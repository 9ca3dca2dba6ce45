/*
 * Plays one audio book chapter handed in by intent. It shows the chapter's title, text and cover,
 * starts and binds the playback service, and waits on the EventBus for the service's MediaPlayer.
 * When a player arrives, it attaches completion and buffering listeners and creates a main-thread
 * handler. It then starts a pool thread that posts message 1 once a second while audio plays, and
 * the handler uses that to refresh the time labels, the seek bar and the play icon. The play icon
 * is also kept in step by broadcasts and by the Share_utils timing callbacks. A timer dialog lets
 * the user pick a preset timer length or a stop-after-current mode.
 */
package com.qj.keystoretest;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.call_back.TimingCall_Back;
import com.qj.keystoretest.call_back.TimingComplete_Back;
import com.qj.keystoretest.custom_view.CenterTextView;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.services.Me_Services;
import com.qj.keystoretest.thread_pool.ThreadPoolExecutor;
import com.qj.keystoretest.utils.DialogUtil;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.qj.keystoretest.utils.Voice_Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dmax.dialog.SpotsDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

import rx.Observable;

public class Playing_Books_Activity extends BaseActivity implements MediaPlayer
        .OnCompletionListener,View.OnClickListener,ICallBackListener,TimingCall_Back,TimingComplete_Back,
        MediaPlayer.OnBufferingUpdateListener{
    private Intent in;
    private ServiceConnection conn;
    private Voice_Utils instance;
    /**
     * Set from the EventBus event and read by the polling thread, hence volatile. It stays null
     * until the service posts a player, so the click and tick code check it first.
     */
    private volatile MediaPlayer mediaPlayers;
    private SimpleDateFormat time_format;
    private AlertDialog alertDialog;
    private String book_ids;
    private Handler han;
    /**
     * Loop flag for the polling thread. onDestroy clears it, and volatile lets the pool thread see
     * that write.
     */
    private volatile boolean isWork=true;
    /**
     * Target position in milliseconds, computed while the seek bar moves and applied with seekTo
     * when a drag ends.
     */
    private int progress;
    private SpotsDialog spots;
    private  IWXAPI wxapi;
    private String  use_id;

    @Bind(R.id.playing)
    ImageView playing;
    /**
     * Playback service, set in onServiceConnected. It is null until the bind completes, yet the
     * timer dialog calls it.
     */
    private Me_Services service;
    private String music_file;
    private String title;
    private String content;
    /**
     * Last timer length picked in the dialog: 1800, 3600 or 5400.
     */
    private int recLen;
    private AlertDialog jishiDialog;
    @Bind(R.id.starting_time)
    TextView starting;
    @Bind(R.id.ending_time)
    TextView ending;
    @Bind(R.id.controller_book_seek)
    SeekBar book_seek;
    @Bind(R.id.playing_photo)
    ImageView photo;
    @Bind(R.id.playing_titles)
    TextView titles;
    @Bind(R.id.playing_brief)
    CenterTextView brief;
    @Bind(R.id.playing_backs)
    ImageView playing_backs;
    @Bind(R.id.previous_books)
    ImageView previous_books;
    @Bind(R.id.next_books)
    ImageView next_books;
    @Bind(R.id.playing_clock)
    ImageView playing_clock;
    @Bind(R.id.timing_start)
    TextView timing_start;
    private broard_cast cast;
    private String pid;


    @Override
    protected int getLayoutResource() {
        return R.layout.playing_books_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white),true);
        }
        //隐藏ActionBar
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
         //适配8.0情况
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.N_MR1){
            time_format = new SimpleDateFormat("mm:ss", Locale.getDefault(Locale
                    .Category.DISPLAY));
        }
        else{
            time_format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        }
        instance = Voice_Utils.getInstance();
        use_id = (String) SharePrenfencesUtil.get(this,"use_id","");
        // Registers for the MediaPlayer event and the two Share_utils timing callbacks. onDestroy
        // removes each of these registrations again.
        EventBus.getDefault().register(this);
        Share_utils.getInstance().setTimingCall_back(this);
        Share_utils.getInstance().setTimingComplete_back(this);
        playing.setOnClickListener(this);
        playing_backs.setOnClickListener(this);
        previous_books.setOnClickListener(this);
        next_books.setOnClickListener(this);
        playing_clock.setOnClickListener
                (this);
        // The receiver registered here is unregistered in onDestroy.
        Register_Broard();
    }
    //接收上游传过来的参数
    private void Intent_Data(){
        // Reads the chapter's file, title, text, cover path and ids from the current intent.
        // onNewIntent calls this again after setIntent, so a new chapter replaces the shown one.
        music_file = getIntent().getStringExtra("file");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        photo_path = getIntent().getStringExtra("photo_path");
        pid = getIntent().getStringExtra("pid");
        book_ids = getIntent().getStringExtra("book_ids");
        titles.setText(title);
        brief.setText(content);
        // The cover URL is the fixed server base followed by photo_path. It is kept in ban_tou.
        ban_tou = "http://203.0.113.54/"+photo_path;
          //加载图片
        Load_picture(this,photo,ban_tou);
    }

     /**
      * Listens for the two action strings pause.action and play.action. The receiver only swaps
      * the play button icon.
      */
     private void Register_Broard(){
         cast = new broard_cast();
         IntentFilter filter = new IntentFilter();
         filter.addAction("pause.action");
         filter.addAction("play.action");
         registerReceiver(cast,filter);
     }

    //绑定服务
    private void BindServices(){
        in = new Intent(this, Me_Services.class);
        // The extras hand the service the audio URL as URLS, the text as dir, the title as jie and
        // the cover path as image_url. tag is always false from this screen.
        in.putExtra("URLS",music_file);
        in.putExtra("dir",content);
        in.putExtra("jie",title);
        in.putExtra("tag",false);
        in.putExtra("image_url",photo_path);
        try {
            startService(in);
        }catch (Exception e){
            Log.e("TAG","Android 8.0");
        }

        // conn must exist before bindService is called. It is rebuilt on every bind, so
        // onNewIntent gets a fresh connection after unbinding the old one.
        Service_Connection();
        bindService(in, conn, BIND_AUTO_CREATE);
    }
    private  void Service_Connection(){
        //创建ServiceConnection
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is cast to Me_Services.binds to reach the service object itself. The
                // timer dialog calls that object directly.
                Playing_Books_Activity.this.service = ((Me_Services.binds) service).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                toast("服务连接失败");
            }
        };
    }
    @Override
    protected void loadData() {
          // Intent_Data writes into the bound text views, so binding must already be done. The
          // spinner shown here stays up until onData_media receives a player.
          Intent_Data();
          spots = new SpotsDialog(this,R.style.Custom);
          spots.show();
          BindServices();
    }
    //加载图片
    public  void  Load_picture(Context   context, ImageView view, String url){
        // The default picture shows while the cover loads and also replaces it if the load fails.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture)
                .into(view);
    }
    private  String ban_tou;
    private  String photo_path;
    /**
     * Delivered on the main thread each time a MediaPlayer is posted on the EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData_media(MediaPlayer mMediaPlayer){
            mediaPlayers = mMediaPlayer;
            mediaPlayers.setOnCompletionListener(this);
            //注册缓冲监听
            mediaPlayers.setOnBufferingUpdateListener(this);
            // The handler must exist before Thread_Run starts, because the polling thread posts to
            // han. Send_Bo then records the listen on the server, and finally the loading spinner
            // is dismissed.
            Receive_HandleMessage();
            Thread_Run();
            Send_Bo();
            if(spots!=null)
               if(spots.isShowing())
                  spots.dismiss();
    }

    /**
     * Sends the user id as uid and the book id as bid to the bo endpoint. The answer only reaches
     * the log through onSuccess or onFaild.
     */
    private void Send_Bo(){
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> maps = new HashMap<>();
        //设置参数
        maps .put("uid",use_id);
        //设置参数
        maps.put("bid",book_ids);
        //创建接口
        RequestServes  requestSerives = retrofit.create(RequestServes.class);
        Observable<root> call = requestSerives.bo(maps);
        retrofitHelper.sendRequest(call,this,ServerUrlConstants.getboUrl(),String.class);
    }
    //起线程
    private  void  Thread_Run(){
        // Each pass sleeps one second, then posts message 1 only if a player exists and is
        // playing, so the labels freeze while paused. An interrupt is only logged, and the loop
        // keeps running until isWork turns false.
        ThreadPoolExecutor.getInstance().addThreaad(new Runnable() {
            @Override
            public void run() {
                while(isWork){
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(mediaPlayers!=null){
                        //判断是不是在播放音频
                        if(instance.isplay(mediaPlayers)){
                            //发送消息
                            han.sendEmptyMessage(1);
                        }
                    }
                }
            }
        });
    }


    //接收handler消息
    private  void Receive_HandleMessage(){
        // Created inside onData_media, which EventBus runs on the main thread, so this no-argument
        // Handler uses the main looper and may touch views.
        han = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // Any exception thrown while reading the player is swallowed, so a failed
                        // tick leaves the views unchanged until the next second.
                        try {
                            //当前播放时间
                            starting.setText(time_format.format(new Date(instance.getcurrentduring
                                    (mediaPlayers))));
                            //总计的播放时间
                            ending.setText(time_format.format(new Date(instance.getduring(mediaPlayers))));
                            // The seek bar moves only for a positive duration, which also keeps
                            // Math_progress from dividing by zero. After that, the seek listener
                            // is attached again with the current player, the new listener
                            // replacing the previous one, and the icon is set from the play state.
                            int duration = mediaPlayers.getDuration();
                            if(duration>0){
                           //进度条滑动
                                long seek_progress = Math_progress(duration);
                                //单入进度条
                                book_seek.setProgress((int) seek_progress);
                            }
                            //监听用户拖拽进度条
                            SeekBar_ChangeListener(mediaPlayers);
                            //更改背景为播放还是暂停
                            if(instance.isplay(mediaPlayers))
                              playing.setImageDrawable(getResources().getDrawable(R.drawable.book_play));
                            else
                            playing.setImageDrawable(getResources().getDrawable(R.drawable.book_pause));
                        }catch (Exception e){

                        }
                        break;

                }
            }
        };

    }
    //求出进度条进度
    private long Math_progress(int duration){
        // Scales the position into the seek bar range. With max 100, position 30000 ms and
        // duration 120000 ms, the result is 100*30000/120000 = 25. The multiplication runs in int
        // before the result widens to long.
        int position = mediaPlayers.getCurrentPosition();
        return book_seek.getMax() * position / duration;
    }
    //监听滑动进度监听
    private  void SeekBar_ChangeListener(final MediaPlayer mediaPlayer){
        book_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // This is the inverse of Math_progress: with duration 120000 ms, a bar at 25 of 100
            // gives 30000 ms. It also fires for the handler's own setProgress calls, since
            // fromUser is not checked, so progress follows playback until a drag ends.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progres, boolean fromUser) {
                /*在进度改变心的时候 记录当前进度*/
                progress = mediaPlayer.getDuration() * progres / seekBar.getMax();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the finger lifts, using the last progress value.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //当停止拖动的时候 把进度给mediaPlayer
                mediaPlayer.seekTo(progress);
            }
        });

    }


    //无缝隙循环播放
    //当完成音乐播放的时候回回调这个方法
    @Override
    public void onCompletion(MediaPlayer mp) {
          // Shows the paused icon and tells the shared play callback that playback stopped.
          if(playing!=null){
              playing.setImageDrawable(getResources().getDrawable(R.drawable.book_pause));
              Share_utils.getInstance().getPlaycallback().ContinuePlayer(false);
          }
         //未选"播放完当前音频关闭"时重复播放当前音频
          if(!timer_operation){
              // With timer_operation false, the repeat mode, the player is reset, reloaded from
              // music_file, prepared synchronously and started again. In stop-after-current mode,
              // nothing restarts.
              mediaPlayers.reset();
              try {
                  Uri uri = Uri.parse(music_file);
                  mediaPlayers.setDataSource(this,uri);
                  mediaPlayers.prepare();
                  mediaPlayers.start();
              } catch (IOException e) {
                  e.printStackTrace();
              }
          }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
          // Unbinds the last connection built by BindServices. Clearing isWork ends the polling
          // loop after its current sleep.
          unbindService(conn);
          isWork = false;
          //解除EventBus注册
          EventBus.getDefault().unregister(this);
          //释放回调接口
          Share_utils.getInstance().remove_timingCall_back();
          Share_utils.getInstance().remove_timingComplete_back();
          unregisterReceiver(cast);
    }

    /**
     * True means stop after the current chapter, and false means onCompletion replays it. Option 3
     * of the timer dialog flips it.
     */
    private   boolean timer_operation;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //播放/暂停
            case R.id.playing:
                // Toggles play state through Voice_Utils and keeps the icon and the shared play
                // callback in step. A tap before any player arrives does nothing.
                if(mediaPlayers!=null)
                if(instance.isplay(mediaPlayers)){
                    instance.pause(mediaPlayers);
                    playing.setImageDrawable(getResources().getDrawable(R.drawable.book_pause));
                    Share_utils.getInstance().getPlaycallback().ContinuePlayer(false);
                }
                else  if(mediaPlayers != null){
                    try {
                        instance.play(mediaPlayers);
                        playing.setImageDrawable(getResources().getDrawable(R.drawable.book_play));
                        Share_utils.getInstance().getPlaycallback().ContinuePlayer(true);
                    } catch (Resources.NotFoundException e) {
                        // A Resources.NotFoundException while starting is treated as still
                        // buffering and is only logged.
                        Log.e("Media_Voice_play","请您耐心等待缓冲结束哦");
                    }
                }
                break;
                //返回键
            case R.id.playing_backs:
                finish();
                break;
            //上一篇
            case  R.id.previous_books:
                   // Previous and next only show a toast; no other chapter is loaded here.
                   toasting("这是第一篇");
                   break;
            //下一篇
            case  R.id.next_books:
                  toasting("这是最后一篇");
                  break;
            //定时器
            case R.id.playing_clock:
                // Options 0, 1 and 2 start a service timer with 1800, 3600 or 5400. Option 3 flips
                // timer_operation and sets the label to the new mode. Option 4 cancels a running
                // service timer, sets play control back on and clears the countdown. Option 5
                // closes the dialog. Options 0 to 4 use service, which is null until the bind has
                // connected.
                jishiDialog = DialogUtil.showDaoJishiDialog
                             (timer_operation,this, new DialogUtil.OntimerData() {
                    @Override
                    public void intimerData(int which,TextView textView) {
                        switch (which){
                            case 0:
                                recLen  = 1800;
                                //服务那边开始启动定时器
                                service.timer_tasking(Playing_Books_Activity.this,recLen, jishiDialog);
                                break;
                            case 1:
                                recLen  = 3600;
                                service.timer_tasking(Playing_Books_Activity.this,recLen, jishiDialog);
                                break;
                            case 2:
                                recLen  = 5400;
                                service.timer_tasking(Playing_Books_Activity.this,recLen, jishiDialog);
                                break;
                            case 3:
                                //设置取消
                                if(timer_operation){
                                    textView.setText("重复播放当前音频");
                                    timer_operation = false;
                                }else {
                                    textView.setText("播放完当前音频关闭");
                                    timer_operation = true;
                                }
                                break;
                            case 4:
                                //取消定时
                                if(service.getTimer()!=null){
                                    service.getTimer().cancel();
                                    service.setPlay_coontroll(true);
                                    timing_start.setText("");
                                }
                                break;
                            case 5:
                                jishiDialog.dismiss();
                                break;
                               }
                     }
                });
                break;

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
         // setIntent must run before Intent_Data so the new extras are read. The old connection is
         // then unbound before BindServices starts and binds the service with the new file.
         super.onNewIntent(intent);
         this.setIntent(intent);
         Intent_Data();
         unbindService(conn);
         BindServices();
    }

    @Override
    public void onSuccess(Object data, root body, String flag) {
        // Result of the listen record sent by Send_Bo; it is only logged.
        Log.e("Record","成功记录每次观看记录");
    }

    @Override
    public void onFaild(root body, String flag) {
        Log.e("onFaild","记录每次观看记录");
    }

    @Override
    public void onCompleted(String flag) {

    }

    @Override
    public void onError(String flag) {

    }



    @Override
    public void timing_Listener(String time) {
        // Countdown text pushed from the service timer through Share_utils.
        timing_start.setText(""+time);
    }

    @Override
    public void timing_CompleteListener() {
        // The timer ran out, so the paused icon is shown and the countdown is cleared.
        playing.setImageDrawable(getResources().getDrawable(R.drawable.book_pause));
        timing_start.setText("");
    }

    //监听书籍缓冲情况
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The buffer percentage is written as is into the secondary progress, and the update is
        // skipped while book_seek is null.
        if(book_seek!=null)
        book_seek.setSecondaryProgress(percent);
    }

    /**
     * Mirrors play state sent from outside this screen by swapping only the button icon. It never
     * touches the player.
     */
    class broard_cast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //暂停播放
            if(action.equals("pause.action")){
                //暂停
                playing.setImageDrawable(getResources().getDrawable(R.drawable.book_pause));
            }else if(action.equals("play.action")){
                  //开始播放
                   playing.setImageDrawable(getResources().getDrawable(R.drawable.book_play));
            }
        }
    }

}
