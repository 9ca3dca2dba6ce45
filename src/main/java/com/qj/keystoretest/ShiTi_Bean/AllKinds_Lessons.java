/*
 * Read-only lesson entry that Gson fills from a JSON object by field name, and a key missing from
 * the JSON leaves its field null. Every field, price and num included, is a String, so callers
 * must parse before any arithmetic.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class AllKinds_Lessons {

    private String id;
    private String state;
    private String price;
    private String title;
    private String name;
    private String brief;
    private String lie_tou;
    private String jie;
    private String num;
    private String file;

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getLie_tou() {
        return lie_tou;
    }

    public String getJie() {
        return jie;
    }

    public String getNum() {
        return num;
    }

    public String getFile() {
        return file;
    }
}
