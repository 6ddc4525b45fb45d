/*
 * Describes one order: DataBean carries the order's strings (shop_name, order_number, phone,
 * create_time, insphone, name, address, consignee), two double coordinates and a list of
 * DistanceBean entries. Each DistanceBean has goods_remark, the two contractdate strings, juli and
 * original_img.
 */
package zalrario.student.main.bean;

import java.util.List;

public class OrderDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String shop_name;
        /**
         * It is a list, so callers iterate it; it stays null when nothing fills it.
         */
        private List<DistanceBean> distance;
        private String order_number;
        private String phone;
        private String create_time;
        private String insphone;
        private String name;
        private String address;
        private String consignee;
        /**
         * Primitive doubles, so a missing coordinate reads 0.0, which is also a valid position
         * rather than a marker of absence.
         */
        private double latitude;
        private double longitude;

        public String getShop_name() {
            return shop_name;
        }

        public List<DistanceBean> getDistance() {
            return distance;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getInsphone() {
            return insphone;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getConsignee() {
            return consignee;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * Carries no id field, unlike OrdersBean in OrderListBean.
         */
        public static class DistanceBean {

            private String goods_remark;
            private String contractdatemin;
            private String contractdatemax;
            /**
             * juli is a double here, as it is in GoodsListBean and SearchListBean.
             */
            private double juli;
            private String original_img;

            public String getGoods_remark() {
                return goods_remark;
            }

            public String getContractdatemin() {
                return contractdatemin;
            }

            public String getContractdatemax() {
                return contractdatemax;
            }

            public double getJuli() {
                return juli;
            }

            public String getOriginal_img() {
                return original_img;
            }
        }
    }
}
