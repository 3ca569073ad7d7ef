/*
 * These tests check three utilities under Robolectric: SoundUtil's delayed and looped playback,
 * ServiceUtil's lookup of running services, and NotificationUtil's listener check and rebinding.
 * Each test sets system state through a shadow (SoundPool, ActivityManager, Settings.Secure,
 * PackageManager) and then checks what the utility answers or changes. The two private helpers at
 * the end build that state.
 */
package cn.drabevex.callflash.uitls;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.service.CoreService;
import cn.drabevex.callflash.service.NotificationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 15: the utilities that nothing in the app calls yet (or only in part): SoundUtil,
 * ServiceUtil and NotificationUtil.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void soundUtilPlaysTheLoadedSoundAfter200MsAndLoopsOnce() throws Exception {
        // The pool is private, so reflection reads it and its shadow can record plays. This relies
        // on getInstance returning the same object each time it is called.
        Field field = SoundUtil.class.getDeclaredField("mSoundPool");
        field.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) field.get(SoundUtil.getInstance()));
        // Drops any playback recorded earlier, so index 0 below is this test's first play.
        pool.clearPlayed();

        SoundUtil.getInstance().play(app, R.raw.audio);
        // The play is posted with a 200 ms delay. At 199 ms it has not run, and 1 ms more brings
        // it due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertFalse(pool.wasResourcePlayed(R.raw.audio));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Loop 0 asks SoundPool to play the sound once, without repeating.
        assertEquals(0, pool.getResourcePlaybacks(R.raw.audio).get(0).loop);

        // playLoop plays the resource loaded by play at once, without idling the looper, so it is
        // the second playback.
        SoundUtil.getInstance().playLoop();
        assertEquals(2, pool.getResourcePlaybacks(R.raw.audio).size());
        // Loop 1 asks SoundPool to repeat the sound once.
        assertEquals(1, pool.getResourcePlaybacks(R.raw.audio).get(1).loop);
    }

    @Test
    public void serviceUtilFindsTheServiceAndItsForegroundState() {
        String name = CoreService.class.getName();
        // With no services registered in the shadow ActivityManager, the name is not found.
        assertFalse(ServiceUtil.isServiceRunning(app, name));

        ActivityManager.RunningServiceInfo other = running(NotificationService.class, true);
        ActivityManager.RunningServiceInfo core = running(CoreService.class, false);
        // Ours comes second, so the lookup has to pass a non-matching entry. The other entry is
        // foreground, so the false below shows the check reads the matching entry's flag.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(other, core));
        assertTrue(ServiceUtil.isServiceRunning(app, name));
        assertFalse(ServiceUtil.isForegroundService(app, name));

        // The test relies on the shadow handing back these same objects, so changing the field
        // changes the next answer.
        core.foreground = true;
        assertTrue(ServiceUtil.isForegroundService(app, name));
    }

    @Test
    public void notificationUtilChecksListenerAccessAndRebindsTheListener() {
        // flattenToString gives the "package/class" form that entries in the setting use.
        String ours = new ComponentName(app, NotificationService.class).flattenToString();
        assertFalse(listenerEnabled(""));
        // Entries are colon-separated, and one that is not our component does not count, even when
        // it is malformed.
        assertFalse(listenerEnabled("org.example.other/.Listener:not a component"));
        assertTrue(listenerEnabled("org.example.other/.Listener:" + ours));

        // After the toggle, the component is explicitly enabled (state ENABLED, not DEFAULT).
        NotificationUtil.toggleNotificationListenerService(app);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, NotificationService.class)));
    }

    private boolean listenerEnabled(String setting) {
        // Writes the secure setting that the utility reads, then asks it.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", setting);
        return NotificationUtil.isNotificationListenersEnabled(app);
    }

    private ActivityManager.RunningServiceInfo running(Class<?> type, boolean foreground) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, type);
        info.foreground = foreground;
        return info;
    }
}
