/*
 * Reads and writes strings and ints in one private preferences file, share_data; every method
 * opens that same file through prefs.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description:本地键值存储
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // Reading a key that was stored with a different type throws ClassCastException.
        return prefs(context).getInt(key, defValue);
    }

    /** 清空所有 */
    public static void SharedPreRemove(Context context) {
        // Clears every key in share_data only; other preference files are untouched.
        prefs(context).edit().clear().apply();
    }
}
