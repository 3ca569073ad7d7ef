/*
 * Maps the activity_flash_setting layout onto a single object holding its sixteen required views.
 * These are three seek bars, four value text views, a title and description text, an image, a
 * switch, two clickable LinearLayouts, a bare View line, a button, a title bar and a FrameLayout.
 * The inflate overloads build the view tree and delegate to bind. Bind resolves each ID in turn
 * and gives up at the first one missing, throwing with its name. Only when all sixteen resolve
 * does the private constructor run, so every public field of a returned binding is non-null and
 * never reassigned.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public final class ActivityFlashSettingBinding implements ViewBinding {
  /**
   * Holds the view given to bind and is returned by getRoot. Bind casts it to LinearLayout after
   * finishing every child lookup, so a root of another class fails last with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnEnableApp;

  /**
   * Typed as plain View, so any view class under btn_enable_app_line satisfies the lookup.
   */
  @NonNull
  public final View btnEnableAppLine;

  @NonNull
  public final LinearLayout btnFlashTime;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final TextView flashDesc;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final TextView flashQtyValue;

  @NonNull
  public final TextView flashTimeValue;

  @NonNull
  public final TextView flashTitle;

  @NonNull
  public final TextView intervalTimeValue;

  @NonNull
  public final SeekBar seekbarFlashQty;

  @NonNull
  public final SeekBar seekbarFlashTime;

  @NonNull
  public final SeekBar seekbarIntervalTime;

  @NonNull
  public final Switch switchFlash;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Required like the rest: a layout without tool_vibrator_ad_layout makes bind throw even if the
   * other fifteen views exist.
   */
  @NonNull
  public final FrameLayout toolVibratorAdLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityFlashSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnEnableApp, @NonNull View btnEnableAppLine,
      @NonNull LinearLayout btnFlashTime, @NonNull Button btnPreview, @NonNull TextView flashDesc,
      @NonNull ImageView flashImage, @NonNull TextView flashQtyValue,
      @NonNull TextView flashTimeValue, @NonNull TextView flashTitle,
      @NonNull TextView intervalTimeValue, @NonNull SeekBar seekbarFlashQty,
      @NonNull SeekBar seekbarFlashTime, @NonNull SeekBar seekbarIntervalTime,
      @NonNull Switch switchFlash, @NonNull TitleBar titlebar,
      @NonNull FrameLayout toolVibratorAdLayout) {
    this.rootView = rootView;
    this.btnEnableApp = btnEnableApp;
    this.btnEnableAppLine = btnEnableAppLine;
    this.btnFlashTime = btnFlashTime;
    this.btnPreview = btnPreview;
    this.flashDesc = flashDesc;
    this.flashImage = flashImage;
    this.flashQtyValue = flashQtyValue;
    this.flashTimeValue = flashTimeValue;
    this.flashTitle = flashTitle;
    this.intervalTimeValue = intervalTimeValue;
    this.seekbarFlashQty = seekbarFlashQty;
    this.seekbarFlashTime = seekbarFlashTime;
    this.seekbarIntervalTime = seekbarIntervalTime;
    this.switchFlash = switchFlash;
    this.titlebar = titlebar;
    this.toolVibratorAdLayout = toolVibratorAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and its
    // layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching, when requested, is done by addView below,
    // and bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_flash_setting, parent, false);
    // A true flag demands a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashSettingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks to the throw with id left at the ID that returned null, so
    // exactly one missing view is reported per call. With btn_enable_app and btn_enable_app_line
    // found but btn_flash_time absent, the message names btn_flash_time and the thirteen later IDs
    // are never searched.
    missingId: {
      id = R.id.btn_enable_app;
      // findViewById looks at rootView and everything beneath it, and the result is cast to the
      // declared type, so a view of another class fails with ClassCastException here rather than
      // at the null check.
      LinearLayout btnEnableApp = rootView.findViewById(id);
      if (btnEnableApp == null) {
        break missingId;
      }

      id = R.id.btn_enable_app_line;
      View btnEnableAppLine = rootView.findViewById(id);
      if (btnEnableAppLine == null) {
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

      id = R.id.flash_qty_value;
      TextView flashQtyValue = rootView.findViewById(id);
      if (flashQtyValue == null) {
        break missingId;
      }

      id = R.id.flash_time_value;
      TextView flashTimeValue = rootView.findViewById(id);
      if (flashTimeValue == null) {
        break missingId;
      }

      id = R.id.flash_title;
      TextView flashTitle = rootView.findViewById(id);
      if (flashTitle == null) {
        break missingId;
      }

      id = R.id.interval_time_value;
      TextView intervalTimeValue = rootView.findViewById(id);
      if (intervalTimeValue == null) {
        break missingId;
      }

      id = R.id.seekbar_flash_qty;
      SeekBar seekbarFlashQty = rootView.findViewById(id);
      if (seekbarFlashQty == null) {
        break missingId;
      }

      id = R.id.seekbar_flash_time;
      SeekBar seekbarFlashTime = rootView.findViewById(id);
      if (seekbarFlashTime == null) {
        break missingId;
      }

      id = R.id.seekbar_interval_time;
      SeekBar seekbarIntervalTime = rootView.findViewById(id);
      if (seekbarIntervalTime == null) {
        break missingId;
      }

      id = R.id.switch_flash;
      Switch switchFlash = rootView.findViewById(id);
      if (switchFlash == null) {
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

      // Reached only after all sixteen lookups returned a view.
      return new ActivityFlashSettingBinding((LinearLayout) rootView, btnEnableApp,
          btnEnableAppLine, btnFlashTime, btnPreview, flashDesc, flashImage, flashQtyValue,
          flashTimeValue, flashTitle, intervalTimeValue, seekbarFlashQty, seekbarFlashTime,
          seekbarIntervalTime, switchFlash, titlebar, toolVibratorAdLayout);
    }
    // Converts the numeric ID into its package:type/entry name so the message points at a layout
    // entry, e.g. "cn.drabevex.callflash:id/flash_image".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before construction, so a failing layout never yields a binding with some fields
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
