/*
 * Wraps one string, qian, with a getter and no setter.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Whether_SingedBean {

    private String qian;

    public String getQian() {
        return qian;
    }
}
