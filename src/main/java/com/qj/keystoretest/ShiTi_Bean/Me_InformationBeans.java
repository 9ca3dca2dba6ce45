/*
 * Carries a user's profile values as strings: id, lever, img, nickname, wallet and integral.
 * Nothing in the class assigns them, so each getter returns null until a deserializer fills the
 * field.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Me_InformationBeans {

    private String id;
    private String lever;
    private String img;
    private String nickname;
    private String wallet;
    private String integral;

    public String getId() {
        return id;
    }

    public String getLever() {
        return lever;
    }

    public String getImg() {
        return img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWallet() {
        return wallet;
    }

    public String getIntegral() {
        return integral;
    }
}
