/*
 * Exercises the flash settings screen for each config key. It covers the values loaded into the
 * switch and three seek bars, the labels the bars drive, the permission checks behind the switch,
 * the torch preview and the exit on a bad key. Screens are opened either through openFromMain,
 * which walks the main screen and the policy dialog, or through open, which passes the key in the
 * "config_flash" extra. Saving is checked by pausing the controller and reading the FlashBean back
 * with CallFlashHelper. Shared static state is reset before each test so one test's Context,
 * camera manager or click time does not carry into the next.
 */
package cn.drabevex.callflash.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.service.CoreServiceTest;
import cn.drabevex.callflash.entity.FlashBean;
import cn.drabevex.callflash.uitls.CallFlashHelper;
import cn.drabevex.easyandroid.util.ClickUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Flash settings screen (job 4): load and save of the FlashBean, bars and labels, the permission
 * flows, the torch preview, the app-list row and the unknown-key exit.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashSettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open and by the first test, and read by the sw, bar and text helpers, so one of those
     * must run first.
     */
    private FlashSettingActivity activity;

    @Before
    public void resetSingletons() throws Exception {
        // The singletons keep the first Context (and its camera manager) across tests.
        CoreServiceTest.resetSingletons();
        // The last-click time is static and so outlives a single test; setting it to a fixed value
        // gives every test the same starting point for its first tap.
        setStatic(ClickUtils.class, "sLastClickTime", -1000L);
        // Robolectric's ShadowMediaPlayer needs media info for each data source it is given; this
        // provider answers any source with an empty MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void incomingCall_fromMain_permissionFlowAndSavedOnPause() {
        Intent intent = openFromMain(R.id.btn_incoming_flash);
        assertEquals(FlashSettingActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<FlashSettingActivity> controller = Robolectric.buildActivity(FlashSettingActivity.class, intent).setup();
        activity = controller.get();
        // Loaded from the defaults of the incoming type: closed, 60 s, 300 ms, unlimited count.
        assertFalse(sw().isChecked());
        assertFalse(bar(R.id.seekbar_flash_time).isEnabled());
        assertEquals(60, bar(R.id.seekbar_flash_time).getProgress());
        // Interval progress is counted in hundreds of milliseconds, hence 3 for the default.
        assertEquals(3, bar(R.id.seekbar_interval_time).getProgress());
        assertEquals("Unlimited", text(R.id.flash_qty_value));

        // Switching on asks for READ_PHONE_STATE; a denial turns the switch back off.
        sw().performClick();
        // The shadow only records the request; the result has to be fed back by hand below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(sw().isChecked());
        assertFalse(bar(R.id.seekbar_flash_time).isEnabled());

        // Granted: the switch stays on and the bars can be used.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        sw().performClick();
        assertTrue(sw().isChecked());
        assertTrue(bar(R.id.seekbar_flash_time).isEnabled());
        bar(R.id.seekbar_flash_time).setProgress(10);
        bar(R.id.seekbar_interval_time).setProgress(5);
        // Progress 5 on the interval bar is saved as 500 ms, while time and count are saved as
        // their progress values, 10 and 7.
        bar(R.id.seekbar_flash_qty).setProgress(7);

        controller.pause();
        FlashBean saved = CallFlashHelper.getFlashConfig(app, "config_income_flash");
        assertTrue(saved.isOpen());
        assertEquals(10, saved.getFlashTime());
        assertEquals(500, saved.getIntervalTime());
        assertEquals(7, saved.getFlashQty());
    }

    @Test
    public void barLabels_countOf100AndFlashTimeFloor() {
        ActivityController<FlashSettingActivity> controller = open("config_dialing_flash");
        SeekBar time = bar(R.id.seekbar_flash_time);
        bar(R.id.seekbar_flash_qty).setProgress(7);
        assertEquals("7 times", text(R.id.flash_qty_value));
        // The top of the 100-step count bar stands for no limit, shown as "Unlimited".
        bar(R.id.seekbar_flash_qty).setProgress(100);
        assertEquals("Unlimited", text(R.id.flash_qty_value));
        bar(R.id.seekbar_interval_time).setProgress(7);
        // Progress 7 becomes 7 × 100 = 700 and is labelled "700ms".
        assertEquals("700ms", text(R.id.interval_time_value));
        // Below 3 the flash time is raised to 3, and 3 is what gets saved.
        time.setProgress(1);
        assertEquals(3, time.getProgress());
        assertEquals("3 s", text(R.id.flash_time_value));
        controller.pause();
        assertEquals(3, CallFlashHelper.getFlashConfig(app, "config_dialing_flash").getFlashTime());
    }

    @Test
    public void notificationAccessFlow_forMessageTypes() {
        ActivityController<FlashSettingActivity> controller = open("config_sms_flash");
        // Without notification access, switching on asks to open the access settings.
        sw().performClick();
        // Runs the tasks queued on the main looper so the dialog exists before getLatestDialog
        // reads it.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The positive button leads to the notification-listener settings; only the started
        // intent's action is checked.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
        // Back without access: the switch is turned off on resume.
        controller.pause().resume();
        assertFalse(sw().isChecked());

        // Cancel in the dialog turns the switch off too.
        sw().performClick();
        shadowOf(getMainLooper()).idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(sw().isChecked());

        // With access granted, the switch stays on without any dialog and is saved.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/cn.drabevex.callflash.service.NotificationService");
        sw().performClick();
        shadowOf(getMainLooper()).idle();
        // No dialog fragment under this tag means no access prompt was shown.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("EasyAlertDialogFragment"));
        controller.pause();
        assertTrue(CallFlashHelper.getFlashConfig(app, "config_sms_flash").isOpen());
    }

    @Test
    public void preview_turnsTorchOn_andPauseTurnsItOff() {
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera "0" must be registered before the screen opens so the torch has a camera to
        // switch.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ActivityController<FlashSettingActivity> controller = open("config_qq_flash");
        activity.findViewById(R.id.btn_preview).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        controller.pause();
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void eachKey_titleIconLimitAndAppRow() {
        // The three arrays are read in parallel by index, so key, title and icon must stay in the
        // same order.
        String[] keys = {"config_income_flash", "config_dialing_flash", "config_sms_flash", "config_all_flash",
                "config_qq_flash", "config_wx_flash", "config_whatsapp_flash", "config_messenger_flash",
                "config_twitter_flash", "config_instagram_flash"};
        int[] titles = {R.string.text_incoming_flash, R.string.text_dialed_call_flash, R.string.text_sms_flash,
                R.string.text_all_flash, R.string.text_qq_flash, R.string.text_wx_flash, R.string.text_whatsapp_flash,
                R.string.text_messenger_flash, R.string.text_twitter_flash, R.string.text_instagram_flash};
        int[] icons = {R.drawable.ic_incoming, R.drawable.ic_dialed, R.drawable.ic_sms, R.drawable.ic_all,
                R.drawable.ic_qq, R.drawable.ic_wx, R.drawable.ic_whatsapp, R.drawable.ic_messenger,
                R.drawable.ic_twitter, R.drawable.ic_instagram};
        for (int i = 0; i < keys.length; i++) {
            open(keys[i]);
            TitleBar titleBar = activity.findViewById(R.id.titlebar);
            assertEquals(keys[i], activity.getString(titles[i]), titleBar.getTitleView().getText().toString());
            assertEquals(keys[i], activity.getString(titles[i]), text(R.id.flash_title));
            ImageView image = activity.findViewById(R.id.flash_image);
            assertEquals(keys[i], icons[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            // Only the first two keys, the incoming and dialed call types, get a count bar of 100
            // steps; every other type tops out at 20.
            assertEquals(keys[i], i < 2 ? 100 : 20, bar(R.id.seekbar_flash_qty).getMax());
            boolean all = "config_all_flash".equals(keys[i]);
            // The enabled-app row is visible only for config_all_flash, and there a tap starts
            // FlashAppActivity.
            assertEquals(keys[i], all ? View.VISIBLE : View.GONE, activity.findViewById(R.id.btn_enable_app).getVisibility());
            if (all) {
                activity.findViewById(R.id.btn_enable_app).performClick();
                assertEquals(FlashAppActivity.class.getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void unknownOrMissingKey_closesScreen() {
        // isFinishing is true once finish() has been called during setup, which is expected for an
        // unknown key and for an intent without the extra.
        assertTrue(open("config_unknown_flash").get().isFinishing());
        assertTrue(Robolectric.buildActivity(FlashSettingActivity.class,
                new Intent(app, FlashSettingActivity.class)).setup().get().isFinishing());
    }

    /** Opens the main screen, taps the entry, agrees to the policy and returns the started intent. */
    static Intent openFromMain(int buttonId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(buttonId).performClick();
        // The agree button in the latest dialog must be pressed before the main screen starts the
        // next activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private ActivityController<FlashSettingActivity> open(String key) {
        ActivityController<FlashSettingActivity> controller = Robolectric.buildActivity(FlashSettingActivity.class,
                new Intent(app, FlashSettingActivity.class).putExtra("config_flash", key)).setup();
        activity = controller.get();
        return controller;
    }

    private Switch sw() {
        return activity.findViewById(R.id.switch_flash);
    }

    private SeekBar bar(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A null target works because the field is static; setAccessible lets the call reach a
        // private field.
        field.set(null, value);
    }
}
