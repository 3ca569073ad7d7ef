// Stand-in for the maker's easyandroid library: resource lookup by name.
package cn.drabevex.easyandroid.util.res;

import android.content.Context;

/**
 * Finds the app's colour resources by name. The result is a colour resource id, not a colour.
 */
public class ResourceUtils {

    /**
     * Returns the id of the colour resource with that name, or 0 when there is none.
     */
    public static int getColorId(Context context, String name) {
        return getColorId(context, name, 0);
    }

    /**
     * Returns the id of the colour resource with that name, or defRes when there is none.
     */
    public static int getColorId(Context context, String name, int defRes) {
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        return id == 0 ? defRes : id;
    }
}
