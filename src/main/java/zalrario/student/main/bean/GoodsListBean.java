/*
 * Holds a list of entries with id, shop_name, juli and original_img.
 */
package zalrario.student.main.bean;

import java.util.List;

public class GoodsListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is an int and reads 0 when absent.
         */
        private int id;
        private String shop_name;
        /**
         * A double, so fractional values survive; reads 0.0 when absent.
         */
        private double juli;
        private String original_img;

        public int getId() {
            return id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public double getJuli() {
            return juli;
        }

        public String getOriginal_img() {
            return original_img;
        }
    }
}
