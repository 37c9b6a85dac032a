/*
 * A settings row that shows a title and the current date and time, refreshed once a second. A
 * self-rescheduling Handler drives the refresh; the loop starts in initViews and stops in
 * onDetachedFromWindow. Focus, click, visibility, enabled state and the right-key callback all act
 * on the inner focus ImageView rather than on this layout. The date pattern depends on the
 * language code from LanguageUtil.
 */
package com.jaldeza.time.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldeza.system.base.commoninterface.IUpdateSysData;
import com.jaldeza.system.base.utils.ScreenUtils;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.setting.utils.LanguageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeButton extends RelativeLayout implements IUpdateSysData {
    private RelativeLayout mLayout;

    private TextView mItemNameView;
    private TextView mItemValueView;
    Context mContext;
    @SuppressWarnings("unused")
    private static final String TAG = "SelectBarButton";
    @SuppressLint("HandlerLeak")
    Handler refreshTimeH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshTime();
            refreshTimeH.sendEmptyMessageDelayed(1, 1000);
        }
    };

    public DateTimeButton(Context context) {
        super(context);
        mContext = context;
        initViews();
        adaptiveScreens(context);
    }

    private ImageView mSelectBarFocus;

    private void initViews() {
        // The pixel dimension is divided by the density, because setTextSize(float) expects scaled
        // units. For example, 24 px at density 1.5 gives 16.
        float density = ScreenUtils.getScreenDensity(getContext());
        float textSize = getResources().getDimension(R.dimen.normal_text_size);
        float commonTextSize = textSize / density;

        // The row takes half the screen width, or three quarters in portrait. For example, on a
        // 720 by 1280 screen the width is 720 / 4 * 3 = 540.
        int width = ScreenUtils.getScreenWidth(getContext()) / 2;
        if (ScreenUtils.getScreenWidth(getContext()) < ScreenUtils
                .getScreenHeight(getContext())) {
            width = ScreenUtils.getScreenWidth(getContext()) / 4 * 3;
        }

        mLayout = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.datetime_bar_button_layout, null);
        mItemNameView = (TextView) mLayout
                .findViewById(R.id.date_time_bar_title_txt);

        mItemValueView = (TextView) mLayout
                .findViewById(R.id.date_time_bar_value_txt);

        mSelectBarFocus = (ImageView) mLayout
                .findViewById(R.id.date_time_bar_focuse);

        mItemNameView.setTextSize(commonTextSize);
        mItemValueView.setTextSize(commonTextSize);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                width, LayoutParams.MATCH_PARENT);

        addView(mLayout, layoutParams);

        // setEnable(true) sets the text to white and makes the inner view enabled and focusable,
        // so the row starts out usable.
        mLayout.setSelected(true);
        setEnable(true);

        // The first refresh runs at once, so the value text is not empty for the first second
        // before the first queued message.
        refreshTime();
        refreshTimeH.sendEmptyMessageDelayed(1, 1000);

        mSelectBarFocus.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of a right D-pad press fires the callback. Returning false
                // lets normal focus movement still take place.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (myOnRightEnterListener != null) {
                        myOnRightEnterListener.enter();
                    }
                }
                return false;
            }
        });
    }

    private void adaptiveScreens(Context context) {
        mSelectBarFocus.setBackgroundResource(R.drawable.listview_item_bg);
        mSelectBarFocus.setFocusable(true);
    }

    private void refreshTime() {
        SimpleDateFormat sdf = null;
        int m = LanguageUtil.getLanguage();
        // languages 1 and 2 use the year-first format, all others month-first
        switch (m) {
        case 0:
        default:
            sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            break;
        case 1:
        case 2:
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            break;
        }
        // A new formatter is built on each tick, so a language change shows up within a second. It
        // uses the default time zone and a 24-hour clock.
        String curTime = sdf.format(new Date(System.currentTimeMillis()));

        mItemValueView.setText(curTime);
    }

    public void setTitle(int textId) {
        mItemNameView.setText(mContext.getResources().getString(textId));
    }

    public void setFocused() {
        mSelectBarFocus.setFocusable(true);
        mSelectBarFocus.setFocusableInTouchMode(true);
        mSelectBarFocus.requestFocus();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        mSelectBarFocus.setOnFocusChangeListener(listener);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        mSelectBarFocus.setOnClickListener(listener);
    }

    /**
     * Unlike the base View method, this affects only the inner focus view and the text colors, not
     * this layout's own focusability.
     */
    @Override
    @Deprecated
    public void setFocusable(boolean isFocusable) {
        if (isFocusable) {
            mItemNameView.setTextColor(Color.WHITE);
            mItemValueView.setTextColor(Color.WHITE);
        } else {
            mItemNameView.setTextColor(Color.GRAY);
            mItemValueView.setTextColor(Color.GRAY);
        }

        mSelectBarFocus.setFocusable(isFocusable);
        mSelectBarFocus.setFocusableInTouchMode(isFocusable);
    }

    /**
     * Differs from setFocusable in that it also changes the inner view's enabled state, so a
     * disabled row also stops taking clicks.
     */
    public void setEnable(boolean enable) {
        if (enable) {
            mItemNameView.setTextColor(Color.WHITE);
            mItemValueView.setTextColor(Color.WHITE);
        } else {
            mItemNameView.setTextColor(Color.GRAY);
            mItemValueView.setTextColor(Color.GRAY);
        }

        mSelectBarFocus.setEnabled(enable);
        mSelectBarFocus.setFocusable(enable);
        mSelectBarFocus.setFocusableInTouchMode(enable);
    }

    /**
     * Maps true to VISIBLE and false to GONE, acting only on the inner focus view.
     */
    public void setVisibility(boolean vis) {
        if (vis == true) {
            mSelectBarFocus.setVisibility(View.VISIBLE);
        } else {
            mSelectBarFocus.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVisibility(int v) {
        // Values other than the three View constants are ignored. This layout itself keeps its
        // visibility.
        if (v == View.VISIBLE || v == View.INVISIBLE || v == View.GONE)
            mSelectBarFocus.setVisibility(v);
    }

    public void setItemValueViewColor(int color) {
        mItemValueView.setTextColor(color);
    }

    public RelativeLayout getLayout() {
        return mLayout;
    }

    private OnRightEnterListener myOnRightEnterListener;

    public interface OnRightEnterListener {
        public abstract void enter();
    }

    public void setOnRightEnterListener(OnRightEnterListener onRightEnterListener) {
        myOnRightEnterListener = onRightEnterListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing all queued messages stops the once-a-second refresh after the view leaves the
        // window.
        refreshTimeH.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void doUpdate() {

    }
}
