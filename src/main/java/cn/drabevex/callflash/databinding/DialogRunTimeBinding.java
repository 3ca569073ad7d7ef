/*
 * Binds the dialog_run_time layout, a LinearLayout root holding two TextView buttons, a CardView
 * and two TimePicker widgets, to typed fields. The inflate overloads create the tree and call
 * bind. bind resolves each child by id in field order and throws a NullPointerException naming the
 * first missing one. The root is exposed both through getRoot and as rootContainer.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;

public final class DialogRunTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final CardView layoutAccessibility;

  @NonNull
  public final TimePicker timePickerEnd;

  @NonNull
  public final TimePicker timePickerStart;

  private DialogRunTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull LinearLayout rootContainer,
      @NonNull CardView layoutAccessibility, @NonNull TimePicker timePickerEnd,
      @NonNull TimePicker timePickerStart) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rootContainer = rootContainer;
    this.layoutAccessibility = layoutAccessibility;
    this.timePickerEnd = timePickerEnd;
    this.timePickerStart = timePickerStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRunTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRunTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachment happens below, so bind searches the new
    // dialog root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_run_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRunTimeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so after any break the exception names the view
    // that returned null.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // rootContainer is the root itself, taken by a cast rather than a lookup, so it never
      // reaches the missing-id path; it and rootView are the same object.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.layout_accessibility;
      CardView layoutAccessibility = rootView.findViewById(id);
      if (layoutAccessibility == null) {
        break missingId;
      }

      // Both pickers are required: a layout without timePicker_end fails here before
      // timePicker_start is even looked up.
      id = R.id.timePicker_end;
      TimePicker timePickerEnd = rootView.findViewById(id);
      if (timePickerEnd == null) {
        break missingId;
      }

      id = R.id.timePicker_start;
      TimePicker timePickerStart = rootView.findViewById(id);
      if (timePickerStart == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; callers can rely on every public field being
      // non-null.
      return new DialogRunTimeBinding((LinearLayout) rootView, btnCancel, btnOk, rootContainer,
          layoutAccessibility, timePickerEnd, timePickerStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
