/*
 * Lets the user edit and preview the incoming-call flash settings stored under the key
 * config_income_flash. onInitData loads the saved FlashBean into a switch and three seek bars. The
 * switch enables or disables the bars, and onProgressChanged keeps each bar's label in step with
 * its value. Save reads the widgets back into a new FlashBean, stores it through CallFlashHelper
 * and closes the screen. Preview passes a bean built the same way to FlashUtils, and onPause stops
 * the flash so a preview does not outlive the screen.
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

public class IncomingFlashActivity extends EasyActivity implements SeekBar.OnSeekBarChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_incoming);
        BindUtils.bind(this);
        TitleBar titleBar = ViewFindUtils.findView(view, R.id.titlebar);
        titleBar.setLeftAction(new TitleBar.BackAction(activity));
        titleBar.setTitle(R.string.text_incoming_flash);
        titleBar.hideDividerLine();


        ViewFindUtils.setOnClickListener(view, R.id.btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlashBean flashBean = new FlashBean("config_income_flash");
                flashBean.setOpen(((Switch)ViewFindUtils.findView(view, R.id.switch_income_flash)).isChecked());
                flashBean.setFlashTime(((SeekBar)ViewFindUtils.findView(view, R.id.seekbar_flash_time)).getProgress());
                // The interval bar counts hundreds of milliseconds, so progress 5 is saved as 500
                // ms; flash time and quantity are stored as raw progress.
                flashBean.setIntervalTime(((SeekBar)ViewFindUtils.findView(view, R.id.seekbar_interval_time)).getProgress() * 100);
                flashBean.setFlashQty(((SeekBar)ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).getProgress());
                CallFlashHelper.setFlashConfig(activity, "config_income_flash", flashBean);
                ToastUtils.show(activity, R.string.text_save_success);
                finish();
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_preview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same values as save but never sets the open flag and stores nothing, so
                // the preview ignores the switch and leaves the saved config untouched.
                FlashBean flashBean = new FlashBean("config_income_flash");
                flashBean.setFlashTime(((SeekBar)ViewFindUtils.findView(view, R.id.seekbar_flash_time)).getProgress());
                flashBean.setIntervalTime(((SeekBar)ViewFindUtils.findView(view, R.id.seekbar_interval_time)).getProgress() * 100);
                flashBean.setFlashQty(((SeekBar)ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).getProgress());
                FlashUtils.getInstance(activity).openFlash(flashBean);
            }
        });

        ((Switch)ViewFindUtils.findView(view, R.id.switch_income_flash)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The bars are disabled while the switch is off so their values can't be edited,
                // the same rule onInitData applies on load.
                ViewFindUtils.setEnabled(view, R.id.seekbar_flash_time, isChecked);
                ViewFindUtils.setEnabled(view, R.id.seekbar_interval_time, isChecked);
                ViewFindUtils.setEnabled(view, R.id.seekbar_flash_qty, isChecked);
            }
        });
        ((SeekBar)ViewFindUtils.findView(view, R.id.seekbar_flash_time)).setOnSeekBarChangeListener(this);
        ((SeekBar)ViewFindUtils.findView(view, R.id.seekbar_interval_time)).setOnSeekBarChangeListener(this);
        ((SeekBar)ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any running preview when the screen leaves the foreground.
        FlashUtils.getInstance(activity).closeFlash();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        FlashBean flashBean = CallFlashHelper.getFlashConfig(activity, "config_income_flash");
        ((Switch)ViewFindUtils.findView(view, R.id.switch_income_flash)).setChecked(flashBean.isOpen());

        // Labels are written here directly before each bar's progress is set, so they show the
        // saved values straight away.
        ViewFindUtils.setText(view, R.id.flash_time_value, String.format(getString(R.string.text_incoming_flash_time_value), "" + flashBean.getFlashTime()));
        ((SeekBar)ViewFindUtils.findView(view, R.id.seekbar_flash_time)).setProgress(flashBean.getFlashTime());
        ViewFindUtils.setText(view, R.id.interval_time_value, flashBean.getIntervalTime() + "ms");
        ((SeekBar)ViewFindUtils.findView(view, R.id.seekbar_interval_time)).setProgress(flashBean.getIntervalTime() / 100);
        // A quantity of 100 gets its own label string instead of the formatted count, matching
        // onProgressChanged.
        if(flashBean.getFlashQty() == 100){
            ViewFindUtils.setText(view, R.id.flash_qty_value, getString(R.string.text_incoming_flash_qty_value_1));
        }else{
            ViewFindUtils.setText(view, R.id.flash_qty_value, String.format(getString(R.string.text_incoming_flash_qty_value), "" + flashBean.getFlashQty()));
        }
        ((SeekBar)ViewFindUtils.findView(view, R.id.seekbar_flash_qty)).setProgress(flashBean.getFlashQty());
        ViewFindUtils.setEnabled(view, R.id.seekbar_flash_time, flashBean.isOpen());
        ViewFindUtils.setEnabled(view, R.id.seekbar_interval_time, flashBean.isOpen());
        ViewFindUtils.setEnabled(view, R.id.seekbar_flash_qty, flashBean.isOpen());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Flash time has a minimum of 3. A progress of 1 is reset to 3, which fires this method
        // again with 3, and that second call updates the label, so the return skips writing the
        // rejected value.
        if(seekBar.getId() == R.id.seekbar_flash_time){
            if(progress < 3){
                seekBar.setProgress(3);
                return;
            }
            ViewFindUtils.setText(view, R.id.flash_time_value, String.format(getString(R.string.text_incoming_flash_time_value), "" + progress));
        }else if(seekBar.getId() == R.id.seekbar_interval_time){
            // For example, progress 7 shows 700ms, the same scale that save uses.
            ViewFindUtils.setText(view, R.id.interval_time_value, (progress * 100) + "ms");
        }else if(seekBar.getId() == R.id.seekbar_flash_qty){
            if(progress == 100){
                ViewFindUtils.setText(view, R.id.flash_qty_value, getString(R.string.text_incoming_flash_qty_value_1));
            }else {
                ViewFindUtils.setText(view, R.id.flash_qty_value, String.format(getString(R.string.text_incoming_flash_qty_value), "" + progress));
            }
        }
    }

    /**
     * Neither the start nor the end of a drag needs handling, because labels update in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
