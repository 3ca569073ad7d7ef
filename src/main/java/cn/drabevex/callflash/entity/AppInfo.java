package cn.drabevex.callflash.entity;

import android.graphics.drawable.Drawable;

/**
 * One installed app as shown in the app list: its label, package name and icon.
 */
public class AppInfo {
    private String label;
    private String packageName;
    private Drawable icon;

    public AppInfo(String label, String packageName, Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }
}
