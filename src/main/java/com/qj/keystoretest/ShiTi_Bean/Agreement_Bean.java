/*
 * Has the same single content field as AboutLessonsBean, readable only through its getter.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Agreement_Bean {

    private String content;

    public String getContent() {
        return content;
    }
}
