/*
 * Drives the common settings screen under Robolectric: it works the run-time dialog, four
 * switches, the battery seek bar and the further-settings button. It then pauses the activity and
 * reads the stored CommonConfig back through CallFlashHelper to check what was persisted. The
 * setRunTime helper opens the dialog, fills its two TimePickers and presses OK. It returns the
 * dialog so a test can see whether it closed. Each test gets its own activity, because JUnit
 * builds a fresh test instance, and so fresh fields, for every test method.
 */
package cn.drabevex.callflash.ui;

import android.app.Application;
import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.CommonConfig;
import cn.drabevex.callflash.uitls.CallFlashHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8: the common settings screen edits the switches, run time and battery level, saves them
 * on pause, rejects a run time ending before it starts, and opens the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setup() runs create, start and resume, so the views are ready as soon as this field is
     * assigned.
     */
    private final ActivityController<CommonSettingActivity> controller = Robolectric.buildActivity(CommonSettingActivity.class).setup();
    private final CommonSettingActivity activity = controller.get();

    @Test
    public void editsAreSavedOnPauseAndMoreSettingsOpens() {
        // Each switch is tapped once; the assertions below expect three to end on and the audio
        // one to end off, so audio starts out on.
        for (int id : new int[]{R.id.switch_mute, R.id.switch_tonghua, R.id.switch_yaohuang, R.id.switch_audio}) {
            activity.findViewById(id).performClick();
        }
        ((SeekBar) activity.findViewById(R.id.seekbar_battery_level)).setProgress(40);
        // The label tracks the bar as a percentage: progress 40 shows "40%" and is saved as 40.
        assertEquals("40%", text(R.id.text_battery_level_value));
        Dialog dialog = setRunTime(7, 5, 22, 30);
        // A valid range closes the dialog, and the description shows both times zero-padded as
        // HH:mm, with 7 and 5 becoming "07:05".
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.text_setting_run_time_value, "07:05", "22:30"), text(R.id.run_time_desc));

        activity.findViewById(R.id.btn_more_setting).performClick();
        // Only the started intent is checked; the target activity lives in another package and is
        // not launched here.
        assertEquals("cn.drabevex.easyandroid.ui.EasySettingActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Nothing is read from storage before this pause, since the screen saves on pause.
        controller.pause();
        CommonConfig saved = CallFlashHelper.getCommonConfig(app);
        assertTrue(saved.isMuteFlash() && saved.isOnCallFlash() && saved.isYaoHuangStop());
        assertFalse(saved.isPlayAudio());
        assertEquals(40, saved.getStopBatteryLevel());
        assertEquals("07:05", saved.getRunTimeStart());
        assertEquals("22:30", saved.getRunTimeEnd());
    }

    @Test
    public void runTimeEndingBeforeStartIsRejectedAndEqualTimesMeanAllDay() {
        Dialog dialog = setRunTime(10, 0, 9, 30);
        // 10:00 to 09:30 ends before it starts, so the dialog stays open, a toast gives the error
        // and the description keeps its all-day default.
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.text_error_time), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.text_setting_run_time_value_all), text(R.id.run_time_desc));

        setRunTime(8, 0, 8, 0);
        // 08:00 to 08:00 is accepted: the description reads as all day, yet the stored end time
        // stays "08:00" rather than being cleared.
        assertEquals(activity.getString(R.string.text_setting_run_time_value_all), text(R.id.run_time_desc));
        controller.pause();
        assertEquals("08:00", CallFlashHelper.getCommonConfig(app).getRunTimeEnd());
    }

    /** Opens the run-time dialog, sets both pickers and presses OK. */
    private Dialog setRunTime(int startHour, int startMin, int endHour, int endMin) {
        activity.findViewById(R.id.btn_run_time).performClick();
        // getLatestDialog returns the dialog the tap just showed, so this must run right after the
        // click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker start = dialog.findViewById(R.id.timePicker_start);
        TimePicker end = dialog.findViewById(R.id.timePicker_end);
        start.setHour(startHour);
        start.setMinute(startMin);
        end.setHour(endHour);
        end.setMinute(endMin);
        dialog.findViewById(R.id.btn_ok).performClick();
        return dialog;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
