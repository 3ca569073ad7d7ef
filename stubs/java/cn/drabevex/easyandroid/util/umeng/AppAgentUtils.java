// Stand-in for the maker's easyandroid library: its analytics SDK set-up (the SDK is not rebuilt,
// so this does nothing).
package cn.drabevex.easyandroid.util.umeng;

import android.content.Context;

/**
 * Analytics set-up; a no-op here.
 */
public class AppAgentUtils {

    public static void initAppAgent(Context context) {
    }
}
