package cn.drabevex.callflash.uitls;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Detects shaking with the accelerometer. Only one listener is registered at a time; setting a new
 * one removes the previous one.
 */
public class SensorTool {
    /**
     * Acceleration beyond gravity, in m/s², that counts as a shake.
     */
    private static final float SHAKE_THRESHOLD = 12f;
    /**
     * At most one shake is reported per second, so one shaking motion gives one callback.
     */
    private static final long SHAKE_INTERVAL = 1000;

    private static SensorManager mSensorManager;
    private static SensorEventListener mSensorEventListener;

    public static void setShakeListener(Context context, ShakeListener shakeListener) {
        removeShakeListener();
        mSensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new SensorEventListener() {
            // Starts one interval back, so the first shake is reported at once.
            private long mLastShakeTime = -SHAKE_INTERVAL;

            @Override
            public void onSensorChanged(SensorEvent event) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // At rest the magnitude is about one g, so only the part beyond gravity counts.
                double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
                if (acceleration < SHAKE_THRESHOLD) return;
                long now = SystemClock.elapsedRealtime();
                if (now - mLastShakeTime < SHAKE_INTERVAL) return;
                mLastShakeTime = now;
                shakeListener.onShake();
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        // Without an accelerometer the sensor is null, and registerListener only returns false.
        mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public static void removeShakeListener() {
        if (mSensorManager != null && mSensorEventListener != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        mSensorEventListener = null;
    }

    public interface ShakeListener {
        void onShake();
    }
}
