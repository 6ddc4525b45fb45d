/*
 * Holds a response whose data field is a list of image and link pairs. Fields have no setters and
 * are filled only by reflection.
 */
package zalrario.student.main.bean;

import java.util.List;

public class SplashBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
