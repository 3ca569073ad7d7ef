// Stand-in for the maker's easyandroid library: its SharedPreferences helper.
package cn.drabevex.easyandroid.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in the app's default SharedPreferences file ("&lt;package&gt;_preferences").
 */
public class PreferencesUtils {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int get(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static String get(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void set(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void set(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
