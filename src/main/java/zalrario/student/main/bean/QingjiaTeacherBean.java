/*
 * Holds a list of entries with name, thumb, teacher_id and a sel flag.
 */
package zalrario.student.main.bean;

import java.util.List;

public class QingjiaTeacherBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String thumb;
        /**
         * sel has the only setter, so it can be flipped after loading; it starts false.
         */
        private boolean sel;
        private int teacher_id;

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public int getTeacher_id() {
            return teacher_id;
        }
    }
}
