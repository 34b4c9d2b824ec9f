/*
 * Draws hour, minute and second hands around the view's center, each as a rotated line or narrow
 * triangle, with angles that follow the device clock. onSizeChanged sets the center and radius
 * that onDraw reads. onVisibilityChanged starts a Timer when the view becomes visible. Each tick
 * recomputes the three angle fields from Calendar on the Timer thread and calls postInvalidate, so
 * onDraw repaints on the UI thread with the new angles. Hiding or detaching the view cancels the
 * Timer and clears running, so the next VISIBLE call schedules a fresh Timer.
 */
package com.drarotia.launcher.main.lockscreen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.R;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Analog clock face with hands only. While the view is visible, a java.util.Timer ticks every
 * second and rereads the clock to set the angles.
 */
public class ClockView extends View {

    /**
     * Set only by onSizeChanged; measureSize reads them back on later measure passes.
     */
    public int viewWidth;
    public int viewHeight;
    public int centerX;
    public int centerY;
    /**
     * Half the view width, copied from centerX. Hand lengths are fractions of it (0.5 hour, 0.65
     * minute, 0.95 second), so they scale with the width and not with the height.
     */
    public float radius;

    public final Paint fillPaint;//背景表盘画笔
    public final Paint textPaint;
    public final Paint handPaint;//指针画笔
    /**
     * Null after a hide or detach. onVisibilityChanged then builds a new one, because a cancelled
     * java.util.Timer cannot take new tasks.
     */
    public Timer timer;
    /**
     * Shared by the hour and minute hands. onDraw resets it before each use so the minute outline
     * does not also contain the hour outline.
     */
    public final Path handPath;
    /**
     * Degrees passed to Canvas.rotate, written on the Timer thread and read by onDraw on the UI
     * thread. A value of -180 points straight up, because each hand is drawn along +y (downward)
     * before rotation.
     */
    public float secondAngle;
    public float minuteAngle;
    public float hourAngle;
    public final float hourWidth;
    public final float minuteWidth;
    public final float secondWidth;
    public final int hourColor;
    public final int minuteColor;
    public final int secondColor;
    public final int numColor;
    /**
     * True while a tick task is scheduled, so a repeated VISIBLE call does not schedule a second
     * task.
     */
    public boolean running;

    private final TimerTask sTask = new TimerTask() {
        @Override
        public void run() {
            if (secondAngle == 360) {
                secondAngle = 0;
            }
            if (minuteAngle == 360) {
                minuteAngle = 0;
            }
            if (hourAngle == 360) {
                hourAngle = 0;
            }
            //每秒走动6度，每分钟走动0.1度，每小时走动0.008333334
            secondAngle += 6.0f;
            minuteAngle += 0.1f;
            hourAngle += 0.008333334f;
            postInvalidate();

        }
    };


    /**
     * Reads sizes and colors from the Clock styleable, with dp defaults turned into pixels by
     * SizeUtils.dpToPx. The Timer is created here, but nothing is scheduled until the view becomes
     * visible.
     */
    public ClockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        timer = new Timer();

