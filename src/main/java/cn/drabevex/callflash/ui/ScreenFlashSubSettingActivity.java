/*
 * Lets the user choose which events trigger the screen flash: incoming and dialed calls, SMS, an
 * "all" switch and several messaging apps. Ten switches are filled from the ScreenFlashBean loaded
 * in onInitData. They are written back in onPause under the same "config_screen_flash" key the
 * main flash screen uses, so both screens edit one stored config. A section of settings is hidden
 * unless the app's channel meta-data is "google".
 */
package cn.drabevex.callflash.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.ScreenFlashBean;
import cn.drabevex.callflash.uitls.CallFlashHelper;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.util.system.PackageManagerUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

/**
 * 闪光灯子设置
 */
public class ScreenFlashSubSettingActivity extends EasyActivity {

    /**
     * Loaded in onInitData and read again in onPause, which saves it.
     */
    private ScreenFlashBean mFlashBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_screen_sub_setting);

        TitleBar titleBar = ViewFindUtils.findView(view, R.id.titlebar);
        titleBar.setLeftAction(new TitleBar.BackAction(activity));
        titleBar.setTitle(R.string.text_enable_setting);
        titleBar.hideDividerLine();

        // 非谷歌渠道隐藏国外应用相关设置
        String channel = PackageManagerUtils.getMetaDataValue(activity, "UMENG_CHANNEL");
        // Calling equalsIgnoreCase on the literal keeps a missing (null) channel from throwing.
        // Any channel other than google, including none, hides the section.
        if (!"google".equalsIgnoreCase(channel)) {
            ViewFindUtils.setVisibility(activity, R.id.layout_guowai, View.GONE);
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Each switch mirrors one boolean of the bean. None of them has a listener, so changes are
        // only collected in onPause.
        mFlashBean = CallFlashHelper.getScreenFlashConfig(activity, "config_screen_flash");
        ((Switch) ViewFindUtils.findView(view, R.id.switch_income_flash)).setChecked(mFlashBean.isIncome());
        ((Switch) ViewFindUtils.findView(view, R.id.switch_dialed)).setChecked(mFlashBean.isDialine());
        ((Switch) ViewFindUtils.findView(view, R.id.switch_sms)).setChecked(mFlashBean.isSMS());
        ((Switch) ViewFindUtils.findView(view, R.id.switch_all)).setChecked(mFlashBean.isAll());
        ((Switch) ViewFindUtils.findView(view, R.id.switch_qq)).setChecked(mFlashBean.isQQ());
        ((Switch) ViewFindUtils.findView(view, R.id.switch_wx)).setChecked(mFlashBean.isWX());
        ((Switch) ViewFindUtils.findView(view, R.id.switch_whatsapp)).setChecked(mFlashBean.isWhatsApp());
        ((Switch) ViewFindUtils.findView(view, R.id.switch_messenger)).setChecked(mFlashBean.isMessenger());
        ((Switch) ViewFindUtils.findView(view, R.id.switch_twitter)).setChecked(mFlashBean.isTwitter());
        ((Switch) ViewFindUtils.findView(view, R.id.switch_instagram)).setChecked(mFlashBean.isInstagram());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All ten switches are copied back before the save. The bean's other fields keep the
        // values loaded in onInitData, so the whole config is written in one call.
        mFlashBean.setIncome(((Switch) ViewFindUtils.findView(view, R.id.switch_income_flash)).isChecked());
        mFlashBean.setDialine(((Switch) ViewFindUtils.findView(view, R.id.switch_dialed)).isChecked());
        mFlashBean.setSMS(((Switch) ViewFindUtils.findView(view, R.id.switch_sms)).isChecked());
        mFlashBean.setAll(((Switch) ViewFindUtils.findView(view, R.id.switch_all)).isChecked());
        mFlashBean.setQQ(((Switch) ViewFindUtils.findView(view, R.id.switch_qq)).isChecked());
        mFlashBean.setWX(((Switch) ViewFindUtils.findView(view, R.id.switch_wx)).isChecked());
        mFlashBean.setWhatsApp(((Switch) ViewFindUtils.findView(view, R.id.switch_whatsapp)).isChecked());
        mFlashBean.setMessenger(((Switch) ViewFindUtils.findView(view, R.id.switch_messenger)).isChecked());
        mFlashBean.setTwitter(((Switch) ViewFindUtils.findView(view, R.id.switch_twitter)).isChecked());
        mFlashBean.setInstagram(((Switch) ViewFindUtils.findView(view, R.id.switch_instagram)).isChecked());
        CallFlashHelper.setScreenFlashConfig(activity, "config_screen_flash", mFlashBean);
    }

    @Override
    public void setNavigationBar(int color, View navigationBar, View contentView) {
        // Hands the scroll view to the base class as the content view, as the main flash screen
        // does.
        super.setNavigationBar(color, navigationBar, ViewFindUtils.findView(view, R.id.flash_screen_sub_setting_scroll_view));
    }
}
