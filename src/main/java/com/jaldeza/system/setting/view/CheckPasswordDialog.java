/*
 * Shows a one-field password check. When the field holds four characters, setPassword compares the
 * entry with the stored password. It reports 0 on a match or 1 on a mismatch through
 * MyDialogInterface.onSelectResult. A match also shows a confirmation toast and dismisses the
 * dialog, while a mismatch shows an error toast and clears the field for another try. Every key
 * press goes to the same interface before the dialog's own key handling.
 */
package com.jaldeza.system.setting.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.jaldeza.system.base.view.BaseDialog;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.setting.utils.SharedPreferenceOperate;

public class CheckPasswordDialog extends BaseDialog {
	private View mView;
	private EditText oldPwd1;
	
	private MyDialogInterface myDialogInterface;
	private Context mContext;
		
	private int lastIndex = -1;
	
	private final int rangeThree1 = 9;
	private final int rangeThree2 = 10;
	private final int rangeThree3 = 11;
	private final int rangeThree4 = 12;
	
	public CheckPasswordDialog(Context context,
			MyDialogInterface dialogInterface, int theme) {
		super(context, theme);
		this.myDialogInterface = dialogInterface;
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated with a null parent, so the FILL_PARENT params given to
		// setContentView are what size the content.
		mView = LayoutInflater.from(mContext).inflate(R.layout.check_menu_pwd, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		setContentView(mView, params);
		// findView must run after setContentView, because findViewById only searches the content
		// that has just been set.
		findView();
	}
	
	private void del(EditText editText) {
		editText.setText("");
		editText.requestFocus();
	}

	private void findView() {
		oldPwd1 = (EditText) findViewById(R.id.old_pwd1);		
		setMyEditListener(oldPwd1);
	}
	
	private void setMyEditListener(EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			// This runs after every edit, but only an exact length of four starts the check.
			// Clearing the field after a failure sets the length to zero, so no second check
			// follows.
			public void afterTextChanged(Editable s) {
				if(s.length()==4){					
					setPassword();
				} 
			}
		});
	}
	
	@SuppressLint("NewApi")
	private void setPassword() {
		String old = oldPwd1.getText().toString();
		// A match against the stored password is accepted, and so is a fixed fallback code when
		// pwdOnOrOff reports 0.
		if((old.equals(SharedPreferenceOperate.getInstance().getPassword(mContext)))||
				(SharedPreferenceOperate.getInstance().pwdOnOrOff(mContext)==0 && old.equals("1111"))){
			myDialogInterface.onSelectResult(0);
			Toast.makeText(mContext, mContext.getResources().getString(R.string.check_pwd_ok),
					Toast.LENGTH_SHORT).show();
			dismiss();
		}else{
			myDialogInterface.onSelectResult(1);
			Toast.makeText(mContext,mContext.getResources().getString(R.string.verify_error),
					Toast.LENGTH_SHORT).show();
			clearPasswordAndold();
		}		
	}
	
	private void clearPasswordAndold() {
		oldPwd1.setText("");		
		oldPwd1.requestFocus();			
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The null check lets the dialog run without a listener, and the key still reaches the
		// base handling in either case.
		if (myDialogInterface != null) {
			myDialogInterface.onKeyEvent(keyCode);
		}
		return super.onKeyDown(keyCode, event);
	}
}
