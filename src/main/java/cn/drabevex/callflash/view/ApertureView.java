/*
 * Draws a rounded frame whose colours sweep around it. An ObjectAnimator, started in the
 * constructor, drives a rotation angle from 0 to 360 degrees again and again; each value is stored
 * by the setter, which then asks for a redraw. onDraw cuts out an inner rounded rectangle on API
 * 26 and up, turns the canvas about the centre by that angle and paints two gradient rectangles,
 * so only their parts in the outer band show. Clipping to a rounded outline of mRadius rounds the
 * outer corners. The geometry and the gradients are rebuilt on every frame from the current width
 * and height.
 */
package cn.drabevex.callflash.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

public class ApertureView extends View {

    //图形所在的单位 圆角时使用;
    private float mRadius = 20;
    //单位时间内转动角度
    private float mCurrentSpeed = 0;
    //绘制图形画笔
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //转动一圈的时间
    private long mDuration = 2000;
    //图形两端的的起始颜色
    private int mColor1 = Color.RED;
    private int mColor2 = Color.BLUE;

    //边框的宽度
    private float mBorderWidth = 30;

    private Animator mAnimator;

    public ApertureView(Context context) {
        this(context, null);
    }

    public ApertureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApertureView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor ends here, which sets up outline clipping and starts the rotation.
     */
    public ApertureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The outline reads width and height each time it is requested, not at construction, when
        // both are still zero.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);

            }
        });
        setClipToOutline(true);
        // Rotation starts as soon as the view is built, before it is measured or attached.
        mAnimator = getAnimator();
        mAnimator.start();
    }

    private Animator getAnimator() {
        // The property name "mCurrentSpeed" is resolved by reflection to the setter
        // setMCurrentSpeed, so renaming that method stops the angle from updating.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "mCurrentSpeed", 0f, 360);
        objectAnimator.setRepeatCount(Animation.INFINITE);
        // A null interpolator gives linear timing, so the angle grows at a constant rate: with
        // 2000 ms, it is 180 degrees at 1000 ms.
        objectAnimator.setInterpolator(null);
        objectAnimator.setDuration(mDuration);
        return objectAnimator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The endless rotation ends with the window that shows it.
        mAnimator.cancel();
    }

    public void setMCurrentSpeed(float mCurrentSpeed) {
        this.mCurrentSpeed = mCurrentSpeed;
        // Each animation frame reaches onDraw through this invalidate.
        invalidate();
    }

    private LinearGradient getLinearGradientColor1() {
        // Vertical gradient down the right edge, from transparent at half height to mColor1 at the
        // bottom; CLAMP holds the end colours beyond both points. For a 200x200 view it runs from
        // (200,100) to (200,200).
        return new LinearGradient(
                getWidth() * 1f,
                getHeight() * 1f / 2,
                getWidth() * 1f,
                getHeight() * 1f,
                new int[]{Color.TRANSPARENT, mColor1},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);
    }

    private LinearGradient getLinearGradientColor2() {
        // Runs from the centre straight up to the top edge, from transparent to mColor2; for
        // 200x200 that is (100,100) to (100,0).
        return new LinearGradient(
                getWidth() * 1f / 2,
                getHeight() * 1f / 2,
                getWidth() * 1f / 2,
                0f,
                new int[]{Color.TRANSPARENT, mColor2},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);
    }

    private RectF getRectF() {
        //所在的矩形区域
        float left = 0;
        float top = 0;

        // Shifting by half the border width keeps a stroke of that width inside the view: a 200 px
        // view with border 30 gives 15,15 to 185,185.
        left += mBorderWidth / 2;
        top += mBorderWidth / 2;

        float right = left + getWidth() - mBorderWidth;
        float bottom = top + getHeight() - mBorderWidth;

        return new RectF(left, top, right, bottom);
    }

    private Path getPath() {
        final Path path = new Path();
        final RectF rectF = getRectF();
        // The cut-out lies a full border width inside getRectF: with the numbers above it spans
        // 45,45 to 155,155, which leaves a drawable band 45 px wide.
        float left = rectF.left + mBorderWidth;
        float top = rectF.top + mBorderWidth;
        float right = rectF.right - mBorderWidth;
        float bottom = rectF.bottom - mBorderWidth;

        path.addRoundRect(left, top, right, bottom, mRadius, mRadius, Path.Direction.CCW);
        return path;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // clipOutPath exists only from API 26; on older versions nothing is cut out, and the
        // gradients also cover the middle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(getPath());
        }
        // The clip is set before the rotation, so it stays fixed while the gradient rectangles
        // turn around the centre.
        canvas.rotate(mCurrentSpeed, getWidth() / 2f, getHeight() / 2F);
        RectF rectF = getRectF();

        // For the 200 px example, left1 and top1 land on the centre (15 + 170/2 = 100), while
        // right1 = 185 + 170 = 355 and bottom1 = 185 + 85 = 270 reach past the view, covering the
        // lower-right quarter.
        float left1 = rectF.left + rectF.width() / 2;
        float right1 = rectF.right + rectF.width();
        float top1 = rectF.top + rectF.height() / 2;
        float bottom1 = rectF.bottom + rectF.height() / 2;
        mPaint.setShader(getLinearGradientColor1());
        canvas.drawRect(left1, top1, right1, bottom1, mPaint);
        mPaint.setShader(null);

        mPaint.setShader(getLinearGradientColor2());
        // The centre is one corner and the negated far point the other, so this rectangle spans
        // toward the upper left, where the second gradient runs.
        canvas.drawRect(left1, top1, -right1, -bottom1, mPaint);
        mPaint.setShader(null);
    }

    public void setRadius(float mRadius) {
        // Setting a new provider makes the view ask for its outline again with the new radius; the
        // inner cut-out picks the value up on the next draw.
        this.mRadius = mRadius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ApertureView.this.mRadius);
            }
        });
    }

    public void setColor1(int mColor1) {
        // Takes effect on the next animation frame, since the gradients are rebuilt in every
        // onDraw.
        this.mColor1 = mColor1;
    }

    public void setColor2(int mColor2) {
        this.mColor2 = mColor2;
    }

    public void setDuration(long mDuration) {
        this.mDuration = mDuration;
        // Also applied to the animator, which the constructor has already started.
        mAnimator.setDuration(mDuration);
    }

    public void setBorderWidth(float mBorderWidth) {
        // Read by getRectF and getPath on every draw.
        this.mBorderWidth = mBorderWidth;
    }
}
