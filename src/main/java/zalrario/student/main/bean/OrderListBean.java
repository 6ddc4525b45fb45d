/*
 * Wraps a list of orders one level down: data is an object whose orders field holds the entries.
 */
package zalrario.student.main.bean;

import java.util.List;

public class OrderListBean {

    /**
     * Unlike most list beans here, data is an object, so reading orders goes through
     * getData().getOrders().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public static class OrdersBean {

            private String img;
            private String shop_name;
            private String create_time;
            private String order_number;
            /**
             * id is an int while order_number is a string; both are read as given.
             */
            private int id;

            public String getImg() {
                return img;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getOrder_number() {
                return order_number;
            }

            public int getId() {
                return id;
            }
        }
    }
}
