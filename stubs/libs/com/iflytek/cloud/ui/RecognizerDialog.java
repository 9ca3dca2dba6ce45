// Stand-in for the iFlytek speech SDK's RecognizerDialog (speech service, microphone): hands on the system property iflytek.heard as a dictation result, or an error when unset.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, final InitListener initListener) {
        handler.post(new Runnable() {
            public void run() {
                initListener.onInit(0);
            }
        });
    }

    /**
     * Ignores every parameter, unlike the SDK, which uses them to set up recognition.
     */
    public void setParameter(String key, String value) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Shows no dialog and records nothing, unlike the SDK; the result is built from the system
     * property instead.
     */
    public void show() {
        final String heard = System.getProperty("iflytek.heard");
        handler.post(new Runnable() {
            public void run() {
                if (heard == null) {
                    listener.onError(new SpeechError("没有听到声音"));
                    return;
                }
                try {
                    JSONObject word = new JSONObject().put("w", heard);
                    JSONObject ws = new JSONObject().put("cw", new JSONArray().put(word));
                    JSONObject result = new JSONObject().put("sn", 1).put("ls", true).put("ws", new JSONArray().put(ws));
                    listener.onResult(new RecognizerResult(result.toString()), true);
                } catch (JSONException e) {
                    listener.onError(new SpeechError(e.getMessage()));
                }
            }
        });
    }
}
