// Stand-in for the maker's easyandroid library: JSON through Gson.
package cn.drabevex.easyandroid.util.gson;

import com.google.gson.Gson;

/**
 * Converts objects to and from JSON with one shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
