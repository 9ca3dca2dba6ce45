/*
 * Reply holding two lists, jiang and course, whose entries are read-only once Gson fills them. A
 * list missing from the JSON comes back null from its getter, and an empty array gives an empty
 * list.
 */
package com.qj.keystoretest.ShiTi_Bean;

import java.util.List;

public class MainKindsLesson_Bean {

    private List<JiangBean> jiang;
    private List<CourseBean> course;

    public List<JiangBean> getJiang() {
        return jiang;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    /**
     * Has every field of AllKinds_Lessons except name and jie, and is keyed by id.
     */
    public static class JiangBean {
        private String id;
        private String title;
        private String brief;
        private String lie_tou;
        private String file;
        /**
         * price, num and state are Strings like every other field here, so numeric use needs
         * parsing.
         */
        private String price;
        private String num;
        private String state;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public String getLie_tou() {
            return lie_tou;
        }

        public String getFile() {
            return file;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getState() {
            return state;
        }
    }

    /**
     * Keyed by jid rather than id. It has the same fields as FreeKinds_Lessons plus price.
     */
    public static class CourseBean {
        private String jid;
        private String file;
        private String lecturer_title;
        private String title;
        private String lie_tou;
        private String price;

        public String getJid() {
            return jid;
        }

        public String getFile() {
            return file;
        }

        public String getLecturer_title() {
            return lecturer_title;
        }

        public String getTitle() {
            return title;
        }

        public String getLie_tou() {
            return lie_tou;
        }

        public String getPrice() {
            return price;
        }
    }
}
