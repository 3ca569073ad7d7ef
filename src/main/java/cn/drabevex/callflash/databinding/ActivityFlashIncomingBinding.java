/*
 * Holds typed references to the views of the activity_flash_incoming layout: a LinearLayout root
 * with a title bar, three seek bars, four value text views, a switch and buttons. Both inflate
 * overloads end in bind. Bind looks up each required child by ID and stops at the first one
 * absent, then either builds the binding or throws an exception naming that ID. The constructor is
 * private, so an instance exists only after all twelve children were found, and its public fields
 * are then non-null and final.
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

public final class ActivityFlashIncomingBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed only through getRoot. Bind casts it to LinearLayout, so a
   * root of another type fails with ClassCastException, and only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so bind is the only way in; it merely stores the references bind already checked.
   */
  private ActivityFlashIncomingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFlashIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout root gets no parent-derived layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater and the view is added by hand below, so bind receives
    // the layout root itself in both cases; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_flash_incoming, parent, false);
    // A true flag needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashIncomingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each break lands on the throw below with id still holding the ID that failed. Lookups run in
    // the order written, so only the first absent view is reported: if btn_flash_time is found but
    // btn_preview is not, id is R.id.btn_preview, and btn_save and later IDs are never searched.
    missingId: {
      id = R.id.btn_flash_time;
      // findViewById searches rootView and its descendants; a view found under this ID but of
      // another class fails here with ClassCastException rather than reaching the null check.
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

      // Reached only when all twelve lookups returned a view.
      return new ActivityFlashIncomingBinding((LinearLayout) rootView, btnFlashTime, btnPreview,
          btnSave, flashQtyValue, flashTimeValue, followGailvValue, intervalTimeValue,
          seekbarFlashQty, seekbarFlashTime, seekbarIntervalTime, switchIncomeFlash, titlebar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message names a
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a failed bind leaves nothing partly built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
