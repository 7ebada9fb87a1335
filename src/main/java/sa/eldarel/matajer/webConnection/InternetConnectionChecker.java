/*
 * Reports whether Android's active network is connected. The answer goes to a callback rather than
 * a return value, from the active NetworkInfo of the ConnectivityManager system service.
 */
package sa.eldarel.matajer.webConnection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

public class InternetConnectionChecker {

    public static void isConnectedToInternet(Context context, OnInternetConnectionListener listener) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // When there is no active network the result is null, which is reported as false.
        listener.internetConnectionStatus(networkInfo != null && networkInfo.isConnected());
    }
}
