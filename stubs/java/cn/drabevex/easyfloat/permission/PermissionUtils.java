// Stand-in for the maker's easyfloat library: the overlay ("draw over other apps") permission.
package cn.drabevex.easyfloat.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.drabevex.easyfloat.interfaces.OnPermissionResult;

/**
 * Checks and requests the overlay permission.
 */
public class PermissionUtils {

    private static final String FRAGMENT_TAG = "overlay_permission";
    private static final int REQUEST_CODE = 1001;

    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system's overlay permission screen for this app and, when the user comes back,
     * reports whether the permission is granted.
     */
    public static void requestPermission(FragmentActivity activity, OnPermissionResult onPermissionResult) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.onPermissionResult = onPermissionResult;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), REQUEST_CODE);
    }

    /**
     * A fragment without a view that receives the settings screen's result and then removes
     * itself. When it is recreated (the activity was rebuilt meanwhile) it has no callback.
     */
    public static class PermissionFragment extends Fragment {
        private OnPermissionResult onPermissionResult;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (onPermissionResult != null) {
                onPermissionResult.permissionResult(checkPermission(requireContext()));
            }
            requireFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
