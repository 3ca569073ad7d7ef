/*
 * Opens ScreenFlashActivity and covers its full flow: the switch goes through the
 * overlay-permission dialog and the system settings result, the preview overlay is toggled through
 * the floating-window library, three bars and two colour pickers are changed, and the
 * ScreenFlashBean saved under "config_screen_flash" is read back after pause. Whether the
 * permission is held comes from ShadowSettings.setCanDrawOverlays, checked when the settings
 * screen returns; the result code sent back is RESULT_CANCELED in both rounds. Each test starts
 * from resetStatics, which empties the library's static float map and moves the click helper's
 * last click time back.
 */
package cn.drabevex.callflash.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.ScreenFlashBean;
import cn.drabevex.callflash.uitls.CallFlashHelper;
import cn.drabevex.callflash.uitls.FloatUtils;
import cn.drabevex.easyandroid.util.ClickUtils;
import cn.drabevex.easyfloat.EasyFloat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screen flash settings (job 6): the switch behind the overlay permission, the preview overlay,
 * the colour pickers and bars, all saved on pause.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenFlashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetStatics() throws Exception {
        // EasyFloat keeps its shown floats in a static map across tests.
        Field floats = EasyFloat.class.getDeclaredField("FLOAT_VIEWS");
        // The map field is private and static, so it must be made accessible and read with a null
        // instance.
        floats.setAccessible(true);
        ((Map<?, ?>) floats.get(null)).clear();
        // A last click time far in the past keeps clicks from earlier tests from counting against
        // the first click here.
        FlashSettingActivityTest.setStatic(ClickUtils.class, "sLastClickTime", -1000L);
    }

    @Test
    public void switchOn_asksForOverlayPermission_deniedTurnsOff_grantedTurnsOn() {
        // The intent is the one the main screen's button sends, so the activity sees the same
        // extras as in use.
        Intent intent = FlashSettingActivityTest.openFromMain(R.id.btn_screen_flash);
        ActivityController<ScreenFlashActivity> controller = Robolectric.buildActivity(ScreenFlashActivity.class, intent).setup();
        ScreenFlashActivity activity = controller.get();
        Switch sw = activity.findViewById(R.id.switch_screen_flash);
        // The permission is denied before the first tap, so tapping the switch goes through the
        // dialog.
        ShadowSettings.setCanDrawOverlays(false);

        // The user returns from the overlay settings without granting: the switch goes off.
        returnFromOverlaySettings(activity, sw);
        assertFalse(sw.isChecked());
        assertFalse(activity.findViewById(R.id.seekbar_width).isEnabled());

        // The second round starts with the switch off, as the denied round left it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowSettings.setCanDrawOverlays(true);
        returnFromOverlaySettings(activity, sw);
        assertTrue(sw.isChecked());
        assertTrue(activity.findViewById(R.id.seekbar_width).isEnabled());

        controller.pause();
        // The switch state reaches storage only through pause.
        assertTrue(CallFlashHelper.getScreenFlashConfig(app, "config_screen_flash").isOpen());
    }

    @Test
    public void previewOverlay_coloursAndBars_savedOnPause() {
        // Because the permission is already granted, the switch tap below shows no dialog.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<ScreenFlashActivity> controller =
                Robolectric.buildActivity(ScreenFlashActivity.class, new Intent(app, ScreenFlashActivity.class)).setup();
        ScreenFlashActivity activity = controller.get();

        // With the permission held, switching on shows the overlay at once; preview toggles it.
        activity.findViewById(R.id.switch_screen_flash).performClick();
        assertTrue(FloatUtils.isShow());
        // The overlay is fetched by its tag so the test can check it is really added to the window
        // manager, not only flagged as shown.
        View overlay = EasyFloat.getFloatView(FloatUtils.TAG_SCREEN_FLOAT);
        assertTrue(windowViews().contains(overlay));
        activity.findViewById(R.id.btn_preview).performClick();
        assertFalse(FloatUtils.isShow());
        // Hiding the preview also removes the view from the window manager.
        assertFalse(windowViews().contains(overlay));
        activity.findViewById(R.id.btn_preview).performClick();
        assertTrue(FloatUtils.isShow());

        // Bars while the preview shows: width 10 + 5p, angle 20 + 10p, speed (10 - p) * 300 + 500.
        ((SeekBar) activity.findViewById(R.id.seekbar_width)).setProgress(4);
        ((SeekBar) activity.findViewById(R.id.seekbar_angle)).setProgress(3);
        ((SeekBar) activity.findViewById(R.id.seekbar_speed)).setProgress(9);

        // Colour 1 keeps the picker's white, colour 2 drops blue to get yellow.
        pickColour(activity, R.id.flash_color_1, -1);
        // Index 2 is the blue bar; white with blue at 0 gives yellow, which the swatch then shows.
        pickColour(activity, R.id.flash_color_2, 2);
        assertEquals(Color.YELLOW, ((ColorDrawable) activity.findViewById(R.id.flash_color_2).getBackground()).getColor());

        controller.pause();
        // Pause hides the preview overlay as well as saving.
        assertFalse(FloatUtils.isShow());
        ScreenFlashBean saved = CallFlashHelper.getScreenFlashConfig(app, "config_screen_flash");
        assertTrue(saved.isOpen());
        // From the bars above: width 10 + 5×4 = 30, angle 20 + 10×3 = 50, speed (10 − 9)×300 + 500
        // = 800.
        assertEquals(30, saved.getWidth());
        assertEquals(50, saved.getAngle());
        assertEquals(800, saved.getSpeed());
        assertEquals(Color.WHITE, saved.getColor1());
        assertEquals(Color.YELLOW, saved.getColor2());
    }

    /** Taps the switch on, takes the dialog to the overlay settings and comes back from them. */
    private static void returnFromOverlaySettings(ScreenFlashActivity activity, Switch sw) {
        sw.performClick();
        // Idling after each step lets the dialog show, the settings activity get queued and the
        // result be handled before the next step.
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The request comes from the for-result queue so receiveResult can route the answer back
        // to that request.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the picker behind the swatch, zeroes one of its red/green/blue bars (or none) and taps OK. */
    private static void pickColour(ScreenFlashActivity activity, int swatch, int zeroBar) {
        activity.findViewById(swatch).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (zeroBar >= 0) {
            // The picker is the first child of the dialog's custom frame, and its bars start at
            // child 1, hence zeroBar + 1: 0 red, 1 green, 2 blue.
            ViewGroup picker = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
            ((SeekBar) picker.getChildAt(zeroBar + 1)).setProgress(0);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private java.util.List<View> windowViews() {
        // The shadow window manager lists the views currently added, which shows whether the
        // overlay is attached.
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }
}
