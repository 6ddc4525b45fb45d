/*
 * Holds a list of entries with id, shop_name, original_img, shop_price and juli; its fields match
 * ShopListBean's one for one.
 */
package zalrario.student.main.bean;

import java.util.List;

public class SearchListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String shop_name;
        private String original_img;
        /**
         * shop_price is a string while juli is a double, so a price needs parsing before any
         * arithmetic.
         */
        private String shop_price;
        private double juli;

        public int getId() {
            return id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getShop_price() {
            return shop_price;
        }

        public double getJuli() {
            return juli;
        }
    }
}
