/*
 * Runs a full-screen scrolling-text display whose text, scroll direction, speed, size, colors and
 * font are chosen in a slide-in settings panel and persisted through LEDUitls as an LEDConfig.
 * onCreate sizes the panel and wires the click and radio listeners. onResume reloads the stored
 * config into the scroll view and the radio buttons. onCheckedChanged applies each choice to the
 * ScrollTextView and writes the whole config back. Three flags, shared by the click handlers and
 * the show/hide helpers, track whether the bottom edit bar and lock button are showing, whether
 * the screen is locked, and whether the settings panel is open.
 */
package cn.drabevex.callflash.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.LEDConfig;
import cn.drabevex.callflash.uitls.LEDUitls;
import cn.drabevex.callflash.view.ScrollTextView;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.util.character.TypeFaceUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;

/**
 * Registers itself as the one listener for all six radio groups and tells the choices apart only
 * by the checked button id.
 */
public class LEDActivity extends EasyActivity implements RadioGroup.OnCheckedChangeListener {

    private LinearLayout mLayoutLeft;
    private LinearLayout mEditLayout;
    private EditText mEditText;
    private ScrollTextView mScrollTextView;
    private ImageView mBtnLock;
    /**
     * Null until onResume loads it. onCheckedChanged changes it in place and saves it after every
     * change, and the send button saves it after setting new text.
     */
    private LEDConfig mConfig;
    /**
     * True while the screen is locked: taps on the control area then only fade the lock button
     * back in, and the edit bar stays hidden until the lock button is tapped again.
     */
    private boolean isLocked = false;
    /**
     * True while the edit bar and lock button are meant to be visible; it starts true, so the
     * first tap on the control area hides them.
     */
    private boolean isShowed = true;
    /**
     * True while the left settings panel is open; taps on the control area and the back key then
     * close the panel instead of doing their usual work.
     */
    private boolean isSettingShowed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and full-screen flag are set before super.onCreate and
        // setContentView, because window features must be requested before any content is added to
        // the window.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led);

        // Forces full window brightness for as long as the activity lives; onDestroy releases it
        // again.
        LEDUitls.setWindowBrightness(activity, 1.0f);

        mEditLayout = ViewFindUtils.findView(view, R.id.layout_edit);
        mLayoutLeft = ViewFindUtils.findView(view, R.id.layout_left);
        mScrollTextView = ViewFindUtils.findView(view, R.id.scrollTextVIew);
        mEditText = ViewFindUtils.findView(view, R.id.edit_text);
        mBtnLock = ViewFindUtils.findView(view, R.id.btn_lock);

        // Sizes the panel content to 85% of the shorter screen side so it fits in either
        // orientation; for a 1080 by 2340 screen that is (int)(1080 * 0.85f) = 918 px.
        RelativeLayout layout = mLayoutLeft.findViewById(R.id.layout_left_content);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = (int)(Math.min(LEDUitls.getScreenWidth(activity), LEDUitls.getScreenHeight(activity))*0.85f);
        layout.setLayoutParams(params);
        layout.requestLayout();
        layout.forceLayout();
        // The outer panel gets the same width plus 200 px (1118 px in the example above). This
        // outer width is also the distance that showSettingLayout and hideSettingLayout slide it.
        params = mLayoutLeft.getLayoutParams();
        params.width = (int)(Math.min(LEDUitls.getScreenWidth(activity), LEDUitls.getScreenHeight(activity))*0.85f)+200;
        mLayoutLeft.setLayoutParams(params);
        mLayoutLeft.requestLayout();
        mLayoutLeft.forceLayout();

