// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), written for this project; not the library's code.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
