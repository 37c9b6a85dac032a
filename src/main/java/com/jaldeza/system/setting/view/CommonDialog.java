/*
 * Presents a confirm/cancel dialog with a title, an info line and four rotation radio buttons, and
 * keeps the chosen option in mIndex as a code from 0 to 3. Clicking or focusing a radio button
 * updates mIndex. OK sends an ENTER key event and then reports mIndex through onSelectResult,
 * while Cancel sends BACK, calls onCancelSelected and dismisses. The codes do not follow the
 * layout order: rotate_90_s maps to 3 and rotate_180 maps to 2, and onClick, the focus listener
 * and setInitIndex all keep this same mapping. The setters work on views found in onCreate, so
 * they need the dialog to be created first.
 */
package com.jaldeza.system.setting.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaldeza.system.base.view.BaseDialog;
import com.jaldeza.system.setting.R;

public class CommonDialog extends BaseDialog implements View.OnClickListener {
	private View mView;
	
	private TextView commonTitle,commonInfo;
	private MyDialogInterface myDialogInterface;
	private Context mContext;

	private RadioGroup radioRotateGroup;

	/**
	 * This is the selected option code, which starts at 0 (rotate_0_n). It is the value the OK
	 * button reports.
	 */
	private int mIndex = 0;

	public CommonDialog(Context context, MyDialogInterface dialogInterface,
			int theme) {
		super(context, theme);
		this.myDialogInterface = dialogInterface;
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mView = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_layout, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		setContentView(mView, params);
		findView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only BACK is forwarded, and myDialogInterface is used here without a null check, so a
		// listener must be supplied.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			myDialogInterface.onKeyEvent(KeyEvent.KEYCODE_BACK);
		}
		return super.onKeyDown(keyCode, event);
	}

	private void findView() {
		Button cancleBtn = (Button) findViewById(R.id.commondialog_cancle_btn);
		Button okBtn = (Button) findViewById(R.id.commondialog_ok_btn);
		cancleBtn.setOnClickListener(myOnClickListener);
		okBtn.setOnClickListener(myOnClickListener);
		commonTitle = (TextView) findViewById(R.id.common_title);
		commonInfo = (TextView) findViewById(R.id.common_info);
		
		radioRotateGroup = (RadioGroup) mView
				.findViewById(R.id.radio_rotate_group);
		radioRotateGroup.setVisibility(View.VISIBLE);
		final RadioButton radioButton0 = (RadioButton) mView
				.findViewById(R.id.rotate_0_n);
		final RadioButton radioButton1 = (RadioButton) mView
				.findViewById(R.id.rotate_90_n);
		final RadioButton radioButton2 = (RadioButton) mView
				.findViewById(R.id.rotate_90_s);
		final RadioButton radioButton3 = (RadioButton) mView
				.findViewById(R.id.rotate_180);

		// Clicks go to this class's onClick, which only moves focus and updates mIndex.
		radioButton0.setOnClickListener(this);
		radioButton1.setOnClickListener(this);
		radioButton2.setOnClickListener(this);
		radioButton3.setOnClickListener(this);
		
		// The focus listeners are attached in a task posted to the group, not at once. Any focus
		// change that happens before that task runs does not update mIndex.
		radioRotateGroup.post(()->{
			radioButton0.setOnFocusChangeListener(myOnFocusChangeListener);
			radioButton1.setOnFocusChangeListener(myOnFocusChangeListener);
			radioButton2.setOnFocusChangeListener(myOnFocusChangeListener);
			radioButton3.setOnFocusChangeListener(myOnFocusChangeListener);
		});
	}

	View.OnClickListener myOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			// OK sends ENTER and then the current mIndex, but it does not dismiss, so closing the
			// dialog is left to the listener.
			case R.id.commondialog_ok_btn: {
				myDialogInterface.onKeyEvent(KeyEvent.KEYCODE_ENTER);
				myDialogInterface.onSelectResult(mIndex);
				break;
			}
			case R.id.commondialog_cancle_btn: {
				myDialogInterface.onKeyEvent(KeyEvent.KEYCODE_BACK);
				myDialogInterface.onCancelSelected();
				dismiss();
				break;
			}
			default:
				break;
			}
		}
	};

	View.OnFocusChangeListener myOnFocusChangeListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			Log.d("hzc", "v " + v + " hasFocus: " + hasFocus);
			if (hasFocus) {
				// Focus alone selects an option: setInitIndex both checks the focused button and
				// records its code, so moving focus changes the result without a click.
				switch (v.getId()) {
				case R.id.rotate_0_n:
					Log.d("hzc", "hasFocus index is" + 0);
					setInitIndex(0);
					break;
				case R.id.rotate_90_n:
					Log.d("hzc", "hasFocus index is" + 1);
					setInitIndex(1);
					break;
				case R.id.rotate_90_s:
					Log.d("hzc", "hasFocus index is" + 3);
					setInitIndex(3);
					break;
				case R.id.rotate_180:
					Log.d("hzc", "hasFocus index is" + 2);
					setInitIndex(2);
					break;
				default:
					setInitIndex(mIndex);
					break;
				}
			}

		}
	};

	public void setCommonDialogTitle(String title) {
		commonTitle.setText(title);
	}
	
	public void setCommonDialogInfo(String info) {
		commonInfo.setText(info);
	}
	
	/**
	 * Records index, checks the matching button and requests focus on it. For example,
	 * setInitIndex(3) checks rotate_90_s. A value outside 0 to 3 still changes mIndex but leaves
	 * every button as it is. The focus request can re-enter onFocusChange, which maps the button
	 * back to the same code.
	 */
	public void setInitIndex(int index) {
		this.mIndex = index;
		Log.d("hzc", "index is" + mIndex);
		switch (mIndex) {
		case 0:
			radioRotateGroup.check(R.id.rotate_0_n);
			radioRotateGroup.findViewById(R.id.rotate_0_n).requestFocus();
			break;
		case 1:
			radioRotateGroup.check(R.id.rotate_90_n);
			radioRotateGroup.findViewById(R.id.rotate_90_n).requestFocus();
			break;
		case 2:
			radioRotateGroup.check(R.id.rotate_180);
			radioRotateGroup.findViewById(R.id.rotate_180).requestFocus();
			break;
		case 3:
			radioRotateGroup.check(R.id.rotate_90_s);
			radioRotateGroup.findViewById(R.id.rotate_90_s).requestFocus();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rotate_0_n:
			radioRotateGroup.findViewById(R.id.rotate_0_n).requestFocus();
			mIndex = 0;
			break;
		case R.id.rotate_90_n:
			radioRotateGroup.findViewById(R.id.rotate_90_n).requestFocus();
			mIndex = 1;
			break;
		case R.id.rotate_90_s:
			radioRotateGroup.findViewById(R.id.rotate_90_s).requestFocus();
			mIndex = 3;
			break;
		case R.id.rotate_180:
			radioRotateGroup.findViewById(R.id.rotate_180).requestFocus();
			mIndex = 2;
			break;
		}
	}
}
