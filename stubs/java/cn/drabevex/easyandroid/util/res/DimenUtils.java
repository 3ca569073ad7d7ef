// Stand-in for the maker's easyandroid library: unit conversion.
package cn.drabevex.easyandroid.util.res;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp and sp to whole pixels for the context's display.
 */
public class DimenUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
