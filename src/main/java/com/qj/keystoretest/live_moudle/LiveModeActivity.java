/*
 * Fills the screen with a VideoView and starts playing the path or URL from the live_url extra as
 * soon as the Activity is created.
 */
package com.qj.keystoretest.live_moudle;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * 观看直播:播放live_url
 */
public class LiveModeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setVideoPath(getIntent().getStringExtra("live_url"));
        video.start();
    }
}
