/*
 * Binds the activity_main_item_four layout, a LinearLayout root with three CardView buttons, to
 * typed fields. The inflate overloads create the tree and pass it to bind. bind resolves each
 * button by id and throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityMainItemFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnAllFlash;

  @NonNull
  public final CardView btnLed;

  @NonNull
  public final CardView btnScreenFlash;

  private ActivityMainItemFourBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnAllFlash, @NonNull CardView btnLed, @NonNull CardView btnScreenFlash) {
    this.rootView = rootView;
    this.btnAllFlash = btnAllFlash;
    this.btnLed = btnLed;
    this.btnScreenFlash = btnScreenFlash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainItemFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainItemFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so that root stays the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_main_item_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainItemFourBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the button that
    // returned null.
    missingId: {
      id = R.id.btn_all_flash;
      CardView btnAllFlash = rootView.findViewById(id);
      if (btnAllFlash == null) {
        break missingId;
      }

      id = R.id.btn_led;
      CardView btnLed = rootView.findViewById(id);
      if (btnLed == null) {
        break missingId;
      }

      id = R.id.btn_screen_flash;
      CardView btnScreenFlash = rootView.findViewById(id);
      if (btnScreenFlash == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, even when
      // all three buttons were found.
      return new ActivityMainItemFourBinding((LinearLayout) rootView, btnAllFlash, btnLed,
          btnScreenFlash);
    }
    // For a missing btn_led, the message names that id's full resource name, not the earlier
    // btn_all_flash that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
