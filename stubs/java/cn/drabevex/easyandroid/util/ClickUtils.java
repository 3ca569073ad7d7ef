// Stand-in for the maker's easyandroid library: click timing helpers.
package cn.drabevex.easyandroid.util;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

/**
 * Guards against repeated clicks and handles "press again" actions.
 */
public class ClickUtils {

    private static final long FAST_CLICK_INTERVAL = 500;
    private static final long DOUBLE_CLICK_INTERVAL = 2000;

    /**
     * The last click let through by isFastClick and the first press of doubleClick. Both start far
     * enough back that the first call never counts as a repeat.
     */
    private static long sLastClickTime = -FAST_CLICK_INTERVAL;
    private static long sFirstPressTime = -DOUBLE_CLICK_INTERVAL;

    /**
     * Returns true when this click comes within 500 ms of the last click that was let through.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    /**
     * The first press shows the tip; a second press within 2 s runs the listener (with a null
     * view) and starts over.
     */
    public static void doubleClick(Activity activity, String tip, View.OnClickListener listener) {
        long now = SystemClock.elapsedRealtime();
        if (now - sFirstPressTime < DOUBLE_CLICK_INTERVAL) {
            sFirstPressTime = -DOUBLE_CLICK_INTERVAL;
            listener.onClick(null);
        } else {
            sFirstPressTime = now;
            Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
        }
    }
}
