/*
 * An id and title pair, shaped like DefrementKindsBean.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Book_Kinds_Bean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
