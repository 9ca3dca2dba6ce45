/*
 * Filled by Gson. integral is a String, so totals need parsing first.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class GradleDetails_Bean {

    // a points record's text, amount and time
    private String content;
    private String integral;
    private String time;

    public String getContent() {
        return content;
    }

    public String getIntegral() {
        return integral;
    }

    public String getTime() {
        return time;
    }
}
