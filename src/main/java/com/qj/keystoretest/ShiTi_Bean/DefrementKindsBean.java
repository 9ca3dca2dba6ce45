/*
 * An id and title pair, the same shape as Book_Kinds_Bean.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class DefrementKindsBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
