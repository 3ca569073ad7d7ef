/*
 * CoreService is driven through simulated call states, and the torch of camera "0" shows whether
 * it is flashing. Each test starts from cleared static singletons, a fake camera, and media that
 * reports ten minutes of playback with no preparation delay. READ_PHONE_STATE is granted and the
 * incoming flash config is open. The service is not started directly: MainActivity is opened, the
 * service intent it starts is caught, and a controller builds the service from that intent. One
 * test feeds a call-state sequence to CustomPhoneStateListener alone.
 */
package cn.drabevex.callflash.service;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.CommonConfig;
import cn.drabevex.callflash.entity.FlashBean;
import cn.drabevex.callflash.ui.MainActivity;
import cn.drabevex.callflash.uitls.CallFlashHelper;
import cn.drabevex.callflash.uitls.CustomPhoneStateListener;
import cn.drabevex.callflash.uitls.FlashUtils;
import cn.drabevex.callflash.uitls.MediaPlayerUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 11: the service that MainActivity starts flashes for ringing and dialling under their own
 * configs and the common settings; answering, hanging up and (with that option) shaking stop it.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CameraManager cameraManager = app.getSystemService(CameraManager.class);
    private final TelephonyManager telephonyManager = app.getSystemService(TelephonyManager.class);
    /**
     * Set only by startFromMainActivity, so it stays null in the test that never starts the
     * service.
     */
    private ServiceController<CoreService> service;

    @Before
    public void setUp() throws Exception {
        // Cleared before as well as after, so a test never reuses an engine built during an
        // earlier test.
        resetSingletons();
        // Camera "0" is the one torch() reads.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // MediaInfo(600000, 0) gives every source a duration of 600000 ms and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Only the incoming flash is open at the start, and the dialling config stays closed until
        // the first test opens it.
        open("config_income_flash");
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        resetSingletons();
    }

    @Test
    public void ringingAndDiallingFlashUnderTheirConfigsAndAnswerOrHangUpStops() {
        startFromMainActivity(false);

        call(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(torch());
        call(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse("answer stops it", torch());
        // A further second of main-looper time shows that the flash does not restart after the
        // stop.
        idle(1000);
        assertFalse(torch());

        call(TelephonyManager.CALL_STATE_IDLE);
        // Going off hook from idle, with no ringing before it, counts as dialling, and the
        // dialling config is still closed.
        call(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse("dialling config is closed", torch());
        call(TelephonyManager.CALL_STATE_IDLE);
        open("config_dialing_flash");
        call(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(torch());
        call(TelephonyManager.CALL_STATE_IDLE);
        assertFalse("hang-up stops it", torch());
        idle(1000);
        assertFalse(torch());

        // The common settings can forbid it: mute option on and the ringer silent.
        CommonConfig common = new CommonConfig();
        common.setMuteFlash(true);
        CallFlashHelper.setCommonConfig(app, common);
        // With the mute option on, a silent ringer makes isFlashingByCommonSetting return false,
        // so ringing does not light the torch.
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        call(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(torch());
    }

    @Test
    public void offHookAfterRingingIsAnAnswerOtherwiseDialling() {
        List<String> calls = new ArrayList<>();
        // The proxy stands in for the listener's callbacks and records the name of each call in
        // order.
        CustomPhoneStateListener listener = new CustomPhoneStateListener((CustomPhoneStateListener.PhoneListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{CustomPhoneStateListener.PhoneListener.class},
                (proxy, method, args) -> calls.add(method.getName())));
        // The trace runs as follows: 2 from the start gives dialing, 1 gives income, 2 right after
        // ringing gives answer, and a second 2 gives dialing again. After that, 0 gives off, 1
        // gives income, 0 after ringing gives off, and 2 gives dialing.
        for (int state : new int[]{2, 1, 2, 2, 0, 1, 0, 2}) { // 0 idle, 1 ringing, 2 off hook
            listener.onCallStateChanged(state, "123");
        }
        assertEquals(List.of("dialing", "income", "answer", "dialing", "off", "income", "off", "dialing"), calls);
    }

    @Test
    public void shakeStopsTheFlashOnlyWithTheShakeOption() {
        SensorManager sensorManager = app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is registered with the sensor manager, so SensorTool's
        // getDefaultSensor lookup finds a sensor to listen to.
        shadowOf(sensorManager).addSensor(accelerometer);
        startFromMainActivity(true);
        call(TelephonyManager.CALL_STATE_RINGING);

        // A z of 30 gives 30 − 9.81 ≈ 20.2 m/s² beyond gravity, which is over SensorTool's
        // threshold of 12. Without the shake option the torch still goes off at 300 ms and comes
        // back on at 600 ms.
        shake(sensorManager, accelerometer, 30f);
        idle(300);
        assertFalse(torch());
        idle(300);
        assertTrue("still blinking without the option", torch());

        CommonConfig common = new CommonConfig();
        common.setYaoHuangStop(true);
        CallFlashHelper.setCommonConfig(app, common);
        // 300 + 300 + 600 = 1200 ms have passed since the first shake, which is past SensorTool's
        // 1000 ms interval, so the next shake can be reported.
        idle(600); // one second after the last shake
        // A z of 15 gives about 5.2 m/s² beyond gravity, below the threshold of 12, so no shake is
        // reported.
        shake(sensorManager, accelerometer, 15f);
        assertTrue("a gentle move is no shake", torch());
        // Now that the option is stored, a shake of about 20.2 m/s² stops the flash, and it stays
        // off through the following second.
        shake(sensorManager, accelerometer, 30f);
        assertFalse(torch());
        idle(1000);
        assertFalse(torch());
    }

    /** Opens MainActivity (agreeing to the policy from an entry button if asked) and runs the service its resume starts. */
    private void startFromMainActivity(boolean agree) {
        // setup() runs the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (agree) {
            main.findViewById(R.id.btn_incoming_flash).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        }
        // Robolectric records the service start without running the service, so the service is
        // built by hand from the recorded intent.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(CoreService.class.getName(), intent.getComponent().getClassName());
        // startCommand(0, 1) delivers the intent with flags 0 and startId 1.
        service = Robolectric.buildService(CoreService.class, intent).create().startCommand(0, 1);
        // Idling the main looper runs the work the service posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(String key) {
        FlashBean bean = CallFlashHelper.getFlashConfig(app, key);
        bean.setOpen(true);
        CallFlashHelper.setFlashConfig(app, key, bean);
    }

    private void call(int state) {
        // The shadow passes the new state to registered listeners, and idling the main looper
        // delivers it.
        shadowOf(telephonyManager).setCallState(state, "10086");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void shake(SensorManager sensorManager, Sensor sensor, float z) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{0f, 0f, z}).setTimestamp(1).build());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private boolean torch() {
        return shadowOf(cameraManager).getTorchMode("0");
    }

    /** The flash engine keeps its first context in static singletons; each test starts afresh. */
    public static void resetSingletons() throws Exception {
        // In each of the two classes, only a static field whose type is the class itself is
        // cleared.
        for (Class<?> type : new Class<?>[]{FlashUtils.class, MediaPlayerUtil.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }
}
