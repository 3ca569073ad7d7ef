/*
 * Checks the result of CallFlashHelper.isFlashingByCommonSetting as the ringer mode, call state,
 * run-time window and battery level change, and checks the defaults returned when stored config
 * strings fail to parse. Before each question the shared CommonConfig is written through
 * setCommonConfig, so the helper reads it back from preferences, and settings build up across
 * steps within one test. setLocalTime changes the default time zone, and tearDown restores it
 * after each test.
 */
package cn.drabevex.callflash.uitls;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import cn.drabevex.callflash.entity.CommonConfig;
import cn.drabevex.callflash.entity.FlashBean;
import cn.drabevex.callflash.entity.ScreenFlashBean;
import cn.drabevex.easyandroid.util.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 11-13 rest on these rules: when the common settings allow flashing, and the defaults that
 * stand in for unreadable stored configs.
 */
@RunWith(RobolectricTestRunner.class)
public class CallFlashHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so this config starts fresh every time.
     */
    private final CommonConfig config = new CommonConfig();
    /**
     * Captured when the instance is built so that tearDown can restore it.
     */
    private final TimeZone defaultZone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void muteAndDuringCallOptionsFollowTheRingerAndTheCallState() {
        AudioManager audioManager = app.getSystemService(AudioManager.class);
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // With both options off, a silent ringer and an off-hook call do not block flashing.
        assertTrue("options off", allowed());

        config.setMuteFlash(true);
        // With the mute option on, both silent and vibrate block flashing; only the normal ringer
        // allows it.
        assertFalse(allowed());
        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertFalse(allowed());
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        assertTrue(allowed());

        config.setOnCallFlash(true);
        // The during-call option blocks flashing while off hook, but a ringing state still allows
        // it.
        assertFalse("off hook", allowed());
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(allowed());
    }

    @Test
    public void runTimeWindowIncludesBothEndsAndEqualTimesMeanAllDay() {
        // Local time becomes 08:30:30, so both "08:30" ends match even 30 s into the minute, while
        // 08:31 and 08:29 fall outside.
        setLocalTime(8, 30);
        assertTrue(allowedBetween("08:30", "09:00"));
        assertTrue(allowedBetween("08:00", "08:30"));
        assertFalse(allowedBetween("08:31", "09:00"));
        assertFalse(allowedBetween("07:00", "08:29"));
        assertTrue(allowedBetween("12:00", "12:00"));
    }

    @Test
    public void batteryBelowTheStopLevelStopsFlashing() {
        // Before any battery broadcast has been sent, flashing is allowed.
        assertTrue("no battery state known", allowed());
        config.setStopBatteryLevel(20);
        battery(19, 100);
        assertFalse(allowed());
        // 20 of 100 is 20%, not below the stop level of 20, so flashing is allowed.
        battery(20, 100);
        assertTrue(allowed());
        battery(39, 200);
        // 39 of 200 is 19.5%, below 20, even though the raw level of 39 is above it.
        assertFalse("level is taken against the scale", allowed());
    }

    @Test
    public void unreadableStoredConfigsGiveTheDefaults() {
        PreferencesUtils.set(app, "config_income_flash", "{not json");
        PreferencesUtils.set(app, "config_wx_flash", "[1,2]");
        PreferencesUtils.set(app, "config_screen_flash", "null");
        // Four ways to fail parsing: broken JSON, an array, a literal null and a cut-off object.
        PreferencesUtils.set(app, "config_common", "{\"runTimeStart\":");

        FlashBean incoming = CallFlashHelper.getFlashConfig(app, "config_income_flash");
        assertFalse(incoming.isOpen());
        assertEquals(60, incoming.getFlashTime());
        assertEquals(100, incoming.getFlashQty());
        FlashBean wx = CallFlashHelper.getFlashConfig(app, "config_wx_flash");
        // The WX key's default count is 5, unlike 100 for incoming, so the defaults depend on the
        // key.
        assertEquals(5, wx.getFlashQty());

        ScreenFlashBean screen = CallFlashHelper.getScreenFlashConfig(app, "config_screen_flash");
        assertFalse(screen.isOpen());
        assertTrue(screen.isHorizontalFlash() && screen.isIncome() && screen.isAll() && screen.isInstagram());

        CommonConfig common = CallFlashHelper.getCommonConfig(app);
        assertTrue(common.isPlayAudio());
        assertEquals("00:00-23:59", common.getRunTimeStart() + "-" + common.getRunTimeEnd());
        assertEquals(5, common.getStopBatteryLevel());
    }

    private boolean allowed() {
        CallFlashHelper.setCommonConfig(app, config);
        return CallFlashHelper.isFlashingByCommonSetting(app);
    }

    private boolean allowedBetween(String start, String end) {
        config.setRunTimeStart(start);
        config.setRunTimeEnd(end);
        return allowed();
    }

    private void battery(int level, int scale) {
        // The broadcast is sent sticky so a later read of the battery state finds this level and
        // scale.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale));
    }

    /**
     * The helper reads the wall clock through Calendar, so the default zone is shifted until the
     * local time is hour:minute and 30 seconds.
     */
    private static void setLocalTime(int hour, int minute) {
        long day = 24L * 60 * 60 * 1000;
        // For 8:30 this is ((8×60 + 30)×60 + 30)×1000 = 30,630,000 ms; the extra 30 s keeps the
        // minute stable while the test runs.
        long wanted = ((hour * 60L + minute) * 60 + 30) * 1000;
        // The offset that moves UTC's time of day to the wanted one: at 20:00 UTC it is 30,630,000
        // − 72,000,000 + 86,400,000 = 45,030,000 ms.
        long offset = Math.floorMod(wanted - System.currentTimeMillis(), day);
        if (offset >= day / 2) {
            // Offsets of half a day or more are moved into the negative range, so 45,030,000
            // becomes −41,370,000 (20:00 − 11:29:30 = 08:30:30), which keeps the value within ±12
            // hours.
            offset -= day;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
    }
}
