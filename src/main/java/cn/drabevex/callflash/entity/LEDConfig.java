package cn.drabevex.callflash.entity;

import android.content.Context;

/**
 * Options of the LED marquee screen, stored as JSON by LEDUitls. The defaults match the radio
 * buttons of LEDActivity and the built-in look of ScrollTextView: scrolling left, slow, size 64,
 * white text on black, normal font.
 */
public class LEDConfig {
    /**
     * Empty by default, so LEDActivity shows its hint text until something is sent.
     */
    private String text = "";
    // 1 left, 0 middle (stopped), 2 right
    private int direction = 1;
    // 1 slow, 2 middle, 3 fast
    private int speed = 1;
    // 24, 36, 48, 64 or 72
    private int textSize = 64;
    // Color resource names, such as "btn_small_white"
    private String color = "btn_small_white";
    private String background = "btn_small_black";
    // "normal" or an asset font file name
    private String fontType = "normal";

    /**
     * Used by Gson, so fields missing from stored JSON keep the defaults above.
     */
    private LEDConfig() {
    }

    /**
     * No default needs the Context; it is taken to match the callers in LEDUitls.
     */
    public LEDConfig(Context context) {
        this();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getFontType() {
        return fontType;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }
}
