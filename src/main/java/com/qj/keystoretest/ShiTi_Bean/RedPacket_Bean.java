/*
 * Wraps one money value kept as a string, null until filled.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class RedPacket_Bean {

    private String money;

    public String getMoney() {
        return money;
    }
}
