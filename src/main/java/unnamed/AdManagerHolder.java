/*
 * Builds the ad SDK config from the app id and the app's label, read from the package manager,
 * with debug logging off; get then hands back the SDK's manager.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告 SDK：应用启动时 init，之后 get 取广告管理器
 */
public class AdManagerHolder {
    private static final String APP_ID = "YOUR_PANGLE_APP_ID";

    public static void init(Context context) {
        // appName is the label the system shows for this application.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .debug(false)
                .build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
