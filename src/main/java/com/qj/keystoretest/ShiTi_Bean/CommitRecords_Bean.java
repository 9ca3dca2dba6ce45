/*
 * One record of money, card, time and state, all Strings filled by Gson, with getters only.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class CommitRecords_Bean {

    private String money;
    private String card;
    private String time;
    private String state;

    public String getMoney() {
        return money;
    }

    public String getCard() {
        return card;
    }

    public String getTime() {
        return time;
    }

    public String getState() {
        return state;
    }
}
