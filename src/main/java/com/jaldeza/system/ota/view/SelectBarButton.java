/*
 * Draws one settings row, built from select_bar_button_layout: a title, a value and arrows that
 * are shown only while the row's focus view has focus. The four-argument constructor makes a value
 * picker. Left and right keys or a tap move mIndex through mItems, skipping disabled items, show
 * the new value and call the doUpdate hook for subclasses. When mIsNeedSelectBeforeSwitch is set,
 * Enter must first toggle the focus view's selected state before left and right change anything.
 * The two-argument constructor makes an entry row that only passes DPAD_RIGHT to an
 * OnRightEnterListener. Every user action reports to AutoChangeTimer.addEventCount so the idle
 * countdown restarts.
 */
package com.jaldeza.system.ota.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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
import com.jaldeza.system.setting.R;

/**
 * 选择按钮, 包含左右箭头，加载value值, 显示在处于key左边
 * 由layout加载过来的自定义控件使用
 */
public class SelectBarButton extends RelativeLayout implements IUpdateSysData {
    /**
     * 需要先选中，再操作value,避免误操作
     */
    public static final boolean NEED_SELECTED_BEFORE_SWITCH = true;
    /**
     * 未选中已激活,直接操作value
     */
    public static final boolean DIRECT_SWITCH = false;


    private static final String TAG = "SelectBarButton";

    /**
     * Milliseconds after a left or right press before onClickLeftRightHandler puts back the normal
     * arrow image.
     */
    private static final int DELAY_MILLIS = 100;
    Context mContext;

    private Activity mActivity;

    /**
     * When null or empty, the value view shows mIndex as a plain number and the index can grow or
     * shrink without bound.
     */
    private String[] mItems;

    /**
     *  当这个值为控件的时候的数值 ，没有固定value值的控件的value值
     */
    private int mIndex = 0;
    /**
     * 键盘操作对应的按键值
     */
    private int mLeftKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
    private int mRightKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;

    /**
     * 是否需要选中才打开
     */
    private boolean mIsNeedSelectBeforeSwitch = true;
    /**
     * 根据选择自动改变idx, 部分因需要展示固定value的话需要关闭此选项
     */
    private boolean isAutoChangeTips = true;
    /**
     * 控件本体挂载layout
     */
    private RelativeLayout mLayout;
    /**
     * 控件名称TextView
     */
    private TextView mItemNameView;
    /**
     * 控件value值的TextView
     */
    private TextView mItemValueView;
    /**
     * 控件选中的标签TextView
     */
    private TextView mItemFlagValueView;

    /**
     * The focus view receives keys, touches and focus, and its selected state is the lock that
     * opens left/right switching.
     */
    private ImageView mSelectBarFocuse;

    /**
     * 子项目的开关状态 , true 启用， false 禁用
     */
    private boolean[] mItemEnableFlags;

    /**
     * 创建View
     * @param context context
     * @param attrs 属性
     * @param items 具体项目
     * @param needSelectedBeforeSwitch 是否需要选中才打开
     */
    public SelectBarButton(Context context, AttributeSet attrs, String[] items, boolean needSelectedBeforeSwitch) {
        // The order matters: initViews creates mSelectBarFocuse, which setLRListener attaches to,
        // and initItems sets mItems before initItemEnableFlags sizes the flags from it.
        super(context, attrs);
        mContext = context;
        mIsNeedSelectBeforeSwitch = needSelectedBeforeSwitch;
        initViews(context);
        setLRListener();
        initItems(items);
        initItemEnableFlags();
        setEnable(true);
    }

