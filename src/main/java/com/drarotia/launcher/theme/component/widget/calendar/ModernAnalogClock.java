/*
 * Draws a live analog clock in the largest circle that fits its padded area, reading the time from
 * Calendar on each frame. onDraw paints the face drawable, the tick ring, the hands via drawHand
 * and the pivot circles in that order, reusing one shared paint for lines and circles. A ticker
 * posted on attach and removed on detach invalidates the view each second, aligned to wall-clock
 * seconds.
 */
package com.drarotia.launcher.theme.component.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.Nullable;
import java.util.Calendar;

/**
 * The analog clock of the calendar cards (the "analog_clock" view of their layouts; its attribute
 * set is the ModernAnalogClock styleable). It draws the themed face drawable, 60 ticks (every
 * fifth one in the special style, or the hour numbers when tickTextMode is 1), the three hands
 * with their pivots and the center ring, and redraws itself every second while attached.
 */
public class ModernAnalogClock extends View {

    private Drawable clockBackground;
    private int handHourColor = Color.WHITE;
    private int handMinuteColor = Color.WHITE;
    private int handSecondColor = Color.RED;
    private int hourPivotColor = Color.WHITE;
    private int minutePivotColor = Color.WHITE;
    private int secondPivotColor = Color.RED;
    private int centerRingInnerColor = Color.WHITE;
    private int centerRingOuterColor = Color.LTGRAY;
    private int tickNormalColor = 0x1AFFFFFF;
    private int tickSpecialColor = 0x66FFFFFF;
    /** 0 draws the special ticks as lines, 1 draws the hour numbers in their place. */
    private int tickTextMode = 0;
    private int tickTextColor = Color.WHITE;
    /**
     * tickPaint draws only the hour numbers. paint is shared by ticks, hands and circles, so each
     * draw sets its color, width or style first.
     */
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            invalidate();
            // Aligns each redraw to the next whole second. At 250 ms past a second the delay is
            // 1000 - 250 = 750 ms, so the second hand changes close to the boundary and errors
            // don't build up.
            postDelayed(this, 1000L - System.currentTimeMillis() % 1000L);
        }
    };

    public ModernAnalogClock(Context context) {
        this(context, null);
    }

    public ModernAnalogClock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Round caps give ticks and hands rounded ends; centered text alignment makes drawText's x
        // the middle of each number.
        paint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Nullable
    public Drawable getClockBackground() {
        return clockBackground;
    }

    public void setClockBackground(@Nullable Drawable drawable) {
        clockBackground = drawable;
        invalidate();
    }

    public int getHandHourColor() { return handHourColor; }

    /**
     * Unlike setClockBackground and the style setters, the hand, pivot and tick text setters don't
     * invalidate, so a change shows at the next tick.
     */
    public void setHandHourColor(int color) { handHourColor = color; }

    public int getHandMinuteColor() { return handMinuteColor; }

    public void setHandMinuteColor(int color) { handMinuteColor = color; }

    public int getHandSecondColor() { return handSecondColor; }

    public void setHandSecondColor(int color) { handSecondColor = color; }

    public int getHourPivotColor() { return hourPivotColor; }

    public void setHourPivotColor(int color) { hourPivotColor = color; }

    public int getMinutePivotColor() { return minutePivotColor; }

    public void setMinutePivotColor(int color) { minutePivotColor = color; }

    public int getSecondPivotColor() { return secondPivotColor; }

    public void setSecondPivotColor(int color) { secondPivotColor = color; }

    public int getTickTextMode() { return tickTextMode; }

    public void setTickTextMode(int mode) { tickTextMode = mode; }

    public int getTickTextColor() { return tickTextColor; }

    public void setTickTextColor(int color) { tickTextColor = color; }

    /** The paint of the hour numbers; callers set its typeface. */
    public Paint getTickPaint() { return tickPaint; }

    public void setCenterRingStyle(int innerColor, int outerColor) {
        centerRingInnerColor = innerColor;
        centerRingOuterColor = outerColor;
        invalidate();
    }

    public void setTickNormalStyle(int color) {
        tickNormalColor = color;
        invalidate();
    }

    public void setTickSpecialStyle(int color) {
        tickSpecialColor = color;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting leaves exactly one pending ticker, so the once-a-second loop is
        // not doubled.
        removeCallbacks(ticker);
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so a detached view schedules no further redraws.
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Measures the size inside the padding, and the smaller side sets the radius. For example,
        // a 200 x 160 content area gives radius 80, centred in that area.
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        // Before layout, or when padding takes up the whole view, nothing is drawn.
        if (radius <= 0f) return;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;

        if (clockBackground != null) {
            clockBackground.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
            clockBackground.draw(canvas);
        }

        // Ticks: 60 marks, every fifth one special (or an hour number in text mode).
        float tickOuter = radius * 0.92f;
        for (int i = 0; i < 60; i++) {
            // Each mark is 6 degrees apart. x uses sin and y subtracts cos, so 0 is 12 o'clock and
            // angles run clockwise; for example, i = 15 gives sin 1 and cos 0, the 3 o'clock
            // point.
            double angle = Math.toRadians(i * 6.0);
            float sin = (float) Math.sin(angle);
            float cos = (float) Math.cos(angle);
            boolean special = i % 5 == 0;
            if (special && tickTextMode == 1) {
                tickPaint.setColor(tickTextColor);
                tickPaint.setTextSize(radius * 0.16f);
                float tr = radius * 0.78f;
                // Mark 0 reads 12, mark 5 reads 1, and so on through mark 55 reading 11.
                int hour = i / 5 == 0 ? 12 : i / 5;
                // ascent is negative, so subtracting half of descent plus ascent moves the
                // baseline down and centres the number on its point.
                float ty = cy - cos * tr - (tickPaint.descent() + tickPaint.ascent()) / 2f;
                canvas.drawText(String.valueOf(hour), cx + sin * tr, ty, tickPaint);
                continue;
            }
            // Ticks run inward from 92% of the radius: 10% of the radius long for every fifth mark
            // and 5% for the others.
            float len = special ? radius * 0.1f : radius * 0.05f;
            paint.setColor(special ? tickSpecialColor : tickNormalColor);
            paint.setStrokeWidth(special ? radius * 0.025f : radius * 0.012f);
            canvas.drawLine(cx + sin * tickOuter, cy - cos * tickOuter,
                    cx + sin * (tickOuter - len), cy - cos * (tickOuter - len), paint);
        }

        Calendar now = Calendar.getInstance();
        // Whole seconds make the second hand step, while minutes and hours carry fractions so
        // those hands move smoothly. HOUR runs 0 to 11, so 3:30:00 gives hours 3.5.
        float seconds = now.get(Calendar.SECOND);
        float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
        float hours = now.get(Calendar.HOUR) + minutes / 60f;

        // The hour hand turns 30 degrees per hour and the other hands 6 degrees per minute or
        // second, so 3.5 hours puts the hour hand at 105 degrees.
        drawHand(canvas, cx, cy, hours * 30f, radius * 0.5f, radius * 0.06f, handHourColor);
        drawHand(canvas, cx, cy, minutes * 6f, radius * 0.7f, radius * 0.045f, handMinuteColor);
        drawHand(canvas, cx, cy, seconds * 6f, radius * 0.8f, radius * 0.02f, handSecondColor);

        // Circles are drawn largest first, at radius 7%, 5%, 3.5%, 2.5% and 1.5%, so each smaller
        // one sits on top of the ones before it.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(centerRingOuterColor);
        canvas.drawCircle(cx, cy, radius * 0.07f, paint);
        paint.setColor(centerRingInnerColor);
        canvas.drawCircle(cx, cy, radius * 0.05f, paint);
        paint.setColor(hourPivotColor);
        canvas.drawCircle(cx, cy, radius * 0.035f, paint);
        paint.setColor(minutePivotColor);
        canvas.drawCircle(cx, cy, radius * 0.025f, paint);
        paint.setColor(secondPivotColor);
        canvas.drawCircle(cx, cy, radius * 0.015f, paint);
    }

    private void drawHand(Canvas canvas, float cx, float cy, float degrees, float length, float width, int color) {
        double angle = Math.toRadians(degrees);
        // STROKE is set here because onDraw leaves the shared paint in FILL after drawing the
        // circles of the previous frame.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        // A short tail behind the pivot, as on a real hand.
        float tail = length * 0.15f;
        float sin = (float) Math.sin(angle);
        float cos = (float) Math.cos(angle);
        // The line runs from the tail point opposite the tip, 15% of the length, through the
        // centre to the tip.
        canvas.drawLine(cx - sin * tail, cy + cos * tail, cx + sin * length, cy - cos * length, paint);
    }
}
