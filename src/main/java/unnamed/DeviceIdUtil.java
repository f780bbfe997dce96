/*
 * Returns the ANDROID_ID secure setting, or an empty string when the lookup yields null.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识：ANDROID_ID（同一设备、同一应用签名下不变）
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
