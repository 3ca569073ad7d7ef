/*
 * Holds typed references to the fourteen views of R.layout.activity_common_setting: text views,
 * switches, a seek bar, a card, an image, a title bar and a frame layout. Either inflate overload
 * inflates the layout without attaching it, optionally adds it to the parent, then hands the root
 * to bind. bind checks each required id in the order written and builds the binding only when
 * every lookup succeeds. Otherwise it reports the first missing id by resource name in a
 * NullPointerException, and the ids after it are not checked.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public final class ActivityCommonSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMoreSetting;

  @NonNull
  public final CardView btnRunTime;

  @NonNull
  public final TextView flashDesc;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final TextView flashTitle;

  @NonNull
  public final TextView runTimeDesc;

  @NonNull
  public final SeekBar seekbarBatteryLevel;

  @NonNull
  public final Switch switchMute;

  @NonNull
  public final Switch switchTonghua;

  @NonNull
  public final Switch switchYaohuang;

  @NonNull
  public final TextView textBatteryLevel;

  @NonNull
  public final TextView textBatteryLevelValue;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final FrameLayout toolVibratorAdLayout;

  private ActivityCommonSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMoreSetting, @NonNull CardView btnRunTime, @NonNull TextView flashDesc,
      @NonNull ImageView flashImage, @NonNull TextView flashTitle, @NonNull TextView runTimeDesc,
      @NonNull SeekBar seekbarBatteryLevel, @NonNull Switch switchMute,
      @NonNull Switch switchTonghua, @NonNull Switch switchYaohuang,
      @NonNull TextView textBatteryLevel, @NonNull TextView textBatteryLevelValue,
      @NonNull TitleBar titlebar, @NonNull FrameLayout toolVibratorAdLayout) {
    this.rootView = rootView;
    this.btnMoreSetting = btnMoreSetting;
    this.btnRunTime = btnRunTime;
    this.flashDesc = flashDesc;
    this.flashImage = flashImage;
    this.flashTitle = flashTitle;
    this.runTimeDesc = runTimeDesc;
    this.seekbarBatteryLevel = seekbarBatteryLevel;
    this.switchMute = switchMute;
    this.switchTonghua = switchTonghua;
    this.switchYaohuang = switchYaohuang;
    this.textBatteryLevel = textBatteryLevel;
    this.textBatteryLevelValue = textBatteryLevelValue;
    this.titlebar = titlebar;
    this.toolVibratorAdLayout = toolVibratorAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root, not the parent; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_common_setting, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_more_setting;
      // findViewById is generic and its result is cast to the declared type on assignment, so a
      // view of another class under this id throws ClassCastException rather than breaking out.
      TextView btnMoreSetting = rootView.findViewById(id);
      if (btnMoreSetting == null) {
        break missingId;
      }

      id = R.id.btn_run_time;
      CardView btnRunTime = rootView.findViewById(id);
      if (btnRunTime == null) {
        break missingId;
      }

      id = R.id.flash_desc;
      TextView flashDesc = rootView.findViewById(id);
      if (flashDesc == null) {
        break missingId;
      }

      id = R.id.flash_image;
      ImageView flashImage = rootView.findViewById(id);
      if (flashImage == null) {
        break missingId;
      }

      id = R.id.flash_title;
      TextView flashTitle = rootView.findViewById(id);
      if (flashTitle == null) {
        break missingId;
      }

      id = R.id.run_time_desc;
      TextView runTimeDesc = rootView.findViewById(id);
      if (runTimeDesc == null) {
        break missingId;
      }

      id = R.id.seekbar_battery_level;
      SeekBar seekbarBatteryLevel = rootView.findViewById(id);
      if (seekbarBatteryLevel == null) {
        break missingId;
      }

      id = R.id.switch_mute;
      Switch switchMute = rootView.findViewById(id);
      if (switchMute == null) {
        break missingId;
      }

      id = R.id.switch_tonghua;
      Switch switchTonghua = rootView.findViewById(id);
      if (switchTonghua == null) {
        break missingId;
      }

      id = R.id.switch_yaohuang;
      Switch switchYaohuang = rootView.findViewById(id);
      if (switchYaohuang == null) {
        break missingId;
      }

      id = R.id.text_battery_level;
      TextView textBatteryLevel = rootView.findViewById(id);
      if (textBatteryLevel == null) {
        break missingId;
      }

      id = R.id.text_battery_level_value;
      TextView textBatteryLevelValue = rootView.findViewById(id);
      if (textBatteryLevelValue == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tool_vibrator_ad_layout;
      FrameLayout toolVibratorAdLayout = rootView.findViewById(id);
      if (toolVibratorAdLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCommonSettingBinding((LinearLayout) rootView, btnMoreSetting, btnRunTime,
          flashDesc, flashImage, flashTitle, runTimeDesc, seekbarBatteryLevel, switchMute,
          switchTonghua, switchYaohuang, textBatteryLevel, textBatteryLevelValue, titlebar,
          toolVibratorAdLayout);
    }
    // Example: if switch_tonghua is absent but all earlier views exist, eight lookups succeed, the
    // ninth breaks with id set to R.id.switch_tonghua, and the message reads "Missing required
    // view with ID: " followed by a name of the form package:id/switch_tonghua.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
