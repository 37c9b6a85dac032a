/*
 * Shows one numbered timer entry as a row: a start time, an end time and an on/off switch, and
 * reports each edit to the listener set with setOnSetTimeItemChanged. The constructor inflates the
 * row, fills it from its arguments and sets the switch from the enabled flag. refreshDatas later
 * rewrites the same state. Tapping a time opens a TimerPickerDialog seeded from the text shown,
 * and the result is written back into startTime or endTime. The switch steps through a string
 * array on right key or click, briefly highlighting its arrow through a delayed Handler message;
 * the listener is called directly on each change, so it must be set before the row can be touched.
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

public class SetTimeItemView extends RelativeLayout implements IUpdateSysData{
	
	/**
	 * Milliseconds the right arrow keeps its focused image before onClickLeftRightHandler restores
	 * the normal one.
	 */
	private static final int delayMillis = 100;//延迟时长
	public static final boolean NEED_SELECTED_BEFORE_SWITCH = true;
	private static final String TAG = "SelectBarButton";
	
	Context mContext;
	private RelativeLayout mLayout;
	private TextView mSetTimeItemId;
	private TextView setTimeStart;
	private TextView setTimeEnd;
	private TextView mTimeOnOffSwitch;
	/**
	 * Labels for the switch states; mIndex indexes into it, and the constructor and refreshDatas
	 * use 1 for enabled and 0 for disabled.
	 */
	private String[] mItems;
	private int mIndex = 0;
	/**
	 * Both can be replaced through setLRKeyCode; only mRightKeyCode is checked by the key
	 * listener.
	 */
	private int mLeftKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;//向左切换的按钮
	private int mRightKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;//向右切换的按钮
	private int id = 0;
	private String startTime = "00:00";
	private String endTime = "00:00";
	private boolean enabled = false;
	/**
	 * One flag per entry of mItems, all true after initItemEnableFlags; increaseIdx and
	 * decreaseIdx skip entries whose flag is false.
	 */
	private boolean[] mItemEnableFlags;//使能标志
	
	/**
	 * Sends clicks on either time field to the picker, telling it whether the start or the end
	 * time is being edited.
	 */
	OnClickListener onTimeTextClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.set_time_start:
				if(v instanceof TextView)
				{
					starTimerPicker((TextView)v, true);
				}
				break;
			case R.id.set_time_end:
				if(v instanceof TextView)
				{
					starTimerPicker((TextView)v, false);
				}
				break;
			default:
				break;
			}
		}
	};
	
	//延迟恢复右边箭头图标的普通状态
	@SuppressLint("HandlerLeak")
	Handler onClickLeftRightHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == KeyEvent.KEYCODE_DPAD_RIGHT)
			{
				mLayout.findViewById(R.id.set_time_on_off_right_arrow_img).setBackgroundResource(R.drawable.triangle_right_normal);
			}
		}
	};

	private onSetTimeItemChanged myOnSetTimeItemChanged = null;
	
	/**
	 * 
	 * Function : 构造函数
	 * 
	 */
	public SetTimeItemView(Context context, AttributeSet attrs,int id,String start,String end,boolean enabled) {
		// Fields are assigned before initViews because it writes id, start and end into the text
		// views; setIdx must follow initViews because it returns early while mTimeOnOffSwitch is
		// still null.
		super(context, attrs);	
		this.mContext = context;
		this.id = id;
		this.startTime = start;
		this.endTime = end;
		this.enabled = enabled;
		initViews();
		setIdx(enabled?1:0);
		refreshStatus();
	}
	
	/**
	 * 
	 * Function : 做一些视图的初始化
	 *
	 */
	private void initViews(){
		// Inflated without a parent and then attached by addView below with WRAP_CONTENT params.
		mLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.set_time_item_layout, null);
		
		mSetTimeItemId = (TextView)mLayout.findViewById(R.id.set_time_item_id);
		mSetTimeItemId.setText(Integer.toString(id));
		
		setTimeStart = (TextView)mLayout.findViewById(R.id.set_time_start);
		setTimeStart.setText(startTime);
		setTimeStart.setOnClickListener(onTimeTextClickListener);
		
		setTimeEnd = (TextView)mLayout.findViewById(R.id.set_time_end);
		setTimeEnd.setText(endTime);
		setTimeEnd.setOnClickListener(onTimeTextClickListener);
		
		mTimeOnOffSwitch = (TextView)mLayout.findViewById(R.id.time_on_off_switch);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		addView(mLayout, params);

		// The arrow stays hidden until the switch gains focus, when setSelectBarVisible shows it.
		mLayout.findViewById(R.id.set_time_on_off_right_arrow_img).setVisibility(View.INVISIBLE);
		// Selecting the container also selects its children, which the key listener needs because
		// it acts only while mTimeOnOffSwitch.isSelected() is true.
		mLayout.setSelected(true);

		// Loaded only after mTimeOnOffSwitch is found, since initItems attaches its listeners and
		// sets its text.
		initItems(getResources().getStringArray(R.array.str_arr_3d_lrswitch_vals));
		initItemEnableFlags();
	}
	
	private void refreshViews(){
		setTimeStart.setText(startTime);
		setTimeEnd.setText(endTime);
	}
	
	/**
	 * Changes only the shown text, not startTime; the next picker still opens from this text
	 * because it reads the view.
	 */
	public void resetStartTime(String time){
		setTimeStart.setText(time);
	}
	
	public void resetEndTime(String time){
		setTimeEnd.setText(time);
	}
	
	/**
	 * Overwrites the time and switch state from outside, e.g. after reloading saved timers, and
	 * redraws both time fields.
	 */
	public void refreshDatas(String start,String end,boolean enabled) {
		this.startTime = start;
		this.endTime = end;
		this.enabled = enabled;
		// 1 stands for enabled and 0 for disabled, as the constructor also sets it.
		mIndex = enabled?1:0;
		setIdx(mIndex);
		refreshStatus();
		refreshViews();
	}
	
	/**
	 * Keeps both time fields reachable by D-pad focus after each state change.
	 */
	private void refreshStatus(){		
		setTimeStart.setFocusable(true);
		setTimeEnd.setFocusable(true);
	}
	
	
	/**
	 * 
	 * Function : 初始化开关元素
	 * @param itemList
	 *
	 */
	private void initItems(String[] itemList){
		setLRListener();
		mItems = itemList;	
		if (mItems != null && mItems.length > 0) {
			mTimeOnOffSwitch.setText(mItems[0]);// 初始显示第一个item
		} else { // 如果它是item list为空 就显示 0的值
			// With no labels the raw index is shown as a number.
			mTimeOnOffSwitch.setText(mIndex + "");
		}
	}
	
	/**
	 * 
	 * Function : 初始化使能标志数组，保证它与可选数目相同，并且均默认为使能
	 *
	 */
	private void initItemEnableFlags(){
		// A null mItems leaves the flags null, so getIsItemEnable then answers false for every
		// index.
		if ( null != mItems ) {
			int itemCount = mItems.length;
			mItemEnableFlags = new boolean[itemCount];
			for ( int i = 0; i < itemCount; ++i) {
				mItemEnableFlags[i] = true;
			}
		}
	}
	
	/**
	 * 
	 * Function : 设置左右键的键值
	 * @param leftKeyCode :
	 * @param rightKeyCode:  
	 *
	 */
	public void setLRKeyCode(int leftKeyCode,int rightKeyCode){
		mLeftKeyCode = leftKeyCode;
		mRightKeyCode = rightKeyCode;
	}
	
	/**
	 * The key listener handles only ACTION_DOWN of mRightKeyCode while the switch is selected; any
	 * other key returns false so normal handling goes on.
	 */
	private void setLRListener(){
		mTimeOnOffSwitch.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && mTimeOnOffSwitch.isSelected()) {
					if ( keyCode == mRightKeyCode ) {
						mLayout.findViewById(R.id.set_time_on_off_right_arrow_img).setBackgroundResource(R.drawable.triangle_right_focus);
						// The arrow shows its focus image and is reset after delayMillis.
						onClickLeftRightHandler.sendEmptyMessageDelayed(mRightKeyCode,delayMillis);
						
						increaseIdx();
						doUpdate();
						refreshStatus();
						myOnSetTimeItemChanged.onValuesChanged(SetTimeItemView.this,startTime,endTime, mIndex,id);						
						AutoChangeTimer.getInstance().addEventCount();
						return true;
					}
				}
				return false;
			}
		});
		
		
		mTimeOnOffSwitch.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// A click only toggles between 0 and 1, while the right key steps through every
				// enabled entry.
				if(mIndex == 0) {
					mIndex = 1;
				}else {
					mIndex = 0;
				}
				
				mTimeOnOffSwitch.setText(mItems[mIndex]);
				mLayout.findViewById(R.id.set_time_on_off_right_arrow_img).setBackgroundResource(R.drawable.triangle_right_focus);
				onClickLeftRightHandler.sendEmptyMessageDelayed(mRightKeyCode,delayMillis);
				doUpdate();
				refreshStatus();
				myOnSetTimeItemChanged.onValuesChanged(SetTimeItemView.this,startTime,endTime, mIndex,id);
			}
		});
		
		mTimeOnOffSwitch.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					AutoChangeTimer.getInstance().addEventCount();
				}
				// Focus drives the highlight: green text and a visible arrow while focused, white
				// text and a hidden arrow otherwise.
				setSelectBarVisible(hasFocus);
			}
		});
	}
	
	/**
	 * 
	 * Function : 判定是否选中，若选中，高亮文字并显示右箭头图标，否则隐藏图标
	 * @param selectBar : 布尔量，是否选中
	 *
	 */
	private void setSelectBarVisible( boolean selectBar)
	{
		if ( selectBar ) {
			mTimeOnOffSwitch.setTextColor(getResources().getColor(R.color.select_green));
			mLayout.findViewById(R.id.set_time_on_off_right_arrow_img).setVisibility(View.VISIBLE);
		} else {
			mTimeOnOffSwitch.setTextColor(getResources().getColor(R.color.white));
			mLayout.findViewById(R.id.set_time_on_off_right_arrow_img).setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * 
	 * Function : 设置idx相应选项
	 * @param idx :  
	 *
	 */
	public void setIdx(int idx)
	{
		// Calls made before initViews has found the switch change nothing, not even mIndex.
		if ( null == mTimeOnOffSwitch ) {
			return;
		}
		mIndex = idx;
		if (mItems !=null)
		{
			// Out-of-range values fall back to 0; e.g. idx 5 with two labels shows label 0.
			if ( mItems.length <= mIndex || mIndex < 0) {
				mIndex = 0;
			}
			mTimeOnOffSwitch.setText(mItems[mIndex]);
		}
		else
		{
			mTimeOnOffSwitch.setText(mIndex + "");
		}
	}
	
	/**
	 * 
	 * Function : 获取当前选中的item index
	 * @return :  
	 *
	 */
	public short getIdx()
	{
		// Same value as getIntIndex, narrowed to short.
		return (short)mIndex;
	}
	
	/**
	 * 
	 * Function : 功能跟getIdx()相同，返回int类型
	 * @return :  
	 *
	 */
	public int getIntIndex(){
		return mIndex;	
	}
	
	/**
	 * 
	 * Function : 通过idx 获取相应选项的名字
	 * @param idx :
	 * @return :  
	 *
	 */
	public String getItemNameByIdx(int idx){
		// An out-of-range idx or missing labels yields an empty string.
		String itemName = "";
		if ( null != mItems && mItems.length > idx && idx >= 0) {
			itemName = mItems[idx];
		}
		return itemName;
	}
	
	/**
	 * 
	 * Function : 设置某一个item是否可选
	 * @param index : 要操作的item对应的index
	 * @param enable : true:表示可选，false：表示不可选
	 *
	 */
	public void setItemEnable( int index, boolean enable)
	{
		// Out-of-range indexes are ignored.
		if ( null != mItemEnableFlags && mItemEnableFlags.length > index && index >=0) {
			mItemEnableFlags[index] = enable;
		}
	}
	
	/**
	 * 
	 * Function : 返回使能的相应状态
	 * @param index :
	 * @return :  
	 *
	 */
	public boolean getIsItemEnable( int index)
	{
		if ( null != mItemEnableFlags && mItemEnableFlags.length > index && index >= 0) {
			return mItemEnableFlags[index];
		} else {
			return false;
		}
	}
	
	
	/**
	 * Tries each following entry in circular order and stops at the first enabled one; e.g. three
	 * labels, index 2, flags true,false,true: i=1 gives (2+1)%3=0, which is enabled. If no other
	 * entry is enabled the index stays unchanged.
	 */
	protected void increaseIdx()
	{
		if ( null != mItems && mItems.length > 0) {
			int itemNum = mItems.length;
			for ( int i = 1; i < itemNum; ++i) {
				if ( mItemEnableFlags[(mIndex+i)%itemNum]) {
					mIndex = (mIndex+i)%itemNum;
					mTimeOnOffSwitch.setText(mItems[mIndex]);
					break;
				}
			}
		} else {
			++mIndex;
			mTimeOnOffSwitch.setText(mIndex+"");
		}		
	}
	
	/**
	 * Adding itemNum-1 modulo itemNum steps back by one, so the search runs backwards; e.g. three
	 * labels at index 0 try 2 first, then 1.
	 */
	protected void decreaseIdx()
	{
		if ( null != mItems && mItems.length > 0) {
			int itemNum = mItems.length;
			for ( int i = itemNum-1; i > 0; --i) {
				if ( mItemEnableFlags[(mIndex+i)%itemNum]) {
					mIndex = (mIndex+i)%itemNum;
					mTimeOnOffSwitch.setText(mItems[mIndex]);
					break;
				}
			}
		} else {
			--mIndex;
			mTimeOnOffSwitch.setText(mIndex+"");
		}	
	}
	
	
	private void starTimerPicker(final TextView view,final boolean isStartTime)
	{
		// The shown text is split at the first ':', e.g. "07:30" into "07" and "30"; text without
		// ':' makes substring throw.
		final String orCurrentTime = view.getText().toString();
		final String oriHour = orCurrentTime.substring(0,orCurrentTime.indexOf(":"));
		final String oriMunite = orCurrentTime.substring(orCurrentTime.indexOf(":")+1);
		final TimerPickerDialog mTimerPickerDialog = new TimerPickerDialog(mContext,new TimerPickerDialog.onTimerDialogFinishedListener() {
			@Override
			public void onSelectTime(String hour, String minute) {

				// 未选择时保留原来的值
				if(hour.equals("")){
					hour = oriHour;
				}
				if(minute.equals("")){
					minute = oriMunite;
				}
				Log.d("starTimerPicker", "hour = " + hour +" minute = " + minute);
				view.setText(hour+":"+minute);

				if (isStartTime){
					startTime = view.getText().toString();
				}else{
					endTime = view.getText().toString();
				}
				// The listener is told only when checkTimeEffect agrees; here that is always true.
				if(checkTimeEffect())
				{
					myOnSetTimeItemChanged.onValuesChanged(SetTimeItemView.this,startTime,endTime, mIndex,id);
				}
			}
		},R.style.customDialogStyle);
		// The dialog opens on the current values, and its title is set after show.
		mTimerPickerDialog.initTimerShow(oriHour, oriMunite);
		mTimerPickerDialog.show();
		if (isStartTime) {
			mTimerPickerDialog.setDialogTitle(mContext.getString(R.string.str_start_timer_title));
		}else{
			mTimerPickerDialog.setDialogTitle(mContext.getString(R.string.str_end_timer_title));
		}

		// Cancelling also commits whatever hour and minute the dialog holds, with the same
		// empty-value fallback as a normal selection.
		mTimerPickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				String hour = mTimerPickerDialog.getHour();
				String minute = mTimerPickerDialog.getMinute();
				Log.d("starTimerPicker", "hour = " + hour + " minute = " + minute);
				if(hour.equals("")){
					hour = oriHour;
				}
				if(minute.equals("")){
					minute = oriMunite;
				}				
				view.setText(hour+":"+minute);
				if (isStartTime) {
					startTime = view.getText().toString();
				} else {
					endTime = view.getText().toString();			
				}
				if (checkTimeEffect()) {
					myOnSetTimeItemChanged.onValuesChanged(SetTimeItemView.this,startTime,endTime, mIndex,id);					
				}
			}
		});
	}
	
	public void setOnSetTimeItemChanged(onSetTimeItemChanged l){
		myOnSetTimeItemChanged = l;
	}
	
	/**
	 * Receives the row view, both time strings, the switch index and the row number given to the
	 * constructor.
	 */
	public interface onSetTimeItemChanged{
		void onValuesChanged(View view, String start,String end,int index, int set_time_item_id);
	}

	/**
	 * Called after each switch change from key or click, before the listener is notified.
	 */
	@Override
	public void doUpdate() {
		
	}
	
	/**
	 * Both picker paths consult this before notifying; returning false would keep the new text
	 * shown but unreported.
	 */
	public boolean checkTimeEffect(){
		return true;
	}
}
