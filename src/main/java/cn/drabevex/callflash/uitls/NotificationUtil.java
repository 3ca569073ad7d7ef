/*
 * Supports notification handling. It builds a foreground notification that opens the app's launch
 * screen when tapped. It checks, opens and toggles notification-listener access for
 * NotificationService, and reports whether the app may post notifications. Listener access is read
 * from the secure setting that lists enabled listeners.
 */
package cn.drabevex.callflash.uitls;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.service.NotificationService;
import cn.drabevex.easyandroid.util.system.PackageManagerUtils;
import cn.drabevex.easyandroid.util.system.PushNotificationUtils;

public class NotificationUtil {
    public static final int NOTIFICATION_ID = 1095;

    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    /**
     * Same value as Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.
     */
    private static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    public static Notification createForegroundNotification(Context context) {
        // Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE on a PendingIntent. Tapping
        // the notification fires the package's launch intent.
        return PushNotificationUtils.with(context)
                .tag(NOTIFICATION_ID)
                .contentTitle(context.getResources().getString(R.string.text_incoming_flash))
                .contentText(context.getResources().getString(R.string.text_incoming_flash_desc))
                .contentIntent(PendingIntent.getActivity(context, 0, PackageManagerUtils.getLaunchIntentForPackage(context, context.getPackageName()), PendingIntent.FLAG_IMMUTABLE))
                .defaults(Notification.DEFAULT_LIGHTS)
                .priority(Notification.PRIORITY_MAX)
                .build();
    }

    public static boolean isNotificationListenersEnabled(Context context) {
        String pkgName = context.getPackageName();
        // The setting holds flattened component names joined by ':', as in
        // "a.b/.ListenerA:c.d/.ListenerB". Any enabled entry from this package counts, not only
        // NotificationService.
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                // Entries that do not parse as a component name are skipped.
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 去设置界面打开通知权限
     */
    public static void openNotificationAccess(Context context) {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the context passed in should be an Activity.
        context.startActivity(new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    /**
     * 先禁用后启用通知监听服务
     * @param context 实例
     */
    public static void toggleNotificationListenerService(Context context) {
        PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP keeps the app process alive across both changes. The disable-then-enable
        // cycle leads the system to drop the listener service and bind it again.
        pm.setComponentEnabledSetting(new ComponentName(context, NotificationService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(new ComponentName(context, NotificationService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * 检测应用通知是否开启
     * @return true 是开启 false 未开启
     */
    public static boolean isNotificationPostEnable(Context context) {
        // Reflects the user's app-level notification switch; it says nothing about the listener
        // access checked above.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

}
