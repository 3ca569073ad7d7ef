/*
 * Holds typed references to the three views of R.layout.activity_flash_app, whose root is a
 * RelativeLayout: a loading layout, a recycler view and a title bar. Either inflate overload
 * inflates the layout without attaching it, then passes the root to bind. bind looks up the three
 * ids in order and either builds the binding or throws a NullPointerException naming the first
 * missing id.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;
import cn.drabevex.easyandroid.view.loadinglayout.LoadingLayout;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public final class ActivityFlashAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TitleBar titlebar;

  private ActivityFlashAppBinding(@NonNull RelativeLayout rootView, @NonNull LoadingLayout loading,
      @NonNull RecyclerView recyclerview, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root itself; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_flash_app, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loading;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException.
      LoadingLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityFlashAppBinding((RelativeLayout) rootView, loading, recyclerview, titlebar);
    }
    // Example: with loading present and recyclerview absent, id holds R.id.recyclerview, titlebar
    // is never looked up, and the message ends with a name of the form package:id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
