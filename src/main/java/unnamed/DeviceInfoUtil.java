/*
 * Builds a device label from the build's manufacturer and model, separated by one space.
 */
package unnamed;

import android.os.Build;

/**
 * 设备名称：厂商 + 型号
 */
public class DeviceInfoUtil {

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
