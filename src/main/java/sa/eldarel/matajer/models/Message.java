/*
 * Pairs a User with text content; it is a plain bean without Gson annotations and is not
 * Serializable.
 */
package sa.eldarel.matajer.models;

import sa.eldarel.matajer.models.User.User;

public class Message {
    private User user;
    private String content;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
