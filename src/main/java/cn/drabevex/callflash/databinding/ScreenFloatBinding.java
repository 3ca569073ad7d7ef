/*
 * Binds the screen_float layout, a RelativeLayout root holding one ApertureView, to typed fields.
 * inflate creates the tree and calls bind. bind finds the ApertureView by id and throws a
 * NullPointerException naming apertureview if it is absent.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.view.ApertureView;

public final class ScreenFloatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ApertureView apertureView;

  private ScreenFloatBinding(@NonNull RelativeLayout rootView,
      @NonNull ApertureView apertureView) {
    this.rootView = rootView;
    this.apertureView = apertureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater, so bind receives the RelativeLayout
    // root and not the parent.
    View root = inflater.inflate(R.layout.screen_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFloatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so the failure path after the block can report it by resource
      // name.
      id = R.id.apertureview;
      ApertureView apertureView = rootView.findViewById(id);
      if (apertureView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, unlike the LinearLayout roots of the other bindings;
      // any other type fails here with ClassCastException.
      return new ScreenFloatBinding((RelativeLayout) rootView, apertureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