    /**
     * This constructor attaches no setLRListener handlers, so left and right never change a value,
     * and mItems and mItemEnableFlags stay null.
     */
    public SelectBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initSelectView(context);
        mLayout.setSelected(true);
        mLayout.findViewById(R.id.select_bar_left_arrow_img).setVisibility(GONE);
        mLayout.findViewById(R.id.select_bar_right_arrow_img).setVisibility(GONE);
        mItemValueView.setVisibility(GONE);
        mLayout.findViewById(R.id.go_flag).setVisibility(VISIBLE);
        mSelectBarFocuse.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if (myOnRightEnterListener != null) {
                                myOnRightEnterListener.enter();
                            }
                            break;
                        default:
                    }
                }
                // Returning false even after calling the listener lets the default focus handling
                // still process the key.
                return false;
            }
        });
    }

    /**
     * 创建View
     * <br>自动设置关闭的展示
     * @param context context
     */
    private void initViews(Context context) {

        initSelectView(context);
        mItemFlagValueView.setVisibility(GONE);
        // INVISIBLE rather than GONE keeps the arrows' space, so the row does not shift when focus
        // makes them visible.
        mLayout.findViewById(R.id.select_bar_left_arrow_img).setVisibility(INVISIBLE);
        mLayout.findViewById(R.id.select_bar_right_arrow_img).setVisibility(INVISIBLE);
        mLayout.setSelected(true);
        // The row starts unselected, so with the selection gate on, left and right do nothing
        // until Enter is pressed.
        mSelectBarFocuse.setSelected(false);
        setEnable(true);
    }

    /**
     * 初始化控件,展示界面
     * @param context context
     */
    private void initSelectView(Context context) {
        // The text size is turned from pixels back into a density-independent value for
        // setTextSize; for example, 36 px at density 1.5 gives 24. The width is three quarters of
        // a portrait screen (1080 / 4 * 3 = 810) or half of a landscape one (1920 gives 960).
        float density = ScreenUtils.getScreenDensity(context);
        float itemTextSize = this.getResources().getDimension(R.dimen.normal_text_size) / density;
        int defaultWidth = ScreenUtils.getScreenWidth(context) / 2;
        int width = (ScreenUtils.getScreenWidth(context) < ScreenUtils
                .getScreenHeight(context)) ? ScreenUtils.getScreenWidth(context) / 4 * 3 : defaultWidth;
        // Inflated without a parent, then added below with explicit width and height so the
        // computed width applies.
        mLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.select_bar_button_layout, null);
        mItemNameView = (TextView) mLayout.findViewById(R.id.select_bar_title_txt);
        mItemValueView = (TextView) mLayout.findViewById(R.id.select_bar_value_txt);
        mItemFlagValueView = (TextView) mLayout.findViewById(R.id.flag_value_txt);
        mSelectBarFocuse = (ImageView) mLayout.findViewById(R.id.select_bar_focuse);
        mItemNameView.setTextSize(itemTextSize);
        mItemValueView.setTextSize(itemTextSize);
        mItemFlagValueView.setTextSize(itemTextSize);
        // 设置焦点背景
        adaptiveScreens(context);
        LayoutParams buttonLayoutParams = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        addView(mLayout, buttonLayoutParams);
    }

    private void adaptiveScreens(Context context) {
        mSelectBarFocuse.setBackgroundResource(R.drawable.listview_item_bg);
        mSelectBarFocuse.setFocusable(true);
    }

    /**
     * 初始化项目列表
     * @param items String[]项目 , 如果不传入，则在输入框正常展示idx
     */
    private void initItems(String[] items) {
        setLRListener();
        mItems = items;
        if (mItems != null && mItems.length > 0) {
            mItemValueView.setText(mItems[0]);
            Log.e(TAG, "itemname = " + mItems[0]);
        }else {
            // With no items, the value view shows the starting index, 0.
            mItemValueView.setText(mIndex + "");
        }
    }

    private void initItemEnableFlags() {
        if (mItems != null) {
            int length = mItems.length;
            mItemEnableFlags = new boolean[length];

            for (int i = 0; i < length; i++) {
                mItemEnableFlags[i] = true;
            }
        }
    }
    /**
     * 需要替换按键
     * @param left 左
     * @param right 右
     */
    public void setLRKeyCode(int left, int right) {
        mLeftKeyCode = left;
        mRightKeyCode = right;
    }

    /**
     * 设置按键的反应如何操作
     */
    private void setLRListener() {
        mSelectBarFocuse.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On key down Enter toggles the selected state, and it returns false so default
                // handling such as click still runs.
                if (KeyEvent.KEYCODE_ENTER == keyCode) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (mSelectBarFocuse.isSelected()) {
                            mSelectBarFocuse.setSelected(false);
                        } else {
                            mSelectBarFocuse.setSelected(true);
                        }
                    }
                    return false;
                }
                // Leaving the row vertically drops the selection, so the next row starts locked.
                if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode || KeyEvent.KEYCODE_DPAD_UP == keyCode) {
                    mSelectBarFocuse.setSelected(false);
                }
                // Left and right act only on key down, and only while the row is selected or the
                // gate is off. Returning true consumes the key so focus does not move sideways.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mSelectBarFocuse.isSelected() || !mIsNeedSelectBeforeSwitch) {
                        if (keyCode == mLeftKeyCode) {
                            mLayout.findViewById(R.id.select_bar_left_arrow_img).setBackgroundResource(R.drawable.triangle_left_focus);
                            onClickLeftRightHandler.sendEmptyMessageDelayed(mLeftKeyCode, DELAY_MILLIS);
                            // With auto-change off, the index is left alone but doUpdate still
                            // runs, so a subclass can decide what the press means.
                            if (isAutoChangeTips) {
                                decreaseIdx();
                            }
                            doUpdate();
                            AutoChangeTimer.getInstance().addEventCount();
                            return true;
                        } else if (keyCode == mRightKeyCode) {
                            mLayout.findViewById(R.id.select_bar_right_arrow_img).setBackgroundResource(R.drawable.triangle_right_focus);
                            onClickLeftRightHandler.sendEmptyMessageDelayed(mRightKeyCode, DELAY_MILLIS);
                            if (isAutoChangeTips) {
                                increaseIdx();
                            }
                            doUpdate();
                            AutoChangeTimer.getInstance().addEventCount();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        mSelectBarFocuse.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.e(TAG, "touchEvent = " + event.getAction());
                // Each touch down on a focusable row takes focus and steps forward one enabled
                // item, wrapping round, so repeated taps cycle the values. The event is counted
                // for the idle timer even when the row is not focusable.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (true == mSelectBarFocuse.isFocusable()) {
                        setFocused();
                        if (isAutoChangeTips) {
                            increaseIdx();
                        }
                        doUpdate();
                    }
                    AutoChangeTimer.getInstance().addEventCount();
                    return true;
                }
                return false;
            }
        });
        // The public setOnFocusChangeListener below sets a listener on this same view, so calling
        // it replaces this one and its arrow display and timer reset.
        mSelectBarFocuse.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    AutoChangeTimer.getInstance().addEventCount();
                }
                setSelectBarVisible(hasFocus);
            }
        });
    }

    /**
     * Created with no Looper argument, so it runs on the thread that built the view; msg.what
     * carries the key code of the arrow to restore.
     */
    @SuppressLint("HandlerLeak") Handler onClickLeftRightHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                mLayout.findViewById(R.id.select_bar_left_arrow_img).setBackgroundResource(R.drawable.triangle_left_normal);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                mLayout.findViewById(R.id.select_bar_right_arrow_img).setBackgroundResource(R.drawable.triangle_right_normal);
                break;
            default: 
                break;
            }
        }
    };

    /**
     * 设置控件渲染,聚焦自动展示箭头
     * @param visable 聚焦
     */
    private void setSelectBarVisible(boolean visable) {
        // Arrows show only while the focus view has focus and are hidden, with their space kept,
        // otherwise.
        int visibility = View.INVISIBLE;
        if (visable) {
            visibility = View.VISIBLE;
            mLayout.findViewById(R.id.select_bar_left_arrow_img).setVisibility(visibility);
            mLayout.findViewById(R.id.select_bar_right_arrow_img).setVisibility(visibility);
        } else {
            mLayout.findViewById(R.id.select_bar_left_arrow_img).setVisibility(View.INVISIBLE);
            mLayout.findViewById(R.id.select_bar_right_arrow_img).setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 数值改变后更新，由子类实现
     */
    @Override
    public void doUpdate() {
    }

    /**
     * 设置下标位置
     * @param idx 下标位置
     */
    public void setIdx(int idx) {
        // Only sets mIndex, without checking the enabled flags. An index out of range falls back
        // to 0; with three items, setIdx(5) shows item 0. With no items, any number is shown as
        // given.
        if (mItemValueView == null) {
            return;
        }
        mIndex = idx;
        if (mItems != null) {
            if (mItems.length <= mIndex || mIndex < 0) {
                mIndex = 0;
            }
            mItemValueView.setText(mItems[mIndex]);
        } else {
            mItemValueView.setText(String.valueOf(mIndex));
        }
    }

    /**
     * 返回idx
     * @return idx
     */
    public short getIdx() {
        // Narrowed to short, so values outside its range wrap; for example, 40000 comes back as
        // -25536.
        return (short) mIndex;
    }

    public int getIntIndex() {
        return mIndex;
    }

    /**
     * 下标对应的value
     * @param index 下标
     * @return value
     */
    public String getItemNameByIdx(int index) {
        // Returns an empty string for an index out of range or when there are no items.
        if (mItems != null && mItems.length > index && index >= 0) {
            return mItems[index];
        } else {
            return "";
        }
    }

    /**
     * 设置对应开关的value是否可用
     * @param index 下标
     * @param flag 可用
     */
    public void setItemEnable(int index, boolean flag) {
        // Indexes out of range are ignored, and disabling the current item does not move mIndex
        // off it.
        if (mItemEnableFlags != null && mItemEnableFlags.length > index && index >= 0) {
            mItemEnableFlags[index] = flag;
        }
    }

    /**
     * 获得对应开关的value是否可用
     * @param index 下表
     * @return 可用
     */
    public boolean getIsItemEnable(int index) {
        // Reports false when there are no items or the index is out of range.
        if (mItemEnableFlags != null && mItemEnableFlags.length > index && index >= 0) {
            return mItemEnableFlags[index];
        } else {
            return false;
        }

    }

    /**
     * 下标+1
     */
    protected void increaseIdx() {
        // Checks up to length - 1 following positions, wrapping with modulo, and stops at the
        // first enabled one. With four items, mIndex 3 and item 0 disabled, i = 4 gives 0
        // (skipped) and i = 5 gives 1, so mIndex becomes 1. If no other item is enabled, mIndex
        // stays the same.
        if (mItems != null && mItems.length > 0) {
            for (int i = mIndex + 1; i < mIndex + mItems.length; i++) {
                if (true == mItemEnableFlags[i % mItems.length]) {
                    mIndex = i % mItems.length;
                    mItemValueView.setText(mItems[mIndex]);
                    return;
                }
            }
        } else {
            mIndex++;
            mItemValueView.setText(mIndex + "");
        }
    }

    /**
     * 下标-1
     */
    protected void decreaseIdx() {
        if (mItems != null && mItems.length > 0) {
            // Counts i down from mIndex + length - 1 to mIndex + 1, so i % length visits the
            // earlier positions in turn, wrapping backwards. With four items, mIndex 1 and item 0
            // disabled, i = 4 gives 0 (skipped) and i = 3 gives 3, so mIndex becomes 3.
            for (int i = mIndex + mItems.length - 1; i > mIndex; i--) {
                if (true == mItemEnableFlags[i % mItems.length]) {
                    mIndex = i % mItems.length;
                    mItemValueView.setText(mItems[mIndex]);
                    return;
                }
            }
        } else {
            mIndex--;
            mItemValueView.setText(mIndex + "");
        }
    }

    /**
     * 设置标题
     * @param resId 标题值
     */
    public void setTitle(int resId) {
        mItemNameView.setText(mContext.getResources().getString(resId));
    }

    /**
     * Shows the flag text view, which the four-argument constructor hides, and sets its text in
     * white.
     */
    public void setValueView(String txt) {
        mItemFlagValueView.setVisibility(VISIBLE);
        mItemFlagValueView.setText(txt);
        mItemFlagValueView.setTextColor(getResources().getColor(R.color.white));
    }

    public void setFocused() {
        // Setting focusable in touch mode as well lets requestFocus succeed when a touch set off
        // the call.
        mSelectBarFocuse.setFocusable(true);
        mSelectBarFocuse.setFocusableInTouchMode(true);
        mSelectBarFocuse.requestFocus();
    }

    @Override
    public void setOnFocusChangeListener(final View.OnFocusChangeListener l) {
        // Passed on to the inner focus view, since it, not this layout, receives focus and clicks.
        mSelectBarFocuse.setOnFocusChangeListener(l);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mSelectBarFocuse.setOnClickListener(l);
    }

    /**
     * 禁用控件
     * @param enable 可用
     */
    @Override
    @Deprecated
    public void setFocusable(boolean enable) {
        // Unlike setEnable, this changes only the focus view's focusability and the text colours
        // and leaves its enabled state as it is.
        if (enable) {
            mItemNameView.setTextColor(Color.WHITE);
            mItemValueView.setTextColor(Color.WHITE);
        } else {
            mItemNameView.setTextColor(Color.GRAY);
            mItemValueView.setTextColor(Color.GRAY);
        }
        mSelectBarFocuse.setFocusable(enable);
        mSelectBarFocuse.setFocusableInTouchMode(enable);
    }

    /**
     * 禁用控件
     * @param enable 可用
     */
    public void setEnable(boolean enable) {
        if (enable) {
            mItemNameView.setTextColor(Color.WHITE);
            mItemValueView.setTextColor(Color.WHITE);
        } else {
            mItemNameView.setTextColor(Color.GRAY);
            mItemValueView.setTextColor(Color.GRAY);
        }
        // Disabling also makes the focus view unfocusable, so the row is skipped in focus
        // navigation and the touch handler no longer changes its value.
        mSelectBarFocuse.setEnabled(enable);
        mSelectBarFocuse.setFocusable(enable);
        mSelectBarFocuse.setFocusableInTouchMode(enable);
    }

    /**
     * 设置控件可见性
     * @param visibility 可见
     */
    public void setVisibility(boolean visibility) {
        // Acts only on the focus view, not on this layout or its text views.
        if (visibility) {
            mSelectBarFocuse.setVisibility(View.VISIBLE);
        } else {
            mSelectBarFocuse.setVisibility(View.GONE);
        }
    }


    @Override
    public void setVisibility(int visibility) {
        // Values other than the three visibility constants are ignored.
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE) {
            mSelectBarFocuse.setVisibility(visibility);
        }
    }

    public RelativeLayout getLayout() {
        return mLayout;
    }

    public void setAutoChangeTips(boolean isAutoChangeTips) {
        this.isAutoChangeTips = isAutoChangeTips;
    }

    public void setOnRightEnterListener(OnRightEnterListener onRightEnterListener) {
        this.myOnRightEnterListener = onRightEnterListener;
    }

    /**
     * Used only by the key listener that the two-argument constructor sets up.
     */
    private OnRightEnterListener myOnRightEnterListener;

    public interface OnRightEnterListener {
        void enter();
    }
}
