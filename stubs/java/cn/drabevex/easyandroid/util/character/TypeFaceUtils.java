// Stand-in for the maker's easyandroid library: typefaces from the app's assets.
package cn.drabevex.easyandroid.util.character;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from assets, each path once.
 */
public class TypeFaceUtils {

    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    public static Typeface createFromAsset(Context context, String path) {
        Typeface typeface = TYPEFACES.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            TYPEFACES.put(path, typeface);
        }
        return typeface;
    }
}
