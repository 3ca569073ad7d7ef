// Stand-in for the maker's easyandroid library: toasts.
package cn.drabevex.easyandroid.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts.
 */
public class ToastUtils {

    public static void show(Context context, int strRes) {
        Toast.makeText(context, strRes, Toast.LENGTH_SHORT).show();
    }
}
