// Stand-in for the maker's easyandroid library: its stored flags.
package cn.drabevex.easyandroid;

import android.content.Context;

/**
 * Flags kept in the "easy_preferences" SharedPreferences file.
 */
public class EasyPreferences {

    private static final String PREFS_NAME = "easy_preferences";

    /**
     * Returns the stored "store_verify" flag, false when it was never set.
     */
    public static boolean isStoreVerify(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("store_verify", false);
    }
}
