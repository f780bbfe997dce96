/*
 * Reports whether the active network is connected. A missing connectivity service, no active
 * network, or a network that is still connecting all give false.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @Description:网络状态
 */
public class NetWorkUtils {

    /** 有已连接的网络时为 true */
    public static boolean IsNetWorkEnable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
