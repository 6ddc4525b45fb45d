/*
 * Holds data as a list of boxed Integers, so individual entries may be null.
 */
package zalrario.student.main.bean;

import java.util.List;

public class ClassTagBean {

    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}
