// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), written for this project; not the library's code.
// Sends the request over HttpURLConnection on its own thread and answers on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ANRequest {

    private final String url;
    private final Map<String, String> body;
    private final Map<String, String> headers;

    private ANRequest(String url, Map<String, String> body, Map<String, String> headers) {
        this.url = url;
        this.body = body;
        this.headers = headers;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This stub starts a new thread for each request, where the library runs its requests on
        // its own executor.
        new Thread(() -> {
            try {
                final JSONObject response = new JSONObject(execute());
                mainHandler.post(() -> listener.onResponse(response));
            } catch (Exception e) {
                final ANError error = new ANError(e);
                mainHandler.post(() -> listener.onError(error));
            }
        }).start();
    }

    private String execute() throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : body.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("PUT");
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        // getInputStream() throws for an HTTP error status, which ends in onError
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    public static class PutRequestBuilder {

        private final String url;
        private final Map<String, String> body = new HashMap<>();
        private final Map<String, String> headers = new HashMap<>();

        public PutRequestBuilder(String url) {
            this.url = url;
        }

        public PutRequestBuilder addBodyParameter(Map<String, String> params) {
            body.putAll(params);
            return this;
        }

        /**
         * The priority is ignored in this stub, unlike the library, which orders queued requests
         * by it.
         */
        public PutRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public PutRequestBuilder addHeaders(Map<String, String> headerMap) {
            headers.putAll(headerMap);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, body, headers);
        }
    }
}
