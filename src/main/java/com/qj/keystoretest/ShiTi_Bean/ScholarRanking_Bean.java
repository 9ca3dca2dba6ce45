/*
 * Holds one ranking row of nickname, wallet and img strings, each read-only through its getter.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class ScholarRanking_Bean {

    private String nickname;
    private String wallet;
    private String img;

    public String getNickname() {
        return nickname;
    }

    public String getWallet() {
        return wallet;
    }

    public String getImg() {
        return img;
    }
}
