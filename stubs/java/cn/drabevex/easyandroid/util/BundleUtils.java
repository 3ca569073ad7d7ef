// Stand-in for the maker's easyandroid library: reading intent extras.
package cn.drabevex.easyandroid.util;

import android.content.Intent;

/**
 * Intent extra helpers.
 */
public class BundleUtils {

    /**
     * Returns the String extra under the key, or the default when the intent has none.
     */
    public static String getExtra(Intent intent, String key, String defValue) {
        String value = intent.getStringExtra(key);
        return value == null ? defValue : value;
    }
}
