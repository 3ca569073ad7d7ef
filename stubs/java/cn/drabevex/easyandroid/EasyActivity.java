// Stand-in for the maker's easyandroid library: the base activity of every screen.
package cn.drabevex.easyandroid;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.easypermission.EasyPermission;

/**
 * Base activity. It keeps itself in {@link #activity} and its inflated content in {@link #view},
 * colours the status and navigation bars once the subclass's onCreate has run, then calls
 * {@link #onInitData()}. Permission results go on to {@link EasyPermission}.
 */
public class EasyActivity extends AppCompatActivity {

    /** This activity, set before any lifecycle call so subclasses can use it from onCreate on. */
    protected EasyActivity activity = this;

    /** The root of the content that {@link #setContentView(int)} inflated. */
    protected View view;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        int color = ContextCompat.getColor(this, R.color.titlebar_background);
        setStatusBar(color, null);
        setNavigationBar(color, null, null);
        onInitData();
    }

    /**
     * Called once after onCreate, when the content exists, to fill it with stored data.
     */
    public void onInitData() {
    }

    /**
     * Colours the status bar and fits the given view (may be null) below it.
     */
    public void setStatusBar(int color, View statusView) {
        getWindow().setStatusBarColor(color);
        if (statusView != null) {
            statusView.setFitsSystemWindows(true);
        }
    }

    /**
     * Colours the navigation bar and fits the given views (either may be null) to the system bars.
     */
    public void setNavigationBar(int color, View navigationBar, View contentView) {
        getWindow().setNavigationBarColor(color);
        if (navigationBar != null) {
            navigationBar.setFitsSystemWindows(true);
        }
        if (contentView != null) {
            contentView.setFitsSystemWindows(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
