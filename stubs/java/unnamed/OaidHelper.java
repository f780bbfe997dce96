// Stand-in for the OAID SDK of China's Mobile Security Alliance (MSA; not served by any registry): this host has
// no OAID, so the id answered is empty.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * OAID（移动安全联盟设备标识）获取。应用未集成 MSA SDK，拿不到 OAID，回调空字符串；回调总在主线程
 */
public class OaidHelper {
    private final OaidCallback callback;

    public OaidHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void requestOaid(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onOaidReceived(""));
    }

    public interface OaidCallback {
        void onOaidReceived(String oaid);
    }
}
