/*
 * Holds data as a list of lists of entries, each with course, teacher, week and period.
 */
package zalrario.student.main.bean;

import java.util.List;

public class LessonTableBean {

    /**
     * Two levels deep: data.get(i).get(j) yields one DataBean, and either level may be null when
     * absent.
     */
    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {

        private String course;
        private String teacher;
        private int week;
        private int period;

        public String getCourse() {
            return course;
        }

        public String getTeacher() {
            return teacher;
        }

        public int getWeek() {
            return week;
        }

        public int getPeriod() {
            return period;
        }
    }
}
