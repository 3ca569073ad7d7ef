/*
 * Wraps the activity_main_item_one layout, whose LinearLayout root has no child views exposed by
 * id, so the binding carries only the root. inflate creates the tree, and bind checks and casts
 * it.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;

public final class ActivityMainItemOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMainItemOneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainItemOneBinding bind(@NonNull View rootView) {
    // The explicit null check matters because there are no child lookups here to reject a null
    // root; casting null succeeds in Java, so without this check getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMainItemOneBinding((LinearLayout) rootView);
  }
}
