/*
 * Pairs a user id with a nickname, both strings with getters only.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Users_Bean {

    private String id;
    private String nickname;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }
}
