/*
 * Notifications are posted straight into NotificationService's onNotificationPosted, and the torch
 * of camera "0" shows whether one flashed. ROUTES pairs each source package with the config key it
 * should flash under. openOnly rewrites all eight configs with exactly one of them open, and
 * flashes posts one notification and turns the torch back off. The default SMS package is SMS_APP
 * unless a test changes it.
 */
package cn.drabevex.callflash.service;

import android.app.Application;
import android.app.Notification;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephony;

import cn.drabevex.callflash.entity.FlashBean;
import cn.drabevex.callflash.uitls.CallFlashHelper;
import cn.drabevex.callflash.uitls.FlashUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 12: notifications flash under the config of their source: the default SMS app, the six
 * messaging packages, or an app enabled in config_all_flash.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private static final String SMS_APP = "org.example.sms";
    private static final String PICKED_APP = "org.example.picked";
    /**
     * There is one row per source, and the last row is the app-list route, where the package must
     * also appear in config_all_flash's enabled apps.
     */
    private static final String[][] ROUTES = {
            {SMS_APP, "config_sms_flash"},
            {NotificationService.PACKAGE_NAME_WX, "config_wx_flash"},
            {NotificationService.PACKAGE_NAME_QQ, "config_qq_flash"},
            {NotificationService.PACKAGE_NAME_WHATSAPP, "config_whatsapp_flash"},
            {NotificationService.PACKAGE_NAME_MESSENGER, "config_messenger_flash"},
            {NotificationService.PACKAGE_NAME_TWITTER, "config_twitter_flash"},
            {NotificationService.PACKAGE_NAME_INSTAGRAM, "config_instagram_flash"},
            {PICKED_APP, "config_all_flash"},
    };

    private final Application app = RuntimeEnvironment.getApplication();
    private final CameraManager cameraManager = app.getSystemService(CameraManager.class);
    private NotificationService service;

    @Before
    public void setUp() throws Exception {
        CoreServiceTest.resetSingletons();
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The torch starts off, so an on reading after a post means that notification turned it
        // on.
        cameraManager.setTorchMode("0", false);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(SMS_APP);
        // The service is created but never bound as a notification listener, and the tests call
        // onNotificationPosted themselves.
        service = Robolectric.buildService(NotificationService.class).create().get();
    }

    @After
    public void tearDown() throws Exception {
        CoreServiceTest.resetSingletons();
    }

    @Test
    public void eachSourceFlashesUnderItsOwnConfig() {
        // There are 8 × 8 = 64 checks, and only the pair whose row is the open route may flash.
        for (String[] route : ROUTES) {
            openOnly(route[1]);
            for (String[] source : ROUTES) {
                // The rows are compared by reference, so only the same array counts as a match.
                assertEquals(source[0] + " with only " + route[1] + " open", source == route, flashes(source[0]));
            }
        }
    }

    @Test
    public void defaultSmsAppWinsAndOnlyEnabledAppsFlashForTheAppList() {
        // When WhatsApp is the default SMS app, its notifications go to the SMS config, so opening
        // only its own config gives no flash.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(NotificationService.PACKAGE_NAME_WHATSAPP);
        openOnly("config_whatsapp_flash");
        assertFalse(flashes(NotificationService.PACKAGE_NAME_WHATSAPP));
        openOnly("config_sms_flash");
        assertTrue(flashes(NotificationService.PACKAGE_NAME_WHATSAPP));

        // No default SMS app: the listed package routes to its own config again.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(null);
        openOnly("config_whatsapp_flash");
        assertTrue(flashes(NotificationService.PACKAGE_NAME_WHATSAPP));

        // The app list flashes only for packages in enableApps, so an unlisted package stays dark.
        openOnly("config_all_flash");
        assertFalse("not enabled in the app list", flashes("org.example.other"));
        assertTrue(flashes(PICKED_APP));
    }

    /** Stores every source's config closed except the given one; PICKED_APP is in the app list. */
    private void openOnly(String key) {
        for (String[] route : ROUTES) {
            // A new FlashBean is built for each key, so earlier settings, including earlier
            // enabled apps, are all replaced.
            FlashBean bean = new FlashBean(route[1]);
            bean.setOpen(route[1].equals(key));
            if (route[1].equals("config_all_flash")) {
                // PICKED_APP is placed second, so a match must look past the first entry.
                bean.setEnableApps(new String[]{"org.example.first", PICKED_APP});
            }
            CallFlashHelper.setFlashConfig(app, route[1], bean);
        }
    }

    /** Posts a notification from the package and reports whether the torch came on; then stops it. */
    private boolean flashes(String packageName) {
        // The arguments are package, op package, id 1, no tag, this process's uid, pid 0, an empty
        // Notification, the current user, no group key and the current time.
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, 1, null,
                Process.myUid(), 0, new Notification(), Process.myUserHandle(), null, System.currentTimeMillis());
        service.onNotificationPosted(sbn);
        // The main looper is idled so that any work the service posts runs before the torch is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        boolean on = shadowOf(cameraManager).getTorchMode("0");
        // The flash is closed after each reading, so the next post starts with the torch off.
        FlashUtils.getInstance(app).closeFlash();
        return on;
    }
}
