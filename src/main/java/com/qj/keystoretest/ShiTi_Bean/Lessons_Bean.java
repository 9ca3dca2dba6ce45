/*
 * Values come only through the constructor, and with no getters its private fields can't be read
 * from outside the class. picture is an int, while the other five fields are Strings.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Lessons_Bean {

    // the fields of WeChat_AllLessonsBean, with a price
    private String title;
    private int picture;
    private String content;
    private String tag;
    private String study_success;
    private String price;

    /**
     * Stores each argument in the field of the same name, in declaration order.
     */
    public Lessons_Bean(String title, int picture, String content, String tag, String study_success, String price) {
        this.title = title;
        this.picture = picture;
        this.content = content;
        this.tag = tag;
        this.study_success = study_success;
        this.price = price;
    }
}
