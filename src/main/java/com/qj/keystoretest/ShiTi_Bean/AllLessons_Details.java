/*
 * One chapter of a course directory: a title and its sections as JieBean. MediaVoice_StudyActivity
 * keys its chapter map by getTitle and picks a section by index into getJie.
 */
package com.qj.keystoretest.ShiTi_Bean;

import java.util.List;

public class AllLessons_Details {

    // title: the chapter title
    private String title;
    private List<JieBean> jie;

    public String getTitle() {
        return title;
    }

    public List<JieBean> getJie() {
        return jie;
    }

    /**
     * A section. Its id becomes the cid sent to course_xq, chang goes to the notes header, and
     * state is its only field with a setter.
     */
    public static class JieBean {
        private String id;
        private String title;
        private String state;
        private String file;
        private String name;
        private String chang;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getFile() {
            return file;
        }

        public String getName() {
            return name;
        }

        public String getChang() {
            return chang;
        }
    }
}
