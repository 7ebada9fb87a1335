/*
 * Wraps every store API call in one StringRequest subclass and queues it on the application's
 * Volley queue through a lazily created singleton. The public senders differ only in the body:
 * form params, or a JSON string that, when non-null, replaces both the body and its content type.
 * Success bodies are decoded as UTF-8 whatever charset the server names.
 */
package sa.eldarel.matajer.webConnection;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.webConnection.interfaces.OnLoadFinished;

// Sends the store API requests on the app's Volley queue. An answer with an error status still carries the
// server's JSON ({"status":false,"status_code":401,"message":...}), which the callers read in onSuccess;
// onFail gets a message only when no answer came.
public class UserOperations {

    /**
     * Created on the first getInstance call; the synchronized factory keeps two concurrent first
     * calls from making two instances.
     */
    private static UserOperations instance;
    private final Context context;

    private UserOperations(Context context) {
        // Holds the application context, not the caller's, so the long-lived singleton keeps no
        // Activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized UserOperations getInstance(Context context) {
        if (instance == null) {
            instance = new UserOperations(context);
        }
        return instance;
    }

    public void sendPostRequest(String url, Map<String, String> params, OnLoadFinished listener) {
        // The fresh empty header map adds nothing beyond Volley's own headers.
        sendRequestWithHeader(Request.Method.POST, url, params, new HashMap<String, String>(), listener);
    }

    // method: 0 GET, 1 POST, 2 PUT, 3 DELETE (Request.Method); params go in the form body of POST and PUT
    public void sendRequestWithHeader(int method, String url, Map<String, String> params, Map<String, String> headers, OnLoadFinished listener) {
        // A null JSON body keeps StringRequest's form encoding of params.
        send(new ApiRequest(method, url, params, headers, null, listener));
    }

    public void sendPostBodyWithHeader(String url, Map<String, String> headers, String jsonBody, OnLoadFinished listener) {
        // Params are null because the JSON string is the whole body.
        send(new ApiRequest(Request.Method.POST, url, null, headers, jsonBody, listener));
    }

    private void send(ApiRequest request) {
        request.setShouldCache(false);
        // A 20000 ms timeout, 0 retries and backoff multiplier 1 mean a slow server ends in onFail
        // after one attempt, and a POST is never sent twice.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        MyApp.getInstance().addToRequestQueue(request);
    }

    private class ApiRequest extends StringRequest {
        private final Map<String, String> params;
        private final Map<String, String> headers;
        private final String jsonBody;

        ApiRequest(int method, String url, Map<String, String> params, Map<String, String> headers, String jsonBody, OnLoadFinished listener) {
            // Volley calls this error listener for non-2xx statuses as well as for network
            // failures. Timeouts, connection failures and errors without a body reach onFail with
            // the errorFromServer string.
            super(method, url, listener::onSuccess, error -> {
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    listener.onSuccess(new String(error.networkResponse.data, StandardCharsets.UTF_8));
                } else {
                    listener.onFail(context.getString(R.string.errorFromServer));
                }
            });
            this.params = params;
            this.headers = headers;
            this.jsonBody = jsonBody;
        }

        @Override
        protected Map<String, String> getParams() {
            return params;
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return jsonBody == null ? super.getBodyContentType() : "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            return jsonBody == null ? super.getBody() : jsonBody.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
        }
    }
}
