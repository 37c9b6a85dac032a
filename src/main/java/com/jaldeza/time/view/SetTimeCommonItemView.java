/*
 * Shows one editable row for a timed setting: an item number, start and end times, a value that is
 * either a volume number (type 1) or a port name from a string array (type 2), and an on/off
 * switch whose labels come from a string array. The constructor stores the given times and type,
 * inflates the layout and wires the click, key and focus listeners. Edits made through the time
 * picker, volume dialog, port dialog or switch are written back into the fields and reported with
 * `onSetTimeItemChanged.onValuesChanged`. `refreshDatas` pushes outside data into the same fields
 * and views. Every edit path calls the listener without a null check, so `setOnSetTimeItemChanged`
 * needs to be called before the user can edit the row.
 */
package com.jaldeza.time.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldeza.system.base.commoninterface.IUpdateSysData;
import com.jaldeza.system.base.view.TimerPickerDialog;
import com.jaldeza.system.ota.view.AutoChangeTimer;
import com.jaldeza.system.setting.R;

public class SetTimeCommonItemView extends RelativeLayout implements IUpdateSysData{
    public static final boolean NEED_SELECTED_BEFORE_SWITCH = true;
    private static final String TAG = "SetTimeCommonItemView";
    /**
     * Index of the current switch label in `mItems`; `refreshDatas` maps enabled to 1 and disabled
     * to 0.
     */
    private int mIndex = 0;
    
    
    /**
     * Key codes compared in the switch's key listener; only the right key is acted on, and it
     * steps the switch forward.
     */
    private int mLeftKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
    private int mRightKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
    
    private int id = 0;
    private String startTime = "00:00";
    private String endTime = "00:00";
    private int volume = 20;
    private int portIdx = 0;
    private boolean enabled = false;
    /**
     * Selects which value the row edits: 1 uses `volume`, 2 uses `portIdx` and `portLists`; any
     * other value leaves the value text empty and sends no callbacks.
     */
    private int type = 1; //1 is volume
    private TextView tvTimeStart;
    private TextView mTvTimeEnd;
    private TextView timeOnOffSwitch;
    
    private RelativeLayout mLayout ;
    Context mContext;
    
    /**
     * Loaded only in `initViews` when type is 2, so it stays null for volume rows.
     */
    String[] portLists = null;
    private TextView setValueText;  
    private boolean[] mItemEnableFlags;
    private String[] mItems;
    
    /**
     * Delay in milliseconds before the right arrow returns from its focused image to the normal
     * one, so a key press or click shows a brief flash.
     */
    private static final int delayMillis = 100;
    /**
     * Fields are assigned before `initViews` because it reads `id`, `startTime`, `endTime` and
     * `type`; `volume` and `portIdx` keep their defaults of 20 and 0 until `refreshDatas` supplies
     * values.
     */
    public SetTimeCommonItemView(Context context, AttributeSet attrs, int setTimeItemIdx,
    		String mstartTime, String mendTime , int typeof) {
        super(context, attrs);
        mContext = context;
        id = setTimeItemIdx;
        startTime = mstartTime;
        endTime = mendTime;
        type = typeof;
        
        initViews();
        refreshStatus();
    }

    
    private void initViews() {
        // Inflated with a null root and then added by `addView` with WRAP_CONTENT size, so the
        // layout's own root parameters are replaced.
        mLayout = (RelativeLayout)LayoutInflater.from(getContext()).inflate(R.layout.set_common_time_item_layout,
                null);

        TextView setTimeItemId = (TextView)mLayout.findViewById(R.id.set_time_item_id);
        setTimeItemId.setText(Integer.toString(id));
        tvTimeStart = (TextView)mLayout.findViewById(R.id.set_time_start);
        tvTimeStart.setText(startTime);
        tvTimeStart.setOnClickListener(onTimeTextClickListener);
        mTvTimeEnd = (TextView)mLayout.findViewById(R.id.set_time_end);
        mTvTimeEnd.setText(endTime);
        mTvTimeEnd.setOnClickListener(onTimeTextClickListener);
        
        timeOnOffSwitch = (TextView)mLayout.findViewById(R.id.time_on_off_switch);
        setValueText = (TextView)mLayout.findViewById(R.id.set_value_text);
        if (type == 1) {
        	setValueText.setText(mContext.getString(R.string.str_volume_value) + Integer.toString(volume));
        } else if (type == 2) {
        	portLists = mContext.getResources().getStringArray(R.array.str_arr_port_list_vals);
        	// With `portIdx` still 0, a new port row shows the first entry of the port array.
        	setValueText.setText(portLists[portIdx]);
        }
        setValueText.setOnClickListener(onTimeTextClickListener);
        LayoutParams timeLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        
        addView(mLayout, timeLayoutParams);
        // The arrow stays hidden until the switch gains focus; `setSelectBarVisible` toggles it.
        mLayout.findViewById(R.id.set_time_on_off_right_arrow_img).setVisibility(View.INVISIBLE);
        
        // Setting the layout selected also marks its children selected, which the switch's key
        // listener checks before it reacts to keys.
        mLayout.setSelected(true);  //just for one item, default focus it.
        
        String[] enableItems = getResources().getStringArray(R.array.str_arr_3d_lrswitch_vals);
        // `initItems` must run before `initItemEnableFlags`, because the flags array is sized from
        // `mItems`.
        initItems(enableItems);
        initItemEnableFlags();
    }
    
