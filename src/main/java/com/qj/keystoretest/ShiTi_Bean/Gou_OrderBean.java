/*
 * Carries only an id from a reply object.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Gou_OrderBean {

    private String id;

    public String getId() {
        return id;
    }
}
