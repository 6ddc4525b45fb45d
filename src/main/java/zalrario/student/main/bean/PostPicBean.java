/*
 * Holds one data object with a single img string, read through getData().getImg().
 */
package zalrario.student.main.bean;

public class PostPicBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}
