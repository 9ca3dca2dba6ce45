/*
 * Holds one lesson card built entirely through the constructor: picture as an int, plus title,
 * content, tag and study_success strings. There are no setters, so the values are fixed once the
 * object is made.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class WeChat_AllLessonsBean {

    private int picture;
    private String title;
    private String content;
    private String tag;
    private String study_success;

    public WeChat_AllLessonsBean(int picture, String title, String content, String tag, String study_success) {
        this.picture = picture;
        this.title = title;
        this.content = content;
        this.tag = tag;
        this.study_success = study_success;
    }

    public int getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    public String getStudy_success() {
        return study_success;
    }
}
