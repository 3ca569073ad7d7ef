/*
 * Binds the activity_flash_screen layout to one object holding its thirteen required views: four
 * seek bars, two switches, two bare View colour entries, clickable rows, a button, a title bar and
 * a FrameLayout. The two inflate methods create the view tree and pass it to bind, which checks
 * the children one by one. Bind returns a binding only when every ID resolves; otherwise it throws
 * with the name of the first ID it could not find. All fields are set once by the private
 * constructor and never change.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public final class ActivityFlashScreenBinding implements ViewBinding {
  /**
   * Root passed to bind; bind casts it to LinearLayout only after every child lookup succeeds, so
   * a root of another class passes all the checks and then fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnEnableSetting;

  @NonNull
  public final LinearLayout btnFlashTime;

  @NonNull
  public final Button btnPreview;

  /**
   * Declared as plain View, so any view class under flash_color_1 is accepted; the same holds for
   * flashColor2.
   */
  @NonNull
  public final View flashColor1;

  @NonNull
  public final View flashColor2;

  @NonNull
  public final SeekBar seekbarAngle;

  @NonNull
  public final SeekBar seekbarHeight;

  @NonNull
  public final SeekBar seekbarSpeed;

  @NonNull
  public final SeekBar seekbarWidth;

  @NonNull
  public final Switch switchHorizontal;

  @NonNull
  public final Switch switchScreenFlash;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Required like the other children: if tool_vibrator_ad_layout is absent, bind throws even
   * though every other view was found.
   */
  @NonNull
  public final FrameLayout toolVibratorAdLayout;

  private ActivityFlashScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnEnableSetting, @NonNull LinearLayout btnFlashTime,
      @NonNull Button btnPreview, @NonNull View flashColor1, @NonNull View flashColor2,
      @NonNull SeekBar seekbarAngle, @NonNull SeekBar seekbarHeight, @NonNull SeekBar seekbarSpeed,
      @NonNull SeekBar seekbarWidth, @NonNull Switch switchHorizontal,
      @NonNull Switch switchScreenFlash, @NonNull TitleBar titlebar,
      @NonNull FrameLayout toolVibratorAdLayout) {
    this.rootView = rootView;
    this.btnEnableSetting = btnEnableSetting;
    this.btnFlashTime = btnFlashTime;
    this.btnPreview = btnPreview;
    this.flashColor1 = flashColor1;
    this.flashColor2 = flashColor2;
    this.seekbarAngle = seekbarAngle;
    this.seekbarHeight = seekbarHeight;
    this.seekbarSpeed = seekbarSpeed;
    this.seekbarWidth = seekbarWidth;
    this.switchHorizontal = switchHorizontal;
    this.switchScreenFlash = switchScreenFlash;
    this.titlebar = titlebar;
    this.toolVibratorAdLayout = toolVibratorAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not resolved against a container and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when asked, the view is added below with addView, and the root,
    // not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_flash_screen, parent, false);
    // Calling this with attachToParent true and a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashScreenBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the constructor and
    // drops to the throw, with id still set to the failing ID. With btn_enable_setting and
    // btn_flash_time present but btn_preview missing, the message names btn_preview and the ten
    // later IDs are never checked.
    missingId: {
      id = R.id.btn_enable_setting;
      // findViewById also matches rootView itself, and the assignment casts to the declared type,
      // so a view of the wrong class throws ClassCastException here.
      LinearLayout btnEnableSetting = rootView.findViewById(id);
      if (btnEnableSetting == null) {
        break missingId;
      }

      id = R.id.btn_flash_time;
      LinearLayout btnFlashTime = rootView.findViewById(id);
      if (btnFlashTime == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      Button btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.flash_color_1;
      View flashColor1 = rootView.findViewById(id);
      if (flashColor1 == null) {
        break missingId;
      }

      id = R.id.flash_color_2;
      View flashColor2 = rootView.findViewById(id);
      if (flashColor2 == null) {
        break missingId;
      }

      id = R.id.seekbar_angle;
      SeekBar seekbarAngle = rootView.findViewById(id);
      if (seekbarAngle == null) {
        break missingId;
      }

      id = R.id.seekbar_height;
      SeekBar seekbarHeight = rootView.findViewById(id);
      if (seekbarHeight == null) {
        break missingId;
      }

      id = R.id.seekbar_speed;
      SeekBar seekbarSpeed = rootView.findViewById(id);
      if (seekbarSpeed == null) {
        break missingId;
      }

      id = R.id.seekbar_width;
      SeekBar seekbarWidth = rootView.findViewById(id);
      if (seekbarWidth == null) {
        break missingId;
      }

      id = R.id.switch_horizontal;
      Switch switchHorizontal = rootView.findViewById(id);
      if (switchHorizontal == null) {
        break missingId;
      }

      id = R.id.switch_screen_flash;
      Switch switchScreenFlash = rootView.findViewById(id);
      if (switchScreenFlash == null) {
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

      // Only reachable once all thirteen references are known to be non-null.
      return new ActivityFlashScreenBinding((LinearLayout) rootView, btnEnableSetting, btnFlashTime,
          btnPreview, flashColor1, flashColor2, seekbarAngle, seekbarHeight, seekbarSpeed,
          seekbarWidth, switchHorizontal, switchScreenFlash, titlebar, toolVibratorAdLayout);
    }
    // The resource name takes the package:type/entry form, e.g.
    // "cn.drabevex.callflash:id/seekbar_speed", so the message names the view by entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces before a binding is constructed, so callers never hold a partly
    // filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
