// Stand-in for Firebase Cloud Messaging (firebase-messaging), written for this project; not the library's code.
// There is no push server to register with, so topic changes have nowhere to go.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing, where Firebase would subscribe the device.
     */
    public void subscribeToTopic(String topic) {
    }

    public void unsubscribeFromTopic(String topic) {
    }
}
