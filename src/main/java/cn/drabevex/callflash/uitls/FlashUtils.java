/*
 * Blinks the camera torch and shows a full-screen overlay flash, both steered by app settings.
 * openFlash stops any running blink, may start looping audio, then runs a CountDownTimer whose
 * ticks toggle the torch. closeFlash cancels that timer, resets the tick count, pauses the audio,
 * turns the torch off and dismisses the overlay. The shared instance keeps a torch-state flag, so
 * open and close skip calls that would not change it. The static screenFlash separately decides,
 * from the screen-flash config, whether the overlay may show for a given event type.
 */
package cn.drabevex.callflash.uitls;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.CountDownTimer;

import cn.drabevex.callflash.entity.FlashBean;
import cn.drabevex.callflash.entity.ScreenFlashBean;
import cn.drabevex.easyandroid.util.LogUtils;

public class FlashUtils {
    private static FlashUtils mFlashUtils = null;

    private boolean status = false;// 是否点亮闪光灯

    private final CameraManager mCameraManager;

    private Context mContext;

    private CountDownTimer mTimer;

    /**
     * Ticks since the last openFlash. Each tick is one on or off toggle, so two ticks make one
     * blink.
     */
    private long mTimerExecuteQty = 0;

    private FlashUtils(Context context) {
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        mContext = context;
    }

    static public FlashUtils getInstance(Context context) {
        if (mFlashUtils == null) {
            // Only the first call's context is kept; later calls return this instance and ignore
            // their argument.
            mFlashUtils = new FlashUtils(context);
        }
        return mFlashUtils;
    }

    private void open() {
        if (status) return;
        try {
            mCameraManager.setTorchMode("0", true);//打开闪光灯
        } catch (Exception e) {
            LogUtils.e(e, e.getMessage());
            e.printStackTrace();
        }
        // The flag is set even when setTorchMode throws, so after such a failure the next toggle
        // goes to close.
        status = true;
    }

    private void close() {
        if (!status) return;
        try {
            mCameraManager.setTorchMode("0", false);//关闭闪光灯
        } catch (Exception e) {
            LogUtils.e(e, e.getMessage());
            e.printStackTrace();
        }
        status = false;
    }

    private void converse() {
        if (status) {
            close();
        } else {
            open();
        }
    }

    public void openFlash(FlashBean flashBean) {
        // Clears any earlier timer first, so two timers never toggle the torch together and the
        // tick count starts at zero.
        closeFlash();
        if (CallFlashHelper.getCommonConfig(mContext).isPlayAudio()) {
            MediaPlayerUtil.getInstance(mContext).play();
        }
        // Runs for getFlashTime seconds and ticks every getIntervalTime milliseconds. For example,
        // 10 and 500 give about 20 ticks, which is ten on/off blinks.
        mTimer = new CountDownTimer(flashBean.getFlashTime() * 1000L, flashBean.getIntervalTime()) {
            @Override
            public void onTick(long millisUntilFinished) {
                converse();
                mTimerExecuteQty++;
                // A flash count under 100 caps the blinks: with getFlashQty 3 the timer stops
                // after 6 ticks. A count of 100 or more lets it run until onFinish.
                if (flashBean.getFlashQty() < 100 && mTimerExecuteQty >= flashBean.getFlashQty() * 2L) {
                    closeFlash();
                }
            }

            @Override
            public void onFinish() {
                closeFlash();
            }
        };
        mTimer.start();
    }

    public void closeFlash() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimerExecuteQty = 0;
        // Pausing leaves the looping player at its current position; the next play seeks back to
        // 0.
        MediaPlayerUtil.getInstance(mContext).pauseAudio();
        close();
        FloatUtils.dismiss();
    }

    /**
     * The overlay shows only when the config is on, the orientation rule allows it, and the switch
     * for the given type is set. A type string matching none of the checks passes all of them.
     */
    static public void screenFlash(Context context, String type) {
        ScreenFlashBean bean = CallFlashHelper.getScreenFlashConfig(context, "config_screen_flash");
        if (!bean.isOpen()) {
            return;
        }
        // With horizontal flash set, the overlay is skipped whenever the screen is not in
        // portrait.
        if (bean.isHorizontalFlash() && !CallFlashHelper.isScreenOriatationPortrait(context)) {
            LogUtils.e("屏幕闪光-横屏不闪");
            return;
        }
        if ("config_income_flash".equals(type) && !bean.isIncome()) {
            LogUtils.e("屏幕闪光-来电不闪");
            return;
        }
        if ("config_dialing_flash".equals(type) && !bean.isDialine()) {
            LogUtils.e("屏幕闪光-去电不闪");
            return;
        }
        if ("config_sms_flash".equals(type) && !bean.isSMS()) {
            LogUtils.e("屏幕闪光-短信不闪");
            return;
        }
        if ("config_all_flash".equals(type) && !bean.isAll()) {
            LogUtils.e("屏幕闪光-万能不闪");
            return;
        }
        if ("config_qq_flash".equals(type) && !bean.isQQ()) {
            LogUtils.e("屏幕闪光-QQ不闪");
            return;
        }
        if ("config_wx_flash".equals(type) && !bean.isWX()) {
            LogUtils.e("屏幕闪光-WX不闪");
            return;
        }
        if ("config_whatsapp_flash".equals(type) && !bean.isWhatsApp()) {
            LogUtils.e("屏幕闪光-WhatsAPP不闪");
            return;
        }
        if ("config_messenger_flash".equals(type) && !bean.isMessenger()) {
            LogUtils.e("屏幕闪光-Messenger不闪");
            return;
        }
        if ("config_twitter_flash".equals(type) && !bean.isTwitter()) {
            LogUtils.e("屏幕闪光-Twitter不闪");
            return;
        }
        if ("config_instagram_flash".equals(type) && !bean.isInstagram()) {
            LogUtils.e("屏幕闪光-Instagram不闪");
            return;
        }
        FloatUtils.show(context, bean);
    }
}
