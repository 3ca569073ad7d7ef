/*
 * Binds the activity_guide layout. bind looks up ten children by id, in declaration order, and
 * passes them to the private constructor, so every public field is set and non-null once a binding
 * exists. Both inflate overloads build the view tree and route it through bind, and getRoot
 * returns its LinearLayout top view. A lookup that finds nothing ends the sequence at once, and
 * bind throws instead of returning a partial binding.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView autoStartButton;

  @NonNull
  public final CardView batteryButton;

  @NonNull
  public final CardView lockButton;

  @NonNull
  public final CardView notifyButton;

  @NonNull
  public final CardView xuanfuchuangButton;

  @NonNull
  public final Switch switchBattery;

  @NonNull
  public final Switch switchNotify;

  @NonNull
  public final Switch switchXuanfuchuang;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Typed as FrameLayout, so the view found under tool_vibrator_ad_layout must be one. Any other
   * type fails the generic lookup's cast with a ClassCastException rather than yielding null.
   */
  @NonNull
  public final FrameLayout toolVibratorAdLayout;

  /**
   * Called only from bind, after all ten lookups returned non-null views.
   */
  private ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull CardView autoStartButton,
      @NonNull CardView batteryButton, @NonNull CardView lockButton,
      @NonNull CardView notifyButton, @NonNull CardView xuanfuchuangButton,
      @NonNull Switch switchBattery, @NonNull Switch switchNotify,
      @NonNull Switch switchXuanfuchuang, @NonNull TitleBar titlebar,
      @NonNull FrameLayout toolVibratorAdLayout) {
    this.rootView = rootView;
    this.autoStartButton = autoStartButton;
    this.batteryButton = batteryButton;
    this.lockButton = lockButton;
    this.notifyButton = notifyButton;
    this.xuanfuchuangButton = xuanfuchuangButton;
    this.switchBattery = switchBattery;
    this.switchNotify = switchNotify;
    this.switchXuanfuchuang = switchXuanfuchuang;
    this.titlebar = titlebar;
    this.toolVibratorAdLayout = toolVibratorAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only supplies layout params for the
    // root. The optional addView afterwards does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The first lookup that returns null decides the reported id, and later ids are not checked.
      // Restoring one missing view can therefore reveal the next.
      id = R.id.btn_auto_start;
      CardView autoStartButton = rootView.findViewById(id);
      if (autoStartButton == null) {
        break missingId;
      }

      id = R.id.btn_battery;
      CardView batteryButton = rootView.findViewById(id);
      if (batteryButton == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      CardView lockButton = rootView.findViewById(id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.btn_notify;
      CardView notifyButton = rootView.findViewById(id);
      if (notifyButton == null) {
        break missingId;
      }

      id = R.id.btn_xuanfuchuang;
      CardView xuanfuchuangButton = rootView.findViewById(id);
      if (xuanfuchuangButton == null) {
        break missingId;
      }

      id = R.id.switch_battery;
      Switch switchBattery = rootView.findViewById(id);
      if (switchBattery == null) {
        break missingId;
      }

      id = R.id.switch_notify;
      Switch switchNotify = rootView.findViewById(id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.switch_xuanfuchuang;
      Switch switchXuanfuchuang = rootView.findViewById(id);
      if (switchXuanfuchuang == null) {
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

      // The root cast comes last, so a tree missing a child is reported as a missing view even if
      // its top view is not a LinearLayout.
      return new ActivityGuideBinding((LinearLayout) rootView, autoStartButton, batteryButton,
          lockButton, notifyButton, xuanfuchuangButton, switchBattery, switchNotify,
          switchXuanfuchuang, titlebar, toolVibratorAdLayout);
    }
    // Full resource name of the failed id, for example package:id/btn_lock when the third lookup
    // is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
