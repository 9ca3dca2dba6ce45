/*
 * Holds one content string, set by Gson from a JSON object.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class AboutLessonsBean {

    private String content;

    public String getContent() {
        return content;
    }
}
