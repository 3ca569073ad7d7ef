// Stand-in for the maker's easyfloat library: floating windows over other apps.
package cn.drabevex.easyfloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import cn.drabevex.easyfloat.anim.DefaultAnimator;
import cn.drabevex.easyfloat.enums.ShowPattern;
import cn.drabevex.easyfloat.enums.SidePattern;
import cn.drabevex.easyfloat.interfaces.OnInvokeView;

/**
 * Shows a layout as an overlay window (TYPE_APPLICATION_OVERLAY, TYPE_PHONE before API 26), one
 * per tag, and looks the windows up again by tag. Showing a tag that is already shown replaces
 * its window. Needs the overlay permission.
 */
public class EasyFloat {

    private static final Map<String, View> FLOAT_VIEWS = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private static WindowManager getWindowManager(View view) {
        return (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Lets the float take touches, or lets them pass through to what is under it.
     */
    public static void setTouchEnable(String tag, boolean enable) {
        View view = FLOAT_VIEWS.get(tag);
        if (view == null) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        if (enable) {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        getWindowManager(view).updateViewLayout(view, params);
    }

    /**
     * Hides the float; it stays in place and keeps its tag.
     */
    public static void hide(String tag) {
        View view = FLOAT_VIEWS.get(tag);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the float's window and forgets the tag.
     */
    public static void dismiss(String tag) {
        View view = FLOAT_VIEWS.remove(tag);
        if (view != null) {
            getWindowManager(view).removeView(view);
        }
    }

    /**
     * Reports whether a float with the tag exists and is visible.
     */
    public static boolean isShow(String tag) {
        View view = FLOAT_VIEWS.get(tag);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the float's layout, or null when no float has the tag.
     */
    public static View getFloatView(String tag) {
        return FLOAT_VIEWS.get(tag);
    }

    /**
     * Collects a float's settings; show() puts it on screen.
     */
    public static class Builder {
        private final Context context;
        private int layoutId;
        private OnInvokeView onInvokeView;
        private String tag;
        private boolean dragEnable;
        private int x;
        private int y;
        private int gravity = Gravity.START | Gravity.TOP;
        private boolean widthMatchParent;
        private boolean heightMatchParent;

        Builder(Context context) {
            // The window outlives any activity that asks for it.
            this.context = context.getApplicationContext();
        }

        /**
         * The layout to show; onInvokeView receives it once inflated, before it is shown.
         */
        public Builder setLayout(int layoutId, OnInvokeView onInvokeView) {
            this.layoutId = layoutId;
            this.onInvokeView = onInvokeView;
            return this;
        }

        /**
         * Only ALL_TIME exists, which is what an overlay window does.
         */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        /**
         * Only DEFAULT exists: the float is not snapped to a side.
         */
        public Builder setSidePattern(SidePattern sidePattern) {
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Lets the user move the float by dragging it.
         */
        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /**
         * The float's offset in pixels from the point that the layout-changed gravity anchors it
         * to (the top left corner by default).
         */
        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /**
         * The window's gravity: when the layout changes size, the float stays anchored at this
         * side or centre.
         */
        public Builder setLayoutChangedGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * DefaultAnimator does not animate, so the float appears and goes at once.
         */
        public Builder setAnimator(DefaultAnimator animator) {
            return this;
        }

        /**
         * Whether the float fills the screen's width and height instead of wrapping its layout.
         */
        public Builder setMatchParent(boolean widthMatchParent, boolean heightMatchParent) {
            this.widthMatchParent = widthMatchParent;
            this.heightMatchParent = heightMatchParent;
            return this;
        }

        public void show() {
            dismiss(tag);
            final View view = LayoutInflater.from(context).inflate(layoutId, null);
            if (onInvokeView != null) {
                onInvokeView.invoke(view);
            }
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            // Key presses go on to the app underneath.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            params.gravity = gravity;
            params.x = x;
            params.y = y;
            params.width = widthMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = heightMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            final WindowManager windowManager = getWindowManager(view);
            if (dragEnable) {
                // Offsets from a right or bottom anchor grow towards the left or top.
                int absoluteGravity = Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR);
                final int signX = (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? -1 : 1;
                final int signY = (absoluteGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -1 : 1;
                view.setOnTouchListener(new View.OnTouchListener() {
                    private float downX;
                    private float downY;
                    private int startX;
                    private int startY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            downX = event.getRawX();
                            downY = event.getRawY();
                            startX = params.x;
                            startY = params.y;
                        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            params.x = startX + signX * Math.round(event.getRawX() - downX);
                            params.y = startY + signY * Math.round(event.getRawY() - downY);
                            windowManager.updateViewLayout(view, params);
                        }
                        return true;
                    }
                });
            }
            windowManager.addView(view, params);
            FLOAT_VIEWS.put(tag, view);
        }
    }
}
