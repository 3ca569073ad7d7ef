package cn.drabevex.callflash.uitls;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.drabevex.callflash.entity.AppInfo;
import cn.drabevex.callflash.entity.CommonConfig;
import cn.drabevex.callflash.entity.FlashBean;
import cn.drabevex.callflash.entity.ScreenFlashBean;
import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.gson.GsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stores the flash, screen-flash and common settings as JSON in preferences, and answers the
 * device questions the settings depend on (ringer, call, time, battery, orientation, apps).
 */
public class CallFlashHelper {
    private static final String KEY_COMMON_CONFIG = "config_common";

    /**
     * Never returns null. Nothing stored, bad JSON or a null parse all give new FlashBean(key).
     */
    public static FlashBean getFlashConfig(Context context, String key) {
        FlashBean config = read(context, key, FlashBean.class);
        return config != null ? config : new FlashBean(key);
    }

    /**
     * Writes under the same key that getFlashConfig reads.
     */
    public static void setFlashConfig(Context context, String key, FlashBean config) {
        PreferencesUtils.set(context, key, GsonUtils.toJson(config));
    }

    public static ScreenFlashBean getScreenFlashConfig(Context context, String key) {
        ScreenFlashBean config = read(context, key, ScreenFlashBean.class);
        return config != null ? config : new ScreenFlashBean(context);
    }

    public static void setScreenFlashConfig(Context context, String key, ScreenFlashBean config) {
        PreferencesUtils.set(context, key, GsonUtils.toJson(config));
    }

    /**
     * Kept under "config_common".
     */
    public static CommonConfig getCommonConfig(Context context) {
        CommonConfig config = read(context, KEY_COMMON_CONFIG, CommonConfig.class);
        return config != null ? config : new CommonConfig();
    }

    public static void setCommonConfig(Context context, CommonConfig config) {
        PreferencesUtils.set(context, KEY_COMMON_CONFIG, GsonUtils.toJson(config));
    }

    /**
     * The bean kept as JSON under the key, or null when nothing or unreadable JSON is stored.
     */
    private static <T> T read(Context context, String key, Class<T> type) {
        String json = PreferencesUtils.get(context, key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, type);
        } catch (Exception e) {
            LogUtils.e(e, e.getMessage());
            return null;
        }
    }

    /**
     * False when the common settings forbid flashing now: muted or vibrating with the mute option
     * on, a call off hook with the during-call option on, a time outside the run-time window, or a
     * battery level below the stop level. True otherwise.
     */
    public static boolean isFlashingByCommonSetting(Context context) {
        CommonConfig config = getCommonConfig(context);

        // 不打扰
        if (config.isMuteFlash()) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int ringerMode = audioManager.getRingerMode();
            if (ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                return false;
            }
        }

        // 通话
        if (config.isOnCallFlash()) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
                return false;
            }
        }

        // 运行时间
        // Equal start and end mean all day. CommonSettingActivity rejects an end before the start,
        // so the window never crosses midnight, and both ends are included.
        if (!config.getRunTimeStart().equals(config.getRunTimeEnd())) {
            Calendar calendar = Calendar.getInstance();
            int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
            if (now < getMinutes(config.getRunTimeStart()) || now > getMinutes(config.getRunTimeEnd())) {
                return false;
            }
        }

        // 电量
        // The battery state is the sticky ACTION_BATTERY_CHANGED broadcast. Without one the level
        // is unknown and does not stop the flash.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (level >= 0 && scale > 0 && level * 100 / scale < config.getStopBatteryLevel()) {
                return false;
            }
        }
        return true;
    }

    /**
     * "HH:mm" to minutes after midnight, e.g. "08:30" gives 510.
     */
    private static int getMinutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Opens the system prompt that lets the user exempt this app from battery optimization.
     */
    public static void requestIgnoreBatteryOptimizations(Context context) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * The installed apps with label, package name and icon, in PackageManager order. With
     * filterSystemApp set, apps flagged as system apps are left out, so the list holds only the
     * apps the user installed.
     */
    public static List<AppInfo> getAllAppInfo(Context context, boolean filterSystemApp) {
        PackageManager packageManager = context.getPackageManager();
        List<AppInfo> appInfos = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            if (filterSystemApp && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
            appInfos.add(new AppInfo(packageManager.getApplicationLabel(info).toString(), info.packageName, packageManager.getApplicationIcon(info)));
        }
        return appInfos;
    }
}
