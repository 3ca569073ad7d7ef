// Stand-in for the maker's easyandroid library: shortcuts that find a view by id and set it up.
package cn.drabevex.easyandroid.bind;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds a view by id inside a view or an activity, and sets one property of it.
 */
public class ViewFindUtils {

    /**
     * Returns null when there is no view to look in, as for an overlay that isn't shown.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int id) {
        return view == null ? null : (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    public static void setVisibility(View view, int id, int visibility) {
        findView(view, id).setVisibility(visibility);
    }

    public static void setVisibility(Activity activity, int id, int visibility) {
        findView(activity, id).setVisibility(visibility);
    }

    public static void setOnClickListener(View view, int id, View.OnClickListener listener) {
        findView(view, id).setOnClickListener(listener);
    }

    public static void setOnClickListener(Activity activity, int id, View.OnClickListener listener) {
        findView(activity, id).setOnClickListener(listener);
    }

    public static void setChecked(View view, int id, boolean checked) {
        ((CompoundButton) findView(view, id)).setChecked(checked);
    }

    public static void setChecked(Activity activity, int id, boolean checked) {
        ((CompoundButton) findView(activity, id)).setChecked(checked);
    }

    public static void setEnabled(View view, int id, boolean enabled) {
        findView(view, id).setEnabled(enabled);
    }

    public static void setText(View view, int id, CharSequence text) {
        ((TextView) findView(view, id)).setText(text);
    }

    public static void setText(View view, int id, int textRes) {
        ((TextView) findView(view, id)).setText(textRes);
    }

    public static void setText(Activity activity, int id, CharSequence text) {
        ((TextView) findView(activity, id)).setText(text);
    }

    public static void setText(Activity activity, int id, int textRes) {
        ((TextView) findView(activity, id)).setText(textRes);
    }

    public static void setImageResource(View view, int id, int drawableRes) {
        ((ImageView) findView(view, id)).setImageResource(drawableRes);
    }

    public static void setBackgroundColor(View view, int id, int color) {
        findView(view, id).setBackgroundColor(color);
    }

    /**
     * Sets the typeface of each text view with one of the given ids.
     */
    public static void setTypeface(View view, Typeface typeface, int... ids) {
        for (int id : ids) {
            ((TextView) findView(view, id)).setTypeface(typeface);
        }
    }
}
