package com.qj.keystoretest.call_back;

import android.media.MediaPlayer;

/**
 * Callback handing a MediaPlayer instance to whichever listener is set in Share_utils.
 */
public interface Media_playerCallBack {
    public void ComingPlayer(MediaPlayer mp);
}
