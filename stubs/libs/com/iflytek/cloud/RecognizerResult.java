// Stand-in for the iFlytek speech SDK's com.iflytek.cloud.RecognizerResult (speech service, not served): carries the result JSON.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
