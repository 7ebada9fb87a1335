/*
 * Receives either the server's response text or a failure message.
 */
package sa.eldarel.matajer.webConnection.interfaces;

public interface OnFetchDataListener {
    void onSuccess(String result);

    void onFail(String error);
}
