/*
 * Wraps one charge value held as a string, null until filled.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Vip_PriceBean {

    private String charge;

    public String getCharge() {
        return charge;
    }
}
