/*
 * Mutable settings bean with defaults for the whole feature: flash-related switches off, audio on,
 * a run window spanning the full day, and a battery stop level of 5; setters store values
 * unchecked.
 */
package cn.drabevex.callflash.entity;

public class CommonConfig {
    private boolean isMuteFlash = false;

    private boolean isOnCallFlash = false;
    private boolean isYaoHuangStop = false;

    private boolean isPlayAudio = true;

    // 00:00 ~ 23:59
    private String runTimeStart="00:00";
    /**
     * Start and end are separate strings, and no setter checks that they parse as times or that
     * start precedes end.
     */
    private String runTimeEnd ="23:59";
    /**
     * Any int is accepted by the setter, including zero or negative values.
     */
    private int stopBatteryLevel =5;

    public boolean isMuteFlash() {
        return isMuteFlash;
    }

    public void setMuteFlash(boolean muteFlash) {
        isMuteFlash = muteFlash;
    }

    public boolean isOnCallFlash() {
        return isOnCallFlash;
    }

    public void setOnCallFlash(boolean onCallFlash) {
        isOnCallFlash = onCallFlash;
    }

    public boolean isYaoHuangStop() {
        return isYaoHuangStop;
    }

    public void setYaoHuangStop(boolean yaoHuangStop) {
        isYaoHuangStop = yaoHuangStop;
    }

    public String getRunTimeStart() {
        return runTimeStart;
    }

    public void setRunTimeStart(String runTimeStart) {
        this.runTimeStart = runTimeStart;
    }

    public String getRunTimeEnd() {
        return runTimeEnd;
    }

    public void setRunTimeEnd(String runTimeEnd) {
        this.runTimeEnd = runTimeEnd;
    }

    public int getStopBatteryLevel() {
        return stopBatteryLevel;
    }

    public void setStopBatteryLevel(int stopBatteryLevel) {
        this.stopBatteryLevel = stopBatteryLevel;
    }

    public boolean isPlayAudio() {
        return isPlayAudio;
    }

    public void setPlayAudio(boolean playAudio) {
        isPlayAudio = playAudio;
    }
}
