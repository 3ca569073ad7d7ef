// Stand-in for the maker's easyandroid library: its social-sharing SDK set-up (the SDK is not
// rebuilt, so this does nothing).
package cn.drabevex.easyandroid.util.umeng;

import android.content.Context;

/**
 * Social-sharing set-up; a no-op here.
 */
public class SocialUtils {

    public static void initSocial(Context context) {
    }
}
