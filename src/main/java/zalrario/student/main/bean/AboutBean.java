/*
 * Holds one data object with three string fields; the class has no setters or constructor, so the
 * fields can only be filled by reflection.
 */
package zalrario.student.main.bean;

public class AboutBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String webname;
        private String aboutUs;
        private String phone;

        public String getWebname() {
            return webname;
        }

        public String getAboutUs() {
            return aboutUs;
        }

        public String getPhone() {
            return phone;
        }
    }
}
