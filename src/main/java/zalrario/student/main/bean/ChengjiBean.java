/*
 * Holds a list of entries with title, add_time, true_problem and test_id.
 */
package zalrario.student.main.bean;

import java.util.List;

public class ChengjiBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String add_time;
        /**
         * A double, unlike the int test_id, so fractional values are kept.
         */
        private double true_problem;
        private int test_id;

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public double getTrue_problem() {
            return true_problem;
        }

        public int getTest_id() {
            return test_id;
        }
    }
}
