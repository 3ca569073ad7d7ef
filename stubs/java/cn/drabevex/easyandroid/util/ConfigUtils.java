// Stand-in for the maker's easyandroid library: the configuration that ships with the app.
package cn.drabevex.easyandroid.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads values from the "config.properties" file in the app's assets.
 */
public class ConfigUtils {

    private static final String CONFIG_FILE = "config.properties";

    /**
     * Returns the value stored under the key, or null when the key or the file is missing.
     */
    public static String getConfig(Context context, String key) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            properties.load(in);
        } catch (IOException e) {
            LogUtils.e(e, "cannot read " + CONFIG_FILE);
            return null;
        }
        return properties.getProperty(key);
    }
}
