/*
 * Builds placeholder text rows for lists, numbered from 1 to 10 inclusive.
 */
package zalrario.student.main.bean;

import java.util.ArrayList;
import java.util.List;

public class TestBean {

    /**
     * Returns a new list on each call, so a caller may change it freely.
     */
    public static List<String> getTestList() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            list.add("测试数据" + i);
        }
        return list;
    }
}
