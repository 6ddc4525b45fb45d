/*
 * Holds a list of DataBean entries, each describing one test record with ids, title, times and a
 * list of problem references. DataBean and TestProblemsBean are Serializable, so an entry can be
 * Java-serialized whole; HomeBean itself is not.
 */
package zalrario.student.main.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * put_time is a string while time_out is an int; neither is converted into the other here.
         */
        private String put_time;
        private String institution_id;
        private int time_out;
        /**
         * Each entry carries only a problem_id, not the problem content.
         */
        private List<TestProblemsBean> test_problems;
        private String title;
        private int course_id;
        /**
         * is_do is an int, not a boolean, so it holds whatever number was loaded.
         */
        private int is_do;
        private int test_id;
        private int class_id;
        private int teacher_id;

        public String getPut_time() {
            return put_time;
        }

        public String getInstitution_id() {
            return institution_id;
        }

        public int getTime_out() {
            return time_out;
        }

        public List<TestProblemsBean> getTest_problems() {
            return test_problems;
        }

        public String getTitle() {
            return title;
        }

        public int getCourse_id() {
            return course_id;
        }

        public int getIs_do() {
            return is_do;
        }

        public int getTest_id() {
            return test_id;
        }

        public int getClass_id() {
            return class_id;
        }

        public int getTeacher_id() {
            return teacher_id;
        }

        public static class TestProblemsBean implements Serializable {

            private int problem_id;

            public int getProblem_id() {
                return problem_id;
            }
        }
    }
}
