/*
 * Free lesson entry keyed by jid and filled by Gson. Its fields match
 * MainKindsLesson_Bean.CourseBean, except that CourseBean also carries a price.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class FreeKinds_Lessons {

    private String jid;
    private String file;
    private String lie_tou;
    private String lecturer_title;
    private String title;

    public String getJid() {
        return jid;
    }

    public String getFile() {
        return file;
    }

    public String getLie_tou() {
        return lie_tou;
    }

    public String getLecturer_title() {
        return lecturer_title;
    }

    public String getTitle() {
        return title;
    }
}
