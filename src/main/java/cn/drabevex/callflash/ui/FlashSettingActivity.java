/*
 * Lets the user set up one kind of flash alert, picked by the "config_flash" extra of the
 * launching intent, through an on/off switch and three seek bars for flash time, interval and
 * quantity. onInitData loads the saved FlashBean for that key into the controls and sets the
 * title, text and icon. onPause writes the controls back through CallFlashHelper and stops any
 * running flash. Turning the switch on first checks what the kind needs: phone-state permission
 * for the two call kinds, or notification-listener access for the message kinds, and unchecks the
 * switch when this is refused. The interval bar counts in steps of 100 ms.
 */
package cn.drabevex.callflash.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.FlashBean;
import cn.drabevex.callflash.service.CoreService;
import cn.drabevex.callflash.uitls.CallFlashHelper;
import cn.drabevex.callflash.uitls.FlashUtils;
import cn.drabevex.callflash.uitls.NotificationUtil;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.BindUtils;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;
import cn.drabevex.easyandroid.easypermission.EasyPermission;
import cn.drabevex.easyandroid.util.BundleUtils;
import cn.drabevex.easyandroid.util.ClickUtils;
import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

/**
 * Serves as the one listener for all three seek bars and tells them apart by view id in
 * onProgressChanged.
 */
