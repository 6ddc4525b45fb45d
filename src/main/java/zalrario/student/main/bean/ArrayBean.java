/*
 * Reads a status code and a message; status is a primitive int, so it reads 0 when absent.
 */
package zalrario.student.main.bean;

public class ArrayBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
