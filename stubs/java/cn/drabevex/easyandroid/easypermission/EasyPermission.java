// Stand-in for the maker's easyandroid library: runtime permission requests.
package cn.drabevex.easyandroid.easypermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for runtime permissions. Permissions already held answer at once; otherwise the
 * explanation is shown as a Toast and the system request is made. The result comes back through
 * the activity ({@code EasyActivity.onRequestPermissionsResult}) to
 * {@link #onRequestPermissionsResult(int, String[], int[])}, which answers the waiting callback.
 */
public class EasyPermission {

    /** Waiting requests by the request code given to the system. */
    private static final Map<Integer, Pending> PENDING = new HashMap<>();

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];
    private int askAlertContent;

    private EasyPermission(Activity activity) {
        this.activity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Sets the text shown before the system request.
     */
    public EasyPermission askAlertContent(int strRes) {
        this.askAlertContent = strRes;
        return this;
    }

    /**
     * Answers at once when every permission is held, otherwise requests them.
     */
    public void start(PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            callback.onPermissionGranted(requestCode, permissions);
            return;
        }
        if (askAlertContent != 0) {
            Toast.makeText(activity, askAlertContent, Toast.LENGTH_LONG).show();
        }
        // FragmentActivity accepts only 16-bit request codes, so the caller's code is kept here
        // and its lower 16 bits go to the system.
        int systemCode = requestCode & 0xFFFF;
        PENDING.put(systemCode, new Pending(requestCode, callback));
        ActivityCompat.requestPermissions(activity, permissions, systemCode);
    }

    /**
     * Hands a system result to the callback waiting for that request code: granted when every
     * permission was granted, denied otherwise.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Pending pending = PENDING.remove(requestCode);
        if (pending == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            pending.callback.onPermissionGranted(pending.requestCode, permissions);
        } else {
            pending.callback.onPermissionDenied(pending.requestCode, permissions);
        }
    }

    /**
     * Returns true when every given permission is held.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the system page of this app's notification settings.
     */
    public static void startAppNotificationSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The answer to a permission request.
     */
    public interface PermissionCallback {

        void onPermissionGranted(int requestCode, String[] permissions);

        void onPermissionDenied(int requestCode, String[] permissions);
    }

    private static class Pending {
        final int requestCode;
        final PermissionCallback callback;

        Pending(int requestCode, PermissionCallback callback) {
            this.requestCode = requestCode;
            this.callback = callback;
        }
    }
}
