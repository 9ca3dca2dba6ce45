/*
 * Wraps a single state string from a reply.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class BuyLessonsState_Bean {

    private String state;

    public String getState() {
        return state;
    }
}
