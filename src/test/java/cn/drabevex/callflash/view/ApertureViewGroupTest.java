/*
 * These tests check ApertureViewGroup under Robolectric, using anonymous subclasses that record
 * every angle passed to setMCurrentSpeed. The first test checks the padding, the outline clipping,
 * that rotation waits for measure and layout, and that the angles follow elapsed time at 360
 * degrees per 3000 ms. The second test pauses the Choreographer so frames come only when the clock
 * moves. It checks that drawing rotates the sweeps but not the middle fill, and that rotation
 * stops once the activity is destroyed. RotationCanvas follows the canvas rotation through save
 * and restore.
 */
package cn.drabevex.callflash.view;

import android.app.Activity;
import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import cn.drabevex.easyandroid.util.res.DimenUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 15: ApertureViewGroup insets its children by half the border and, once it has a size, turns
 * its colour sweeps one full circle per duration (3000 ms by default).
 */
@RunWith(RobolectricTestRunner.class)
public class ApertureViewGroupTest {

    @After
    public void tearDown() {
        // The paused flag is static Robolectric state, so it is reset here to keep the second
        // test's pause from reaching later tests.
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void insetsChildrenByHalfTheBorderAndTurnsOnceLaidOut() {
        Application app = RuntimeEnvironment.getApplication();
        // Each angle the rotation sets, with the clock at that moment.
        List<long[]> turns = new ArrayList<>();
        ApertureViewGroup group = new ApertureViewGroup(app, Robolectric.buildAttributeSet().build()) {
            @Override
            public void setMCurrentSpeed(float angle) {
                turns.add(new long[]{SystemClock.uptimeMillis(), Math.round(angle)});
                super.setMCurrentSpeed(angle);
            }
        };
        // The border is 20 dp and the padding is half of it in pixels. For example, at density 1
        // this is 20 px, giving 10.
        int half = DimenUtils.dp2px(app, 20f) / 2;
        assertEquals(half, group.getPaddingLeft());
        assertEquals(half, group.getPaddingBottom());
        assertTrue(group.getClipToOutline());

        // The group is not yet measured, so time passing must not produce any angle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("no turning before it has a size", turns.isEmpty());

        // A child is added only so its position can show the inset.
        group.addView(new View(app));
        group.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, 400, 400);
        // The child sits half a border in from the group's edge.
        assertEquals(half, group.getChildAt(0).getLeft());

        // Robolectric runs the animation frames on its own clock: one turn takes 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Times are taken from the first recorded frame, so each cycle is measured from the start
        // of rotation.
        long start = turns.get(0)[0];
        for (long[] turn : turns) {
            // The expected angle is elapsed time modulo 3000, scaled to 360. For example, 750 ms
            // gives 750 * 360 / 3000 = 90. The tolerance of 2 degrees covers frame timing and
            // rounding, and 360 is allowed for a frame at the very end of a cycle.
            long expected = (turn[0] - start) % 3000 * 360 / 3000;
            assertTrue("angle " + turn[1] + " at " + (turn[0] - start) + " ms", Math.abs(turn[1] - expected) <= 2 || turn[1] == 360);
        }
        // Many small steps show a continuous animation rather than a few jumps.
        assertTrue(turns.size() > 100);
    }

    @Test
    public void builtInCodeItTurnsOnlyItsSweepsAndStopsWhenClosed() {
        // A frame only when the clock moves, so the endless rotation can be followed step by step.
        ShadowChoreographer.setPaused(true);
        // setup moves the activity through create, start and resume, so setContentView below
        // attaches and lays out the group.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        List<Float> angles = new ArrayList<>();
        ApertureViewGroup group = new ApertureViewGroup(controller.get()) {
            @Override
            public void setMCurrentSpeed(float angle) {
                angles.add(angle);
                super.setMCurrentSpeed(angle);
            }
        };
        controller.get().setContentView(group);
        // With the Choreographer paused, each clock step gives a frame, so three steps give the
        // rotation time to start.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse("turns once laid out", angles.isEmpty());

        // The sweeps turn; the middle fill is drawn straight.
        group.setMCurrentSpeed(90f);
        RotationCanvas canvas = new RotationCanvas();
        // dispatchDraw is called directly with the recording canvas, after the sweep angle has
        // been set to 90.
        group.dispatchDraw(canvas);
        // Zero with no tolerance also fails if drawRoundRect never ran, since fillAngle starts as
        // NaN.
        assertEquals(0f, canvas.fillAngle, 0f);

        // Angles are cleared only after destroy, so only angles set later count. The two steps
        // give any remaining frame a chance to run.
        controller.pause().stop().destroy();
        angles.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("no turning once the screen is closed", angles.isEmpty());
    }

    /** Follows the rotation that drawing is under, and keeps the one the middle fill was drawn at. */
    static class RotationCanvas extends Canvas {
        /**
         * Holds the angle saved at each save, so restore can return to it, as Canvas save and
         * restore do.
         */
        private final Deque<Float> saved = new ArrayDeque<>();
        private float angle;
        float fillAngle = Float.NaN;

        @Override
        public void rotate(float degrees) {
            // Rotations add up until a restore takes the angle back.
            angle += degrees;
        }

        @Override
        public int save() {
            saved.push(angle);
            return saved.size();
        }

        @Override
        public void restore() {
            angle = saved.pop();
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            // Keeps the angle in force when the fill is drawn; nothing is actually drawn.
            fillAngle = angle;
        }
    }
}
