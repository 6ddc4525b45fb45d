/*
 * Holds a response whose data field is a list of categories, each with a name, description, icon
 * and integer id. There are no setters or constructors, so these fields can only be filled by
 * reflection.
 */
package zalrario.student.main.bean;

import java.util.List;

public class ShouceListBean {

    /**
     * Stays null until something fills it, so callers should check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String category_name;
        private String description;
        private String icon;
        private int id;

        public String getCategory_name() {
            return category_name;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }
    }
}
