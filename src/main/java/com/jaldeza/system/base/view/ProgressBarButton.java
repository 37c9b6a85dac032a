/*
 * Builds a settings row that drives a numeric bar with D-pad keys and shows the bar's value as
 * text. The constructor inflates a layout holding a title, a HorizontalProgressBarWithNumber, a
 * value text and a focusable overlay image, then wires listeners on the overlay and the bar. Left
 * or right key-downs on the overlay move progress by a step, rewrite the value text, count the
 * event on the AutoChangeTimer singleton and call doUpdate, an empty hook that subclasses can
 * override. The step grows to 100 during a long press on wide ranges, and the bar is shown only
 * while the overlay has focus.
 */
package com.jaldeza.system.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldeza.system.base.commoninterface.IUpdateSysData;
import com.jaldeza.system.base.utils.ScreenUtils;
import com.jaldeza.system.ota.view.AutoChangeTimer;
import com.jaldeza.system.setting.R;

public class ProgressBarButton extends RelativeLayout implements IUpdateSysData {
    private static final String TAG = ProgressBarButton.class.getSimpleName();
    Context mContext;
    ImageView progressBarFocus;
    TextView textViewName;
    HorizontalProgressBarWithNumber seekBar;
    TextView textViewProgress;
    private RelativeLayout mLayout;
    private int step;
    /**
     * Number of implied decimal places used when progress is rendered as text; with 2, progress
     * 1234 shows as "12.34".
     */
    private int mDecimalDigits = 0;
    /**
     * When true, left and right keys change progress only while mLayout is selected; when false,
     * they always do.
     */
    private boolean isSelectedDifferent = false;

    /**
     * step is the base increment for each key press; views and listeners are built here, so every
     * setter works right after construction.
     */
    public ProgressBarButton(Context context, AttributeSet attrs, int step, boolean isSelectedDifferent) {
        super(context, attrs);
        this.mContext = context;
        this.isSelectedDifferent = isSelectedDifferent;
        this.step = step;
        initViews(context);
    }

    private void initViews(Context context) {
        // Landscape rows take half the screen width, for example 1920 gives 960.
        int width = ScreenUtils.getScreenWidth(context) / 2;

        // Portrait screens get a wider layout
        if (ScreenUtils.getScreenWidth(context) < ScreenUtils.getScreenHeight(context)) {
            // Division runs before multiplication, so a 1080-wide portrait screen gives 1080/4 =
            // 270, then 810.
            width = ScreenUtils.getScreenWidth(context) / 4 * 3;
        }

        // Inflated with no parent, so the root's own layout params are replaced by the explicit
        // width and MATCH_PARENT height below.
        mLayout = (RelativeLayout) LayoutInflater
                .from(getContext()).inflate(
                        R.layout.progress_bar_button_layout, null);
        LayoutParams layoutParams = new LayoutParams(
                width, LayoutParams.MATCH_PARENT);
        addView(mLayout, layoutParams);

        initComponent(context);
    }

    private void initComponent(Context context) {
        // Lookups and listener wiring happen only when inflation produced a layout; the other
        // methods use these fields without null checks.
        if (mLayout != null) {
            textViewName = (TextView) mLayout
                    .findViewById(R.id.progress_bar_title_txt);

            seekBar = (HorizontalProgressBarWithNumber) mLayout.findViewById(R.id.progress_bar_seekbar);
            // Touching the bar pushes its value into the text through hzBarTouchedListener.
            seekBar.setHorizontalBarTouchListener(hzBarTouchedListener);

            textViewProgress = (TextView) mLayout
                    .findViewById(R.id.progress_bar_value_txt);
            // Before any setSeekBar call this shows the bar's default progress.
            textViewProgress.setText(String.valueOf(seekBar.getProgress()));

            progressBarFocus = (ImageView) mLayout
                    .findViewById(R.id.progress_bar_focuse);

            adaptiveScreens(context);
            setListener();
        }
    }

    private void adaptiveScreens(Context context) {
        progressBarFocus.setBackgroundResource(R.drawable.listview_item_bg);
        progressBarFocus.setFocusable(true);
    }

