/*
 * Tests the LED marquee screen: text sent from the edit box; the direction, speed, size, colour,
 * background and font options; the lock mode; and the ScrollTextView on its own. Settings are read
 * back in two ways: through LEDUitls.getLEDConfig for what was stored, and by reflection on
 * ScrollTextView's private fields for what the view was given. Relaunching the activity without
 * extras checks that the stored config is loaded again. Animations and delayed hides are driven by
 * advancing the main looper clock with idle.
 */
package cn.drabevex.callflash.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.LEDConfig;
import cn.drabevex.callflash.uitls.LEDUitls;
import cn.drabevex.callflash.view.ScrollTextView;
import cn.drabevex.easyandroid.util.res.DimenUtils;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 10: the LED marquee screen, its settings panel, lock and saved options.
 */
@RunWith(RobolectricTestRunner.class)
public class LEDActivityTest {

    @Before
    public void setUp() {
        // ScrollTextView measures on Schedulers.io and observes on the main thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resetting keeps the trampoline handlers from reaching other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void sentTextShowsAndIsSavedWithTheOptions() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_led).performClick();
        // The LED entry starts its screen only after the policy dialog's agree button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LEDActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<LEDActivity> controller = Robolectric.buildActivity(LEDActivity.class, intent).setup();
        LEDActivity led = controller.get();
        // Before any text is sent, the marquee shows the edit hint.
        assertEquals(led.getString(R.string.hint_edit_led_text), scroll(led).getText());

        send(led, "Hello LED");
        assertEquals("Hello LED", scroll(led).getText());
        // Mistake: an empty text is not sent, the shown text stays.
        send(led, "");
        assertEquals("Hello LED", scroll(led).getText());

        // The sent text is stored at once: leaving and coming back keeps it.
        assertEquals("Hello LED", LEDUitls.getLEDConfig(led).getText());
        controller.pause().stop().restart().start().resume();
        assertEquals("Hello LED", scroll(led).getText());

        // Rightward shows the text reversed, however often it is chosen, and leftward undoes it.
        check(led, R.id.radio_scroll_right);
        assertEquals("DEL olleH", scroll(led).getText());
        // Choosing another direction between two rightward picks checks that the text is not
        // reversed twice.
        check(led, R.id.radio_scroll_middle);
        check(led, R.id.radio_scroll_right);
        assertEquals("DEL olleH", scroll(led).getText());
        check(led, R.id.radio_scroll_left);
        assertEquals("Hello LED", scroll(led).getText());

        check(led, R.id.radio_speed_fast);
        LEDConfig config = LEDUitls.getLEDConfig(led);
        assertEquals("Hello LED", config.getText());
        // The fast speed option is stored as 3.
        assertEquals(3, config.getSpeed());
        controller.pause().stop().destroy();

        // Launched with no intent, the screen still restores text and options from the stored
        // config.
        LEDActivity again = Robolectric.buildActivity(LEDActivity.class).setup().get();
        assertEquals("Hello LED", scroll(again).getText());
        assertTrue(((RadioButton) again.findViewById(R.id.radio_speed_fast)).isChecked());
    }

