/*
 * A SurfaceView that scrolls one line of text sideways, either drawn as plain text or, when the
 * font type is "led.ttf", drawn as a bitmap built from coloured dots. When the surface is created,
 * a single-thread scheduled executor runs ScrollTextThread. Its run measures once through
 * measureVarious and then calls drawNext in a loop until surfaceDestroyed sets mStopScroll.
 * measureVarious runs on an RxJava io thread and writes the text sizes, the scroll span, the
 * baseline and the LED bitmap, and the scroll thread reads these fields. The public setters change
 * the paint, colour, speed or direction and then run measureVarious again so the next frames use
 * the new values.
 */
package cn.drabevex.callflash.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.uitls.LEDUitls;
import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.character.TypeFaceUtils;
import cn.drabevex.easyandroid.util.res.DimenUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 滚动文字视图<br>
 */

public class ScrollTextView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * One paint serves three uses: drawing plain text, rendering the text bitmap and colouring LED
     * dots. generateLedBitmap may leave it set to a sampled pixel colour when mTextColor is 0.
     */
    private Paint mPaint = null;
    private SurfaceHolder mSurfaceHolder;
    private int mBackgroundColor;
    private int mTextColor;
    /**
     * Volatile because surfaceDestroyed and setText write it on the UI thread while the scroll
     * loop reads it on the executor thread.
     */
    private volatile boolean mStopScroll = false;
    /**
     * Set by setDirection(0). While it is set, getTextX centres the text and getNextPoint sleeps
     * instead of advancing.
     */
    private boolean mPauseScroll = false;
    private boolean isLeft = true;
    /**
     * Pixels added to mTextX each frame; setSpeed maps levels 1 to 3 onto 5, 10 and 15.
     */
    private int mSpeed = 4;
    private String mText = "";
    private float mTextSize = 20;
    private int mViewWidth = 0;
    private int mViewHeight = 0;
    private float mTextWidth = 0;
    private float mTextHeight = 0;
    /**
     * A scroll offset, not the drawn x; getTextX turns it into a canvas x according to the
     * direction.
     */
    private float mTextX = 0;
    private float mTextY = 0;
    /**
     * The distance the text travels to cross the view fully, for example 1000 px view plus 300 px
     * text gives 1300.
     */
    private float mViewWidthPlusTextLength = 0;
    private Bitmap mBitmap;
    private static final int TEXTURE_MAX = 2048;
    private String mFontType = "normal";
    /**
     * Dot centres for the LED grid. measurePoint appends to this list, so it must be cleared
     * before each rebuild.
     */
    private List<Point> circlePoint = new ArrayList<>();
    private int mLedSpace = 2;
    private int mLedRadius = 5;
    private ScheduledExecutorService mScheduledExecutorService;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    /**
     * Registers itself as the holder callback so scrolling starts and stops with the surface.
     * Styled attributes supply defaults for speed, text, colours and size.
     */
    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.ScrollTextView);
        mSpeed = typedArray.getInteger(R.styleable.ScrollTextView_scrollSpeed, mSpeed);
        mText = typedArray.getString(R.styleable.ScrollTextView_text);
        mTextColor = typedArray.getColor(R.styleable.ScrollTextView_text_color, Color.WHITE);
        mTextSize = typedArray.getDimension(R.styleable.ScrollTextView_text_size, mTextSize);
        mBackgroundColor = typedArray.getColor(R.styleable.ScrollTextView_scroll_background, Color.BLACK);
        mPaint = new Paint();
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setKeepScreenOn(true);
        typedArray.recycle();
    }

    /**
     * A wrap_content height becomes the font height, while the width always takes the spec size.
     * If neither dimension wraps, only super's measurement applies, but mViewWidth and mViewHeight
     * still hold the spec sizes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The font height for this size. The mTextHeight field is set only in measureVarious.
        int textHeight = getFontHeight(mTextSize);
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(mViewWidth, textHeight);
            mViewHeight = textHeight;
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(mViewWidth, mViewHeight);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(mViewWidth, textHeight);
            mViewHeight = textHeight;
        }
    }

    /**
     * Each new surface gets a fresh executor; the first run starts after 100 ms.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mStopScroll = false;
        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        mScheduledExecutorService.scheduleAtFixedRate(new ScrollTextThread(), 100, 100, TimeUnit.MILLISECONDS);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The flag ends the drawing loop, and shutdownNow interrupts the executor thread and
        // blocks later runs.
        mStopScroll = true;
        mScheduledExecutorService.shutdownNow();
    }

    /**
     * Uses a fresh Paint with the default typeface, so the height ignores mPaint's typeface. For
     * example, ascent -18.5 and descent 4.9 give 23.4, which rounds up to 24.
     */
    private int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 设置滚动的内容
     *
     * @param text
     */
    public void setText(String text) {
        // Measuring is asynchronous, so the scroll thread can draw a few frames with the old
        // width.
        mStopScroll = false;
        mText = text;
        measureVarious();
    }

    public String getText() {
        return mText;
    }

    /**
     * Synchronised on the view, the same lock as generateDrawable, so a frame is not posted while
     * the dot image is being generated.
     */
    private synchronized void draw(float canvasX, float canvasY) {
        Canvas canvas = mSurfaceHolder.lockCanvas();
        if (canvas == null) {
            // With no surface available the frame is skipped and the loop simply tries again.
            return;
        }
        canvas.drawColor(mBackgroundColor);
        if ("led.ttf".equals(mFontType)) {
            // A local copy keeps a concurrent reassignment by measureVarious from changing the
            // reference between the null check and the draw.
            Bitmap bitmap = mBitmap;
            if (bitmap != null) {
                // The bitmap is centred vertically and canvasY is ignored here: a 100 px view and
                // 40 px text give y = 30.
                canvas.drawBitmap(bitmap, canvasX, (mViewHeight - mTextHeight) / 2, mPaint);
            }
        } else {
            canvas.drawText(mText, canvasX, canvasY, mPaint);
        }
        mSurfaceHolder.unlockCanvasAndPost(canvas);
    }


    /**
     * 将字符绘制成bitmap
     *
     * @param content 字符内容
     * @param paint   画笔
     * @return bitmap
     */
    private Bitmap renderText(CharSequence content, Paint paint) {
        // An empty text gives zero width, for which createBitmap throws, so it gets one blank
        // pixel and shows nothing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(mTextWidth)), (int) Math.ceil(mTextHeight),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Centres the glyphs vertically. With height 40, ascent -30 and descent 8, the baseline is
        // 20 + 11 = 31.
        int textY = (int) (canvas.getHeight() / 2 - (paint.descent() + paint.ascent()) / 2);
        canvas.drawText(content.toString(), 0, textY, paint);
        return bitmap;
    }

    /**
     * led化图片
     *
     * @param bitmap 原图
     * @return led图
     */
    private synchronized Bitmap generateDrawable(Bitmap bitmap) {
        if (bitmap != null) {
            // Clears the previous grid first; without this, measurePoint would append a second
            // grid to the old points.
            release();
            measureBitmap(bitmap);
            return generateLedBitmap(bitmap);
        }
        return null;
    }

    /**
     * Builds an image the same size as the source and draws a circle at each grid point whose
     * neighbourhood has colour. It uses mTextColor unless that is 0, in which case it uses the
     * sampled colour.
     */
    private Bitmap generateLedBitmap(Bitmap bitmap) {
        Bitmap ledBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ledBitmap);
        for (Point point : circlePoint) {
            int color = isInRange(bitmap, point.x, point.y);
            if (color != 0) {
                mPaint.setColor(mTextColor != 0 ? mTextColor : color);
                canvas.drawCircle(point.x, point.y, mLedRadius, mPaint);
            }
        }
        return ledBitmap;
    }

    /**
     * Samples one radius to the left of the centre and returns 0 outside the bitmap. The strict >
     * 0 checks mean row 0 and column 0 are never read; the three neighbours that follow behave the
     * same way.
     */
    private int isInCircleLeft(Bitmap bitmap, int x, int y) {
        if (x - mLedRadius > 0 && x - mLedRadius < bitmap.getWidth() && y > 0 && y < bitmap.getHeight()) {
            return bitmap.getPixel(x - mLedRadius, y);
        }
        return 0;
    }

    private int isInCircleTop(Bitmap bitmap, int x, int y) {
        if (y - mLedRadius > 0 && y - mLedRadius < bitmap.getHeight() && x > 0 && x < bitmap.getWidth()) {
            return bitmap.getPixel(x, y - mLedRadius);
        }
        return 0;
    }

    private int isInCircleRight(Bitmap bitmap, int x, int y) {
        if (x + mLedRadius > 0 && x + mLedRadius < bitmap.getWidth() && y > 0 && y < bitmap.getHeight()) {
            return bitmap.getPixel(x + mLedRadius, y);
        }
        return 0;
    }

    private int isInCircleBottom(Bitmap bitmap, int x, int y) {
        if (y + mLedRadius > 0 && y + mLedRadius < bitmap.getHeight() && x > 0 && x < bitmap.getWidth()) {
            return bitmap.getPixel(x, y + mLedRadius);
        }
        return 0;
    }

    private int isInCircleCenter(Bitmap bitmap, int x, int y) {
        if (y > 0 && y < bitmap.getHeight() &&
                x > 0 && x < bitmap.getWidth()) {
            return bitmap.getPixel(x, y);
        }
        return 0;
    }

    /**
     * A dot lights when at least two of the five samples are non-zero. The average still divides
     * by five, so two opaque white samples give alpha 510 / 5 = 102.
     */
    private int isInRange(Bitmap bitmap, int x, int y) {
        if (bitmap == null) {
            return 0;
        }
        int left = isInCircleLeft(bitmap, x, y);
        int top = isInCircleTop(bitmap, x, y);
        int right = isInCircleRight(bitmap, x, y);
        int bottom = isInCircleBottom(bitmap, x, y);
        int center = isInCircleCenter(bitmap, x, y);
        int count = 0;
        if (left != 0) {
            count++;
        }
        if (top != 0) {
            count++;
        }
        if (right != 0) {
            count++;
        }
        if (bottom != 0) {
            count++;
        }
        if (center != 0) {
            count++;
        }
        if (count >= 2) {
            int alpha = Color.alpha(left) + Color.alpha(top) + Color.alpha(right) + Color.alpha(bottom) + Color.alpha(center);
            int red = Color.red(left) + Color.red(top) + Color.red(right) + Color.red(bottom) + Color.red(center);
            int green = Color.green(left) + Color.green(top) + Color.green(right) + Color.green(bottom) + Color.green(center);
            int blue = Color.blue(left) + Color.blue(top) + Color.blue(right) + Color.blue(bottom) + Color.blue(center);
            alpha = alpha / 5;
            red = red / 5;
            green = green / 5;
            blue = blue / 5;
            return Color.argb(alpha, red, green, blue);
        }
        return 0;
    }

    private void measureBitmap(Bitmap bitmap) {
        measurePoint(bitmap.getWidth(), bitmap.getHeight());
    }

    private void measurePoint(int width, int height) {
        // Integer division matters here: radius 5 and space 2 give offset 6 and centres 6, 18, 30
        // and so on, while space 1 adds nothing.
        int offset = mLedRadius + mLedSpace / 2;
        int startX, startY;
        startX = startY = offset;
        // Fills column by column, resetting y to offset when it passes the height; it stops once x
        // passes the width.
        while (true) {
            circlePoint.add(new Point(startX, startY));
            startY += offset * 2;
            if (startY > height) {
                startX += offset * 2;
                if (startX > width) {
                    break;
                }
                startY = offset;
            }
        }
    }

    /**
     * Only drops the dot grid; the current LED bitmap stays drawn.
     */
    public void release() {
        circlePoint.clear();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The view takes on whatever visibility is reported, including a change on an ancestor.
        setVisibility(visibility);
    }

    /**
     * run does not return while scrolling, and a scheduled executor never overlaps runs of one
     * task, so the 100 ms period only matters once a run ends.
     */
    class ScrollTextThread implements Runnable {

        @Override
        public void run() {
            measureVarious();
            while (!mStopScroll) {
                drawNext();
            }
        }

    }

    private void measureVarious() {
        // Runs the map once on the io scheduler; the result is discarded and failures are only
        // logged.
        Observable.just(1).map(new Function<Integer, Object>() {
                    @Override
                    public Object apply(Integer integer) throws Throwable {
                        mTextWidth = mPaint.measureText(mText);
                        mTextHeight = getFontHeight(mTextSize);
                        mViewWidthPlusTextLength = mViewWidth + mTextWidth;
                        // In LED mode mTextY is left unchanged, because draw centres the bitmap
                        // itself.
                        if ("led.ttf".equals(mFontType)) {
                            mBitmap = generateDrawable(renderText(mText, mPaint));
                        } else {
                            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
                            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
                            // Centres the text on the view: top -30 and bottom 8 give y = 19 - 8 =
                            // 11, so a 100 px view gets baseline 61.
                            float y = (fontTotalHeight / 2) - fontMetrics.bottom;
                            mTextY = mViewHeight / 2f + y;
                        }
                        return 0L;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        LogUtils.e(e, e.getMessage());
                    }
                });
    }

    /**
     * No delay between frames except the pause sleep.
     */
    private void drawNext() {
        draw(getTextX(), this.mTextY);
        getNextPoint();
    }

    private float getTextX() {
        // Both branches equal (viewWidth - textWidth) / 2: a 1000 px view gives 300 for 400 px
        // text and -200 for 1400 px text.
        if (mPauseScroll) {
            //停止滚动
            if (mTextWidth <= mViewWidth) {
                return (mViewWidth - mTextWidth) / 2;
            }
            return -(mTextWidth - mViewWidth) / 2;
        } else {
            if (isLeft) {
                // As mTextX runs from 0 to viewWidth + textWidth, x goes from just past the right
                // edge to -textWidth, fully off the left edge.
                return mViewWidth - mTextX;
            }
            return mTextX;
        }
    }

    /**
     * 获取下一次位移距离
     */
    private void getNextPoint() {
        if (mPauseScroll) {
            // Throttles the loop while paused, since the same frame is redrawn each time.
            LEDUitls.sleep(500);
            return;
        }
        mTextX += mSpeed;
        if (isLeft) {
            // Wraps once the text is off the left edge: with speed 5, a 1000 px view and 300 px
            // text, the offset reaches 1305 after 261 frames and resets.
            if (mTextX > mViewWidthPlusTextLength) {
                mTextX = 0;
            }
        } else {
            if (mTextX >= mViewWidth) {
                // Resets to -textWidth so the text re-enters from the left edge.
                mTextX = -(mViewWidthPlusTextLength - mViewWidth);
            }
        }
    }

    /**
     * 设置文字滚动的方向
     *
     * @param direction
     */
    public void setDirection(int direction) {
        // Direction 1 scrolls left, 0 pauses and 2 scrolls right; other values are ignored. The
        // text is reversed on each change of direction.
        if (direction == 1) {
            // 向左滚动
            if (!isLeft) {
                setText(getReverseText(mText));
            }
            isLeft = true;
            mTextX = 0;
            mPauseScroll = false;
        } else if (direction == 0) {
            // 停止滚动
            mPauseScroll = true;
            // Remeasures so the centred pause position uses the current width.
            measureVarious();
        } else if (direction == 2) {
            // 向右滚动
            if (isLeft) {
                // Reversed only when it was leftward, as direction 1 reverses it back only when
                // it was rightward.
                setText(getReverseText(mText));
            }
            isLeft = false;
            // Starts with the text just off the left edge, at -textWidth.
            mTextX = -(mViewWidthPlusTextLength - mViewWidth);
            mPauseScroll = false;
        }
    }

    private String getReverseText(String text) {
        return new StringBuilder(text).reverse().toString();
    }

    /**
     * 设置滚动的速度
     *
     * @param speed
     */
    public void setSpeed(int speed) {
        // Values other than 1 to 3 leave the current speed unchanged.
        if (speed == 1) {
            mSpeed = 5;
        } else if (speed == 2) {
            mSpeed = 10;
        } else if (speed == 3) {
            mSpeed = 15;
        }
    }

    /**
     * 设置view的背景颜色
     *
     * @param colorResId
     */
    public void setViewBackground(int colorResId) {
        // draw reads the background on every frame; the remeasure also rebuilds the LED image.
        mBackgroundColor = getResources().getColor(colorResId);
        measureVarious();
    }

    /**
     * 设置滚动的字的颜色
     *
     * @param colorResId
     */
    public void setTextColor(int colorResId) {
        // LED dots take their colour when the image is built, so the image must be regenerated to
        // show the new colour.
        this.mTextColor = getResources().getColor(colorResId);
        mPaint.setColor(mTextColor);
        measureVarious();
    }

    public void setTextSize(int textSize) {
        // Known sizes select the dot radius and spacing; other sizes keep the previous LED
        // settings.
        switch (textSize) {
            case 24:
                mLedSpace = 1;
                mLedRadius = 4;
                break;
            case 36:
                mLedSpace = 2;
                mLedRadius = 3;
                break;
            case 48:
                mLedSpace = 2;
                mLedRadius = 4;
                break;
            case 64:
                mLedSpace = 2;
                mLedRadius = 5;
                break;
            case 72:
                mLedSpace = 2;
                mLedRadius = 6;
                break;
            default:
                break;
        }
        // The size is tripled and then converted from sp, so 24 becomes 72 sp in pixels.
        this.mTextSize = DimenUtils.sp2px(getContext(), textSize * 3.0f);
        mPaint.setTextSize(mTextSize);
        measureVarious();
    }

    public void setFontType(String fontType) {
        mFontType = fontType;
        // "normal" and "led.ttf" both use the default typeface; any other name is loaded from
        // assets. The remeasure picks up the new glyph widths.
        if ("normal".equals(fontType)
                || "led.ttf".equals(fontType)) {
            mPaint.setTypeface(Typeface.DEFAULT);
        } else {
            Typeface typeface = TypeFaceUtils.createFromAsset(getContext(), fontType);
            mPaint.setTypeface(typeface);
        }
        measureVarious();
    }
}
