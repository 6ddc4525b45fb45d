/*
 * Holds a single string field, data, with no setter.
 */
package zalrario.student.main.bean;

public class BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
