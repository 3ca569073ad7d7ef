/*
 * Settings screen for the shared flash conditions: do-not-disturb, flashing during calls, the
 * shake option, sound, an active time window and a battery level. onInitData loads the
 * CommonConfig into mConfig and fills the switches, the time description and the battery seek bar.
 * The seek bar and the time dialog write into mConfig as soon as they change, but the four
 * switches are copied into it only in saveConfig. Every onPause persists mConfig through
 * CallFlashHelper, so leaving the screen is what saves the edits. A banner ad is loaded into the
 * layout on creation.
 */
package cn.drabevex.callflash.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TimePicker;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.CommonConfig;
import cn.drabevex.callflash.uitls.CallFlashHelper;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.EasyTypeAction;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public class CommonSettingActivity extends EasyActivity {
    /**
     * Null until onInitData assigns it; the seek bar listener guards against null for progress
     * changes that arrive before then.
     */
    private CommonConfig mConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_setting);

        TitleBar titlebar = ViewFindUtils.findView(this, R.id.titlebar);
        titlebar.setLeftAction(new TitleBar.BackAction(activity));
        titlebar.hideDividerLine();
        titlebar.setTitle(R.string.text_title_flash_setting);

        // 更多配置
        ViewFindUtils.setOnClickListener(this, R.id.btn_more_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the other settings screen by its fully qualified class name rather than
                // through a class reference.
                EasyTypeAction.startAction(activity, "", "class", "cn.drabevex.easyandroid.ui.EasySettingActivity", "");
            }
        });

        // 运行时间
        ViewFindUtils.setOnClickListener(this, R.id.btn_run_time, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRunTimeDialog();
            }
        });

        // 手机电量
        ((SeekBar) ViewFindUtils.findView(activity, R.id.seekbar_battery_level)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every progress change, including the one caused by setProgress in
                // onInitData when the loaded value differs from the current position, so a loaded
                // 20 shows "20%".
                ViewFindUtils.setText(activity, R.id.text_battery_level_value, progress + "%");
                if (mConfig != null) {
                    // Only mConfig changes here; the value reaches storage on the next onPause.
                    mConfig.setStopBatteryLevel(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 广告
        AdPlus adPlus = new AdPlus();

        // The banner ad is placed into this container, and null is passed as the third argument to
        // loadBannerAd.
        ViewGroup adLayout = ViewFindUtils.findView(view, R.id.tool_vibrator_ad_layout);
        adPlus.loadBannerAd(activity, adLayout, null);
    }

    @Override
    public void onInitData() {
        super.onInitData();

        // Loaded fresh each time onInitData runs, replacing any unsaved edits held in mConfig.
        mConfig = CallFlashHelper.getCommonConfig(activity);

        // 不打扰
        ViewFindUtils.setChecked(activity, R.id.switch_mute, mConfig.isMuteFlash());

        // 通话
        ViewFindUtils.setChecked(activity, R.id.switch_tonghua, mConfig.isOnCallFlash());

        // 摇断
        ViewFindUtils.setChecked(activity, R.id.switch_yaohuang, mConfig.isYaoHuangStop());

        // 声音
        ViewFindUtils.setChecked(activity, R.id.switch_audio, mConfig.isPlayAudio());

        // 运行时间
        initTimeDesc();

        // 电量
        ViewFindUtils.setText(activity, R.id.text_battery_level, R.string.text_setting_battery_level_value);
        ((SeekBar) ViewFindUtils.findView(activity, R.id.seekbar_battery_level)).setProgress(mConfig.getStopBatteryLevel());
    }

    // 初始化时间描述
    private void initTimeDesc() {
        // Shows the all-day text when the window is exactly 00:00 to 23:59 or when start equals
        // end, for example 08:00 to 08:00; otherwise both times are formatted into the run-time
        // string.
        if (("00:00".equals(mConfig.getRunTimeStart()) && "23:59".equals(mConfig.getRunTimeEnd())) || mConfig.getRunTimeStart().equals(mConfig.getRunTimeEnd())) {
            ViewFindUtils.setText(activity, R.id.run_time_desc, getString(R.string.text_setting_run_time_value_all));
        } else {
            ViewFindUtils.setText(activity, R.id.run_time_desc, String.format(getString(R.string.text_setting_run_time_value), mConfig.getRunTimeStart(), mConfig.getRunTimeEnd()));
        }
    }

    private void showRunTimeDialog() {
        // Inflated with no parent, because the dialog window becomes its container when
        // setContentView runs.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_run_time, null);

        Dialog dialog = new Dialog(activity, R.style.BottomSheetDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(dialogView);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width and height are set after setContentView, so the dialog spans the full screen
        // width and takes only the height its content needs.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        ((TimePicker) ViewFindUtils.findView(dialogView, R.id.timePicker_start)).setIs24HourView(true);
        // Expects the stored start to be an "HH:mm" string; for example "07:30" splits into 7 and
        // 30 for the picker, which works only when the value holds a colon and numeric parts.
        String[] startTimeParts = mConfig.getRunTimeStart().split(":");
        ((TimePicker) ViewFindUtils.findView(dialogView, R.id.timePicker_start)).setHour(Integer.parseInt(startTimeParts[0]));
        ((TimePicker) ViewFindUtils.findView(dialogView, R.id.timePicker_start)).setMinute(Integer.parseInt(startTimeParts[1]));

        ((TimePicker) ViewFindUtils.findView(dialogView, R.id.timePicker_end)).setIs24HourView(true);
        String[] endTimeParts = mConfig.getRunTimeEnd().split(":");
        ((TimePicker) ViewFindUtils.findView(dialogView, R.id.timePicker_end)).setHour(Integer.parseInt(endTimeParts[0]));
        ((TimePicker) ViewFindUtils.findView(dialogView, R.id.timePicker_end)).setMinute(Integer.parseInt(endTimeParts[1]));

        ViewFindUtils.setOnClickListener(dialogView, R.id.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int startHour = ((TimePicker) ViewFindUtils.findView(dialogView, R.id.timePicker_start)).getHour();
                int startMin = ((TimePicker) ViewFindUtils.findView(dialogView, R.id.timePicker_start)).getMinute();

                int endHour = ((TimePicker) ViewFindUtils.findView(dialogView, R.id.timePicker_end)).getHour();
                int endMin = ((TimePicker) ViewFindUtils.findView(dialogView, R.id.timePicker_end)).getMinute();

                // Rejects an end earlier than the start within one day, so 22:00 to 06:00 shows an
                // error and a window that crosses midnight cannot be saved; equal times pass, and
                // initTimeDesc later shows them as all day.
                if(endHour < startHour || (endHour == startHour && endMin < startMin)) {
                    ToastUtils.show(activity, R.string.text_error_time);
                } else {
                    // The new times go only into mConfig and are persisted on the next onPause;
                    // initTimeDesc refreshes the label before the dialog closes.
                    mConfig.setRunTimeStart(getTimeString(startHour, startMin));
                    mConfig.setRunTimeEnd(getTimeString(endHour, endMin));
                    initTimeDesc();
                    dialog.dismiss();
                }
            }
        });

        ViewFindUtils.setOnClickListener(dialogView, R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Pads hour and minute to two digits each, so (7, 5) gives "07:05" and (23, 59) gives "23:59",
     * the form that the split in showRunTimeDialog and the comparisons in initTimeDesc rely on.
     */
    private String getTimeString(int hour, int min) {
        String hourStr = "" + hour;
        String minStr = "" + min;
        if (hour < 10) {
            hourStr = "0" + hour;
        }
        if (min < 10) {
            minStr = "0" + min;
        }
        return hourStr + ":" + minStr;
    }

    /**
     * Copies the four switch states into mConfig and then writes the whole config, including the
     * battery and time values already set on it.
     */
    private void saveConfig() {
        // 不打扰
        mConfig.setMuteFlash(((Switch) ViewFindUtils.findView(activity, R.id.switch_mute)).isChecked());

        // 通话
        mConfig.setOnCallFlash(((Switch) ViewFindUtils.findView(activity, R.id.switch_tonghua)).isChecked());

        // 摇断
        mConfig.setYaoHuangStop(((Switch) ViewFindUtils.findView(activity, R.id.switch_yaohuang)).isChecked());

        // 声音
        mConfig.setPlayAudio(((Switch) ViewFindUtils.findView(activity, R.id.switch_audio)).isChecked());

        CallFlashHelper.setCommonConfig(activity, mConfig);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Saving on every pause keeps the edits whether the user goes back, switches apps or the
        // screen is covered.
        saveConfig();
    }

    @Override
    public void setNavigationBar(int color, View navigationBar, View contentView) {
        // Uses the scroll view as the content view for navigation-bar handling.
        super.setNavigationBar(color, navigationBar, ViewFindUtils.findView(view, R.id.flash_setting_scroll_view));
    }
}
