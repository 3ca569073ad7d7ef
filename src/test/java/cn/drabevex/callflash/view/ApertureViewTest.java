package cn.drabevex.callflash.view;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 13: the overlay's ApertureView turns one circle per set duration, and stops with its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ApertureViewTest {

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void builtInCodeItTurnsAtTheSetDurationAndStopsWhenClosed() {
        // A frame only when the clock moves, so the endless rotation can be followed step by step.
        ShadowChoreographer.setPaused(true);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        List<Integer> angles = new ArrayList<>();
        ApertureView view = new ApertureView(controller.get()) {
            @Override
            public void setMCurrentSpeed(float angle) {
                angles.add(Math.round(angle));
                super.setMCurrentSpeed(angle);
            }
        };
        view.setDuration(1000);
        controller.get().setContentView(view);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The first frame starts the turn; the next four, 100 ms apart, bring it to 4 * 36 degrees.
        assertEquals(144, (int) angles.get(angles.size() - 1));

        controller.pause().stop().destroy();
        angles.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("no turning once the screen is closed", angles.isEmpty());
    }
}
