/*
 * Holds typed references to the views of the activity_main_item_five layout, whose root is a
 * LinearLayout holding six CardView buttons, one TextView and one nested LinearLayout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each required
 * child by id and throws a NullPointerException naming the first one that is absent. Callers then
 * use the public fields and getRoot instead of calling findViewById themselves.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;

public final class ActivityMainItemFiveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the exact view that bind was given;
   * the cast in bind means a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnInstagramFlash;

  @NonNull
  public final CardView btnMessengerFlash;

  @NonNull
  public final CardView btnQqFlash;

  @NonNull
  public final CardView btnTwitterFlash;

  @NonNull
  public final CardView btnWhatsappFlash;

  @NonNull
  public final CardView btnWxFlash;

  @NonNull
  public final TextView followGailvValue;

  @NonNull
  public final LinearLayout layoutGuowai;

  private ActivityMainItemFiveBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnInstagramFlash, @NonNull CardView btnMessengerFlash,
      @NonNull CardView btnQqFlash, @NonNull CardView btnTwitterFlash,
      @NonNull CardView btnWhatsappFlash, @NonNull CardView btnWxFlash,
      @NonNull TextView followGailvValue, @NonNull LinearLayout layoutGuowai) {
    this.rootView = rootView;
    this.btnInstagramFlash = btnInstagramFlash;
    this.btnMessengerFlash = btnMessengerFlash;
    this.btnQqFlash = btnQqFlash;
    this.btnTwitterFlash = btnTwitterFlash;
    this.btnWhatsappFlash = btnWhatsappFlash;
    this.btnWxFlash = btnWxFlash;
    this.followGailvValue = followGailvValue;
    this.layoutGuowai = layoutGuowai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainItemFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes from the XML are not turned into
    // LayoutParams until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainItemFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, and
    // attachment is always turned off here; with attachment on, inflate would return the parent,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_main_item_five, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, so
    // callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainItemFiveBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so when the block is left early it names exactly the view
    // that was not found.
    int id;
    // Lookups run in field order and stop at the first null; if both btn_qq_flash and
    // layout_guowai were absent, only btn_qq_flash would be reported.
    missingId: {
      id = R.id.btn_instagram_flash;
      CardView btnInstagramFlash = rootView.findViewById(id);
      if (btnInstagramFlash == null) {
        break missingId;
      }

      id = R.id.btn_messenger_flash;
      CardView btnMessengerFlash = rootView.findViewById(id);
      if (btnMessengerFlash == null) {
        break missingId;
      }

      id = R.id.btn_qq_flash;
      CardView btnQqFlash = rootView.findViewById(id);
      if (btnQqFlash == null) {
        break missingId;
      }

      id = R.id.btn_twitter_flash;
      CardView btnTwitterFlash = rootView.findViewById(id);
      if (btnTwitterFlash == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp_flash;
      CardView btnWhatsappFlash = rootView.findViewById(id);
      if (btnWhatsappFlash == null) {
        break missingId;
      }

      id = R.id.btn_wx_flash;
      CardView btnWxFlash = rootView.findViewById(id);
      if (btnWxFlash == null) {
        break missingId;
      }

      id = R.id.follow_gailv_value;
      TextView followGailvValue = rootView.findViewById(id);
      if (followGailvValue == null) {
        break missingId;
      }

      id = R.id.layout_guowai;
      LinearLayout layoutGuowai = rootView.findViewById(id);
      if (layoutGuowai == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; findViewById also checks rootView itself, and
      // the cast requires the layout root to be a LinearLayout.
      return new ActivityMainItemFiveBinding((LinearLayout) rootView, btnInstagramFlash,
          btnMessengerFlash, btnQqFlash, btnTwitterFlash, btnWhatsappFlash, btnWxFlash,
          followGailvValue, layoutGuowai);
    }
    // getResourceName turns the failing id into its full package:type/entry name, which becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
