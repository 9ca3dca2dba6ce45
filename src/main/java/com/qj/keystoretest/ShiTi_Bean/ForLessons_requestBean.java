/*
 * Read-only record filled by Gson. Unlike in AllLessons_Details, jie here is a single String
 * rather than a list, and yi, er and san are three more separate String fields.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class ForLessons_requestBean {

    private String lie_tou;
    private String title;
    private String brief;
    private String jie;
    private String yi;
    private String er;
    private String san;

    public String getLie_tou() {
        return lie_tou;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getJie() {
        return jie;
    }

    public String getYi() {
        return yi;
    }

    public String getEr() {
        return er;
    }

    public String getSan() {
        return san;
    }
}