    /**
     * Max is applied before progress, so a value above the old max is kept. The value text is not
     * refreshed here.
     */
    public void setSeekBar(int value, int maxValue) {
        seekBar.setMax(maxValue);
        seekBar.setProgress(value);
    }

    /**
     * Shows the raw touched value, so it skips the decimal formatting applied on the key path.
     */
    private HorizontalProgressBarWithNumber.HorizontalBarTouchedListener hzBarTouchedListener = new HorizontalProgressBarWithNumber.HorizontalBarTouchedListener() {
        @Override
        public void onBarTouched(int value) {
            textViewProgress.setText("" + value);
        }
    };

    private void setListener() {
        progressBarFocus.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d(TAG, "onKey");
                // Any key-up ends long-press mode, so the next step calculation falls back to the
                // base step.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    isLongPressB = false;
                }
                // Enter toggles the overlay's selected state and returns false so the event keeps
                // propagating.
                if (keyCode == KeyEvent.KEYCODE_ENTER && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (progressBarFocus.isSelected()) {
                        progressBarFocus.setSelected(false);
                    } else {
                        progressBarFocus.setSelected(true);
                    }
                    return false;
                }

                // Vertical navigation drops the selection as focus leaves the row.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    progressBarFocus.setSelected(false);
                }

                // Computed for every event, including key-ups, so the long-press flag is updated
                // before the switch.
                int step = checkIsLongPressChangeStep(event);

                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Only key-down moves progress; key-ups and gated presses return false and
                        // stay unhandled.
                        if (event.getAction() == KeyEvent.ACTION_DOWN
                                && (mLayout.isSelected() || !isSelectedDifferent)) {
                            AutoChangeTimer.getInstance().addEventCount();
                            decreaseProgress(step);
                            doUpdate();
                            return true;
                        }
                        return false;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (event.getAction() == KeyEvent.ACTION_DOWN
                                && (mLayout.isSelected() || !isSelectedDifferent)) {

                            AutoChangeTimer.getInstance().addEventCount();
                            increaseProgress(step);
                            doUpdate();
                            return true;
                        }
                        return false;

                    default:
                        return false;
                }
            }
        });

        progressBarFocus.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d(TAG, "onTouch");
                // Both down and up show the bar and call the empty setFocused hook; only up counts
                // the event and consumes it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setFocused();
                    seekBar.setVisibility(VISIBLE);
                    AutoChangeTimer.getInstance().addEventCount();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setFocused();
                    seekBar.setVisibility(VISIBLE);
                    return false;
                }
                return false;
            }

        });

        // A click syncs the text with the bar's raw progress and runs the update hook.
        seekBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AutoChangeTimer.getInstance().addEventCount();
                textViewProgress.setText(String.valueOf(seekBar.getProgress()));
                doUpdate();
            }
        });

        // Gaining focus counts an event; visibility of the bar follows the focus state either way.
        progressBarFocus.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focus) {
                if (focus == true) {
                    AutoChangeTimer.getInstance().addEventCount();
                }
                setSeekBarVisible(focus);
            }
        });
    }

    /**
     * Set by a long-press key-down and cleared by any key-up, so it persists across repeated
     * key-downs.
     */
    private boolean isLongPressB = false;

    // A long press on a wide range moves in steps of 100 once progress is at least 100
    private int checkIsLongPressChangeStep(KeyEvent event) {
        // Trace with base step 1 and max 2000: progress 50 keeps step 1, progress 150 gives 100;
        // with max 500 the step stays 1.
        int step = this.step;
        if (event.isLongPress() && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            isLongPressB = true;
        }

        if (isLongPressB) {
            if (getMax() > 1000) {
                step = 100;
            }
            if (getProgress() < 100) {
                step = this.step;
            }
        } else {
            if (this.step != step) {
                step = this.step;
            }
        }

        return step;
    }

    /**
     * Focus true makes the bar visible; focus false makes it INVISIBLE, keeping its layout space.
     */
    public void setSeekBarVisible(boolean focus) {
        if (focus == true) {
            setProgressTextViewVisible(false);
        } else {
            setProgressTextViewVisible(true);
        }
    }

    public void setTitle(int id) {
        this.textViewName.setText(mContext.getResources().getString(id));
    }

    public void setTextColors() {
        this.textViewName.setTextColor(mContext.getResources().getColor(R.color.white));
        this.textViewProgress.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    /**
     * Empty hook called from the touch handler on down and up.
     */
    public void setFocused() {
    }

    public void setSeletedDifferent(boolean isSelectedDifferent) {
        this.isSelectedDifferent = isSelectedDifferent;
    }

    /**
     * The text is built from the progress read back after the change, so it reflects whatever the
     * bar stores.
     */
    protected void increaseProgress(int step) {
        seekBar.incrementProgressBy(step);
        String str = convertProgressToString(seekBar.getProgress());
        textViewProgress.setText(str);
    }

    protected void decreaseProgress(int step) {
        // Decrease is the same increment with a negated step.
        seekBar.incrementProgressBy(-step);
        String str = convertProgressToString(seekBar.getProgress());
        textViewProgress.setText(str);
    }

    /**
     * Cast to short, so progress above 32767 wraps; 40000 returns -25536.
     * checkIsLongPressChangeStep compares against this value.
     */
    public short getProgress() {
        return (short) seekBar.getProgress();
    }

    /**
     * Sets the bar and refreshes the value text with the formatted progress.
     */
    public void setProgress(short progress) {
        seekBar.setProgress(progress);
        String str = convertProgressToString(seekBar.getProgress());
        textViewProgress.setText(str);
    }

    public int getProgressInt() {
        return seekBar.getProgress();
    }

    public void setProgressInt(int progress) {
        seekBar.setProgress(progress);
        String str = convertProgressToString(seekBar.getProgress());
        textViewProgress.setText(str);
    }

    public int getMax() {
        return seekBar.getMax();
    }

    /**
     * Attaches to the inner layout rather than this view or the overlay that handles keys.
     */
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        mLayout.setOnFocusChangeListener(listener);
    }

    /**
     * Click listeners likewise go to the inner layout.
     */
    public void setOnClickListener(OnClickListener listener) {
        mLayout.setOnClickListener(listener);
    }

    /**
     * Does not call the superclass, so only the overlay's focusability changes; text turns white
     * or gray to match.
     */
    public void setFocusable(boolean focusable) {
        if (focusable) {
            this.textViewName.setTextColor(Color.WHITE);
            this.textViewProgress.setTextColor(Color.WHITE);
        } else {
            this.textViewName.setTextColor(Color.GRAY);
            this.textViewProgress.setTextColor(Color.GRAY);
        }
        progressBarFocus.setFocusable(focusable);
    }

    /**
     * Enables or disables only the overlay, leaving the bar and texts unchanged.
     */
    public void setEnable(boolean enable) {
        progressBarFocus.setEnabled(enable);
    }

    /**
     * Boolean overload hides the inner layout with GONE while this outer view keeps its own
     * visibility.
     */
    public void setVisibility(boolean visible) {
        if (visible) {
            mLayout.setVisibility(VISIBLE);
        } else {
            mLayout.setVisibility(GONE);
        }
    }

    /**
     * Called after each key adjustment and bar click; empty here.
     */
    public void doUpdate() {
    }

    public RelativeLayout getLayout() {
        return mLayout;
    }

    private String convertProgressToString(int progress) {
        String str = "";
        if (mDecimalDigits == 0)
            str = String.valueOf(progress);
        else {
            // c is 10 raised to mDecimalDigits; with 2, c is 100 and 1234 becomes "12" + "." +
            // "34".
            Double dc = Double.valueOf(Math.pow(10, mDecimalDigits));
            int c = dc.intValue();
            str = String.valueOf(progress / c) + "." + String.valueOf(progress % c);
        }
        return str;
    }

    /**
     * true hides the bar with INVISIBLE, false shows it.
     */
    private void setProgressTextViewVisible(boolean b) {

        if (b) {
            seekBar.setVisibility(INVISIBLE);
        } else {
            seekBar.setVisibility(VISIBLE);
        }
    }

}
