/*
 * Stores the settings for a screen flash effect: on/off, direction, size, speed, angle, two
 * colors, and one switch per message or call source. The constructor needs a Context because the
 * two default colors are looked up by resource name at runtime. A new bean is switched off overall
 * but has every source switch on, so turning on isOpen alone enables all sources. All other
 * members are plain accessors that store values without range checks.
 */
package cn.drabevex.callflash.entity;

import android.content.Context;

import cn.drabevex.easyandroid.util.res.ResourceUtils;

public class ScreenFlashBean {
    /**
     * Off by default even though the constructor enables every source below.
     */
    private boolean isOpen=false;

    //horizontal or vertical
    private boolean isHorizontalFlash =true;

    //宽度
    private int width = 20;
    //高度
    private int height = 100;

    /**
     * Speed and angle accept any int through their setters; no bounds are enforced here.
     */
    private int speed = 1100;

    private int angle = 60;

    //颜色1
    private int color1;
    //颜色2
    private int color2;

    //需要闪烁的app
    private boolean isIncome;//来电
    private boolean isDialine;//拨打电话
    private boolean isSMS;//短信
    private boolean isAll;//所有app消息

    private boolean isQQ;
    private boolean isWX;
    private boolean isWhatsApp;
    private boolean isMessenger;
    private boolean isTwitter;
    private boolean isInstagram;

    /**
     * The context is dereferenced right away, so a null context throws here.
     */
    public ScreenFlashBean(Context context) {
        // Context.getColor throws Resources.NotFoundException if the id returned for a name
        // matches no color resource, so both named colors must exist in the app's resources.
        color1 = context.getColor(ResourceUtils.getColorId(context,"default_screen_flash_1"));
        color2 = context.getColor(ResourceUtils.getColorId(context,"default_screen_flash_2"));

        // These booleans would default to false as fields; the constructor sets all ten to true.
        isIncome=true;//来电
        isDialine=true;//拨打电话
        isSMS=true;//短信
        isAll=true;//所有app消息

        isQQ=true;
        isWX=true;
        isWhatsApp=true;
        isMessenger=true;
        isTwitter=true;
        isInstagram=true;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isHorizontalFlash() {
        return isHorizontalFlash;
    }

    public void setHorizontalFlash(boolean horizontalFlash) {
        isHorizontalFlash = horizontalFlash;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getColor1() {
        return color1;
    }

    public void setColor1(int color1) {
        this.color1 = color1;
    }

    public int getColor2() {
        return color2;
    }

    public void setColor2(int color2) {
        this.color2 = color2;
    }

    public boolean isIncome() {
        return isIncome;
    }

    public void setIncome(boolean income) {
        isIncome = income;
    }

    public boolean isDialine() {
        return isDialine;
    }

    public void setDialine(boolean dialine) {
        isDialine = dialine;
    }

    public boolean isSMS() {
        return isSMS;
    }

    public void setSMS(boolean SMS) {
        isSMS = SMS;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public boolean isQQ() {
        return isQQ;
    }

    public void setQQ(boolean QQ) {
        isQQ = QQ;
    }

    public boolean isWX() {
        return isWX;
    }

    public void setWX(boolean WX) {
        isWX = WX;
    }

    public boolean isWhatsApp() {
        return isWhatsApp;
    }

    public void setWhatsApp(boolean whatsApp) {
        isWhatsApp = whatsApp;
    }

    public boolean isMessenger() {
        return isMessenger;
    }

    public void setMessenger(boolean messenger) {
        isMessenger = messenger;
    }

    public boolean isTwitter() {
        return isTwitter;
    }

    public void setTwitter(boolean twitter) {
        isTwitter = twitter;
    }

    public boolean isInstagram() {
        return isInstagram;
    }

    public void setInstagram(boolean instagram) {
        isInstagram = instagram;
    }
}
