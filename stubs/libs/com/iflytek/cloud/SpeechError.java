// Stand-in for the iFlytek speech SDK's com.iflytek.cloud.SpeechError (speech service, not served).
package com.iflytek.cloud;

public class SpeechError extends Exception {

    public SpeechError(String description) {
        super(description);
    }
}