        // Tap handler for the control area, with three cases checked in order. An open settings
        // panel is closed. A locked screen only fades the lock button in so it can be unlocked.
        // Otherwise the edit bar and lock button are hidden or shown together and isShowed flips.
        ViewFindUtils.setOnClickListener(view, R.id.layout_control, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isSettingShowed){
                    hideSettingLayout();
                }else if(isLocked){
                    showLockView();
                }else {
                    if (isShowed) {
                        hideEditLayout();
                        hideLockView();
                    } else {
                        showEditLayout();
                        showLockView();
                    }
                    // Flipped only in the unlocked case with no settings panel: the settings
                    // branch sets isShowed inside hideSettingLayout, and the locked branch leaves
                    // it alone.
                    isShowed = !isShowed;
                }
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSettingLayout();
            }
        });
        // Lock toggle: the current isLocked picks the branch, and the flag is flipped only after
        // the branch has run.
        mBtnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking slides the edit bar away at once and switches the button to the locked
                // icon; the button itself fades out 3000 ms later.
                if(!isLocked) {
                    hideEditLayout();
                    mBtnLock.setImageResource(R.drawable.ic_locked);
                    // The runnable reads isLocked when it runs, not when it is posted, so
                    // unlocking within the 3 seconds keeps the button on screen. isLocked is
                    // flipped below, after posting, and is already true by the time the delay
                    // ends.
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            if(isLocked) {
                                hideLockView();
                            }
                        }
                    }, 3000);
                }else{
                    // Unlocking brings the edit bar back, and the lock button stays visible with
                    // the unlocked icon.
                    showEditLayout();
                    mBtnLock.setImageResource(R.drawable.ic_unlock);
                }
                isLocked = !isLocked;
            }
        });

        ViewFindUtils.setOnClickListener(view, R.id.btn_send, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field leaves both the shown text and the stored config untouched.
                if(!TextUtils.isEmpty(mEditText.getText())){
                    mScrollTextView.setText(mEditText.getText().toString());
                    // Saved at once, so that onResume does not bring back the old text.
                    mConfig.setText(mScrollTextView.getText());
                    LEDUitls.setLEDConfig(activity, mConfig);
                }
            }
        });

        ((RadioGroup)ViewFindUtils.findView(view, R.id.radio_group_scroll)).setOnCheckedChangeListener(this);
        ((RadioGroup)ViewFindUtils.findView(view, R.id.radio_group_speed)).setOnCheckedChangeListener(this);
        ((RadioGroup)ViewFindUtils.findView(view, R.id.radio_group_text_size)).setOnCheckedChangeListener(this);
        ((RadioGroup)ViewFindUtils.findView(view, R.id.radio_group_text_color)).setOnCheckedChangeListener(this);
        ((RadioGroup)ViewFindUtils.findView(view, R.id.radio_group_background)).setOnCheckedChangeListener(this);
        ((RadioGroup)ViewFindUtils.findView(view, R.id.radio_group_text_style)).setOnCheckedChangeListener(this);
    }

    /**
     * Makes the lock button visible before fading it in over 300 ms; isLocked and isShowed are
     * left as they are.
     */
    private void showLockView(){
        mBtnLock.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        mBtnLock.startAnimation(alphaAnimation);
    }

    /**
     * Fades the lock button out over 300 ms and sets it GONE only when the fade ends, so it keeps
     * its place and can still be tapped during the fade.
     */
    private void hideLockView(){
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBtnLock.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mBtnLock.startAnimation(alphaAnimation);
    }

    /**
     * Makes the edit bar visible, then slides it up over 300 ms from one bar height below its
     * place; the offset is the height read at call time.
     */
    private void showEditLayout(){
        mEditLayout.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0 , 0,
                mEditLayout.getHeight() , 0);
        animation.setDuration(300);
        mEditLayout.startAnimation(animation);
    }

    /**
     * Slides the edit bar down by its own height over 300 ms and sets it GONE only when the slide
     * ends, so until then it still takes up space.
     */
    private void hideEditLayout(){
        TranslateAnimation animation = new TranslateAnimation(0 , 0,
                0 , mEditLayout.getHeight());
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mEditLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mEditLayout.startAnimation(animation);
    }

    /**
     * Hides the lock button and edit bar and sets isShowed false so that closing the panel brings
     * them back. The panel is then made visible and slides in from the left by its full layout
     * width over 300 ms.
     */
    private void showSettingLayout(){
        hideLockView();
        hideEditLayout();

        isShowed = false;
        isSettingShowed = true;
        mLayoutLeft.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(-mLayoutLeft.getLayoutParams().width , 0,
                0 , 0);
        animation.setDuration(300);
        mLayoutLeft.startAnimation(animation);
    }

    /**
     * Reverse of showSettingLayout: brings the lock button and edit bar back at once and sets
     * isShowed true. It then slides the panel out to the left by its layout width and sets it GONE
     * when the slide ends.
     */
    private void hideSettingLayout(){
        showLockView();
        showEditLayout();

        isShowed = true;
        isSettingShowed = false;
        TranslateAnimation animation = new TranslateAnimation(0 , -mLayoutLeft.getLayoutParams().width,
                0 , 0);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLayoutLeft.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLayoutLeft.startAnimation(animation);
    }

    /**
     * Back closes the settings panel if it is open, and leaves the activity only otherwise.
     */
    public void onBackPressed() {
        if(isSettingShowed){
            hideSettingLayout();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Reloads the stored config each time the activity comes to the front and shows its text, or
     * the hint string when none is stored. It then checks the radio button that matches each
     * stored option.
     */
    public void onResume() {
        super.onResume();
        mConfig = LEDUitls.getLEDConfig(activity);
        mScrollTextView.setText(TextUtils.isEmpty(mConfig.getText()) ? getResources().getString(R.string.hint_edit_led_text) : mConfig.getText());

        // Each option is matched against the fixed values onCheckedChanged writes; direction is 1
        // for left, 0 for middle and 2 for right. A stored value outside that set leaves the group
        // as it was.
        if(mConfig.getDirection() == 1){
            ViewFindUtils.setChecked(view, R.id.radio_scroll_left, true);
        }else if(mConfig.getDirection() == 0){
            ViewFindUtils.setChecked(view, R.id.radio_scroll_middle, true);
        }else if(mConfig.getDirection() == 2){
            ViewFindUtils.setChecked(view, R.id.radio_scroll_right, true);
        }

        // Speed is stored as 1, 2 or 3 for slow, middle and fast.
        if(mConfig.getSpeed() == 1){
            ViewFindUtils.setChecked(view, R.id.radio_speed_slow, true);
        }else if(mConfig.getSpeed() == 2){
            ViewFindUtils.setChecked(view, R.id.radio_speed_middle, true);
        }else if(mConfig.getSpeed() == 3){
            ViewFindUtils.setChecked(view, R.id.radio_speed_fast, true);
        }

        // Text size is stored as the number itself, one of 24, 36, 48, 64 or 72.
        if(mConfig.getTextSize() == 24){
            ViewFindUtils.setChecked(view, R.id.radio_text_size_24, true);
        }else if(mConfig.getTextSize() == 36){
            ViewFindUtils.setChecked(view, R.id.radio_text_size_36, true);
        }else if(mConfig.getTextSize() == 48){
            ViewFindUtils.setChecked(view, R.id.radio_text_size_48, true);
        }else if(mConfig.getTextSize() == 64){
            ViewFindUtils.setChecked(view, R.id.radio_text_size_64, true);
        }else if(mConfig.getTextSize() == 72){
            ViewFindUtils.setChecked(view, R.id.radio_text_size_72, true);
        }

        // Colors are stored as color resource names, so a saved text color of btn_small_red checks
        // radio_text_color_red.
        if("btn_small_black".equals(mConfig.getColor())){
            ViewFindUtils.setChecked(view, R.id.radio_text_color_black, true);
        }else if("btn_small_blue".equals(mConfig.getColor())){
            ViewFindUtils.setChecked(view, R.id.radio_text_color_blue, true);
        }else if("btn_small_green".equals(mConfig.getColor())){
            ViewFindUtils.setChecked(view, R.id.radio_text_color_green, true);
        }else if("btn_small_orange".equals(mConfig.getColor())){
            ViewFindUtils.setChecked(view, R.id.radio_text_color_orange, true);
        }else if("btn_small_pink".equals(mConfig.getColor())){
            ViewFindUtils.setChecked(view, R.id.radio_text_color_pink, true);
        }else if("btn_small_purple".equals(mConfig.getColor())){
            ViewFindUtils.setChecked(view, R.id.radio_text_color_purple, true);
        }else if("btn_small_red".equals(mConfig.getColor())){
            ViewFindUtils.setChecked(view, R.id.radio_text_color_red, true);
        }else if("btn_small_sky_blue".equals(mConfig.getColor())){
            ViewFindUtils.setChecked(view, R.id.radio_text_color_sky_blue, true);
        }else if("btn_small_white".equals(mConfig.getColor())){
            ViewFindUtils.setChecked(view, R.id.radio_text_color_white, true);
        }else if("btn_small_yellow".equals(mConfig.getColor())){
            ViewFindUtils.setChecked(view, R.id.radio_text_color_yellow, true);
        }

        // The background uses the same resource names as the text color but checks its own group
        // of buttons.
        if("btn_small_black".equals(mConfig.getBackground())){
            ViewFindUtils.setChecked(view, R.id.radio_background_color_black, true);
        }else if("btn_small_blue".equals(mConfig.getBackground())){
            ViewFindUtils.setChecked(view, R.id.radio_background_color_blue, true);
        }else if("btn_small_green".equals(mConfig.getBackground())){
            ViewFindUtils.setChecked(view, R.id.radio_background_color_green, true);
        }else if("btn_small_orange".equals(mConfig.getBackground())){
            ViewFindUtils.setChecked(view, R.id.radio_background_color_orange, true);
        }else if("btn_small_pink".equals(mConfig.getBackground())){
            ViewFindUtils.setChecked(view, R.id.radio_background_color_pink, true);
        }else if("btn_small_purple".equals(mConfig.getBackground())){
            ViewFindUtils.setChecked(view, R.id.radio_background_color_purple, true);
        }else if("btn_small_red".equals(mConfig.getBackground())){
            ViewFindUtils.setChecked(view, R.id.radio_background_color_red, true);
        }else if("btn_small_sky_blue".equals(mConfig.getBackground())){
            ViewFindUtils.setChecked(view, R.id.radio_background_color_sky_blue, true);
        }else if("btn_small_white".equals(mConfig.getBackground())){
            ViewFindUtils.setChecked(view, R.id.radio_background_color_white, true);
        }else if("btn_small_yellow".equals(mConfig.getBackground())){
            ViewFindUtils.setChecked(view, R.id.radio_background_color_yellow, true);
        }

        // Font type is stored either as normal or as the asset file name of the font.
        if("normal".equals(mConfig.getFontType())){
            ViewFindUtils.setChecked(view, R.id.radio_text_style_normal, true);
        }else if("led.ttf".equals(mConfig.getFontType())){
            ViewFindUtils.setChecked(view, R.id.radio_text_style_led, true);
        }else if("zcool_happy.ttf".equals(mConfig.getFontType())){
            ViewFindUtils.setChecked(view, R.id.radio_text_style_zcool_happy, true);
        }else if("zcool_xiaowei.otf".equals(mConfig.getFontType())){
            ViewFindUtils.setChecked(view, R.id.radio_text_style_zcool_xiaowei, true);
        }

        // Gives each font option its own asset typeface so the button labels preview the font they
        // select; the normal option keeps the default face. This runs again on every resume.
        ViewFindUtils.setTypeface(view, TypeFaceUtils.createFromAsset(activity, "led.ttf"), new int[]{R.id.radio_text_style_led});
        ViewFindUtils.setTypeface(view, TypeFaceUtils.createFromAsset(activity, "zcool_happy.ttf"), new int[]{R.id.radio_text_style_zcool_happy});
        ViewFindUtils.setTypeface(view, TypeFaceUtils.createFromAsset(activity, "zcool_xiaowei.otf"), new int[]{R.id.radio_text_style_zcool_xiaowei});
    }

    /**
     * Single handler for all six groups. Each branch compares checkedId with one button id,
     * applies that value to the scroll view and records it in mConfig; the whole config is then
     * saved whichever branch matched.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The listeners are attached in onCreate, but mConfig is only loaded in onResume, so
        // changes that arrive before the first load are ignored rather than written into a null
        // config.
        if(mScrollTextView == null || mConfig == null){
            return ;
        }
        // The branches are separate ifs rather than else-ifs. Because button ids differ, at most
        // one of them matches a given checkedId.
        if(checkedId == R.id.radio_text_style_normal){
            mScrollTextView.setFontType("normal");
            mConfig.setFontType("normal");
        }
        if(checkedId == R.id.radio_text_style_led){
            mScrollTextView.setFontType("led.ttf");
            mConfig.setFontType("led.ttf");
        }
        if(checkedId == R.id.radio_text_style_zcool_happy){
            mScrollTextView.setFontType("zcool_happy.ttf");
            mConfig.setFontType("zcool_happy.ttf");
        }
        if(checkedId == R.id.radio_text_style_zcool_xiaowei){
            mScrollTextView.setFontType("zcool_xiaowei.otf");
            mConfig.setFontType("zcool_xiaowei.otf");
        }
        if(checkedId == R.id.radio_scroll_left){
            mScrollTextView.setDirection(1);
            mConfig.setDirection(1);
        }
        if(checkedId == R.id.radio_scroll_middle){
            mScrollTextView.setDirection(0);
            mConfig.setDirection(0);
        }
        if(checkedId == R.id.radio_scroll_right){
            mScrollTextView.setDirection(2);
            mConfig.setDirection(2);
        }
        if(checkedId == R.id.radio_speed_slow){
            mScrollTextView.setSpeed(1);
            mConfig.setSpeed(1);
        }
        if(checkedId == R.id.radio_speed_middle){
            mScrollTextView.setSpeed(2);
            mConfig.setSpeed(2);
        }
        if(checkedId == R.id.radio_speed_fast){
            mScrollTextView.setSpeed(3);
            mConfig.setSpeed(3);
        }
        if(checkedId == R.id.radio_text_size_24){
            mScrollTextView.setTextSize(24);
            mConfig.setTextSize(24);
        }
        if(checkedId == R.id.radio_text_size_36){
            mScrollTextView.setTextSize(36);
            mConfig.setTextSize(36);
        }
        if(checkedId == R.id.radio_text_size_48){
            mScrollTextView.setTextSize(48);
            mConfig.setTextSize(48);
        }
        if(checkedId == R.id.radio_text_size_64){
            mScrollTextView.setTextSize(64);
            mConfig.setTextSize(64);
        }
        if(checkedId == R.id.radio_text_size_72){
            mScrollTextView.setTextSize(72);
            mConfig.setTextSize(72);
        }
        if(checkedId == R.id.radio_text_color_white){
            // The color passed on is a resource id looked up by name, with R.color.btn_small_white
            // as the third argument for every text color. Only the name is kept in mConfig, for
            // onResume to match.
            mScrollTextView.setTextColor(ResourceUtils.getColorId(activity, "btn_small_white", R.color.btn_small_white));
            mConfig.setColor("btn_small_white");
        }
        if(checkedId == R.id.radio_text_color_black){
            mScrollTextView.setTextColor(ResourceUtils.getColorId(activity, "btn_small_black", R.color.btn_small_white));
            mConfig.setColor("btn_small_black");
        }
        if(checkedId == R.id.radio_text_color_pink){
            mScrollTextView.setTextColor(ResourceUtils.getColorId(activity, "btn_small_pink", R.color.btn_small_white));
            mConfig.setColor("btn_small_pink");
        }
        if(checkedId == R.id.radio_text_color_yellow){
            mScrollTextView.setTextColor(ResourceUtils.getColorId(activity, "btn_small_yellow", R.color.btn_small_white));
            mConfig.setColor("btn_small_yellow");
        }
        if(checkedId == R.id.radio_text_color_green){
            mScrollTextView.setTextColor(ResourceUtils.getColorId(activity, "btn_small_green", R.color.btn_small_white));
            mConfig.setColor("btn_small_green");
        }
        if(checkedId == R.id.radio_text_color_blue){
            mScrollTextView.setTextColor(ResourceUtils.getColorId(activity, "btn_small_blue", R.color.btn_small_white));
            mConfig.setColor("btn_small_blue");
        }
        if(checkedId == R.id.radio_text_color_orange){
            mScrollTextView.setTextColor(ResourceUtils.getColorId(activity, "btn_small_orange", R.color.btn_small_white));
            mConfig.setColor("btn_small_orange");
        }
        if(checkedId == R.id.radio_text_color_purple){
            mScrollTextView.setTextColor(ResourceUtils.getColorId(activity, "btn_small_purple", R.color.btn_small_white));
            mConfig.setColor("btn_small_purple");
        }
        if(checkedId == R.id.radio_text_color_sky_blue){
            mScrollTextView.setTextColor(ResourceUtils.getColorId(activity, "btn_small_sky_blue", R.color.btn_small_white));
            mConfig.setColor("btn_small_sky_blue");
        }
        if(checkedId == R.id.radio_text_color_red){
            mScrollTextView.setTextColor(ResourceUtils.getColorId(activity, "btn_small_red", R.color.btn_small_white));
            mConfig.setColor("btn_small_red");
        }
        if(checkedId == R.id.radio_background_color_white){
            // Each background color goes both to the scroll view and, through setBottomBarColor,
            // to the navigation bar; these lookups pass R.color.btn_small_black as the third
            // argument.
            int color = ResourceUtils.getColorId(activity, "btn_small_white", R.color.btn_small_black);
            mScrollTextView.setViewBackground(color);
            setBottomBarColor(color);
            mConfig.setBackground("btn_small_white");
        }
        if(checkedId == R.id.radio_background_color_black){
            int color = ResourceUtils.getColorId(activity, "btn_small_black", R.color.btn_small_black);
            mScrollTextView.setViewBackground(color);
            setBottomBarColor(color);
            mConfig.setBackground("btn_small_black");
        }
        if(checkedId == R.id.radio_background_color_pink){
            int color = ResourceUtils.getColorId(activity, "btn_small_pink", R.color.btn_small_black);
            mScrollTextView.setViewBackground(color);
            setBottomBarColor(color);
            mConfig.setBackground("btn_small_pink");
        }
        if(checkedId == R.id.radio_background_color_yellow){
            int color = ResourceUtils.getColorId(activity, "btn_small_yellow", R.color.btn_small_black);
            mScrollTextView.setViewBackground(color);
            setBottomBarColor(color);
            mConfig.setBackground("btn_small_yellow");
        }
        if(checkedId == R.id.radio_background_color_green){
            int color = ResourceUtils.getColorId(activity, "btn_small_green", R.color.btn_small_black);
            mScrollTextView.setViewBackground(color);
            setBottomBarColor(color);
            mConfig.setBackground("btn_small_green");
        }
        if(checkedId == R.id.radio_background_color_blue){
            int color = ResourceUtils.getColorId(activity, "btn_small_blue", R.color.btn_small_black);
            mScrollTextView.setViewBackground(color);
            setBottomBarColor(color);
            mConfig.setBackground("btn_small_blue");
        }
        if(checkedId == R.id.radio_background_color_orange){
            int color = ResourceUtils.getColorId(activity, "btn_small_orange", R.color.btn_small_black);
            mScrollTextView.setViewBackground(color);
            setBottomBarColor(color);
            mConfig.setBackground("btn_small_orange");
        }
        if(checkedId == R.id.radio_background_color_purple){
            int color = ResourceUtils.getColorId(activity, "btn_small_purple", R.color.btn_small_black);
            mScrollTextView.setViewBackground(color);
            setBottomBarColor(color);
            mConfig.setBackground("btn_small_purple");
        }
        if(checkedId == R.id.radio_background_color_sky_blue){
            int color = ResourceUtils.getColorId(activity, "btn_small_sky_blue", R.color.btn_small_black);
            mScrollTextView.setViewBackground(color);
            setBottomBarColor(color);
            mConfig.setBackground("btn_small_sky_blue");
        }
        if(checkedId == R.id.radio_background_color_red){
            int color = ResourceUtils.getColorId(activity, "btn_small_red", R.color.btn_small_black);
            mScrollTextView.setViewBackground(color);
            setBottomBarColor(color);
            mConfig.setBackground("btn_small_red");
        }
        // The shown text is copied from the scroll view here, so it is saved with the options.
        mConfig.setText(mScrollTextView.getText());
        // Runs after every check change, including a cleared group whose checkedId of -1 matches
        // no branch, so the config is rewritten even then.
        LEDUitls.setLEDConfig(activity, mConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Replaces the 1.0 set in onCreate with -1, the value Android window brightness uses for
        // no override.
        LEDUitls.setWindowBrightness(activity, -1.0f);
    }

    /**
     * The status bar is always made transparent, whatever color the base class asks for.
     */
    @Override
    public void setStatusBar(int color, View statusView) {
        super.setStatusBar(Color.TRANSPARENT, statusView);
    }

    /**
     * Keeps the requested color but always passes led_content_layout in place of the given content
     * view, so callers such as setBottomBarColor can pass null.
     */
    @Override
    public void setNavigationBar(int color, View navigationBar, View contentView) {
        super.setNavigationBar(color, navigationBar, ViewFindUtils.findView(view, R.id.led_content_layout));
    }

    /**
     * Turns the color resource id from ResourceUtils.getColorId in onCheckedChanged into a color
     * value and routes it through setNavigationBar, so the bottom bar matches the chosen
     * background.
     */
    private void setBottomBarColor(@ColorRes int color){
        setNavigationBar(ContextCompat.getColor(activity, color), null, null);
    }
}
