/*
 * Holds one data object with a token and a user_number string, both read-only.
 */
package zalrario.student.main.bean;

public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private String user_number;

        public String getToken() {
            return token;
        }

        public String getUser_number() {
            return user_number;
        }
    }
}
