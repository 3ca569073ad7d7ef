/*
 * Opens the per-source screen flash settings from the screen flash screen and turns off every
 * even-indexed source switch. It then checks the stored ScreenFlashBean at three points: after the
 * sub-screen pauses, after the screen flash screen resumes and pauses again, and when the
 * sub-screen is opened afresh. SWITCHES and the values array in assertOddSourcesOn list the
 * sources in the same order, so index i means the same source in both.
 */
package cn.drabevex.callflash.ui;

import android.app.Application;
import android.content.Intent;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.ScreenFlashBean;
import cn.drabevex.callflash.uitls.CallFlashHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Per-source screen flash settings (job 7): ten switches, opened from the screen flash settings
 * and saved on pause without being overwritten when that screen comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenFlashSubSettingActivityTest {

    /**
     * The order must match the getters in assertOddSourcesOn, because only the index parity links
     * a switch to its stored value.
     */
    private static final int[] SWITCHES = {R.id.switch_income_flash, R.id.switch_dialed, R.id.switch_sms,
            R.id.switch_all, R.id.switch_qq, R.id.switch_wx, R.id.switch_whatsapp, R.id.switch_messenger,
            R.id.switch_twitter, R.id.switch_instagram};

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openedFromScreenFlash_switchesSavedOnPause_andKeptWhenScreenFlashReturns() {
        Intent screenIntent = FlashSettingActivityTest.openFromMain(R.id.btn_screen_flash);
        ActivityController<ScreenFlashActivity> screen = Robolectric.buildActivity(ScreenFlashActivity.class, screenIntent).setup();
        screen.get().findViewById(R.id.btn_enable_setting).performClick();
        Intent intent = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ScreenFlashSubSettingActivity.class.getName(), intent.getComponent().getClassName());
        // The parent is paused first, as when another activity covers it, so its later resume is
        // what makes it reload.
        screen.pause();

        ActivityController<ScreenFlashSubSettingActivity> sub = Robolectric.buildActivity(ScreenFlashSubSettingActivity.class, intent).setup();
        // Every source starts on; turn off the even ones (incoming, SMS, QQ, WhatsApp, Twitter).
        for (int i = 0; i < SWITCHES.length; i++) {
            Switch sw = sub.get().findViewById(SWITCHES[i]);
            assertTrue(sw.isChecked());
            // Indices 0, 2, 4, 6 and 8 are switched off; the odd ones stay on.
            if (i % 2 == 0) {
                sw.performClick();
            }
        }
        sub.pause();
        assertOddSourcesOn();

        // The screen flash settings reload on resume, so their save keeps these choices.
        screen.resume().pause();
        // The parent's own save on pause must not put back the values it loaded before the
        // sub-screen changed them.
        assertOddSourcesOn();

        // Reopened, the switches show the stored state.
        sub = Robolectric.buildActivity(ScreenFlashSubSettingActivity.class, intent).setup();
        for (int i = 0; i < SWITCHES.length; i++) {
            // Even indices read off and odd ones on, the same as what was stored.
            assertEquals(i % 2 != 0, ((Switch) sub.get().findViewById(SWITCHES[i])).isChecked());
        }
    }

    private void assertOddSourcesOn() {
        ScreenFlashBean bean = CallFlashHelper.getScreenFlashConfig(app, "config_screen_flash");
        boolean[] values = {bean.isIncome(), bean.isDialine(), bean.isSMS(), bean.isAll(), bean.isQQ(), bean.isWX(),
                bean.isWhatsApp(), bean.isMessenger(), bean.isTwitter(), bean.isInstagram()};
        for (int i = 0; i < values.length; i++) {
            assertEquals("source " + i, i % 2 != 0, values[i]);
        }
    }
}
