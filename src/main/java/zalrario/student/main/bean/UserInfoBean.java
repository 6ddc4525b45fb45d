/*
 * Holds one user's profile: scalar fields plus two nested lists, one of institution names and one
 * of class names. The class has no setters, so every field is filled by reflection. Fields that
 * are absent keep their Java defaults: 0 for the ints and null for the strings and lists.
 */
package zalrario.student.main.bean;

import java.util.List;

public class UserInfoBean {

    private int id;
    private String name;
    /**
     * Stored as an int code, so mapping it to text is left to the caller.
     */
    private int sex;
    private String phone;
    private String thumb;
    private String address;
    /**
     * Kept as a String rather than a date type, so whatever text arrives is passed on unparsed.
     */
    private String birthday;
    private String email;
    private String signature;
    private List<InstitutionBean> institution;
    private List<ClassesBean> classes;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getSignature() {
        return signature;
    }

    public List<InstitutionBean> getInstitution() {
        return institution;
    }

    public List<ClassesBean> getClasses() {
        return classes;
    }

    public static class InstitutionBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ClassesBean {

        private String class_name;

        public String getClass_name() {
            return class_name;
        }
    }
}
