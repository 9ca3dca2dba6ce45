/*
 * A short listing entry of id, title and lie_tou, all Strings set by Gson.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Hot_ListingBooksBean {

    private String id;
    private String title;
    private String lie_tou;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLie_tou() {
        return lie_tou;
    }
}
