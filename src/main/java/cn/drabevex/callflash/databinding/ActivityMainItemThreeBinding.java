/*
 * Binds the activity_main_item_three layout, a LinearLayout root with two CardView buttons, to
 * typed fields. inflate creates the tree and passes it to bind. bind fetches btn_dialing_flash and
 * then btn_sms_flash, and throws a NullPointerException naming the first id that returns null.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;

public final class ActivityMainItemThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnDialingFlash;

  @NonNull
  public final CardView btnSmsFlash;

  private ActivityMainItemThreeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnDialingFlash, @NonNull CardView btnSmsFlash) {
    this.rootView = rootView;
    this.btnDialingFlash = btnDialingFlash;
    this.btnSmsFlash = btnSmsFlash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainItemThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainItemThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; adding to it happens afterwards so bind still
    // receives the new root.
    View root = inflater.inflate(R.layout.activity_main_item_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainItemThreeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any null lookup breaks out with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.btn_dialing_flash;
      CardView btnDialingFlash = rootView.findViewById(id);
      if (btnDialingFlash == null) {
        break missingId;
      }

      id = R.id.btn_sms_flash;
      CardView btnSmsFlash = rootView.findViewById(id);
      if (btnSmsFlash == null) {
        break missingId;
      }

      // Reached only when both buttons are found; the LinearLayout cast is the last check and
      // fails with ClassCastException for a root of any other type.
      return new ActivityMainItemThreeBinding((LinearLayout) rootView, btnDialingFlash, btnSmsFlash
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
