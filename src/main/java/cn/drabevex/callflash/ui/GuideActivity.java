/*
 * Shows a guide screen with four switches, each reflecting one system setting: the permission
 * checked by PermissionUtils, notification listener access, notification posting and the
 * battery-optimization exemption. It also has buttons that open AutoBootUpActivity and
 * LockAppActivity, and a banner ad. Clicking a switch whose setting is off sends the user to the
 * matching system request or settings screen. When the user returns, onResume re-reads every
 * setting so the switches match what was actually granted. Clicking a switch whose setting is
 * already on only shows a tip and puts the switch back on.
 */
package cn.drabevex.callflash.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.callflash.R;
import cn.drabevex.callflash.uitls.CallFlashHelper;
import cn.drabevex.callflash.uitls.NotificationUtil;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.easypermission.EasyPermission;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.easyfloat.interfaces.OnPermissionResult;
import cn.drabevex.easyfloat.permission.PermissionUtils;

public class GuideActivity extends EasyActivity {

    private TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        mTitleBar = ViewFindUtils.findView(view, R.id.titlebar);
        mTitleBar.setTitle(R.string.text_enable_guide);
        mTitleBar.setLeftAction(new TitleBar.BackAction(activity));
        mTitleBar.hideDividerLine();

        ViewFindUtils.findView(view, R.id.switch_xuanfuchuang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A Switch toggles itself before its click listener runs, so its checked state has
                // already flipped here, and each branch below deals with that.
                if(!PermissionUtils.checkPermission(activity)){
                    // The callback sets the switch to the outcome of the request, so a refused
                    // request leaves it unchecked.
                    PermissionUtils.requestPermission(activity, new OnPermissionResult() {
                        @Override
                        public void permissionResult(boolean isOpen) {
                            ((Switch)ViewFindUtils.findView(activity, R.id.switch_xuanfuchuang)).setChecked(isOpen);
                        }
                    });
                }else{
                    // Already granted: the click has just unchecked the switch, so it is turned
                    // back on, since this screen offers no way to turn the setting off.
                    ToastUtils.show(activity, R.string.text_guide_battery_close_tips);
                    ((Switch)ViewFindUtils.findView(activity, R.id.switch_xuanfuchuang)).setChecked(true);
                }
            }
        });


        ViewFindUtils.findView(view, R.id.switch_notify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system page for notification access; no result comes back here, so
                // onResume corrects the switch on return.
                if(!NotificationUtil.isNotificationListenersEnabled(activity)){
                    NotificationUtil.openNotificationAccess(activity);
                }else{
                    ToastUtils.show(activity, R.string.text_guide_battery_close_tips);
                    ViewFindUtils.setChecked(activity, R.id.switch_notify, true);
                }
            }
        });

        ViewFindUtils.findView(view, R.id.switch_notify_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!NotificationUtil.isNotificationPostEnable(activity)){
                    // Opens the app's notification settings with request code 1234; the switch is
                    // resynced in onResume rather than from a result.
                    EasyPermission.startAppNotificationSettings(activity, 1234);
                }else{
                    ToastUtils.show(activity, R.string.text_guide_battery_close_tips);
                    ViewFindUtils.setChecked(activity, R.id.switch_notify_post, true);
                }
            }
        });

        ViewFindUtils.findView(view, R.id.switch_battery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branches are in the reverse order from the other switches, but the rule is
                // the same: an existing exemption re-checks the switch, otherwise the exemption
                // request is shown.
                if(CallFlashHelper.isIgnoringBatteryOptimizations(activity)){
                    ((Switch)ViewFindUtils.findView(activity, R.id.switch_battery)).setChecked(true);
                    ToastUtils.show(activity, R.string.text_guide_battery_close_tips);
                }else {
                    CallFlashHelper.requestIgnoreBatteryOptimizations(activity);
                }
            }
        });

        ViewFindUtils.findView(activity, R.id.btn_auto_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, AutoBootUpActivity.class));
            }
        });

        ViewFindUtils.findView(activity, R.id.btn_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, LockAppActivity.class));
            }
        });


        // Runs last, so the ad is requested after every view and listener on the screen is set up.
        new AdPlus().loadBannerAd(activity, ViewFindUtils.findView(view, R.id.tool_vibrator_ad_layout), null);
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, including after the system screens
        // opened above, so each switch shows the current grant state instead of the user's last
        // click.
        ViewFindUtils.setChecked(activity, R.id.switch_xuanfuchuang, PermissionUtils.checkPermission(activity));
        ViewFindUtils.setChecked(activity, R.id.switch_notify, NotificationUtil.isNotificationListenersEnabled(activity));
        ViewFindUtils.setChecked(activity, R.id.switch_battery, CallFlashHelper.isIgnoringBatteryOptimizations(activity));
        ViewFindUtils.setChecked(activity, R.id.switch_notify_post, NotificationUtil.isNotificationPostEnable(activity));
    }

    @Override
    public void setNavigationBar(int color, View navigationBar, View contentView) {
        // Passes the scroll view as the content view instead of the contentView given by the
        // caller.
        super.setNavigationBar(color, navigationBar, ViewFindUtils.findView(this.view, R.id.guide_scroll_view));
    }
}
