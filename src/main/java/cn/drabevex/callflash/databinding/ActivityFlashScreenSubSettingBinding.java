/*
 * Gives one typed object over the activity_flash_screen_sub_setting layout: a LinearLayout root, a
 * title bar, a LinearLayout named layoutGuowai and eleven switches. Either inflate overload
 * creates the tree and passes it to bind. Bind finds each child by ID in a fixed order and leaves
 * at the first miss, throwing an exception that names that ID. When every lookup succeeds it
 * passes the twelve views to the private constructor. Each field is therefore non-null and final
 * once a binding exists.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public final class ActivityFlashScreenSubSettingBinding implements ViewBinding {
  /**
   * Whatever view bind was given, returned by getRoot; the cast to LinearLayout in bind happens
   * after the child checks, so a root of another class fails last with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGuowai;

  @NonNull
  public final Switch switchAll;

  @NonNull
  public final Switch switchDialed;

  @NonNull
  public final Switch switchIncomeFlash;

  @NonNull
  public final Switch switchInstagram;

  @NonNull
  public final Switch switchMessenger;

  @NonNull
  public final Switch switchQq;

  @NonNull
  public final Switch switchSms;

  @NonNull
  public final Switch switchTwitter;

  @NonNull
  public final Switch switchWhatsapp;

  @NonNull
  public final Switch switchWx;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Private and does no checking of its own; it relies on bind having proved each argument
   * non-null.
   */
  private ActivityFlashScreenSubSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGuowai, @NonNull Switch switchAll, @NonNull Switch switchDialed,
      @NonNull Switch switchIncomeFlash, @NonNull Switch switchInstagram,
      @NonNull Switch switchMessenger, @NonNull Switch switchQq, @NonNull Switch switchSms,
      @NonNull Switch switchTwitter, @NonNull Switch switchWhatsapp, @NonNull Switch switchWx,
      @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.layoutGuowai = layoutGuowai;
    this.switchAll = switchAll;
    this.switchDialed = switchDialed;
    this.switchIncomeFlash = switchIncomeFlash;
    this.switchInstagram = switchInstagram;
    this.switchMessenger = switchMessenger;
    this.switchQq = switchQq;
    this.switchSms = switchSms;
    this.switchTwitter = switchTwitter;
    this.switchWhatsapp = switchWhatsapp;
    this.switchWx = switchWx;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashScreenSubSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching, leaving the root
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashScreenSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below does, and bind is handed the layout root
    // rather than the parent in either case.
    View root = inflater.inflate(R.layout.activity_flash_screen_sub_setting, parent, false);
    // A true flag with a null parent breaks on addView, which is called unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashScreenSubSettingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out of this block is the single failure path: id keeps the ID of the lookup that
    // returned null, and no later lookups run. If layout_guowai is present but switch_all is
    // missing, the error names switch_all and the remaining ten IDs are skipped.
    missingId: {
      id = R.id.layout_guowai;
      // findViewById checks rootView and its descendants; a match of a different class throws
      // ClassCastException on this assignment instead of reaching the null test.
      LinearLayout layoutGuowai = rootView.findViewById(id);
      if (layoutGuowai == null) {
        break missingId;
      }

      id = R.id.switch_all;
      Switch switchAll = rootView.findViewById(id);
      if (switchAll == null) {
        break missingId;
      }

      id = R.id.switch_dialed;
      Switch switchDialed = rootView.findViewById(id);
      if (switchDialed == null) {
        break missingId;
      }

      id = R.id.switch_income_flash;
      Switch switchIncomeFlash = rootView.findViewById(id);
      if (switchIncomeFlash == null) {
        break missingId;
      }

      id = R.id.switch_instagram;
      Switch switchInstagram = rootView.findViewById(id);
      if (switchInstagram == null) {
        break missingId;
      }

      id = R.id.switch_messenger;
      Switch switchMessenger = rootView.findViewById(id);
      if (switchMessenger == null) {
        break missingId;
      }

      id = R.id.switch_qq;
      Switch switchQq = rootView.findViewById(id);
      if (switchQq == null) {
        break missingId;
      }

      id = R.id.switch_sms;
      Switch switchSms = rootView.findViewById(id);
      if (switchSms == null) {
        break missingId;
      }

      id = R.id.switch_twitter;
      Switch switchTwitter = rootView.findViewById(id);
      if (switchTwitter == null) {
        break missingId;
      }

      id = R.id.switch_whatsapp;
      Switch switchWhatsapp = rootView.findViewById(id);
      if (switchWhatsapp == null) {
        break missingId;
      }

      id = R.id.switch_wx;
      Switch switchWx = rootView.findViewById(id);
      if (switchWx == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // Only reached when all twelve children were found.
      return new ActivityFlashScreenSubSettingBinding((LinearLayout) rootView, layoutGuowai,
          switchAll, switchDialed, switchIncomeFlash, switchInstagram, switchMessenger, switchQq,
          switchSms, switchTwitter, switchWhatsapp, switchWx, titlebar);
    }
    // getResourceName renders the numeric ID as its package:type/entry name so the message points
    // to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding has been created at this point, so a failure leaves nothing partly built behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
