/*
 * Holds typed references to the twelve views of R.layout.activity_flash_dialing: three seek bars
 * with their value text views, a switch, two buttons, a clickable LinearLayout and a title bar.
 * Either inflate overload inflates the layout without attaching it, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each id in the order written and constructs
 * the binding only when all succeed. Otherwise it throws a NullPointerException naming the first
 * missing id, and the ids after it are not checked.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public final class ActivityFlashDialingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the layout must declare btn_flash_time as that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnFlashTime;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView flashQtyValue;

  @NonNull
  public final TextView flashTimeValue;

  @NonNull
  public final TextView followGailvValue;

  @NonNull
  public final TextView intervalTimeValue;

  @NonNull
  public final SeekBar seekbarFlashQty;

  @NonNull
  public final SeekBar seekbarFlashTime;

  @NonNull
  public final SeekBar seekbarIntervalTime;

  @NonNull
  public final Switch switchIncomeFlash;

  @NonNull
  public final TitleBar titlebar;

  private ActivityFlashDialingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFlashTime, @NonNull Button btnPreview, @NonNull Button btnSave,
      @NonNull TextView flashQtyValue, @NonNull TextView flashTimeValue,
      @NonNull TextView followGailvValue, @NonNull TextView intervalTimeValue,
      @NonNull SeekBar seekbarFlashQty, @NonNull SeekBar seekbarFlashTime,
      @NonNull SeekBar seekbarIntervalTime, @NonNull Switch switchIncomeFlash,
      @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.btnFlashTime = btnFlashTime;
    this.btnPreview = btnPreview;
    this.btnSave = btnSave;
    this.flashQtyValue = flashQtyValue;
    this.flashTimeValue = flashTimeValue;
    this.followGailvValue = followGailvValue;
    this.intervalTimeValue = intervalTimeValue;
    this.seekbarFlashQty = seekbarFlashQty;
    this.seekbarFlashTime = seekbarFlashTime;
    this.seekbarIntervalTime = seekbarIntervalTime;
    this.switchIncomeFlash = switchIncomeFlash;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashDialingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashDialingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than the parent; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_flash_dialing, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashDialingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_flash_time;
      // findViewById searches rootView and its descendants and is cast to the declared type on
      // assignment, so a view of another class under this id throws ClassCastException here.
      LinearLayout btnFlashTime = rootView.findViewById(id);
      if (btnFlashTime == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      Button btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.follow_gailv_value;
      TextView followGailvValue = rootView.findViewById(id);
      if (followGailvValue == null) {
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

      id = R.id.switch_income_flash;
      Switch switchIncomeFlash = rootView.findViewById(id);
      if (switchIncomeFlash == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityFlashDialingBinding((LinearLayout) rootView, btnFlashTime, btnPreview,
          btnSave, flashQtyValue, flashTimeValue, followGailvValue, intervalTimeValue,
          seekbarFlashQty, seekbarFlashTime, seekbarIntervalTime, switchIncomeFlash, titlebar);
    }
    // Example: if seekbar_flash_time is absent and the seven views before it exist, the eighth
    // lookup breaks with id set to R.id.seekbar_flash_time. The message then names
    // package:id/seekbar_flash_time, and the last four ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
