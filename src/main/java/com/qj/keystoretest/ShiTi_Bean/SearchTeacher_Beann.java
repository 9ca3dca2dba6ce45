/*
 * Holds a teacher entry: name, content, body_card and condition as strings, and image as an int,
 * which reads as 0 rather than null when not filled.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class SearchTeacher_Beann {

    private int image;
    private String name;
    private String content;
    private String body_card;
    private String condition;

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getBody_card() {
        return body_card;
    }

    public String getCondition() {
        return condition;
    }
}