        running = false;
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Clock);
        float ringWidth = typedArray.getDimension(R.styleable.Clock_mClockRingWidth, SizeUtils.dpToPx(context, 4));//表盘圆环粗细
        float defaultWidth = typedArray.getDimension(R.styleable.Clock_mDefaultWidth, SizeUtils.dpToPx(context, 1));//默认刻度粗细
        float defaultLength = typedArray.getDimension(R.styleable.Clock_mDefaultLength, SizeUtils.dpToPx(context, 8));//默认刻度长度
        float specialWidth = typedArray.getDimension(R.styleable.Clock_mSpecialWidth, SizeUtils.dpToPx(context, 2));//特殊刻度粗细
        float specialLength = typedArray.getDimension(R.styleable.Clock_mSpecialLength, SizeUtils.dpToPx(context, 14));//特殊刻度长度
        hourWidth = typedArray.getDimension(R.styleable.Clock_mHWidth, SizeUtils.dpToPx(context, 6));
        minuteWidth = typedArray.getDimension(R.styleable.Clock_mMWidth, SizeUtils.dpToPx(context, 4));
        secondWidth = typedArray.getDimension(R.styleable.Clock_mSWidth, SizeUtils.dpToPx(context, 2));
        int circleColor = typedArray.getColor(R.styleable.Clock_mCircleColor, Color.RED);
        hourColor = typedArray.getColor(R.styleable.Clock_mHColor, Color.BLACK);
        minuteColor = typedArray.getColor(R.styleable.Clock_mMColor, Color.BLACK);
        secondColor = typedArray.getColor(R.styleable.Clock_mSColor, Color.RED);
        int scaleColor = typedArray.getColor(R.styleable.Clock_mScaleColor, Color.GRAY);
        numColor = typedArray.getColor(R.styleable.Clock_mNumColor, Color.BLACK);

        // Returns the TypedArray to its pool, so every attribute read has to come before this
        // line.
        typedArray.recycle();
        //绘制表盘的画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        //绘制指针的画笔
        handPaint = new Paint();
        handPath = new Path();
        handPaint.setAntiAlias(true);
        handPaint.setStyle(Paint.Style.FILL);
        // Round caps give the drawLine strokes in onDraw rounded ends.
        handPaint.setStrokeCap(Paint.Cap.ROUND);

        //刻度画笔
        textPaint = new Paint();
        handPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        // A raw pixel size, not scaled by screen density.
        textPaint.setTextSize(31.0f);
        textPaint.setColor(numColor);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height are measured independently, so the view is not forced square: an
        // EXACTLY 300x200 spec gives a 300x200 view.
        int width = measureSize(widthMeasureSpec, true);
        int height = measureSize(heightMeasureSpec, false);
        setMeasuredDimension(width, height);

    }

    /**
     * AT_MOST caps at the last size from onSizeChanged. Before the first size change viewWidth and
     * viewHeight are 0, so this returns the spec size. UNSPECIFIED returns the suggested minimum instead.
     */
    public final int measureSize(int measureSpec, boolean isWidth) {
//未指定 0，EXACTLY 1<<30，AT_MOST 2<<30。

        int result ;
        int specMode = MeasureSpec.getMode(measureSpec);//EXACTLY 与 AT_MOST
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                if (isWidth) {
                    result = viewWidth > 0 ? Math.min(specSize, viewWidth) : specSize;
                } else {
                    result = viewHeight > 0 ? Math.min(specSize, viewHeight) : specSize;
                }
                break;
            case MeasureSpec.UNSPECIFIED:
                if (isWidth) {
                    result = getSuggestedMinimumWidth();
                } else {
                    result = getSuggestedMinimumHeight();
                }
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        float drawingW = w;
        float drawingH = h;

       // The cast truncates: a width of 301 gives centerX 150 and radius 150.0.
       centerX = (int) (drawingW / 2);
        centerY = (int) (drawingH / 2);
        radius = centerX;

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With the origin at the center, each rotate below pivots on (0,0).
        canvas.translate(centerX, centerY);//将画布移到中心

        //绘制时针
        canvas.save();
        handPath.reset();
        handPaint.setColor(hourColor);
        handPaint.setStrokeWidth(hourWidth);
        canvas.rotate(hourAngle, 0, 0);//旋转画布
        // A triangle 10 px wide at the center that narrows to a tip at half the radius. A stroked
        // line is drawn over it, running 5 px behind the center and 3 px past the tip.
        handPath.moveTo(5, 0);
        handPath.lineTo(0, (float) (radius * 0.5));
        handPath.lineTo(-5, 0);
        handPath.close();
        canvas.drawPath(handPath, handPaint);
        canvas.drawLine(0, -5, 0, (float) (radius * 0.5) + 3, handPaint);
        canvas.restore();

        //绘制分针
        canvas.save();
        handPath.reset();
        handPaint.setColor(minuteColor);
        handPaint.setStrokeWidth(minuteWidth);
        canvas.rotate(minuteAngle, 0, 0);//旋转画布
        handPath.moveTo(5, 0);
        handPath.lineTo(0, (float) (radius * 0.65));
        handPath.lineTo(-5, 0);
        handPath.close();
        canvas.drawPath(handPath, handPaint);
        canvas.drawLine(0, -5, 0, (float) (radius * 0.65) + 3, handPaint);
        canvas.restore();


        //绘制秒针
        canvas.save();
        handPaint.setColor(secondColor);
        handPaint.setStrokeWidth(secondWidth);
        canvas.rotate(secondAngle, 0, 0);
        // The second hand is a single line with a 30 px tail behind the center.
        canvas.drawLine(0, -30, 0, (float) (radius * 0.95), handPaint);
        canvas.restore();

        //绘制中心小圆
        handPaint.setColor(secondColor);
        // Drawn after the last restore, so it is unrotated and the dot, hourWidth across, sits
        // over the base of all three hands.
        canvas.drawCircle(0, 0, hourWidth / 2, handPaint);

    }


    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        LogUtils.d("onVisibilityChanged-----"+changedView);

        // Only VISIBLE starts ticking; INVISIBLE and GONE both fall to the else branch and stop
        // it.
        if (visibility == View.VISIBLE) {
            if (!running) {
                running = true;
                //获得当前系统时间
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR);
                int minute = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);
                // If a field is out of range, a toast is shown and the angles keep their old
                // values. The Timer is scheduled either way.
                if ((hour < 24 && hour >= 0) && (minute < 60 && minute >= 0) && (second < 60 && second >= 0)){
                    if (hour >= 12) {
                        //时针的总角度为360除以12小时，即一小时30度，再加上时间的分钟及秒针角度
                        hourAngle = (((float) hour + ((float) minute * (1.0f) / 60.0f) + ((float) second * (1.0f) / 3600.0f)) - 12) * 30.0f - 180;

                    } else {
                        // Example at 3:30:00: the hour hand gets (3 + 0.5) * 30 - 180 = -75, and
                        // the minute hand gets 30 * 6 - 180 = 0, pointing straight down at the 6.
                        hourAngle = ((float) hour + ((float) minute * (1.0f) / 60.0f) + ((float) second * (1.0f) / 3600.0f)) * 30.0f - 180;

                    }
                    minuteAngle = ((float) minute + ((float) second * (1.0f) / 60.0f)) * 6.0f - 180;
                    secondAngle = ((float) second) * 6.0f - 180;
                }else {
                    Toast.makeText(getContext(),R.string.invalid_time,Toast.LENGTH_SHORT).show();
                }

                // Null when an earlier hide or detach cancelled it.
                if (timer == null) {
                    timer = new Timer();
                }
                // 每次启动都使用新的任务，TimerTask 不能重复调度
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer thread. The angles are reread from the current time
                        // on each tick, so the == 360 tests only guard against a full turn.
                        if (secondAngle == 360) {
                            secondAngle = 0;
                        }
                        if (minuteAngle == 360) {
                            minuteAngle = 0;
                        }
                        if (hourAngle == 360) {
                            hourAngle = 0;
                        }
                        // Angles follow the real time rather than counting ticks.
                        updateAngles();
                        // Called through postInvalidate because this code runs off the UI thread.
                        postInvalidate();
                    }
                }, 0, 1000);

            }


        } else {
            running = false;
            if (timer != null) {
                // Cancelling stops the Timer thread. Dropping the reference makes the next VISIBLE
                // call build a new Timer.
                timer.cancel();
                timer = null;
            }
        }
    }


    /**
     * Recomputes all three angles from the current time with the same formulas as the under-12
     * branch above. Calendar.HOUR is the 12-hour field, 0 to 11.
     */
    private void updateAngles() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        hourAngle = ((float) hour + (float) minute / 60.0f + (float) second / 3600.0f) * 30.0f - 180;
        minuteAngle = ((float) minute + (float) second / 60.0f) * 6.0f - 180;
        secondAngle = ((float) second) * 6.0f - 180;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view can be detached without a visibility change, so the Timer is stopped here too.
        // Setting running to false lets a later VISIBLE call restart it.
        running = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static class SizeUtils {
        public static int dpToPx(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds positive values to the nearest integer: 1 dp
            // at density 2.75 gives 3.25, which casts to 3.
            return (int) (dpValue * scale + 0.5);
        }
    }
}
