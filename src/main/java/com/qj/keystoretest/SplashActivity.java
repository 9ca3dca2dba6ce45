/*
 * Shows a launch screen and then opens MainActivity. If the stored "State" preference is false or
 * missing, a Timer posts a message every 1500 ms to a Handler. On each message the Handler sets
 * the next image as the gradients background, and after the last image it cancels the timer and
 * starts MainActivity. Otherwise a task on the shared thread pool sleeps 1500 ms and jumps
 * straight to MainActivity. loadData needs initViews to have set instance first.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.thread_pool.ThreadPoolExecutor;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;

/**
 * 欢迎主页
 *
 */
public class SplashActivity extends BaseActivity {
    /**
     * Handle of the delayed-jump task. The task reads this field after its 1500 ms sleep, and it
     * jumps only if addThreaad has returned and assigned it by then.
     */
    private Future future;
    private ThreadPoolExecutor instance;
    /**
     * Guide images, shown in this order, one per timer tick.
     */
    private int[] images = new int[]{
            R.drawable.study_lesson, R.drawable.listener_book,
            R.drawable.buy_vips
    };
    /**
     * Message code that the timer sends and the handler checks.
     */
    int FLAG = 1;
    /**
     * Index of the next image to show. When it reaches images.length the guide ends.
     */
    int num = 0;
    Timer timer = null;
    Handler handler;

    @Bind(R.id.gradients)
    RelativeLayout gradients;

    @Override
    protected int getLayoutResource() {
        return R.layout.splash_activity;
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        ActionBar action_Bar = getSupportActionBar();
        action_Bar.hide();
    }

    /**
     * 初始化app框架
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Stored for loadData, which submits the delayed-jump task to this pool.
        instance = ThreadPoolExecutor.getInstance();
        JPushInterface.resumePush(getApplicationContext());
    }

    @Override
    protected void loadData() {
        // A missing "State" value reads as false, so the guide pages are shown.
        boolean state = (Boolean) SharePrenfencesUtil.get(this, "State", false);
        if (!state) {
            Inint_Pagers();
        } else {
            future = instance.addThreaad(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (future != null) {
                        // This runs on a pool thread, and Intent_jump posts the actual
                        // startActivity to the UI thread.
                        Intent_jump(MainActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 轮播引导页
     */
    private void Inint_Pagers() {
        // A Handler made without a Looper binds to the calling thread's looper. The TimerTask runs
        // on the Timer's own thread, so view changes are sent here through messages instead of
        // being made in the task.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == FLAG) {
                    // Ticks at 0, 1500 and 3000 ms show images 0, 1 and 2. At 4500 ms num is 3, so
                    // the timer stops and MainActivity starts.
                    if (num >= images.length) {
                        timer.cancel();
                        Intent intent = new Intent(SplashActivity.this,
                                MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        gradients.setBackgroundResource(images[num]);
                        num++;
                    }
                }
            }
        };
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = FLAG;
                handler.sendMessage(msg);
            }
        };
        // A delay of 0 shows the first image at once, then repeats every 1500 ms.
        timer.schedule(timerTask, 0, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            handler.removeMessages(FLAG);
        }
    }
}
