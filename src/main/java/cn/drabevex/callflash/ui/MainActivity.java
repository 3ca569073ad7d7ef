/*
 * Builds the home screen, a title bar with settings and help actions plus a grid of buttons that
 * each open a flash configuration screen, and keeps the background CoreService running whenever
 * the screen resumes. Every button and title action is launched with startActivityForResult and
 * request code 20091, and onActivityResult treats all returns the same way by raising the stored
 * ad interval to at least 3. A click on a feature button only opens its screen through the
 * onAgreeed callback of PolicyAgreementDialog. Back presses are consumed and, through
 * ClickUtils.doubleClick, end by sending the task to the home screen instead of finishing it.
 */
package cn.drabevex.callflash.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.callflash.R;
import cn.drabevex.callflash.service.CoreService;
import cn.drabevex.callflash.uitls.ServiceUtil;
import cn.drabevex.callflash.view.PolicyAgreementDialog;
import cn.drabevex.easyandroid.bind.BindUtils;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;
import cn.drabevex.easyandroid.easypermission.EasyPermission;
import cn.drabevex.easyandroid.ui.EasyMainActivity;
import cn.drabevex.easyandroid.util.ClickUtils;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.res.DimenUtils;
import cn.drabevex.easyandroid.util.system.PackageManagerUtils;
import cn.drabevex.easyandroid.util.system.PushNotificationUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

/**
 * Entry screen; the view and activity fields used throughout come from EasyMainActivity, and
 * BindUtils.bind must run after setContentView so those lookups see the inflated layout.
 */
public class MainActivity extends EasyMainActivity {

    protected TitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BindUtils.bind(this);
        showExitDialog = true;

