/*
 * Holds one token string, set through the constructor or the setter and read back unchanged, with
 * no checks.
 */
package sa.eldarel.matajer.models.User;

public class UserFcmToken {
    private String fcmToken;

    public UserFcmToken() {
    }

    public UserFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
