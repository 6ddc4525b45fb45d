/*
 * Holds a list of entries, each with an id and a title, read through getters only.
 */
package zalrario.student.main.bean;

import java.util.List;

public class ChangjianBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private int id;

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }
    }
}
