/*
 * Read-only friend entry with phone, nickname and lever as Strings filled by Gson.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Level_FriendsBean {

    private String phone;
    private String nickname;
    private String lever;

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLever() {
        return lever;
    }
}
