/*
 * Holds one data object with title, description and content strings; unlike ShouceDetailBean, data
 * here is a single object, not a list.
 */
package zalrario.student.main.bean;

public class ProblemDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String description;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getContent() {
            return content;
        }
    }
}
