/*
 * Cyclic picker that keeps the selected index into a list of strings and paints five rows around
 * it. Keys and drags both go through moveBy, which wraps the index and tells the listener; setData
 * and setSelected change the list or the index directly. mMoveLen carries the part of a drag
 * smaller than one row, and onDraw shifts every row by it so the text follows the finger until
 * release.
 */
package com.jaldeza.system.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling text wheel: the selected item is drawn in the middle with its neighbours above and
 * below. Up/down keys and a vertical drag move the selection one item at a time, wrapping at the
 * ends, and report the new item to the listener. setSelected only selects, it reports nothing.
 */
public class PickerView extends View {
    // 中间一项的上下各显示几项
    private static final int SHOW_SIDE_COUNT = 2;

    private List<String> mDataList = new ArrayList<String>();
    private int mCurrentSelected = 0;
    private Paint mPaint;
    private float mLastDownY;
    private float mMoveLen = 0;
    private onSelectListener mSelectListener;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Focus is what lets the view receive the up and down key events.
        setFocusable(true);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> datas) {
        // The list is kept as passed in, not copied; an index past its end falls back to 0.
        mDataList = datas;
        if (mCurrentSelected >= mDataList.size()) {
            mCurrentSelected = 0;
        }
        invalidate();
    }

    public void setSelected(int selected) {
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            invalidate();
        }
    }

    public void setSelected(String mSelectItem) {
        // An item not in the list gives index -1, which the range check ignores.
        setSelected(mDataList.indexOf(mSelectItem));
    }

    public String getSelData() {
        if (mDataList.isEmpty()) {
            return "";
        }
        return mDataList.get(mCurrentSelected);
    }

    private void moveBy(int step) {
        if (mDataList.isEmpty() || step == 0) {
            return;
        }
        int size = mDataList.size();
        // The double modulo wraps both ways: with 5 items, index 0 and step -1 give (-1 % 5 + 5) %
        // 5 = 4.
        mCurrentSelected = ((mCurrentSelected + step) % size + size) % size;
        invalidate();
        if (mSelectListener != null) {
            mSelectListener.onSelect(getSelData());
        }
    }

    private float getItemHeight() {
        // Five rows share the height, so a 250-pixel view gives 50-pixel rows; the height is 0
        // before layout.
        return (float) getHeight() / (SHOW_SIDE_COUNT * 2 + 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            moveBy(-1);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            moveBy(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                mMoveLen = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float itemHeight = getItemHeight();
                // Deltas add up across move events because mLastDownY moves with the finger.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                if (itemHeight > 0) {
                    // 手指向下拖动时上面的项移到中间
                    int step = (int) (mMoveLen / itemHeight);
                    mMoveLen -= step * itemHeight;
                    moveBy(-step);
                }
                break;
            case MotionEvent.ACTION_UP:
                mMoveLen = 0;
                invalidate();
                performClick();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f + mMoveLen;
        int size = mDataList.size();
        for (int i = -SHOW_SIDE_COUNT; i <= SHOW_SIDE_COUNT; i++) {
            int index = ((mCurrentSelected + i) % size + size) % size;
            // 离中间越远字越小越淡
            float scale = 1f - 0.2f * Math.abs(i);
            mPaint.setTextSize(itemHeight * 0.6f * scale);
            mPaint.setColor(i == 0 ? Color.WHITE : Color.LTGRAY);
            // Alpha is set after the colour because setColor also replaces alpha. Rows at distance
            // 0, 1 and 2 get scale 1, 0.8 and 0.6, so alpha 255, 204 and 153.
            mPaint.setAlpha((int) (255 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Metrics are read after the size change, and subtracting half of ascent plus descent
            // centres the text on its row.
            float baseline = centerY + i * itemHeight - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mDataList.get(index), getWidth() / 2f, baseline, mPaint);
        }
    }
}
