/*
 * Stores a known FlashBean under each of three config keys, then opens the matching editor
 * activity directly and checks the whole round trip: the stored values appear on the controls,
 * preview lights the torch, the flash time is clamped, Save writes the new bar values, and pause
 * turns the torch off. checkEditor holds the full sequence and runs once per editor against the
 * same camera, so each editor's pause has to leave the torch off before the next editor's preview.
 */
package cn.drabevex.callflash.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraManager;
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
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.service.CoreServiceTest;
import cn.drabevex.callflash.entity.FlashBean;
import cn.drabevex.callflash.uitls.CallFlashHelper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older per-type editors (job 14), started directly as nothing links to them: load, preview
 * and save of their config, and the flash-time floor.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderEditorsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Singletons are reset so a flash or player left over from another test cannot carry over
        // into these editors.
        CoreServiceTest.resetSingletons();
        // Any sound source gets default media info, because the shadow player fails on sources it
        // has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void eachEditor_loadsPreviewsAndSaves() {
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera "0" gives the preview a torch whose state the test can read.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The SMS editor is run with the SMS receive permission already granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
        checkEditor(IncomingFlashActivity.class, "config_income_flash", cameraManager);
        checkEditor(DialingFlashActivity.class, "config_dialing_flash", cameraManager);
        checkEditor(SMSFlashActivity.class, "config_sms_flash", cameraManager);
    }

    private void checkEditor(Class<? extends Activity> type, String key, CameraManager cameraManager) {
        FlashBean stored = new FlashBean(key);
        stored.setOpen(true);
        stored.setFlashTime(12);
        stored.setIntervalTime(400);
        stored.setFlashQty(100);
        // Stored as flash time 12 s, interval 400 ms and count 100, so the load checks below can
        // tell each field apart.
        CallFlashHelper.setFlashConfig(app, key, stored);

        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        Activity activity = controller.get();
        assertTrue(key, ((Switch) activity.findViewById(R.id.switch_income_flash)).isChecked());
        assertEquals(key, 12, bar(activity, R.id.seekbar_flash_time).getProgress());
        // An interval of 400 ms shows as progress 4, one step per 100 ms.
        assertEquals(key, 4, bar(activity, R.id.seekbar_interval_time).getProgress());
        // A count of 100 is shown as "Unlimited" rather than as a number.
        assertEquals(key, "Unlimited", ((TextView) activity.findViewById(R.id.flash_qty_value)).getText().toString());

        activity.findViewById(R.id.btn_preview).performClick();
        // The preview's torch work is posted, so the looper must run before the torch is read.
        shadowOf(getMainLooper()).idle();
        assertTrue(key, shadowOf(cameraManager).getTorchMode("0"));

        // The flash time has a floor of 3, and its label shows the clamped value.
        bar(activity, R.id.seekbar_flash_time).setProgress(1);
        // Progress 1 would mean 1 s, but the label reads 3 s.
        assertEquals(key, "3 s", ((TextView) activity.findViewById(R.id.flash_time_value)).getText().toString());
        // Values above the floor are kept as they are: 20 is saved as 20.
        bar(activity, R.id.seekbar_flash_time).setProgress(20);
        bar(activity, R.id.seekbar_interval_time).setProgress(5);
        bar(activity, R.id.seekbar_flash_qty).setProgress(7);
        activity.findViewById(R.id.btn_save).performClick();
        assertTrue(key, activity.isFinishing());
        controller.pause();
        // The torch is checked only after pause, since Save only finishes the activity.
        assertFalse(key, shadowOf(cameraManager).getTorchMode("0"));

        FlashBean saved = CallFlashHelper.getFlashConfig(app, key);
        assertTrue(key, saved.isOpen());
        assertEquals(key, 20, saved.getFlashTime());
        // Progress 5 is saved as 500 ms, the same 100 ms per step used on load.
        assertEquals(key, 500, saved.getIntervalTime());
        assertEquals(key, 7, saved.getFlashQty());
    }

    private static SeekBar bar(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
