/*
 * Binds the activity_main_item_two layout, exposing its LinearLayout root twice, as getRoot and as
 * contentLayout, plus one TextView. inflate creates the tree and calls bind. bind casts the root
 * first and then looks up follow_gailv_value, throwing a NullPointerException with that id's name
 * if it is absent.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;

public final class ActivityMainItemTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView followGailvValue;

  private ActivityMainItemTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView followGailvValue) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.followGailvValue = followGailvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps the returned view as the layout root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_main_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainItemTwoBinding bind(@NonNull View rootView) {
    // The root layout itself is also exposed as a field
    LinearLayout contentLayout = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even if the TextView exists.
    int id;
    missingId: {
      id = R.id.follow_gailv_value;
      TextView followGailvValue = rootView.findViewById(id);
      if (followGailvValue == null) {
        break missingId;
      }

      // contentLayout and rootView are the same object, so changes made through either field act
      // on the same view.
      return new ActivityMainItemTwoBinding((LinearLayout) rootView, contentLayout,
          followGailvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
