// Stand-in for the maker's easyandroid library: notification channels and notifications.
package cn.drabevex.easyandroid.util.system;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.drabevex.android.R;

/**
 * Checks the app's notification switch, creates channels and builds notifications. Built
 * notifications go to the default channel, whose id is the package name.
 */
public class PushNotificationUtils {

    /**
     * Extra of the built notification that holds the value given to tag(int).
     */
    private static final String EXTRA_TAG = "tag";

    /**
     * Reports the app-wide notification switch. The callers always pass null as the second
     * argument, which is not read.
     */
    public static boolean areNotificationsEnabled(Context context, Object channel) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Creates a channel of default importance. Channels exist from API 26.
     */
    public static void createNotificationChannel(Context context, String id, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Builds a notification with the app's launcher icon on the default channel, creating the
     * channel if it does not exist yet.
     */
    public static class Builder {
        private final Context context;
        private final String channelId;
        private final NotificationCompat.Builder builder;

        Builder(Context context) {
            this.context = context;
            this.channelId = context.getPackageName();
            this.builder = new NotificationCompat.Builder(context, channelId).setSmallIcon(R.mipmap.icon_launcher);
        }

        public Builder tag(int tag) {
            builder.getExtras().putInt(EXTRA_TAG, tag);
            return this;
        }

        public Builder contentTitle(String title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder contentText(String text) {
            builder.setContentText(text);
            return this;
        }

        public Builder contentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder defaults(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Builder priority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Notification build() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && context.getSystemService(NotificationManager.class).getNotificationChannel(channelId) == null) {
                createNotificationChannel(context, channelId, context.getString(R.string.notification_channel_default));
            }
            return builder.build();
        }
    }
}
