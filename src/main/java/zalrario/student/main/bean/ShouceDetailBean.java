/*
 * Holds data as a list of entries, each with title, description, position and content strings.
 */
package zalrario.student.main.bean;

import java.util.List;

public class ShouceDetailBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String description;
        /**
         * position is a string, so any ordering by it is textual, not numeric.
         */
        private String position;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPosition() {
            return position;
        }

        public String getContent() {
            return content;
        }
    }
}
