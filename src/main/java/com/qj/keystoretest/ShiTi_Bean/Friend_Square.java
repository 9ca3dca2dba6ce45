/*
 * One note in the list of Course_XqBean. up and status are Strings, so a like count must be parsed
 * before any math.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Friend_Square {

    private String img;
    private String nickname;
    private String content;
    private String up;
    private String status;

    public String getImg() {
        return img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getUp() {
        return up;
    }

    public String getStatus() {
        return status;
    }
}
