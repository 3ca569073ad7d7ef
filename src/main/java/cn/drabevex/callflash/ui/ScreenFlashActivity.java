/*
 * Lets the user turn the screen-flash overlay on or off and tune its colours, border width, corner
 * radius and animation speed, with a live preview. The settings live in a ScreenFlashBean that is
 * read and written through CallFlashHelper under the key "config_screen_flash". onInitData fills
 * the controls from the bean. The colour pickers and seek bars write into the bean and into the
 * ApertureView of any overlay FloatUtils is showing. onPause hides the overlay and saves the bean.
 * Showing the overlay goes through showFloat, which first asks for the overlay permission when
 * PermissionUtils reports it missing.
 */
package cn.drabevex.callflash.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.ScreenFlashBean;
import cn.drabevex.callflash.uitls.CallFlashHelper;
import cn.drabevex.callflash.uitls.FloatUtils;
import cn.drabevex.callflash.view.ApertureView;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.BindUtils;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;
import cn.drabevex.easyandroid.dialog.EasyColorPickDialogFragment;
import cn.drabevex.easyandroid.util.ClickUtils;
import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.easyfloat.interfaces.OnPermissionResult;
import cn.drabevex.easyfloat.permission.PermissionUtils;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 屏幕闪光灯设置
 */
public class ScreenFlashActivity extends EasyActivity implements SeekBar.OnSeekBarChangeListener {

