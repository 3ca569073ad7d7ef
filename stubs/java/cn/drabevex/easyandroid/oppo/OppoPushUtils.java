// Stand-in for the maker's easyandroid library: a phone maker's push SDK registration (the SDK is
// not rebuilt, so this does nothing).
package cn.drabevex.easyandroid.oppo;

import android.content.Context;

/**
 * Push registration; a no-op here.
 */
public class OppoPushUtils {

    public static void registerPushAgent(Context context) {
    }
}
