/*
 * Progress bar in horizontal style that draws the current value as centred white text with a black
 * shadow and turns touches into values. onTouchEvent maps the finger's x within the padded track
 * to a progress, then passes the clamped progress to the listener. onDraw paints the number over
 * the bar the superclass drew.
 */
package com.jaldeza.system.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar that draws its value in the middle. A touch sets the value from the touched
 * x (left edge 0, right edge max) and reports it; lifting the finger clicks the bar.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {
    private Paint mPaint;
    private HorizontalBarTouchedListener mHorizontalBarTouchedListener;

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(2, 0, 0, Color.BLACK);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public void setHorizontalBarTouchListener(HorizontalBarTouchedListener listener) {
        mHorizontalBarTouchedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Track width without padding. Before layout it is 0, and the touch then only reaches the
        // click check. For width 220, padding 10 on each side and max 100, x 110 gives (110 - 10)
        // * 100 / 200 = 50.
        int barWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (barWidth > 0) {
            // setProgress keeps the value within 0..max when the finger leaves the bar.
            setProgress((int) ((event.getX() - getPaddingLeft()) * getMax() / barWidth));
            if (mHorizontalBarTouchedListener != null) {
                mHorizontalBarTouchedListener.onBarTouched(getProgress());
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Returning true for every event keeps move and up events coming to this view.
        return true;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(getProgress()), getWidth() / 2f, y, mPaint);
    }

    public interface HorizontalBarTouchedListener {
        void onBarTouched(int value);
    }
}
