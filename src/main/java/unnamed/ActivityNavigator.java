/*
 * Static helpers that hide the soft keyboard for an activity's window, read a process name from
 * /proc, encode a bitmap as PNG bytes and convert dp to pixels using the system display density.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;

/**
 * 页面与系统相关的小工具
 */
public class ActivityNavigator {

    /** 离开页面前收起软键盘 */
    public static void onNavigate(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /** 进程名，读取失败时返回 null */
    public static String getProcessName(int pid) {
        // cmdline is NUL-separated, and trim() strips the trailing NUL characters because they
        // sort below space.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String name = reader.readLine();
            return name == null ? null : name.trim();
        } catch (Exception e) {
            return null;
        }
    }

    /** 微信分享缩略图：Bitmap 转 PNG 字节 */
    public static byte[] bitmapToBytes(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 has no effect. Compression must happen before recycle,
        // which frees the pixels.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5, which the
        // cast turns into 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
