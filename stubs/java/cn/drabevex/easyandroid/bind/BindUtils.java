// Stand-in for the maker's easyandroid library: its annotation-driven view binding.
package cn.drabevex.easyandroid.bind;

import android.app.Activity;

/**
 * Binds annotated fields and methods of an activity to its views.
 */
public class BindUtils {

    /**
     * Binds the activity. The app declares no binding annotations, so there is nothing to bind.
     */
    public static void bind(Activity activity) {
    }
}
