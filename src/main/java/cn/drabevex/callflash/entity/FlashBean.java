/*
 * Holds one flash configuration, keyed by one of the config constants. The constructor uses the
 * key only to pick defaults: the incoming and dialing keys get a longer, many-times pattern, and
 * every other key gets a short one. Every instance starts closed with an empty app list, and the
 * remaining members are plain accessors.
 */
package cn.drabevex.callflash.entity;

public class FlashBean {
    public static final String CONFIG_FLASH_TWITTER = "config_twitter_flash";
    public static final String CONFIG_FLASH_INSTAGRAM = "config_instagram_flash";
    public static final String CONFIG_FLASH_QQ = "config_qq_flash";
    public static final String CONFIG_FLASH_WX = "config_wx_flash";
    public static final String CONFIG_FLASH_WHATSAPP = "config_whatsapp_flash";
    public static final String CONFIG_FLASH_MESSENGER = "config_messenger_flash";

    public static final String CONFIG_FLASH_SMS = "config_sms_flash";
    public static final String CONFIG_FLASH_INCOMING = "config_income_flash";
    public static final String CONFIG_FLASH_DIALING = "config_dialing_flash";
    public static final String CONFIG_FLASH_ALL = "config_all_flash";
    public static final String CONFIG_FLASH_SCREEN = "config_screen_flash";

    private boolean isOpen;
    private int flashTime; //闪烁时长
    private int intervalTime; //闪烁间隔
    private int flashQty;//闪烁次数
    private String[] enableApps;//启用的app包名集合

    /**
     * A null or unknown key fails both equals checks, since equals on the constant returns false
     * for null, so it falls to the else branch (30, 300, 5).
     */
    public FlashBean(String key) {
        if(CONFIG_FLASH_INCOMING.equals(key) || CONFIG_FLASH_DIALING.equals(key)){
            isOpen = false;
            flashTime = 60;
            intervalTime = 300;
            flashQty = 100;
        }else{
            isOpen = false;
            flashTime = 30;
            intervalTime = 300;
            flashQty = 5;
        }
        // An empty array rather than null, so getEnableApps returns a usable array until a caller
        // sets null.
        enableApps = new String[0];
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getFlashTime() {
        return flashTime;
    }

    public void setFlashTime(int flashTime) {
        this.flashTime = flashTime;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getFlashQty() {
        return flashQty;
    }

    public void setFlashQty(int flashQty) {
        this.flashQty = flashQty;
    }

    /**
     * The stored array itself is returned, so a caller that writes into it changes this bean's
     * list.
     */
    public String[] getEnableApps() {
        return enableApps;
    }

    /**
     * The reference is kept as given, with no copy and no null check.
     */
    public void setEnableApps(String[] enableApps) {
        this.enableApps = enableApps;
    }
}
