/*
 * Book list entry filled by Gson, with getters only. It shares id, title, brief, lie_tou, num and
 * price with HasKind_ListenerData_Bean, but has name where that one has bid.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Day_ListenerBooks_Bean {

    private String id;
    private String title;
    private String brief;
    private String name;
    private String lie_tou;
    private String num;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getName() {
        return name;
    }

    public String getLie_tou() {
        return lie_tou;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