        // The title bar is restyled in place: the title is left-aligned, the left action area is
        // hidden, and the freed space is replaced by a 15dp left margin on the title view.
        mTitleBar = ViewFindUtils.findView(view, R.id.titlebar);
        mTitleBar.setTitle(R.string.app_name);
        mTitleBar.setTitleGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mTitleBar.hideDividerLine();
        ViewFindUtils.setVisibility(mTitleBar, cn.drabevex.android.R.id.titlebar_left_layout, View.GONE);
        ((RelativeLayout.LayoutParams) mTitleBar.getTitleView().getLayoutParams()).leftMargin = DimenUtils.dp2px(activity, 15f);
        mTitleBar.getTitleView().setTypeface(null, Typeface.BOLD);
        // sp2px returns pixels, so the size is set with COMPLEX_UNIT_PX to stop Android from
        // scaling the value a second time.
        mTitleBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.sp2px(activity, 8f));
        mTitleBar.setRightAction(0, 25, new TitleBar.AbstractAction(cn.drabevex.android.R.drawable.ic_action_setting) {
            @Override
            public void performAction(View view) {
                // Settings opens with the incoming-call config key; the key is passed as the
                // "config_flash" extra, the same channel FlashSettingActivity receives below.
                startActivityForResult(new Intent(activity, CommonSettingActivity.class).putExtra("config_flash", "config_income_flash"), 20091);
            }
        });
        mTitleBar.setThirdAction(15, 0, new TitleBar.AbstractAction(R.drawable.ic_help) {
            @Override
            public void performAction(View view) {
                startActivityForResult(new Intent(activity, GuideActivity.class), 20091);
            }
        });
        // Listeners are attached after the title bar is built but before the metadata check, so
        // hidden buttons still have handlers; hiding only changes visibility.
        initListener();
        // When the UMENG_CHANNEL manifest metadata is anything other than the literal "google"
        // (case-insensitive), including missing, the layout_guowai block is hidden.
        if (!"google".equalsIgnoreCase(PackageManagerUtils.getMetaDataValue(activity, "UMENG_CHANNEL"))) {
            ViewFindUtils.setVisibility(activity, R.id.layout_guowai, View.GONE);
        }

        // The banner is placed into tool_vibrator_ad_layout; the third argument is passed as null.
        new AdPlus().loadBannerAd(activity, ViewFindUtils.findView(view, R.id.tool_vibrator_ad_layout), null);
    }

    /**
     * Wires the feature buttons; all but btn_screen_flash and btn_led open FlashSettingActivity
     * and differ only in the "config_flash" key, so a new channel needs a new button id and key
     * here.
     */
    private void initListener() {
        ViewFindUtils.setOnClickListener(view, R.id.btn_incoming_flash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch sits inside onAgreeed, so nothing opens unless the policy dialog
                // invokes that callback.
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        startActivityForResult(new Intent(activity, FlashSettingActivity.class).putExtra("config_flash", "config_income_flash"), 20091);
                    }
                });
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_dialing_flash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        startActivityForResult(new Intent(activity, FlashSettingActivity.class).putExtra("config_flash", "config_dialing_flash"), 20091);
                    }
                });
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_sms_flash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        startActivityForResult(new Intent(activity, FlashSettingActivity.class).putExtra("config_flash", "config_sms_flash"), 20091);
                    }
                });
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_all_flash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        startActivityForResult(new Intent(activity, FlashSettingActivity.class).putExtra("config_flash", "config_all_flash"), 20091);
                    }
                });
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_screen_flash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        // Screen flash and LED (below) open their own activities with no config
                        // extra.
                        startActivityForResult(new Intent(activity, ScreenFlashActivity.class), 20091);
                    }
                });
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_led, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        startActivityForResult(new Intent(activity, LEDActivity.class), 20091);
                    }
                });
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_qq_flash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        startActivityForResult(new Intent(activity, FlashSettingActivity.class).putExtra("config_flash", "config_qq_flash"), 20091);
                    }
                });
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_wx_flash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        startActivityForResult(new Intent(activity, FlashSettingActivity.class).putExtra("config_flash", "config_wx_flash"), 20091);
                    }
                });
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_whatsapp_flash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        startActivityForResult(new Intent(activity, FlashSettingActivity.class).putExtra("config_flash", "config_whatsapp_flash"), 20091);
                    }
                });
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_messenger_flash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        startActivityForResult(new Intent(activity, FlashSettingActivity.class).putExtra("config_flash", "config_messenger_flash"), 20091);
                    }
                });
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_twitter_flash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        startActivityForResult(new Intent(activity, FlashSettingActivity.class).putExtra("config_flash", "config_twitter_flash"), 20091);
                    }
                });
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_instagram_flash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                    @Override
                    public void onAgreeed() {
                        startActivityForResult(new Intent(activity, FlashSettingActivity.class).putExtra("config_flash", "config_instagram_flash"), 20091);
                    }
                });
            }
        });
    }

    /**
     * Adds no work of its own; the data setup in EasyMainActivity still runs through the super
     * call.
     */
    @Override
    public void onInitData() {
        super.onInitData();
    }

    /**
     * Runs on every return to this screen, including after the notification settings page and
     * after each child activity, so the service checks below repeat each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // On API 33 and above notifications must be enabled before the service is started as a
        // foreground service; when they are off the user is asked first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PushNotificationUtils.areNotificationsEnabled(activity, null)) {
                // dialogShown is an inherited flag set before the alert is shown.
                dialogShown = true;
                // While notifications stay disabled this dialog is shown again on every resume,
                // because nothing records that it was dismissed.
                EasyAlertDialogFragment.newInstance()
                        .title(cn.drabevex.android.R.string.dialog_notice)
                        .message(cn.drabevex.android.R.string.tips_notification_enable_message)
                        .positiveButton(cn.drabevex.android.R.string.easypermission_settings_dialog_ok, new EasyAlertDialogFragment.OnClickListener() {
                            @Override
                            public void onClick(EasyAlertDialogFragment dialog, int which) {
                                // Request code 1234 returns through onActivityResult, which does
                                // not check the code and only applies the ad interval floor.
                                EasyPermission.startAppNotificationSettings(activity, 1234);
                            }
                        }).negativeButton(android.R.string.cancel, new EasyAlertDialogFragment.OnClickListener() {
                            @Override
                            public void onClick(EasyAlertDialogFragment dialog, int which) {
                                // Declining notifications still starts CoreService, but through
                                // startService rather than startForegroundService.
                                if (!CoreService.isStart()) {
                                    startService(new Intent(getApplicationContext(), CoreService.class));
                                }
                            }
                        }).show(activity);
            } else {
                // With notifications on, the service is restarted in the foreground if it is not
                // running or is running but not as a foreground service, for example after the
                // cancel path above started it with startService.
                if (!CoreService.isStart() || !ServiceUtil.isForegroundService(activity, CoreService.class.getName())) {
                    startForegroundService(new Intent(getApplicationContext(), CoreService.class));
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!CoreService.isStart()) {
                startForegroundService(new Intent(getApplicationContext(), CoreService.class));
            }
        } else {
            // Below API 26 startForegroundService is not available, so the plain startService call
            // is used.
            if (!CoreService.isStart()) {
                startService(new Intent(getApplicationContext(), CoreService.class));
            }
        }
    }

    /**
     * Only the back key is intercepted; every other key code falls through to the inherited
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The listener passed to doubleClick launches the home screen instead of finishing the
            // activity, so this activity and its task stay alive behind the launcher.
            ClickUtils.doubleClick(activity, getString(cn.drabevex.android.R.string.tips_click_again_to_exit), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                }
            });
            // Returning true consumes each back press, so the default finish never runs, even on
            // the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Enforces a floor of 3 on the stored ad interval: a stored 1 is rewritten to 3, a stored
        // 5 is left alone, and a missing key reads as the default 3 and is not written.
        int interval = PreferencesUtils.get(this, "ad_plus_ad_interval", 3);
        if (interval < 3) {
            PreferencesUtils.set(this, "ad_plus_ad_interval", 3);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passes main_scroll_view as the content view instead of the given contentView, so the
     * navigation bar handling in EasyMainActivity is applied to the scroll view.
     */
    @Override
    public void setNavigationBar(int color, View navigationBar, View contentView) {
        super.setNavigationBar(color, navigationBar, ViewFindUtils.findView(view, R.id.main_scroll_view));
    }
}