    /**
     * Reapplies the times and value text from the fields; the switch label is not touched here
     * because `setIdx` in `refreshDatas` already sets it.
     */
    private void refreshViews(){
    	tvTimeStart.setText(startTime);
        mTvTimeEnd.setText(endTime);
        if (type == 1) {
        	setValueText.setText(mContext.getString(R.string.str_volume_value) + Integer.toString(volume));
        } else if (type == 2) {
        	setValueText.setText(portLists[portIdx]);
        }
    }
    
    /**
     * `newvalue` is stored as the volume for type 1 or the port index for type 2, and is ignored
     * for other types.
     */
    public void refreshDatas(String newstartTime, String newendTime, 
    		int newvalue, boolean newenable ) {
        startTime = newstartTime;
        endTime = newendTime;
        if (type == 1) {
        	volume = newvalue;
        } else if (type == 2) {
        	portIdx = newvalue;
        }
        enabled = newenable;
        // For example, enabled true gives index 1, and with a two-entry label array the switch
        // shows `mItems[1]`; `setIdx` falls back to 0 if the array has fewer than two entries.
        mIndex = (enabled == true) ? 1 : 0;
        setIdx(mIndex);
        
        refreshStatus();
        refreshViews();
    	
    }

    /**
     * Makes the three editable text views focusable so that remote-control navigation can reach
     * them.
     */
    private void refreshStatus(){
    	tvTimeStart.setFocusable(true);
        mTvTimeEnd.setFocusable(true);
        setValueText.setFocusable(true);
    }
    

    /**
     * Registers the switch listeners, then shows the first label whatever `mIndex` holds; with a
     * null or empty array the switch shows the index number instead.
     */
    private void initItems(String[] items) {

        setLRListener();
        mItems = items;
        if ((null != mItems) && (mItems.length > 0)) {
        	timeOnOffSwitch.setText(mItems[0]);
        } else {
        	timeOnOffSwitch.setText("" + mIndex);
        }
    }

    /**
     * Every label starts enabled; a null `mItems` leaves the flags null, which the getters and
     * setters below treat as out of range.
     */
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
     * Changing these only affects the key comparison in the switch's key listener; the handler
     * still resets the arrow only for the DPAD right code.
     */
    public void setLRKeyCode(int leftKey, int rightKey) {
        mLeftKeyCode = leftKey;
        mRightKeyCode = rightKey;
    }
    
