/*
 * Shows a short toast from any thread by posting it through a Handler bound to the main looper,
 * with the application context; showShort and showToast only forward to show.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torteren.abeastpeoject.base.BaseAppLication;

/**
 * 短提示，可在任何线程调用（转到主线程显示）
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final String text) {
        MAIN.post(() -> Toast.makeText(BaseAppLication.getAppContext(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showShort(String text) {
        show(text);
    }

    public static void showToast(String text) {
        show(text);
    }
}
