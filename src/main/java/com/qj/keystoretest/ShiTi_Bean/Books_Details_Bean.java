/*
 * Read-only book detail record filled by Gson from matching JSON keys. Every field is a String, so
 * price and time arrive as text the caller must parse. A key absent from the reply leaves its
 * field null.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Books_Details_Bean {

    private String ban_tou;
    private String title;
    private String brief;
    private String jia;
    private String time;
    private String course;
    private String price;
    private String file;
    private String bid;
    private String state;

    public String getBan_tou() {
        return ban_tou;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getJia() {
        return jia;
    }

    public String getTime() {
        return time;
    }

    public String getCourse() {
        return course;
    }

    public String getPrice() {
        return price;
    }

    public String getFile() {
        return file;
    }

    public String getBid() {
        return bid;
    }

    public String getState() {
        return state;
    }
}
