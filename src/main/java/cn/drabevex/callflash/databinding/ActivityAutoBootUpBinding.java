/*
 * Holds typed references to the views of R.layout.activity_auto_boot_up. Either inflate overload
 * inflates that layout and passes the root to bind. bind looks up five required ids in a fixed
 * order and builds the binding only when all are found. The first missing id ends the search and
 * is reported by resource name in a NullPointerException, so a half-filled binding is never
 * returned.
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

public final class ActivityAutoBootUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityAutoBootUpBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAutoBootUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoBootUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout params,
    // and inflate returns the inflated view itself rather than the parent, which bind needs as its
    // root.
    View root = inflater.inflate(R.layout.activity_auto_boot_up, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoBootUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_xuanfuchuang;
      // findViewById searches rootView and its descendants and is cast to the declared type on
      // assignment, so a view of another class under this id throws ClassCastException here.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityAutoBootUpBinding((LinearLayout) rootView, btnXuanfuchuang, image001,
          image002, titlebar, toolVibratorAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
