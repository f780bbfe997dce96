// Stand-in for the Xianwan offer-wall SDK entry (com.xianwan.sdklibrary.helper.XWAdSdk, not served by any
// registry): keeps the app's keys and the log switch.
package com.xianwan.sdklibrary.helper;

import android.content.Context;

public final class XWAdSdk {
    public static String appId;
    public static String appSecret;
    public static boolean log;

    private XWAdSdk() {
    }

    public static void init(Context context, String appId, String appSecret) {
        XWAdSdk.appId = appId;
        XWAdSdk.appSecret = appSecret;
    }

    public static void showLOG(boolean show) {
        log = show;
    }
}
