/*
 * Holds typed references to the image, name text and switch in R.layout.activity_flash_app_item,
 * whose root is a LinearLayout. inflate builds the layout without attaching it, optionally adds it
 * to a parent, and hands the root to bind. bind returns a binding only when all three ids are
 * found and otherwise throws a NullPointerException naming the first missing one.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;

public final class ActivityFlashAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final Switch itemSwitch;

  private ActivityFlashAppItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull Switch itemSwitch) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemSwitch = itemSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root, which bind needs; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_flash_app_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashAppItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_image;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException.
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_switch;
      Switch itemSwitch = rootView.findViewById(id);
      if (itemSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityFlashAppItemBinding((LinearLayout) rootView, itemImage, itemName,
          itemSwitch);
    }
    // Example: if item_name is absent, item_image is found, id becomes R.id.item_name, item_switch
    // is never searched, and the message names package:id/item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
