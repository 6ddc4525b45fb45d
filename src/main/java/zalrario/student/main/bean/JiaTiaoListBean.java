/*
 * Holds a list of read-only entries with user_name, status, why, content, start_time, end_time and
 * teacher_name.
 */
package zalrario.student.main.bean;

import java.util.List;

public class JiaTiaoListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String user_name;
        /**
         * The only numeric field; it reads 0 when absent.
         */
        private int status;
        private String why;
        private String content;
        /**
         * Start and end times are raw strings, with no check that one comes before the other.
         */
        private String start_time;
        private String end_time;
        private String teacher_name;

        public String getUser_name() {
            return user_name;
        }

        public int getStatus() {
            return status;
        }

        public String getWhy() {
            return why;
        }

        public String getContent() {
            return content;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getTeacher_name() {
            return teacher_name;
        }
    }
}
