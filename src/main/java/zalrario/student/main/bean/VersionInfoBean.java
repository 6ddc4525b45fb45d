/*
 * Holds the version check result as a single data object, not a list. It carries an int update
 * flag, the package address and the upgrade text. Values arrive only by reflection.
 */
package zalrario.student.main.bean;

public class VersionInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as an int, so callers compare it against a number rather than a boolean.
         */
        private int is_update;
        private String apk_url;
        private String upgrade_point;

        public int getIs_update() {
            return is_update;
        }

        public String getApk_url() {
            return apk_url;
        }

        public String getUpgrade_point() {
            return upgrade_point;
        }
    }
}
