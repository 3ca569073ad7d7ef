/*
 * Lets the user set up flashing for outgoing calls. The saved "config_dialing_flash" settings fill
 * a switch and three seek bars, each bar's label follows its value as it moves, and Save writes
 * the current values back under the same key and closes the screen. Preview flashes with the
 * current seek bar values without saving anything. Any running flash is stopped when the screen
 * pauses, and the switch enables or disables the three seek bars.
 */
package cn.drabevex.callflash.ui;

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
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

/**
 * 去电闪光设置
 */
public class DialingFlashActivity extends EasyActivity implements SeekBar.OnSeekBarChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_dialing);
        BindUtils.bind(this);
        TitleBar titleBar = ViewFindUtils.findView(view, R.id.titlebar);
        titleBar.setLeftAction(new TitleBar.BackAction(activity));
        titleBar.setTitle(R.string.text_dialed_call_flash);
        titleBar.hideDividerLine();
        ViewFindUtils.setOnClickListener(view, R.id.btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlashBean flashBean = new FlashBean("config_dialing_flash");
                flashBean.setOpen(((Switch) ViewFindUtils.findView(view, R.id.switch_income_flash)).isChecked());
                flashBean.setFlashTime(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_time)).getProgress());
                // The interval seek bar works in 100 ms steps, so progress 7 is stored as 700 ms;
                // onInitData divides by 100 to get back to 7.
                flashBean.setIntervalTime(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_interval_time)).getProgress() * 100);
                flashBean.setFlashQty(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).getProgress());
                // This is saved under the same key that onInitData reads, so the next visit shows
                // these values.
                CallFlashHelper.setFlashConfig(activity, "config_dialing_flash", flashBean);
                ToastUtils.show(activity, R.string.text_save_success);
                finish();
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_preview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview reads only the three timing values, not the switch, so the flash runs
                // whether or not the switch is on.
                FlashBean flashBean = new FlashBean("config_dialing_flash");
                flashBean.setFlashTime(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_time)).getProgress());
                flashBean.setIntervalTime(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_interval_time)).getProgress() * 100);
                flashBean.setFlashQty(((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).getProgress());
                FlashUtils.getInstance(activity).openFlash(flashBean);
            }
        });


        ((Switch) ViewFindUtils.findView(view, R.id.switch_income_flash)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off greys out the timing seek bars, but their values stay as
                // they are and are still saved.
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
        // This stops any flash that a preview started, so it does not keep running after the user
        // leaves the screen.
        FlashUtils.getInstance(activity).closeFlash();
    }

    @Override
    public void onInitData() {
        super.onInitData();

        FlashBean flashBean = CallFlashHelper.getFlashConfig(activity, "config_dialing_flash");
        ((Switch) ViewFindUtils.findView(view, R.id.switch_income_flash)).setChecked(flashBean.isOpen());

        ViewFindUtils.setText(view, R.id.flash_time_value, String.format(getString(R.string.text_incoming_flash_time_value), "" + flashBean.getFlashTime()));
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_time)).setProgress(flashBean.getFlashTime());

        ViewFindUtils.setText(view, R.id.interval_time_value, flashBean.getIntervalTime() + "ms");
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_interval_time)).setProgress(flashBean.getIntervalTime() / 100);

        // A count of exactly 100 gets its own label string instead of the formatted number.
        if (flashBean.getFlashQty() == 100) {
            ViewFindUtils.setText(view, R.id.flash_qty_value, getString(R.string.text_incoming_flash_qty_value_1));
        } else {
            ViewFindUtils.setText(view, R.id.flash_qty_value, String.format(getString(R.string.text_incoming_flash_qty_value), "" + flashBean.getFlashQty()));
        }
        ((SeekBar) ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setProgress(flashBean.getFlashQty());

        // The enabled state is set here as well because setChecked only fires the switch listener
        // when the checked state actually changes.
        ViewFindUtils.setEnabled(view, R.id.seekbar_flash_time, flashBean.isOpen());
        ViewFindUtils.setEnabled(view, R.id.seekbar_interval_time, flashBean.isOpen());
        ViewFindUtils.setEnabled(view, R.id.seekbar_flash_qty, flashBean.isOpen());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.seekbar_flash_time) {
            // Flash time has a floor of 3, so a drag to 0, 1 or 2 is pushed back to 3. That
            // setProgress call runs this method again with 3, which then updates the label.
            if (progress < 3) {
                seekBar.setProgress(3);
                return;
            }
            ViewFindUtils.setText(view, R.id.flash_time_value, String.format(getString(R.string.text_incoming_flash_time_value), "" + progress));
        } else if (seekBar.getId() == R.id.seekbar_interval_time) {
            // The label shows the real interval, so progress 4 reads 400ms.
            ViewFindUtils.setText(view, R.id.interval_time_value, (progress * 100) + "ms");
        } else if (seekBar.getId() == R.id.seekbar_flash_qty) {
            // This uses the same special case for 100 that onInitData uses when loading the saved
            // count.
            if (progress == 100) {
                ViewFindUtils.setText(view, R.id.flash_qty_value, getString(R.string.text_incoming_flash_qty_value_1));
            } else {
                ViewFindUtils.setText(view, R.id.flash_qty_value, String.format(getString(R.string.text_incoming_flash_qty_value), "" + progress));
            }
        }
    }

    /**
     * Touch start and stop need no handling, since only value changes update the labels.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
