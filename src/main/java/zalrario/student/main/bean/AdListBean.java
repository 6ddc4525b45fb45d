/*
 * Holds a list of DataBean entries, each with five string fields and no setters, so values are
 * filled reflectively and read through getters.
 */
package zalrario.student.main.bean;

import java.util.List;

public class AdListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String role;
        private String description;
        private String content;
        private String img;
        /**
         * Kept as a raw string; any parsing is left to the caller.
         */
        private String update_time;

        public String getRole() {
            return role;
        }

        public String getDescription() {
            return description;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