    @Test
    public void settingsPanelOptionsDriveTheViewAndPersist() throws Exception {
        ActivityController<LEDActivity> controller = Robolectric.buildActivity(LEDActivity.class).setup();
        LEDActivity led = controller.get();
        View panel = led.findViewById(R.id.layout_left);
        assertEquals(View.GONE, panel.getVisibility());
        led.findViewById(R.id.btn_setting).performClick();
        // The settings button shows the panel that holds the option radio buttons.
        assertEquals(View.VISIBLE, panel.getVisibility());

        check(led, R.id.radio_scroll_middle);
        check(led, R.id.radio_speed_middle);
        check(led, R.id.radio_text_size_24);
        check(led, R.id.radio_text_color_red);
        check(led, R.id.radio_background_color_blue);
        check(led, R.id.radio_text_style_zcool_happy);

        ScrollTextView view = scroll(led);
        // The middle direction stops the scrolling rather than moving the text.
        assertEquals(true, field(view, "mPauseScroll"));
        // The view's speed and the stored speed differ: the middle option is 10 in the view but
        // saved as 2.
        assertEquals(10, field(view, "mSpeed"));
        // The size option 24 is drawn as 72 sp converted to pixels, three times the stored value
        // of 24.
        assertEquals((float) DimenUtils.sp2px(led, 72f), field(view, "mTextSize"));
        assertEquals(4, field(view, "mLedRadius"));
        assertEquals(Color.RED, field(view, "mTextColor"));
        int blue = ContextCompat.getColor(led, R.color.btn_small_blue);
        assertEquals(blue, field(view, "mBackgroundColor"));
        // The background colour is also applied to the navigation bar.
        assertEquals(blue, led.getWindow().getNavigationBarColor());
        assertEquals("zcool_happy.ttf", field(view, "mFontType"));

        LEDConfig config = LEDUitls.getLEDConfig(led);
        assertEquals(0, config.getDirection());
        assertEquals(2, config.getSpeed());
        assertEquals(24, config.getTextSize());
        // Colours are stored by resource entry name, not as colour ints.
        assertEquals("btn_small_red", config.getColor());
        assertEquals("btn_small_blue", config.getBackground());
        assertEquals("zcool_happy.ttf", config.getFontType());

        // Back closes the open panel first, and only then leaves the screen.
        led.onBackPressed();
        // 300 ms lets the panel's closing animation finish before its visibility is checked.
        idle(300);
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(led.isFinishing());
        controller.pause().stop().destroy();

        LEDActivity again = Robolectric.buildActivity(LEDActivity.class).setup().get();
        // A fresh activity must restore every option set above; the resource entry name labels any
        // failing assertion.
        for (int id : new int[]{R.id.radio_scroll_middle, R.id.radio_speed_middle, R.id.radio_text_size_24,
                R.id.radio_text_color_red, R.id.radio_background_color_blue, R.id.radio_text_style_zcool_happy}) {
            assertTrue(again.getResources().getResourceEntryName(id),
                    ((RadioButton) again.findViewById(id)).isChecked());
        }
        assertEquals(Color.RED, field(scroll(again), "mTextColor"));
    }

    @Test
    public void lockHidesTheControlsUntilUnlocked() {
        LEDActivity led = Robolectric.buildActivity(LEDActivity.class).setup().get();
        ImageView lock = led.findViewById(R.id.btn_lock);
        View edit = led.findViewById(R.id.layout_edit);

        lock.performClick();
        // Locking hides the edit area and swaps in the locked icon.
        idle(300);
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals(R.drawable.ic_locked, shadowOf(lock.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, lock.getVisibility());
        // The lock button fades out 3 s after locking.
        idle(3300);
        assertEquals(View.GONE, lock.getVisibility());

        // While locked, a tap on the screen brings back only the lock button.
        led.findViewById(R.id.layout_control).performClick();
        idle(300);
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(View.GONE, edit.getVisibility());

        lock.performClick();
        idle(300);
        // Unlocking restores the edit area and the open-lock icon.
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals(R.drawable.ic_unlock, shadowOf(lock.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void scrollTextViewBuiltInCodeTakesItsOptionsAndDraws() throws Exception {
        ScrollTextView view = new ScrollTextView(RuntimeEnvironment.getApplication());
        view.setTextSize(48);
        // The colour is passed as a resource id and stored resolved, so btn_small_red comes out as
        // Color.RED.
        view.setTextColor(R.color.btn_small_red);
        view.setFontType("zcool_happy.ttf");
        assertEquals(Color.RED, field(view, "mTextColor"));
        // The view registers itself as a callback of its own surface holder.
        assertTrue(shadowOf(view).getFakeSurfaceHolder().getCallbacks().contains(view));
    }

    private static ScrollTextView scroll(Activity activity) {
        return activity.findViewById(R.id.scrollTextVIew);
    }

    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.edit_text)).setText(text);
        activity.findViewById(R.id.btn_send).performClick();
    }

    private static void check(Activity activity, int id) {
        ((RadioButton) activity.findViewById(id)).setChecked(true);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs everything due by then.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static Object field(Object target, String name) throws Exception {
        // The field is looked up on ScrollTextView itself, so the target must be a ScrollTextView,
        // and a field declared only in a superclass would not be found.
        Field field = ScrollTextView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
