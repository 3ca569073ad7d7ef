/*
 * Holds typed references to the views of the activity_flash_sms layout so callers need no lookups
 * of their own. Both inflate overloads end in bind, which finds each required child by id once, in
 * a fixed order, and passes them all to the private constructor. After that the fields are final
 * and never reassigned. If any child is absent, no binding is created and bind throws a
 * NullPointerException naming that id. getRoot returns the layout's top view, for use as a content
 * view or as a child.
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

public final class ActivityFlashSmsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to LinearLayout, so a layout whose top element
   * has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flashTimeButton;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final Button saveButton;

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

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private ActivityFlashSmsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flashTimeButton, @NonNull Button previewButton,
      @NonNull Button saveButton, @NonNull TextView flashQtyValue, @NonNull TextView flashTimeValue,
      @NonNull TextView followGailvValue, @NonNull TextView intervalTimeValue,
      @NonNull SeekBar seekbarFlashQty, @NonNull SeekBar seekbarFlashTime,
      @NonNull SeekBar seekbarIntervalTime, @NonNull Switch switchIncomeFlash,
      @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.flashTimeButton = flashTimeButton;
    this.previewButton = previewButton;
    this.saveButton = saveButton;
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

  /**
   * Inflates without a parent, so the root gets no layout params from one.
   */
  @NonNull
  public static ActivityFlashSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can build matching layout params for the root, and
   * attach is always false. Any attaching is done afterwards by addView, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityFlashSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flash_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose top view is a LinearLayout and which holds all twelve ids.
   * findViewById searches the whole subtree, so a matching view may sit at any depth.
   */
  @NonNull
  public static ActivityFlashSmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Checks run in field order and stop at the first absence. If both btn_preview and btn_save
      // are missing, the error names only btn_preview.
      id = R.id.btn_flash_time;
      LinearLayout flashTimeButton = rootView.findViewById(id);
      if (flashTimeButton == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      Button previewButton = rootView.findViewById(id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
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

      // Reached only when all twelve lookups succeeded. The root cast comes after them, so a
      // missing child is reported before a wrong root type.
      return new ActivityFlashSmsBinding((LinearLayout) rootView, flashTimeButton, previewButton,
          saveButton, flashQtyValue, flashTimeValue, followGailvValue, intervalTimeValue,
          seekbarFlashQty, seekbarFlashTime, seekbarIntervalTime, switchIncomeFlash, titlebar);
    }
    // getResourceName turns the int id into its full package:id/entry name, so the message shows
    // which view was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
