// Stand-in for the maker's easyandroid library: the base of the launcher (splash) screen.
package cn.drabevex.easyandroid.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;

import cn.drabevex.android.R;
import cn.drabevex.android.preload.Preload;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.eventbus.bean.EasyListEvent;

/**
 * Splash screen. It counts launches, reports them, hands over the preload result (there is no
 * preload server, so always an empty list), then starts the main screen and closes itself, all
 * within onCreate.
 */
public abstract class EasySplashActivity extends EasyActivity {

    private static final String PREFS_NAME = "easy_splash";
    private static final String KEY_FIRST_LAUNCH = "first_launch_time";
    private static final String KEY_LAUNCH_COUNT = "launch_count";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        long first = preferences.getLong(KEY_FIRST_LAUNCH, 0L);
        if (first == 0L) {
            first = System.currentTimeMillis();
        }
        long count = preferences.getLong(KEY_LAUNCH_COUNT, 0L) + 1;
        preferences.edit().putLong(KEY_FIRST_LAUNCH, first).putLong(KEY_LAUNCH_COUNT, count).apply();
        onVersionUpdate(first, count);

        onPreloadFinish(new EasyListEvent<>(new ArrayList<Preload>()));

        startActivity(getMainActivityIntent());
        finish();
    }

    /**
     * Receives the preloaded items.
     */
    public abstract void onPreloadFinish(EasyListEvent<Preload> easyListEvent);

    /**
     * Receives the first launch time (ms) and the number of launches so far, this one included.
     */
    public abstract void onVersionUpdate(long first, long count);

    /**
     * Returns the intent of the screen to open after the splash.
     */
    public abstract Intent getMainActivityIntent();
}
