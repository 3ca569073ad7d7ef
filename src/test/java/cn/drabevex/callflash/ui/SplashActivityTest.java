/*
 * Launches SplashActivity through the package's launcher intent and checks that it starts
 * MainActivity and finishes. It also checks what it does to the stored
 * "ad_plus_ad_interval_number", once under the default channel and once under a channel written
 * into the application meta-data. Values are read with a default of -1, so -1 means the key was
 * never written.
 */
package cn.drabevex.callflash.ui;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.drabevex.easyandroid.util.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: the launcher screen opens the main screen and, on the huawei channel only, raises the
 * stored ad interval number from 0 to 1.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherReachesMainAndLeavesIntervalAloneOnGoogle() {
        SplashActivity splash = launch();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Under the default channel the key is never written.
        assertEquals(-1, PreferencesUtils.get(app, "ad_plus_ad_interval_number", -1));
    }

    @Test
    public void huaweiChannelRaisesOnlyAnUnsetOrZeroInterval() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        launch();
        // Unset becomes 1; a stored 4 below is left as 4.
        assertEquals(1, PreferencesUtils.get(app, "ad_plus_ad_interval_number", -1));

        PreferencesUtils.set(app, "ad_plus_ad_interval_number", 4);
        launch();
        assertEquals(4, PreferencesUtils.get(app, "ad_plus_ad_interval_number", -1));
    }

    private SplashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checking the launcher intent first confirms that the manifest points the launcher at
        // this activity.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }
}
