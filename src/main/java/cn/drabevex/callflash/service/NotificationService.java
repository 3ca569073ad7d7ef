/*
 * Reacts to each posted notification by choosing a flash config from the package of the posting
 * app. When that config is open and the common settings allow it, the camera flash and the screen
 * flash are started. The default SMS app is checked first, then six fixed messaging packages, each
 * with its own config key. Any other package falls back to a shared config, which applies only
 * when that package is in its enabled-apps list. Config is read afresh for each notification, so a
 * settings change affects the next one.
 */
package cn.drabevex.callflash.service;

import android.app.Service;
import android.content.Intent;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import cn.drabevex.callflash.entity.FlashBean;
import cn.drabevex.callflash.uitls.CallFlashHelper;
import cn.drabevex.callflash.uitls.FlashUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class NotificationService extends NotificationListenerService {
    /**
     * Each name is compared by exact equality with StatusBarNotification.getPackageName and maps
     * to its own config key in onNotificationPosted.
     */
    public static final String PACKAGE_NAME_WX = "com.tencent.mm";
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_NAME_WHATSAPP = "com.whatsapp";
    public static final String PACKAGE_NAME_MESSENGER = "com.facebook.orca";
    public static final String PACKAGE_NAME_TWITTER = "com.twitter.android";
    public static final String PACKAGE_NAME_INSTAGRAM = "com.instagram.android";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        // Queried for every notification rather than cached, so a change of default SMS app takes
        // effect at once; the result can be null, which the next line checks before comparing.
        String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this);
        // This branch comes first, so if the default SMS app is also one of the named packages,
        // the SMS config is used instead of that package's own config.
        if (defaultSmsPackage != null && defaultSmsPackage.equals(sbn.getPackageName())) {
            FlashBean config = CallFlashHelper.getFlashConfig(this, "config_sms_flash");
            if (config.isOpen() && CallFlashHelper.isFlashingByCommonSetting(this)) {
                FlashUtils.getInstance(this).openFlash(config);
                FlashUtils.screenFlash(NotificationService.this, "config_sms_flash");
            }
        } else if (PACKAGE_NAME_WX.equals(sbn.getPackageName())) {
            FlashBean config = CallFlashHelper.getFlashConfig(this, "config_wx_flash");
            if (config.isOpen() && CallFlashHelper.isFlashingByCommonSetting(this)) {
                FlashUtils.getInstance(this).openFlash(config);
                FlashUtils.screenFlash(NotificationService.this, "config_wx_flash");
            }
        } else if (PACKAGE_NAME_QQ.equals(sbn.getPackageName())) {
            FlashBean config = CallFlashHelper.getFlashConfig(this, "config_qq_flash");
            if (config.isOpen() && CallFlashHelper.isFlashingByCommonSetting(this)) {
                FlashUtils.getInstance(this).openFlash(config);
                FlashUtils.screenFlash(NotificationService.this, "config_qq_flash");
            }
        } else if (PACKAGE_NAME_WHATSAPP.equals(sbn.getPackageName())) {
            FlashBean config = CallFlashHelper.getFlashConfig(this, "config_whatsapp_flash");
            if (config.isOpen() && CallFlashHelper.isFlashingByCommonSetting(this)) {
                FlashUtils.getInstance(this).openFlash(config);
                FlashUtils.screenFlash(NotificationService.this, "config_whatsapp_flash");
            }
        } else if (PACKAGE_NAME_MESSENGER.equals(sbn.getPackageName())) {
            FlashBean config = CallFlashHelper.getFlashConfig(this, "config_messenger_flash");
            if (config.isOpen() && CallFlashHelper.isFlashingByCommonSetting(this)) {
                FlashUtils.getInstance(this).openFlash(config);
                FlashUtils.screenFlash(NotificationService.this, "config_messenger_flash");
            }
        } else if (PACKAGE_NAME_TWITTER.equals(sbn.getPackageName())) {
            FlashBean config = CallFlashHelper.getFlashConfig(this, "config_twitter_flash");
            if (config.isOpen() && CallFlashHelper.isFlashingByCommonSetting(this)) {
                FlashUtils.getInstance(this).openFlash(config);
                FlashUtils.screenFlash(NotificationService.this, "config_twitter_flash");
            }
        } else if (PACKAGE_NAME_INSTAGRAM.equals(sbn.getPackageName())) {
            FlashBean config = CallFlashHelper.getFlashConfig(this, "config_instagram_flash");
            if (config.isOpen() && CallFlashHelper.isFlashingByCommonSetting(this)) {
                FlashUtils.getInstance(this).openFlash(config);
                FlashUtils.screenFlash(NotificationService.this, "config_instagram_flash");
            }
        } else {
            FlashBean config = CallFlashHelper.getFlashConfig(this, "config_all_flash");
            // The enabled-app array is wrapped in a list to test membership by equals; with
            // enabled apps [a, b], a notification from b goes on to the open check, and one from c
            // is ignored even when the config is open.
            if (new ArrayList<String>(Arrays.asList(config.getEnableApps())).contains(sbn.getPackageName())) {
                if (config.isOpen() && CallFlashHelper.isFlashingByCommonSetting(this)) {
                    FlashUtils.getInstance(this).openFlash(config);
                    // This branch passes the application context to screenFlash, while the other
                    // branches pass the service itself.
                    FlashUtils.screenFlash(getApplicationContext(), "config_all_flash");
                }
            }
        }
    }
}
