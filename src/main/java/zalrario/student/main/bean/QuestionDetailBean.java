/*
 * Holds one question with an id, a title and a list of answers, each with its own id, answer text
 * and sel flag.
 */
package zalrario.student.main.bean;

import java.util.List;

public class QuestionDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private List<AnswersBean> answers;
        private int id;

        public String getTitle() {
            return title;
        }

        public List<AnswersBean> getAnswers() {
            return answers;
        }

        public int getId() {
            return id;
        }

        public static class AnswersBean {

            private String answer;
            /**
             * sel is the answer's only mutable field and starts false; nothing in this class
             * limits how many answers have it set.
             */
            private boolean sel;
            private int id;

            public String getAnswer() {
                return answer;
            }

            public boolean isSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }

            public int getId() {
                return id;
            }
        }
    }
}
