/*
 * Singleton of thin wrappers that forward play, pause, playing-state, position and duration calls
 * to the MediaPlayer passed in. It holds no player of its own.
 */
package com.qj.keystoretest.utils;

import android.media.MediaPlayer;

/**
 * 播放器操作
 */
public class Voice_Utils {
    private static Voice_Utils instance;

    public static synchronized Voice_Utils getInstance() {
        if (instance == null) {
            instance = new Voice_Utils();
        }
        return instance;
    }

    public boolean isplay(MediaPlayer player) {
        return player.isPlaying();
    }

    public void play(MediaPlayer player) {
        player.start();
    }

    public void pause(MediaPlayer player) {
        player.pause();
    }

    public int getcurrentduring(MediaPlayer player) {
        // Both position and duration are in milliseconds.
        return player.getCurrentPosition();
    }

    public int getduring(MediaPlayer player) {
        return player.getDuration();
    }
}
