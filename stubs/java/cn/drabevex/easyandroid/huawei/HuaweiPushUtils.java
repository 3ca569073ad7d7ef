// Stand-in for the maker's easyandroid library: a phone maker's push SDK registration (the SDK is
// not rebuilt, so this does nothing).
package cn.drabevex.easyandroid.huawei;

import android.content.Context;

/**
 * Push registration; a no-op here.
 */
public class HuaweiPushUtils {

    public static void registerPushAgent(Context context) {
    }
}
