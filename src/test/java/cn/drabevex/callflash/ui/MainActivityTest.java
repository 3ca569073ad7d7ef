/*
 * Builds MainActivity under Robolectric and checks what each user action starts: the agreement
 * dialog on the first entry button, the activity and "config_flash" extra that each entry button
 * and title-bar action sends, the CoreService start or notification prompt on resume, the home
 * intent on a quick second Back, the stored ad interval after a result comes back, and the layout
 * block that depends on the channel. Every test builds a fresh activity through start(). Started
 * intents are popped one at a time from the shadow queues, so each click must be matched by
 * exactly one assertion in the same order.
 */
package cn.drabevex.callflash.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.service.CoreService;
import cn.drabevex.easyandroid.util.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: the main screen's entry buttons, title-bar actions, service start, double Back, the ad
 * interval kept on return, and the foreign-apps block by channel.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Shared application whose shadow queues the services started by any activity in the test,
     * read back with getNextStartedService.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void entryButtonsOpenTheirScreensOnlyAfterAgreeing() {
        MainActivity main = start();
        main.findViewById(R.id.btn_incoming_flash).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // Cancelling the agreement dialog must leave nothing queued; a start here would also shift
        // every later assertStarted by one.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.btn_incoming_flash).performClick();
        // After agreeing, the rows below are clicked with no dialog step, so the test relies on
        // the agreement carrying over to the other buttons.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        assertStarted(main, FlashSettingActivity.class, "config_income_flash");

        // Each row holds a view id, the expected activity class and the expected "config_flash"
        // extra; null works for screens without a key because getStringExtra returns null for an
        // absent extra.
        Object[][] buttons = {
                {R.id.btn_dialing_flash, FlashSettingActivity.class, "config_dialing_flash"},
                {R.id.btn_sms_flash, FlashSettingActivity.class, "config_sms_flash"},
                {R.id.btn_all_flash, FlashSettingActivity.class, "config_all_flash"},
                {R.id.btn_screen_flash, ScreenFlashActivity.class, null},
                {R.id.btn_led, LEDActivity.class, null},
                {R.id.btn_qq_flash, FlashSettingActivity.class, "config_qq_flash"},
                {R.id.btn_wx_flash, FlashSettingActivity.class, "config_wx_flash"},
                {R.id.btn_whatsapp_flash, FlashSettingActivity.class, "config_whatsapp_flash"},
                {R.id.btn_messenger_flash, FlashSettingActivity.class, "config_messenger_flash"},
                {R.id.btn_twitter_flash, FlashSettingActivity.class, "config_twitter_flash"},
                {R.id.btn_instagram_flash, FlashSettingActivity.class, "config_instagram_flash"},
        };
        for (Object[] button : buttons) {
            main.findViewById((Integer) button[0]).performClick();
            // Asserting right after each click keeps the queue aligned; a button that started
            // nothing fails here on a null intent.
            assertStarted(main, (Class<?>) button[1], (String) button[2]);
        }
    }

    @Test
    public void titleBarActionsOpenCommonSettingsAndGuide() {
        MainActivity main = start();
        actionSlot(main, 2).performClick();
        // Slot 2 opens the common settings with the incoming key as its extra, just like the
        // incoming entry button.
        assertStarted(main, CommonSettingActivity.class, "config_income_flash");
        actionSlot(main, 3).performClick();
        assertStarted(main, GuideActivity.class, null);
    }

    @Test
    public void resumeStartsCoreServiceWhenNotificationsAreEnabled() {
        start();
        // No notification state is set here, so resume takes the path that starts CoreService
        // without showing a prompt.
        assertEquals(CoreService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void notificationPromptOpensSettingsOrStartsServiceWhenDeclined() {
        // With notifications off, resume shows an alert instead of starting the service, which the
        // assertNull below confirms.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity main = start();
        assertNull(shadowOf(app).getNextStartedService());

        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // Going to the settings screen alone does not start the service.
        assertNull(shadowOf(app).getNextStartedService());

        // A second activity gives a fresh prompt, since the first dialog has already been
        // answered.
        main = start();
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(CoreService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsGoesHome() {
        MainActivity main = start();
        // The first press comes 3 s after start and only shows the toast.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        back(main);
        assertEquals(main.getString(cn.drabevex.android.R.string.tips_click_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // 3 s after the previous press is outside the two-second window, so this press again
        // counts as a first press and starts nothing.
        back(main);
        assertNull(shadowOf(main).getNextStartedActivity());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Only 1 s after the previous press, so this one sends the home intent, while the activity
        // itself stays open.
        back(main);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void returningScreenKeepsAdIntervalAtThreeOrMore() {
        MainActivity main = start();
        PreferencesUtils.set(app, "ad_plus_ad_interval", 1);
        returnFromGuide(main);
        // A stored 1 comes back as 3 and a stored 5 stays 5, so the value is raised to at least 3
        // and never lowered.
        assertEquals(3, PreferencesUtils.get(app, "ad_plus_ad_interval", -1));

        PreferencesUtils.set(app, "ad_plus_ad_interval", 5);
        returnFromGuide(main);
        assertEquals(5, PreferencesUtils.get(app, "ad_plus_ad_interval", -1));
    }

    @Test
    public void foreignAppsBlockShowsOnlyOnGoogleChannel() {
        assertEquals(View.VISIBLE, start().findViewById(R.id.layout_guowai).getVisibility());
        // The channel comes from application meta-data, so it must be changed before start()
        // builds the second activity.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        assertEquals(View.GONE, start().findViewById(R.id.layout_guowai).getVisibility());
    }

    private MainActivity start() {
        // setup() runs create, start, resume and visible; idling the main looper then runs work
        // posted during those steps before the test inspects it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The title bar's slots: 0 left, 1 title, 2 right action, 3 third action. */
    private static View actionSlot(Activity activity, int index) {
        // Slots are found by child position, so reordering the title bar's children changes which
        // action a test clicks.
        return ((ViewGroup) activity.findViewById(R.id.titlebar)).getChildAt(index);
    }

    private static void assertStarted(Activity from, Class<?> target, String configFlash) {
        // Pops one started intent and checks both its component and its "config_flash" extra, so
        // each call consumes exactly one start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(configFlash, intent.getStringExtra("config_flash"));
    }

    private static void clickDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Idling runs any handlers the click posts before the test looks for started activities or
        // services.
        ShadowLooper.idleMainLooper();
    }

    private static void back(Activity activity) {
        // Only the ACTION_DOWN event is dispatched, so the activity must react to the key-down
        // alone.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void returnFromGuide(MainActivity main) {
        actionSlot(main, 3).performClick();
        // The intent is taken from the shadow queue rather than built anew, because receiveResult
        // matches it to its request to find the request code.
        Intent sent = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(sent, Activity.RESULT_OK, null);
    }
}
