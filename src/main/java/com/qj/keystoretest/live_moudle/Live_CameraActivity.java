/*
 * Starts the camera streaming Activity with its settings. Callers chain RequestBuilder setters and
 * pass the builder to startActivity, which puts it in the Intent under the request key. The
 * builder is Serializable so it can travel as an Intent extra. The Activity class adds no behavior
 * of its own.
 */
package com.qj.keystoretest.live_moudle;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * 推流直播:推流参数由RequestBuilder带入(推流服务在此不可用)
 */
public class Live_CameraActivity extends Activity {

    public static void startActivity(Activity activity, RequestBuilder builder) {
        // The receiving side gets the builder back with getSerializableExtra("request").
        activity.startActivity(new Intent(activity, Live_CameraActivity.class).putExtra("request", builder));
    }

    public static class RequestBuilder implements Serializable {
        /**
         * These fields are package-private and have no getters, so only code in this package can
         * read them.
         */
        int bestBitrate, cameraFacing, dx, dy, site, videoResolution, minBitrate, maxBitrate, frameRate, initBitrate;
        String rtmpUrl;
        boolean portrait;

        /**
         * Each setter returns this so calls can be chained; unset ints stay 0 and rtmpUrl stays
         * null.
         */
        public RequestBuilder bestBitrate(int v) { bestBitrate = v; return this; }

        public RequestBuilder cameraFacing(int v) { cameraFacing = v; return this; }

        public RequestBuilder dx(int v) { dx = v; return this; }

        public RequestBuilder dy(int v) { dy = v; return this; }

        public RequestBuilder site(int v) { site = v; return this; }

        public RequestBuilder rtmpUrl(String v) { rtmpUrl = v; return this; }

        public RequestBuilder videoResolution(int v) { videoResolution = v; return this; }

        public RequestBuilder portrait(boolean v) { portrait = v; return this; }

        public RequestBuilder minBitrate(int v) { minBitrate = v; return this; }

        public RequestBuilder maxBitrate(int v) { maxBitrate = v; return this; }

        public RequestBuilder frameRate(int v) { frameRate = v; return this; }

        public RequestBuilder initBitrate(int v) { initBitrate = v; return this; }
    }
}
