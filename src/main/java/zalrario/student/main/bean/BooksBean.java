/*
 * Nested read-only model: a list of DataBean entries, each with a name, classes, structures and
 * teachers. Each structure wraps a StructureBean that holds its own title and list of
 * TeachersBean, a type separate from the top-level TeachersBeanX. Every nested type implements
 * Serializable, so a DataBean and everything reachable from it can be Java-serialized; the outer
 * BooksBean itself cannot.
 */
package zalrario.student.main.bean;

import java.io.Serializable;
import java.util.List;

public class BooksBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private List<ClassesBean> classes;
        private List<StructuresBean> structures;
        /**
         * TeachersBeanX (name, thumb, user_number) differs from the TeachersBean inside a
         * structure (name, phone); the two are not interchangeable.
         */
        private List<TeachersBeanX> teachers;

        public String getName() {
            return name;
        }

        public List<ClassesBean> getClasses() {
            return classes;
        }

        public List<StructuresBean> getStructures() {
            return structures;
        }

        public List<TeachersBeanX> getTeachers() {
            return teachers;
        }

        public static class ClassesBean implements Serializable {

            private String class_name;
            /**
             * class_id is a primitive int, so a missing value reads as 0 rather than null.
             */
            private int class_id;

            public String getClass_name() {
                return class_name;
            }

            public int getClass_id() {
                return class_id;
            }
        }

        public static class StructuresBean implements Serializable {

            /**
             * An extra wrapper level, so reading a title goes through getStructure().getTitle().
             */
            private StructureBean structure;

            public StructureBean getStructure() {
                return structure;
            }

            public static class StructureBean implements Serializable {

                private String title;
                private List<TeachersBean> teachers;

                public String getTitle() {
                    return title;
                }

                public List<TeachersBean> getTeachers() {
                    return teachers;
                }

                public static class TeachersBean implements Serializable {

                    private String name;
                    private String phone;

                    public String getName() {
                        return name;
                    }

                    public String getPhone() {
                        return phone;
                    }
                }
            }
        }

        public static class TeachersBeanX implements Serializable {

            private String name;
            private String thumb;
            private String user_number;

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getUser_number() {
                return user_number;
            }
        }
    }
}
