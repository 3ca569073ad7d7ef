/*
 * Long-running service that links call-state changes and phone shakes to the camera flash and the
 * floating screen-flash window. onCreate stores the instance in a static field and builds a
 * call-state listener. Its ringing and dialing callbacks start the flash effects when both the
 * per-event config and the common settings allow it, and its hang-up and answer callbacks stop
 * them. onCreate also takes a partial wake lock when permitted and registers a shake listener when
 * the policy value is 1. onStartCommand promotes the service to the foreground and registers the
 * call-state listener, and onDestroy undoes each of these steps.
 */
package cn.drabevex.callflash.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import cn.drabevex.callflash.entity.CommonConfig;
import cn.drabevex.callflash.entity.FlashBean;
import cn.drabevex.callflash.uitls.CallFlashHelper;
import cn.drabevex.callflash.uitls.CustomPhoneStateListener;
import cn.drabevex.callflash.uitls.FlashUtils;
import cn.drabevex.callflash.uitls.FloatUtils;
import cn.drabevex.callflash.uitls.NotificationUtil;
import cn.drabevex.callflash.uitls.SensorTool;
import cn.drabevex.easyandroid.easypermission.EasyPermission;
import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.PolicyAgreementUtils;

public class CoreService extends Service {
    public final static int ID = -1082173962;

    private CustomPhoneStateListener mPhoneStateListener;
    private FlashUtils mFlashUtils;
    private PowerManager.WakeLock mWakeLock;
    private TelephonyManager mTelephonyManager;

    /**
     * Set in onCreate and cleared in onDestroy, so a non-null value means an instance exists that
     * has not yet been destroyed; isStart and getInstance read it, and several callbacks use it as
     * their Context.
     */
    private static CoreService mService;
    /**
     * Records whether the last onStartCommand took the foreground path; it stays false until the
     * first start command arrives.
     */
    private boolean mIsStartForeground = false;

    /**
     * Returns the running instance, or null before onCreate and after onDestroy.
     */
    public static CoreService getInstance() {
        if (isStart()) {
            return mService;
        }
        return null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mService = this;
        mFlashUtils = FlashUtils.getInstance(this);
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The listener is only built here; it receives no call-state events until
        // addPhoneStateListener registers it from onStartCommand.
        mPhoneStateListener = new CustomPhoneStateListener(new CustomPhoneStateListener.PhoneListener() {
            @Override
            public void off(String phoneNumber) {
                // On hang-up, the camera flash is stopped and the floating window is dismissed,
                // whichever event started them.
                mFlashUtils.closeFlash();
                FloatUtils.dismiss();
            }

            @Override
            public void income(String phoneNumber) {
                // Each event type reads its own config key, so incoming and outgoing calls can be
                // enabled separately; the open flag and the common-setting check must both pass
                // before anything flashes.
                FlashBean config = CallFlashHelper.getFlashConfig(CoreService.this, "config_income_flash");
                if (config.isOpen() && CallFlashHelper.isFlashingByCommonSetting(mService)) {
                    mFlashUtils.openFlash(config);
                    FlashUtils.screenFlash(CoreService.this, "config_income_flash");
                }
            }

            @Override
            public void dialing(String phoneNumber) {
                FlashBean config = CallFlashHelper.getFlashConfig(CoreService.this, "config_dialing_flash");
                if (config.isOpen() && CallFlashHelper.isFlashingByCommonSetting(mService)) {
                    mFlashUtils.openFlash(config);
                    FlashUtils.screenFlash(CoreService.this, "config_dialing_flash");
                }
            }

            @Override
            public void answer(String phoneNumber) {
                // Answering the call ends the effects the same way a hang-up does.
                mFlashUtils.closeFlash();
                FloatUtils.dismiss();
            }
        });

        LogUtils.e("Service启动");

        // The wake lock is taken only when this permission check passes; otherwise mWakeLock stays
        // null, which onDestroy checks before releasing it.
        if (EasyPermission.hasPermissions(this, Manifest.permission.WAKE_LOCK)) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen is off, and the class
            // name serves as its tag.
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, CoreService.class.getName());
            mWakeLock.acquire();
        }

        // Shake detection is registered only when the agreement value is exactly 1; onDestroy
        // repeats this check to decide whether to remove it.
        if (PolicyAgreementUtils.getPolicyAgreementAllow(mService) == 1) {
            SensorTool.setShakeListener(this, new SensorTool.ShakeListener() {
                @Override
                public void onShake() {
                    LogUtils.e("摇一摇");
                    CommonConfig config = CallFlashHelper.getCommonConfig(mService);
                    // The common config is read again on every shake rather than cached, so a
                    // change in the settings screen applies to the next shake.
                    if (config.isYaoHuangStop()) {
                        mFlashUtils.closeFlash();
                        FloatUtils.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Subscribes mPhoneStateListener to call-state changes and toggles the notification listener
     * service; onStartCommand calls this on each start that passes its version or permission
     * check.
     */
    public void addPhoneStateListener() {
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        NotificationUtil.toggleNotificationListenerService(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (NotificationUtil.isNotificationPostEnable(CoreService.this)) {
                try {
                    // The media-playback foreground type is passed explicitly; an exception thrown
                    // here is logged rather than ending the start command.
                    startForeground(NotificationUtil.NOTIFICATION_ID, NotificationUtil.createForegroundNotification(CoreService.this), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                } catch (Exception e) {
                    LogUtils.e(e, e.getMessage());
                }
                mIsStartForeground = true;
            } else {
                mIsStartForeground = false;
            }
        } else {
            // Below API 33 the service is always promoted, without passing a foreground type.
            startForeground(NotificationUtil.NOTIFICATION_ID, NotificationUtil.createForegroundNotification(CoreService.this));
            mIsStartForeground = true;
        }

        // Below API 30 the listener is registered with no permission check; from API 30 on,
        // READ_PHONE_STATE must already be granted, or this start skips registration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || EasyPermission.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            addPhoneStateListener();
        }
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static instance makes isStart return false and getInstance return null from
        // this point.
        mService = null;
        stopForeground(true);
        // LISTEN_NONE stops the call-state callbacks that addPhoneStateListener started.
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);

        if (mWakeLock != null) {
            mWakeLock.release();
        }

        if (PolicyAgreementUtils.getPolicyAgreementAllow(this) == 1) {
            SensorTool.removeShakeListener();
        }
    }

    public static boolean isStart() {
        return mService != null;
    }

    public boolean isStartForeground() {
        return mIsStartForeground;
    }
}
