// Stand-in for the maker's easyandroid library: typed actions that open a screen or an address.
package cn.drabevex.easyandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Runs an action described by a type and a value: type "class" opens the activity with that class
 * name, type "url" views that address with the parameters added as its query.
 */
public class EasyTypeAction {

    /**
     * Starts the action. The title is not shown by either type.
     */
    public static void startAction(Context context, String title, String type, String action, String params) {
        Intent intent;
        if ("class".equals(type)) {
            try {
                intent = new Intent(context, Class.forName(action));
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("No activity class " + action, e);
            }
        } else if ("url".equals(type)) {
            String url = action;
            if (!TextUtils.isEmpty(params)) {
                url = url + (url.contains("?") ? "&" : "?") + params;
            }
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
