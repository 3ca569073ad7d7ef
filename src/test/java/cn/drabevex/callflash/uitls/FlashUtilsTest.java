package cn.drabevex.callflash.uitls;

import android.app.Application;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import cn.drabevex.callflash.service.CoreServiceTest;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import cn.drabevex.callflash.entity.CommonConfig;
import cn.drabevex.callflash.entity.FlashBean;
import cn.drabevex.callflash.entity.ScreenFlashBean;
import cn.drabevex.easyfloat.EasyFloat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 13: the flash engine. Torch blink pattern, the sound switch, and the screen overlay with its
 * per-source and orientation checks.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CameraManager cameraManager = app.getSystemService(CameraManager.class);
    private ShadowMediaPlayer player;
    private long startMs;

    @Before
    public void setUp() throws Exception {
        CoreServiceTest.resetSingletons();
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // A player that, like the real one, rejects start() before it is prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            player = shadow;
        });
    }

    @After
    public void tearDown() throws Exception {
        FloatUtils.dismiss();
        CoreServiceTest.resetSingletons();
    }

    @Test
    public void blinksOnAndOffEachIntervalAndStopsAfterTheCount() {
        FlashUtils.getInstance(app).openFlash(flash(30, 300, 2));
        assertTorch(299, true);
        assertTorch(300, false);
        assertTorch(600, true);
        assertTorch(900, false);
        // Two blinks done: nothing turns it on again before the 30 s run would end.
        assertTorch(1200, false);
        assertTorch(31000, false);
    }

    @Test
    public void countOf100HasNoLimitAndOnlyTheDurationStopsIt() {
        // 10 ms ticks for 3 s make 300 ticks, more than the 200 that a count of 100 would allow.
        FlashUtils.getInstance(app).openFlash(flash(3, 10, 100));
        assertTorch(2500, true);
        assertTorch(2510, false);
        assertTorch(2520, true);
        assertTorch(3000, false);
        assertTorch(3500, false);
    }

    @Test
    public void soundPlaysOnlyWhenTheCommonSoundSwitchIsOn() {
        FlashUtils flashUtils = FlashUtils.getInstance(app);
        // As in the app, the first close (the service's idle call state) prepares the player.
        flashUtils.closeFlash();
        shadowOf(Looper.getMainLooper()).idle();

        flashUtils.openFlash(flash(30, 300, 5));
        assertTrue(player.isReallyPlaying());
        // A stopped sound plays again on the next play.
        MediaPlayerUtil.getInstance(app).stop();
        assertFalse(player.isReallyPlaying());
        MediaPlayerUtil.getInstance(app).play();
        assertTrue(player.isReallyPlaying());
        flashUtils.closeFlash();
        assertFalse(player.isReallyPlaying());

        CommonConfig common = CallFlashHelper.getCommonConfig(app);
        common.setPlayAudio(false);
        CallFlashHelper.setCommonConfig(app, common);
        flashUtils.openFlash(flash(30, 300, 5));
        assertFalse(player.isReallyPlaying());
    }

    @Test
    public void overlayFollowsTheMasterPerSourceAndOrientationSwitches() {
        ScreenFlashBean bean = new ScreenFlashBean(app);
        CallFlashHelper.setScreenFlashConfig(app, "config_screen_flash", bean);
        assertFalse("master switch off", shows("config_sms_flash"));

        bean.setOpen(true);
        bean.setIncome(false);
        bean.setWX(false);
        CallFlashHelper.setScreenFlashConfig(app, "config_screen_flash", bean);
        assertFalse(shows("config_income_flash"));
        assertFalse(shows("config_wx_flash"));
        assertTrue(shows("config_qq_flash"));
        assertTrue(shows("config_dialing_flash"));
        // The full-screen overlay stops taking touches after half a second.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) EasyFloat.getFloatView(FloatUtils.TAG_SCREEN_FLOAT).getLayoutParams();
        assertEquals(0, params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        FlashUtils.getInstance(app).closeFlash();
        assertFalse("closing the flash removes it", FloatUtils.isShow());

        // Portrait only by default: no overlay in landscape until that flag is cleared.
        RuntimeEnvironment.setQualifiers("land");
        assertFalse(shows("config_sms_flash"));
        bean.setHorizontalFlash(false);
        CallFlashHelper.setScreenFlashConfig(app, "config_screen_flash", bean);
        assertTrue(shows("config_sms_flash"));
    }

    private boolean shows(String type) {
        FloatUtils.dismiss();
        FlashUtils.screenFlash(app, type);
        return FloatUtils.isShow();
    }

    private static FlashBean flash(int seconds, int intervalMs, int count) {
        FlashBean bean = new FlashBean("config_sms_flash");
        bean.setFlashTime(seconds);
        bean.setIntervalTime(intervalMs);
        bean.setFlashQty(count);
        return bean;
    }

    /** Runs the main looper up to the given time after the first check and reads the torch. */
    private void assertTorch(long atMs, boolean on) {
        if (startMs == 0) {
            startMs = SystemClock.uptimeMillis();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(atMs - (SystemClock.uptimeMillis() - startMs)));
        assertEquals("torch at " + atMs + " ms", on, shadowOf(cameraManager).getTorchMode("0"));
    }
}
