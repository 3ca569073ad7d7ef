/*
 * Splash screen that, once preloading finishes, seeds an ad preference for one distribution
 * channel, and names MainActivity as the screen to open next.
 */
package cn.drabevex.callflash.ui;

import android.content.Intent;

import cn.drabevex.android.preload.Preload;
import cn.drabevex.easyandroid.eventbus.bean.EasyListEvent;
import cn.drabevex.easyandroid.ui.EasySplashActivity;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.system.PackageManagerUtils;

public class SplashActivity extends EasySplashActivity {

    @Override
    public void onPreloadFinish(EasyListEvent<Preload> easyListEvent) {
        String channel = PackageManagerUtils.getMetaDataValue(this, "UMENG_CHANNEL");
        // Only on the huawei channel, and only when the stored value is 0 or unset (the read
        // defaults to 0), is it set to 1. Any other stored value is left alone.
        if("huawei".equalsIgnoreCase(channel) && PreferencesUtils.get(activity, "ad_plus_ad_interval_number", 0) == 0) {
            PreferencesUtils.set(activity, "ad_plus_ad_interval_number", 1);
        }
    }

    @Override
    public void onVersionUpdate(long first, long count) {

    }

    @Override
    public Intent getMainActivityIntent() {
        return new Intent(this, MainActivity.class);
    }
}
