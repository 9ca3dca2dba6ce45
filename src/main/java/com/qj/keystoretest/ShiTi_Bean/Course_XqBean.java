/*
 * Parsed from the course_xq reply. MediaVoice_StudyActivity gives wen to both fragments and list
 * to the notes fragment.
 */
package com.qj.keystoretest.ShiTi_Bean;

import java.util.List;

/**
 * course_xq：一个小节的PPT文字（wen）与它的笔记列表（list）
 */
public class Course_XqBean {

    private String wen;
    private List<Friend_Square> list;

    public String getWen() {
        return wen;
    }

    public List<Friend_Square> getList() {
        return list;
    }
}
