/*
 * Wraps the EasyFloat library to manage a full-screen overlay holding an ApertureView styled from
 * a ScreenFlashBean. show builds and displays it under TAG_SCREEN_FLOAT. hide, dismiss, isShow and
 * getApertureView all look the overlay up by that same tag. hasFloatPermission reports whether the
 * app may draw over other apps, which the overlay relies on.
 */
package cn.drabevex.callflash.uitls;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.ScreenFlashBean;
import cn.drabevex.callflash.view.ApertureView;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyfloat.EasyFloat;
import cn.drabevex.easyfloat.anim.DefaultAnimator;
import cn.drabevex.easyfloat.enums.ShowPattern;
import cn.drabevex.easyfloat.enums.SidePattern;
import cn.drabevex.easyfloat.interfaces.OnInvokeView;

public class FloatUtils {
    public static final String TAG_SCREEN_FLOAT = "SCREEN_FLOAT";

    public static void show(Context context, ScreenFlashBean flashBean) {
        EasyFloat.with(context)
                .setLayout(R.layout.screen_float, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        // Runs once the layout is inflated. It copies speed, both colours, angle
                        // and border width from the bean into the aperture view.
                        ApertureView apertureView = ViewFindUtils.findView(view, R.id.apertureview);
                        apertureView.setDuration(flashBean.getSpeed());
                        apertureView.setColor1(flashBean.getColor1());
                        apertureView.setColor2(flashBean.getColor2());
                        apertureView.setRadius(flashBean.getAngle());
                        apertureView.setBorderWidth(flashBean.getWidth());
                    }
                })
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.DEFAULT)
                .setTag(TAG_SCREEN_FLOAT)
                .setDragEnable(true)
                .setLocation(0, 0)
                .setLayoutChangedGravity(Gravity.CENTER)
                .setAnimator(new DefaultAnimator())
                .setMatchParent(true, true)
                .show();
        // new Handler() binds to the calling thread's Looper, so show must run on a thread that
        // has one, such as the main thread. Half a second after showing, touch is turned off on
        // the overlay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyFloat.setTouchEnable(TAG_SCREEN_FLOAT, false);
            }
        }, 500);
    }

    public static void hide() {
        EasyFloat.hide(TAG_SCREEN_FLOAT);
    }

    public static void dismiss() {
        EasyFloat.dismiss(TAG_SCREEN_FLOAT);
    }

    public static boolean isShow() {
        return EasyFloat.isShow(TAG_SCREEN_FLOAT);
    }

    public static boolean hasFloatPermission(Context context) {
        // Settings.canDrawOverlays exists from API 23 onward.
        return Settings.canDrawOverlays(context);
    }

    public static ApertureView getApertureView() {
        // Finds the view in the current overlay on every call rather than keeping a reference.
        return ViewFindUtils.findView(EasyFloat.getFloatView(TAG_SCREEN_FLOAT), R.id.apertureview);
    }
}
