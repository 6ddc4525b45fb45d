/*
 * Two-level list: each DataBean has an id, a name, a sel flag and a list of ChildBean items with
 * their own id and name.
 */
package zalrario.student.main.bean;

import java.util.List;

public class FenleiBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * sel is the only field with a setter, so it can change after loading; it starts false.
         */
        private boolean sel;
        private List<ChildBean> child;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
