/*
 * Full-screen password overlay that gates an action chosen elsewhere. The menu sets one of the
 * manager's static flags (isOnSource, isOnHome or isBack), and the manager adds this view to the
 * window. A correct password then clears the flags and performs that action by injecting a key
 * event. Each confirm checks the entry against the password read through SharedPreferenceOperate.
 * Key injection runs on short-lived threads, and a Handler on the creating thread re-adds the
 * floating ball.
 */
package com.jaldeza.system.base.tablewidget;

import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jaldeza.system.setting.R;
import com.jaldeza.system.setting.utils.SharedPreferenceOperate;

public class InputPasswordView extends  LinearLayout implements   View.OnClickListener  {

	private EditText mEditText = null;
	private TableWidgetContentManager mTableWidgetManager = null;
	private Context mContext = null;
	
	public InputPasswordView(Context context) {
		super(context);
	}

	/**
	 * This is the only constructor that wires the view. The manager builds the overlay through it
	 * with null attrs, so mContext and mTableWidgetManager are set before initView inflates the
	 * layout.
	 */
	public InputPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mTableWidgetManager = TableWidgetContentManager.getInstance(mContext);
		initView(context);
		
	}

	public InputPasswordView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onClick(View v){
		int id = v.getId();
		// Cancel removes the overlay and shows the ball again 2000 ms later; opening the overlay
		// removed the menu. Removing any pending DIALOG_BACK first keeps only one queued.
		if (id == R.id.cancle_button) {
			mTableWidgetManager.removeInputPasswordView();
			mHandler.removeMessages(DIALOG_BACK);
			mHandler.sendEmptyMessageDelayed(DIALOG_BACK, 2000);
		} else if (id == R.id.sure_button) {
			// The stored password is read again on every confirm, so a changed password applies
			// without rebuilding the view. The match is an exact, case-sensitive String.equals.
			String password = SharedPreferenceOperate.getInstance().getPassword(mContext);
			String edit = mEditText.getText().toString();
			if( edit.equals(password) ){
				mTableWidgetManager.removeInputPasswordView();
				// An action runs only when exactly one flag is set, and each branch clears all
				// three so the next dialog starts from none. If no flag is set, or several are,
				// the overlay is still removed but nothing else happens and the flags stay as they
				// were.
				if(TableWidgetContentManager.isOnSource && !TableWidgetContentManager.isOnHome && !TableWidgetContentManager.isBack){
					TableWidgetContentManager.isOnHome = false;
					TableWidgetContentManager.isOnSource = false;
					TableWidgetContentManager.isBack = false;
					onSource();
				} else if(TableWidgetContentManager.isOnHome && !TableWidgetContentManager.isOnSource && !TableWidgetContentManager.isBack){
					TableWidgetContentManager.isOnHome = false;
					TableWidgetContentManager.isOnSource = false;
					TableWidgetContentManager.isBack = false;
					onHome();
				} else if(TableWidgetContentManager.isBack && !TableWidgetContentManager.isOnHome && !TableWidgetContentManager.isOnSource){
					TableWidgetContentManager.isOnHome = false;
					TableWidgetContentManager.isOnSource = false;
					TableWidgetContentManager.isBack = false;
					mHandler.removeMessages(DIALOG_BACK);
					// The back key is injected at once; the ball shows again 2000 ms later.
					mHandler.sendEmptyMessage(KEY_BACK);
					mHandler.sendEmptyMessageDelayed(DIALOG_BACK, 2000);
				}
			} else {
				// On a mismatch the overlay stays up and the field is emptied, so the next try
				// starts blank.
				Toast.makeText(mContext, R.string.pass_warning, Toast.LENGTH_SHORT).show();
				mEditText.setText("");
			}
		}
	}
	
	public void initView(Context context)
	{
		LayoutInflater.from(context).inflate(R.layout.inputpassdialog, this);
		mEditText = (EditText)findViewById(R.id.pwd_edittext);
		mEditText.setFocusable(true);
		mEditText.setEnabled(true);
		mEditText.setFocusableInTouchMode(true);
		// 切换软键盘的显示状态
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard's current state rather than forcing it open, so the
		// result depends on whether the keyboard was already showing.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		Button cancleButton = (Button)findViewById(R.id.cancle_button);
		Button sureButton = (Button)findViewById(R.id.sure_button);
		cancleButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}
	
	
	/**
	 * Message codes for mHandler. KEY_BACK injects the back key off the UI thread, and DIALOG_BACK
	 * re-adds the floating ball.
	 */
	private static final int KEY_BACK = 1;
	private static final int DIALOG_BACK = 2;
	
	/**
	 * The handler is bound to the creating thread's looper, so showFloatView() adds the ball on
	 * the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case KEY_BACK:
				onBack();
				break;
			case DIALOG_BACK:
				mTableWidgetManager.showFloatView();
				break;
			default:
				break;
			}
		}
	};
	
	public void onSource(){	
		new Thread(){
			@Override
			public void run() {
				try{
					@SuppressWarnings("unused")
					Instrumentation inst = new Instrumentation();
				} catch (Exception e){
					Log.e("Exception when onBack", e.toString());
				}
			}
		}.start();
	}
	
	/**
	 * sendKeyDownUpSync blocks until the key is handled and cannot be called on the main thread,
	 * so each press gets a new thread. Any exception it throws is only logged.
	 */
	public void onHome(){	
		new Thread(){
			@Override
			public void run() {
				try{
					Instrumentation inst = new Instrumentation();
					inst.sendKeyDownUpSync(KeyEvent.KEYCODE_HOME);
				} catch (Exception e){
					Log.e("Exception when onBack", e.toString());
				}
			}
		}.start();
	}
	
	/**
	 * Works like onHome but sends KEYCODE_BACK. It is reached through a KEY_BACK message, so the
	 * click handler returns before the key is sent.
	 */
	public void onBack(){
		new Thread(){
			@Override
			public void run() {
				try{
					Instrumentation inst = new Instrumentation();
					inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
				} catch (Exception e){
					Log.e("Exception when onBack", e.toString());
				}
			}
		}.start();
	}

}
