/*
 * Builds a multipart/form-data body by hand. getBody writes each getParams text field, then each
 * getByteData file, and ends with the closing boundary. Each part opens with the boundary line and
 * closes with CRLF. Subclasses supply the files and may supply fields. The listener gets the raw
 * NetworkResponse undecoded, so parsing its bytes is left to the caller.
 */
package sa.eldarel.matajer.webConnection;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

// A multipart/form-data request: the text fields of getParams() and the files of getByteData().
// An answer with an error status goes to the listener too, as the callers read its "status" and "message".
public abstract class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * There is one boundary per request object, taken from the creation time in milliseconds.
     * getBodyContentType and getBody both read this field, so the header and the body always
     * agree.
     */
    private final String boundary = "matajer" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    protected abstract Map<String, DataPart> getByteData();

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Map<String, String> params = getParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A text part writes its headers, a blank line, then the value as UTF-8. For
                // example, key "id" with value "7" gives --boundary, the Content-Disposition line
                // with name="id", an empty line, then 7.
                writePart(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n",
                        entry.getValue().getBytes(StandardCharsets.UTF_8));
            }
        }
        for (Map.Entry<String, DataPart> entry : getByteData().entrySet()) {
            // Each file part is labelled image/jpeg whatever its bytes are.
            writePart(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                    + entry.getValue().fileName + "\"\r\nContent-Type: image/jpeg\r\n\r\n", entry.getValue().content);
        }
        // The trailing "--" turns the last boundary into the closing delimiter that ends the
        // multipart body.
        write(bos, "--" + boundary + "--\r\n");
        return bos.toByteArray();
    }

    private void writePart(ByteArrayOutputStream bos, String head, byte[] content) {
        write(bos, "--" + boundary + "\r\n" + head);
        bos.write(content, 0, content.length);
        write(bos, "\r\n");
    }

    private static void write(ByteArrayOutputStream bos, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        bos.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // An error status that carries a body goes to the success listener; only failures with no
        // body reach the error listener.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            mListener.onResponse(error.networkResponse);
        } else {
            super.deliverError(error);
        }
    }

    public static class DataPart {
        private final String fileName;
        private final byte[] content;

        public DataPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }
}
