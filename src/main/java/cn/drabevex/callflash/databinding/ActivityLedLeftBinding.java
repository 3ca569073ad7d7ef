/*
 * Holds typed, non-null references to the views of the activity_led_left layout, so callers can
 * reach them without doing their own lookups. A binding is made in one of two ways: one of the
 * inflate overloads inflates that layout and hands the new root to bind, or a caller passes an
 * already inflated root straight to bind. bind finds each view by id under the root and throws at
 * the first id it cannot find. Otherwise it passes every view to the private constructor, which
 * only stores them. After construction the fields never change, and getRoot returns the same
 * LinearLayout that contentLayout holds.
 */
package cn.drabevex.callflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.callflash.R;

/**
 * Every public field is final and set once by the constructor, so a binding reflects the view tree
 * as it was when bind ran; views added or replaced later are not seen through it.
 */
public final class ActivityLedLeftBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewTextColor;

  /**
   * Not found by id: bind casts the root itself to LinearLayout, so this field and getRoot always
   * refer to the same object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout layoutLeftContent;

  /**
   * First of ten background colour buttons, each bound from a radio_background_color_ id; bind
   * requires all ten, so removing any one from the layout makes bind throw.
   */
  @NonNull
  public final RadioButton radioBackgroundColorBlack;

  @NonNull
  public final RadioButton radioBackgroundColorBlue;

  @NonNull
  public final RadioButton radioBackgroundColorGreen;

  @NonNull
  public final RadioButton radioBackgroundColorOrange;

  @NonNull
  public final RadioButton radioBackgroundColorPink;

  @NonNull
  public final RadioButton radioBackgroundColorPurple;

  @NonNull
  public final RadioButton radioBackgroundColorRed;

  @NonNull
  public final RadioButton radioBackgroundColorSkyBlue;

  @NonNull
  public final RadioButton radioBackgroundColorWhite;

  @NonNull
  public final RadioButton radioBackgroundColorYellow;

  /**
   * The six RadioGroup fields are looked up from the root like any other view; bind does not check
   * which group, if any, contains each button.
   */
  @NonNull
  public final RadioGroup radioGroupBackground;

  @NonNull
  public final RadioGroup radioGroupScroll;

  @NonNull
  public final RadioGroup radioGroupSpeed;

  @NonNull
  public final RadioGroup radioGroupTextColor;

  @NonNull
  public final RadioGroup radioGroupTextSize;

  @NonNull
  public final RadioGroup radioGroupTextStyle;

  /**
   * Each remaining field matches an id that is its name in snake case, for example radioScrollLeft
   * is R.id.radio_scroll_left; renaming an id in the layout without changing the lookup in bind
   * makes bind throw.
   */
  @NonNull
  public final RadioButton radioScrollLeft;

  @NonNull
  public final RadioButton radioScrollMiddle;

  @NonNull
  public final RadioButton radioScrollRight;

  @NonNull
  public final RadioButton radioSpeedFast;

  @NonNull
  public final RadioButton radioSpeedMiddle;

  @NonNull
  public final RadioButton radioSpeedSlow;

  @NonNull
  public final RadioButton radioTextColorBlack;

  @NonNull
  public final RadioButton radioTextColorBlue;

  @NonNull
  public final RadioButton radioTextColorGreen;

  @NonNull
  public final RadioButton radioTextColorOrange;

  @NonNull
  public final RadioButton radioTextColorPink;

  @NonNull
  public final RadioButton radioTextColorPurple;

  @NonNull
  public final RadioButton radioTextColorRed;

  @NonNull
  public final RadioButton radioTextColorSkyBlue;

  @NonNull
  public final RadioButton radioTextColorWhite;

  @NonNull
  public final RadioButton radioTextColorYellow;

  /**
   * The numbers in these five names come only from the ids radio_text_size_24 to
   * radio_text_size_72; this class attaches no size value to them.
   */
  @NonNull
  public final RadioButton radioTextSize24;

  @NonNull
  public final RadioButton radioTextSize36;

  @NonNull
  public final RadioButton radioTextSize48;

  @NonNull
  public final RadioButton radioTextSize64;

  @NonNull
  public final RadioButton radioTextSize72;

  @NonNull
  public final RadioButton radioTextStyleLed;

  @NonNull
  public final RadioButton radioTextStyleNormal;

  @NonNull
  public final RadioButton radioTextStyleZcoolHappy;

  @NonNull
  public final RadioButton radioTextStyleZcoolXiaowei;

  /**
   * Bound from R.id.title, the last id bind checks, so a missing title is reported only when every
   * other view was found.
   */
  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores each argument
   * without checks and relies on bind having already rejected failed lookups.
   */
  private ActivityLedLeftBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollViewTextColor, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout layoutLeftContent, @NonNull RadioButton radioBackgroundColorBlack,
      @NonNull RadioButton radioBackgroundColorBlue, @NonNull RadioButton radioBackgroundColorGreen,
      @NonNull RadioButton radioBackgroundColorOrange, @NonNull RadioButton radioBackgroundColorPink,
      @NonNull RadioButton radioBackgroundColorPurple, @NonNull RadioButton radioBackgroundColorRed,
      @NonNull RadioButton radioBackgroundColorSkyBlue,
      @NonNull RadioButton radioBackgroundColorWhite,
      @NonNull RadioButton radioBackgroundColorYellow, @NonNull RadioGroup radioGroupBackground,
      @NonNull RadioGroup radioGroupScroll, @NonNull RadioGroup radioGroupSpeed,
      @NonNull RadioGroup radioGroupTextColor, @NonNull RadioGroup radioGroupTextSize,
      @NonNull RadioGroup radioGroupTextStyle, @NonNull RadioButton radioScrollLeft,
      @NonNull RadioButton radioScrollMiddle, @NonNull RadioButton radioScrollRight,
      @NonNull RadioButton radioSpeedFast, @NonNull RadioButton radioSpeedMiddle,
      @NonNull RadioButton radioSpeedSlow, @NonNull RadioButton radioTextColorBlack,
      @NonNull RadioButton radioTextColorBlue, @NonNull RadioButton radioTextColorGreen,
      @NonNull RadioButton radioTextColorOrange, @NonNull RadioButton radioTextColorPink,
      @NonNull RadioButton radioTextColorPurple, @NonNull RadioButton radioTextColorRed,
      @NonNull RadioButton radioTextColorSkyBlue, @NonNull RadioButton radioTextColorWhite,
      @NonNull RadioButton radioTextColorYellow, @NonNull RadioButton radioTextSize24,
      @NonNull RadioButton radioTextSize36, @NonNull RadioButton radioTextSize48,
      @NonNull RadioButton radioTextSize64, @NonNull RadioButton radioTextSize72,
      @NonNull RadioButton radioTextStyleLed, @NonNull RadioButton radioTextStyleNormal,
      @NonNull RadioButton radioTextStyleZcoolHappy,
      @NonNull RadioButton radioTextStyleZcoolXiaowei, @NonNull TextView title) {
    // The assignments mirror the parameter list one to one, and because every field is final this
    // is the only place each one is set.
    this.rootView = rootView;
    this.horizontalScrollViewTextColor = horizontalScrollViewTextColor;
    this.contentLayout = contentLayout;
    this.layoutLeftContent = layoutLeftContent;
    this.radioBackgroundColorBlack = radioBackgroundColorBlack;
    this.radioBackgroundColorBlue = radioBackgroundColorBlue;
    this.radioBackgroundColorGreen = radioBackgroundColorGreen;
    this.radioBackgroundColorOrange = radioBackgroundColorOrange;
    this.radioBackgroundColorPink = radioBackgroundColorPink;
    this.radioBackgroundColorPurple = radioBackgroundColorPurple;
    this.radioBackgroundColorRed = radioBackgroundColorRed;
    this.radioBackgroundColorSkyBlue = radioBackgroundColorSkyBlue;
    this.radioBackgroundColorWhite = radioBackgroundColorWhite;
    this.radioBackgroundColorYellow = radioBackgroundColorYellow;
    this.radioGroupBackground = radioGroupBackground;
    this.radioGroupScroll = radioGroupScroll;
    this.radioGroupSpeed = radioGroupSpeed;
    this.radioGroupTextColor = radioGroupTextColor;
    this.radioGroupTextSize = radioGroupTextSize;
    this.radioGroupTextStyle = radioGroupTextStyle;
    this.radioScrollLeft = radioScrollLeft;
    this.radioScrollMiddle = radioScrollMiddle;
    this.radioScrollRight = radioScrollRight;
    this.radioSpeedFast = radioSpeedFast;
    this.radioSpeedMiddle = radioSpeedMiddle;
    this.radioSpeedSlow = radioSpeedSlow;
    this.radioTextColorBlack = radioTextColorBlack;
    this.radioTextColorBlue = radioTextColorBlue;
    this.radioTextColorGreen = radioTextColorGreen;
    this.radioTextColorOrange = radioTextColorOrange;
    this.radioTextColorPink = radioTextColorPink;
    this.radioTextColorPurple = radioTextColorPurple;
    this.radioTextColorRed = radioTextColorRed;
    this.radioTextColorSkyBlue = radioTextColorSkyBlue;
    this.radioTextColorWhite = radioTextColorWhite;
    this.radioTextColorYellow = radioTextColorYellow;
    this.radioTextSize24 = radioTextSize24;
    this.radioTextSize36 = radioTextSize36;
    this.radioTextSize48 = radioTextSize48;
    this.radioTextSize64 = radioTextSize64;
    this.radioTextSize72 = radioTextSize72;
    this.radioTextStyleLed = radioTextStyleLed;
    this.radioTextStyleNormal = radioTextStyleNormal;
    this.radioTextStyleZcoolHappy = radioTextStyleZcoolHappy;
    this.radioTextStyleZcoolXiaowei = radioTextStyleZcoolXiaowei;
    this.title = title;
  }

  /**
   * Overrides the ViewBinding method with a narrower return type, so callers get the LinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to turn the layout_ attributes
   * of the layout's root element into layout params; the caller adds getRoot to a container
   * itself.
   */
  @NonNull
  public static ActivityLedLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type for
    // the root. Attaching is done separately because inflating with attach set to true would
    // return the parent, not the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_led_left, parent, false);
    // When attachToParent is true the parent is dereferenced, so it must be non-null in that case;
    // when it is false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root, whether or not it was attached.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a LinearLayout that contains every
   * id below. The generic findViewById casts its result, so a view of the wrong class under a
   * matching id fails with ClassCastException instead of the NullPointerException at the end.
   */
  @NonNull
  public static ActivityLedLeftBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and falling through to
    // the throw; the block completes only by returning.
    missingId: {
      // id is assigned before every lookup so that, at a break, it names exactly the view that was
      // missing.
      id = R.id.horizontalScrollView_text_color;
      HorizontalScrollView horizontalScrollViewTextColor = rootView.findViewById(id);
      if (horizontalScrollViewTextColor == null) {
        break missingId;
      }

      // The root cast comes after the first lookup, so the failure depends on order. If the root
      // is not a LinearLayout and horizontalScrollView_text_color is missing, bind throws
      // NullPointerException; if that view is present, it throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;
      id = R.id.layout_left_content;
      RelativeLayout layoutLeftContent = rootView.findViewById(id);
      if (layoutLeftContent == null) {
        break missingId;
      }

      // Lookups run in field order, and when several views are missing only the first is reported.
      // For example, with both radio_background_color_black and title absent, the message names
      // radio_background_color_black; reordering these steps changes which id is reported.
      id = R.id.radio_background_color_black;
      RadioButton radioBackgroundColorBlack = rootView.findViewById(id);
      if (radioBackgroundColorBlack == null) {
        break missingId;
      }

      id = R.id.radio_background_color_blue;
      RadioButton radioBackgroundColorBlue = rootView.findViewById(id);
      if (radioBackgroundColorBlue == null) {
        break missingId;
      }

      id = R.id.radio_background_color_green;
      RadioButton radioBackgroundColorGreen = rootView.findViewById(id);
      if (radioBackgroundColorGreen == null) {
        break missingId;
      }

      id = R.id.radio_background_color_orange;
      RadioButton radioBackgroundColorOrange = rootView.findViewById(id);
      if (radioBackgroundColorOrange == null) {
        break missingId;
      }

      id = R.id.radio_background_color_pink;
      RadioButton radioBackgroundColorPink = rootView.findViewById(id);
      if (radioBackgroundColorPink == null) {
        break missingId;
      }

      id = R.id.radio_background_color_purple;
      RadioButton radioBackgroundColorPurple = rootView.findViewById(id);
      if (radioBackgroundColorPurple == null) {
        break missingId;
      }

      id = R.id.radio_background_color_red;
      RadioButton radioBackgroundColorRed = rootView.findViewById(id);
      if (radioBackgroundColorRed == null) {
        break missingId;
      }

      id = R.id.radio_background_color_sky_blue;
      RadioButton radioBackgroundColorSkyBlue = rootView.findViewById(id);
      if (radioBackgroundColorSkyBlue == null) {
        break missingId;
      }

      id = R.id.radio_background_color_white;
      RadioButton radioBackgroundColorWhite = rootView.findViewById(id);
      if (radioBackgroundColorWhite == null) {
        break missingId;
      }

      id = R.id.radio_background_color_yellow;
      RadioButton radioBackgroundColorYellow = rootView.findViewById(id);
      if (radioBackgroundColorYellow == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so each group is found wherever it
      // sits in the tree, not only as a direct child.
      id = R.id.radio_group_background;
      RadioGroup radioGroupBackground = rootView.findViewById(id);
      if (radioGroupBackground == null) {
        break missingId;
      }

      id = R.id.radio_group_scroll;
      RadioGroup radioGroupScroll = rootView.findViewById(id);
      if (radioGroupScroll == null) {
        break missingId;
      }

      id = R.id.radio_group_speed;
      RadioGroup radioGroupSpeed = rootView.findViewById(id);
      if (radioGroupSpeed == null) {
        break missingId;
      }

      id = R.id.radio_group_text_color;
      RadioGroup radioGroupTextColor = rootView.findViewById(id);
      if (radioGroupTextColor == null) {
        break missingId;
      }

      id = R.id.radio_group_text_size;
      RadioGroup radioGroupTextSize = rootView.findViewById(id);
      if (radioGroupTextSize == null) {
        break missingId;
      }

      id = R.id.radio_group_text_style;
      RadioGroup radioGroupTextStyle = rootView.findViewById(id);
      if (radioGroupTextStyle == null) {
        break missingId;
      }

      id = R.id.radio_scroll_left;
      RadioButton radioScrollLeft = rootView.findViewById(id);
      if (radioScrollLeft == null) {
        break missingId;
      }

      id = R.id.radio_scroll_middle;
      RadioButton radioScrollMiddle = rootView.findViewById(id);
      if (radioScrollMiddle == null) {
        break missingId;
      }

      id = R.id.radio_scroll_right;
      RadioButton radioScrollRight = rootView.findViewById(id);
      if (radioScrollRight == null) {
        break missingId;
      }

      id = R.id.radio_speed_fast;
      RadioButton radioSpeedFast = rootView.findViewById(id);
      if (radioSpeedFast == null) {
        break missingId;
      }

      id = R.id.radio_speed_middle;
      RadioButton radioSpeedMiddle = rootView.findViewById(id);
      if (radioSpeedMiddle == null) {
        break missingId;
      }

      id = R.id.radio_speed_slow;
      RadioButton radioSpeedSlow = rootView.findViewById(id);
      if (radioSpeedSlow == null) {
        break missingId;
      }

      // These ten buttons share colour names with the background set but use their own
      // radio_text_color_ ids, so the two sets are separate views.
      id = R.id.radio_text_color_black;
      RadioButton radioTextColorBlack = rootView.findViewById(id);
      if (radioTextColorBlack == null) {
        break missingId;
      }

      id = R.id.radio_text_color_blue;
      RadioButton radioTextColorBlue = rootView.findViewById(id);
      if (radioTextColorBlue == null) {
        break missingId;
      }

      id = R.id.radio_text_color_green;
      RadioButton radioTextColorGreen = rootView.findViewById(id);
      if (radioTextColorGreen == null) {
        break missingId;
      }

      id = R.id.radio_text_color_orange;
      RadioButton radioTextColorOrange = rootView.findViewById(id);
      if (radioTextColorOrange == null) {
        break missingId;
      }

      id = R.id.radio_text_color_pink;
      RadioButton radioTextColorPink = rootView.findViewById(id);
      if (radioTextColorPink == null) {
        break missingId;
      }

      id = R.id.radio_text_color_purple;
      RadioButton radioTextColorPurple = rootView.findViewById(id);
      if (radioTextColorPurple == null) {
        break missingId;
      }

      id = R.id.radio_text_color_red;
      RadioButton radioTextColorRed = rootView.findViewById(id);
      if (radioTextColorRed == null) {
        break missingId;
      }

      id = R.id.radio_text_color_sky_blue;
      RadioButton radioTextColorSkyBlue = rootView.findViewById(id);
      if (radioTextColorSkyBlue == null) {
        break missingId;
      }

      id = R.id.radio_text_color_white;
      RadioButton radioTextColorWhite = rootView.findViewById(id);
      if (radioTextColorWhite == null) {
        break missingId;
      }

      id = R.id.radio_text_color_yellow;
      RadioButton radioTextColorYellow = rootView.findViewById(id);
      if (radioTextColorYellow == null) {
        break missingId;
      }

      id = R.id.radio_text_size_24;
      RadioButton radioTextSize24 = rootView.findViewById(id);
      if (radioTextSize24 == null) {
        break missingId;
      }

      id = R.id.radio_text_size_36;
      RadioButton radioTextSize36 = rootView.findViewById(id);
      if (radioTextSize36 == null) {
        break missingId;
      }

      id = R.id.radio_text_size_48;
      RadioButton radioTextSize48 = rootView.findViewById(id);
      if (radioTextSize48 == null) {
        break missingId;
      }

      id = R.id.radio_text_size_64;
      RadioButton radioTextSize64 = rootView.findViewById(id);
      if (radioTextSize64 == null) {
        break missingId;
      }

      id = R.id.radio_text_size_72;
      RadioButton radioTextSize72 = rootView.findViewById(id);
      if (radioTextSize72 == null) {
        break missingId;
      }

      id = R.id.radio_text_style_led;
      RadioButton radioTextStyleLed = rootView.findViewById(id);
      if (radioTextStyleLed == null) {
        break missingId;
      }

      id = R.id.radio_text_style_normal;
      RadioButton radioTextStyleNormal = rootView.findViewById(id);
      if (radioTextStyleNormal == null) {
        break missingId;
      }

      id = R.id.radio_text_style_zcool_happy;
      RadioButton radioTextStyleZcoolHappy = rootView.findViewById(id);
      if (radioTextStyleZcoolHappy == null) {
        break missingId;
      }

      id = R.id.radio_text_style_zcool_xiaowei;
      RadioButton radioTextStyleZcoolXiaowei = rootView.findViewById(id);
      if (radioTextStyleZcoolXiaowei == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter order; most are RadioButtons, so
      // swapping two of them still compiles but binds each field to the other view.
      return new ActivityLedLeftBinding((LinearLayout) rootView, horizontalScrollViewTextColor,
          contentLayout, layoutLeftContent,
          radioBackgroundColorBlack, radioBackgroundColorBlue, radioBackgroundColorGreen,
          radioBackgroundColorOrange, radioBackgroundColorPink, radioBackgroundColorPurple,
          radioBackgroundColorRed, radioBackgroundColorSkyBlue, radioBackgroundColorWhite,
          radioBackgroundColorYellow, radioGroupBackground, radioGroupScroll, radioGroupSpeed,
          radioGroupTextColor, radioGroupTextSize, radioGroupTextStyle, radioScrollLeft,
          radioScrollMiddle, radioScrollRight, radioSpeedFast, radioSpeedMiddle, radioSpeedSlow,
          radioTextColorBlack, radioTextColorBlue, radioTextColorGreen, radioTextColorOrange,
          radioTextColorPink, radioTextColorPurple, radioTextColorRed, radioTextColorSkyBlue,
          radioTextColorWhite, radioTextColorYellow, radioTextSize24, radioTextSize36,
          radioTextSize48, radioTextSize64, radioTextSize72, radioTextStyleLed,
          radioTextStyleNormal, radioTextStyleZcoolHappy, radioTextStyleZcoolXiaowei, title);
    }
    // id still holds the failed lookup. getResourceName returns the package:type/entry form; for
    // example, a missing title gives cn.drabevex.callflash:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name into the message; the exception reports
    // a mismatch between layout and binding, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
