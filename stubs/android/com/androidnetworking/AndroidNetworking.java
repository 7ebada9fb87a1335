// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), written for this project; not the library's code.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static ANRequest.PutRequestBuilder put(String url) {
        return new ANRequest.PutRequestBuilder(url);
    }
}
