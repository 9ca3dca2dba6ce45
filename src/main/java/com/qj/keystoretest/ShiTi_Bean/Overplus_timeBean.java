/*
 * Wraps a single int, sheng, which reads as 0 when never filled.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Overplus_timeBean {

    private int sheng;

    public int getSheng() {
        return sheng;
    }
}
