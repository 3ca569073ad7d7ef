/*
 * Binds the activity_led_content layout, whose RelativeLayout root holds seven required children,
 * among them an EditText and a ScrollTextView from this app's view package. bind finds each child
 * by id in declaration order and only then builds the binding, so the public fields are final and
 * never null. The inflate overloads create the tree and defer to bind. When any id is absent, bind
 * throws a NullPointerException naming it.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.view.ScrollTextView;

public final class ActivityLedContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnLock;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final EditText editText;

  /**
   * Same RelativeLayout type as the root but a separate child, found under layout_control rather
   * than being the root itself.
   */
  @NonNull
  public final RelativeLayout layoutControl;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final ScrollTextView scrollTextVIew;

  private ActivityLedContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnLock,
      @NonNull TextView btnSend, @NonNull ImageView btnSetting, @NonNull EditText editText,
      @NonNull RelativeLayout layoutControl, @NonNull LinearLayout layoutEdit,
      @NonNull ScrollTextView scrollTextVIew) {
    this.rootView = rootView;
    this.btnLock = btnLock;
    this.btnSend = btnSend;
    this.btnSetting = btnSetting;
    this.editText = editText;
    this.layoutControl = layoutControl;
    this.layoutEdit = layoutEdit;
    this.scrollTextVIew = scrollTextVIew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching is left to the addView below, which runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_led_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups stop at the first null, so the error names the earliest missing id in this order.
      // For example, it names btn_send when btn_lock exists and btn_send does not.
      id = R.id.btn_lock;
      ImageView btnLock = rootView.findViewById(id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layout_control;
      RelativeLayout layoutControl = rootView.findViewById(id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.scrollTextVIew;
      ScrollTextView scrollTextVIew = rootView.findViewById(id);
      if (scrollTextVIew == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven children are found; a different
      // top view type throws a ClassCastException here.
      return new ActivityLedContentBinding((RelativeLayout) rootView, btnLock, btnSend, btnSetting,
          editText, layoutControl, layoutEdit, scrollTextVIew);
    }
    // getResourceName gives the full package:id/entry name of the failed id, so the message
    // identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
