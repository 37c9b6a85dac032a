/*
 * Shows a password dialog that either locks USB storage by saving a new password or unlocks it by
 * checking the entered password against the saved one. The status passed to the constructor picks
 * the mode: 0 sets a password and any other value verifies one. That mode drives the input type,
 * the tip texts and the branch the OK button takes. Both modes share one string in system settings
 * under USB_LOCK_PWD, and on success they flip the platform manager's USB-disk switch. A listener
 * set by the caller hears onOpen after locking and onClose after unlocking.
 */
package com.jaldeza.system.setting.view;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.system.base.utils.FlavorUtils;
import com.jaldeza.system.base.view.BaseDialog;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.setting.utils.InputFilterTool;

/**
 * USB密码锁
 */
public class UsbLockDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Key in Settings.System under which the lock password is kept; it is written when locking and
     * overwritten when unlocking.
     */
    public static final String USB_LOCK_PWD = "usb_lock_pwd";
    private Context mContext;
    /**
     * Dialog mode from the constructor: 0 means set a new password, and any other value means
     * verify the saved one.
     */
    private int mStatus;
    private EditText mEtPwd;
    private TextView mTvTips;
    /**
     * Error line, shown when the OK input is rejected and hidden again as soon as the text
     * changes.
     */
    private TextView mTvErrorTips;

    public UsbLockDialog(Context context, int status) {
        super(context, R.style.customDialogStyle);
        mContext = context;
        mStatus = status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the layout params given to setContentView alone make it
        // fill the window.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_usb_lock, null);
        setContentView(rootView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView();
    }

    private void initView() {
        mEtPwd = (EditText) findViewById(R.id.et_password);
        // When this flavor check is true, the field takes text input and each typed piece goes
        // through the number filter; otherwise a numeric password keyboard is used.
        if (FlavorUtils.isIiyama()) {
            mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mEtPwd.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    return InputFilterTool.getInstance().filterNumber(source, start, end, dest, dstart, dend);
                }
            }});
        } else {
            mEtPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        // In verify mode the filter array is replaced by a single 20-character limit and the hint
        // is cleared.
        if (mStatus == 1) {
            mEtPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            mEtPwd.setHint("");
        }
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears a shown error, so the error stays visible only until the user
                // starts retyping.
                if (mTvErrorTips.getVisibility() == View.VISIBLE) {
                    mTvErrorTips.setVisibility(View.INVISIBLE);
                }
            }
        });
        mTvTips = (TextView) findViewById(R.id.tv_pwd_tips);
        // Mode 0 shows the set-password tip and any other mode shows the verify tip; the error
        // text below is chosen the same way.
        mTvTips.setText(getContext().getResources().getString(mStatus == 0 ? R.string.dialog_usb_lock_tips : R.string.dialog_usb_lock_verify_tips));
        mTvErrorTips = (TextView) findViewById(R.id.tv_error_tips);
        mTvErrorTips.setText(getContext().getResources().getString(mStatus == 0 ? R.string.dialog_usb_lock_error_tips : R.string.dialog_usb_lock_pwd_error_tips));
        findViewById(R.id.commondialog_cancle_btn).setOnClickListener(this);
        findViewById(R.id.commondialog_ok_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.commondialog_ok_btn) {
            // Trimmed, so leading and trailing spaces never count toward the length check or the
            // match.
            String pwd = mEtPwd.getText().toString().trim();
            if (mStatus == 0) {
                // Setting a password needs at least 4 characters: "123" shows the error and leaves
                // the dialog open, while "1234" goes on.
                if (pwd.length() < 4) {
                    mTvErrorTips.setVisibility(View.VISIBLE);
                    return;
                }
                // The USB disk is disabled before the password is stored, and then the listener
                // hears onOpen.
                PlatformInterfaceManager.getInstance().setUDiskEnable(false);
                Settings.System.putString(mContext.getContentResolver(), USB_LOCK_PWD, pwd);
                if (mListener != null) {
                    mListener.onOpen();
                }
            } else {
                String saved = Settings.System.getString(mContext.getContentResolver(), USB_LOCK_PWD);
                // TextUtils.equals accepts a null saved value; a mismatch keeps the dialog open
                // with the error shown.
                if (!TextUtils.equals(pwd, saved)) {
                    mTvErrorTips.setVisibility(View.VISIBLE);
                    return;
                }
                PlatformInterfaceManager.getInstance().setUDiskEnable(true);
                // Unlocking re-enables the USB disk and then blanks the stored password.
                Settings.System.putString(mContext.getContentResolver(), USB_LOCK_PWD, "");
                if (mListener != null) {
                    mListener.onClose();
                }
            }
        }
        // Reached after a successful OK and for the cancel button; the early returns above skip it
        // so the user can try again.
        dismiss();
    }

    /**
     * Optional; both callbacks are skipped while this is null.
     */
    private OnCancelListener mListener;

    public void setOnCancelListener(OnCancelListener listener) {
        mListener = listener;
    }

    public interface OnCancelListener {

        void onOpen();
        void onClose();
    }


}
