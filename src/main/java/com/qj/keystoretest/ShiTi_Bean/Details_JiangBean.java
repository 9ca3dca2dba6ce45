/*
 * Reply of course_geng, split into two nested objects, jiang and zhang, each read-only once Gson
 * fills it. MediaVoice_StudyActivity keeps it whole and only hands it on to the directory screen.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Details_JiangBean {

    private JiangBean jiang;
    private ZhangBean zhang;

    public JiangBean getJiang() {
        return jiang;
    }

    public ZhangBean getZhang() {
        return zhang;
    }

    /**
     * ban_tou, title, num and name all arrive as Strings.
     */
    public static class JiangBean {
        private String ban_tou;
        private String title;
        private String num;
        private String name;

        public String getBan_tou() {
            return ban_tou;
        }

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * count and shu are Strings, not numbers.
     */
    public static class ZhangBean {
        private String count;
        private String shu;

        public String getCount() {
            return count;
        }

        public String getShu() {
            return shu;
        }
    }
}
