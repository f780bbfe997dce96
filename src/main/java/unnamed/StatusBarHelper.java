/*
 * Resolves a colour resource against the activity and sets it as the window's status bar colour.
 */
package unnamed;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色（颜色资源 id）
 */
public class StatusBarHelper {

    public static void setStatusBarColor(Activity activity, int colorResId) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }
}
