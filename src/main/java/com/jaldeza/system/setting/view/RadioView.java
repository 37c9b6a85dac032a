/*
 * Builds one settings list row: a radio button, a name label and a focusable select bar, inflated
 * from a layout and sized against the screen. The select bar carries keyboard focus, while
 * setFocusable recolours the label and checks the radio to mark the row as active. A click on the
 * bar, DPAD_RIGHT or DPAD_CENTER on the bar, DPAD_CENTER on the radio and a touch-down on the
 * radio each pass the stored AppEntity to the OnRightEnterListener, if one is set. The entity is
 * null until setAppEntity is called, and setAppEntity also sets the label text.
 */
package com.jaldeza.system.setting.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldeza.system.base.utils.ScreenUtils;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.setting.entity.AppEntity;

public class RadioView extends LinearLayout{


    private RadioButton radioButton;
    private ImageView mSelectBarFocuse;
    private TextView textViewName;
    private Context mContext;
    private RelativeLayout mLayout;
    private AppEntity appEntity;
    private boolean mChecked;
    public RadioView(Context context) {
        super(context);
        mContext=context;
        initView();
    }
    public RadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    private void initView() {
        // The row is half the screen width in landscape and three quarters of it in portrait. The
        // division runs before the multiply, so a 1080 x 1920 screen gives 1080 / 4 = 270, then
        // 810 pixels, while a 1920 x 1080 screen gives 960.
        int width = ScreenUtils.getScreenWidth(mContext) / 2;
        if (ScreenUtils.getScreenWidth(mContext) < ScreenUtils.getScreenHeight(mContext)){
            width =  ScreenUtils.getScreenWidth(mContext) / 4 * 3;
        }

        // The layout is inflated with no parent, so the params below set its size: the computed
        // width and the full height of this view.
        mLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.radio_view_layout,null);
        LayoutParams lp = new LayoutParams(width,LayoutParams.MATCH_PARENT);
        addView(mLayout,lp);
        initComponent();

    }
    private void initComponent() {
        // The children are looked up only after inflation has set mLayout, and the listener setup
        // that follows depends on these references.
        if(null != mLayout) {
            textViewName = (TextView) mLayout.findViewById(R.id.radio_button_text);
            radioButton = (RadioButton) mLayout.findViewById(R.id.radio_button_focuse);
            mSelectBarFocuse = (ImageView) mLayout.findViewById(R.id.select_bar_focuse);
            adaptiveScreens();
            setLisener();
        }
    }
    private void adaptiveScreens() {
        mSelectBarFocuse.setBackgroundResource(R.drawable.listview_item_bg);
        mSelectBarFocuse.setFocusable(true);

    }
    @SuppressLint("ClickableViewAccessibility")
    private void setLisener() {
        mSelectBarFocuse.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_ENTER == keyCode){
                    if(event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (mSelectBarFocuse.isSelected()) {
                            mSelectBarFocuse.setSelected(false);
                        } else {
                            mSelectBarFocuse.setSelected(true);
                        }
                        return false;
                    }
                }
                if(KeyEvent.KEYCODE_DPAD_DOWN == keyCode || KeyEvent.KEYCODE_DPAD_UP == keyCode){
                    mSelectBarFocuse.setSelected(false);
                }
                return false;
            }
        });
        // A click first moves focus to the bar when the bar is focusable, so the clicked row also
        // becomes the focused one, and then the row's entity is reported.
        mSelectBarFocuse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(true == mSelectBarFocuse.isFocusable()) {
                    setFocused();
                }
                if(null != myOnRightEnterListener) {
                    myOnRightEnterListener.enter(appEntity);
                }
            }
        });

        // A key-down of DPAD_RIGHT or DPAD_CENTER reports the entity. Returning false leaves every
        // key to the framework's normal handling, such as moving focus.
        mSelectBarFocuse.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if(null != myOnRightEnterListener) {
                        myOnRightEnterListener.enter(appEntity);
                    }
                }else if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    if (null != myOnRightEnterListener) {
                        myOnRightEnterListener.enter(appEntity);
                    }
                }
                return false;
            }
        });

        radioButton.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    if (null != myOnRightEnterListener) {
                        myOnRightEnterListener.enter(appEntity);
                    }
                }
                return false;
            }
        });

        // A touch-down reports the entity and returns true, so the radio button's own touch
        // handling never gets the press. Every other touch action is passed on.
        radioButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    if (null != myOnRightEnterListener){
                        myOnRightEnterListener.enter(appEntity);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
    /**
     * A null entity is stored as null and the label shows the set_none string instead. Listeners
     * then receive null.
     */
    public void setAppEntity(AppEntity appEntity){
        this.appEntity = appEntity;
        if (null != appEntity) {
            textViewName.setText(appEntity.getAppName());
        }else {
            textViewName.setText(mContext.getString(R.string.set_none));
        }
    }
    /**
     * Focusability is forced on, in touch mode as well, before requestFocus, because a view that
     * cannot take focus ignores the request.
     */
    public void setFocused() {
        mSelectBarFocuse.setFocusable(true);
        mSelectBarFocuse.setFocusableInTouchMode(true);
        mSelectBarFocuse.requestFocus();
    }
    /**
     * The listener is registered on the select bar rather than on this layout, so callers hear
     * about the bar's focus changes.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener){
        mSelectBarFocuse.setOnFocusChangeListener(focusChangeListener);
    }

    public interface OnRightEnterListener{
        void enter(AppEntity mAppEntity);
    }
    public interface OnEnterListener{
        void enter(AppEntity mAppEntity);
    }
    private OnRightEnterListener myOnRightEnterListener;
    private OnEnterListener onEnterListener;

    /**
     * This does not call the superclass, so the layout's own focusability is unchanged. True gives
     * white text and a checked radio, false gives gray text and an unchecked radio, and the select
     * bar's focusability, touch mode included, follows the same flag.
     */
    @Override
    @Deprecated
    public void setFocusable(boolean focusable) {
        if(focusable){
            textViewName.setTextColor(Color.WHITE);
            radioButton.setChecked(true);
        }else{
            textViewName.setTextColor(Color.GRAY);
            radioButton.setChecked(false);
        }
        mSelectBarFocuse.setFocusable(focusable);
        mSelectBarFocuse.setFocusableInTouchMode(focusable);
    }

    public void setOnRightEnterListener(OnRightEnterListener myOnRightEnterListener) {
        this.myOnRightEnterListener = myOnRightEnterListener;
    }
    public void setOnEnterListener(OnEnterListener onEnterListener) {
        this.onEnterListener = onEnterListener;
    }


    /**
     * Only the radio's check mark changes here. The label colour and the bar's focusability stay
     * as setFocusable left them.
     */
    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }
}
