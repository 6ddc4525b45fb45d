/*
 * Describes one item: DataBean carries name, address, extend_cat_id, phone and two coordinates. It
 * nests a ShopsBean with prices, date strings, counts, content text and a list of image paths. No
 * class has setters, so every field is filled reflectively and read through getters.
 */
package zalrario.student.main.bean;

import java.util.List;

public class GoodsDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Item-specific fields live one level down, so callers read them through getShops().
         */
        private ShopsBean shops;
        private String name;
        private String address;
        private String extend_cat_id;
        private String phone;
        /**
         * Both coordinates are primitive doubles, so an absent value reads as 0.0, not null.
         */
        private double latitude;
        private double logittude;

        public ShopsBean getShops() {
            return shops;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getExtend_cat_id() {
            return extend_cat_id;
        }

        public String getPhone() {
            return phone;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLogittude() {
            return logittude;
        }

        public static class ShopsBean {

            private String shop_name;
            /**
             * Prices are strings; arithmetic on them needs parsing first, and parsing can fail on
             * non-numeric text.
             */
            private String market_price;
            private String shop_price;
            /**
             * The two contractdate fields are plain strings, with no parsing or ordering check
             * here.
             */
            private String contractdatemin;
            private String contractdatemax;
            private String goods_time;
            private String goods_remark;
            /**
             * sales_sum and class_number are ints and read 0 when absent.
             */
            private int sales_sum;
            private String class_type;
            private String class_age;
            private int class_number;
            private String goods_content;
            /**
             * Null when nothing filled it; each ImagesBean holds one image_path string.
             */
            private List<ImagesBean> images;

            public String getShop_name() {
                return shop_name;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getContractdatemin() {
                return contractdatemin;
            }

            public String getContractdatemax() {
                return contractdatemax;
            }

            public String getGoods_time() {
                return goods_time;
            }

            public String getGoods_remark() {
                return goods_remark;
            }

            public int getSales_sum() {
                return sales_sum;
            }

            public String getClass_type() {
                return class_type;
            }

            public String getClass_age() {
                return class_age;
            }

            public int getClass_number() {
                return class_number;
            }

            public String getGoods_content() {
                return goods_content;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public static class ImagesBean {

                private String image_path;

                public String getImage_path() {
                    return image_path;
                }
            }
        }
    }
}
