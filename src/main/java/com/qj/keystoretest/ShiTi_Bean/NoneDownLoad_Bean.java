/*
 * Pairs a title string with a file string, each exposed only by a getter.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class NoneDownLoad_Bean {

    private String title;
    private String file;

    public String getTitle() {
        return title;
    }

    public String getFile() {
        return file;
    }
}
