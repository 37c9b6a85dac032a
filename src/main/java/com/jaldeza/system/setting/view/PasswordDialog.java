/*
 * Sets a new password from three fields: old, new and confirm. The old field's section is hidden
 * when pwdOnOrOff reports 0. Typing the fourth character into the confirm field runs setpassword.
 * It saves through SharedPreferenceOperate and dismisses only when new and confirm match and, if a
 * password exists, the old entry equals the stored one. A failure shows a toast and clears fields
 * for a retry. Key presses are forwarded to MyDialogInterface, but the outcome is never reported
 * through it.
 */
package com.jaldeza.system.setting.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldeza.system.base.view.BaseDialog;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.setting.utils.SharedPreferenceOperate;

public class PasswordDialog extends BaseDialog {
	private Button myCancleBtn, myOkBtn;
	private View mView;
	private WiseEditText old_pwd1, old_pwd2, old_pwd3, old_pwd4;
	private WiseEditText new_pwd1, new_pwd2, new_pwd3, new_pwd4;
	private WiseEditText confirm_pwd1, confirm_pwd2, confirm_pwd3, confirm_pwd4;
	
	private TextView myTitle;
	private MyDialogInterface myDialogInterface;
	private Context mContext;
	
	private TextView resotre_msg;
	private int haspwd = 0;//当前是否有密码：0-无   1-有
	
	private int lastIndex = -1;
	
	private final int rangeOne1 = 1;
	private final int rangeOne2 = 2;
	private final int rangeOne3 = 3;
	private final int rangeOne4 = 4;
	private final int rangeTwo1 = 5;
	private final int rangeTwo2 = 6;
	private final int rangeTwo3 = 7;
	private final int rangeTwo4 = 8;
	private final int rangeThree1 = 9;
	private final int rangeThree2 = 10;
	private final int rangeThree3 = 11;
	private final int rangeThree4 = 12;
	
	public PasswordDialog(Context context, MyDialogInterface dialogInterface,
			int theme) {
		super(context, theme);
		this.myDialogInterface = dialogInterface;
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mView = LayoutInflater.from(mContext).inflate(R.layout.set_menu_pwd, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		setContentView(mView, params);
		// This must be read before findView, because findView uses it to decide whether to hide
		// the old-password section.
		haspwd = SharedPreferenceOperate.getInstance().pwdOnOrOff(mContext);
		findView();
	}

	private void findView() {
		old_pwd1 = (WiseEditText) findViewById(R.id.old_pwd1);
		if(haspwd==0){ //如果当前没有密码，则隐藏原密码即可
			LinearLayout layout = (LinearLayout) findViewById(R.id.old_pwd_layout);
			TextView text = (TextView)findViewById(R.id.old_pwd_title);
			layout.setVisibility(View.GONE);
			text.setVisibility(View.GONE);
		}
		new_pwd1 = (WiseEditText) findViewById(R.id.new_pwd1);
		
		confirm_pwd1 = (WiseEditText) findViewById(R.id.confirm_pwd1);
		
		// Only the confirm field is watched, so the check runs when confirm reaches four
		// characters, whatever order the fields were filled in.
		setMyEditListener(confirm_pwd1);
	}
	
	private void setMyEditListener(EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			public void afterTextChanged(Editable s) {
				if(s.length()==4){					
					setpassword();
				} 
			}
		});
	}
	
	protected static final String TAG = "PasswordDialog";
	public static final int RESTORE_OK_EVENT = 0x01;
	public static final int RESTORE_CANCLE_EVENT = 0x02;
	
	@SuppressLint("NewApi")
	private void setpassword() {
		// This value only feeds the length log when no password exists, since that path never
		// compares it.
		String old = "-1";
		if(haspwd==1){
			old = old_pwd1.getText().toString();
		}		
		String newp = new_pwd1.getText().toString();
		String confir = confirm_pwd1.getText().toString();
		
		Log.i("SetParentalPwdActivity", "old:" + old.length() + " new:" + newp.length() + " conf:" + confir.length());
		// An empty new or confirm field stops without a message. The check runs again only when
		// confirm is edited back to four characters.
		if (newp.equals("") || confir.equals("")) {
			return;
		}
		// A mismatch clears only the confirm field and keeps the old and new entries. For example,
		// new 1234 with confirm 1243 fails here.
		if (!newp.equals(confir)) {
			clearPasswordNoold();
			Toast.makeText(mContext,mContext.getResources().getString(R.string.confirm_error),
					Toast.LENGTH_SHORT).show();
			return;
		}
		if(haspwd==1){
			// New and confirm already match at this point, so only the old entry decides, and the
			// new value is saved only when it matches.
			if(old.equals(SharedPreferenceOperate.getInstance().getPassword(mContext))){
				SharedPreferenceOperate.getInstance().savePassword(mContext, newp);
				Toast.makeText(mContext, mContext.getResources().getString(R.string.set_pwd_ok),
						Toast.LENGTH_SHORT).show();
				dismiss();
			}else{
				Toast.makeText(mContext,mContext.getResources().getString(R.string.verify_error),
						Toast.LENGTH_SHORT).show();
				clearPasswordAndold();
			}
		}else{
			// When no password exists, any matching new and confirm pair is saved without an
			// old-password check.
			SharedPreferenceOperate.getInstance().savePassword(mContext, newp);
			Toast.makeText(mContext, mContext.getResources().getString(R.string.set_pwd_ok),
					Toast.LENGTH_SHORT).show();
			dismiss();
		}
	}
	
	/**
	 * After an old-password failure all three fields are emptied, so the user enters everything
	 * again.
	 */
	private void clearPasswordAndold() {
		old_pwd1.setText("");
		
		new_pwd1.setText("");
		// Clearing keeps the new and confirm fields enabled and returns focus to the old field.
		new_pwd1.setEnabled(true);
		
		confirm_pwd1.setText("");
		confirm_pwd1.setEnabled(true);
		
		old_pwd1.setFocusable(true);
		old_pwd1.requestFocus();
			
	}

	/**
	 * Emptying confirm drops it below four characters, so the watcher does not run the check
	 * again.
	 */
	private void clearPasswordNoold() {		
		confirm_pwd1.setText("");		
		confirm_pwd1.requestFocus();			
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The null check lets the dialog work without a listener, and the key still reaches the
		// base handling.
		if (myDialogInterface != null) {
			myDialogInterface.onKeyEvent(keyCode);
		}
		return super.onKeyDown(keyCode, event);
	}
}
