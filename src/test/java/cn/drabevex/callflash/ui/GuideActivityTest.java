/*
 * Checks that the guide screen's four switches mirror the real overlay, notification-listener,
 * notification-posting and battery-optimisation states. Those states are set through Robolectric
 * shadows and secure settings. A pause and resume makes the screen read the states again, and
 * assertSwitches checks all four in that fixed order. Taps on switches and rows are checked only
 * by the intent each one starts.
 */
package cn.drabevex.callflash.ui;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import cn.drabevex.callflash.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 9: the guide's switches follow the real permission state, their taps open the matching
 * system screens, a denied overlay request turns the switch back off, and the lock and auto-start
 * rows open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh instance per test method means each test starts from a newly resumed GuideActivity.
     */
    private final ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
    private final GuideActivity activity = controller.get();

    @Test
    public void switchesFollowRealStateAndRowsOpenTheirPages() {
        // By default only notification posting is allowed, so only that switch starts on.
        assertSwitches(false, false, true, false);

        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/cn.drabevex.callflash.service.NotificationService");
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // Posting is turned off while the other three are granted, which flips every switch.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        controller.pause().resume();
        assertSwitches(true, true, false, true);

        // Tapping a granted switch keeps it on; the ungranted posting switch opens its settings.
        click(R.id.switch_xuanfuchuang);
        click(R.id.switch_battery);
        assertSwitches(true, true, false, true);
        click(R.id.switch_notify_post);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The lock and auto-start rows open activities of this app, checked by class name.
        click(R.id.btn_lock);
        assertEquals(LockAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.btn_auto_start);
        assertEquals(AutoBootUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedRequestsTurnTheSwitchesBackOff() {
        click(R.id.switch_xuanfuchuang);
        Intent overlay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The switch stays on while the overlay settings screen is open; only the returned result
        // decides.
        assertTrue(isChecked(R.id.switch_xuanfuchuang));
        // A cancelled result with no data turns the switch back off.
        shadowOf(activity).receiveResult(overlay, Activity.RESULT_CANCELED, null);
        assertFalse(isChecked(R.id.switch_xuanfuchuang));

        click(R.id.switch_notify);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        click(R.id.switch_battery);
        Intent battery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        // The battery request names this package through a package: data URI.
        assertEquals("package:" + app.getPackageName(), battery.getDataString());
        controller.pause().resume();
        // Nothing was granted while the listener and battery screens were open, so the resumed
        // screen shows the starting state again.
        assertSwitches(false, false, true, false);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private boolean isChecked(int id) {
        return ((Switch) activity.findViewById(id)).isChecked();
    }

    private void assertSwitches(boolean overlay, boolean listener, boolean post, boolean battery) {
        assertEquals(overlay, isChecked(R.id.switch_xuanfuchuang));
        assertEquals(listener, isChecked(R.id.switch_notify));
        assertEquals(post, isChecked(R.id.switch_notify_post));
        assertEquals(battery, isChecked(R.id.switch_battery));
    }
}
