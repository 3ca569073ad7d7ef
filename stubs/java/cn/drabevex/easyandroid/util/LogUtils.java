// Stand-in for the maker's easyandroid library: logging.
package cn.drabevex.easyandroid.util;

import android.util.Log;

/**
 * Error logging through android.util.Log.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}
