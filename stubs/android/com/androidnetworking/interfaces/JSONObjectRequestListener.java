// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), written for this project; not the library's code.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {

    void onResponse(JSONObject response);

    void onError(ANError anError);
}
