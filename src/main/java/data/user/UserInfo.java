/*
 * Plain holder pairing a user's name with an age; the fields are public and the getters return
 * them unchanged.
 */
package data.user;

public class UserInfo {
    public int age;
    public String name;

    public UserInfo(String name, int age) {
        this.name = name;
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    public String getName() {
        return name;
    }
}
