// Stand-in for the iFlytek speech SDK's com.iflytek.cloud.SpeechUtility (speech service, not served): registration is a no-op.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
