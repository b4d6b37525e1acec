/*
 * Reports whether the device has a connected Wi-Fi or mobile network, using ConnectivityManager
 * from the given activity. Any other network type, or neither type being connected, gives false.
 */
package fp.ebento.ebentofp.PubliClass;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NoInternetConnection {


    public static boolean isNetworkConnection(Activity activity){
        boolean connection = false;
        ConnectivityManager conMgr = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Devices without a radio of a given type return null for it
        if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())){
            connection = true;
        }else{
            connection = false;
        }
        return connection;
    }

}
