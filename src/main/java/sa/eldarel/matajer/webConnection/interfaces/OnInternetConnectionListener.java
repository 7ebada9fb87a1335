/*
 * Receives whether a connected network was found, as one boolean.
 */
package sa.eldarel.matajer.webConnection.interfaces;

public interface OnInternetConnectionListener {
    void internetConnectionStatus(boolean isConnected);
}
