/*
 * Holds typed, non-null references to five views of the activity_lock_app layout, whose root must
 * be a LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * finds each view by id under the root and either builds the binding or throws, naming the first
 * id it could not find.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;
import cn.drabevex.easyandroid.view.squareview.SquareImageView;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public final class ActivityLockAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind's generic lookups cast to CardView and SquareImageView, so a view of another class under
   * one of these ids fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CardView btnXuanfuchuang;

  @NonNull
  public final SquareImageView image001;

  @NonNull
  public final SquareImageView image002;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final FrameLayout toolVibratorAdLayout;

  private ActivityLockAppBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnXuanfuchuang, @NonNull SquareImageView image001,
      @NonNull SquareImageView image002, @NonNull TitleBar titlebar,
      @NonNull FrameLayout toolVibratorAdLayout) {
    this.rootView = rootView;
    this.btnXuanfuchuang = btnXuanfuchuang;
    this.image001 = image001;
    this.image002 = image002;
    this.titlebar = titlebar;
    this.toolVibratorAdLayout = toolVibratorAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated root, not the parent, reaches bind; calling
    // with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_lock_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockAppBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_xuanfuchuang;
      CardView btnXuanfuchuang = rootView.findViewById(id);
      if (btnXuanfuchuang == null) {
        break missingId;
      }

      id = R.id.image_001;
      SquareImageView image001 = rootView.findViewById(id);
      if (image001 == null) {
        break missingId;
      }

      id = R.id.image_002;
      SquareImageView image002 = rootView.findViewById(id);
      if (image002 == null) {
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

      // The root is cast only here, after all five lookups, so a root that is not a LinearLayout
      // fails with ClassCastException at this point when every view is present.
      return new ActivityLockAppBinding((LinearLayout) rootView, btnXuanfuchuang, image001, image002,
          titlebar, toolVibratorAdLayout);
    }
    // id still holds the lookup that failed; for example, a missing titlebar gives a message
    // ending in id/titlebar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
