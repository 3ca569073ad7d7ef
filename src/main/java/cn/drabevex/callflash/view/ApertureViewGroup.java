/*
 * A LinearLayout that frames its children with a rotating gradient ring. The constructor reads
 * attributes for colours, border width, corner radius and duration; the border width also sets the
 * padding that keeps children inside the ring. An infinite ObjectAnimator, started once the layout
 * has a size, feeds the angle to setMCurrentSpeed, which triggers a redraw. dispatchDraw paints
 * the rotated gradient sweeps, covers the middle with a rounded rectangle in mMiddleColor and then
 * draws the children, while clipping to a rounded outline rounds the outer corners.
 */
package cn.drabevex.callflash.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import cn.drabevex.callflash.R;
import cn.drabevex.easyandroid.util.res.DimenUtils;

public class ApertureViewGroup extends LinearLayout {

    //图形两端的的起始颜色
    private int mColor1;
    private int mColor2;

    //边框的宽度
    private float mBorderWidth;
    //边框圆角角度/扇形单位长度
    private float mBorderAngle;

    //转动一圈的时间
    private int mDuration;
    //图形两端过渡颜色
    private int mMiddleColor;

    //单位时间内转动角度
    private float mCurrentSpeed = 10f;

    //绘制图形画笔
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Created in the constructor but started only in onSizeChanged.
     */
    private Animator mAnimator;

    public ApertureViewGroup(Context context) {
        this(context, null);
    }

    public ApertureViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApertureViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ApertureViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mBorderAngle);
            }
        });
        setClipToOutline(true);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ApertureViewGroup);
        try {
            mColor1 = ta.getColor(R.styleable.ApertureViewGroup_aperture_color1, Color.YELLOW);
            mColor2 = ta.getColor(R.styleable.ApertureViewGroup_aperture_color2, Color.WHITE);
            // Falls back to 20 dp converted to pixels when the attribute is absent.
            mBorderWidth = ta.getDimension(R.styleable.ApertureViewGroup_aperture_border_width, DimenUtils.dp2px(getContext(), 20f));
            // The cast binds before the division, so the width is truncated and then halved: 55 px
            // gives 27 px of padding, matching the visible ring left by getRectF.
            setPadding((int) mBorderWidth / 2, (int) mBorderWidth / 2, (int) mBorderWidth / 2, (int) mBorderWidth / 2);
            mBorderAngle = ta.getDimension(R.styleable.ApertureViewGroup_aperture_border_angle, DimenUtils.dp2px(getContext(), 20f));
            mDuration = ta.getInt(R.styleable.ApertureViewGroup_aperture_duration, 3000);
            mMiddleColor = ta.getColor(R.styleable.ApertureViewGroup_aperture_middle_color, Color.BLACK);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if a read throws.
            ta.recycle();
        }
        // Not started here, because width and height are still zero and the gradients depend on
        // them.
        mAnimator = getAnimator();
    }

    private RectF getRectF() {
        //所在的矩形区域
        float left = 0;
        float top = 0;

        // An inset of half the border width on each side leaves a visible ring of that half width
        // around the middle fill: a 300x200 view with border 40 gives 20,20 to 280,180.
        left += mBorderWidth / 2;
        top += mBorderWidth / 2;

        float right = left + getWidth() - mBorderWidth;
        float bottom = top + getHeight() - mBorderWidth;

        return new RectF(left, top, right, bottom);
    }

    private LinearGradient getLinearGradientColor1() {
        return new LinearGradient(
                getWidth() * 1f,
                getHeight() * 1f / 2,
                getWidth() * 1f,
                getHeight() * 1f,
                new int[]{Color.TRANSPARENT, mColor1},
                new float[]{0f, 0.9f},
                Shader.TileMode.CLAMP);
    }

    private LinearGradient getLinearGradientColor2() {
        return new LinearGradient(
                getWidth() * 1f / 2,
                getHeight() * 1f / 2,
                getWidth() * 1f / 2,
                0f,
                new int[]{Color.TRANSPARENT, mColor2},
                new float[]{0f, 0.9f},
                Shader.TileMode.CLAMP);
    }


    private Animator getAnimator() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "mCurrentSpeed", 0f, 360f);
        objectAnimator.setRepeatCount(Animation.INFINITE);
        // Each cycle jumps from 360 back to 0, which shows no jump because both are the same
        // angle.
        objectAnimator.setRepeatMode(Animation.RESTART);
        // A null interpolator gives linear timing, so the ring turns at a constant rate.
        objectAnimator.setInterpolator(null);
        objectAnimator.setDuration(mDuration);
        return objectAnimator;
    }

    public void setMCurrentSpeed(float mCurrentSpeed) {
        this.mCurrentSpeed = mCurrentSpeed;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Starting here, rather than in the constructor, means the first frames already have a
        // real size for the gradients.
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The endless rotation ends with the window that shows it.
        mAnimator.cancel();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing in dispatchDraw runs for a LinearLayout without clearing its will-not-draw flag,
        // and puts the fill under the children drawn by super.dispatchDraw; a 300x200 view gets
        // 150,100 to 450,300.
        float left1 = getWidth() / 2f;
        float top1 = getHeight() / 2f;
        float right1 = left1 + getWidth();
        float bottom1 = top1 + getHeight();

        // Saved so that only the sweeps turn, and the fill and children are drawn straight.
        canvas.save();
        canvas.rotate(mCurrentSpeed, getWidth() / 2f, getHeight() / 2f);
        mPaint.setShader(getLinearGradientColor1());
        canvas.drawRect(left1, top1, right1, bottom1, mPaint);
        mPaint.setShader(null);
        // With the default mColor2 of white, only the first sweep is drawn.
        if (mColor2 != Color.WHITE) {
            mPaint.setShader(getLinearGradientColor2());
            // The centre is one corner and the negated far point the other, so this sweep spans
            // toward the upper left, where its gradient runs.
            canvas.drawRect(left1, top1, -right1, -bottom1, mPaint);
            mPaint.setShader(null);
        }
        canvas.restore();

        // The shader was cleared above, so the fill uses this plain colour.
        mPaint.setColor(mMiddleColor);
        canvas.drawRoundRect(getRectF(), mBorderAngle, mBorderAngle, mPaint);
        // Children are drawn last, on top of both the ring and the fill.
        super.dispatchDraw(canvas);
    }
}
