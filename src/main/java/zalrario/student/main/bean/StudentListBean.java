/*
 * Holds a response whose data field is a list of people, each with a name, child_name, thumb and
 * user_number, all kept as strings. There are no setters, so the values can only come in through
 * reflection.
 */
package zalrario.student.main.bean;

import java.util.List;

public class StudentListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String child_name;
        private String thumb;
        /**
         * Kept as a String, so any leading zeros in the number survive.
         */
        private String user_number;

        public String getName() {
            return name;
        }

        public String getChild_name() {
            return child_name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUser_number() {
            return user_number;
        }
    }
}
