/*
 * Describes a finished test: DataBean carries title, time_out, count, error_count and a list of
 * problems. Each problem has is_true, title, description and a list of SelectAnswerBean choices.
 * Every class here, including the outer one, implements Serializable, so the whole result can be
 * Java-serialized.
 */
package zalrario.student.main.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionResultBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ProblemsBean> problems;
        private String title;
        private int time_out;
        /**
         * count and error_count are separate ints; nothing here keeps error_count at or below
         * count.
         */
        private int count;
        private int error_count;

        public List<ProblemsBean> getProblems() {
            return problems;
        }

        public String getTitle() {
            return title;
        }

        public int getTime_out() {
            return time_out;
        }

        public int getCount() {
            return count;
        }

        public int getError_count() {
            return error_count;
        }

        public static class ProblemsBean implements Serializable {

            /**
             * is_true and true_answer are ints, not booleans, so they hold whatever numbers were
             * loaded.
             */
            private int is_true;
            private String title;
            private String description;
            private List<SelectAnswerBean> select_answer;

            public int getIs_true() {
                return is_true;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public List<SelectAnswerBean> getSelect_answer() {
                return select_answer;
            }

            public static class SelectAnswerBean implements Serializable {

                /**
                 * anwser_title is a separate string from answer; both are read as given.
                 */
                private String anwser_title;
                private String answer;
                private int true_answer;

                public String getAnwser_title() {
                    return anwser_title;
                }

                public String getAnswer() {
                    return answer;
                }

                public int getTrue_answer() {
                    return true_answer;
                }
            }
        }
    }
}
