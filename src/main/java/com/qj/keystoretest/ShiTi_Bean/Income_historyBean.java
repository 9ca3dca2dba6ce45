/*
 * One income row of money, state and time as Strings, with getters only.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Income_historyBean {

    private String money;
    private String state;
    private String time;

    public String getMoney() {
        return money;
    }

    public String getState() {
        return state;
    }

    public String getTime() {
        return time;
    }
}
