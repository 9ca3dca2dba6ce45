/*
 * Holds only the callback type through which FakeServer returns a status code and a response body.
 */
package com.qj.keystoretest.live_moudle;

public class HttpUtil {

    public interface OnResponse {
        void onResponse(int code, String body);
    }
}
