/*
 * Groups small helpers: a sleep that swallows interruption, the real screen size in pixels, and
 * per-window brightness. It also loads and saves an LEDConfig as JSON in preferences under
 * "led_setting_data". getLEDConfig and setLEDConfig are the read and write halves of that one
 * stored record.
 */
package cn.drabevex.callflash.uitls;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import cn.drabevex.callflash.entity.LEDConfig;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.gson.GsonUtils;

public class LEDUitls {
    public static void sleep(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            // Interruption ends the sleep early and is only logged. Catching the exception leaves
            // the thread's interrupt status cleared.
            LogUtils.e(e, e.getMessage());
        }
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics dm = new DisplayMetrics();

        // getRealMetrics measures the whole display, including areas used by system bars, unlike
        // getMetrics.
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    public static LEDConfig getLEDConfig(Context context) {
        String json = PreferencesUtils.get(context, "led_setting_data", "");
        LEDConfig config = null;
        // Empty stored JSON gives a fresh default config. Unparsable JSON or a null parse result
        // falls back to a default too, so a config object is always returned.
        if (TextUtils.isEmpty(json)) {
            config = new LEDConfig(context);
        } else {
            try {
                config = GsonUtils.fromJson(json, LEDConfig.class);
            } catch (Exception e) {
                LogUtils.e(e, e.getMessage());
                config = null;
            }
            if (config == null) config = new LEDConfig(context);
        }
        return config;
    }

    public static void setLEDConfig(Context context, LEDConfig config) {
        PreferencesUtils.set(context, "led_setting_data", GsonUtils.toJson(config));
    }

    public static void setWindowBrightness(EasyActivity activity, float brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // screenBrightness runs from 0 to 1, and a negative value hands control back to the system
        // setting. It affects only this activity's window.
        attributes.screenBrightness = brightness;
        window.setAttributes(attributes);
    }

}
