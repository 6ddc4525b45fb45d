/*
 * Holds a list of entries that each carry only one string, img; data is null until filled
 * reflectively.
 */
package zalrario.student.main.bean;

import java.util.List;

public class BannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}
