/*
 * Listing entry filled by Gson. It has every field of Day_ListenerBooks_Bean except name, plus
 * bid, and all values, price and num included, are Strings.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class HasKind_ListenerData_Bean {

    private String id;
    private String title;
    private String brief;
    private String num;
    private String lie_tou;
    private String price;
    private String bid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getNum() {
        return num;
    }

    public String getLie_tou() {
        return lie_tou;
    }

    public String getPrice() {
        return price;
    }

    public String getBid() {
        return bid;
    }
}
