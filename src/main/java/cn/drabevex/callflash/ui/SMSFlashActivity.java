/*
 * Edits and previews the flash settings stored under "config_sms_flash": a switch, plus three seek
 * bars for flash time, interval and count. onInitData loads the stored FlashBean into the
 * controls, onProgressChanged keeps the value labels in step while the user drags, and Save writes
 * a fresh FlashBean through CallFlashHelper and closes the screen. Turning the switch on asks for
 * the RECEIVE_SMS permission, and the seek bars are enabled only while the switch is on. Preview
 * runs FlashUtils with the current slider values, and onPause turns the flash off so the preview
 * does not continue after the screen is left.
 */
package cn.drabevex.callflash.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.FlashBean;
import cn.drabevex.callflash.uitls.CallFlashHelper;
import cn.drabevex.callflash.uitls.FlashUtils;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.BindUtils;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.easypermission.EasyPermission;
import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public class SMSFlashActivity extends EasyActivity implements SeekBar.OnSeekBarChangeListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flash_sms);

        BindUtils.bind(this);

        TitleBar titleBar = ViewFindUtils.findView(view, R.id.titlebar);
        titleBar.setLeftAction(new TitleBar.BackAction(activity));
        titleBar.setTitle(R.string.text_incoming_flash);
        titleBar.hideDividerLine();

        // Save builds the bean from the widgets, not from the loaded config, so any FlashBean
        // field not set here keeps whatever the FlashBean constructor assigns.
        ViewFindUtils.setOnClickListener(view, R.id.btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlashBean flashBean = new FlashBean("config_sms_flash");
                flashBean.setOpen(((Switch) ViewFindUtils.findView(view, R.id.switch_income_flash)).isChecked());
                flashBean.setFlashTime(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_time)).getProgress());
                // The interval seek bar counts in steps of 100 ms: progress 5 is stored as 500.
                flashBean.setIntervalTime(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_interval_time)).getProgress() * 100);
                flashBean.setFlashQty(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).getProgress());
                CallFlashHelper.setFlashConfig(activity, "config_sms_flash", flashBean);
                ToastUtils.show(activity, R.string.text_save_success);
                finish();
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_preview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview leaves the open flag unset, so it flashes with the current slider values
                // whether or not the switch is on.
                FlashBean flashBean = new FlashBean("config_sms_flash");
                flashBean.setFlashTime(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_time)).getProgress());
                flashBean.setIntervalTime(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_interval_time)).getProgress() * 100);
                flashBean.setFlashQty(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).getProgress());
                // FlashUtils is a shared instance, and onPause calls closeFlash on it, so a
                // preview still running stops when the screen is left.
                FlashUtils.getInstance(activity).openFlash(flashBean);
            }
        });
        ((Switch) ViewFindUtils.findView(view, R.id.switch_income_flash)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Enabling asks for RECEIVE_SMS with request code 123456; the seek bars below are
                // enabled right away, before the permission outcome is known.
                if (isChecked) {
                    EasyPermission.with(activity)
                            .requestCode(123456)
                            .permissions(Manifest.permission.RECEIVE_SMS)
                            .askAlertContent(R.string.text_sms_flash_permission)
                            .start(new EasyPermission.PermissionCallback() {
                                @Override
                                public void onPermissionGranted(int requestCode, String[] permissions) {
                                    LogUtils.e("同意授权");
                                }

                                @Override
                                public void onPermissionDenied(int requestCode, String[] permissions) {
                                    // Unchecking on denial re-enters this listener with false,
                                    // which disables the three seek bars again.
                                    buttonView.setChecked(false);
                                }
                            });
                }
                ViewFindUtils.setEnabled(view, R.id.seekbar_flash_time, isChecked);
                ViewFindUtils.setEnabled(view, R.id.seekbar_interval_time, isChecked);
                ViewFindUtils.setEnabled(view, R.id.seekbar_flash_qty, isChecked);
            }
        });
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_time)).setOnSeekBarChangeListener(this);
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_interval_time)).setOnSeekBarChangeListener(this);
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FlashUtils.getInstance(activity).closeFlash();
    }

    /**
     * Fills the controls from the stored config; each label is set here directly as well as by the
     * setProgress call that follows it.
     */
    @Override
    public void onInitData() {
        super.onInitData();
        FlashBean flashBean = CallFlashHelper.getFlashConfig(activity, "config_sms_flash");
        ((Switch) ViewFindUtils.findView(view, R.id.switch_income_flash)).setChecked(flashBean.isOpen());
        ViewFindUtils.setText(view, R.id.flash_time_value, String.format(getString(R.string.text_incoming_flash_time_value), flashBean.getFlashTime() + ""));
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_time)).setProgress(flashBean.getFlashTime());
        ViewFindUtils.setText(view, R.id.interval_time_value, flashBean.getIntervalTime() + "ms");
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_interval_time)).setProgress(flashBean.getIntervalTime() / 100);
        // A count of exactly 100 uses the text_incoming_flash_qty_value_1 string instead of the
        // formatted count; onProgressChanged applies the same rule.
        if (flashBean.getFlashQty() == 100) {
            ViewFindUtils.setText(view, R.id.flash_qty_value, getString(R.string.text_incoming_flash_qty_value_1));
        } else {
            ViewFindUtils.setText(view, R.id.flash_qty_value, String.format(getString(R.string.text_incoming_flash_qty_value), flashBean.getFlashQty() + ""));
        }
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setProgress(flashBean.getFlashQty());

        ViewFindUtils.setEnabled(view, R.id.seekbar_flash_time, flashBean.isOpen());
        ViewFindUtils.setEnabled(view, R.id.seekbar_interval_time, flashBean.isOpen());
        ViewFindUtils.setEnabled(view, R.id.seekbar_flash_qty, flashBean.isOpen());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.seekbar_flash_time) {
            // Flash time has a floor of 3: progress 1 is reset to 3 and the method returns, and
            // the listener call that setProgress(3) triggers is the one that updates the label.
            if (progress < 3) {
                seekBar.setProgress(3);
                return;
            }
            ViewFindUtils.setText(view, R.id.flash_time_value, String.format(getString(R.string.text_incoming_flash_time_value), progress + ""));
        } else if (seekBar.getId() == R.id.seekbar_interval_time) {
            // The label shows the value in milliseconds, matching the times 100 applied on save:
            // progress 7 shows "700ms".
            ViewFindUtils.setText(view, R.id.interval_time_value, (progress * 100) + "ms");
        } else if (seekBar.getId() == R.id.seekbar_flash_qty) {
            if (progress == 100) {
                ViewFindUtils.setText(view, R.id.flash_qty_value, getString(R.string.text_incoming_flash_qty_value_1));
            } else {
                ViewFindUtils.setText(view, R.id.flash_qty_value, String.format(getString(R.string.text_incoming_flash_qty_value), progress + ""));
            }
        }
    }

    /**
     * Touch start needs no work; the labels are updated in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Nothing is saved when a drag ends; values are stored only by the Save button.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
