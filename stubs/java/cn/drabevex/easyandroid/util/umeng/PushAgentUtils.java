// Stand-in for the maker's easyandroid library: its push SDK registration (the SDK is not
// rebuilt, so this does nothing).
package cn.drabevex.easyandroid.util.umeng;

import android.content.Context;

/**
 * Push registration; a no-op here.
 */
public class PushAgentUtils {

    public static void registerPushAgent(Context context, Object callback) {
    }
}
