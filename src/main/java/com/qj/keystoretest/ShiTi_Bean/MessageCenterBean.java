/*
 * Holds one message entry. Message_CenterAdapter shows title and content as given and passes time
 * through Income_historyAdapter.getDateFromSeconds for display.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class MessageCenterBean {

    // a message's title, text and time
    private String title;
    private String content;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
