/*
 * Pairs an id string with a money string, both exposed through getters only.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Select_HongBean {

    private String id;
    private String money;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }
}