public class FlashSettingActivity extends EasyActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Its checked state is saved as the open flag in onPause, and it enables or disables the three
     * seek bars.
     */
    private Switch mSwitch;
    /**
     * Stored config for mConfigFlash. It is loaded in onInitData and again in onResume, and
     * onPause fills it from the controls and saves it.
     */
    private FlashBean mFlashBean;
    /**
     * Key for the flash kind. Every branch in this class compares against it, and CallFlashHelper
     * reads and writes the config under it.
     */
    private String mConfigFlash;
    private TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_setting);
        BindUtils.bind(this);

        // When the extra is missing the key is empty. No branch in onInitData matches an empty
        // key, so that method finishes the activity.
        mConfigFlash = BundleUtils.getExtra(getIntent(), "config_flash", "");

        mSwitch = ViewFindUtils.findView(view, R.id.switch_flash);
        mTitleBar = ViewFindUtils.findView(view, R.id.titlebar);
        mTitleBar.setLeftAction(new TitleBar.BackAction(activity));
        mTitleBar.hideDividerLine();

        ViewFindUtils.setOnClickListener(view, R.id.btn_enable_app, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is only made visible for config_all_flash, in onInitData.
                startActivity(new Intent(activity, FlashAppActivity.class));
            }
        });

        ViewFindUtils.setOnClickListener(view, R.id.btn_preview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview reads the current bar values without saving them and ignores the switch
                // state. An interval bar at 5 previews 500 ms. onPause calls closeFlash, so
                // leaving the screen stops a running preview.
                FlashBean flashBean = new FlashBean(mConfigFlash);
                flashBean.setFlashTime(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_time)).getProgress());
                flashBean.setIntervalTime(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_interval_time)).getProgress() * 100);
                flashBean.setFlashQty(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).getProgress());

                FlashUtils.getInstance(activity).openFlash(flashBean);
            }
        });

        // This is a click listener, not a checked-change listener, so the checks below run only on
        // a user tap and not when code calls setChecked. By the time onClick runs, the Switch has
        // already toggled, so isChecked is the new state.
        mSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = mSwitch.isChecked();
                // Call kinds need phone-state events, so they register the phone state listener on
                // CoreService.
                if (checked && ("config_income_flash".equals(mConfigFlash) || "config_dialing_flash".equals(mConfigFlash))) {
                    // From Android 11 (API 30) on, READ_PHONE_STATE is requested through
                    // EasyPermission first. Below that version, the listener is registered at
                    // once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        EasyPermission.with(activity).requestCode(12345678).permissions(Manifest.permission.READ_PHONE_STATE)
                                .askAlertContent(R.string.text_call_flash_permission).start(new EasyPermission.PermissionCallback() {
                                    @Override
                                    public void onPermissionGranted(int requestCode, String[] permissions) {
                                        LogUtils.e("同意授权");
                                        // Registration only happens if CoreService is already
                                        // running. Otherwise nothing is registered from this
                                        // screen.
                                        if (CoreService.isStart()) {
                                            CoreService.getInstance().addPhoneStateListener();
                                        }
                                    }

                                    @Override
                                    public void onPermissionDenied(int requestCode, String[] permissions) {
                                        // Unchecking here also fires the checked-change listener,
                                        // which disables the three bars.
                                        mSwitch.setChecked(false);
                                    }
                                });
                    } else {
                        if (CoreService.isStart()) {
                            CoreService.getInstance().addPhoneStateListener();
                        }
                    }
                } else if (checked && ("config_sms_flash".equals(mConfigFlash) || "config_all_flash".equals(mConfigFlash)
                        || "config_qq_flash".equals(mConfigFlash) || "config_wx_flash".equals(mConfigFlash)
                        || "config_whatsapp_flash".equals(mConfigFlash) || "config_messenger_flash".equals(mConfigFlash)
                        || "config_twitter_flash".equals(mConfigFlash) || "config_instagram_flash".equals(mConfigFlash))
                        && !NotificationUtil.isNotificationListenersEnabled(activity)) {
                    // The dialog cannot be cancelled, so the user must pick a button. OK opens the
                    // notification-access settings and leaves the switch on. If access is still
                    // off when the user comes back, onResume unchecks the switch.
                    EasyAlertDialogFragment.newInstance().title(cn.drabevex.android.R.string.easypermission_settings_dialog_title)
                            .message(R.string.text_all_flash_permission).cancelable(false)
                            .positiveButton(cn.drabevex.android.R.string.easypermission_settings_dialog_ok, new EasyAlertDialogFragment.OnClickListener() {
                                @Override
                                public void onClick(EasyAlertDialogFragment dialogFragment, int which) {
                                    // Returns early when ClickUtils reports a fast click, so a
                                    // repeat tap does not open the settings screen again.
                                    if (ClickUtils.isFastClick()) {
                                        return;
                                    }
                                    NotificationUtil.openNotificationAccess(activity);
                                }
                            }).negativeButton(cn.drabevex.android.R.string.crop__cancel, new EasyAlertDialogFragment.OnClickListener() {
                                @Override
                                public void onClick(EasyAlertDialogFragment dialogFragment, int which) {
                                    // Cancel reverts the tap. The switch goes back off and the
                                    // bars are disabled through the checked-change listener.
                                    mSwitch.setChecked(false);
                                }
                            }).show(activity);
                }
            }
        });

        // Fires for user toggles and for programmatic setChecked calls alike, so the bars follow
        // the switch on every path.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ViewFindUtils.setEnabled(view, R.id.seekbar_flash_time, isChecked);
                ViewFindUtils.setEnabled(view, R.id.seekbar_interval_time, isChecked);
                ViewFindUtils.setEnabled(view, R.id.seekbar_flash_qty, isChecked);
            }
        });

        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_time)).setOnSeekBarChangeListener(this);
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_interval_time)).setOnSeekBarChangeListener(this);
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setOnSeekBarChangeListener(this);

        // Loads a banner ad into the ad container of this layout.
        AdPlus adPlus = new AdPlus();
        adPlus.loadBannerAd(activity, ViewFindUtils.findView(view, R.id.tool_vibrator_ad_layout), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the return from the notification-access
        // settings opened by the dialog. That keeps the switch from staying on for a message kind
        // without listener access.
        if (("config_sms_flash".equals(mConfigFlash) || "config_all_flash".equals(mConfigFlash)
                || "config_qq_flash".equals(mConfigFlash) || "config_wx_flash".equals(mConfigFlash)
                || "config_whatsapp_flash".equals(mConfigFlash) || "config_messenger_flash".equals(mConfigFlash)
                || "config_twitter_flash".equals(mConfigFlash) || "config_instagram_flash".equals(mConfigFlash))
                && !NotificationUtil.isNotificationListenersEnabled(activity)) {
            mSwitch.setChecked(false);
        }
        // Reloads the stored bean so that onPause writes into a fresh copy. The controls are not
        // refreshed from it here.
        mFlashBean = CallFlashHelper.getFlashConfig(activity, mConfigFlash);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every field is taken from the controls, not from the bean, so what is on screen is what
        // gets saved.
        mFlashBean.setOpen(mSwitch.isChecked());
        mFlashBean.setFlashTime(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_time)).getProgress());
        // A bar progress of 7 is saved as 700 ms.
        mFlashBean.setIntervalTime(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_interval_time)).getProgress() * 100);
        mFlashBean.setFlashQty(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).getProgress());
        CallFlashHelper.setFlashConfig(activity, mConfigFlash, mFlashBean);
        // Stops any flash still running from a preview before the screen goes away.
        FlashUtils.getInstance(activity).closeFlash();
    }

    @Override
    public void onInitData() {
        super.onInitData();

        // Uses mSwitch and mTitleBar, so it depends on onCreate having already found them.
        mFlashBean = CallFlashHelper.getFlashConfig(activity, mConfigFlash);

        // setChecked also fires the checked-change listener. The explicit setEnabled calls below
        // repeat that result even if the state did not change.
        mSwitch.setChecked(mFlashBean.isOpen());
        // The time label is filled directly because setProgress only calls onProgressChanged when
        // the value actually changes.
        ViewFindUtils.setText(view, R.id.flash_time_value, String.format(getString(R.string.text_incoming_flash_time_value), mFlashBean.getFlashTime() + ""));
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_time)).setProgress(mFlashBean.getFlashTime());
        ViewFindUtils.setText(view, R.id.interval_time_value, mFlashBean.getIntervalTime() + "ms");
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_interval_time)).setProgress(mFlashBean.getIntervalTime() / 100);
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setProgress(mFlashBean.getFlashQty());
        ViewFindUtils.setEnabled(view, R.id.seekbar_flash_time, mFlashBean.isOpen());
        ViewFindUtils.setEnabled(view, R.id.seekbar_interval_time, mFlashBean.isOpen());
        ViewFindUtils.setEnabled(view, R.id.seekbar_flash_qty, mFlashBean.isOpen());

        // This is the default quantity label. The call-kind branches below may replace it for the
        // value 100.
        String flashQty = String.format(getString(R.string.text_incoming_flash_qty_value), mFlashBean.getFlashQty() + "");
        if ("config_income_flash".equals(mConfigFlash)) {
            mTitleBar.setTitle(R.string.text_incoming_flash);
            ViewFindUtils.setText(view, R.id.flash_title, R.string.text_incoming_flash);
            ViewFindUtils.setText(view, R.id.flash_desc, R.string.text_incoming_flash_open);
            ViewFindUtils.setImageResource(view, R.id.flash_image, R.drawable.ic_incoming);
            // A quantity of 100 is shown with its own string instead of the number, the same way
            // as in onProgressChanged.
            if (mFlashBean.getFlashQty() == 100) {
                flashQty = getString(R.string.text_incoming_flash_qty_value_1);
            }
        } else if ("config_dialing_flash".equals(mConfigFlash)) {
            mTitleBar.setTitle(R.string.text_dialed_call_flash);
            ViewFindUtils.setText(view, R.id.flash_title, R.string.text_dialed_call_flash);
            ViewFindUtils.setText(view, R.id.flash_desc, R.string.text_dialed_call_flash_open);
            ViewFindUtils.setImageResource(view, R.id.flash_image, R.drawable.ic_dialed);
            if (mFlashBean.getFlashQty() == 100) {
                flashQty = getString(R.string.text_incoming_flash_qty_value_1);
            }
        } else if ("config_sms_flash".equals(mConfigFlash)) {
            // This and each message kind below cap the quantity bar at 20, so the special case for
            // 100 never applies to them.
            mTitleBar.setTitle(R.string.text_sms_flash);
            ViewFindUtils.setText(view, R.id.flash_title, R.string.text_sms_flash);
            ViewFindUtils.setText(view, R.id.flash_desc, R.string.text_sms_flash_open);
            ViewFindUtils.setImageResource(view, R.id.flash_image, R.drawable.ic_sms);
            ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setMax(20);
        } else if ("config_all_flash".equals(mConfigFlash)) {
            mTitleBar.setTitle(R.string.text_all_flash);
            ViewFindUtils.setText(view, R.id.flash_title, R.string.text_all_flash);
            ViewFindUtils.setText(view, R.id.flash_desc, R.string.text_all_flash_open);
            ViewFindUtils.setImageResource(view, R.id.flash_image, R.drawable.ic_all);
            ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setMax(20);
            // Only the all-flash kind shows the app-selection button and its divider line.
            ViewFindUtils.setVisibility(view, R.id.btn_enable_app, View.VISIBLE);
            ViewFindUtils.setVisibility(view, R.id.btn_enable_app_line, View.VISIBLE);
        } else if ("config_qq_flash".equals(mConfigFlash)) {
            mTitleBar.setTitle(R.string.text_qq_flash);
            ViewFindUtils.setText(view, R.id.flash_title, R.string.text_qq_flash);
            ViewFindUtils.setText(view, R.id.flash_desc, R.string.text_qq_flash_open);
            ViewFindUtils.setImageResource(view, R.id.flash_image, R.drawable.ic_qq);
            ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setMax(20);
        } else if ("config_wx_flash".equals(mConfigFlash)) {
            mTitleBar.setTitle(R.string.text_wx_flash);
            ViewFindUtils.setText(view, R.id.flash_title, R.string.text_wx_flash);
            ViewFindUtils.setText(view, R.id.flash_desc, R.string.text_wx_flash_open);
            ViewFindUtils.setImageResource(view, R.id.flash_image, R.drawable.ic_wx);
            ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setMax(20);
        } else if ("config_whatsapp_flash".equals(mConfigFlash)) {
            mTitleBar.setTitle(R.string.text_whatsapp_flash);
            ViewFindUtils.setText(view, R.id.flash_title, R.string.text_whatsapp_flash);
            ViewFindUtils.setText(view, R.id.flash_desc, R.string.text_whatsapp_flash_open);
            ViewFindUtils.setImageResource(view, R.id.flash_image, R.drawable.ic_whatsapp);
            ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setMax(20);
        } else if ("config_messenger_flash".equals(mConfigFlash)) {
            mTitleBar.setTitle(R.string.text_messenger_flash);
            ViewFindUtils.setText(view, R.id.flash_title, R.string.text_messenger_flash);
            ViewFindUtils.setText(view, R.id.flash_desc, R.string.text_messenger_flash_open);
            ViewFindUtils.setImageResource(view, R.id.flash_image, R.drawable.ic_messenger);
            ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setMax(20);
        } else if ("config_twitter_flash".equals(mConfigFlash)) {
            mTitleBar.setTitle(R.string.text_twitter_flash);
            ViewFindUtils.setText(view, R.id.flash_title, R.string.text_twitter_flash);
            ViewFindUtils.setText(view, R.id.flash_desc, R.string.text_twitter_flash_open);
            ViewFindUtils.setImageResource(view, R.id.flash_image, R.drawable.ic_twitter);
            ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setMax(20);
        } else if ("config_instagram_flash".equals(mConfigFlash)) {
            mTitleBar.setTitle(R.string.text_instagram_flash);
            ViewFindUtils.setText(view, R.id.flash_title, R.string.text_instagram_flash);
            ViewFindUtils.setText(view, R.id.flash_desc, R.string.text_instagram_flash_open);
            ViewFindUtils.setImageResource(view, R.id.flash_image, R.drawable.ic_instagram);
            ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setMax(20);
        } else {
            // Any other key, including the empty default, closes the screen. The flash_qty_value
            // text below is still set before the method returns.
            finish();
        }
        // The label is set after the branches so that the text for 100 chosen above is used.
        ViewFindUtils.setText(view, R.id.flash_qty_value, flashQty);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each bar keeps its own label in step with its progress. The bars are set up in onCreate
        // and filled in onInitData.
        if (seekBar.getId() == R.id.seekbar_flash_time) {
            // Flash time has a floor of 3. A drag down to 1 is pushed back to 3, and the nested
            // callback with 3 then takes the normal path.
            if (progress < 3) {
                // the nested callback for the clamped value updates the label
                seekBar.setProgress(3);
                return;
            }
            ViewFindUtils.setText(view, R.id.flash_time_value, String.format(getString(R.string.text_incoming_flash_time_value), progress + ""));
        } else if (seekBar.getId() == R.id.seekbar_interval_time) {
            // The label shows milliseconds, so a progress of 4 reads "400ms", matching the value
            // that onPause saves.
            ViewFindUtils.setText(view, R.id.interval_time_value, progress * 100 + "ms");
        } else if (seekBar.getId() == R.id.seekbar_flash_qty) {
            // 100 gets its own string, and every other value is formatted into the quantity
            // template.
            if (progress == 100) {
                ViewFindUtils.setText(view, R.id.flash_qty_value, getString(R.string.text_incoming_flash_qty_value_1));
            } else {
                ViewFindUtils.setText(view, R.id.flash_qty_value, String.format(getString(R.string.text_incoming_flash_qty_value), progress + ""));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void setNavigationBar(int color, View navigationBar, View contentView) {
        // Passes the settings scroll view as the content view in place of the one given.
        super.setNavigationBar(color, navigationBar, ViewFindUtils.findView(view, R.id.common_setting_scroll_view));
    }

}
