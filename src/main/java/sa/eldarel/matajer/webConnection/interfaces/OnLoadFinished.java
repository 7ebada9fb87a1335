/*
 * Callback for UserOperations requests: response text, or a failure message.
 */
package sa.eldarel.matajer.webConnection.interfaces;

public interface OnLoadFinished {
    void onSuccess(String result);

    void onFail(String message);
}
