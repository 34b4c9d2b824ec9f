/*
 * Reports whether the device currently has a usable network, using the active network info from
 * the connectivity service.
 */
package com.drarotia.launcher.main.location.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 判断当前网络是否可用
     *
     * @param context 上下文
     * @return 可用：true；不可用：false
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        // Any exception here, including one from a null service, is printed and leaves networkInfo
        // null, so the method returns false.
        try {
            networkInfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return networkInfo != null && networkInfo.isAvailable();
    }

}