    private Disposable mDisposable;
    /**
     * Working copy of the stored screen-flash config. It is reloaded in onInitData and onResume
     * and saved in onPause.
     */
    private ScreenFlashBean mFlashBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_screen);
        BindUtils.bind(this);

        TitleBar titleBar = ViewFindUtils.findView(view, R.id.titlebar);
        titleBar.setLeftAction(new TitleBar.BackAction(activity));
        titleBar.setTitle(R.string.text_screen_flash);
        titleBar.hideDividerLine();

        // The click listener fires only on a user tap, so only this path starts or hides the
        // overlay; setChecked calls made in code never show it.
        ViewFindUtils.findView(view, R.id.switch_screen_flash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((Switch)v).isChecked();
                if (isChecked) {
                    showFloat();
                } else {
                    FloatUtils.dismiss();
                }
            }
        });
        ((Switch) ViewFindUtils.findView(view, R.id.switch_screen_flash)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on taps and on setChecked alike, so the option controls follow the switch
                // when onInitData restores it and when the permission dialog sets it.
                setOptionsEnabled(isChecked);
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_preview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview toggles the overlay without looking at the switch, but it still goes
                // through showFloat, so the permission check applies.
                if (FloatUtils.isShow()) {
                    FloatUtils.dismiss();
                } else {
                    showFloat();
                }
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_enable_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sub-setting screen saves under the same config key, which is why onResume
                // reloads the bean when the user returns.
                startActivity(new Intent(activity, ScreenFlashSubSettingActivity.class));
            }
        });

        ViewFindUtils.setOnClickListener(view, R.id.flash_color_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyColorPickDialogFragment.newInstance().positiveButton(cn.drabevex.android.R.string.dialog_ok, new EasyColorPickDialogFragment.OnColorSelectListener() {
                    @Override
                    public void onColorSelected(EasyColorPickDialogFragment dialog, String colorHex, int color) {
                        // Keeps the swatch, the bean and any live overlay in step. With no overlay
                        // showing, only the swatch and the bean change, and the bean reaches
                        // storage in onPause.
                        int intColor = Color.parseColor(colorHex);
                        ViewFindUtils.setBackgroundColor(view, R.id.flash_color_1, intColor);
                        mFlashBean.setColor1(intColor);
                        ApertureView apertureView = FloatUtils.getApertureView();
                        if(apertureView != null) {
                            apertureView.setColor1(intColor);
                        }
                    }
                }).negativeButton(cn.drabevex.android.R.string.dialog_cancel, null).show(activity);
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.flash_color_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyColorPickDialogFragment.newInstance().positiveButton(cn.drabevex.android.R.string.dialog_ok, new EasyColorPickDialogFragment.OnColorSelectListener() {
                    @Override
                    public void onColorSelected(EasyColorPickDialogFragment dialog, String colorHex, int color) {
                        int intColor = 0;
                        try {
                            intColor = Color.parseColor(colorHex);
                        } catch (Exception ex) {
                            LogUtils.e(ex, ex.getMessage());
                        }
                        ViewFindUtils.setBackgroundColor(view, R.id.flash_color_2, Color.parseColor(colorHex));
                        mFlashBean.setColor2(intColor);
                        ApertureView apertureView = FloatUtils.getApertureView();
                        if(apertureView != null) {
                            apertureView.setColor2(intColor);
                        }
                    }
                }).negativeButton(cn.drabevex.android.R.string.dialog_cancel, null).show(activity);
            }
        });

        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_height)).setOnSeekBarChangeListener(this);
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_width)).setOnSeekBarChangeListener(this);
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_speed)).setOnSeekBarChangeListener(this);
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_angle)).setOnSeekBarChangeListener(this);

        // Loads a banner ad into this screen's ad container view.
        AdPlus adPlus = new AdPlus();
        adPlus.loadBannerAd(activity, ViewFindUtils.findView(view, R.id.tool_vibrator_ad_layout), null);
    }

    /**
     * Shows the overlay with the current bean when overlay permission is already granted.
     * Otherwise it shows a dialog that is not cancelable, so the user must pick a button. The
     * positive button requests permission and sets the switch to the result; the negative button
     * unchecks the switch. Neither path shows the overlay, because setChecked only fires the
     * checked-change listener. So a granted permission enables the options, but another tap is
     * needed to see the flash.
     */
    private void showFloat() {
        if (!PermissionUtils.checkPermission(activity)) {
            EasyAlertDialogFragment.newInstance().title(cn.drabevex.android.R.string.easypermission_settings_dialog_title)
                    .message(R.string.text_screen_flash_permission)
                    .cancelable(false)
                    .positiveButton(cn.drabevex.android.R.string.easypermission_settings_dialog_ok, new EasyAlertDialogFragment.OnClickListener() {
                        @Override
                        public void onClick(EasyAlertDialogFragment dialog, int which) {
                            // Ignores a rapid repeat tap so the permission request is not launched
                            // twice.
                            if (ClickUtils.isFastClick()) return;
                            PermissionUtils.requestPermission(activity, new OnPermissionResult() {
                                @Override
                                public void permissionResult(boolean isOpen) {
                                    ((Switch) ViewFindUtils.findView(view, R.id.switch_screen_flash)).setChecked(isOpen);
                                }
                            });
                        }
                    }).negativeButton(cn.drabevex.android.R.string.crop__cancel, new EasyAlertDialogFragment.OnClickListener() {
                @Override
                public void onClick(EasyAlertDialogFragment dialog, int which) {
                    ((Switch) ViewFindUtils.findView(view, R.id.switch_screen_flash)).setChecked(false);
                }
            }).show(activity);
        } else {
            FloatUtils.show(activity, mFlashBean);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // The overlay is hidden whenever this screen leaves the foreground, including when it
        // opens the sub-setting screen.
        FloatUtils.dismiss();
        // The switch states are copied into the bean only here, so they reach storage when the
        // activity pauses, not on each toggle.
        mFlashBean.setOpen(((Switch) ViewFindUtils.findView(view, R.id.switch_screen_flash)).isChecked());
        mFlashBean.setHorizontalFlash(((Switch) ViewFindUtils.findView(view, R.id.switch_horizontal)).isChecked());
        CallFlashHelper.setScreenFlashConfig(activity, "config_screen_flash", mFlashBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading picks up what ScreenFlashSubSettingActivity saved in its own onPause. Without
        // it, this screen's next onPause would write back a stale copy and undo those flags.
        mFlashBean = CallFlashHelper.getScreenFlashConfig(activity, "config_screen_flash");
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // For example, a stored width of 30 gives progress (30-10)/5 = 4, a speed of 1100 gives
        // 10-(1100-500)/300 = 8, and an angle of 50 gives (50-20)/10 = 3. Integer division drops
        // values between steps, so a width of 32 also shows as 4.
        mFlashBean = CallFlashHelper.getScreenFlashConfig(activity, "config_screen_flash");
        ((Switch) ViewFindUtils.findView(view, R.id.switch_screen_flash)).setChecked(mFlashBean.isOpen());
        ((Switch) ViewFindUtils.findView(view, R.id.switch_horizontal)).setChecked(mFlashBean.isHorizontalFlash());

        // 将配置值换算为进度条位置，与 onProgressChanged 中的换算相反
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_height)).setProgress(mFlashBean.getHeight());
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_width)).setProgress((mFlashBean.getWidth() - 10) / 5);
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_speed)).setProgress(10 - (mFlashBean.getSpeed() - 500) / 300);
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_angle)).setProgress((mFlashBean.getAngle() - 20) / 10);

        // The swatches show the stored colours before any picker is opened.
        ViewFindUtils.setBackgroundColor(view, R.id.flash_color_1, mFlashBean.getColor1());
        ViewFindUtils.setBackgroundColor(view, R.id.flash_color_2, mFlashBean.getColor2());

        // This call is needed as well as the setChecked above. CompoundButton fires its listener
        // only when the checked state actually changes, so a stored "off" on a switch that is
        // already off would otherwise leave the options enabled.
        setOptionsEnabled(mFlashBean.isOpen());
    }

    /**
     * Enables or disables all option controls together. The main switch, the preview button and
     * the sub-setting button are not touched, so they stay usable while the options are greyed
     * out.
     */
    private void setOptionsEnabled(boolean enabled) {
        ViewFindUtils.setEnabled(view, R.id.switch_horizontal, enabled);
        ViewFindUtils.setEnabled(view, R.id.seekbar_height, enabled);
        ViewFindUtils.setEnabled(view, R.id.seekbar_width, enabled);
        ViewFindUtils.setEnabled(view, R.id.seekbar_speed, enabled);
        ViewFindUtils.setEnabled(view, R.id.seekbar_angle, enabled);
        ViewFindUtils.setEnabled(view, R.id.flash_color_1, enabled);
        ViewFindUtils.setEnabled(view, R.id.flash_color_2, enabled);
    }

    @Override
    public void setNavigationBar(int color, View navigationBar, View contentView) {
        // Hands the scroll view to the base class as the content view, in place of the one passed
        // in.
        super.setNavigationBar(color, navigationBar, ViewFindUtils.findView(view, R.id.flash_screen_scroll_view));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ApertureView apertureView = FloatUtils.getApertureView();
        // Changes reach the bean only while an overlay is shown. With no overlay, moving a seek
        // bar changes neither the preview nor the saved config.
        if(apertureView != null && mFlashBean != null) {
            if(seekBar.getId() == R.id.seekbar_height) {
                LogUtils.e("");
            } else if(seekBar.getId() == R.id.seekbar_width) {
                // Width steps by 5 from 10: progress 0 gives 10, and progress 4 gives 30.
                int borderWidth = progress * 5 + 10;
                apertureView.setBorderWidth(borderWidth);
                mFlashBean.setWidth(borderWidth);
            } else if(seekBar.getId() == R.id.seekbar_angle) {
                // Radius steps by 10 from 20: progress 3 gives 50.
                int angle = progress * 10 + 20;
                apertureView.setRadius(angle);
                mFlashBean.setAngle(angle);
            } else if(seekBar.getId() == R.id.seekbar_speed) {
                // Speed is a duration and runs backwards: progress 0 gives 3500 and progress 10
                // gives 500, so moving the bar right makes the flash faster.
                int speed = (10 - progress) * 300 + 500;
                apertureView.setDuration(speed);
                mFlashBean.setSpeed(speed);
            }
        }
    }

    /**
     * Only progress changes are used; touch start and stop need no handling.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
