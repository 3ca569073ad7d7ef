// Stand-in for the maker's easyandroid library: the title bar at the top of each screen.
package cn.drabevex.easyandroid.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.util.res.DimenUtils;

/**
 * A bar with a left action slot, a centred title, a right action slot and a third slot left of the
 * right one, and a divider line along the bottom. A slot stays hidden until an action is set; a tap
 * on it runs the action.
 */
public class TitleBar extends RelativeLayout {

    private static final int SLOT_SIZE_DP = 48;
    private static final int SLOT_PADDING_DP = 12;

    private final ImageView leftView;
    private final TextView titleView;
    private final ImageView rightView;
    private final ImageView thirdView;
    private final View dividerView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        leftView = createSlot(R.id.titlebar_left_layout);
        LayoutParams leftParams = slotParams();
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightView = createSlot(View.generateViewId());
        LayoutParams rightParams = slotParams();
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightView, rightParams);

        thirdView = createSlot(View.generateViewId());
        LayoutParams thirdParams = slotParams();
        thirdParams.addRule(LEFT_OF, rightView.getId());
        // With the right slot gone, the third slot takes the right edge.
        thirdParams.alignWithParent = true;
        addView(thirdView, thirdParams);

        dividerView = new View(context);
        dividerView.setBackgroundColor(Color.parseColor("#E0E0E0"));
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.titlebar_divider_line_height));
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(dividerView, dividerParams);
    }

    private ImageView createSlot(int id) {
        ImageView slot = new ImageView(getContext());
        slot.setId(id);
        int padding = DimenUtils.dp2px(getContext(), SLOT_PADDING_DP);
        slot.setPadding(padding, padding, padding, padding);
        slot.setScaleType(ImageView.ScaleType.FIT_CENTER);
        slot.setVisibility(View.GONE);
        return slot;
    }

    private LayoutParams slotParams() {
        int size = DimenUtils.dp2px(getContext(), SLOT_SIZE_DP);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_VERTICAL);
        return params;
    }

    private void setAction(ImageView slot, final AbstractAction action) {
        slot.setImageResource(action.drawable);
        slot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                action.performAction(view);
            }
        });
        slot.setVisibility(View.VISIBLE);
    }

    /**
     * Gives the slot its margins, in dp.
     */
    private void setMargins(ImageView slot, int leftMargin, int rightMargin) {
        LayoutParams params = (LayoutParams) slot.getLayoutParams();
        params.leftMargin = DimenUtils.dp2px(getContext(), leftMargin);
        params.rightMargin = DimenUtils.dp2px(getContext(), rightMargin);
        slot.setLayoutParams(params);
    }

    public void setTitle(int strRes) {
        titleView.setText(strRes);
    }

    /**
     * Places the title by the gravity: left, right or centred across the bar, and top, bottom or
     * centred down it. The text inside the title view takes the same gravity.
     */
    public void setTitleGravity(int gravity) {
        LayoutParams params = (LayoutParams) titleView.getLayoutParams();
        params.removeRule(CENTER_IN_PARENT);
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
            params.addRule(ALIGN_PARENT_LEFT);
        } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            params.addRule(ALIGN_PARENT_RIGHT);
        } else {
            params.addRule(CENTER_HORIZONTAL);
        }
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.TOP) {
            params.addRule(ALIGN_PARENT_TOP);
        } else if (vertical == Gravity.BOTTOM) {
            params.addRule(ALIGN_PARENT_BOTTOM);
        } else {
            params.addRule(CENTER_VERTICAL);
        }
        titleView.setLayoutParams(params);
        titleView.setGravity(gravity);
    }

    public void hideDividerLine() {
        dividerView.setVisibility(View.GONE);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setLeftAction(AbstractAction action) {
        setAction(leftView, action);
    }

    /**
     * Sets the action at the right edge, with its left and right margins in dp.
     */
    public void setRightAction(int leftMargin, int rightMargin, AbstractAction action) {
        setMargins(rightView, leftMargin, rightMargin);
        setAction(rightView, action);
    }

    /**
     * Sets the action left of the right one, with its left and right margins in dp.
     */
    public void setThirdAction(int leftMargin, int rightMargin, AbstractAction action) {
        setMargins(thirdView, leftMargin, rightMargin);
        setAction(thirdView, action);
    }

    /**
     * An action shown as a drawable in a slot of the bar.
     */
    public abstract static class AbstractAction {
        private final int drawable;

        public AbstractAction(int drawable) {
            this.drawable = drawable;
        }

        /**
         * Runs when the slot is tapped, with the slot's view.
         */
        public abstract void performAction(View view);
    }

    /**
     * Closes the activity.
     */
    public static class BackAction extends AbstractAction {
        private final Activity activity;

        public BackAction(Activity activity) {
            super(R.drawable.ic_action_back);
            this.activity = activity;
        }

        @Override
        public void performAction(View view) {
            activity.finish();
        }
    }
}
