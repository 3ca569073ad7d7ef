/*
 * Checks the installed-app list screen by registering a fake package with the shadow
 * PackageManager, reaching the screen through the main screen and the notification-flash settings,
 * and toggling a row's switch. After each pause, the enabled apps stored under the
 * config_all_flash key are read back through CallFlashHelper. The row helper forces a RecyclerView
 * layout and matches rows by the AppInfo in each view's tag. Rx io and main-thread schedulers are
 * swapped for trampoline so loading finishes before any assertion. They are reset afterwards so
 * other tests see the normal schedulers.
 */
package cn.drabevex.callflash.ui;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.AppInfo;
import cn.drabevex.callflash.uitls.CallFlashHelper;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * App list (job 5): installed apps listed after the policy is agreed, toggled into the enabled
 * apps of config_all_flash and saved on pause.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashAppActivityTest {

    private static final String FAKE_APP = "com.example.fakechat";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Trampoline runs each scheduled task at once on the calling thread, making the app scan
        // synchronous inside setup().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        PackageInfo info = new PackageInfo();
        info.packageName = FAKE_APP;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = FAKE_APP;
        info.applicationInfo.nonLocalizedLabel = "Fake Chat";
        // The label is set through nonLocalizedLabel so the row name is the plain string "Fake
        // Chat" without a resource lookup.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @After
    public void tearDown() {
        // Without this reset the trampoline handlers would carry into later test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listsInstalledApp_togglesItIntoEnabledApps_savedOnPause() {
        // Reached as the user does: main screen, policy agreed, notification flash, app row.
        Intent settings = FlashSettingActivityTest.openFromMain(R.id.btn_all_flash);
        FlashSettingActivity settingActivity = Robolectric.buildActivity(FlashSettingActivity.class, settings).setup().get();
        settingActivity.findViewById(R.id.btn_enable_app).performClick();
        // This intent carries whatever the settings screen put in it, and it is reused for both
        // launches below.
        Intent intent = shadowOf(settingActivity).getNextStartedActivity();

        ActivityController<FlashAppActivity> controller = Robolectric.buildActivity(FlashAppActivity.class, intent).setup();
        View item = row(controller.get(), FAKE_APP);
        assertEquals("Fake Chat", ((TextView) item.findViewById(R.id.item_name)).getText().toString());
        Switch row = item.findViewById(R.id.item_switch);
        // A package not yet stored as enabled starts unchecked.
        assertFalse(row.isChecked());
        row.performClick();
        controller.pause();
        assertTrue(Arrays.asList(enabledApps()).contains(FAKE_APP));

        // Reopened, the row shows the stored choice; switching it off removes the package.
        controller = Robolectric.buildActivity(FlashAppActivity.class, intent).setup();
        // A second launch from the same intent must read the choice saved by the first pause.
        row = row(controller.get(), FAKE_APP).findViewById(R.id.item_switch);
        assertTrue(row.isChecked());
        row.performClick();
        controller.pause();
        assertFalse(Arrays.asList(enabledApps()).contains(FAKE_APP));
    }

    @Test
    public void withoutPolicyAgreement_listIsEmpty() {
        // Launched directly, with no policy agreement behind it, the adapter is expected to hold
        // no rows at all.
        FlashAppActivity activity = Robolectric.buildActivity(FlashAppActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(row(activity, FAKE_APP));
    }

    private String[] enabledApps() {
        return CallFlashHelper.getFlashConfig(app, "config_all_flash").getEnableApps();
    }

    /** Lays the list out and returns the row showing the package, or null. */
    private static View row(FlashAppActivity activity, String packageName) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // An exact 20000-pixel height gives room for every row, so the wanted one is a laid-out
        // child rather than left out of the visible children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched by the AppInfo each holds in its tag, not by the visible label.
            if (packageName.equals(((AppInfo) row.getTag()).getPackageName())) {
                return row;
            }
        }
        return null;
    }
}