    private void setLRListener() {
    	timeOnOffSwitch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key-down while the switch is selected; other keys, including the
                // left key, return false so the event continues to other handlers.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                		&& (true == timeOnOffSwitch.isSelected())) {
                    if (keyCode == mRightKeyCode) {
                    	AutoChangeTimer.getInstance().addEventCount();
                    	mLayout.findViewById(R.id.set_time_on_off_right_arrow_img)
                        .setBackgroundResource(R.drawable.triangle_right_focus);
                    	// The key code is posted as the message's `what`;
                    	// `onClickLeftRightHandler` restores the normal arrow after `delayMillis`.
                    	onClickLeftRightHandler.sendEmptyMessageDelayed(mRightKeyCode, delayMillis);
                        
                        // Steps to the next enabled label, wrapping around, and then reports the
                        // new switch index along with the times and the value that matches the
                        // type.
                        increaseIdx();
                        doUpdate();
                        refreshStatus();
                        if (type == 1) {
                        	myOnSetTimeItemChanged.onValuesChanged(startTime, endTime,
                                    volume, mIndex, id);
                        } else if  (type == 2) {
                        	myOnSetTimeItemChanged.onValuesChanged(startTime, endTime,
                                    portIdx, mIndex, id);
                        }
                        
                        return true;
                    }
                }
                return false;
            }
        });
        
        // A click toggles strictly between index 0 and 1, without consulting `mItemEnableFlags`
        // and without the range check used in `setIdx`.
        timeOnOffSwitch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (mIndex == 0) {
					mIndex = 1;
				} else {
					mIndex = 0;
				}

				timeOnOffSwitch.setText(mItems[mIndex]);

				mLayout.findViewById(R.id.set_time_on_off_right_arrow_img)
						.setBackgroundResource(R.drawable.triangle_right_focus);
				// Same arrow flash as the key path: the focused image is shown now and reset after
				// `delayMillis`.
				onClickLeftRightHandler.sendEmptyMessageDelayed(mRightKeyCode,
						delayMillis);

				doUpdate();
				refreshStatus();
				if (type == 1) {
					myOnSetTimeItemChanged.onValuesChanged(startTime, endTime,
							volume, mIndex, id);
				} else if (type == 2) {
					myOnSetTimeItemChanged.onValuesChanged(startTime, endTime,
							portIdx, mIndex, id);
				}
			}
		});
        
        // Gaining focus counts as user activity for `AutoChangeTimer` and shows the arrow with
        // green text; losing focus hides the arrow and restores white text.
        timeOnOffSwitch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                	AutoChangeTimer.getInstance().addEventCount();
                setSelectBarVisible(hasFocus);
            }
        });
        // Highlights the value text with green text and the picker focus background while focused;
        // background 0 removes it again.
        setValueText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setValueText.setTextColor(getResources().getColor(R.color.select_green));
                    setValueText.setBackground(mContext.getResources().getDrawable((R.drawable.xml_timer_picker_focuse)));
                } else {
                	setValueText.setTextColor(getResources().getColor(R.color.white));
                	setValueText.setBackgroundResource(0);
                }
            }
        });
    }

    
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the view.
     */
    @SuppressLint("HandlerLeak")
    Handler onClickLeftRightHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // `what` carries the key code posted by the switch listeners; only the DPAD right
            // value switches the arrow back to its normal image.
            if (msg.what == KeyEvent.KEYCODE_DPAD_RIGHT) {
                mLayout.findViewById(R.id.set_time_on_off_right_arrow_img)
                        .setBackgroundResource(R.drawable.triangle_right_normal);
            }
        }
    };
    
    /**
     * Called from the switch's focus listener with the new focus state.
     */
    private void setSelectBarVisible(boolean visible) {
        if (visible) {
        	timeOnOffSwitch.setTextColor(getResources().getColor(R.color.select_green));
            mLayout.findViewById(R.id.set_time_on_off_right_arrow_img).setVisibility(View.VISIBLE);
        } else {
        	timeOnOffSwitch.setTextColor(getResources().getColor(R.color.white));
            mLayout.findViewById(R.id.set_time_on_off_right_arrow_img).setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Returns without change until `initViews` has found the switch view; an index outside the
     * label array is reset to 0, so idx 5 with two labels shows `mItems[0]`.
     */
    public void setIdx(int idx) {
        if (timeOnOffSwitch == null) {
            return;
        }
        mIndex = idx;
        if (null != mItems) {
            if (mItems.length <= mIndex || mIndex < 0) {
                mIndex = 0;
            }
            timeOnOffSwitch.setText(mItems[mIndex]);
        } else {
        	timeOnOffSwitch.setText("" + mIndex);
        }

    }

    /**
     * Narrows the index to short for callers that need that type.
     */
    public short getIdx() {
        return (short) mIndex;
    }
    
    public int getIntIndex() {
        return mIndex;
    }

    /**
     * Returns an empty string for a null array or an index outside 0 to length minus 1.
     */
    public String getItemNameByIdx(int idx) {
        if ((mItems != null) && (mItems.length > idx) && (idx >= 0)) {
            return mItems[idx];
        } else {
            return "";
        }
    }
    
    /**
     * Indexes outside the flags array are ignored; the flags decide which labels `increaseIdx` and
     * `decreaseIdx` may land on.
     */
    public void setItemEnable(int idx, boolean enable) {
        if ((mItemEnableFlags != null) && (mItemEnableFlags.length > idx) && (idx >= 0)) {
            mItemEnableFlags[idx] = enable;
        }
    }

    /**
     * Reports false for null flags or an out-of-range index, so an unknown label counts as
     * disabled.
     */
    public boolean getIsItemEnable(int idx) {
        if ((mItemEnableFlags != null) && (mItemEnableFlags.length > idx) && (idx >= 0)) {
            return mItemEnableFlags[idx];
        } else {
            return false;
        }
    }
    

    /**
     * Has no body; the key and click handlers call it after every switch change.
     */
    @Override
    public void doUpdate() {
    }
    
    /**
     * Scans forward from `mIndex + 1` for at most length minus 1 steps, modulo the length, and
     * stops at the first enabled label. With three labels, `mIndex` 2 and flags {true, false,
     * true}, temp 3 maps to index 0, which is enabled, so `mIndex` becomes 0. If no other label is
     * enabled, the index and text stay unchanged.
     */
    protected void increaseIdx() {
        if ((mItems != null) && (mItems.length > 0)) {
            for (int temp = mIndex + 1; temp < (mIndex + mItems.length); temp++) {
                if (mItemEnableFlags[temp % mItems.length]) {
                    mIndex = temp % mItems.length;
                    timeOnOffSwitch.setText(mItems[mIndex]);
                    break;
                }
            }
        } else {
            mIndex++;
            timeOnOffSwitch.setText("" + mIndex);
        }
    }

    /**
     * Mirror of `increaseIdx`: it starts at `mIndex + length - 1`, which is the previous slot
     * modulo the length, and scans downward. With three labels and `mIndex` 0, it tries index 2,
     * then index 1, and stops at the first enabled one.
     */
    protected void decreaseIdx() {
        if ((mItems != null) && (mItems.length > 0)) {
            for (int temp = (mIndex + mItems.length - 1); temp > mIndex; temp--) {
                if (mItemEnableFlags[temp % mItems.length]) {
                    mIndex = temp % mItems.length;
                    timeOnOffSwitch.setText(mItems[mIndex]);
                    break;
                }
            }
        } else {
            mIndex--;
            timeOnOffSwitch.setText("" + mIndex);
        }

    }

    /**
     * Routes clicks by view id: the two time texts open the time picker with a start/end flag, and
     * the value text opens the dialog that matches the type.
     */
    OnClickListener  onTimeTextClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			TextView tv;
			
			switch(v.getId()) {
			case R.id.set_time_start:
				if (v instanceof TextView) {
	                tv = (TextView)v;
	                starTimerPicker(tv,true);
	            }
			break;
			case R.id.set_time_end:
				if (v instanceof TextView) {
	                tv = (TextView)v;
	                starTimerPicker(tv,false);
	            }
			break;
			
			case R.id.set_value_text:
				if (v instanceof TextView) {
					tv = (TextView)v;
					if (type == 1) {
						starVolumeSettingDialog(tv);
					} else if (type == 2) { // set port list
						starPortSettingDialog(tv);
					}
	            }
			break;
			
			}
		}
	};
    
    
    private void starTimerPicker(final TextView v, final boolean isStart) {
		// The text may use a full-width colon; it is replaced first so that "08：30" and "08:30"
		// both split into hour "08" and minute "30".
		String timeStr = v.getText().toString();
		String dstChar = "\uff1a";
		timeStr = timeStr.replace(dstChar, ":");
		final String orihour = timeStr.substring(0, timeStr.indexOf(":"));
		final String orimunite = timeStr.substring(timeStr.indexOf(":") + 1);
		
		final TimerPickerDialog mTimerPickerDialog = new TimerPickerDialog(
                mContext,
                new TimerPickerDialog.onTimerDialogFinishedListener() {
                    @Override
                    public void onSelectTime(String hour, String minute) {
                        Log.d("starTimerPicker", "hour = " + hour + " minute = " + minute);
                        // An empty hour or minute from the dialog keeps the original part, so only
                        // the field the user changed is replaced.
                        if (hour.equals("")) {
                        	hour = orihour;
                        }
                        if (minute.equals("")) {
                        	minute = orimunite;
                        }
                        
                        // The new text is always written with an ASCII colon, and that text
                        // becomes the stored start or end time.
                        v.setText(hour + ":" + minute);
                        
                        if (isStart){
                        	startTime = v.getText().toString();
                        }else{
                        	endTime = v.getText().toString();
                        }

                        // `checkTimeEffect` always returns true, so every confirmed time is
                        // reported to the listener.
                        if (checkTimeEffect()) {
                        	if (type == 1) {
                        		myOnSetTimeItemChanged.onValuesChanged(startTime, endTime,
                                        volume, mIndex, id);
                        	} else if (type == 2) {
                        		myOnSetTimeItemChanged.onValuesChanged(startTime, endTime,
                                        portIdx, mIndex, id);
                        	}
                        }
                    }
                }, R.style.customDialogStyle);
		
		mTimerPickerDialog.initTimerShow(orihour, orimunite);
		mTimerPickerDialog.show();
		// The title is set after `show`; it differs by start/end and by volume/port type.
		if(isStart){
			if (type == 1) {
				mTimerPickerDialog.setDialogTitle(mContext.getString(R.string.str_vol_start_timer_title));
			} else if (type == 2) {
				mTimerPickerDialog.setDialogTitle(mContext.getString(R.string.str_port_start_timer_title));
			}
		}else{
			if (type == 1) {
				mTimerPickerDialog.setDialogTitle(mContext.getString(R.string.str_vol_end_timer_title));
			} else if (type == 2) {
				mTimerPickerDialog.setDialogTitle(mContext.getString(R.string.str_port_end_timer_title));
			}
		}
		
		// Cancelling the dialog also commits the picker's current hour and minute in the same way
		// as the confirm path, so backing out still saves and reports any change.
		mTimerPickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				String hour = mTimerPickerDialog.getHour();
                String minute = mTimerPickerDialog.getMinute();
                Log.d("starTimerPicker", "hour = " + hour + " minute = " + minute);
                if (hour.equals("")) {
                	hour = orihour;
                }
                if (minute.equals("")) {
                	minute = orimunite;
                }
				v.setText(hour + ":" + minute);
				if (isStart){
                	startTime = v.getText().toString();
                }else{
                	endTime = v.getText().toString();
                }
				
				if (checkTimeEffect()) {
					if (type == 1) {
						myOnSetTimeItemChanged.onValuesChanged(startTime, endTime,
								volume, mIndex, id);
					} else if (type == 2) {
						myOnSetTimeItemChanged.onValuesChanged(startTime, endTime,
								portIdx, mIndex, id);
					}
				}
			}
		});
	
	}
    
    private void starVolumeSettingDialog(final TextView v) {
    final CommonSettingDialog  mVolumeSettingDialog = new CommonSettingDialog(mContext, 
				new CommonSettingDialog.onCommonDialogFinishedListener() {
					@Override
					public void onSelectVolume(int volInt) {
						Log.d("SetTimeCommonItemView", "onSelectVolume volume = " + volInt);
						// Only volumes from 0 to 100 are accepted; anything else leaves the text
						// and field unchanged and sends no callback.
						if (volInt >= 0 && volInt <= 100) {
							v.setText(mContext.getString(R.string.str_volume_value)
								+ Integer.toString(volInt));
						    volume = volInt;
	                        myOnSetTimeItemChanged.onValuesChanged(startTime, endTime,
	                        		volume, mIndex, id);
						}
					}
				}, R.style.customDialogStyle, CommonSettingDialog.VOLUME);
        
        mVolumeSettingDialog.show();
        // The current volume is passed in after `show`, so the dialog opens at the stored value.
        mVolumeSettingDialog.initShow(volume);
	}
    
    private void starPortSettingDialog(final TextView v) {
    	final CommonSettingDialog  mPortSettingDialog 
    	                         = new CommonSettingDialog(mContext, new CommonSettingDialog.onCommonDialogFinishedListener() {					
     		@Override
     		public void onSelectVolume(int volInt) {
     			Log.d("SetTimeCommonItemView", "mPortSettingDialog index = " + volInt);
	  			// The selected index from the dialog is used directly as the position in
	  			// `portLists` and is stored as `portIdx`.
	  			v.setText(portLists[volInt]);
		        portIdx = volInt;
               myOnSetTimeItemChanged.onValuesChanged(startTime, endTime,
                  		portIdx, mIndex, id);
     		}
     	},  R.style.customDialogStyle, CommonSettingDialog.PORT);
    	
    	mPortSettingDialog.show();
    	mPortSettingDialog.setDialogTitle(mContext.getResources().getString(R.string.prot_set_title));
    	// The dialog opens at the current port index, which starts at 0 unless `refreshDatas`
    	// changed it.
    	mPortSettingDialog.initShow(portIdx);
    }
    
    /**
     * Stays null until `setOnSetTimeItemChanged` is called.
     */
    private onSetTimeItemChanged myOnSetTimeItemChanged = null;
    
    public interface onSetTimeItemChanged {
    	/* value: volume for volume items, port index for port items; switchIdx: on/off switch index */
        void onValuesChanged(String startTime, String endTime, int value, int switchIdx, int id);
    }

    public void setOnSetTimeItemChanged(onSetTimeItemChanged onChanged) {
    	myOnSetTimeItemChanged = onChanged;
    }
	/**
	 * Has no checks and always returns true, so the time paths always call the listener.
	 */
	private boolean checkTimeEffect() {
		
		return true;
	}
}
